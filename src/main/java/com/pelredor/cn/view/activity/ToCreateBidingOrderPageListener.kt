/*
 * Carries the PlaceAuctionPriceEntity of a placed bid and, when the auction detail arrives, opens
 * the ship-order creation page for that order. The reply is parsed into an EntityMyAuctionDetail,
 * turned into item entries by BaseBidingActivity.parseBidingItem with "21", and searched for the
 * entry whose aucorder_id equals the placed bid's aucorderId. Callbacks do nothing once the
 * activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.data.remote.entity.PlaceAuctionPriceEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject
import timber.log.Timber

class ToCreateBidingOrderPageListener(private val activity: ActivityBiding,
                                      private val placeAuctionPriceEntity: PlaceAuctionPriceEntity
) : OnCallServerListener {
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
        val myAuctionDetailEntity = EntityMyAuctionDetail(result)
        val auctionItemEntities =
            BaseBidingActivity.Companion.parseBidingItem(myAuctionDetailEntity, "21")
        val auctionItemEntity =
            auctionItemEntities.firstOrNull { it.aucorder_id == placeAuctionPriceEntity.aucorderId }
        if (auctionItemEntity != null) {
            ActivityCreateShipOrderDetailStarter.start(
                activity, auctionItemEntity.aucorder_id,
                auctionItemEntity.aucshiporder_packingid
            )
            // The biding screen is closed only after the order page is started; with no match it
            // stays open and only an error is logged.
            activity.finish()
        } else {
            Timber.e("Not find aucorderId(${placeAuctionPriceEntity.aucorderId}).")
        }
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
