/*
 * Parses a response's "data" array into a serializable list of country entries. Each entry reads
 * id, level, phone_code, code, area_id and name through getJsonValue.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil.Companion.getJsonValue
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetCountryList(response:JSONObject) : Serializable{
    /**
     * As an inner class, each entry references its EntityGetCountryList, which is also
     * Serializable.
     */
    inner class ListItem(jsonObject: JSONObject, var id:String = getJsonValue(jsonObject,"id"),
                   var level:String = getJsonValue(jsonObject,"level"),
                   var phone_code:String = getJsonValue(jsonObject,"phone_code"),
                   var code:String = getJsonValue(jsonObject,"code"),
                   var area_id:String = getJsonValue(jsonObject,"area_id"),
                   var name:String = getJsonValue(jsonObject,"name") ) :Serializable {

    }
    var itemList:ArrayList<ListItem> = ArrayList()
    init {
        // A missing or null "data" leaves itemList empty. A non-array value throws, because
        // getJSONArray runs before the try.
        if(!response.isNull("data")){
            val jsonArray = response.getJSONArray("data")
            try {
                for (cou in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(cou)
                    itemList.add(ListItem(jsonObject,
                            ))
                }
            } catch (je: JSONException) {
                // Entries before the failing element are kept, and later ones are dropped.
                Timber.e(je)
            }
        }
    }
}
