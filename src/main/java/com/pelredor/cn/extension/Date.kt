/*
 * Formats dates as local-time text and measures elapsed milliseconds since a date.
 */
package com.pelredor.cn.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

fun Date.normalFormat(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)

fun Date.iso8601Format(): String {
    try {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(this)
    } catch (e: Exception) {
        Timber.e(e)
    }

    return ""
}

/**
 * Elapsed milliseconds from this date until now; the result is negative if the date lies in the
 * future.
 */
fun Date.latencyTime(): String =
    ((Date()).time - this.time).toString()
