/*
 * Keeps floating-view and home-page settings as Kotpref preferences with private setters, so
 * callers change them only through these functions. Both position axes start at -1f until a pair
 * is saved.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object AppSetting : KotprefModel() {
    var enableUseFloatingViewByService by booleanPref(true)
        private set // call setter with functions
    var lastPositionXOfFloatingViewByService by floatPref(DEFAULT_LAST_POSITION)
        private set // call setter with functions
    var lastPositionYOfFloatingViewByService by floatPref(DEFAULT_LAST_POSITION)
        private set // call setter with functions
    var enableRecommendedProductsOnHomePage by booleanPref(true)
        private set // call setter with functions

    fun enableUseFloatingViewByService(enable: Boolean) {
        this.enableUseFloatingViewByService = enable
    }

    fun setLastPositionOfFloatingViewByService(x: Float, y: Float) {
        this.lastPositionXOfFloatingViewByService = x
        this.lastPositionYOfFloatingViewByService = y
    }

    /**
     * True only when both saved coordinates are non-negative. With the -1f defaults it is false.
     * After saving (10f, 0f) it is true, but (10f, -1f) stays false.
     */
    fun isDefaultPositionOfFloatingViewByService(): Boolean = lastPositionXOfFloatingViewByService >= 0f && lastPositionYOfFloatingViewByService >= 0f

    fun enableRecommendedProductsOnHomePage(enable: Boolean) {
        this.enableRecommendedProductsOnHomePage = enable
    }

    private const val DEFAULT_LAST_POSITION = -1f

}
