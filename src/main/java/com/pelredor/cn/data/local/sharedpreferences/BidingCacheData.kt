/*
 * Stores an item id and a buy-now flag as preferences, defaulting to empty and false.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object BidingCacheData : KotprefModel() {
    var itemId by stringPref(default = "")
    var isBuyNow by booleanPref(default = false)

}
