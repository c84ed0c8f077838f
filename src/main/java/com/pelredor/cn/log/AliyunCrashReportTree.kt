/*
 * A Timber tree that forwards every non-verbose log line to Aliyun EMAS crash analysis, tagged
 * with device, app and member details. log drops VERBOSE and passes the rest to report. report
 * does nothing until AppInfo.isApproveByUseInstructions is true. After that it sets the user id
 * and custom keys on the shared ApmCrashAnalysis instance, logs the message and records the
 * throwable when one is given. Because it extends the local DebugTree, a tag that Timber generates
 * carries the class, method and line.
 */
package com.pelredor.cn.log

import android.os.Build
import android.util.Log

import com.aliyun.emas.apm.crash.ApmCrashAnalysis
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo

class AliyunCrashReportTree : DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE is the only level skipped; DEBUG and above all reach report.
        if (priority == Log.VERBOSE) {
            return
        }

        report(priority, tag, message, t)
    }

    private fun report(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // The flag is checked on every call, so reporting starts as soon as it turns true, with no
        // need to replant the tree.
        if (!AppInfo.isApproveByUseInstructions) {
            return
        }

        try {
            // Example: priority 6 (Log.ERROR), tag Foo|bar|12 and message x give "6, Foo|bar|12,
            // x".
            val logMessage = "$priority, $tag, $message"
            // A null tag becomes the text "null" here.
            val stackElementTag = tag.toString()

            // The keys are set again on every report, so each one carries the current values from
            // AppInfo, AuthInfo and MemberInfo.
            val apmCrashAnalysis = ApmCrashAnalysis.getInstance().apply {
                setUserId(AuthInfo.id)
                setCustomKey("device_brand", Build.BRAND)
                setCustomKey("device_model", Build.MODEL)
                setCustomKey("android_id", AppInfo.androidId)
                setCustomKey("is_rooted", AppInfo.isRooted.toString())
                setCustomKey("network_operator", AppInfo.networkOperator)
                setCustomKey("connect_network_transport", AppInfo.connectNetworkTransport)
                setCustomKey("ip", AppInfo.publicIpAddress)
                setCustomKey("last_opened_date", AppInfo.lastOpenedDate)
                setCustomKey("installer", AppInfo.installer)
                setCustomKey("first_install_date", AppInfo.firstInstallDate)
                setCustomKey("last_install_date", AppInfo.lastInstallDate)
                setCustomKey("user_id", AuthInfo.id)
                setCustomKey("user_name", MemberInfo.member_name)
                setCustomKey("user_mail", MemberInfo.member_email)
                setCustomKey("user_gender", MemberInfo.member_sexual)
                setCustomKey("stack_element_tag", stackElementTag)
                log(logMessage)
            }

            throwable?.apply { apmCrashAnalysis.recordException(this) }
        } catch (e: Exception) {
            // Android Log is used instead of Timber, so a failure here does not loop back into
            // this tree.
            Log.e("AliyunCrashReportTree", "report: ", e)
        }
    }
}
