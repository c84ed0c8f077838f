/*
 * Parses a server response whose data field is an array into a list of ListItem records, one per
 * element and in array order. Each field reads its key only when the key is present and not JSON
 * null, and falls back to an empty string otherwise.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONObject

class EntityGetMatrixRecord (response:JSONObject){
    var list=ArrayList<ListItem>()

    init{
        // No null check or try surrounds this parse. A missing or non-array data, or an element
        // that is not an object, throws JSONException out of the constructor.
        val jsonArray=response.getJSONArray("data")
        // An empty array gives the range 0..-1 and leaves list empty.
        for(i in 0..jsonArray.length()-1){
            val jsonObject=jsonArray.getJSONObject(i)
            list.add(ListItem(jsonObject))
        }
    }
    inner class ListItem(jsonObject: JSONObject,
        var matrixrecord_id: String=if(!jsonObject.isNull("matrixrecord_id")) jsonObject.getString("matrixrecord_id") else "",
        var matrixrecord_price: String=if(!jsonObject.isNull("matrixrecord_price")) jsonObject.getString("matrixrecord_price") else "",
        var matrixrecord_memberid: String=if(!jsonObject.isNull("matrixrecord_memberid")) jsonObject.getString("matrixrecord_memberid") else "",
        var matrixrecord_method: String=if(!jsonObject.isNull("matrixrecord_method")) jsonObject.getString("matrixrecord_method") else "",
        var matrixrecord_name: String=if(!jsonObject.isNull("matrixrecord_name")) jsonObject.getString("matrixrecord_name") else "",
        var matrixrecord_alipay_account: String=if(!jsonObject.isNull("matrixrecord_alipay_account")) jsonObject.getString("matrixrecord_alipay_account") else "",
        var matrixrecord_date: String=if(!jsonObject.isNull("matrixrecord_date")) jsonObject.getString("matrixrecord_date") else "",
        var matrixrecord_time: String=if(!jsonObject.isNull("matrixrecord_time")) jsonObject.getString("matrixrecord_time") else "",
        var matrixrecord_createdate: String=if(!jsonObject.isNull("matrixrecord_createdate")) jsonObject.getString("matrixrecord_createdate") else ""
    )
}
