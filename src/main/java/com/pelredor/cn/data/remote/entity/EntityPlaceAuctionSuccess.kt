/*
 * Pulls the AID and accid strings out of the "data" object of a place-auction response.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONObject

class EntityPlaceAuctionSuccess(resopnse: JSONObject) {
    var AID: String = ""
    var accid: String = ""

    init {
        // A missing "data" object or key throws JSONException out of the constructor.
        val jsonObject = resopnse.getJSONObject("data")
        AID = jsonObject.getString("AID")
        accid = jsonObject.getString("accid")
    }
}
