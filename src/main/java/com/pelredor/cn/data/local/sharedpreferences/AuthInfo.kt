/*
 * Keeps the signed-in id and token pair in Kotpref preferences, written only through save, which
 * stores the three values together or not at all. isLogin and logout both clear the stored values,
 * but only logout also clears MemberInfo and CacheData.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import timber.log.Timber

object AuthInfo : KotprefModel() {
    var id by stringPref()
        private set // call setter with functions
    var accessToken by stringPref()
        private set // call setter with functions
    var refreshToken by stringPref()
        private set // call setter with functions

    fun save(id: String, accessToken: String, refreshToken: String) {
        if (id.isNotEmpty() && accessToken.isNotEmpty() && refreshToken.isNotEmpty()) {
            // The three writes share one bulk edit. On an exception the edit is cancelled and
            // rethrown; otherwise it is committed synchronously before save returns.
            beginBulkEdit()
            try {
                this.id = id
                this.accessToken = accessToken
                this.refreshToken = refreshToken
            } catch (e: Exception) {
                cancelBulkEdit()
                throw e
            }
            blockingCommitBulkEdit()
        } else {
            Timber.Forest.w("Value are empty. id: $id, accessToken is empty: ${accessToken.isEmpty()}, refreshToken is empty: ${refreshToken.isEmpty()}")
            logout()
        }
    }

    /**
     * apply returns the Boolean itself, so a false result also wipes this object's values.
     */
    fun isLogin(isLog: Boolean = true): Boolean =
        (id.isNotEmpty() && accessToken.isNotEmpty() && refreshToken.isNotEmpty()).apply {
            if (!this) {
                Timber.Forest.w("Is not login. id: $id, accessToken is empty: ${accessToken.isEmpty()}, refreshToken is empty: ${refreshToken.isEmpty()}")
                clear()
            }
        }

    fun logout() {
        clear()
        MemberInfo.clear()
        CacheData.clear()
    }

}
