/*
 * Each public call puts its own fields into a new JSONObject and hands it, with its call name, to
 * post. post adds the member's id and access token, sends the body through Http and wraps the
 * caller's ServerCallback in DoCallApiListener. The calls return nothing, so results reach the
 * caller only through that callback. createDeviceData and deleteDeviceData send the same body,
 * built from the stored channel id and device id.
 */
package com.pelredor.cn.utiliy

import android.content.Context
import com.pelredor.cn.BuildConfig
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.ChannelIdInfo
import org.json.JSONObject

/**
 * The older API client: POST BuildConfig.API_URL + call name through Http, with the member's
 * token in the JSON body; DoCallApiListener reads the answer.
 */
object ApiUtil {

    /**
     * Implementers must supply execute and onSuccess; onStart, onFail and onFinish do nothing
     * unless overridden.
     */
    interface ServerCallback {
        fun execute()
        fun onStart() {}
        fun onSuccess(resultCode: Int, result: JSONObject)
        fun onFail(errMsg: String) {}
        fun onFinish() {}
    }

    fun createDeviceData(context: Context, callback: ServerCallback) =
        post("createDeviceData", callback, deviceData(context))

    fun deleteDeviceData(context: Context, callback: ServerCallback) =
        post("deleteDeviceData", callback, deviceData(context))

    fun listPopularKeywords(callback: ServerCallback) =
        post("listPopularKeywords", callback, JSONObject())

    /**
     * The sort order goes under the key "sort", not "sortType".
     */
    fun getWishList(bidingType: String, sortType: String, callback: ServerCallback) =
        post("getWishList", callback, JSONObject().put("bidingType", bidingType).put("sort", sortType))

    fun batchDeleteWishList(itemIdStr: String, platFormIdStr: String, callback: ServerCallback) =
        post("batchDeleteWishList", callback, JSONObject().put("itemIdStr", itemIdStr).put("platFormIdStr", platFormIdStr))

    /**
     * page and size are sent as JSON strings, not numbers.
     */
    fun getPushNotificationLog(page: String, size: String, callback: ServerCallback) =
        post("getPushNotificationLog", callback, JSONObject().put("page", page).put("size", size))

    fun getPushNotificationSettings(callback: ServerCallback) =
        post("getPushNotificationSettings", callback, JSONObject())

    fun updatePushNotificationSettings(status: String, callback: ServerCallback) =
        post("updatePushNotificationSettings", callback, JSONObject().put("status", status))

    /**
     * The stored ids are read when each call is made, so a channel id saved later is picked up by
     * the next call; device_type is always "android".
     */
    private fun deviceData(context: Context): JSONObject = JSONObject()
        .put("channel_id", ChannelIdInfo.channelId)
        .put("device_id", AppInfo.androidId)
        .put("device_type", "android")

    private fun post(call: String, callback: ServerCallback, body: JSONObject) {
        // The URL is plain concatenation, so API_URL must end with the separator, e.g. base
        // ".../api/" + "getWishList".
        val url = BuildConfig.API_URL + call
        // put changes the caller's JSONObject and returns it; member_id and access_token replace
        // any keys of the same name that the caller set.
        val requestBody = body.put("member_id", AuthInfo.id).put("access_token", AuthInfo.accessToken).toString()
        // The exact body string sent is also handed to the listener, along with the URL.
        Http.post(url, requestBody, DoCallApiListener(callback, url, requestBody))
    }
}
