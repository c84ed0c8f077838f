/*
 * Packs a platform and seller identifier into a JSON object, tagged with a fixed reminder type
 * that callers can read but not change.
 */
package com.pelredor.cn.data.remote.entity.input

import com.pelredor.cn.enumeration.ReminderType
import org.json.JSONObject

class ReminderEntity(platformId: String, sellerId: String) {
    var reminderType = ReminderType.MUTE_WARNING_BY_SELLER
        private set

    /**
     * Filled only in init; callers receive this same instance, so their puts change it.
     */
    val jsonObjectByValue = JSONObject()

    init {
        reminderType = ReminderType.MUTE_WARNING_BY_SELLER
        jsonObjectByValue.put("platformId", platformId)
        jsonObjectByValue.put("sellerId", sellerId)
    }
}
