/*
 * Callbacks for an HTTP request whose response body arrives as raw bytes.
 */
package com.pelredor.cn.network.listener

interface OnHttpRequestListener {
    fun onStart()
    fun onSuccess(byteArray: ByteArray)
    fun onFail(exception: Exception)
    /**
     * Failure overload carrying the response code and body bytes, as opposed to a thrown
     * exception.
     */
    fun onFail(responseCode: Int, byteArray: ByteArray)
    fun onFinish()
}
