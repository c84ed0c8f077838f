/*
 * Maps the install strings "link" and "file" to enum constants; the lookup returns null and logs a
 * warning for any other string.
 */
package com.pelredor.cn.enumeration

import timber.log.Timber

enum class AppInstallType(
    val upgradeStatus: String
) {
    LINK("link"),
    FILE("file");

    companion object {
        fun geAppInstallType(status: String): AppInstallType? {
            return values().find { it.upgradeStatus == status }.also {
                if (it == null) {
                    Timber.w("Convert type fail, variable: $status")
                }
            }
        }
    }
}
