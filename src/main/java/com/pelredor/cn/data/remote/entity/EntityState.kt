/*
 * Flattens a country list, whose entries each hold a "children" array of states, into one
 * stateList and tags every state with its parent country's id. getListByCountryId then picks out
 * the states of one country, while Item reads each state's id and its English and Chinese names.
 */
package com.pelredor.cn.data.remote.entity

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityState(result: JSONObject) : Serializable {
    var stateList: ArrayList<Item> = ArrayList()

    init {
        try {
            val dataArray = result.getJSONArray("data")
            val len = dataArray.length()
            for (i in 0 until len) {
                val itemObj = dataArray.getJSONObject(i)
                // A missing "children" array or a bad child aborts the whole parse, so only the
                // states added before it are kept.
                val childrenArray = itemObj.getJSONArray("children")
                val len1 = childrenArray.length()
                for (j in 0 until len1) {
                    val childItem = childrenArray.getJSONObject(j)
                    val id = itemObj.getString("id")
                    stateList.add(Item(childItem, id))
                }
            }

        } catch (e: JSONException) {
            Timber.e(e)
        }

    }

    /**
     * Scans stateList once to record the matching indices, then copies those entries, so the
     * results keep stateList order; an unknown id gives an empty list.
     */
    fun getListByCountryId(id: String): ArrayList<Item> {
        val indexArray = ArrayList<Int>()
        run {
            var index = 0
            while (index < stateList.size) {
                val state = stateList[index]
                if (state.countryId == id) {
                    indexArray.add(index)
                }
                index++
            }
        }
        val result = ArrayList<Item>()
        for (index in indexArray) {
            result.add(stateList[index])
        }
        return result
    }

    class Item(item: JSONObject, var countryId: String) : Serializable {
        lateinit var id: String
        lateinit var enName: String
        var cnName = ""

        init {
            try {
                id = item.getString("id")
                val textObj = item.getJSONObject("text")
                enName = textObj.getString("en")
                // Traditional Chinese is preferred over simplified: when both "zh-tw" and "zh-cn"
                // are present, cnName takes "zh-tw", and when neither is present it stays empty.
                if (textObj.has("zh-tw")) {
                    cnName = textObj.getString("zh-tw")
                } else if (textObj.has("zh-cn")) {
                    cnName = textObj.getString("zh-cn")
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }
    }
}
