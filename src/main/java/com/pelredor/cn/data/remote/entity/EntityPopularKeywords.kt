/*
 * Parses a popular keywords response into ListItem objects that hold each keyword's name, count
 * and result, read from the data array through ToolsUtil.getJsonValue.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class EntityPopularKeywords {
    inner class ListItem constructor(
            jsonObject: JSONObject,
            var keywordtr_name: String = ToolsUtil.getJsonValue(jsonObject, "keywordtr_name"),
            var keywordtr_count: String = ToolsUtil.getJsonValue(jsonObject, "keywordtr_count"),
            var keywordtr_result: String = ToolsUtil.getJsonValue(jsonObject, "keywordtr_result")
    )

    var itemList = ArrayList<ListItem>()

    @Throws(JSONException::class)
    constructor(response: JSONObject) {
        /**
         * Unlike the phone code list, there is no null check here, so a missing data field throws
         * JSONException to the caller. A bad entry in the loop is logged and stops parsing.
         */
        val jData = response.getJSONArray("data")
        try{
            for (i in 0 until jData.length()) {
                itemList?.add(ListItem(jData.getJSONObject(i)))
            }
        } catch (jsone: JSONException) {
            Timber.e(jsone)
        }
    }

}
