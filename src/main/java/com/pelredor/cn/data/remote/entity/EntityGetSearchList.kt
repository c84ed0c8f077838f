/*
 * Parses a search response into ListItem rows, each built from one JSON object in the second table
 * of the response's data array. The constructor fills itemList once, and isSelected is the only
 * field not read from JSON; it starts false.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetSearchList(response: JSONObject) : Serializable {
    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        // This read is outside the try, so a missing or non-array data key makes the constructor
        // throw instead of leaving the list empty.
        val tblsData = response.getJSONArray("data")
        try {
            // Only data[1] holds rows, and with zero or one table the list stays empty.
            if (tblsData.length() > 1){
                val rowsData = tblsData.getJSONArray(1)
                for (i in 0 until rowsData.length()) {
                    val rowData = rowsData.getJSONObject(i)
                    itemList.add(ListItem(rowData))
                }
            }

        } catch (e: JSONException) {
            // A bad row stops the loop but keeps the rows already added.
            Timber.e(e)
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var seq: String = ToolsUtil.getJsonValue(jsonObject, "seq"),
        var mcid: String = ToolsUtil.getJsonValue(jsonObject, "mcid"),
        var id: String = ToolsUtil.getJsonValue(jsonObject, "id"),
        var memberid: String = ToolsUtil.getJsonValue(jsonObject, "memberid"),
        var platform: String = ToolsUtil.getJsonValue(jsonObject, "platform"),
        var platform_id: String = ToolsUtil.getJsonValue(jsonObject, "platform_id"),
        var memo: String = ToolsUtil.getJsonValue(jsonObject, "memo"),
        var updatetime: String = ToolsUtil.getJsonValue(jsonObject, "updatetime"),
        var depth: String = ToolsUtil.getJsonValue(jsonObject, "depth"),
        var q: String = ToolsUtil.getJsonValue(jsonObject, "q"),
        var isSelected: Boolean = false
    ) : Serializable
}
