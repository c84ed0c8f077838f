/*
 * Drives the follow-seller control on the item detail screen through one server call. The seller
 * layout is disabled from onStart until onFinish, so it cannot be tapped again while the call is
 * running. A success fills the star and sets isSellerCollected. A failure toasts the server
 * message and an error toasts a generic one.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class CreateSellerListListener(private val shopItemDetail: ActivityShopItemDetail) : OnCallServerListener {

    override fun onStart() {
        shopItemDetail.binding.llFavoriteSeller.isEnabled = false
    }

    override fun onSuccessful(result: JSONObject) {
        if (shopItemDetail.isFinishing) {
            return
        }

        // The icon is set before the flag, so if setting the icon throws, isSellerCollected keeps
        // its previous value and a generic error toast is shown instead.
        try {
            shopItemDetail.binding.imgFavoriteSeller.setImageResource(R.drawable.star)
            shopItemDetail.isSellerCollected = true
        } catch (ex: Exception) {
            Toast.makeText(
                shopItemDetail,
                R.string.common_system_err,
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (shopItemDetail.isFinishing) {
            return
        }
        Toast.makeText(shopItemDetail, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String) {
        if (shopItemDetail.isFinishing) {
            return
        }
        Toast.makeText(
            shopItemDetail,
            R.string.common_system_err,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Unlike the result callbacks, this is not guarded by isFinishing.
     */
    override fun onFinish() {
        shopItemDetail.binding.llFavoriteSeller.isEnabled = true
    }
}
