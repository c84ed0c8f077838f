/*
 * Stores a keyword record as one Kotpref string, with a reset.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object SearchKeywordRecord : KotprefModel() {

    private const val DEFAULT_STRING: String = "[]"

    var data by stringPref(DEFAULT_STRING)

    /**
     * Writes the default back so that reads match a fresh install.
     */
    fun clearData() {
        data = DEFAULT_STRING
    }
}
