/*
 * Configures Baidu push notifications for this app and reports device registration to the server.
 * setCustomPushNotificationBuilder builds a notification builder from a layout and view ids looked
 * up by name, then makes it the push manager's default. createDevice and deleteDeviceData each
 * wrap an ApiUtil call in a one-off ServerCallback whose success handler does nothing.
 */
package com.pelredor.cn.baidu

import android.app.Notification
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.baidu.android.pushservice.CustomPushNotificationBuilder
import com.baidu.android.pushservice.PushManager
import com.pelredor.cn.R
import com.pelredor.cn.utiliy.ApiUtil

import org.json.JSONObject

class BaiduSettings {

    fun setCustomPushNotificationBuilder(context: Context) {

        // 指定定制的 Notification Layout
        val customBuilder = CustomPushNotificationBuilder(
                context.resources.getIdentifier("notification_custom_builder", "layout", context.packageName),
                context.resources.getIdentifier("notification_icon", "id", context.packageName),
                context.resources.getIdentifier("notification_title", "id", context.packageName),
                context.resources.getIdentifier("notification_text", "id", context.packageName)
        )
        // 指定最顶层状态栏小图标
        customBuilder.statusbarIcon = R.drawable.dialog_icon_push_setting
        // 指定下拉状态栏时显示的通知图标
        customBuilder.layoutDrawable = R.drawable.dialog_icon_push_setting
        // 指定定制的Notification通知声音
        val uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6")
        // The sound is a content URI built by appending the fixed path segment to the internal
        // audio media table; the builder receives its string form.
        customBuilder.setNotificationSound(uri.toString())
        customBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL)

        // Only vibration is taken from the system defaults; sound and lights are not.
        customBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE)
        customBuilder.notificationTitle = context.getString(R.string.app_name)
        PushManager.setDefaultNotificationBuilder(context, customBuilder)
    }

    fun createDevice(context: Context){
        // execute passes the callback itself to ApiUtil, so ApiUtil can report back through
        // onSuccess, which ignores both the result code and the body.
        val callback = object : ApiUtil.ServerCallback {
            override fun execute() {
                ApiUtil.createDeviceData(context, this)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {

            }
        }
        callback.execute()
    }

    fun deleteDeviceData(context: Context){
        val callback = object : ApiUtil.ServerCallback {
            override fun execute() {
                ApiUtil.deleteDeviceData(context, this)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {

            }
        }
        callback.execute()
    }
}
