/*
 * Reads typed values from a JSONObject. The caller's fallback is returned when the key is missing
 * or holds JSON null; otherwise the matching org.json opt method runs with that same fallback,
 * which also covers values that cannot be converted.
 */
package com.pelredor.cn.utiliy

import org.json.JSONObject

object JsonConvert {

    fun optString(json: JSONObject, key: String, fallback: String): String {
        // The isNull check stops a JSON null from coming back as the text "null".
        return if (json.isNull(key)) fallback else json.optString(key, fallback)
    }

    fun optInt(json: JSONObject, key: String, fallback: Int): Int {
        return if (json.isNull(key)) fallback else json.optInt(key, fallback)
    }

    fun optDouble(json: JSONObject, key: String, fallback: Double): Double {
        return if (json.isNull(key)) fallback else json.optDouble(key, fallback)
    }

    fun optBoolean(json: JSONObject, key: String, fallback: Boolean): Boolean {
        return if (json.isNull(key)) fallback else json.optBoolean(key, fallback)
    }
}
