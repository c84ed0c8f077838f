/*
 * Turns a dotted version into an integer, two decimal digits per part, so "2.3.29" gives 20329.
 */
package com.pelredor.cn.extension

import kotlin.math.pow
import timber.log.Timber

fun String.versionNameToInt(): Int {
    var version = 0

    try {
        this.split(".").reversed().forEachIndexed { i, it ->
            version += it.toInt() * ( (100.0).pow(i) ).toInt()
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    return version
}
