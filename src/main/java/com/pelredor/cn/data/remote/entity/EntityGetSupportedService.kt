/*
 * Builds a ServiceType list from the service_types object inside the response's data object. It
 * makes one entry per key, in the order the keys iterator yields them. isSelected and isExpand are
 * screen state and start false.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.JsonConvert
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetSupportedService(result: JSONObject): Serializable{

    val serviceTypeList: ArrayList<ServiceType> = ArrayList()

    init {

        try {
            val data = result.getJSONObject("data")
            val serviceTypes = data.getJSONObject("service_types")
            val keys = serviceTypes.keys()
            while (keys.hasNext()){
                val key = keys.next()
                // optString returns a nested object as its JSON text, which is parsed again here.
                // A value that is not an object throws and ends the loop, but the earlier entries
                // are kept.
                serviceTypeList.add(ServiceType(JSONObject(serviceTypes.optString(key))))
            }
        }catch (e: JSONException){
            Timber.e(e)
        }
    }

    inner class ServiceType(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val wms_id: String = JsonConvert.optString(jsonObject, "wms_id", ""),
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val description: String = JsonConvert.optString(jsonObject, "description", ""),
        val exchangeratecountry: String = JsonConvert.optString(jsonObject, "exchangeratecountry", ""),
        val price: String = JsonConvert.optString(jsonObject, "price", "").replace(".00", ""),
        val status: String  = JsonConvert.optString(jsonObject, "status", ""),
        val isGroupOption: Boolean = JsonConvert.optInt(jsonObject, "isGroupOption", -1) > 0,
        var isSelected: Boolean = false,
        var isExpand: Boolean = false
    ): Serializable
}
