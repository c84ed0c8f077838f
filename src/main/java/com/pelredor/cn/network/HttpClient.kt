/*
 * Runs HTTP calls and file downloads off the main thread and reports each outcome to listener
 * callbacks on the main thread. Each public method builds its request inside an IO coroutine,
 * posts onStart to Main, then hands the call to FirebasePerfOkHttpClient.enqueue. OkHttp's
 * callback thread reads or streams the body and launches a Main coroutine that calls onSuccess or
 * onFail, then onFinish. All methods share one Job-backed scope and one OkHttpClient with
 * 30-second timeouts. Listeners are passed as lambdas, and each lambda is called once per callback
 * rather than once per request.
 */
package com.pelredor.cn.network

import com.pelredor.cn.network.listener.OnHttpDownloadListener
import com.pelredor.cn.network.listener.OnHttpRequestListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

class HttpClient {
    companion object {
        /**
         * Size of the copy buffer in downloadFile, so each read takes at most 8192 bytes from the
         * response stream.
         */
        private const val BUFFER_LENGTH_BYTES = 1024 * 8
        /**
         * Applied separately to the connect, read and write phases, so a slow transfer can take
         * longer than 30 seconds overall as long as no single phase stalls that long.
         */
        private const val TIME_OUT_SECONDS = 30L
    }

    /**
     * Parent of every coroutine launched through coroutineScope, including the Main launches that
     * deliver listener callbacks; cancelling it would drop any callbacks not yet dispatched.
     */
    private val job = Job()
    /**
     * Main is the default context, and each IO launch overrides it explicitly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Internal so other code in the module can reuse this configured client and its connection
     * pool.
     */
    internal val okHttpClient =
        OkHttpClient().newBuilder()
            .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .build()

    /**
     * Header name and value pair. Builders apply it with header(), which replaces an earlier value
     * under the same name, so with duplicate names the last pair wins.
     */
    data class HeaderData(val header: String, val value: String)

    /**
     * Sends requestBody as JSON. A 2xx response with a body reaches onSuccess, and a non-2xx
     * response reaches onFail with only the code. A 2xx response without a body reaches neither,
     * only onFinish.
     */
    fun post(url: String, headerDataList: List<HeaderData>, requestBody: String, onHttpRequestListener: () -> OnHttpRequestListener) {
        // Built once up front so every failure path logs the same URL, headers and body.
        val log = "$url, ${headerDataList.joinToString()}, $requestBody"
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                headerDataList.forEach {
                    requestBuilder.header(it.header, it.value)
                }
                requestBuilder.post(requestBody.toRequestBody("application/json; charset=utf-8".toMediaType()))

                val request = requestBuilder.build()
                // onStart is queued to Main before the call is enqueued, so it is dispatched ahead
                // of any result callback.
                coroutineScope.launch(Dispatchers.Main) {
                    onHttpRequestListener().onStart()
                }
                // The Firebase wrapper records network metrics for the call and then enqueues it
                // on OkHttp's dispatcher. The callbacks below therefore run on an OkHttp worker
                // thread, not Main.
                FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object: Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.w("Http Response is fault <= $log")
                        Timber.e(e)
                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpRequestListener().onFail(e)
                            onHttpRequestListener().onFinish()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body is read here on the worker thread because bytes() is blocking
                        // I/O. Reading it also consumes and closes the body before the switch to
                        // Main.
                        val responseBody = response.body?.bytes()
                        coroutineScope.launch(Dispatchers.Main) {
                            if (response.isSuccessful) {
                                responseBody?.let { onHttpRequestListener().onSuccess(it) }
                            } else {
                                Timber.w("Http Response is fault <= responseCode: ${response.code}, $log")
                                Timber.e(Exception("responseCode: ${response.code}, $url, ${headerDataList.joinToString()}, $requestBody"))
                                // The exception message is only the status code, e.g. a 404
                                // response gives onFail(Exception("404")).
                                onHttpRequestListener().onFail(Exception(response.code.toString()))
                            }
                            onHttpRequestListener().onFinish()
                        }
                    }
                })
            } catch (e: Exception) {
                // Only failures while building or enqueuing land here, such as an invalid URL
                // rejected by Request.Builder.url. Network errors arrive later through onFailure.
                Timber.w("Http Response is fault <= $log")
                Timber.e(e)
                coroutineScope.launch(Dispatchers.Main) {
                    onHttpRequestListener().onFail(e)
                    onHttpRequestListener().onFinish()
                }
            }
        }
    }

    /**
     * Like post and get, but a non-2xx response reaches onFail(responseCode, body).
     */
    fun request(method: HttpMethod, url: String, headerDataList: List<HeaderData>, requestBody: String = "", onHttpRequestListener: () -> OnHttpRequestListener) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val requestBuilder = Request.Builder().url(url)
                headerDataList.forEach { requestBuilder.header(it.header, it.value) }
                // Only POST attaches a body. Any other HttpMethod value leaves the builder at its
                // default GET and ignores requestBody.
                if (method == HttpMethod.POST) {
                    requestBuilder.post(requestBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
                }
                coroutineScope.launch(Dispatchers.Main) { onHttpRequestListener().onStart() }
                FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(requestBuilder.build()), object: Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.w("Http Response is fault <= $method $url")
                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpRequestListener().onFail(e)
                            onHttpRequestListener().onFinish()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing body becomes an empty array, so both onSuccess and
                        // onFail(code, body) always receive a non-null array.
                        val responseBody = response.body?.bytes() ?: ByteArray(0)
                        coroutineScope.launch(Dispatchers.Main) {
                            if (response.isSuccessful) {
                                onHttpRequestListener().onSuccess(responseBody)
                            } else {
                                // Gives the caller the status and raw body, e.g. a 422 with an
                                // error JSON payload, instead of an exception.
                                onHttpRequestListener().onFail(response.code, responseBody)
                            }
                            onHttpRequestListener().onFinish()
                        }
                    }
                })
            } catch (e: Exception) {
                // Failures while building or enqueuing the request are logged as errors only,
                // without the method and URL context that onFailure logs.
                Timber.e(e)
                coroutineScope.launch(Dispatchers.Main) {
                    onHttpRequestListener().onFail(e)
                    onHttpRequestListener().onFinish()
                }
            }
        }
    }

    /**
     * Plain GET with no custom headers. Its success, failure and missing-body handling is the same
     * as in post.
     */
    fun get(url: String, onHttpRequestListener: () -> OnHttpRequestListener) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                requestBuilder.get()

                val request = requestBuilder.build()
                coroutineScope.launch(Dispatchers.Main) {
                    onHttpRequestListener().onStart()
                }
                FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object: Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.w("Http Response is fault <= $url")
                        Timber.e(e)
                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpRequestListener().onFail(e)
                            onHttpRequestListener().onFinish()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseBody = response.body?.bytes()
                        coroutineScope.launch(Dispatchers.Main) {
                            if (response.isSuccessful) {
                                responseBody?.let { onHttpRequestListener().onSuccess(it) }
                            } else {
                                Timber.w("Http Response is fault <= responseCode: ${response.code}, $url")
                                // Unlike post, this exception message carries a "responseCode:"
                                // prefix.
                                val exception = Exception("responseCode: ${response.code}")
                                Timber.e(exception)
                                onHttpRequestListener().onFail(exception)
                            }
                            onHttpRequestListener().onFinish()
                        }
                    }
                })
            } catch (e: Exception) {
                Timber.w("Http Response is fault <= $url")
                Timber.e(e)
                coroutineScope.launch(Dispatchers.Main) {
                    onHttpRequestListener().onFail(e)
                    onHttpRequestListener().onFinish()
                }
            }
        }
    }

    /**
     * Streams the response body into file and reports percentage progress. Every listener call
     * passes url and file, so one listener can track several downloads.
     */
    fun downloadFile(url: String, file: File, onHttpDownloadListener: ()->OnHttpDownloadListener) {
        Timber.d("$url, ${file.path}")
        coroutineScope.launch(Dispatchers.IO) {
            val request = Request.Builder().url(url).build()
            coroutineScope.launch(Dispatchers.Main) {
                onHttpDownloadListener().onStart(url, file)
            }
            FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object: Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.w("Http Response is fault <= $url")
                    Timber.e(e)
                    coroutineScope.launch(Dispatchers.Main) {
                        onHttpDownloadListener().onFail(url, file, e.toString())
                        onHttpDownloadListener().onFinish(url, file)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val body = response.body
                        // A non-2xx status or an absent body is reported as failure before the
                        // file is opened, so the target file is not touched in that case.
                        if (!response.isSuccessful || body == null) {
                            Timber.w("Http Response is fault <= $url")
                            Timber.e(Exception("responseCode: ${response.code}, body: ${body}"))
                            coroutineScope.launch(Dispatchers.Main) {
                                onHttpDownloadListener().onFail(url, file, "ResponseCode: ${response.code}")
                                onHttpDownloadListener().onFinish(url, file)
                            }
                        } else {
                            // contentLength() returns -1 when the server sends no length. Progress
                            // is then skipped, and only onSuccess or onFail follows.
                            val totalBytes = body.contentLength()
                            val inputStream = body.byteStream()
                            // use closes the file stream even if the copy throws. The exception
                            // then falls through to the outer catch, which reports onFail.
                            file.outputStream().use { fileOutputStream ->
                                var bytesCopied = 0L
                                val buffer = ByteArray(BUFFER_LENGTH_BYTES)
                                // read returns -1 at end of stream, which ends the loop. A read of
                                // 0 bytes keeps the loop going.
                                var lastBufferSize = inputStream.read(buffer)
                                while (lastBufferSize >= 0) {
                                    fileOutputStream.write(buffer, 0, lastBufferSize)
                                    bytesCopied += lastBufferSize
                                    lastBufferSize = inputStream.read(buffer)
                                    // Computed here so the listener gets the value at this point of the copy
                                    if (totalBytes > 0) {
                                        // The product is computed in Long before dividing, and
                                        // integer division rounds down. With totalBytes 20000, 8
                                        // KiB reads give 8192 → 40, 16384 → 81 and 20000 → 100.
                                        // One Main launch is made per chunk, so a listener may get
                                        // the same percentage more than once.
                                        val progress = ((bytesCopied * 100) / totalBytes).toInt()
                                        coroutineScope.launch(Dispatchers.Main) {
                                            onHttpDownloadListener().onProgress(url, file, progress)
                                        }
                                    }
                                }
                            }
                            // Runs only after use has closed the file stream, so the file is fully
                            // written when onSuccess fires.
                            coroutineScope.launch(Dispatchers.Main) {
                                onHttpDownloadListener().onSuccess(url, file)
                                onHttpDownloadListener().onFinish(url, file)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.w("Http Response is fault <= $url")
                        Timber.e(e)
                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpDownloadListener().onFail(url, file, e.toString())
                            onHttpDownloadListener().onFinish(url, file)
                        }
                    } finally {
                        // Closing here releases the connection on every path, including the
                        // failure branch that never reads the body.
                        response.close()
                    }
                }
            })
        }
    }
}
