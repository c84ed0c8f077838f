// Server stand-in (stubs/server): what the app's start and home page call.
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.page

class StartApi(server: StubServer) {
    init {
        server.route("getAppConfig") { call -> ok(call.store.config.getJSONObject("app_config")) }

        server.route("appIndex") { call -> ok(appIndex(call)) }

        server.route("getNotice") { call ->
            val type = call.str("notice_type")
            val rows = call.store.notices.filter { type.isEmpty() || it.getString("notice_type") == type }
                .sortedByDescending { it.getString("notice_createdate") }
            val (shown, paging) = page(rows, call.int("page", 1), call.int("count"))
            ok(JSONArray(shown), paging)
        }

        server.route("getMyMessage") { call ->
            val before = call.str("dateTime")
            val all = call.store.rows(MessagesApi.ownMember(call), "messages")
            val rows = all.filter { before.isEmpty() || it.getString("dt") < before }.sortedByDescending { it.getString("dt") }
            val unread = all.count { it.getString("admin").isNotEmpty() && !it.optBoolean("read") }
            ok(JSONObject()
                .put("cnt", JSONArray().put(JSONObject().put("unreadtotal", unread)))
                .put("msg", JSONArray(rows.take(call.int("limit", 30)).map { JSONObject(it.toString()).apply { remove("read") } })))
        }
    }

    private fun appIndex(call: Call): JSONObject {
        val store = call.store
        val memberId = CatalogApi.memberIdOrNull(call)
        val wishlist = memberId?.let { id -> store.rows(id, "wishlist").map { it.getString("item_id") } } ?: emptyList()
        val viewLogs = memberId?.let { id -> store.rows(id, "view_history").reversed() } ?: emptyList()
        val categories = memberId?.let { id -> store.rows(id, "custom_categories") } ?: emptyList()
        return JSONObject()
            .put("exchangeRate", store.config.getJSONObject("exchange_rate"))
            .put("banner", store.config.getJSONArray("banners"))
            .put("viewLogs", JSONArray(viewLogs.mapNotNull { log ->
                store.item(log.getString("item_id"))?.let {
                    JSONObject().put("title", it.getString("Title")).put("image", Items.image(it)).put("url", "")
                        .put("platformId", "P0001").put("itemId", it.getString("AuctionID"))
                }
            }))
            .put("recentReviewLog", JSONArray(store.items.filter { it.optBoolean("recommended") }.map {
                Items.recommended(store, it, it.getString("AuctionID") in wishlist)
            }))
            .put("customCategory", JSONArray(categories))
            .put("customCategoryProducts", JSONArray(categories.map { category ->
                JSONArray(store.items.filter { Items.inCategory(it, category.getString("customcategory_cid")) }
                    .take(2).map { Items.product(store, it, it.getString("AuctionID") in wishlist) })
            }))
    }
}
