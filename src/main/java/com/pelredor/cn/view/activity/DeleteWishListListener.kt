/*
 * Receives the result of removing an item from the wish list. On success it clears the item
 * through setWishList(false, pid), and when pid is the displayed item it shows the unchecked star.
 * A failure toasts the server message and an error toasts a generic one. All three skip their work
 * once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class DeleteWishListListener(private val shopItemDetail: ActivityShopItemDetail, private val pid: String) :
    OnCallServerListener {

    override fun onStart() {
    }

    override fun onSuccessful(result: JSONObject) {
        if (shopItemDetail.isFinishing) {
            return
        }
        shopItemDetail.setWishList(false, pid)
        // Related items use this listener too; only the shown item's own star follows.
        if (pid == shopItemDetail.aucorder_id) shopItemDetail.binding.ivStar.setImageResource(R.drawable.staruncheck)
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
        Toast.makeText(shopItemDetail, R.string.common_system_err, Toast.LENGTH_SHORT).show()
    }

    /**
     * This re-enables the favourite button without any check, even when the activity is finishing.
     */
    override fun onFinish() {
        shopItemDetail.binding.btnFavorite.isEnabled = true
    }
}
