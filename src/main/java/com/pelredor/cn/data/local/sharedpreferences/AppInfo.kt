package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import com.pelredor.cn.R

object AppInfo : KotprefModel() {
    var androidId by stringPref()
    var isRooted by booleanPref(false)
    var networkOperator by stringPref()
        private set // call setter with functions
    var connectNetworkTransport by stringPref()
        private set // call setter with functions
    var publicIpAddress by stringPref()
    var lastOpenedDate by stringPref()
    var installer by stringPref()
        private set // call setter with functions
    var firstInstallDate by stringPref()
        private set // call setter with functions
    var lastInstallDate by stringPref()
        private set // call setter with functions
    /**
     * Reads as 0 until a value has been saved.
     */
    var cancelAnnounceTimeOfMilliseconds by longPref()
    var isApproveByUseInstructions by booleanPref(false)
    /**
     * The downloaded ErrorCode.json: status code to message. Empty until one is saved.
     */
    var error_code_content by stringPref()
    val mDefaultErrStr: String
        get() = context.getString(R.string.common_system_err)

    /**
     * Both values are stored in one call so the operator and the transport are always written as a
     * pair.
     */
    fun saveNetworkInfo(networkOperator: String, connectNetworkTransport: String) {
        this.networkOperator = networkOperator
        this.connectNetworkTransport = connectNetworkTransport
    }

    /**
     * Installer and both install dates only change together, through this call.
     */
    fun saveInstallInfo(installer: String, firstInstallDate: String, lastInstallDate: String) {
        this.installer = installer
        this.firstInstallDate = firstInstallDate
        this.lastInstallDate = lastInstallDate
    }
}
