/*
 * Turns a raw HTTP response into calls on the caller's OnCallServerListener. The body is decoded
 * as JSON using the platform default charset, and "status_msg" is flattened into "message". The
 * "result" value is then mapped to a ResponseCode: success forwards the JSON, failure is split by
 * status code, and any other result or unparsable JSON becomes onError. An UNAUTHORIZED status
 * hands the request back to the repository to fetch a new access token and retry. The factory is
 * invoked on every event, so whatever it returns at that moment receives the call.
 */
package com.pelredor.cn.repository

import com.pelredor.cn.network.HttpClient
import com.pelredor.cn.network.HttpMethod
import com.pelredor.cn.network.listener.OnHttpRequestListener
import com.pelredor.cn.enumeration.ResponseCode
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.utiliy.JsonConvert
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ServerApiResponseListener(
    private val onCallServerListener: () -> OnCallServerListener,
    private val requestDate: Date,
    private val uuid: String,
    private val httpMethod: HttpMethod,
    private val url: String,
    private val headerDataList: ArrayList<HttpClient.HeaderData>,
    private val requestBody: String,
    private val repository: ServerApiRepositoryImpl
) : OnHttpRequestListener {

    override fun onStart() {
        onCallServerListener().onStart()
    }

    override fun onSuccess(byteArray: ByteArray) {
        val responseLog = ServerApiRepositoryImpl.sendResponseLog(
            httpMethod, url, headerDataList, requestBody, requestDate
        )
        Timber.d("$uuid, <-- $responseLog")
        try {
            val json = JSONObject(String(byteArray, Charset.defaultCharset()))
            Timber.d("$uuid, $json")
            // An array is joined with no separator, so ["a","b"] becomes "ab". The text overwrites
            // any existing "message" key, which is the key read further down.
            if (json.has("status_msg")) {
                val errorMessageBuilder = StringBuilder()
                if (json.get("status_msg") is JSONArray) {
                    val statusMsg = json.getJSONArray("status_msg")
                    for (index in 0 until statusMsg.length()) {
                        errorMessageBuilder.append(statusMsg.getString(index))
                    }
                } else {
                    errorMessageBuilder.append(JsonConvert.optString(json, "status_msg", ""))
                }
                json.put("message", errorMessageBuilder.toString())
            }
            // A missing "result" falls back to UNKNOWN's state code.
            val resultCode = ResponseCode.getResponseCode(
                JsonConvert.optInt(
                    json,
                    "result",
                    ResponseCode.UNKNOWN.stateCode
                )
            )
            val message = JsonConvert.optString(json, "message", "")
            when (resultCode) {
                ResponseCode.SUCCESS -> {
                    onCallServerListener().onSuccessful(json)
                }
                ResponseCode.FAILURE -> {
                    Timber.w("$uuid, $responseLog, $json")
                    val statusCode = getStatusCode(json)
                    when (statusCode) {
                        // This response produces no onFailed; the same listener factory is handed
                        // on for the refresh and retry.
                        StatusCode.UNAUTHORIZED -> {
                            Timber.w("$uuid, statusCode: $statusCode")
                            repository.getNewAccessTokenAndRetryApi(
                                httpMethod, url, requestBody, onCallServerListener
                            )
                        }
                        // Forwarded like other failures, but without the extra error-level log of
                        // the JSON.
                        StatusCode.INVALID_TOKEN -> {
                            Timber.w("$uuid, statusCode: $statusCode, message: $message")
                            onCallServerListener().onFailed(message, statusCode)
                        }
                        else -> {
                            Timber.w("$uuid, statusCode: $statusCode, message: $message")
                            Timber.e(Exception(json.toString()))
                            onCallServerListener().onFailed(message, statusCode)
                        }
                    }
                }
                else -> {
                    // Any result other than SUCCESS or FAILURE is logged and reported as an error
                    // with an empty message.
                    Timber.w("$uuid, $responseLog, $json")
                    Timber.e(Exception(json.toString()))
                    onCallServerListener().onError("")
                }
            }
        } catch (e: JSONException) {
            // Reached when the body is not a JSON object, or when a field read with a typed getter
            // has the wrong type. The raw body is logged and the exception text goes to onError.
            Timber.w("$uuid, $responseLog, ${String(byteArray, Charset.defaultCharset())}")
            Timber.e(e)
            onCallServerListener().onError(e.toString())
        }
    }

    /**
     * Transport failure with no body: the exception's text becomes the error message.
     */
    override fun onFail(exception: Exception) {
        val responseLog = ServerApiRepositoryImpl.sendResponseLog(
            httpMethod, url, headerDataList, requestBody, requestDate
        )
        Timber.w("$uuid, <-- $responseLog")
        Timber.e(exception)
        onCallServerListener().onError(exception.toString())
    }

    /**
     * A non-success HTTP code with a body: the body is only used for nothing here, and the
     * listener gets an empty message.
     */
    override fun onFail(responseCode: Int, byteArray: ByteArray) {
        val responseLog = ServerApiRepositoryImpl.sendResponseLog(
            httpMethod, url, headerDataList, requestBody, requestDate
        )
        Timber.w("$uuid, <-- $responseLog, responseCode: $responseCode")
        onCallServerListener().onError("")
    }

    /**
     * Start and finish are relayed unchanged to the caller's listener.
     */
    override fun onFinish() {
        onCallServerListener().onFinish()
    }

    companion object {
        /**
         * "status_code" may be a string or an array. For an array only the first element counts,
         * so ["A","B"] is looked up as "A", and an empty array gives UNKNOWN. A missing key also
         * gives UNKNOWN, while a scalar is looked up with UNKNOWN's state code as its default.
         */
        private fun getStatusCode(json: JSONObject): StatusCode {
            return if (json.has("status_code")) {
                if (json.get("status_code") is JSONArray) {
                    val statusCode = json.getJSONArray("status_code")
                    if (statusCode.length() > 0) {
                        StatusCode.getStatusCode(statusCode.getString(0))
                    } else {
                        StatusCode.UNKNOWN
                    }
                } else {
                    StatusCode.getStatusCode(
                        JsonConvert.optString(
                            json,
                            "status_code",
                            StatusCode.UNKNOWN.stateCode
                        )
                    )
                }
            } else StatusCode.UNKNOWN
        }
    }
}
