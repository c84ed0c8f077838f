/*
 * Receives callbacks from the Baidu push service. Notification arrivals, notification clicks and
 * pass-through messages are only logged through Timber, and the tag and unbind callbacks do
 * nothing. A successful bind is the one callback with effects: it hands the channel id to
 * ToolsUtil, then uses BaiduSettings to register the device with the server and to install the
 * custom notification builder.
 */
package com.pelredor.cn.baidu

import android.content.Context

import com.baidu.android.pushservice.PushMessageReceiver
import com.pelredor.cn.utiliy.ToolsUtil

import timber.log.Timber

class BaiduPushReceiver : PushMessageReceiver() {

    override fun onDelTags(context: Context?, errorCode: Int, successTags: MutableList<String>?, failTags: MutableList<String>?, requestId: String?) {

    }

    override fun onNotificationArrived(context: Context?, title: String?, description: String?, customContentString: String?) {
        val notifyString = ("onNotificationArrived  " + "title=\"" + title + "\" "
                + "description=\"" + description + "\" " + "customContent=" + customContentString)
        Timber.d("onNotificationArrived: $notifyString")
    }

    override fun onNotificationClicked(context: Context?, title: String?, description: String?, customContentString: String?) {
        val notifyString = ("通知点击 " + "title=\"" + title + "\" " + "description=\""
                + description + "\" " + "customContent=" + customContentString)
        Timber.d("onNotificationClicked: $notifyString")
    }

    override fun onBind(context: Context?, errorCode: Int, appid: String?, userId: String?,
                        channelId: String?, requestId: String?) {
        val responseString = ("onBind " + "errorCode=" + errorCode + " appid=" + appid
                + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId)
        Timber.d("onBind responseString: $responseString")
        // Error code 0 means the bind succeeded; on any other code nothing is saved or registered.
        // Here channelId and context must be non-null, since the !! assertions throw
        // NullPointerException otherwise.
        if (errorCode == 0) {
            ToolsUtil.saveChannelId(channelId!!)
            // The device is registered before the notification builder is set. Each step uses its
            // own BaiduSettings instance, which holds no state, so the two calls share nothing.
            val baiduSettings = BaiduSettings()
            baiduSettings.createDevice(context!!)
            BaiduSettings().setCustomPushNotificationBuilder(context)
        }

    }

    override fun onListTags(context: Context?, errorCode: Int, tags: MutableList<String>?, requestId: String?) {

    }

    override fun onMessage(context: Context?, message: String?, customContentString: String?) {
        val messageString = ("透传消息 " + "message=\"" + message + "\" " + "customContentString="
                + customContentString)
        Timber.d("onMessage: $messageString")
    }

    override fun onSetTags(context: Context?, errorCode: Int, successTags: MutableList<String>?, failTags: MutableList<String>?, requestId: String?) {

    }

    override fun onUnbind(context: Context?, errorCode: Int, requestId: String?) {

    }
}
