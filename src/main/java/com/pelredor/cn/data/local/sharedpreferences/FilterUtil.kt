/*
 * Keeps filter choices in SharedPreferences through Kotpref, so they survive app restarts until
 * clearData resets them.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object FilterUtil : KotprefModel() {
    var price_type by stringPref()
    var seller_type by stringPref()
    var item_status by stringPref()

    /**
     * These three are stored as ints rather than booleans, and clearData writes 0 to each.
     */
    var buynow by intPref()
    var offer by intPref()
    var new by intPref()

    /**
     * Price bounds are kept as text, not numbers, so callers must parse them.
     */
    var price_min by stringPref()
    var price_max by stringPref()

    var selected_category_id by stringPref()
    var selected_category_name by stringPref()

    fun clearData(){
        price_type = ""
        seller_type = ""
        item_status = ""

        buynow = 0
        offer = 0
        new = 0

        price_min= ""
        price_max= ""

        selected_category_id= ""
        selected_category_name= ""


    }
}
