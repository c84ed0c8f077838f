/*
 * Turns a category listing response into Kotlin objects. The constructor reads the "data" object
 * for paging counts, builds one ListItem per entry of "list" and one Breadcrumb per entry of
 * "breadcrumb", and records whether "collection_info" has a positive type. If "data" is not a JSON
 * object, every field keeps its empty or zero default. No JSONException is caught here, so a
 * missing required key makes construction fail and the exception reaches the caller. ListItem,
 * IconOption and Breadcrumb are inner classes, so each instance keeps a reference to the
 * EntityCategoryItem that built it.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

class EntityCategoryItem(resopnse: JSONObject) {
    var list: ArrayList<ListItem> = ArrayList()
    var breadcrumbList: ArrayList<Breadcrumb> = ArrayList()
    /**
     * Filled from "total_count", while maxPage below comes from "maxPage". Both stay 0 when "data"
     * is not an object.
     */
    var total = 0
    private var return_number = 0
    var maxPage = 0
    var collection_info: Boolean = false

    init {
        // The type check lets a response whose "data" is an array, a string or JSON null leave the
        // object empty instead of throwing. A missing "data" key still throws from get.
        if (resopnse.get("data") is JSONObject) {
            total = resopnse.getJSONObject("data").getInt("total_count")
            return_number = resopnse.getJSONObject("data").getInt("row_count")
            maxPage = resopnse.getJSONObject("data").getInt("maxPage")
            val jsonArray = resopnse.getJSONObject("data").getJSONArray("list")
            for (i in 0 until jsonArray.length()) {
                val `object` = jsonArray.getJSONObject(i)
                list.add(ListItem(`object`))
            }
            // True only for a positive "type", e.g. 1, while 0 or a negative value gives false. A
            // missing "collection_info" object throws and stops the parse before any breadcrumb is
            // read.
            collection_info =
                resopnse.getJSONObject("data")
                    .getJSONObject("collection_info").getInt("type") > 0
            val array = resopnse.getJSONObject("data").getJSONArray("breadcrumb")
            // Breadcrumb entries with id "0" are skipped
            for (i in 0 until array.length()) {
                // getString turns a numeric id 0 into "0" as well, so both the number and the
                // string form are left out.
                if (array.getJSONObject(i).getString("id") != "0") {
                    val objectData = array.getJSONObject(i)
                    breadcrumbList.add(Breadcrumb(objectData))
                }
            }
        }
    }

    /**
     * Each property is filled from a default constructor argument read from the entry, so callers
     * normally pass only the JSON object, and any argument passed explicitly replaces that value.
     * in_wishlist and icon_option are read with throwing getters, so an entry without them stops
     * the whole parse.
     */
    inner class ListItem(
        `object`: JSONObject,
        auctionID: String = ToolsUtil.getJsonValue(`object`, "item_id"),
        currentPrice: String = ToolsUtil.getJsonValue(`object`, "current_price")
            .replace(".00", ""),
        bImage: String = ToolsUtil.getJsonValue(`object`, "big_images"),
        buy_now_price: String = ToolsUtil.getJsonValue(`object`, "buy_now_price"),
        title: String = ToolsUtil.getJsonValue(`object`, "title"),
        endTime: String = ToolsUtil.getJsonValue(`object`, "end_time"),
        endTimeLocal: String = ToolsUtil.getJsonValue(`object`, "end_time"),
        in_wishlist: Boolean = `object`.getInt("in_wishlist") > 0,
        currentPriceLocal: String = ToolsUtil.getJsonValue(`object`, "current_priceLocal"),
        bids: String = ToolsUtil.getJsonValue(`object`, "bid_count"),
        icon_option: IconOption = IconOption(`object`.getJSONObject("icon_option"))
    ) {
        var auctionID = ""
        /**
         * Every ".00" in the price text is removed before it lands here, so "1200.00" becomes
         * "1200".
         */
        var currentPrice = ""
        var bImage =
            "" //Image of product
        var buy_now_price = "" //Instant buy price
        var title = ""
        var endTime = ""
        var endTimeLocal = ""
        /**
         * True when the entry's "in_wishlist" number is above 0, e.g. 1 gives true and 0 gives
         * false.
         */
        var in_wishlist: Boolean = false
        var currentPriceLocal = ""
        var bids =
            "" //number of tenders
        var icon_option: IconOption

        init {
            this.auctionID = auctionID
            this.currentPrice = currentPrice
            this.bImage = bImage
            this.buy_now_price = buy_now_price
            this.title = title
            this.endTime = endTime
            this.endTimeLocal = endTimeLocal
            this.in_wishlist = in_wishlist
            this.currentPriceLocal = currentPriceLocal
            this.bids = bids
            this.icon_option = icon_option
        }
    }

    /**
     * Reads six flags with getBoolean, so each key must be present. A missing one throws a
     * JSONException that ends parsing of the whole response.
     */
    inner class IconOption(`object`: JSONObject) {
        var is_returns = false
        var is_shipping_free = false
        var is_Offer = false
        var is_Store = false
        var is_New = false
        var is_fresh = false

        init {
            is_returns = `object`.getBoolean("is_returns")
            is_shipping_free =
                `object`.getBoolean("is_shipping_free")
            is_Offer = `object`.getBoolean("is_Offer")
            is_Store = `object`.getBoolean("is_Store")
            is_New = `object`.getBoolean("is_New")
            is_fresh = `object`.getBoolean("is_fresh")
        }
    }

    inner class Breadcrumb(
        `object`: JSONObject,
        id: String = ToolsUtil.getJsonValue(`object`, "id"),
        name: String = ToolsUtil.getJsonValue(`object`, "name")
    ) {
        var id = ""
        var name = ""

        init {
            this.id = id
            this.name = name
        }
    }
}
