package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.utiliy.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The memberLogin answer: data holds the member id and both tokens, which are saved in AuthInfo
 * (an empty one logs the member out instead).
 */
class EntityMemberLogin(response: JSONObject) {
    init {
        try {
            val data = response.getJSONObject("data")
            AuthInfo.save(
                JsonConvert.optString(data, "member_id", ""),
                JsonConvert.optString(data, "access_token", ""),
                JsonConvert.optString(data, "refresh_token", "")
            )
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}
