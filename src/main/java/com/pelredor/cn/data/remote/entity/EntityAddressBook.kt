/*
 * Builds a list of address entries by turning each object in the response's "data" array into a
 * ListItem, in array order. Each ListItem fills its address fields through ToolsUtil.getJsonValue
 * and adds an isSelected flag that the JSON never sets. ListItem is an inner class, so every entry
 * keeps a reference to the EntityAddressBook that built it.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityAddressBook(response: JSONObject) : Serializable {
    var itemList: ArrayList<ListItem> = ArrayList()

    /**
     * Being inner, a serialized ListItem carries its outer EntityAddressBook along with it.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var address_id: String = ToolsUtil.getJsonValue(jsonObject, "address_id"),
        var address_status: String = ToolsUtil.getJsonValue(jsonObject, "address_status"),
        var address_membername: String = ToolsUtil.getJsonValue(jsonObject, "address_membername"),
        var address_rank: String = ToolsUtil.getJsonValue(jsonObject, "address_rank"),
        var address_country: String = ToolsUtil.getJsonValue(jsonObject, "address_country"),
        var address_countryname: String = ToolsUtil.getJsonValue(jsonObject, "address_countryname"),
        var address_province: String = ToolsUtil.getJsonValue(jsonObject, "address_province"),
        var address_provincename: String = ToolsUtil.getJsonValue(jsonObject, "address_provincename"),
        var address_city: String = ToolsUtil.getJsonValue(jsonObject, "address_city"),
        var address_cityname: String = ToolsUtil.getJsonValue(jsonObject, "address_cityname"),
        var address_area: String = ToolsUtil.getJsonValue(jsonObject, "address_area"),
        var address_address: String = ToolsUtil.getJsonValue(jsonObject, "address_address"),
        var address_areacode: String = ToolsUtil.getJsonValue(jsonObject, "address_areacode"),
        var address_areaname: String = ToolsUtil.getJsonValue(jsonObject, "address_areaname"),
        var address_zipcode: String = ToolsUtil.getJsonValue(jsonObject, "address_zipcode"),
        var address_phone: String = ToolsUtil.getJsonValue(jsonObject, "address_phone"),
        var address_mphone: String = ToolsUtil.getJsonValue(jsonObject, "address_mphone")
    ) : Serializable {
        // Starts false for each parsed entry and is not read from the JSON.
        var isSelected: Boolean = false
    }

    init {
        // This read is outside the try, so a missing or non-array "data" throws JSONException to
        // the caller instead of being logged.
        val jsonArray = response.getJSONArray("data")
        try {
            for (i in 0 until jsonArray.length()) {
                itemList.add(ListItem(jsonArray.getJSONObject(i)))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

    }
}
