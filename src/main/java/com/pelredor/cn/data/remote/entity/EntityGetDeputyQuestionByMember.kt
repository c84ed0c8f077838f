/*
 * Turns a server JSON response into a list of question records, one ListItem per element of
 * data.list. The constructor does all the parsing, so itemList is already filled once the object
 * exists, and it stays empty when data is absent or JSON null. Each ListItem reads its string
 * fields through ToolsUtil.getJsonValue in its constructor defaults, so a single JSONObject fills
 * every field at once.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetDeputyQuestionByMember(response: JSONObject) {
    var itemList=ArrayList<ListItem>()
    init {
        if (!response.isNull("data")) {
            // This call runs outside the try, so a data object that has no list array throws
            // JSONException out of the constructor.
            val jsonArray = response.getJSONObject("data").getJSONArray("list")
            try {
                // An empty array gives the range 0..-1, which has no steps. A failure on element 2
                // ends the loop but keeps elements 0 and 1 in itemList.
                for (i in 0..jsonArray.length() - 1) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val item = ListItem(jsonObject)
                    itemList.add(item)
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }
    /**
     * As an inner class, each ListItem holds a reference to the enclosing entity.
     */
    inner class ListItem(jsonObject: JSONObject,
        var itemid: String=ToolsUtil.getJsonValue(jsonObject,"itemid"),
        var title: String=ToolsUtil.getJsonValue(jsonObject,"title"),
        var img: String=ToolsUtil.getJsonValue(jsonObject,"img"),

        var qu_original: String=ToolsUtil.getJsonValue(jsonObject,"qu_original"),
        var qu_translated: String=ToolsUtil.getJsonValue(jsonObject,"qu_translated"),
        var ans_original: String=ToolsUtil.getJsonValue(jsonObject,"ans_original"),
        var ans_translated: String=ToolsUtil.getJsonValue(jsonObject,"ans_translated"),
        var ans_date: String=ToolsUtil.getJsonValue(jsonObject,"ans_date"),
        var createdate: String=ToolsUtil.getJsonValue(jsonObject,"createdate"),
        var sellerid: String=ToolsUtil.getJsonValue(jsonObject,"sellerid"),
        var platform_id: String=ToolsUtil.getJsonValue(jsonObject,"platform_id"),
        var updatedate: String=ToolsUtil.getJsonValue(jsonObject,"updatedate")
    )
}
