/*
 * Parses a related-items response whose data field is a bare array, wrapping each element in a
 * ListItem. There is no count or paging field, and the constructor does not catch parse errors.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONObject

class EntityShopItemRelated(resopnse: JSONObject) {
    var list = ArrayList<ListItem>()

    init {
        // Throws if data is absent or is not an array. An empty array leaves list empty.
        val data = resopnse.getJSONArray("data")
        (0 until data.length()).forEach {
            // A non-object element throws here, and the items already added are lost with the
            // object.
            val item = data.getJSONObject(it)
            list.add(ListItem(item))
        }
    }

    /**
     * Same "" fallback for absent keys as EntityShopItem, but this payload uses capitalised keys
     * such as auctionID and Bids.
     */
    inner class ListItem(
            jsonObject: JSONObject,
            var currentPrice: String = if (jsonObject.has("CurrentPrice")) jsonObject.getString("CurrentPrice") else "",
            var image: String = if (jsonObject.has("Image")) jsonObject.getString("Image") else "",
            var auctionID: String = if (jsonObject.has("AuctionID")) jsonObject.getString("AuctionID") else "",
            var title: String = if (jsonObject.has("Title")) jsonObject.getString("Title") else "",
            var endTime: String = if (jsonObject.has("EndTime")) jsonObject.getString("EndTime") else "",
            var bids: String = if (jsonObject.has("Bids")) jsonObject.getString("Bids") else "",
            var in_wishlist: String = if (jsonObject.has("in_wishlist")) jsonObject.getString("in_wishlist") else ""
    )
}
