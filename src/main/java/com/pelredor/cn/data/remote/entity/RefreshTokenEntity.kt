package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.utiliy.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class RefreshTokenEntity(val response: JSONObject) {
    init {
        try {
            val data = response.getJSONObject("data")
            val memberToken = JsonConvert.optString(data, "member_token", "")
            // member_token becomes the new access token; the id and the refresh token are unchanged.
            AuthInfo.save(AuthInfo.id, memberToken, AuthInfo.refreshToken)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }


}
