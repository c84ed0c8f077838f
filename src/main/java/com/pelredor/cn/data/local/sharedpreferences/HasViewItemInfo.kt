/*
 * Stores one boolean flag in SharedPreferences through Kotpref; it reads false until set.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object HasViewItemInfo : KotprefModel() {
    var has_view_item by booleanPref()
}
