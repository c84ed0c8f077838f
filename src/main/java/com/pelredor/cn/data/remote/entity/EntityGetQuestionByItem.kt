/*
 * Parses a question-and-answer list response into itemList, one ListItem per element of data.list.
 * Each item holds the original and translated question and answer text, plus the answer date, the
 * creation and update dates, and the username.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetQuestionByItem(response: JSONObject) {
    var itemList:ArrayList<ListItem> = ArrayList()

    init {

        // A missing or JSON-null "data" leaves itemList empty. A present "data" without a "list"
        // array throws out of the constructor, because that read sits outside the try.
        if (!response.isNull("data")) {
            val jsonArray = response.getJSONObject("data").getJSONArray("list")

            // An element that is not an object stops the loop and is logged: items before it stay
            // in itemList and the ones after it are dropped.
            try {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    itemList.add(ListItem(jsonObject))
                }
            }  catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var qu_original: String = ToolsUtil.getJsonValue(jsonObject, "qu_original"),
        var qu_translated: String = ToolsUtil.getJsonValue(jsonObject, "qu_translated"),
        var ans_original: String = ToolsUtil.getJsonValue(jsonObject, "ans_original"),
        var ans_translated: String = ToolsUtil.getJsonValue(jsonObject, "ans_translated"),
        var ans_date: String = ToolsUtil.getJsonValue(jsonObject, "ans_date"),
        var createdate: String = ToolsUtil.getJsonValue(jsonObject, "createdate"),
        var username: String = ToolsUtil.getJsonValue(jsonObject, "username"),
        var updatedate: String = ToolsUtil.getJsonValue(jsonObject, "updatedate")
    )
}
