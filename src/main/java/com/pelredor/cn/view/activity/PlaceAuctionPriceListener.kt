/*
 * Handles the server's answer to placing an auction price from the biding screen. On success, a
 * shopping-purchase flow parses the reply into a PlaceAuctionPriceEntity and moves on to creating
 * an order; otherwise a success dialog is picked by the activity's mBidingType. Some failure
 * status codes open an upgrade dialog, all others a bid-failed dialog. Every callback returns
 * early once the activity is finishing, and the progress dialog spans onStart to onFinish.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.PlaceAuctionPriceEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class PlaceAuctionPriceListener(private val activity: ActivityBiding, private val isShoppingPurchaseType: Boolean) :
    OnCallServerListener {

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
        if (isShoppingPurchaseType) {
            val placeAuctionPriceEntity: PlaceAuctionPriceEntity = PlaceAuctionPriceEntity(result)
            activity.toCreateBidingOrderPage(placeAuctionPriceEntity)
        } else {
            // Only "1", "2" and "4" have a branch; any other value, e.g. "3", matches nothing and
            // no dialog is shown.
            when (activity.mBidingType) {
                "1" -> {
                    val title = activity.getString(R.string.biding_successful)
                    // An empty description is passed because this case has only a title.
                    activity.showBidingSuccessfulDialog(title, "")
                }

                "2" -> {
                    val title = activity.getString(R.string.last_biding_successful_title)
                    val description = activity.getString(R.string.last_biding_successful)
                    activity.showBidingSuccessfulDialog(title, description)
                }

                "4" -> {
                    val title = activity.getString(R.string.buy_successful)
                    activity.showBidingSuccessfulDialog(title, "")
                }
            }
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (activity.isFinishing) {
            return
        }
        when (statusCode) {
            // MEB0100015 passes false and MEB0100016 or MEB0100017 pass true as
            // showUpgradeDialog's second argument; the server's message is shown in each case.
            StatusCode.MEB0100015 -> activity.showUpgradeDialog(message, false)
            StatusCode.MEB0100016, StatusCode.MEB0100017 -> activity.showUpgradeDialog(message, true)
            else -> {
                val title = activity.getString(R.string.biding_failed)
                activity.showBidingFailedfulDialog(title, message)
            }
        }
    }

    override fun onError(message: String) {
        if (activity.isFinishing) {
            return
        }
        // A generic system error string is shown; the incoming message is not displayed.
        Toast.makeText(activity, activity.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    override fun onFinish() {
        if (activity.isFinishing) {
            return
        }
        activity.progressDialog.dismiss()
    }

}
