/*
 * Holds the push channel id as a Kotpref-backed string preference.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object ChannelIdInfo : KotprefModel(){
    var channelId by stringPref()
}
