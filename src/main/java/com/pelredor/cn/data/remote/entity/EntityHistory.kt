/*
 * Parses a history response whose data key is itself the row array. Each object becomes a ListItem
 * that stores the product fields as title, image, platformId and itemId.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityHistory(response: JSONObject) {

    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        // This read is outside the try, so a missing data array throws from the constructor, while
        // a bad row only stops the loop.
        val rowsData = response.getJSONArray("data")
        try {
            for (i in 0 until rowsData.length()) {
                val rowData = rowsData.getJSONObject(i)
                itemList.add(ListItem(rowData))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var title: String = ToolsUtil.getJsonValue(jsonObject, "product_name"),
        var image: String = ToolsUtil.getJsonValue(jsonObject, "product_img"),
        var platformId: String = ToolsUtil.getJsonValue(jsonObject, "platform_id"),
        var itemId: String = ToolsUtil.getJsonValue(jsonObject, "product_id")
    )
}
