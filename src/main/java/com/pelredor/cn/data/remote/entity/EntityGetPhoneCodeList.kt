/*
 * Parses a phone code list response into ListItem objects. Each item reads its country id, phone
 * code, code and name from one entry of the data array through ToolsUtil.getJsonValue default
 * arguments.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class EntityGetPhoneCodeList : Serializable {

    inner class ListItem constructor(
            jsonObject: JSONObject,
            var country_id: String = ToolsUtil.getJsonValue(jsonObject, "country_id"),
            var phone_code: String = ToolsUtil.getJsonValue(jsonObject, "phone_code"),
            var code: String = ToolsUtil.getJsonValue(jsonObject, "code"),
            var name: String = ToolsUtil.getJsonValue(jsonObject, "name")
    ) : Serializable

    var itemList = ArrayList<ListItem>()
    @Throws(JSONException::class)
    constructor(response: JSONObject) {
        // A missing or null data field leaves itemList empty. A data value that is not an array
        // throws JSONException to the caller, while a bad entry inside the loop is logged and ends
        // parsing with the earlier items kept.
        if (!response.isNull("data")) {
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
}
