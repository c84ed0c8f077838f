/*
 * Parses the seller list reply into EntityGetSellerList and stores it on ActivitySellerStore. It
 * then checks whether the store's sellerId appears in that list, and a match sets isSellerLike and
 * calls checkSellerLike. Failures and errors become toasts, and all work is skipped while the
 * activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetSellerList
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class GetSellerListCallback(
    private val store: ActivitySellerStore
) : OnCallServerListener {

    override fun onStart() {

    }

    override fun onFinish() {

    }

    override fun onSuccessful(result: JSONObject) {
        if (!store.isFinishing) {
            // The parsed list replaces any earlier one on the store before the scan.
            store.mEntityGetSellerList = EntityGetSellerList(result)

            // Each matching entry calls checkSellerLike again, so duplicates call it more than
            // once. Example: with ids 3, 7, 7 and sellerId 7 it is called twice. With no match,
            // isSellerLike keeps its old value and is not reset to false.
            for (i in 0 until store.mEntityGetSellerList!!.itemList.size) {
                if (store.sellerId == store.mEntityGetSellerList!!.itemList[i].id) {
                    store.isSellerLike = true
                    store.checkSellerLike()
                }
            }
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (!store.isFinishing) {
            Toast.makeText(store, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(message: String) {
        if (!store.isFinishing) {
            Toast.makeText(store, R.string.common_system_err, Toast.LENGTH_SHORT).show()
        }
    }

}
