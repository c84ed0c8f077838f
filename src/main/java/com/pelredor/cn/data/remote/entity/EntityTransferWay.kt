/*
 * Builds the list of delivery options from data.deliver_way. Both the outer object and each
 * ListItem catch and log JSONException, so a bad payload yields a partial result rather than a
 * crash.
 */
package com.pelredor.cn.data.remote.entity

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityTransferWay(resultObj: JSONObject) : Serializable {

    var listItems: ArrayList<ListItem> = ArrayList()

    init {
        // On failure, listItems keeps whatever rows were added before the bad element.
        try {
            val data = resultObj.getJSONObject("data").getJSONArray("deliver_way")
            val jSize = data.length()
            for (i in 0 until jSize) {
                val item = data.getJSONObject(i)
                listItems.add(ListItem(item))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    inner class ListItem(item: JSONObject) : Serializable {
        var id: String = ""
        var text: String = ""
        var desc: String = ""
        var is_default: Boolean = false

        init {
            // Fields are read in order, so a missing text leaves desc set but text, is_default and
            // id at their defaults.
            try {
                // Turns the four-character text \r\n into a real CRLF line break.
                desc = item.getString("desc").replace("\\r\\n", "\r\n")
                text = item.getString("text")
                // True only for the integer 1. Both 0 and 2 give false.
                is_default = 1 == item.getInt("is_default")
                id = item.getString("id")
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

}
