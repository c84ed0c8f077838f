/*
 * Wraps Android system services to report the carrier name, the active network's transport and
 * this app's install details. Any failure is logged, and the function falls back to empty text or
 * null instead of throwing. The service lookups return null on error, and the string helpers build
 * on them. Install details use the API level to pick which package-manager call to make.
 */
package com.pelredor.cn.extension

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.pelredor.cn.data.local.entity.AppInstallData
import java.util.Date
import timber.log.Timber

/**
 * A missing service makes the cast throw, so the error is logged and null is returned.
 */
fun Context.getTelephonyManager(): TelephonyManager? {
    try {
        return getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    } catch (e: Exception) {
        Timber.e(e)
    }

    return null
}

fun Context.getNetworkOperatorName(): String {
    try {
        return getTelephonyManager()?.networkOperatorName ?: ""
    } catch (e: Exception) {
        Timber.e(e)
    }

    return ""
}

fun Context.getConnectivityManager(): ConnectivityManager? {
    try {
        return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    } catch (e: Exception) {
        Timber.e(e)
    }

    return null
}

/**
 * Checks cellular, then Wi-Fi, then VPN, so a network with several transports reports the first
 * match. A network with none of them, no active network, or an error gives empty text.
 */
fun Context.getConnectNetworkTransportState(): String {
    try {
        val connectivityManager = getConnectivityManager()
        val network = connectivityManager?.activeNetwork
        if (network != null) {
            val connection = getConnectivityManager()?.getNetworkCapabilities(network) ?: return ""
            if (connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "CELLULAR"
            }
            if (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "WIFI"
            }
            if (connection.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return "VPN"
            }
        } else {
            return ""
        }
    } catch (e: Exception) {
        Timber.e(e)
    }

    return ""
}

/**
 * Returns null only if reading the package info throws; if only the installer lookup fails, the
 * installer is reported as "Unknown".
 */
fun Context.getAppInstallData(): AppInstallData? {
    var data: AppInstallData? = null

    try {
        val packageManager = packageManager
        // API 33 and above take the flags object; older levels take the int form.
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }

        val appFirstInstallTime = packageInfo.firstInstallTime
        val appFirstInstallDate = Date(appFirstInstallTime).iso8601Format()
        val lastInstallTime = packageInfo.lastUpdateTime
        val lastInstallDate = Date(lastInstallTime).iso8601Format()

        var installingPackageName: String? = null

        try {
            // API 30 and above read the installer from install-source info; older levels use the
            // plain installer-name query.
            installingPackageName = if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            Timber.e(e, "Could not get installer package name.")
        }

        val installer = installingPackageName ?: "Unknown"
        data = AppInstallData(
            installer,
            appFirstInstallTime,
            appFirstInstallDate,
            lastInstallTime,
            lastInstallDate
        )
    } catch (e: Exception) {
        Timber.e(e)
    }

    return data
}
