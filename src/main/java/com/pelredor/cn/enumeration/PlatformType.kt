/*
 * Maps platform id strings, "P0001" through "P0010", to named shopping platforms.
 */
package com.pelredor.cn.enumeration

import timber.log.Timber

enum class PlatformType(
    val id: String
) {
    YAHOO_AUCTION(id = "P0001"),
    EBAY(id = "P0002"),
    YAHOO_SHOPPING(id = "P0003"),
    RAKUTEN_JP(id = "P0004"),
    AMAZON(id = "P0005"),
    SANRIO(id = "P0006"),
    SURUGA_YA(id = "P0007"),
    ZOZOTOWN(id = "P0008"),
    KAKAKU(id = "P0009"),
    MERCARI(id = "P0010");

    companion object {
        /**
         * Match is exact: "P0011" or "p0001" finds nothing, so null is returned and a warning
         * logged.
         */
        fun getPlatformType(platformId: String): PlatformType? {
            return values().find { it.id == platformId }.also {
                if (it == null) {
                    Timber.w("Convert type fail, variable: $platformId")
                }
            }
        }
    }
}
