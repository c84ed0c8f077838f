/*
 * Pairs each refund type code with a string resource id, so a code received as text can be turned
 * into a label to show.
 */
package com.pelredor.cn.enumeration

import com.pelredor.cn.R
import timber.log.Timber

enum class ApplyRefundType(
    val type: String,
    val stringResource: Int
) {
    TYPE_1(type = "1", stringResource = R.string.apply_refund_type_1),
    TYPE_2(type = "2", stringResource = R.string.apply_refund_type_2),
    TYPE_3(type = "3", stringResource = R.string.apply_refund_type_3),
    TYPE_4(type = "4", stringResource = R.string.apply_refund_type_4),
    TYPE_5(type = "5", stringResource = R.string.apply_refund_type_5),
    TYPE_6(type = "6", stringResource = R.string.apply_refund_type_6),
    OTHER(type = "other", stringResource = R.string.apply_refund_type_other);

    companion object {
        /**
         * Match is exact and case-sensitive: "3" gives TYPE_3 and "other" gives OTHER, while "7"
         * gives null after a warning is logged.
         */
        fun getApplyRefundType(type: String): ApplyRefundType? {
            return values().find { it.type == type }.also {
                if (it == null) {
                    Timber.w("Convert type fail, variable: $type")
                }
            }
        }
    }
}
