// Server stand-in (stubs/server): the calls of the app's item screens: the item's detail, related
// items, the wishlist star, the item's Q&A and the member's questions about it, the blocked
// sellers, followed sellers and a seller's store.
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.page

class ItemApi(server: StubServer) {
    init {
        val store = server.store
        // An item may end within the hour: "ends_in_seconds" (seed-item.json) sets its end.
        store.items.filter { it.has("ends_in_seconds") }.forEach {
            it.put("EndTime", Store.isoTime(store.now() + it.getLong("ends_in_seconds") * 1000))
        }
        // The public Q&A of items (seed-item.json "item_qanda", by item id) becomes the items' QandA.
        store.seed.optJSONObject("item_qanda")?.let { qanda ->
            qanda.keys().forEach { id -> store.item(id)?.put("QandA", qanda.getJSONArray(id)) }
        }

        server.route("getItem") { call -> ok(Items.detail(call.store, item(call, "auctionID"), viewer(call))) }

        server.route("getRelated") { call ->
            val wishlist = Items.wishlist(call.store, viewer(call))
            ok(JSONArray(call.store.items.filter { Items.inCategory(it, call.str("cataid")) && !Items.ended(call.store, it) }
                .map { Items.related(it, Items.id(it) in wishlist) }))
        }

        server.route("addWishListV2") { call ->
            val id = Items.id(item(call, "pid"))
            val rows = call.store.rows(call.memberId, "wishlist")
            if (rows.none { it.getString("item_id") == id }) rows.add(JSONObject().put("item_id", id))
            ok()
        }
        server.route("deleteWishList") { call -> unwish(call, "aucorderItemId") }
        server.route("deleteWishListV2") { call -> unwish(call, "aucorder_itemid") }

        server.route("getBlockList") { call ->
            val platform = call.str("platform_id")
            val rows = call.store.rows(call.memberId, "blocked_sellers")
                .filter { platform.isEmpty() || it.optString("platform_id", "P0001") == platform }
            ok(tables(rows.map { JSONObject().put("id", it.getString("id")) }))
        }

        server.route("getItemQNA") { call ->
            ok(JSONObject().put("QandA", item(call, "auctionID").optJSONArray("QandA") ?: JSONArray()))
        }

        server.route("getQuestionByItem") { call ->
            val rows = questions(call).let { if (call.str("sort") == "1") it.reversed() else it }
            ok(JSONObject().put("list", JSONArray(rows)))
        }

        server.route("createQuestion") { call ->
            val member = call.member
            val text = call.str("qu_original").trim()
            val item = item(call, "itemid")
            when {
                text.isEmpty() -> fail("MEB0500001", "请输入提问内容")
                member.getString("member_mphoneisauth") != "1" -> fail("MEB0000004", "请先完成手机验证后再提问")
                questions(call).count { it.getString("ans_original").isEmpty() } >= PENDING_QUESTIONS ->
                    fail("MEB0500008", "该商品已有${PENDING_QUESTIONS}条提问等待卖家回复，请收到回复后再提问")
                else -> {
                    val rows = call.store.rows(call.memberId, "questions")
                    val now = Store.isoTime(call.store.now())
                    rows.add(JSONObject().put("id", "${call.memberId}-${rows.size + 1}").put("itemid", Items.id(item))
                        .put("title", item.getString("Title")).put("img", Items.image(item))
                        .put("sellerid", Items.sellerId(item)).put("platform_id", call.str("platform").ifEmpty { "P0001" })
                        .put("qu_original", text).put("qu_translated", "").put("ans_original", "").put("ans_translated", "")
                        .put("ans_date", "").put("createdate", now).put("updatedate", now)
                        .put("username", member.getString("member_username")).put("member_readed", "0"))
                    ok()
                }
            }
        }

        server.route("getSellerList") { call ->
            val rows = call.store.rows(call.memberId, "favorite_sellers")
            val sorted = if (call.str("sortby") == "2") rows.sortedBy { it.optString("displayName") } else rows.sortedBy { it.optInt("seq") }
            ok(tables((if (call.str("sortasc") == "1") sorted else sorted.reversed()).map { JSONObject(it.toString()) }))
        }

        server.route("createSellerlist") { call ->
            val seller = call.str("seller")
            val sellerItem = call.store.items.find { Items.sellerId(it) == seller }
                ?: throw Refusal("MEB0400001", "卖家不存在")
            val rows = call.store.rows(call.memberId, "favorite_sellers")
            val platform = call.str("platform_id").ifEmpty { "P0001" }
            if (rows.none { it.getString("id") == seller && it.optString("platform_id") == platform }) {
                rows.add(JSONObject().put("id", seller).put("displayName", Items.sellerName(sellerItem))
                    .put("platform", "Yahoo Auction").put("platform_id", platform).put("memo", "")
                    .put("seq", (rows.maxOfOrNull { it.optInt("seq") } ?: 0) + 1))
            }
            ok()
        }

        server.route("removeSeller") { call ->
            val ids = call.str("sellerIdStr").split("||")
            val platforms = call.str("platFormIdStr").split("||")
            val rows = call.store.rows(call.memberId, "favorite_sellers")
            ids.forEachIndexed { i, id ->
                val platform = platforms.getOrElse(i) { "" }
                rows.removeAll { it.getString("id") == id && (platform.isEmpty() || it.optString("platform_id") == platform) }
            }
            ok()
        }

        server.route("listYProductBySeller") { call ->
            val seller = call.str("seller")
            val wishlist = Items.wishlist(call.store, viewer(call))
            val found = Items.sorted(call.store.items.filter {
                Items.sellerId(it) == seller && !Items.ended(call.store, it) && Items.matches(it, call)
            }, call.str("sort_type"))
            val (shown, paging) = page(found, call.int("page", 1), STORE_PAGE)
            ok(JSONObject().put("list", JSONArray(shown.map { Items.row(call.store, it, Items.id(it) in wishlist) }))
                .put("total_count", found.size).put("maxPage", paging.getInt("total_page")))
        }
    }

    private companion object {
        const val PENDING_QUESTIONS = 3
        const val STORE_PAGE = 20

        /** The member of a call that may be made logged out (no token); a stale token still answers 401. */
        fun viewer(call: Call): String? = if (call.token.isEmpty()) null else call.memberId

        fun item(call: Call, key: String): JSONObject =
            call.store.item(call.str(key)) ?: throw Refusal("MEB0300001", "商品不存在或已下架")

        fun unwish(call: Call, key: String): JSONObject {
            val id = call.str(key)
            call.store.rows(call.memberId, "wishlist").removeAll { it.getString("item_id") == id }
            return ok()
        }

        /** The member's questions about the item, oldest first. */
        fun questions(call: Call): List<JSONObject> {
            val platform = call.str("platform")
            return call.store.rows(call.memberId, "questions").filter {
                it.getString("itemid") == call.str("itemid") && (platform.isEmpty() || it.optString("platform_id") == platform)
            }.sortedBy { it.getString("createdate") }
        }

        /** A table list as the app reads it: [[{total}], [rows]]. */
        fun tables(rows: List<JSONObject>): JSONArray =
            JSONArray().put(JSONArray().put(JSONObject().put("total", rows.size))).put(JSONArray(rows))
    }
}
