/*
 * Decides whether the app must update by comparing a built-in version with versions from shared
 * app config, and makes random ids. Versions are compared as integers from versionNameToInt. A new
 * version past its flexible grace period becomes a forced update, and an empty installations list
 * suppresses any update.
 */
package com.pelredor.cn.extension

import com.pelredor.cn.data.local.entity.AppUpdateData
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun getAppUpdateData(): AppUpdateData {
    val localVersion = "2.3.29".versionNameToInt()
    val version = AppConfigInfo.app_info.version.versionNameToInt()
    val versionForForceUpgrade = AppConfigInfo.app_info.last_force_upgrade_version.versionNameToInt()
    // For example, the built-in 2.3.29 is 20329 and a config version 2.4.0 is 20400, so a new
    // version exists.
    val hasNewAppVersion = (localVersion < versionForForceUpgrade) || (localVersion < version)
    val newAppVersionNameForUpgrade =
        if (localVersion < versionForForceUpgrade) "${AppConfigInfo.app_info.last_force_upgrade_version}"
        else "${AppConfigInfo.app_info.version}"

    // check is force upgrade
    var isForceUpdate = localVersion < versionForForceUpgrade
    Timber.d("localVersion: $localVersion, version: $version, versionForForceUpgrade: $versionForForceUpgrade, hasNewAppVersion: $hasNewAppVersion, isForceUpdate: $isForceUpdate")

    // check days to update app if needed
    try {
        val daysForFlexibleUpdate = AppConfigInfo.app_info.days_for_flexible_update
        // A missing or malformed date throws here, which leaves the forced flag as computed above.
        val updateDate : Date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
            .parse(AppConfigInfo.app_info.update_date)
        val diff = Calendar.getInstance().time.time - updateDate.time
        // Counts whole days since the update date, truncated, so 36 hours gives 1.
        val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        // With 7 grace days, the forced state starts on day 7 itself.
        val isOverToFlexibleUpdateDays = diffDays - daysForFlexibleUpdate >= 0
        Timber.d("daysForFlexibleUpdate: $daysForFlexibleUpdate, diffDays: $diffDays, isOverToFlexibleUpdateDays: $isOverToFlexibleUpdateDays")

        if (hasNewAppVersion && !isForceUpdate && isOverToFlexibleUpdateDays) {
            Timber.w("Over to flexible update days, app must force upgrade!")
            isForceUpdate = true
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    // Turns literal backslash-n sequences from config into real line breaks.
    val updateDesc = AppConfigInfo.app_info.update_desc.replace("\\n", "\n")
    // Without installations, both update flags are set to false.
    val data = if (AppConfigInfo.app_info.installations.isNotEmpty()) {
        AppUpdateData(
            AppConfigInfo.app_info,
            hasNewAppVersion,
            isForceUpdate,
            newAppVersionNameForUpgrade,
            updateDesc
        )
    } else {
        Timber.w("AppConfigInfo.app_info: ${AppConfigInfo.app_info}")
        Timber.e(java.lang.Exception("APP installations is null"))
        AppUpdateData(
            AppConfigInfo.app_info,
            false,
            false,
            newAppVersionNameForUpgrade,
            updateDesc
        )
    }

    Timber.d("$data")
    return data
}

/**
 * Gives 32 lowercase hex characters: a random UUID with its hyphens removed.
 */
fun getUuid(): String = UUID.randomUUID().toString().replace("-", "")
