/*
 * Maps server status code strings to constants, falling back to UNKNOWN instead of null when a
 * code is not listed.
 */
package com.pelredor.cn.enumeration

enum class StatusCode(
    val stateCode: String
) {
    MEB0000004(stateCode = "MEB0000004"),
    MEB0100015(stateCode = "MEB0100015"),
    MEB0100016(stateCode = "MEB0100016"),
    MEB0100017(stateCode = "MEB0100017"),
    MEB0500008(stateCode = "MEB0500008"),
    SUCCESS(stateCode = "100"),
    INVALID_TOKEN(stateCode = "400"),
    UNAUTHORIZED(stateCode = "401"),
    UNKNOWN(stateCode = "");

    companion object {
        /**
         * Match is exact: "100" gives SUCCESS, while "200" gives UNKNOWN.
         */
        fun getStatusCode(findValue: String): StatusCode {
            return values().find {
                it.stateCode == findValue
            } ?: UNKNOWN
        }
    }
}
