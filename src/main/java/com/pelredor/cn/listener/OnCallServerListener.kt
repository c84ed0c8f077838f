/*
 * Callbacks for one server call, each with an empty default, so implementers override only what
 * they need.
 */
package com.pelredor.cn.listener

import com.pelredor.cn.enumeration.StatusCode

import org.json.JSONException
import org.json.JSONObject

interface OnCallServerListener {
    fun onStart(){}
    @Throws(JSONException::class)
    fun onSuccessful(result: JSONObject){}
    fun onError(message: String){}
    fun onFailed(message: String, statusCode: StatusCode){}
    fun onFinish(){}
}
