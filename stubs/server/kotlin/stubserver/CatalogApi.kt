// Server stand-in (stubs/server): the calls of the app's catalog screens: search, the category
// tree and its item lists, followed categories, saved searches, viewing history and the member's
// Home categories.
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.page

class CatalogApi(server: StubServer) {
    init {
        // Also the older ApiUtil form (same name; its envelope needs result and message, which ok() has).
        server.route("listPopularKeywords") { call ->
            ok(JSONArray(popular(call.store).sortedByDescending { it.getInt("keywordtr_count") }.map {
                JSONObject().put("keywordtr_name", it.getString("keywordtr_name"))
                    .put("keywordtr_count", it.getInt("keywordtr_count").toString())
                    .put("keywordtr_result", search(call.store, it.getString("keywordtr_name"), false).count { item -> !Items.ended(call.store, item) }.toString())
            }))
        }

        server.route("getItemByKeyword") { call ->
            val q = call.str("q").trim()
            if (call.int("page") <= 1) popular(call.store).find { it.getString("keywordtr_name") == q }
                ?.let { it.put("keywordtr_count", it.getInt("keywordtr_count") + 1) }
            val seller = call.str("seller")
            val items = search(call.store, q, call.params.optBoolean("isTranslate"))
                .filter { seller.isEmpty() || it.getJSONObject("Seller").getString("Id") == seller }
            itemList(call, items, call.str("cid"))
        }

        server.route("getItemByCategory") { call ->
            val cid = call.str("cid")
            if (category(call.store, cid) == null) throw Refusal("CAT0100001", "分类不存在")
            itemList(call, call.store.items, cid)
        }

        server.route("getCategory") { call ->
            val id = call.str("id").ifEmpty { "0" }
            if (id != "0" && category(call.store, id) == null) throw Refusal("CAT0100001", "分类不存在")
            ok(JSONArray(categories(call.store).filter { it.getString("parent_id") == id }
                .sortedBy { it.getInt("orders") }.map { node ->
                    JSONObject().apply { listOf("id", "parent_id", "orders", "name", "level").forEach { put(it, node.getString(it)) } }
                }))
        }

        server.route("createCategory") { call ->
            val rows = call.store.rows(call.memberId, "favorite_categories")
            val node = category(call.store, call.str("category")) ?: throw Refusal("CAT0100001", "分类不存在")
            if (rows.any { it.getString("id") == node.getString("id") }) throw Refusal("CAT0100002", "该分类已收藏")
            rows.add(JSONObject().put("seq", nextId(rows, "seq")).put("mcid", nextId(rows, "mcid"))
                .put("id", node.getString("id")).put("memberid", call.memberId)
                .put("platform", call.str("platform").ifEmpty { "Yahoo Auction" })
                .put("platform_id", call.str("platform_id").ifEmpty { "P0001" })
                .put("memo", call.str("memo")).put("updatetime", Store.localTime(call.store.now()))
                .put("depth", node.getString("level")).put("name", node.getString("name")))
            ok()
        }

        server.route("removeCategory") { call ->
            val rows = call.store.rows(call.memberId, "favorite_categories")
            val ids = call.str("category").split("||").filter { it.isNotEmpty() }
            if (ids.isEmpty() || ids.any { id -> rows.none { it.getString("id") == id } }) throw Refusal("CAT0100003", "该分类未收藏")
            rows.removeAll { it.getString("id") in ids }
            ok()
        }

        server.route("getSearchList") { call ->
            val rows = call.store.rows(call.memberId, "saved_searches")
            ok(JSONArray().put(JSONArray().put(JSONObject().put("total", rows.size))).put(JSONArray(rows)))
        }

        server.route("createSearchKeyword") { call ->
            val rows = call.store.rows(call.memberId, "saved_searches")
            val keyword = call.str("keyword").trim()
            when {
                call.str("memberId") != call.memberId -> throw Refusal("CAT0200004", "会员资料不符")
                keyword.isEmpty() -> throw Refusal("CAT0200001", "请输入关键字")
                rows.any { it.getString("q") == keyword } -> throw Refusal("CAT0200002", "该关键字已收藏")
            }
            rows.add(JSONObject().put("seq", nextId(rows, "seq")).put("mcid", nextId(rows, "mcid"))
                .put("id", nextId(rows, "id")).put("memberid", call.memberId).put("platform", "Yahoo Auction")
                .put("platform_id", call.str("platformType").ifEmpty { "P0001" }).put("memo", "")
                .put("updatetime", Store.localTime(call.store.now())).put("depth", "").put("q", keyword))
            ok()
        }

        server.route("removeSearch") { call ->
            val rows = call.store.rows(call.memberId, "saved_searches")
            val ids = call.str("id").split("||").filter { it.isNotEmpty() }
            if (ids.isEmpty() || ids.any { id -> rows.none { it.getString("id") == id } }) throw Refusal("CAT0200003", "该关键字未收藏")
            rows.removeAll { it.getString("id") in ids }
            ok()
        }

        server.route("recentReview") { call ->
            val wishlist = wishlist(call)
            ok(JSONArray(call.store.items.filter { it.optBoolean("recommended") }.map {
                Items.recommended(call.store, it, it.getString("AuctionID") in wishlist)
            }))
        }

        server.route("getHistoryByPlatform") { call ->
            ok(JSONArray(call.store.rows(call.memberId, "view_history").reversed().mapNotNull { log ->
                call.store.item(log.getString("item_id"))?.let {
                    JSONObject().put("product_name", it.getString("Title")).put("product_img", Items.image(it))
                        .put("platform_id", "P0001").put("product_id", it.getString("AuctionID"))
                }
            }))
        }

        server.route("createHistoryViewProduct") { call ->
            val rows = call.store.rows(call.memberId, "view_history")
            val itemId = call.str("aucorder_itemid")
            if (call.store.item(itemId) == null) throw Refusal("CAT0300001", "商品不存在")
            rows.removeAll { it.getString("item_id") == itemId }
            rows.add(JSONObject().put("item_id", itemId).put("viewed_at", Store.localTime(call.store.now())))
            ok()
        }

        server.route("createCustomCategory") { call ->
            val rows = call.store.rows(call.memberId, "custom_categories")
            val node = category(call.store, call.str("customcategory_cid"))
            when {
                node == null || node.getString("parent_id") != call.str("customcategory_cpid") ->
                    throw Refusal("CAT0100001", "分类不存在")
                rows.any { it.getString("customcategory_cid") == node.getString("id") } -> throw Refusal("CAT0400001", "该分类已在首页")
                rows.size >= MAX_CUSTOM_CATEGORIES -> throw Refusal("CAT0400002", "首页分类最多 $MAX_CUSTOM_CATEGORIES 个")
            }
            rows.add(JSONObject().put("customcategory_cid", node!!.getString("id"))
                .put("customcategory_cpid", node.getString("parent_id"))
                .put("customcategory_scid", nextId(rows, "customcategory_scid")).put("customcategory_selected", "1")
                .put("yahoocategory_name", node.optString("name_ja")).put("yahoocategory_nameenus", node.optString("name_en"))
                .put("yahoocategory_namezhcn", node.getString("name")).put("yahoocategory_namezhtw", node.optString("name_tw"))
                .apply { SEARCH_CONDITIONS.forEach { put("searchcon_$it", "") } }
                .put("platform_id", "P0001"))
            ok()
        }

        server.route("deleteCustomCategory") { call ->
            val rows = call.store.rows(call.memberId, "custom_categories")
            val chosen = customCategories(call, "||")
            if (chosen.isEmpty() || chosen.any { it == null }) throw Refusal("CAT0400003", "首页分类不存在")
            rows.removeAll { it in chosen }
            ok()
        }

        server.route("updateCustomCategoryOrder") { call ->
            val rows = call.store.rows(call.memberId, "custom_categories")
            val ordered = customCategories(call, ",")
            if (ordered.size != rows.size || ordered.any { it == null } || ordered.toSet().size != rows.size) {
                throw Refusal("CAT0400004", "首页分类已变更，请重新整理")
            }
            rows.clear()
            rows.addAll(ordered.filterNotNull())
            ok()
        }
    }

    companion object {
        const val PAGE_SIZE = 10
        const val MAX_CUSTOM_CATEGORIES = 10
        private val SEARCH_CONDITIONS = listOf("name", "q", "aucminprice", "aucmaxprice", "store", "itemstatus", "buynow", "offer", "new", "mode", "cid")

        fun categories(store: Store): List<JSONObject> = Store.objects(store.seed.optJSONArray("categories") ?: JSONArray())

        fun category(store: Store, id: String): JSONObject? = categories(store).find { it.getString("id") == id }

        /** The member of the call's token, or null when the app sends none (an expired token still answers 401). */
        fun memberIdOrNull(call: Call): String? = if (call.token.isEmpty()) null else call.memberId

        private fun wishlist(call: Call): Set<String> = Items.wishlist(call.store, memberIdOrNull(call))

        private fun popular(store: Store): List<JSONObject> = Store.objects(store.seed.optJSONArray("popular_keywords") ?: JSONArray())

        /**
         * The items whose title holds every word of [q] (case aside); with [translate], the Chinese
         * words the seed's dictionary knows are searched in their Japanese form.
         */
        fun search(store: Store, q: String, translate: Boolean): List<JSONObject> {
            var text = q
            if (translate) store.seed.optJSONObject("translations")?.let { dictionary ->
                dictionary.keys().forEach { text = text.replace(it, dictionary.getString(it)) }
            }
            val words = text.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            return store.items.filter { item -> words.all { item.getString("Title").lowercase().contains(it) } }
        }

        private fun nextId(rows: List<JSONObject>, key: String): String =
            ((rows.mapNotNull { it.optString(key).toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()

        /** The member's Home categories named by the three parallel lists of the call, in their order (null: no such row). */
        private fun customCategories(call: Call, separator: String): List<JSONObject?> {
            val rows = call.store.rows(call.memberId, "custom_categories")
            val cids = call.str("customcategory_cid").split(separator).filter { it.isNotEmpty() }
            val cpids = call.str("customcategory_cpid").split(separator)
            val scids = call.str("customcategory_scid").split(separator)
            return cids.mapIndexed { i, cid ->
                rows.find {
                    it.getString("customcategory_cid") == cid && it.getString("customcategory_cpid") == cpids.getOrNull(i) &&
                        it.getString("customcategory_scid") == scids.getOrNull(i)
                }
            }
        }

        /** The path from the root to [cid] as {id, name}, the root ("0") first. */
        private fun breadcrumb(store: Store, cid: String): JSONArray {
            val path = ArrayList<JSONObject>()
            var node = category(store, cid)
            while (node != null) {
                path.add(0, JSONObject().put("id", node.getString("id")).put("name", node.getString("name")))
                node = category(store, node.getString("parent_id"))
            }
            if (cid.isNotEmpty()) path.add(0, JSONObject().put("id", "0").put("name", "全部分类"))
            return JSONArray(path)
        }

        /** Filters, sorts and pages [items] as the search and category lists ask (EntityCategoryItem's shape). */
        private fun itemList(call: Call, items: List<JSONObject>, cid: String): JSONObject {
            val store = call.store
            val sorted = Items.sorted(items.filter {
                !Items.ended(store, it) && (cid.isEmpty() || Items.inCategory(it, cid)) && Items.matches(it, call)
            }, call.str("sort_type"))
            val wishlist = wishlist(call)
            val (rows, paging) = page(sorted, call.int("page"), PAGE_SIZE)
            val followed = cid.isNotEmpty() && memberIdOrNull(call)?.let { id ->
                store.rows(id, "favorite_categories").any { it.getString("id") == cid }
            } == true
            return ok(JSONObject().put("total_count", sorted.size).put("row_count", rows.size)
                .put("maxPage", paging.getInt("total_page"))
                .put("list", JSONArray(rows.map { Items.row(store, it, it.getString("AuctionID") in wishlist) }))
                .put("collection_info", JSONObject().put("type", if (followed) 1 else 0))
                .put("breadcrumb", breadcrumb(store, cid)), paging)
        }
    }
}
