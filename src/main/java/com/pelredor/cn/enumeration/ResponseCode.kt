/*
 * Maps integer response codes 0 and 1 to failure and success.
 */
package com.pelredor.cn.enumeration

enum class ResponseCode(
    val stateCode: Int
) {
    FAILURE(stateCode = 0),
    SUCCESS(stateCode = 1),
    UNKNOWN(stateCode = -1);

    companion object {
        /**
         * Never returns null: any other code, such as 2, falls back to UNKNOWN.
         */
        fun getResponseCode(findValue: Int): ResponseCode {
            return ResponseCode.values().find {
                it.stateCode == findValue
            } ?: UNKNOWN
        }
    }
}
