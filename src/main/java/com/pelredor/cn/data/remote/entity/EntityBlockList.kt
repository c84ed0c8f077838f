/*
 * Collects block-list ids: takes element 1 of the "data" array as the item array and wraps each
 * object in a ListItem.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityBlockList(response: JSONObject) {

    var itemList = ArrayList<ListItem>()

    init {
        if (!response.isNull("data")) {
            val arrayData = response.getJSONArray("data");
            val arrayItem = arrayData.getJSONArray(1)
            try{
                for(idx in 0 until  arrayItem.length()){
                    val js = arrayItem.getJSONObject(idx)
                    itemList.add(ListItem(js))
                }
            }catch (e:JSONException){
                Timber.e(e)
            }
        }
    }

    inner class ListItem(jsonObject: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObject, "id"))
}
