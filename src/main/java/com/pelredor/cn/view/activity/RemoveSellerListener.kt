/*
 * Handles the reply to unfollowing a seller from the item detail screen. The seller layout is
 * disabled in onStart and enabled again in onFinish, so it does not respond while the call is
 * running. A success shows the unchecked star and clears isSellerCollected. Failures and errors
 * show a toast unless the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class RemoveSellerListener(private val shopItemDetail: ActivityShopItemDetail) : OnCallServerListener {

    override fun onStart() {
        shopItemDetail.binding.llFavoriteSeller.isEnabled = false
    }

    override fun onSuccessful(result: JSONObject) {
        if (shopItemDetail.isFinishing) {
            return
        }

        // The icon is changed before the flag, so if setting the icon throws, isSellerCollected
        // keeps its previous value and a generic error toast is shown instead.
        try {
            shopItemDetail.binding.imgFavoriteSeller.setImageResource(R.drawable.staruncheck)
            shopItemDetail.isSellerCollected = false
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

    override fun onFinish() {
        shopItemDetail.binding.llFavoriteSeller.isEnabled = true
    }
}
