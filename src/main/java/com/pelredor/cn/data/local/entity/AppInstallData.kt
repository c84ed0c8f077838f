/*
 * Holds the installer plus the first-install and last-update times, each in milliseconds and as
 * ISO 8601 text.
 */
package com.pelredor.cn.data.local.entity

data class AppInstallData(
    val installer:String,
    val firstInstallTimeMillis:Long,
    val firstInstallOnIso8601:String,
    val lastUpdateTimeMillis:Long,
    val lastUpdateOnIso8601:String
)
