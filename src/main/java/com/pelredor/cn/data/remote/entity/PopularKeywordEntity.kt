/*
 * Turns each element of the response's data array, in order, into a PopularKeywords holding that
 * element's name, count and result strings.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PopularKeywordEntity(response: JSONObject) {
    val popularKeywords = ArrayList<PopularKeywords>()

    init {
        try {
            // A JSONException ends the loop, so the list keeps only the items parsed before the
            // failing element, or none if data is missing.
            val data = response.getJSONArray("data")
            for (i in 0 until data.length()) {
                val itemObject = data.getJSONObject(i)
                popularKeywords.add(PopularKeywords(itemObject))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Fields are default arguments read from jsonObject, so passing a value explicitly overrides
     * the JSON.
     */
    inner class PopularKeywords(
            jsonObject: JSONObject,
            val name: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "keywordtr_name", ""),
            val count: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "keywordtr_count", ""),
            val result: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "keywordtr_result", "")
    ) {
    }
}
