/*
 * Sends a GET to BuildConfig.PUBLIC_IP_URL through HttpClient and turns the outcome into
 * OnCallServerListener calls. Each request gets a uuid and a start time, so its request and
 * response log lines can be paired and responseLog can show the latency. A body that parses as a
 * JSON object goes to onSuccessful. A non-JSON body, a failed response or a transport exception
 * goes to onError. The listener comes from a factory that is invoked again at each callback.
 */
package com.pelredor.cn.repository

import com.pelredor.cn.network.HttpClient
import com.pelredor.cn.network.HttpMethod
import com.pelredor.cn.network.listener.OnHttpRequestListener
import com.pelredor.cn.BuildConfig
import com.pelredor.cn.extension.getUuid
import com.pelredor.cn.extension.latencyTime
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ExternalServerApiRepository

import java.nio.charset.Charset
import java.util.Date

import org.json.JSONObject

import timber.log.Timber

class ExternalServerApiRepositoryImpl : ExternalServerApiRepository {
    /**
     * One client per repository instance, reused for every request.
     */
    private val httpClient: HttpClient = HttpClient()

    override fun getPublicIpAddress(onCallServerListener: () -> OnCallServerListener) {
        val requestDate = Date()
        // The uuid prefixes every log line of this request, linking the --> line with its <--
        // line.
        val uuid = getUuid()
        val method = HttpMethod.GET
        val url = BuildConfig.PUBLIC_IP_URL

        Timber.d("$uuid, --> $method $url")

        httpClient.request(
            method,
            url,
            listOf()
        ) {
            object : OnHttpRequestListener {
                override fun onStart() {}

                override fun onSuccess(byteArray: ByteArray) {
                    Timber.d("$uuid, <-- ${responseLog(method, url, requestDate)}")

                    // Decoded with the platform default charset, not a charset taken from the
                    // response.
                    val message = String(byteArray, Charset.defaultCharset())
                    Timber.d("$uuid, $message")

                    // A body that is not a JSON object is logged and reported through onError.
                    val json = try {
                        JSONObject(message)
                    } catch (e: Exception) {
                        Timber.e(e)
                        onCallServerListener().onError(e.toString())
                        return
                    }
                    // Exceptions thrown by the listener's own handling, such as JSONException, are
                    // only logged and do not turn into onError.
                    try {
                        onCallServerListener().onSuccessful(json)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                /**
                 * Failed response: the body is ignored and onError receives an empty message.
                 */
                override fun onFail(responseCode: Int, byteArray: ByteArray) {
                    Timber.w("$uuid, <-- ${responseLog(method, url, requestDate)}, responseCode: $responseCode")

                    onCallServerListener().onError("")
                }

                override fun onFail(exception: Exception) {
                    Timber.w("$uuid, <-- ${responseLog(method, url, requestDate)}")
                    Timber.e(exception)

                    onCallServerListener().onError(exception.toString())
                }

                override fun onFinish() {}
            }
        }
    }

    /**
     * Builds text such as GET, the url and then (35ms). If latencyTime throws, the timing suffix
     * is dropped; if building the string itself fails, an empty string is returned.
     */
    private fun responseLog(
        method: HttpMethod,
        url: String,
        date: Date
    ): String {
        try {
            val done: String = try {
                " (${date.latencyTime()}ms)"
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }

            return "$method $url$done"
        } catch (e: Exception) {
            Timber.e(e)
        }

        return ""
    }
}
