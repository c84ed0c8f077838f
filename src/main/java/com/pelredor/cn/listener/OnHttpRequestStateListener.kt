/*
 * Callback contract for a raw HTTP request, delivering the response body as bytes.
 */
package com.pelredor.cn.listener

interface OnHttpRequestStateListener {
	fun onStart()
	fun onFail(exception : Exception)
	fun onSuccess(byteArray : ByteArray)
	fun onFinish()
}
