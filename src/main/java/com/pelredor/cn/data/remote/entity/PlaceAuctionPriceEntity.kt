/*
 * Reads aucorderId from key AID and accId from key accid in the response's data object; if data is
 * absent or not an object, the exception is logged and both stay empty.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class PlaceAuctionPriceEntity(val response: JSONObject) {
    var aucorderId: String = ""
    var accId: String = ""

    init {
        try {
            val dataObj = response.getJSONObject("data")
            aucorderId = com.pelredor.cn.utiliy.JsonConvert.optString(dataObj, "AID", "")
            accId = com.pelredor.cn.utiliy.JsonConvert.optString(dataObj, "accid", "")
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}
