/*
 * Parses a notice list response into ListItem entries and a page count. Each ListItem reads its
 * fields strictly, then derives a Date and a short date string from the creation time. One catch
 * in the outer init covers the array, every item and paging.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.JsonConvert
import com.pelredor.cn.utiliy.ToolsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class EntityAnnounce(val response: JSONObject) {
    var maxPage = 0

    var itemList: ArrayList<ListItem> = arrayListOf()


    /**
     * notice_top is true only when the integer is 1, so 0 or 2 both give false.
     */
    data class ListItem(
        val jsonObject: JSONObject,
        val notice_createdate: String = jsonObject.getString("notice_createdate"),
        val notice_title: String = jsonObject.getString("notice_title"),
        val notice_content: String = jsonObject.getString("notice_content"),
        val notice_type: String = jsonObject.getString("notice_type"),
        val notice_top: Boolean = jsonObject.getInt("notice_top") == 1
    ) {
        var shortDateStr = ""
        var createDate: Date? = null

        init {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                createDate = sdf.parse(jsonObject.getString("notice_createdate"))
                shortDateStr = ToolsUtil.getMonthDateString(createDate!!)
            } catch (e: ParseException) {
                Timber.e(e)
            }
        }

    }

    init {
        try {
            val arrayList = response.getJSONArray("data")
            for (i in 0 until arrayList.length()) {
                itemList.add(ListItem(arrayList.getJSONObject(i)))
            }

            // Paging is read after all items, so a failing item also leaves maxPage at 0, as does
            // absent or null paging.
            if(!response.isNull("paging")) {
                val jsonObject = response.getJSONObject("paging")
                maxPage = JsonConvert.optInt(jsonObject, "total_page", 0)
            }

        } catch (e: JSONException) {
            Timber.e(e)
        }

    }
}
