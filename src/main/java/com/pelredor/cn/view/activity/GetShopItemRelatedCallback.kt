/*
 * Turns the related-items reply into an EntityShopItemRelated and hands it to setRelatedViews on
 * the detail screen. It does nothing once the activity is finishing. A failed call toasts the
 * server's message and an error toasts the generic system error. onStart and onFinish are empty.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShopItemRelated
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class GetShopItemRelatedCallback(private val shopItemDetail: ActivityShopItemDetail) :
    OnCallServerListener {

    override fun onStart() {
    }

    override fun onSuccessful(result: JSONObject) {
        if (shopItemDetail.isFinishing) {
            return
        }

        // Parsing happens only after the finishing check, so no entity is built for a screen that
        // is closing.
        val entityShopItemRelated = EntityShopItemRelated(result)

        shopItemDetail.setRelatedViews(entityShopItemRelated)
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

    override fun onFinish() {
    }
}
