/*
 * Stores one JSON string of search conditions in SharedPreferences.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object SearchConditionJson: KotprefModel() {
    // JSON format
    var searchConditionJson by stringPref()
}
