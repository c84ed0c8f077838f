/*
 * Parses the block-list reply into an EntityBlockList and passes it, together with the seller id,
 * to setBlockLayout on the detail screen. A failure toasts the server message and an error toasts
 * a generic one. Every result callback stops once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityBlockList
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class GetBlockListCallback(
    private val shopItemDetail: ActivityShopItemDetail,
    private val sellerId: String
) : OnCallServerListener {

    override fun onStart() {
    }

    override fun onSuccessful(result: JSONObject) {
        if (shopItemDetail.isFinishing) {
            return
        }

        val entityBlockList = EntityBlockList(result)

        // The sellerId comes from the constructor, not from the reply, so the layout is tied to
        // the seller the request was made for.
        shopItemDetail.setBlockLayout(sellerId, entityBlockList)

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
