/*
 * Parses a paged shop listing response into ListItem rows plus maxPage and total_count, all kept
 * as strings. The init block walks data.list first and then reads both counts from the same data
 * object. Nothing is caught here, so a missing list, maxPage or total_count throws out of the
 * constructor.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONObject

class EntityShopItem(resopnse: JSONObject) {
    var list = ArrayList<ListItem>()
    var maxPage: String = "0"
    var total_count: String = "0"

    init {
        // If data is present but not an object, list stays empty and both counts keep "0". A
        // missing data key makes get throw.
        if (resopnse.get("data") is JSONObject) {
            val data = resopnse.getJSONObject("data").getJSONArray("list")
            (0 until data.length()).forEach {
                val item = data.getJSONObject(it)
                list.add(ListItem(item))
            }
            maxPage = resopnse.getJSONObject("data").getString("maxPage")
            total_count = resopnse.getJSONObject("data").getString("total_count")
        }
    }

    /**
     * Each field falls back to "" when its key is absent, so "" means missing, not zero.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var current_price: String = if (jsonObject.has("current_price")) jsonObject.getString("current_price") else "",
        var big_images: String = if (jsonObject.has("big_images")) jsonObject.getString("big_images") else "",
        var item_id: String = if (jsonObject.has("item_id")) jsonObject.getString("item_id") else "",
        var title: String = if (jsonObject.has("title")) jsonObject.getString("title") else "",
        var end_time: String = if (jsonObject.has("end_time")) jsonObject.getString("end_time") else "",
        var bid_count: String = if (jsonObject.has("bid_count")) jsonObject.getString("bid_count") else "",
        var in_wishlist: String = if (jsonObject.has("in_wishlist")) jsonObject.getString("in_wishlist") else ""
    )
}
