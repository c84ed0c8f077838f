/*
 * Parses a shipping-options response in which each element of data.fee becomes a ListItem
 * describing one shipping method, and data.expressfee and data.expressfeecurrency fill the
 * top-level fields. Fields absent from the JSON keep empty-string or false defaults, so callers
 * see blanks rather than errors for missing keys.
 */
package com.pelredor.cn.data.remote.entity

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityShipment(response: JSONObject) : Serializable {
    var listItems: ArrayList<ListItem> = ArrayList()
    var expressfee = ""
    var expressfeecurrency = ""

    init {
        try {
            // Fee entries are read before the express fee fields, so a JSONException from any fee
            // entry skips the rest of the loop and both express fields too, leaving them empty.
            val feeArray = response.getJSONObject("data").getJSONArray("fee")
            val length = feeArray.length()
            for (i in 0 until length) {
                val feeObj = feeArray.getJSONObject(i)
                listItems.add(ListItem(feeObj))
            }

            // Both has and isNull are checked so that an explicit JSON null leaves expressfee
            // empty instead of being read as text; the same holds for expressfeecurrency below.
            if (response.getJSONObject("data").has("expressfee")) {
                if (!(response.getJSONObject("data").isNull("expressfee"))) {
                    expressfee = response.getJSONObject("data").getString("expressfee")
                }
            }

            if (response.getJSONObject("data").has("expressfeecurrency")) {
                if (!(response.getJSONObject("data").isNull("expressfeecurrency"))) {
                    expressfeecurrency = response.getJSONObject("data").getString("expressfeecurrency")
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

    }

    /**
     * Every property takes its default from jsonObject at construction and falls back to an empty
     * string when its key is absent; a key that is present is read with no further checks, so a
     * failure there reaches the outer catch in EntityShipment.
     */
    inner class ListItem(jsonObject: JSONObject,
                         var price: String = if (jsonObject.has("price")) {
                             jsonObject.getString("price")
                         } else {
                             ""
                         },
                         var shiptype: String = if (jsonObject.has("shiptype")) {
                             jsonObject.getString("shiptype")
                         } else {
                             ""
                         },
                         var currency: String = if (jsonObject.has("currency")) {
                             jsonObject.getString("currency")
                         } else {
                             ""
                         },
                         var min_days: String = if (jsonObject.has("min_days")) {
                             jsonObject.getString("min_days")
                         } else {
                             ""
                         },
                         var max_days: String = if (jsonObject.has("max_days")) {
                             jsonObject.getString("max_days")
                         } else {
                             ""
                         },
                         var shiptypename: String = if (jsonObject.has("shiptypename")) {
                             jsonObject.getString("shiptypename")
                         } else {
                             ""
                         },
                         var canBuyInsurance: Boolean = if (jsonObject.has("insurance")) {
                             // Only the integer 1 grants insurance: a value of 1 gives true, 0 or
                             // 2 gives false, and a non-numeric value throws a JSONException to
                             // the outer catch.
                             jsonObject.getInt("insurance") == 1
                         } else {
                             false
                         },
                         var shiptypecode: String = if (jsonObject.has("shiptypecode")) {
                             jsonObject.getString("shiptypecode")
                         } else {
                             ""
                         }
    ) : Serializable {

    }
}
