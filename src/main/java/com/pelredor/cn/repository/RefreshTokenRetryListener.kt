/*
 * Handles the reply to an access-token refresh and decides what happens to the request that was
 * waiting on it. A successful refresh resends the original method, URL and body through the
 * repository together with the caller's listener factory. A failed refresh goes to the caller
 * instead, and when its status is INVALID_TOKEN the stored auth and member info are cleared first.
 */
package com.pelredor.cn.repository

import com.pelredor.cn.network.HttpMethod
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.RefreshTokenEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class RefreshTokenRetryListener(
    private val repository: ServerApiRepositoryImpl,
    private val httpMethod: HttpMethod,
    private val url: String,
    private val requestBody: String,
    private val onCallServerListener: () -> OnCallServerListener
) : OnCallServerListener {
    override fun onStart() {
        super.onStart()
    }

    override fun onSuccessful(result: JSONObject) {
        // The entity is built from the refresh response before the resend; the instance itself is
        // not kept.
        RefreshTokenEntity(result)
        repository.send(httpMethod, url, requestBody, onCallServerListener)
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (statusCode == StatusCode.INVALID_TOKEN) {
            AuthInfo.clear()
            MemberInfo.clear()
        }
        onCallServerListener().onFailed(message, statusCode)
    }

    override fun onError(message: String) {
        // The error text is dropped here, so the caller's listener receives an empty message.
        onCallServerListener().onError("")
    }

    override fun onFinish() {
        super.onFinish()
    }
}
