/*
 * Provides shared bidding support for activities that show auction orders. A set of filters copies
 * matching entries, in order, from an EntityMyAuctionDetail list by comparing order and shipping
 * status strings. biding() loads an item through ServerApiRepository, saves its auction ID in
 * BidingData as a non-buy-now bid and then starts ActivityBiding. Each server callback first
 * checks isFinishing, so nothing is shown or started while the activity is closing.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.local.entity.BidingData
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope

open class BaseBidingActivity : BaseActivity() {

    companion object {
        /**
         * This filter sits in the companion so it can be called without an instance. It keeps
         * entries whose aucorder_status equals status, and an empty source or no match returns an
         * empty list.
         */
        fun parseBidingItem(entityMyBiding: EntityMyAuctionDetail, status: String): ArrayList<EntityMyAuctionDetail.ListItem> {
            val list: java.util.ArrayList<EntityMyAuctionDetail.ListItem> = java.util.ArrayList()
            for (i in 0 until entityMyBiding.list.size) {
                if (status == entityMyBiding.list[i].aucorder_status) {
                    list.add(entityMyBiding.list[i])
                }
            }
            return list
        }
    }

    fun parseContactSellerItem(entityMyBiding: EntityMyAuctionDetail, status: String): ArrayList<EntityMyAuctionDetail.ListItem> {
        val list: java.util.ArrayList<EntityMyAuctionDetail.ListItem> = java.util.ArrayList()
        for (i in 0 until entityMyBiding.list.size) {
            if (status.equals(entityMyBiding.list[i].aucorder_status))
                // An entry passes only when its shipping status is "2" or "3", and for those
                // values the "5" and "12" tests always hold. With status "1", an entry with order
                // status "1" and shipping status "3" is kept.
                if (!entityMyBiding.list[i].aucshiporder_status.equals("5") && !entityMyBiding.list[i].aucshiporder_status.equals("12") && (entityMyBiding.list[i].aucshiporder_status == "2" || entityMyBiding.list[i].aucshiporder_status == "3"))
                    list.add(entityMyBiding.list[i])
        }
        return list
    }

    fun parseOverseaPaidItem(entityMyBiding: EntityMyAuctionDetail, status: String): ArrayList<EntityMyAuctionDetail.ListItem> {
        val list: java.util.ArrayList<EntityMyAuctionDetail.ListItem> = java.util.ArrayList()
        for (i in 0 until entityMyBiding.list.size) {
            if (status.equals(entityMyBiding.list[i].aucorder_status))
                // As above, but only shipping status "4" passes.
                if (!entityMyBiding.list[i].aucshiporder_status.equals("5") && !entityMyBiding.list[i].aucshiporder_status.equals("12") && (entityMyBiding.list[i].aucshiporder_status == "4"))
                    list.add(entityMyBiding.list[i])
        }
        return list
    }

    fun parseDeliveredItem(entityMyBiding: EntityMyAuctionDetail, status: String): ArrayList<EntityMyAuctionDetail.ListItem> {
        val list: java.util.ArrayList<EntityMyAuctionDetail.ListItem> = java.util.ArrayList()
        for (i in 0 until entityMyBiding.list.size) {
            // Here the argument itself is tested against "22", not each entry's order status. Any
            // other status returns an empty list, and "22" returns every entry with shipping
            // status "5".
            if (status.equals("22") && entityMyBiding.list[i].aucshiporder_status.equals("5"))
                list.add(entityMyBiding.list[i])
        }
        return list
    }

    /**
     * The repository is resolved from the Koin scope on the first biding call, not at
     * construction.
     */
    private val serverApiRepository: ServerApiRepository by lazy {
        getKoinScope().get<ServerApiRepository>()
    }

     fun biding(aucorder_id: String) {
        serverApiRepository.getItem(aucorder_id, { object : OnCallServerListener {
            override fun onStart() {}
            override fun onError(message: String) {
                if (!this@BaseBidingActivity.isFinishing) {
                    Toast.makeText(this@BaseBidingActivity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onSuccessful(jsonObject: JSONObject) {
                if (!this@BaseBidingActivity.isFinishing) {
                    // The response is parsed only after the isFinishing check passes.
                    val entityShopItem = EntityShopItemDetail(jsonObject)
                    val bidingData = BidingData()
                    bidingData.itemId = entityShopItem.item.auctionID
                    bidingData.isBuyNow = false
                    // The intent carries no extras, so the item ID and buy-now flag reach the next
                    // screen only through the saved BidingData.
                    bidingData.saveData()
                    val intent = Intent(this@BaseBidingActivity, ActivityBiding::class.java)
                    startActivity(intent)
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (!this@BaseBidingActivity.isFinishing) {
                    // A failure reported by the server shows the server's own message, while
                    // onError shows the generic error string.
                    Toast.makeText(this@BaseBidingActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFinish() { }
        } })
    }
}
