/*
 * Builds a country and region tree from a response whose "data" array holds top-level entries,
 * each possibly with a "childList" whose entries may have their own "childList". The constructor
 * copies seven string fields into an Item at each level and links children through Item.childList,
 * giving at most three levels. Any deeper "childList" is not read. Parsing errors are caught and
 * logged, so the object is always built, though countryList may hold fewer entries than the
 * response.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class EntityCountryLevelTreeByCode(result: JSONObject) : Serializable {
    /**
     * A top-level Item is added only after all its children are parsed. So when a JSONException
     * occurs midway, e.g. in the third entry, the list keeps the first two and drops the third and
     * everything after it.
     */
    var countryList = ArrayList<Item>()

    init {
        try {
            val jsonArray = result.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val item = Item()
                item.id = jsonArray.getJSONObject(i).getString("id")
                item.level = jsonArray.getJSONObject(i).getString("level")
                item.parent_id = jsonArray.getJSONObject(i).getString("parent_id")
                item.phone_code = jsonArray.getJSONObject(i).getString("phone_code")
                item.code = jsonArray.getJSONObject(i).getString("code")
                item.name = jsonArray.getJSONObject(i).getString("name")
                item.zipcode = jsonArray.getJSONObject(i).getString("zipcode")
                // An entry without "childList" gets an empty array, so the loop below runs zero
                // times and the Item's childList stays empty.
                val childJsonArray = if (jsonArray.getJSONObject(i).has("childList")) {
                    jsonArray.getJSONObject(i).getJSONArray("childList")
                } else {
                    JSONArray()
                }

                for (j in 0 until childJsonArray.length()) {
                    val childItem = Item()
                    childItem.id = childJsonArray.getJSONObject(j).getString("id")
                    childItem.level = childJsonArray.getJSONObject(j).getString("level")
                    childItem.parent_id = childJsonArray.getJSONObject(j).getString("parent_id")
                    childItem.phone_code = childJsonArray.getJSONObject(j).getString("phone_code")
                    childItem.code = childJsonArray.getJSONObject(j).getString("code")
                    childItem.name = childJsonArray.getJSONObject(j).getString("name")
                    childItem.zipcode = childJsonArray.getJSONObject(j).getString("zipcode")

                    val childChildlist = if (childJsonArray.getJSONObject(j).has("childList")) {
                        childJsonArray.getJSONObject(j).getJSONArray("childList")
                    } else {
                        JSONArray()
                    }

                    // Third-level entries are leaves here, and a "childList" on them is ignored.
                    for (k in 0 until childChildlist.length()) {
                        val childChildItem = Item()
                        childChildItem.id = childChildlist.getJSONObject(k).getString("id")
                        childChildItem.level = childChildlist.getJSONObject(k).getString("level")
                        childChildItem.parent_id =
                            childChildlist.getJSONObject(k).getString("parent_id")
                        childChildItem.phone_code =
                            childChildlist.getJSONObject(k).getString("phone_code")
                        childChildItem.code = childChildlist.getJSONObject(k).getString("code")
                        childChildItem.name = childChildlist.getJSONObject(k).getString("name")
                        childChildItem.zipcode = childChildlist.getJSONObject(k).getString("zipcode")
                        childItem.childList.add(childChildItem)
                    }
                    item.childList.add(childItem)
                }
                countryList.add(item)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Inner and Serializable, so serializing an Item also writes the EntityCountryLevelTreeByCode
     * that holds it, which is Serializable as well. The string fields stay null until set, and the
     * parser sets all seven for each Item it adds.
     */
    inner class Item : Serializable {
        var id: String? = null
        var level: String? = null
        var parent_id: String? = null
        var phone_code: String? = null
        var code: String? = null
        var name: String? = null
        var zipcode: String? = null
        var childList = ArrayList<Item>()
    }
}
