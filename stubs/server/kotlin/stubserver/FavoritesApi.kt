// Server stand-in (stubs/server): the calls of the app's favorites screens: the wishlist by end
// (not ended / ended), sorted and paged, and its bulk delete; the memos of followed sellers,
// followed categories and saved searches, and the followed categories' list.
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.page

class FavoritesApi(server: StubServer) {
    init {
        // Also the older ApiUtil form (bidingType and sort only, no page: every row).
        server.route("getWishList") { call ->
            val store = call.store
            val type = call.str("bidingType")
            if (type !in listOf(ALL, NOT_ENDED, ENDED)) throw Refusal("FAV0100001", "收藏类型不正确")
            val items = call.store.rows(call.memberId, "wishlist").mapNotNull { store.item(it.getString("item_id")) }
                .filter { type == ALL || Items.ended(store, it) == (type == ENDED) }
            val (rows, paging) = page(sorted(store, items, call.str("sort")), call.int("page"), call.int("limit"))
            ok(JSONObject().put("list", JSONArray(rows.map { wishRow(store, call.memberId, it) })), paging)
        }

        // Also the older ApiUtil form (same parameters).
        server.route("batchDeleteWishList") { call ->
            val rows = call.store.rows(call.memberId, "wishlist")
            val ids = call.str("itemIdStr").split("||").filter { it.isNotEmpty() }
            val platforms = call.str("platFormIdStr").split("||")
            if (ids.isEmpty() || ids.any { id -> rows.none { it.getString("item_id") == id } }) throw Refusal("FAV0100002", "该商品未收藏")
            if (ids.indices.any { platforms.getOrElse(it) { "" } != YAHOO }) throw Refusal("FAV0100003", "平台不正确")
            rows.removeAll { it.getString("item_id") in ids }
            ok()
        }

        server.route("updateSeller") { call ->
            val platform = call.str("platform_id").ifEmpty { YAHOO }
            val row = call.store.rows(call.memberId, "favorite_sellers")
                .find { it.getString("id") == call.str("seller") && it.optString("platform_id", YAHOO) == platform }
                ?: throw Refusal("FAV0200001", "该卖家未收藏")
            row.put("memo", call.str("memo"))
            ok()
        }

        server.route("getCategoryList") { call ->
            val category = call.str("category")
            val platform = call.str("platform_id")
            val rows = call.store.rows(call.memberId, "favorite_categories").filter {
                (category.isEmpty() || it.getString("id") == category) && (platform.isEmpty() || it.optString("platform_id") == platform)
            }.sortedBy { it.optString("seq").toIntOrNull() ?: 0 }
            ok(tables(if (call.str("sortasc") == "0") rows.reversed() else rows))
        }

        server.route("updateCategory") { call ->
            val row = call.store.rows(call.memberId, "favorite_categories").find { it.getString("id") == call.str("category") }
                ?: throw Refusal("CAT0100003", "该分类未收藏")
            row.put("memo", call.str("memo")).put("updatetime", Store.localTime(call.store.now()))
            ok()
        }

        server.route("updateSearch") { call ->
            val row = call.store.rows(call.memberId, "saved_searches").find { it.getString("id") == call.str("id") }
                ?: throw Refusal("CAT0200003", "该关键字未收藏")
            row.put("memo", call.str("memo")).put("updatetime", Store.localTime(call.store.now()))
            ok()
        }
    }

    private companion object {
        const val ALL = "10"
        const val NOT_ENDED = "11"
        const val ENDED = "12"
        const val YAHOO = "P0001"

        /** The rows in the order of arr_favorite_sort_type's keys (endtime_ASC when none is given). */
        fun sorted(store: Store, items: List<JSONObject>, sort: String): List<JSONObject> {
            val key: (JSONObject) -> Long = when (sort.substringBefore("_")) {
                "currentprice" -> { it -> it.getLong("CurrentPrice") }
                "bidorbuy" -> { it -> it.getLong("Bidorbuy") }
                "bids" -> { it -> it.getLong("Bids") }
                else -> { it -> Items.endMillis(it) }
            }
            val ascending = items.sortedBy(key)
            return if (sort.endsWith("_DESC")) ascending.reversed() else ascending
        }

        /** A wishlist row as EntityFavoriteItem reads it (aucorder_* keys, imgs.Image1, EndTimeLocal). */
        fun wishRow(store: Store, memberId: String, item: JSONObject): JSONObject {
            val id = Items.id(item)
            val end = item.getString("EndTime")
            return JSONObject().put("aucorder_id", id).put("aucorder_platform_id", YAHOO).put("aucorder_mid", memberId)
                .put("aucorder_itemid", id).put("aucorder_bidtype", "").put("aucorder_maxbid", "0")
                .put("aucorder_availablequantity", item.getInt("Quantity").toString()).put("aucorder_quantity", "1")
                .put("aucorder_itemendtime", end).put("aucorder_categorypath", "")
                .put("aucorder_categoryidpath", item.optJSONArray("CategoryPath")?.join(">")?.replace("\"", "") ?: "")
                .put("aucorder_title", item.getString("Title")).put("aucorder_img", Items.image(item))
                .put("aucorder_simg", Items.image(item)).put("aucorder_bidorbuy", item.getInt("Bidorbuy").toString())
                .put("aucorder_bids", item.getInt("Bids").toString()).put("aucorder_sellerid", Items.sellerId(item))
                .put("aucorder_endtime", end).put("aucorder_starttime", item.getString("StartTime"))
                .put("aucorder_highbidderid", "").put("aucorder_searchp", "").put("aucorder_isopened", "1")
                .put("aucorder_isstore", item.optString("isstore", "0"))
                .put("aucorder_autoext", item.optString("IsAutomaticExtension", "1"))
                .put("aucorder_currentprice", item.getInt("CurrentPrice").toString()).put("aucorder_platform", "Yahoo Auction")
                .put("aucorder_currency", "JPY").put("aucorder_bidorbuyLocal", store.local(item.getInt("Bidorbuy")))
                .put("aucorder_currentpriceLocal", store.local(item.getInt("CurrentPrice")))
                .put("imgs", JSONObject().put("Image1", Items.image(item))).put("EndTimeLocal", end)
        }

        /** The app's table-array shape: data[0] the total, data[1] the rows. */
        fun tables(rows: List<JSONObject>): JSONArray =
            JSONArray().put(JSONArray().put(JSONObject().put("total", rows.size))).put(JSONArray(rows))
    }
}
