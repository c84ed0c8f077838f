/*
 * Handles the reply to recording a product view. Unless the activity is finishing, a success sets
 * the viewed-item flag through ToolsUtil.hasViewItem(true), while failures and errors are ignored
 * without any message.
 */
package com.pelredor.cn.view.activity

import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

class CreateHistoryViewProductCallback(private val shopItemDetail: ActivityShopItemDetail) : OnCallServerListener {

    override fun onStart() {
    }

    override fun onSuccessful(result: JSONObject) {
        if(shopItemDetail.isFinishing){
            return
        }

        ToolsUtil.hasViewItem(true)

    }

    override fun onFailed(message: String, statusCode: StatusCode) {}

    override fun onError(message: String) {}

    override fun onFinish() {}
}
