/*
 * Maps "normal" and "shopping" purchase strings to constants; lookup of any other string logs a
 * warning and returns null.
 */
package com.pelredor.cn.enumeration

import timber.log.Timber

enum class PurchaseType(
    val state: String
) {
    NORMAL(state = "normal"),
    SHOPPING(state = "shopping");

    companion object {
        fun getPurchaseType(state: String): PurchaseType? {
            return values().find { it.state == state }.also {
                if (it == null) {
                    Timber.w("Convert type fail, variable: $state")
                }
            }
        }
    }
}
