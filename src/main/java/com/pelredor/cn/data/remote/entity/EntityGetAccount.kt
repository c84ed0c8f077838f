/*
 * Builds an account statement grouped by month from a JSON response. The constructor walks the
 * keys of `data.list`, and each key becomes a `MonthObj` built from that key's array. Each
 * `MonthObj` turns its array elements into `ListItem`s. Each `ListItem` reads its own fields from
 * the element through `ToolsUtil.getJsonValue`. Amount fields have ".00" stripped so whole amounts
 * show without decimals.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetAccount(response: JSONObject): Serializable {
    var months = ArrayList<MonthObj>()

    init {
        // There is no try here, so a missing "data" or "list" key throws `JSONException` out of
        // the constructor.
        val jsonData = response.getJSONObject("data")
        // `months` is filled only when "list" is a JSON object. Any other type, such as an array,
        // leaves it empty.
        if(jsonData.get("list") is JSONObject) {
            val jsonList = jsonData.getJSONObject("list")
            val keyIterator = jsonList.keys()
            while (keyIterator.hasNext()){
                val key = keyIterator.next()
                // A key whose value is not an array throws, and nothing catches it in this block.
                val array = jsonList.getJSONArray(key)
                months.add(MonthObj(key,array))
            }
        }
    }

    inner class MonthObj(month: String, array: JSONArray): Serializable {
        var month :String = month
        var listItem = ArrayList<ListItem>()
        init {
            // A bad element ends the loop, but items already added stay in `listItem`.
            try {
                for (i in 0 until array.length()){
                    val item = array.getJSONObject(i)
                    listItem.add(ListItem(item))
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }
    inner class ListItem(jsonObject: JSONObject,
                         var id: String =  ToolsUtil.getJsonValue(jsonObject, "id"),
                         var memberid: String = ToolsUtil.getJsonValue(jsonObject, "memberid"),
                         var abstract: String = ToolsUtil.getJsonValue(jsonObject, "abstract"),
                         var checkin: String =  ToolsUtil.getJsonValue(jsonObject, "checkin").replace(".00",""),
                         var checkout: String =  ToolsUtil.getJsonValue(jsonObject, "checkout").replace(".00",""),
                         var surcharge: String =  ToolsUtil.getJsonValue(jsonObject, "surcharge").replace(".00",""),
                         var balance: String =  ToolsUtil.getJsonValue(jsonObject, "balance").replace(".00",""),
                         var bank_account: String =  ToolsUtil.getJsonValue(jsonObject, "bank_account"),
                         var memo: String =  ToolsUtil.getJsonValue(jsonObject, "memo"),
                         var account_datetime: String =  ToolsUtil.getJsonValue(jsonObject, "account_datetime")
    ): Serializable
}
