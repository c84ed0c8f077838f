/*
 * Maps bidding state code strings to named constants, with a lookup that returns null on no match.
 */
package com.pelredor.cn.enumeration

import timber.log.Timber

enum class BidingType(
    val type: String
) {

    AUCTION_PROCESSING("2"),
    AUCTION_WON("3"),
    AUCTION_LOSE("4"),
    AUCTION_ABANDON("5"),
    ALL("10"),
    TIME_NOT_OVER("11"),
    BID_TIME_OVER("12");

    companion object {
        /**
         * A code with no constant, such as "1" or "6", returns null and logs a warning.
         */
        fun getBidingType(type: String): BidingType? {
            return values().find { it.type == type }.also {
                if (it == null) {
                    Timber.w("Convert type fail, variable: $type")
                }
            }
        }
    }
}
