/*
 * Turns a favorites response into a list of auction items plus paging totals. The constructor
 * reads data.list and keeps only entries whose aucorder_platform_id equals
 * PlatformType.YAHOO_AUCTION.id. It wraps each kept entry in a ListItem, then reads the top-level
 * paging object. A JSONException at any step stops parsing and is logged, and whatever was filled
 * before it stays.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.JsonConvert
import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityFavoriteItem(
    response: JSONObject
) {

    // Item = ListItem
    var itemList: ArrayList<ListItem> = ArrayList()
    /**
     * Stays 0 unless a paging object is present and read without error.
     */
    var totalCount: Int
    var maxPage: Int


    /**
     * The values are set first, so a missing data object still leaves both counts at 0 and an
     * empty list.
     */
    init {

        totalCount = 0
        maxPage = 0
        try {
            // getJSONObject throws when data is absent, which jumps straight to the catch and
            // skips paging too.
            val jsonObjectData = response.getJSONObject("data")

            if (!jsonObjectData.isNull("list")) {
                // The filter runs over indices before any ListItem is built. If one entry lacks
                // aucorder_platform_id, getString throws and no items at all are added.
                val listData = jsonObjectData.getJSONArray("list")
                // Only Yahoo Auction items are kept
                val item = (0 until listData.length()).filter { listData.getJSONObject(it).getString("aucorder_platform_id") == PlatformType.YAHOO_AUCTION.id }
                // The indices keep their server order. For example, with platforms [A, Y, Y] where
                // Y is the Yahoo id, indices 1 and 2 are kept.
                for (i in item) {
                    val listItem = listData.getJSONObject(i)
                    // The ListItem constructor can throw, for instance when imgs is missing. Items
                    // added before that failure remain in itemList, and later items and paging are
                    // skipped.
                    itemList.add(ListItem(listItem))
                }
            }
            // paging is read from the response root, not from data.
            if (!response.isNull("paging")) {
                val jsonPage = response.getJSONObject("paging")
                totalCount = JsonConvert.optInt(jsonPage, "total_row", 0)
                maxPage = JsonConvert.optInt(jsonPage, "total_page", 0)
            }

        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Each field defaults to a value read from jsonObject, so all of them are read when the item
     * is built. image1 calls getJSONObject("imgs"), which throws if imgs is absent.
     * aucorder_isstore is true only when the value parses to the integer 1: "1" gives true, while
     * "true" or "" give false. isSelected is not read from JSON and always starts false. As an
     * inner class, each item holds a reference to its EntityFavoriteItem.
     */
    inner class ListItem (
        jsonObject: JSONObject,
        var aucorder_id: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_id"),
        var aucorder_platform_id: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_platform_id"),
        var aucorder_mid: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_mid"),
        var aucorder_itemid: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_itemid"),
        var aucorder_bidtype: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_bidtype"),
        var aucorder_maxbid: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_maxbid"),
        var aucorder_availablequantity: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_availablequantity"
        ),
        var aucorder_quantity: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_quantity"),
        var aucorder_itemendtime: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_itemendtime"),
        var aucorder_categorypath: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_categorypath"
        ),
        var aucorder_categoryidpath: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_categoryidpath"
        ),
        var aucorder_title: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_title"),
        var aucorder_img: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_img"),
        var aucorder_simg: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_simg"),
        var aucorder_bidorbuy: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_bidorbuy"),
        var aucorder_bids: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_bids"),
        var aucorder_sellerid: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_sellerid"),
        var aucorder_endtime: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_endtime"),
        var aucorder_starttime: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_starttime"),
        var aucorder_highbidderid: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_highbidderid"
        ),
        var aucorder_searchp: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_searchp"),
        var aucorder_isopened: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_isopened"),
        var aucorder_isstore: Boolean = ToolsUtil.getJsonValue(jsonObject, "aucorder_isstore").toIntOrNull() == 1,
        var aucorder_autoext: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_autoext"),
        var aucorder_currentprice: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_currentprice"
        ),
        var aucorder_platform: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_platform"),
        var aucorder_currency: String = ToolsUtil.getJsonValue(jsonObject, "aucorder_currency"),
        var aucorder_bidorbuyLocal: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_bidorbuyLocal"
        ),
        var aucorder_currentpriceLocal: String = ToolsUtil.getJsonValue(
            jsonObject,
            "aucorder_currentpriceLocal"
        ),
        var image1: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("imgs"), "Image1"),
        var endTimeLocal: String = ToolsUtil.getJsonValue(jsonObject, "EndTimeLocal"),
        var isSelected: Boolean = false
    )

}
