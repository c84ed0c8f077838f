/*
 * Holds the string keys for log and crash-report custom fields. The user, device, install, network
 * and stack-tag keys match the literals that AliyunCrashReportTree sets. They are compile-time
 * constants, so they also work in annotations and when branches.
 */
package com.pelredor.cn.log

object CommonLogKey {
    const val KEY_BY_USER_ID = "user_id"
    const val KEY_BY_USER_NAME = "user_name"
    const val KEY_BY_USER_MAIL: String = "user_mail"
    const val KEY_BY_USER_GENDER = "user_gender"
    const val KEY_BY_STACK_ELEMENT_TAG = "stack_element_tag"
    const val KEY_BY_ANDROID_ID: String = "android_id"
    const val KEY_BY_DEVICE_BRAND = "device_brand"
    const val KEY_BY_DEVICE_MODEL = "device_model"
    const val KEY_BY_IS_ROOTED = "is_rooted"
    const val KEY_BY_INSTALLER = "installer"
    const val KEY_BY_FIRST_INSTALL_DATE = "first_install_date"
    const val KEY_BY_LAST_INSTALL_DATE = "last_install_date"
    const val KEY_BY_LAST_OPENED_DATE = "last_opened_date"
    const val KEY_BY_ACCESS_TOKEN = "access_token"
    const val KEY_BY_REFRESH_TOKEN = "refresh_token"
    const val KEY_BY_IP = "ip"
    const val KEY_BY_NETWORK_OPERATOR = "network_operator"
    const val KEY_BY_CONNECT_NETWORK_TRANSPORT = "connect_network_transport"
}
