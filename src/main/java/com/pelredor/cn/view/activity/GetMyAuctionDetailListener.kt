/*
 * Receives the user's own auction detail for an item and passes it, with the shop item detail
 * given at construction, to the biding screen so it can set up its bid buttons. No progress dialog
 * is driven, and failures and errors both toast the given message.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class GetMyAuctionDetailListener(private val activity: ActivityBiding,
                                 private val entityShopItemDetail: EntityShopItemDetail) : OnCallServerListener {

    override fun onStart() {
    }

    /**
     * Unlike the other callbacks, this one has no isFinishing check, so setBidingButtons is called
     * even while the activity is closing.
     */
    override fun onSuccessful(result: JSONObject) {
        val entityMyAuctionDetail = EntityMyAuctionDetail(result)

        activity.setBidingButtons(entityShopItemDetail, entityMyAuctionDetail)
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
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onFinish() {
    }

}
