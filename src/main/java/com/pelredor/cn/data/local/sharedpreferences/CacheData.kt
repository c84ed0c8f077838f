/*
 * Persists a single string value, extraByShipOrder, in SharedPreferences through Kotpref.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object CacheData : KotprefModel() {
    var extraByShipOrder by stringPref()

}
