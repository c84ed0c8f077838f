/*
 * Holds a member's profile, contact details and account amounts in a singleton whose every
 * property reads and writes a SharedPreferences entry through Kotpref delegates. All values are
 * strings except two Boolean flags, so callers must parse any numeric amount themselves. Kotpref
 * must be initialised with a Context before any property here is read or written.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object MemberData: KotprefModel() {
    /**
     * A stringPref with no argument yields an empty string until something is written, so an unset
     * field reads as empty rather than null.
     */
    var member_status: String by stringPref()
    var member_level: String by stringPref()
    var member_bidnum: String by stringPref()
    var orderinfo_specialcount: String by stringPref()
    var member_specialseller: String by stringPref()
    var member_name: String by stringPref()
    var member_sexual: String by stringPref()
    var member_birthday: String by stringPref()
    var member_username: String by stringPref()
    var member_email: String by stringPref()
    var member_emailisauth: String by stringPref()
    var member_passwd: String by stringPref()
    var member_passwd2: String by stringPref()
    var member_passwd3: String by stringPref()
    var member_profilegid: String by stringPref()
    var member_profilezipcode: String by stringPref()
    var member_cityname: String by stringPref()
    var member_provincename: String by stringPref()
    var member_areaname: String by stringPref()
    var member_profileaddress: String by stringPref()
    var member_countryid: String by stringPref()
    var member_mphone: String by stringPref()
    /**
     * Reads false until a value is stored.
     */
    var member_mphoneisauth: Boolean by booleanPref(false)
    var member_mphonecontacted: String by stringPref()
    var member_accountdebt: String by stringPref() ////余额类
    /**
     * These amounts are kept as text, so an unset one comes back as an empty string, not zero.
     */
    var member_accountbalance: String by stringPref()
    var member_accountrefund: String by stringPref()
    var member_accountrefund_checkout: String by stringPref()
    var member_accountcharge: String by stringPref()
    var member_accountreimburse: String by stringPref()
    var member_depositbalance: String by stringPref()
    var member_rewardbalance: String by stringPref()
    var member_maxbidprice: String by stringPref()
    var member_messengertype: String by stringPref()
    var member_qq: String by stringPref()
    /**
     * Like member_mphoneisauth, this reads false when it has never been written.
     */
    var member_shipmentstatus: Boolean by booleanPref(false)
}
