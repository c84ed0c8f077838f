/*
 * Handles the reply to a remove-seller request for ActivitySellerStore. On success it clears
 * isSellerLike and calls checkSellerLike. A failure toasts the server message and an error toasts
 * the common system error string. Nothing is done once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class RemoveSellerCallback(
    private val store: ActivitySellerStore
) : OnCallServerListener {

    override fun onStart() {

    }

    override fun onFinish() {

    }

    override fun onSuccessful(result: JSONObject) {
        if (!store.isFinishing) {
            try {
                // Cleared before checkSellerLike runs, so that call sees false.
                store.isSellerLike = false
                store.checkSellerLike()
            } catch (exception: Exception) {
                Toast.makeText(store, R.string.common_system_err, Toast.LENGTH_SHORT).show()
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
