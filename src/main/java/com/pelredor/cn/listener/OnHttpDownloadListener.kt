/*
 * Callback contract for file downloads, reporting start, percentage progress, success, failure and
 * finish for each URL and target file.
 */
package com.pelredor.cn.listener

import java.io.File

interface OnHttpDownloadListener {

	fun onStart(url : String, file : File)
	fun onProgress(url : String, file : File,  progress : Int)
	fun onSuccess(url : String, file : File)
	fun onFail(url : String, file : File,  message : String?)
	fun onFinish(url : String, file : File)

}
