/*
 * Keeps the member's id, name, email and username as persistent Kotpref string preferences.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object UserInfo : KotprefModel(){
    var member_id by stringPref()
    var member_name by stringPref()
    var member_email by stringPref()
    var member_username by stringPref()
}
