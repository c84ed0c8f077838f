/*
 * A rating dialog that lets the user pick a score from five icons, type a comment and submit both
 * with oocid through ServerApiRepository.getCustomerPoint. The init block inflates
 * dialog_confirm_received and wires each icon's click to set the local score string ref and
 * isHighRating, then repaints the icons through setConfirmReceivedViews. The confirm button passes
 * ref and the text to doCustomerPoint. On success the Callback fires, a toast shows and the dialog
 * closes, while failures only show a toast. Page start is logged in init, but page end is logged
 * only once a dismiss listener has been set through the overridden setOnDismissListener.
 */
package com.pelredor.cn.view.customer

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomerDialog(var oocid:String, context: Context, themeResId:Int, val callback:Callback):AlertDialog(context,themeResId),
    KoinComponent {
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * True for scores 4 and 5 and false for 1 to 3. Only the icon clicks change it, and it is
     * never sent to the server.
     */
    var isHighRating = true

    init {
        // Holds the score as text, "1" to "5". The click lambdas capture it, and the confirm
        // button reads it at click time, so it sends the latest pick. The starting "0" is replaced
        // by "5" before the dialog shows.
        var ref = "0"
        BaiduUtil.recordPageStart(context, "評價商品")
        val view = View.inflate(context,R.layout.dialog_confirm_received,null)
        setView(view)
        view.findViewById<TextView>(R.id.toolbar_title).setText(context.getString(R.string.customer_point))

        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(){
            dismiss()
        }

        var lv1 = view.findViewById<ImageView>(R.id.confirm_received_lv1)
        var lv2 = view.findViewById<ImageView>(R.id.confirm_received_lv2)
        var lv3 = view.findViewById<ImageView>(R.id.confirm_received_lv3)
        var lv4 = view.findViewById<ImageView>(R.id.confirm_received_lv4)
        var lv5 = view.findViewById<ImageView>(R.id.confirm_received_lv5)

        // The order matters: the index passed to setConfirmReceivedViews counts into this list, so
        // index 0 is lv1 and index 4 is lv5.
        val confirm_received_lv:ArrayList<ImageView> = ArrayList<ImageView>()
        confirm_received_lv.add(lv1)
        confirm_received_lv.add(lv2)
        confirm_received_lv.add(lv3)
        confirm_received_lv.add(lv4)
        confirm_received_lv.add(lv5)

        lv1.setOnClickListener() {
            ref="1"
            isHighRating = false
            setConfirmReceivedViews(0,confirm_received_lv)
        }
        lv2.setOnClickListener() {
            ref="2"
            isHighRating = false
            setConfirmReceivedViews(1,confirm_received_lv)
        }
        lv3.setOnClickListener() {
            ref="3"
            isHighRating = false
            setConfirmReceivedViews(2,confirm_received_lv)
        }
        lv4.setOnClickListener() {
            ref="4"
            isHighRating = true
            setConfirmReceivedViews(3,confirm_received_lv)
        }
        lv5.setOnClickListener() {
            ref="5"
            isHighRating = true
            setConfirmReceivedViews(4,confirm_received_lv)
        }

        val text = view.findViewById<EditText>(R.id.confirm_received_edit)

        view.findViewById<Button>(R.id.confirm_received_confirm).setOnClickListener {
            BaiduUtil.recordEvent(context, "評價商品：送出", "評價商品：送出")
            doCustomerPoint(this.oocid,text.text.toString(),ref)
        }

        // Runs lv5's listener so the dialog opens with ref "5", isHighRating true and all five
        // icons checked.
        lv5.performClick() //預設值

        window!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
    }

    /**
     * Wraps even a null listener, so page-end analytics are logged on dismiss before the caller's
     * listener runs.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
            BaiduUtil.recordPageEnd(context!!, "評價商品")
            listener?.onDismiss(dialog)
        })
    }

    /**
     * Marks icons 0 through point as checked and the rest as plain. For example, point 2 checks
     * indices 0, 1 and 2 and clears 3 and 4.
     */
    fun setConfirmReceivedViews(point: Int, confirm_received_lv: ArrayList<ImageView>) {
        for (i in 0..confirm_received_lv.size -1) {
            if (i <= point) {
                confirm_received_lv[i].setImageResource(R.drawable.facebookcheck)
            } else {
                confirm_received_lv[i].setImageResource(R.drawable.facebook)
            }
        }
    }

    /**
     * Sends AuthInfo.id along with the order id, the comment and the score. The JSONObject result
     * is not read.
     */
    fun doCustomerPoint(oocid: String, confirm_received_edit: String, point:String) {
        serverApiRepository.getCustomerPoint(AuthInfo.id,oocid,confirm_received_edit,point,onCallServerListener = { object : OnCallServerListener {
            override fun onStart() {

            }

            override fun onSuccessful(result: JSONObject) {
                callback.call()
                Toast.makeText(context, R.string.casecloseed_successful, Toast.LENGTH_SHORT).show()
                dismiss()
            }

            /**
             * The dialog stays open here, so the user can submit again.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {

            }
        } })
    }

    interface Callback  {
        fun call()
    }
}
