/*
 * Parses a list of customer-service contacts from the response's `data` array and collects their
 * distinct label names. Each array element becomes a `ListItem` whose default parameters read the
 * fields. `mLabelList` is then derived from the parsed items, so it only contains labels of items
 * that parsed successfully.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetCSA(response: JSONObject) {
    var itemList = ArrayList<ListItem>()
    val mLabelList = ArrayList<String>()

    init {
        // This line sits outside the try, so a missing or non-array "data" throws out of the
        // constructor.
        val jsonArray = response.getJSONArray("data")
        // A failing element stops the loop, and items parsed before it are kept.
        try {
            for (i in 0 until jsonArray.length()){
                val obj = jsonArray.getJSONObject(i)
                itemList.add(ListItem(obj))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
        // Labels keep their first-seen order without duplicates. For example, labels A, B, A give
        // [A, B].
        for (i in 0 until itemList.size){
            if(!mLabelList.contains(itemList[i].cslabel_name)){
                mLabelList.add(itemList[i].cslabel_name)
            }
        }
    }

    inner class ListItem(json: JSONObject, var cs_name: String = ToolsUtil.getJsonValue(json, "cs_name"),
                         var cs_country: String = ToolsUtil.getJsonValue(json, "cs_country"),
                         var cs_phoneext: String = ToolsUtil.getJsonValue(json, "cs_phoneext"),
                         var cs_taobaoid: String = ToolsUtil.getJsonValue(json, "cs_taobaoid"),
                         var cs_taobaostatus: Boolean = json.getInt("cs_taobaostatus") > 0,
                         var cslabel_name: String = ToolsUtil.getJsonValue(json, "cslabel_name"),
                         var cs_qqlink: String = ToolsUtil.getJsonValue(json, "cs_qqlink"),
                         var cs_taobaolink: String = ToolsUtil.getJsonValue(json, "cs_taobaolink"),
                         var cs_qqid: String = ToolsUtil.getJsonValue(json, "cs_qqid"),
                         var cs_qqstatus: Boolean = json.getInt("cs_qqstatus") > 0
    )
}
