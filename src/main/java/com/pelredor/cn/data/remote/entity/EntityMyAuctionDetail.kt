/*
 * Turns a JSON response into Kotlin objects. The outer class walks data.list and builds one
 * ListItem per element, and each ListItem copies its string fields out of that element when it is
 * constructed. Nothing is read lazily, so every value is fixed at parse time, and later changes to
 * the JSON do not reach these objects.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The member's auction orders (getMyAuctionDetail): one ListItem per entry of data.list. Parse
 * errors are logged, and the entries read before the error are kept.
 */
class EntityMyAuctionDetail(response: JSONObject) {

    /**
     * Starts empty, so a response without data or data.list leaves an empty list rather than null.
     */
    var list: ArrayList<ListItem> = ArrayList()

    init {
        try {
            val listData = response.getJSONObject("data").getJSONArray("list")
            // getJSONObject(i) throws if an element is not an object, and the catch below then
            // stops the loop at that index.
            for (i in 0 until listData.length()) {
                list.add(ListItem(listData.getJSONObject(i)))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    class ListItem(jsonObject: JSONObject) {
        var aucorder_id: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_id")
        var aucorder_itemid: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_itemid")
        var aucorder_title: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_title")
        var aucorder_platform_id: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_platform_id")
        var aucorder_status: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_status")
        var aucshiporder_status: String = ToolsUtil.getJsonValue(jsonObject, "aucshiporder_status")
        var aucshiporder_packingid: String = ToolsUtil.getJsonValue(jsonObject, "aucshiporder_packingid")
        var aucorder_maxbid: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_maxbid")
        var aucorder_maxbidLocal: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_maxbidLocal")
        var aucorder_currentprice: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_currentprice")
        var aucorder_currentpriceLocal: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_currentpriceLocal")
        var aucorder_bidorbuy: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_bidorbuy")
        var aucorder_bidorbuyLocal: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_bidorbuyLocal")
        var aucorder_wontimeLocal: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_wontimeLocal")
        /**
         * optJSONObject returns null when imgs is absent or is not an object, so the field falls
         * back to an empty string.
         */
        var image1: String = jsonObject.optJSONObject("imgs")?.let { ToolsUtil.getJsonValue(it, "Image1") } ?: ""
        var endTimeLocal: String = ToolsUtil.getJsonValue(jsonObject, "EndTimeLocal")
        var endTimeLocalYmd: String = ToolsUtil.getJsonValue(jsonObject, "EndTimeLocalYmd")
        var appstatusText: String = ToolsUtil.getJsonValue(jsonObject, "appstatus_text")
        var wonprice: String = ToolsUtil.getJsonValue(jsonObject, "aucshiporder_wonprice")
        var wonpriceLocal: String = ToolsUtil.getJsonValue(jsonObject, "aucshiporder_wonpriceLocal")
        /**
         * Copied once when the item is built, so assigning aucorder_id later leaves orderID
         * unchanged.
         */
        val orderID: String = aucorder_id
    }
}
