/*
 * Turns a bid-history response into a list of records. The constructor reads the "data" object's
 * "list" array and wraps each element in a ListItem. Each ListItem copies its string fields, using
 * an empty string for any absent key. Because ListItem is an inner class, it also writes its own
 * "total" into the outer total, so the last parsed element decides that value and an empty list
 * leaves it at 0.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONObject

class EntityBidingRecord(resopnse: JSONObject) {
    var list:ArrayList<ListItem> = ArrayList()
    var total:Int=0

    init {
        // org.json's getJSONObject and getJSONArray throw JSONException when "data" or "list" is
        // absent, and nothing in this constructor catches it.
        val jsData = resopnse.getJSONObject("data")
        val jsArrayItem = jsData.getJSONArray("list")
        for ( idx in 0 until  jsArrayItem.length()){
            val js = jsArrayItem.getJSONObject(idx)
            list.add(ListItem(js))
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var aucbidhistory_id:String = if(jsonObject.has("aucbidhistory_id")) jsonObject.getString("aucbidhistory_id") else "",
        var aucbidhistory_type:String = if(jsonObject.has("aucbidhistory_type")) jsonObject.getString("aucbidhistory_type") else "",
        var aucbidhistory_mid:String = if(jsonObject.has("aucbidhistory_mid")) jsonObject.getString("aucbidhistory_mid") else "",
        var aucbidhistory_itemid:String = if(jsonObject.has("aucbidhistory_itemid")) jsonObject.getString("aucbidhistory_itemid") else "",
        var aucbidhistory_title:String = if(jsonObject.has("aucbidhistory_title")) jsonObject.getString("aucbidhistory_title") else "",
        var aucbidhistory_bidtype:String = if(jsonObject.has("aucbidhistory_bidtype")) jsonObject.getString("aucbidhistory_bidtype") else "",
        var aucbidhistory_createdate:String = if(jsonObject.has("aucbidhistory_createdate")) jsonObject.getString("aucbidhistory_createdate") else "",
        var aucbidhistory_platform_id:String = if(jsonObject.has("aucbidhistory_platform_id")) jsonObject.getString("aucbidhistory_platform_id") else "",
        var aucorder_currency:String = if(jsonObject.has("aucorder_currency")) jsonObject.getString("aucorder_currency") else "",
        var maxbid:String = if(jsonObject.has("maxbid")) jsonObject.getString("maxbid") else "",
        var aucbidhistory_bidstatus:String = if(jsonObject.has("aucbidhistory_bidstatus")) jsonObject.getString("aucbidhistory_bidstatus") else "",
        var aucbidhistory_nowprice:String = if(jsonObject.has("aucbidhistory_nowprice")) jsonObject.getString("aucbidhistory_nowprice") else ""
    ){
        // Runs after the field defaults are set and overwrites the shared total; for example,
        // items carrying totals 5 and then 7 leave total at 7.
        init {
            total = if(jsonObject.has("total")) jsonObject.getInt("total") else 0
        }
    }
}
