/*
 * Maps integer insurance states 0 to 3 to constants, with NON standing for state 0.
 */
package com.pelredor.cn.enumeration

import timber.log.Timber

enum class InsuranceType(
    val state: Int
) {
    NON(state = 0),
    THIRD_PARTY(state = 1),
    POSTAL(state = 2),
    JOINT(state = 3);

    companion object {
        /**
         * Any state outside 0 to 3, such as -1 or 4, returns null after logging a warning.
         */
        fun getInsuranceType(state: Int): InsuranceType? {
            return values().find { it.state == state }.also {
                if (it == null) {
                    Timber.w("Convert type fail, variable: $state")
                }
            }
        }
    }
}
