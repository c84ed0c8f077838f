/*
 * Parses a deposit options response: the "data" object supplies description_url and, when "option"
 * is present and not null, one ListItem per option entry. A missing "data" object or a non-array
 * "option" throws to the caller. An error inside an entry is logged, and the items read before it
 * are kept.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityDepositList(response: JSONObject) {
    var itemList: ArrayList<ListItem> = ArrayList()
    var description_url = ""

    init {
        val jsonObject = response.getJSONObject("data")
        this.description_url = ToolsUtil.getJsonValue(jsonObject, "description_url")
        // isNull is true both for a missing key and for JSON null, so either case leaves itemList
        // empty.
        if (!jsonObject.isNull("option")) {
            val jsonArray = jsonObject.getJSONArray("option")
            try {
                for (i in 0 until jsonArray.length()) {
                    val `object` = jsonArray.getJSONObject(i)
                    itemList.add(
                        ListItem(
                            `object`
                        )
                    )
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * isSelected is not read from the JSON. Each parsed item starts unselected, and the flag is
     * left for callers to change.
     */
    inner class ListItem(
        `object`: JSONObject,
        id: String = ToolsUtil.getJsonValue(`object`, "id"),
        value: String = ToolsUtil.getJsonValue(`object`, "value"),
        auctionNum: String = ToolsUtil.getJsonValue(`object`, "auctionNum"),
        amountLimitUSD: String = ToolsUtil.getJsonValue(`object`, "amountLimitUSD"),
        amountLimitJPY: String = ToolsUtil.getJsonValue(`object`, "amountLimitJPY"),
        description: String = ToolsUtil.getJsonValue(`object`, "description"),
        isSelected: Boolean = false
    ) {
        var id: String
        var value: String
        var auctionNum: String
        var amountLimitUSD: String
        var amountLimitJPY: String
        var description: String
        var isSelected = false

        init {
            this.id = id
            this.value = value
            this.auctionNum = auctionNum
            this.amountLimitUSD = amountLimitUSD
            this.amountLimitJPY = amountLimitJPY
            this.description = description
            this.isSelected = isSelected
        }
    }
}
