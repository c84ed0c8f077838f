/*
 * Runs JSON POST requests and file downloads on one shared OkHttp client and reports each stage to
 * a listener on the main thread. Each call builds its request on the IO dispatcher, posts onStart,
 * then enqueues the call through FirebasePerfOkHttpClient, which hands it to OkHttp's own threads.
 * OkHttp callbacks come back on background threads, so every listener call is relaunched on
 * Dispatchers.Main through the shared scope. Every enqueued request ends with onFinish, after
 * onSuccess or onFail when either is called.
 */
package com.pelredor.cn.utiliy

import com.pelredor.cn.listener.OnHttpDownloadListener
import com.pelredor.cn.listener.OnHttpRequestStateListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object Http {
    /**
     * Applied separately to the connect, read and write timeouts.
     */
    private const val TIME_OUT_SECONDS = 30L
    /**
     * 8192 bytes, the chunk size for each read in downloadFile.
     */
    private const val BUFFER_LENGTH_BYTES = 1024 * 8

    /**
     * Parent job of every coroutine launched from this object.
     */
    private val job = Job()
    /**
     * Defaults to the main dispatcher, which nested launches override with Dispatchers.IO where
     * needed.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    private val okHttpClient =
        OkHttpClient().newBuilder().connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .build()

    /**
     * Sends requestBody as UTF-8 JSON and passes the full response bytes to onSuccess.
     */
    fun post(url: String, requestBody: String, onHttpRequestStateListener: OnHttpRequestStateListener) {
        coroutineScope.launch(Dispatchers.IO) {
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBodyObject = requestBody.toRequestBody(mediaType)
            val builder = Request.Builder()
                .post(requestBodyObject)
                .url(url)
            val request = builder.build()
            // onStart is posted as its own coroutine, so it can run after the request has been
            // enqueued.
            coroutineScope.launch(Dispatchers.Main) {
                onHttpRequestStateListener.onStart()
            }
            FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutineScope.launch(Dispatchers.Main) {
                        onHttpRequestStateListener.onFail(e)
                        onHttpRequestStateListener.onFinish()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseBody = response.body
                    // bytes() loads the whole body into memory. A read error here is reported
                    // through onFail and onFinish instead of onSuccess.
                    val bytesData = try {
                        responseBody?.bytes()
                    } catch (e: IOException) {
                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpRequestStateListener.onFail(e)
                            onHttpRequestStateListener.onFinish()
                        }
                        return
                    }
                    coroutineScope.launch(Dispatchers.Main) {
                        // With no body, onSuccess is skipped but onFinish still runs.
                        bytesData?.let {
                            onHttpRequestStateListener.onSuccess(bytesData)
                        }
                        onHttpRequestStateListener.onFinish()
                    }
                }

            })
        }
    }

    /**
     * Streams the response body into file and reports progress as a percentage while it writes.
     */
    fun downloadFile(url: String, file: File, onHttpDownloadListener: OnHttpDownloadListener) {
        coroutineScope.launch(Dispatchers.IO) {
            val builder = Request.Builder()
                .url(url)
            val request = builder.build()
            coroutineScope.launch(Dispatchers.Main) {
                onHttpDownloadListener.onStart(url, file)
            }
            FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    coroutineScope.launch(Dispatchers.Main) {
                        onHttpDownloadListener.onFail(url, file, e.toString())
                        onHttpDownloadListener.onFinish(url, file)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {

                        val responseCode = response.code
                        val body = response.body
                        // A non-2xx status or a missing body counts as a failure. The return still
                        // passes through finally, so the response gets closed.
                        if (!response.isSuccessful || body == null) {
                            Timber.e("responseCode: $responseCode, body: $body")
                            coroutineScope.launch(Dispatchers.Main) {
                                onHttpDownloadListener.onFail(url, file, "responseCode: $responseCode")
                                onHttpDownloadListener.onFinish(url, file)
                            }
                            return
                        }
                        // This is -1 when the length is unknown, and the progress check below then
                        // skips every chunk.
                        val totalBytes = body.contentLength()
                        val inputStream = body.byteStream()
                        file.outputStream().use { outputStream ->
                            var readCount: Int
                            val buffer = ByteArray(BUFFER_LENGTH_BYTES)

                            var downloadedBytes = 0
                            // read returns -1 at end of stream, which ends the loop. A 0 still
                            // writes an empty chunk.
                            while (inputStream.read(buffer).also { readCount = it } >= 0) {
                                outputStream.write(buffer, 0, readCount)
                                downloadedBytes += readCount
                                // Percentage of the total size written so far
                                if (totalBytes > 0) {
                                    // The Long multiply keeps downloadedBytes * 100 from
                                    // overflowing Int. For example, 4096 of 8192 bytes gives
                                    // 409600 / 8192 = 50.
                                    val progress = (downloadedBytes * 100L / totalBytes).toInt()
                                    // Posts one coroutine per chunk, so onProgress runs for every
                                    // chunk read while the length is known.
                                    coroutineScope.launch(Dispatchers.Main) {
                                        onHttpDownloadListener.onProgress(url, file, progress)
                                    }
                                }
                            }
                        }
                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpDownloadListener.onSuccess(url, file)
                            onHttpDownloadListener.onFinish(url, file)
                        }
                    } catch (e: Exception) {
                        // Read and write errors from the copy loop end up here. Any bytes already
                        // written stay in file.
                        Timber.e(e)
                        coroutineScope.launch(Dispatchers.Main){
                            onHttpDownloadListener.onFail(url, file, e.toString())
                            onHttpDownloadListener.onFinish(url, file)
                        }
                    } finally {
                        // Runs on every path, including the early return, so the connection is
                        // always released.
                        response.close()
                    }
                }
            })


        }
    }
}
