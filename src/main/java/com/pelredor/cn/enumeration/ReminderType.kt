/*
 * Holds one reminder kind, with its camel-case string state value.
 */
package com.pelredor.cn.enumeration

enum class ReminderType(
    val state: String
) {
    MUTE_WARNING_BY_SELLER(
        state = "muteWarningBySeller"
    );
}
