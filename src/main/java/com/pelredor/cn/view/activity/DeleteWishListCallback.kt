/*
 * Handles the reply to a wish-list delete request for ActivitySellerStore. Success redraws the
 * shop item adapter, onFailed toasts the server's message and onError toasts the common system
 * error string. No UI work happens once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.ImageView
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class DeleteWishListCallback(
    private val store: ActivitySellerStore,
    private val clickView: ImageView
) : OnCallServerListener {

    override fun onStart() {

    }

    override fun onFinish() {
        // Re-enables clickView when the call ends, so the view can be tapped again.
        clickView.isEnabled = true
    }

    override fun onSuccessful(result: JSONObject) {
        if (!store.isFinishing) {
            // The callback gets no item position, so every row is refreshed.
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
