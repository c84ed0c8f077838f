/*
 * Parses a seller response into ListItem entries taken from the second table of its data array.
 * Each field is read with an empty-string default, and displayName is stored as name.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetSellerList(response: JSONObject) {

    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        // Both this read and getJSONArray(1) are outside the try, so a wrong table layout throws
        // from the constructor; only errors while parsing rows are caught.
        val tblsData = response.getJSONArray("data")
        if (tblsData.length() > 1) {
            val rowsData = tblsData.getJSONArray(1)
            try {
                for (i in 0 until rowsData.length()) {
                    val rowData = rowsData.getJSONObject(i)
                    itemList.add(ListItem(rowData))
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var id: String = JsonConvert.optString(jsonObject, "id", ""),
        val name: String = JsonConvert.optString(jsonObject, "displayName", ""),
        var platform: String = JsonConvert.optString(jsonObject, "platform", ""),
        var platform_id: String = JsonConvert.optString(jsonObject, "platform_id", ""),
        var memo: String = JsonConvert.optString(jsonObject, "memo", ""),
        var isSelected: Boolean = false
    )
}
