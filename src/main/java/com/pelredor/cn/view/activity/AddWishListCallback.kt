/*
 * Handles the server reply to a wish-list add request for ActivitySellerStore. On success it
 * redraws the store's shop item adapter, a failure toasts the server's message and an error toasts
 * the common system error string. All of this UI work is skipped once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.ImageView
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class AddWishListCallback(
    private val store: ActivitySellerStore,
    private val clickView: ImageView
) : OnCallServerListener {

    override fun onStart() {

    }

    override fun onFinish() {
        // Turns clickView back on when the call ends, so it can be tapped again.
        clickView.isEnabled = true
    }

    override fun onSuccessful(result: JSONObject) {
        if (!store.isFinishing) {
            // No item position reaches this callback, so the whole list is redrawn.
            store.mSellerStoreShopItemRecyclerViewAdapter.notifyDataSetChanged()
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
