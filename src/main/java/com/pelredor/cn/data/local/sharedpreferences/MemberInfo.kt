/*
 * Keeps member profile values in SharedPreferences through Kotpref, and each property reads or
 * writes its own entry whenever it is accessed. Kotpref must be initialised with a context before
 * any property is touched. Kotpref keys each entry by its property name, so renaming a property
 * leaves earlier saved values unread.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object MemberInfo: KotprefModel() {
    var member_level by stringPref()
    var member_bidnum by stringPref()
    var orderinfo_specialcount by stringPref()
    var member_specialseller by stringPref()
    var member_name by stringPref()
    var member_sexual by stringPref()
    var member_birthday by stringPref()
    var member_username by stringPref()
    var member_email by stringPref()
    var member_profilegid by stringPref()
    var member_profilezipcode by stringPref()
    var member_cityname by stringPref()
    var member_provincename by stringPref()
    var member_areaname by stringPref()
    var member_profileaddress by stringPref()
    var member_countryid by stringPref()
    var member_mphone by stringPref()
    /**
     * Stored as a real boolean that reads false until it is first written.
     */
    var member_mphoneisauth by booleanPref(default = false)
    var member_accountbalance by stringPref()
    var member_messengertype by stringPref()
    var member_qq by stringPref()
    var isAuthIdCard by booleanPref(default = false)



}
