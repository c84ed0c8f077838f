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
            // The previous refresh token is read before saving and becomes backToken, while
            // member_token becomes the new refresh token and the id is unchanged.
            AuthInfo.save(uid = AuthInfo.getId(), refreshToken = memberToken, backToken = AuthInfo.getRefreshToken())
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }


}
