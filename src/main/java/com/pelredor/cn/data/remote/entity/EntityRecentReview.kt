/*
 * Builds a list of recently reviewed auction items from the "data" array of a response. Each array
 * element is wrapped in a ListItem, whose constructor defaults read every field from that element.
 * Parsing stops at the first element that throws JSONException. The error is logged through
 * Timber, and the items parsed before it stay in itemList.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityRecentReview(response: JSONObject) {
    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        // This call is outside the try block, so a missing or non-array "data" still throws out of
        // the constructor.
        val jsonArray = response.getJSONArray("data")
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Every property is filled from the JSON element by a default argument. aucCurrentPrice has
     * ".00" stripped, so "1500.00" becomes "1500", while "1500.50" is unchanged. isFavorite uses
     * getInt, which throws JSONException when the key is absent or not numeric. The init loop
     * catches that exception, so the list ends before that element. As an inner class, each item
     * also holds a reference to its EntityRecentReview.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var mId: String = ToolsUtil.getJsonValue(jsonObject, "mId"),
        var prodId: String = ToolsUtil.getJsonValue(jsonObject, "prodId"),
        var prodName: String = ToolsUtil.getJsonValue(jsonObject, "prodName"),
        var prodImage: String = ToolsUtil.getJsonValue(jsonObject, "prodImage"),
        var categoryId: String = ToolsUtil.getJsonValue(jsonObject, "categoryId"),
        var aucEndTime: String = ToolsUtil.getJsonValue(jsonObject, "aucEndTime"),
        var aucCurrentPrice: String =
            ToolsUtil.getJsonValue(jsonObject, "aucCurrentPrice").replace(".00", ""),
        var platformId: String = ToolsUtil.getJsonValue(jsonObject, "platformId"),
        var bidCount: String = ToolsUtil.getJsonValue(jsonObject, "bidCount"),
        var platfrom_currency: String = ToolsUtil.getJsonValue(jsonObject, "platfrom_currency"),
        var platformAucPrice: String = ToolsUtil.getJsonValue(jsonObject, "platformAucPrice"),
        var Year: String = ToolsUtil.getJsonValue(jsonObject, "Year"),
        var Month: String = ToolsUtil.getJsonValue(jsonObject, "Month"),
        var Day: String = ToolsUtil.getJsonValue(jsonObject, "Day"),
        var Hour: String = ToolsUtil.getJsonValue(jsonObject, "Hour"),
        var Minute: String = ToolsUtil.getJsonValue(jsonObject, "Minute"),
        var Second: String = ToolsUtil.getJsonValue(jsonObject, "Second"),
        var endTimeLocal: String = ToolsUtil.getJsonValue(jsonObject, "EndTimeLocal"),
        var isFavorite: Boolean = jsonObject.getInt("isFavorite") > 0
    )
}
