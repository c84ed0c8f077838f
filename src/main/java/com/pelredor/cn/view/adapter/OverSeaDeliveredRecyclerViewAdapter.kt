/*
 * A RecyclerView adapter that lists shipped overseas orders, each row showing platform, shipment
 * date, a thumbnail and a nested list of package rows built inline. The adapter owns one item list
 * and hands that same list to every ViewHolder, so click handlers read the current row through
 * adapterPosition when clicked. Rows are appended with add and emptied with clear. The
 * confirm-received button opens a dialog, and accepting it sends updateShipOrder through the
 * injected repository; on success the fragment reloads and its listener is told to refresh closed
 * cases.
 */
package com.pelredor.cn.view.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityOrderDetailStarter
import com.pelredor.cn.view.activity.WebActivityStarter
import com.pelredor.cn.view.fragment.FragmentOverSeaDelivered
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OverSeaDeliveredRecyclerViewAdapter(private val fragment: FragmentOverSeaDelivered)
    :
    RecyclerView.Adapter<OverSeaDeliveredRecyclerViewAdapter.ViewHolder>() {

    /**
     * Backing list shared by reference with every ViewHolder; it changes only through add and
     * clear, and each of them sends a matching notify call so RecyclerView positions stay in step
     * with it.
     */
    private val items = ArrayList<EntityShipOrderList.ListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_over_sea_delivered, parent, false)
        // The holder receives this same list instance, so items added or cleared later are seen by
        // its click listeners.
        return ViewHolder(fragment, view, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val item = items[position]

        //訂單平台
        AppUtil(holder.itemView.context).setPlatform(
            item.aucshiporder_platform_id,
            holder.tvAucorderPlatform
        )

        // split(" ")[0] keeps only the text before the first space, so a value "A B" shows as "A";
        // a value with no space is shown whole.
        holder.tvAucshippackageShipmenttimeLocal.text =
            String.format(
                //日期
                holder.itemView.context.getString(R.string.value_deliver),
                //取得日期
                item.aucshippackage_shipmenttimeLocal.split(" ")[0]
            )

        //商品大圖
        ViewUtil.showThumb(holder.sdvImage, item.image1)

        //初始化包裹
        initPackageItem(holder, item.packageItems)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Implements KoinComponent so the repository below can be obtained with inject() instead of
     * being passed in by the adapter.
     */
    class ViewHolder(
        var fragment: FragmentOverSeaDelivered,
        itemView: View,
        val list: List<EntityShipOrderList.ListItem>
    ) : RecyclerView.ViewHolder(itemView), KoinComponent {

        // - - - - - Repository
        private val serverApiRepository: ServerApiRepository by inject()

        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucshippackageShipmenttimeLocal: TextView = itemView.findViewById(R.id.tvAucshippackageShipmenttimeLocal)
        val llContainer: LinearLayout = itemView.findViewById(R.id.llContainer)
        val btnConfirmReceived: TextView = itemView.findViewById(R.id.btnConfirmReceived)

        /**
         * Listeners are set once per holder, not per bind; they look up the row by adapterPosition
         * at click time, so they follow whichever item the holder is currently bound to.
         */
        init {
            // Opens the order detail screen with the clicked row's oocid, packing id, enhance
            // charge, overseas transport and memo fields.
            rlContainer.setOnClickListener {
                //詳細單
                ActivityOrderDetailStarter.start(
                    itemView.context,
                    2,
                    list[adapterPosition].aucshiporder_oocid,
                    list[adapterPosition].aucshiporder_packingid,
                    list[adapterPosition].aucshiporder_enhancecharge,
                    list[adapterPosition].aucshiporder_receivertransportoversea,
                    list[adapterPosition].aucshiporder_mmsmemo,
                    ""
                )
            }
            btnConfirmReceived.setOnClickListener {

                showDialog(list[adapterPosition].aucshiporder_oocid)

            }
        }


        /**
         * Nothing is sent to the server unless the positive button is pressed; the negative button
         * only closes the dialog.
         */
        fun showDialog(oocid: String) {
            AlertDialog.Builder(itemView.context)
                .setTitle(R.string.confirm_received_btn)
                .setMessage(R.string.confirm_received_msg)
                .setPositiveButton(R.string.confirm_received_btn) { _, _ ->
                    doGetOverSeaDeliveredList(oocid)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                }
                .show()
        }

        /**
         * Despite its name, this sends updateShipOrder for the current AuthInfo.id and the given
         * oocid; the listener argument is a lambda that builds the OnCallServerListener.
         */
        private fun doGetOverSeaDeliveredList(oocid: String) {

            serverApiRepository.updateShipOrder(
                AuthInfo.id,
                oocid,
                { object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {

                        // Each callback checks fragment.isAdded first, so no toast, dialog or
                        // refresh is attempted after the fragment has left its activity.
                        if (fragment.isAdded) {
                            Toast.makeText(itemView.context, R.string.received_successful, Toast.LENGTH_SHORT).show()

                            fragment.refreshData()
                            // The fragment reloads its own list before its listener is told to
                            // refresh the closed-case view.
                            fragment.mListener!!.refreshCaseClosed()
                        }
                    }

                    /**
                     * A server-side failure shows its message in a dialog, while an error in
                     * onError only shows a generic toast.
                     */
                    override fun onFailed(message: String, statusCode: StatusCode) {

                        if (fragment.isAdded) {
                            showFailDialog(message)
                        }
                    }

                    override fun onError(message: String) {
                        if (fragment.isAdded) {
                            Toast.makeText(itemView.context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                        }

                    }

                    override fun onFinish() {
                    }

                    override fun onStart() {
                    }
                } })
        }

        /**
         * Uses the server's message as the dialog body under a fixed title; the single button just
         * dismisses it.
         */
        internal fun showFailDialog(errorlog: String) {
            val builder = AlertDialog.Builder(itemView.context)
            builder.setTitle(fragment.getString(R.string.received_fail)!!.toString())
            builder.setMessage(errorlog)
                .setPositiveButton(R.string.str_confirm) { dialog, which ->
                    dialog.dismiss()
                }

            builder.show()
        }
    }

    fun add(items: List<EntityShipOrderList.ListItem>) {
        // Size before appending is the first new position: with 5 existing rows and 3 added, rows
        // 5 to 7 are reported as inserted.
        val positionStart = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }


    fun clear() {
        this.items.clear()
        // Everything is removed at once, so the whole data set is invalidated instead of a range.
        notifyDataSetChanged()
    }

    /**
     * Package rows are rebuilt on every bind; removeAllViews keeps a recycled holder from showing
     * the previous row's packages as well.
     */
    private fun initPackageItem(holder: ViewHolder, packages: ArrayList<EntityShipOrderList.PackageItem>) {
        holder.llContainer.removeAllViews()

        var view: View
        for (i in packages) {
            // Inflated with a null parent, so the layout's root layout_ attributes are not
            // applied; addView below gives it the container's default params.
            view = LayoutInflater.from(fragment.context)
                .inflate(R.layout.item_over_sea_delivered_package, null, false)

            //單號
            val tvAucshippackageShipmentno = view.findViewById<TextView>(R.id.tvAucshippackage_shipmentno)
            //出貨日期
            val tvDeliverTime = view.findViewById<TextView>(R.id.tvDeliverTime)
            //逐筆出貨日期 aucshippackage_shipmenttime
            if (i.aucshippackage_shipmenttime == "") {

                // An empty shipmenttime marks a package not yet shipped, so its expected date from
                // hopeshipdate is shown instead of the actual shipment date.
                tvDeliverTime.text = String.format(
                    holder.itemView.context.getString(R.string.value_expect_deliver),
                    i.aucshippackage_hopeshipdate.split(" ")[0]
                )
            } else {
                //已出貨
                tvDeliverTime.text = String.format(
                    holder.itemView.context.getString(R.string.value_deliverd),
                    i.aucshippackage_shipmenttime.split(" ")[0]
                )
            }

            //複製
            val ivCopy = view.findViewById<ImageView>(R.id.ivCopy)
            // Each listener captures its own package i, so copying takes that package's shipment
            // number and not the last one in the loop.
            ivCopy.setOnClickListener {

                //百度
                BaiduUtil.recordEvent(
                    holder.itemView.context, "海外已出貨：複製單號",
                    "海外已出貨：複製單號"
                )

                copyToClipboard(
                    holder.itemView.context,
                    i.aucshippackage_shipmentno
                )
            }
            //海外到貨
            val ivTransport = view.findViewById<ImageView>(R.id.ivTransport)
            ivTransport.setOnClickListener {

                BaiduUtil.recordEvent(holder.itemView.context, "海外已出貨：宅配", "海外已出貨：宅配")

                // Opens the package's overseas transport URL in the web screen with an empty
                // second argument.
                WebActivityStarter.start(fragment.context, i.transportoverseaUrl, "")
            }


            tvAucshippackageShipmentno.text =
                String.format(
                    //單號
                    holder.itemView.context.getString(R.string.value_aucshippackage_shipmentno),
                    i.aucshippackage_shipmentno
                )

            holder.llContainer.addView(view)

        }


    }

    /**
     * Places the text on the system clipboard under a fixed label, then confirms with a short
     * toast.
     */
    private fun copyToClipboard(context: Context, str: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clipData = ClipData.newPlainText("text label", str)

        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(
            context,
            context.getString(R.string.overseadelivered_copymsg),

            Toast.LENGTH_SHORT
        ).show()
    }

}
