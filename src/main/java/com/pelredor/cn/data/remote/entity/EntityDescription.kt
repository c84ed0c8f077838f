/*
 * Turns a JSON response into a description screen's data: an important-statement title and content
 * plus a list of services. The constructor reads `data.statement` first, then builds one
 * `ServiceList` per element of `data.service`. A `JSONException` stops parsing at that point.
 * Values read before the failure are kept, and the rest stay as empty strings or a shorter list.
 */
package com.pelredor.cn.data.remote.entity

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityDescription(response: JSONObject) : Serializable {
    var impontant_title = ""
    var impontant_content = ""
    var mServiceList = ArrayList<ServiceList>()

    init {
        try {
            val jsonData = response.getJSONObject("data")
            impontant_title = jsonData.getJSONObject("statement").getString("impontant_title")
            impontant_content = jsonData.getJSONObject("statement").getString("impontant_content")

            val jsonService = jsonData.getJSONArray("service")
            for (i in 0 until jsonService.length()) {
                val item = jsonService.getJSONObject(i)
                mServiceList.add(ServiceList(item))
            }

        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    inner class ServiceList(serviceObj: JSONObject) : Serializable {
        var service_name = ""
        var fee = ""
        var desc = ""
        init {
            // If a key is missing, later fields keep "" while earlier ones keep their parsed
            // values.
            try {
                service_name = serviceObj.getString("service_name")
                fee = serviceObj.getString("fee")
                desc = serviceObj.getString("desc")
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }
}
