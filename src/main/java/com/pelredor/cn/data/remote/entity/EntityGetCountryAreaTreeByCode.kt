/*
 * Builds a tree of areas from a response whose "data" object holds a "childList" array. Each
 * ChildList reads six string fields through getJsonValue. Its init block then recursively builds
 * its own childList from the nested array of the same name, so the whole depth of the JSON is
 * parsed during construction. itemList holds only the top-level nodes.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil.Companion.getJsonValue
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetCountryAreaTreeByCode(response: JSONObject) {
    inner class ChildList(jsonObject: JSONObject,var id:String = getJsonValue(jsonObject,"id"),
                              var level:String = getJsonValue(jsonObject,"level"),
                              var phone_code:String = getJsonValue(jsonObject,"phone_code"),
                              var code:String = getJsonValue(jsonObject,"code"),
                              var area_id:String = getJsonValue(jsonObject,"area_id"),
                              var name:String = getJsonValue(jsonObject,"name")){

        /**
         * This is declared before the init block, so the list already exists when the recursion
         * adds to it.
         */
        var childList = ArrayList<ChildList>()

        init {
            // A missing or null "childList" makes the node a leaf with an empty list.
            if(!jsonObject.isNull("childList")){
                val childListArray = jsonObject.getJSONArray("childList")
                try {
                    for(cou in 0 until childListArray.length()){
                        val jsonObject = childListArray.getJSONObject(cou)
                        childList.add(ChildList(jsonObject))
                    }
                } catch (je: JSONException) {
                    // A failure among one node's children is caught here. That node keeps the
                    // children parsed so far, and its parent still adds it.
                    Timber.e(je)
                }
            }
        }
    }

    var itemList:ArrayList<ChildList> = ArrayList()
    init {
        if(!response.isNull("data")){
            // This runs outside the try, so a "data" that is not an object, or that lacks a
            // "childList" array, throws from the constructor.
            val jsonArray = response.getJSONObject("data").getJSONArray("childList")
            try {
                for (cou in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(cou)
                    itemList.add(ChildList(jsonObject))
                }
            } catch (je: JSONException) {
                Timber.e(je)
            }
        }
    }

}
