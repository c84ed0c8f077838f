/*
 * Turns a push-notification history response into a list of ListItem records, one for each element
 * of the "data" array. Each ListItem copies its string fields from that element and derives a
 * short display date from the creation timestamp.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityPushLog(response: JSONObject) {
    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        // This is read outside the try, so a missing or non-array "data" makes the constructor
        // throw instead of yielding an empty list.
        val data = response.getJSONArray("data")
        // A bad element, such as one missing a required key, ends the loop, but the items parsed
        // before it stay in itemList.
        try {
            for (i in 0 until data.length()) {
                val item = data.getJSONObject(i)
                itemList.add(ListItem(item))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    inner class ListItem(jsonObject: JSONObject,
                         var pushnotification_itemid :String = jsonObject.getString("pushnotification_itemid"),
                         var pushnotification_type :String = jsonObject.getString("pushnotification_type"),
                         var pushnotification_title :String = jsonObject.getString("pushnotification_title"),
                         var pushnotification_img :String = jsonObject.getString("pushnotification_img"),
                         var pushnotification_content :String = jsonObject.getString("pushnotification_content"),
                         pushnotification_createdate :String = jsonObject.getString("pushnotification_createdate").replace("T"," ")
                         ){

        var shortDateStr :String = ""

        init {
            // The "T" replacement in the createdate default lets an ISO-style
            // "yyyy-MM-ddTHH:mm:ss" value match this pattern; if parsing fails, shortDateStr stays
            // empty.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val date = simpleDateFormat.parse(pushnotification_createdate)
                shortDateStr = ToolsUtil.getYearMonthDateString(date!!)
            } catch (e: ParseException) {
                Timber.e(e)
            }

        }
    }
}
