/*
 * Parses a response whose "data" array holds its category rows at index 1 into a serializable list
 * of ListItem. Each item copies ten string fields through getJsonValue and adds a selection flag
 * that starts false.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil.Companion.getJsonValue
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetCategoryList(response: JSONObject): Serializable {
    /**
     * Each item is an inner class, so it keeps a reference to its enclosing EntityGetCategoryList,
     * which is also Serializable, and the two serialize together.
     */
    inner class ListItem(jsonObject: JSONObject, var seq:String = getJsonValue(jsonObject,"seq"),
                   var mcid:String = getJsonValue(jsonObject,"mcid"),
                   var id:String = getJsonValue(jsonObject,"id"),
                   var memberid:String = getJsonValue(jsonObject,"memberid"),
                   var platform:String = getJsonValue(jsonObject,"platform"),
                   var platform_id:String = getJsonValue(jsonObject,"platform_id"),
                   var memo:String = getJsonValue(jsonObject,"memo"),
                   var updatetime:String = getJsonValue(jsonObject,"updatetime"),
                   var depth:String = getJsonValue(jsonObject,"depth"),
                   var name:String = getJsonValue(jsonObject,"name"),
                   var isSelected:Boolean = false
                   ) :Serializable {

    }
    var itemList:ArrayList<ListItem> = ArrayList()
    init {
        // There is no isNull check and the call runs outside the try, so a missing or non-array
        // "data" throws from the constructor.
        val dataArray = response.getJSONArray("data")
        try {
            // The items are read from the second element of "data"
            if(dataArray.length()>1){
                // Element 0 is ignored. For data = [x, [{..},{..}]], itemList gets two items, and
                // a length of 0 or 1 leaves the list empty.
                val dataArrayRow = dataArray.getJSONArray(1)
                for(cou in 0 until dataArrayRow.length()){
                    val jsonObject = dataArrayRow.getJSONObject(cou)
                    itemList.add(ListItem(jsonObject,
                            ))
                }
            }
        } catch (je: JSONException) {
            // Rows parsed before the failure are kept.
            Timber.e(je)
        }
    }

}
