// Server stand-in (stubs/server): the catalogue's items in the shapes the app's lists read.
package stubserver

import org.json.JSONObject

object Items {
    fun image(item: JSONObject): String = item.getJSONArray("Img").optString(0, "")

    fun inCategory(item: JSONObject, categoryId: String): Boolean =
        item.getString("CategoryID") == categoryId || item.optJSONArray("CategoryPath")?.toString()?.contains("\"$categoryId\"") == true

    /** A row of appIndex.recentReviewLog. */
    fun recommended(store: Store, item: JSONObject, favorite: Boolean): JSONObject {
        val end = item.getString("EndTime")
        return JSONObject()
            .put("mId", "").put("prodId", item.getString("AuctionID")).put("prodName", item.getString("Title"))
            .put("prodImage", image(item)).put("categoryId", item.getString("CategoryID"))
            .put("aucEndTime", end).put("EndTimeLocal", end)
            .put("Year", end.substring(0, 4)).put("Month", end.substring(5, 7)).put("Day", end.substring(8, 10))
            .put("Hour", end.substring(11, 13)).put("Minute", end.substring(14, 16)).put("Second", end.substring(17, 19))
            .put("aucCurrentPrice", item.getInt("CurrentPrice").toString()).put("platformId", "P0001")
            .put("bidCount", item.getInt("Bids").toString()).put("platfrom_currency", "JPY")
            .put("platformAucPrice", store.local(item.getInt("CurrentPrice")))
            .put("isFavorite", if (favorite) 1 else 0)
    }

    /** A product of appIndex.customCategoryProducts. */
    fun product(store: Store, item: JSONObject, favorite: Boolean): JSONObject = JSONObject()
        .put("item_id", item.getString("AuctionID")).put("title", item.getString("Title"))
        .put("big_images", image(item)).put("in_wishlist", if (favorite) 1 else 0)
        .put("current_price", item.getInt("CurrentPrice").toString())
        .put("current_priceLocal", store.local(item.getInt("CurrentPrice")))
}
