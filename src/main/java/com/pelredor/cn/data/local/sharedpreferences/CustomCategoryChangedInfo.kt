/*
 * Stores one boolean flag in SharedPreferences through Kotpref; it reads false until set.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object CustomCategoryChangedInfo : KotprefModel() {

    var custom_category_changed by booleanPref()

}
