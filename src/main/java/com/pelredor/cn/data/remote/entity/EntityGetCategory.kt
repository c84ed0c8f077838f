/*
 * Parses a response's "data" array into a list of category items. Each item reads id, parent_id,
 * orders, name and level from one array element through getJsonValue.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil.Companion.getJsonValue
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetCategory(response: JSONObject) {
    inner class ListItem(jsonObject: JSONObject, var id:String = getJsonValue(jsonObject,"id"),
                   var parent_id:String = getJsonValue(jsonObject,"parent_id"),
                   var orders:String = getJsonValue(jsonObject,"orders"),
                   var name:String = getJsonValue(jsonObject,"name"),
                   var level:String = getJsonValue(jsonObject,"level")){
        /**
         * Starts at 0, and nothing in this parsing sets it.
         */
        var position = 0
    }
    var itemList:ArrayList<ListItem> = ArrayList()
    init {
        // isNull is true for a missing key or a JSON null, and either case leaves itemList empty.
        if(!response.isNull("data")){
            // This call runs before the try, so a "data" value that is not an array throws out of
            // the constructor.
            val jsonArray = response.getJSONArray("data")
            try {
                for (cou in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(cou)
                    itemList.add(ListItem(jsonObject,
                            ))
                }
            } catch (je: JSONException) {
                // Items added before the failing element stay in itemList, and the later elements
                // are skipped.
                Timber.e(je)
            }
        }
    }

}
