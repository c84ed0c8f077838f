/*
 * Handles the reply to a create-seller-list request for ActivitySellerStore. On success it sets
 * isSellerLike to true and then calls checkSellerLike. A failure toasts the server message and an
 * error toasts the common system error string. Nothing is done once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class CreateSellerListCallback(
    private val store: ActivitySellerStore
) : OnCallServerListener {

    override fun onStart() {

    }

    override fun onFinish() {

    }

    override fun onSuccessful(result: JSONObject) {
        if (!store.isFinishing) {
            try {
                // The flag is set first, so checkSellerLike runs with isSellerLike already true.
                store.isSellerLike = true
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
