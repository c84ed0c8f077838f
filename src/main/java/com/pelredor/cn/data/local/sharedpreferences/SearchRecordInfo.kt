/*
 * Persists one string, search_record, through Kotpref's SharedPreferences-backed delegate.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object SearchRecordInfo : KotprefModel() {
    var search_record by stringPref()
}
