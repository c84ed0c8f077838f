/*
 * Reacts to the server call that cancels an auction price, driving the biding screen's progress
 * dialog and closing the screen once the cancellation succeeds. Each callback first checks
 * activity.isFinishing and does nothing while the screen is closing. The dialog is shown in
 * onStart and dismissed in onFinish, and also right before finish() on success.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class CancelAuctionPriceListener(private val activity: ActivityBiding) : OnCallServerListener {

    override fun onStart() {
        if (activity.isFinishing) {
            return
        }
        activity.progressDialog.show()
    }

    override fun onSuccessful(result: JSONObject) {
        if (activity.isFinishing) {
            return
        }
        Toast.makeText(activity, activity.getString(R.string.success_cancelauctionprice), Toast.LENGTH_SHORT).show()
        activity.progressDialog.dismiss()
        activity.finish()
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (activity.isFinishing) {
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String) {
        if (activity.isFinishing) {
            return
        }
        // A generic system error string is shown; the incoming message is not displayed, unlike in
        // onFailed.
        Toast.makeText(activity, activity.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    override fun onFinish() {
        if (activity.isFinishing) {
            return
        }
        activity.progressDialog.dismiss()
    }

}
