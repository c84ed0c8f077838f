// Server stand-in (stubs/server): the catalogue's items in the shapes the app's lists read.
// An item of seed.json needs only AuctionID, Title, CategoryID, Img, Initprice, CurrentPrice,
// Bidorbuy, mintobid, Bids, Quantity, ends_in_hours and Seller{Id, DisplayName}; every other
// field the detail page reads has a default here (see detail()).
package stubserver

import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object Items {
    fun image(item: JSONObject): String = item.getJSONArray("Img").optString(0, "")

    fun id(item: JSONObject): String = item.getString("AuctionID")

    fun sellerId(item: JSONObject): String = item.getJSONObject("Seller").getString("Id")

    fun sellerName(item: JSONObject): String = item.getJSONObject("Seller").optString("DisplayName", sellerId(item))

    fun inCategory(item: JSONObject, categoryId: String): Boolean =
        item.getString("CategoryID") == categoryId || item.optJSONArray("CategoryPath")?.toString()?.contains("\"$categoryId\"") == true

    /** The auction's end (EndTime, ISO with offset) in milliseconds. */
    fun endMillis(item: JSONObject): Long =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(item.getString("EndTime"))!!.time

    fun ended(store: Store, item: JSONObject): Boolean = endMillis(item) <= store.now()

    fun isNew(item: JSONObject): Boolean = item.optBoolean("IsNew", false)

    fun condition(item: JSONObject): String = item.optString("Condition", "used")

    /** The item ids in the member's wishlist (empty when logged out). */
    fun wishlist(store: Store, memberId: String?): Set<String> =
        memberId?.let { id -> store.rows(id, "wishlist").map { it.getString("item_id") }.toSet() } ?: emptySet()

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

    /** A row of the item lists (search, category, seller store): the keys of EntityCategoryItem and EntityShopItem. */
    fun row(store: Store, item: JSONObject, favorite: Boolean): JSONObject = JSONObject()
        .put("item_id", id(item)).put("title", item.getString("Title")).put("big_images", image(item))
        .put("current_price", item.getInt("CurrentPrice").toString())
        .put("current_priceLocal", store.local(item.getInt("CurrentPrice")))
        .put("buy_now_price", item.getInt("Bidorbuy").takeIf { it > 0 }?.toString() ?: "")
        .put("end_time", item.getString("EndTime")).put("bid_count", item.getInt("Bids").toString())
        .put("in_wishlist", if (favorite) 1 else 0)
        .put("icon_option", JSONObject().put("is_returns", item.optBoolean("Returnable", false))
            .put("is_shipping_free", item.optBoolean("ShippingFree", false)).put("is_Offer", item.optBoolean("IsOffer", false))
            .put("is_Store", item.optString("isstore", "0") == "1").put("is_New", isNew(item))
            .put("is_fresh", item.optBoolean("IsFresh", false)))

    /** A row of getRelated (EntityShopItemRelated). */
    fun related(item: JSONObject, favorite: Boolean): JSONObject = JSONObject()
        .put("AuctionID", id(item)).put("Title", item.getString("Title")).put("Image", image(item))
        .put("CurrentPrice", item.getInt("CurrentPrice").toString()).put("EndTime", item.getString("EndTime"))
        .put("Bids", item.getInt("Bids").toString()).put("in_wishlist", if (favorite) "1" else "0")

    /**
     * The list filters the app sends (search filter and seller store): item_status ""|all,
     * 1|new, 2|used; seller_type all|store|personal; price_type cur_price|once_price with
     * price_min/price_max; buynow, offer and new ("itemIds") "1".
     */
    fun matches(item: JSONObject, call: Call): Boolean {
        val status = call.str("item_status")
        if ((status == "1" || status == "new") && condition(item) != "new") return false
        if ((status == "2" || status == "used") && condition(item) == "new") return false
        val store = item.optString("isstore", "0") == "1"
        if (call.str("seller_type") == "store" && !store || call.str("seller_type") == "personal" && store) return false
        val price = if (call.str("price_type") == "once_price") item.getInt("Bidorbuy") else item.getInt("CurrentPrice")
        call.str("price_min").toIntOrNull()?.let { if (price < it) return false }
        call.str("price_max").toIntOrNull()?.let { if (price > it) return false }
        if (call.str("price_type") == "once_price" && (call.str("price_min") + call.str("price_max")).isNotEmpty() && item.getInt("Bidorbuy") == 0) return false
        if (call.str("buynow") == "1" && item.getInt("Bidorbuy") == 0) return false
        if (call.str("offer") == "1" && !item.optBoolean("IsOffer", false)) return false
        if (call.str("itemIds") == "1" && !isNew(item)) return false
        return true
    }

    /** The items in the order of sort_type (score keeps the catalogue's order). */
    fun sorted(items: List<JSONObject>, sortType: String): List<JSONObject> = when (sortType) {
        "currentPriceDesc" -> items.sortedByDescending { it.getInt("CurrentPrice") }
        "currentPriceAsc" -> items.sortedBy { it.getInt("CurrentPrice") }
        "listPriceDesc" -> items.sortedByDescending { it.getInt("Bidorbuy") }
        "listPriceAsc" -> items.sortedBy { it.getInt("Bidorbuy") }
        "bidCountDesc" -> items.sortedByDescending { it.getInt("Bids") }
        "bidCountAsc" -> items.sortedBy { it.getInt("Bids") }
        "endTimeLatest" -> items.sortedByDescending { endMillis(it) }
        "endTimeSoonest" -> items.sortedBy { endMillis(it) }
        else -> items
    }

    /**
     * getItem's data (EntityShopItemDetail) for [item] as [memberId] sees it (null: logged out).
     * Per member it reads the wishlist ("wishlist" {item_id}), followed sellers
     * ("favorite_sellers" {id, memo}), blocked sellers ("blocked_sellers" {id}), sellers whose
     * warnings are muted ("muted_sellers" {sellerId}) and the member's bid on the item (the
     * "aucorders" row whose aucorder_itemid is the item: aucorder_status, appstatusText,
     * aucorder_bidtype).
     */
    fun detail(store: Store, item: JSONObject, memberId: String?): JSONObject {
        val id = id(item)
        val seller = sellerId(item)
        val base = store.config.getJSONObject("app_config").getString("api_original_url").substringBefore("/api/")
        val rows = { name: String -> memberId?.let { store.rows(it, name) } ?: mutableListOf() }
        val followed = rows("favorite_sellers").find { it.optString("id") == seller }
        val order = rows("aucorders").lastOrNull { it.optString("aucorder_itemid") == id }
        val rating = store.seed.getJSONObject("seller_ratings").getJSONObject(seller)
        val good = rating.getInt("TotalGoodRating")
        val bad = rating.getInt("TotalBadRating")
        val bidorbuy = item.getInt("Bidorbuy")
        val qanda = item.optJSONArray("QandA") ?: JSONArray()
        val images = JSONObject()
        val imgs = item.getJSONArray("Img")
        for (i in 0 until imgs.length()) images.put("Image${i + 1}", imgs.getString(i))
        val bidders = item.optJSONObject("HighestBidders") ?: if (item.getInt("Bids") == 0) JSONObject() else
            JSONObject().put("Bidder", JSONArray().put(JSONObject().put("DisplayName", "j***3").put("Rating", JSONObject().put("Point", "28"))))
        return JSONObject()
            .put("PurchaseType", item.optString("PurchaseType", "normal"))
            .put("EnableToBid", if (item.optBoolean("EnableToBid", true)) 1 else 0)
            .put("EnableToPurchase", if (bidorbuy > 0 && item.optBoolean("EnableToPurchase", true)) 1 else 0)
            .put("tips", item.optJSONArray("tips") ?: JSONArray())
            .put("toptips", item.optJSONArray("toptips") ?: JSONArray())
            .put("warningTips", item.optJSONArray("warningTips") ?: JSONArray())
            .put("isBlackSellerBySystem", 0)
            .put("bidstatus", order?.optString("aucorder_status") ?: "")
            .put("bidstatustext", order?.optString("appstatusText") ?: "")
            .put("bidtype", order?.optString("aucorder_bidtype") ?: "")
            .put("collected", if (id in wishlist(store, memberId)) 1 else 0)
            .put("platform_id", "P0001")
            .put("ReservedNotMet", item.optBoolean("ReservedNotMet", false))
            .put("muteWarningTip", if (rows("muted_sellers").any { it.optString("sellerId") == seller }) 1 else 0)
            .put("Member", JSONObject().put("Membercollect", JSONObject()
                .put("seller", if (followed != null) 1 else 0)
                .put("block", if (rows("blocked_sellers").any { it.optString("id") == seller }) 1 else 0)
                .put("memo", followed?.optString("memo") ?: "")))
            .put("item", JSONObject()
                .put("AuctionID", id).put("Title", item.getString("Title")).put("Img", images)
                .put("Bidorbuy", bidorbuy.toString()).put("BidorbuyLocal", store.local(bidorbuy))
                .put("CurrentPrice", item.getInt("CurrentPrice").toString())
                .put("CurrentPriceLocal", store.local(item.getInt("CurrentPrice")))
                .put("mintobid", item.getInt("mintobid").toString()).put("Initprice", item.getInt("Initprice").toString())
                .put("Bids", item.getInt("Bids").toString()).put("Quantity", item.getInt("Quantity").toString())
                .put("ItemStatus", JSONObject().put("Condition", condition(item)))
                .put("Description", item.optString("Description", "<p>${item.getString("Title")}</p>"))
                .put("Location", item.optString("Location", "東京都"))
                .put("StartTime", item.getString("StartTime")).put("EndTimeLocal", item.getString("EndTime"))
                .put("Seller", JSONObject().put("Id", seller).put("DisplayName", sellerName(item))
                    .put("Rating", JSONObject().put("Point", (good - bad).toString()).put("TotalGoodRating", good.toString())
                        .put("TotalNormalRating", rating.getInt("TotalNormalRating").toString())
                        .put("TotalBadRating", bad.toString()).put("IsSuspended", "false").put("IsDeleted", "false")))
                .put("seller_ratintg", String.format(Locale.US, "%.1f", good * 100.0 / (good + bad).coerceAtLeast(1)))
                .put("AnsweredQAndANum", (0 until qanda.length()).count { qanda.getJSONObject(it).has("Answer") }.toString())
                .put("ItemReturnable", JSONObject().put("Allowed", item.optBoolean("Returnable", false)))
                .put("HighestBidders", bidders)
                .put("CategoryID", item.getString("CategoryID"))
                .put("AuctionItemUrl", "$base/page/auction?item=$id")
                .put("isstore", item.optString("isstore", "0"))
                .put("IsEarlyClosing", item.optString("IsEarlyClosing", "0"))
                .put("IsAutomaticExtension", item.optString("IsAutomaticExtension", "1"))
                .put("IsOffer", item.optBoolean("IsOffer", false))
                .put("exrate", store.config.getDouble("exrate").toString())
                .put("ShareItemUrl", "$base/page/item?item=$id"))
    }
}
