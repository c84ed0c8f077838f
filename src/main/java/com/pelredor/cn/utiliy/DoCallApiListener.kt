/*
 * Adapts raw HTTP request callbacks into ApiUtil.ServerCallback calls, turning the response body
 * into JSON first. onStart and onFinish pass straight through, and onFail logs and forwards the
 * exception text. onSuccess copies the server message into "ori_message", then replaces "message"
 * using the error_code_content table keyed by status_code. Any JSONException in that work turns
 * the success into onFail instead.
 */
package com.pelredor.cn.utiliy

import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.listener.OnHttpRequestStateListener

import java.nio.charset.Charset

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Our class of api call back handler, it will do some preprocess before response back to fragment or activity
 */
class DoCallApiListener(private val callBack : ApiUtil.ServerCallback, private val url : String, private val param : String) : OnHttpRequestStateListener {

	override fun onStart() {
		callBack.onStart()
	}

	override fun onFail(exception: Exception) {
		Timber.w("Http Response <=  $url, $param")
		Timber.e(exception)
		callBack.onFail(exception.toString())

	}


	override fun onSuccess(byteArray: ByteArray) {

		// A body that is not a JSON object, or one lacking "message" or "result", throws
		// JSONException here and is sent to onFail instead of onSuccess.
		val json = try {
			JSONObject(String(byteArray, Charset.defaultCharset())) . also {
			Timber.d("Http Response <=  $url, $param")
			Timber.d(it.toString())

			// 將訊息拆到 "ori_message" Key, 並把原本的 "message" 做翻譯
			if (it["message"] is JSONArray) {
				// An empty message array gives an empty "ori_message".
				if (it.getJSONArray("message").length() > 0) {
					it.put("ori_message", it.getJSONArray("message").get(0).toString())
				} else {
					it.put("ori_message", "")
				}
			} else {
				it.put("ori_message", it.getString("message"))
			}
			// 將錯誤回傳訊息做轉換
			if (AppInfo.error_code_content.isNotEmpty()) {
				val errorObj = JSONObject(AppInfo.error_code_content)
				if (it.has("status_code")) {
					if (it["status_code"] is JSONArray) {
						val statusArr = it.getJSONArray("status_code")
						val outMsg = StringBuilder()
						// Texts are joined with no separator; for status_code ["A","B"] with only
						// "A" in the table, the message becomes A's text followed by
						// mDefaultErrStr.
						for (i in 0 until statusArr.length()) {
							if (errorObj.has(statusArr.getString(i))) {
								outMsg.append(errorObj.getString(statusArr.getString(i)))
							} else {
								outMsg.append(AppInfo.mDefaultErrStr)
							}
						}
						it.put("message", outMsg.toString())
					} else {
						if (errorObj.has(it.getString("status_code"))) {
							it.put("message", errorObj.getString(it.getString("status_code")))
						} else {
							it.put("message", AppInfo.mDefaultErrStr)
						}
					}
				}
			}

			Timber.d("Convert: $it")

			// 若回傳不為 1 代表 Json 中有問題
			val resultCode = it.getInt("result")
			// A result other than 1 is only logged; the object still goes to onSuccess with that
			// code.
			if (resultCode != 1) {
				Timber.w(Exception(it.toString()))
			}
		} }catch (e: JSONException) {
			Timber.w("$url, ${String(byteArray, Charset.defaultCharset())}")
			Timber.e(e)
			callBack.onFail(e.toString())
			return
		}
		callBack.onSuccess(json.getInt("result"), json)

	}

	override fun onFinish(){
		callBack.onFinish()
	}

}
