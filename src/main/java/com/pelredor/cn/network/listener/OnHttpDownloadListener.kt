/*
 * Callbacks reporting one download's lifecycle; each passes the source URL and target file, so a
 * shared listener can tell concurrent downloads apart.
 */
package com.pelredor.cn.network.listener

import java.io.File

interface OnHttpDownloadListener {

    fun onStart(url: String, file: File)

    fun onProgress(url: String, file: File, progress: Int)

    fun onSuccess(url: String, file: File)

    fun onFail(url: String, file: File, message: String)

    fun onFinish(url: String, file: File)
}
