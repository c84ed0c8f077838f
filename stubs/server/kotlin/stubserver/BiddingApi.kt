// Server stand-in (stubs/server): the calls of the app's bidding screens: bids, buy-now and
// cancelling (the member's auction orders, "aucorders" rows, and their bid history,
// "bid_history"), the counts of the bidding tab, the member's questions to sellers ("questions",
// added by createQuestion), the won item's order form and the ship order it creates
// ("shiporders", which the shipping screens read and advance).
//
// An item's other bidder is the catalogue: its current price is the current highest bid, and
// RivalMaxBid (seed, optional) is how far that bidder's proxy goes; a bid above it leads. States
// only the company's staff move (auction end: won 21 or lost 71; the seller contacted, paid,
// shipping: ship status 2..5) come from seed-bidding.json.
package stubserver

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.page

class BiddingApi(server: StubServer) {
    private var ids = 0

    init {
        val store = server.store
        ids = store.members.flatMap { m ->
            val id = m.getString("member_id")
            store.rows(id, "aucorders").map { it.optString("aucorder_id") } + store.rows(id, "shiporders").map { it.optString("aucshiporder_id") }
        }.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 300000
        // Seeded times are relative to now: won_days_ago, days_ago.
        store.members.forEach { member ->
            val memberId = member.getString("member_id")
            store.rows(memberId, "aucorders").forEach { order ->
                if (order.has("won_days_ago")) {
                    order.put("aucorder_wontimeLocal", Store.localTime(store.now() - order.getLong("won_days_ago") * DAY))
                    order.remove("won_days_ago")
                }
                setStatus(order, order.getString("aucorder_status"), order.optString("aucshiporder_status"))
            }
            store.rows(memberId, "shiporders").forEach { ship ->
                store.rows(memberId, "aucorders").find { it.getString("aucorder_id") == ship.getString("aucshiporder_aucorderid") }
                    ?.let { ship.put("aucorder_wontimeLocal", it.optString("aucorder_wontimeLocal")) }
            }
            store.rows(memberId, "bid_history").filter { it.has("days_ago") }.forEach {
                it.put("aucbidhistory_createdate", Store.utcTime(store.now() - it.getLong("days_ago") * DAY))
                it.remove("days_ago")
            }
        }

        // "Don't warn again" on the purchase notes: the seller's warnings are muted for the member.
        server.route("setReminder") { call ->
            ownMember(call, "memberId")
            if (call.str("reminder_type") != "muteWarningBySeller") throw Refusal("MEB0600001", "提醒类型不正确")
            val value = call.params.optJSONObject("value") ?: JSONObject(call.str("value").ifEmpty { "{}" })
            val seller = value.optString("sellerId")
            if (seller.isEmpty()) throw Refusal("MEB0600002", "缺少卖家")
            val muted = call.store.rows(call.memberId, "muted_sellers")
            if (muted.none { it.optString("sellerId") == seller }) {
                muted.add(JSONObject().put("sellerId", seller).put("platformId", value.optString("platformId", "P0001")))
            }
            ok()
        }

        server.route("placeAuctionPrice") { call -> place(call) }

        server.route("cancelAuctionPrice") { call ->
            val orders = call.store.rows(call.memberId, "aucorders")
            val order = orders.find { it.getString("aucorder_itemid") == call.str("aucorder_itemid") && it.getString("aucorder_status") in ACTIVE }
                ?: throw Refusal("MEB0100010", "没有可以取消的出价")
            when (order.getString("aucorder_status")) {
                "2" -> throw Refusal("MEB0100011", "您是当前最高出价者，无法取消出价")
                "255" -> throw Refusal("MEB0100012", "出价处理中，请稍后再试")
            }
            orders.remove(order)
            history(call, call.store.item(order.getString("aucorder_itemid"))!!, order.getString("aucorder_bidtype"),
                order.getString("aucorder_maxbid").toInt(), "8")
            ok()
        }

        // type "2" bids in progress, "3" won, "4" lost; sorted by the auctions' end.
        server.route("getMyAuctionDetail") { call ->
            val statuses = when (call.str("type")) {
                "2" -> ACTIVE
                "3" -> setOf("21", "22")
                "4" -> setOf("71")
                "5" -> setOf("29")
                else -> throw Refusal("MEB0100020", "查询类型不正确")
            }
            val rows = call.store.rows(call.memberId, "aucorders").filter { it.getString("aucorder_status") in statuses }
                .map { render(call.store, call.memberId, it) }
                .sortedBy { it.getString("EndTimeLocalYmd") }
                .let { if (call.str("sort").endsWith("_DESC")) it.reversed() else it }
            val (shown, paging) = page(rows, call.int("page", 1), call.int("limit", 30))
            ok(JSONObject().put("list", JSONArray(shown)).put("total", rows.size), paging)
        }

        server.route("getMyOrderCount") { call ->
            val orders = call.store.rows(call.memberId, "aucorders").map { render(call.store, call.memberId, it) }
            fun count(test: (JSONObject) -> Boolean) = orders.count(test).toString()
            fun status(vararg s: String) = count { it.getString("aucorder_status") in s }
            fun shipped(vararg s: String) = count { it.getString("aucorder_status") == "22" && it.getString("aucshiporder_status") in s }
            val ships = call.store.rows(call.memberId, "shiporders")
            // The shipping lists show a row per order from the warehouse on, then one per shipment (oocid).
            fun pipeline(s: String) = ships.filter { it.optString("aucshiporder_status") == s }
                .let { rows -> if (s == "6") rows.size else rows.map { it.optString("aucshiporder_oocid") }.toSet().size }.toString()
            ok(JSONArray().put(JSONObject()
                .put("waitbidcnt", status("1")).put("highbidcnt", status("2")).put("lowbidcnt", status("3"))
                .put("biddingcnt", status(*ACTIVE.toTypedArray())).put("won_not_fill", status("21"))
                .put("won_fillcnt", shipped("2", "3")).put("overseasPaid", shipped("4")).put("seller_sendcnt", shipped("5"))
                .put("losecnt", status("71"))
                .put("receivecnt", pipeline("6")).put("informcnt", pipeline("7")).put("secpaycnt", pipeline("8"))
                .put("readycnt", pipeline("9")).put("shipcnt", pipeline("10")).put("finichcnt", pipeline("11"))))
        }

        // Answers to the member's questions not yet seen.
        server.route("getItemManageNum") { call ->
            val unread = call.store.rows(call.memberId, "questions")
                .count { it.optString("ans_original").isNotEmpty() && it.optString("member_readed") != "1" }
            ok(JSONObject().put("deputyquestion", unread.toString()))
        }

        // The member's questions, newest first (sort "1": oldest first); setMemberReaded "1"
        // marks the answers on the page as seen.
        server.route("getDeputyQuestionByMember") { call ->
            val rows = call.store.rows(call.memberId, "questions").sortedByDescending { it.optString("updatedate") }
                .let { if (call.str("sort") == "1") it.reversed() else it }
            val (shown, paging) = page(rows, call.int("page", 1), call.int("limit", 30))
            if (call.str("setMemberReaded") == "1") shown.filter { it.optString("ans_original").isNotEmpty() }.forEach { it.put("member_readed", "1") }
            ok(JSONObject().put("list", JSONArray(shown.map { JSONObject(it.toString()) })), paging)
        }

        // Bid history between sDate and eDate (yyyy-MM-dd, both included), newest first.
        server.route("getMyAuctionPrice") { call ->
            val start = call.str("sDate")
            val end = call.str("eDate")
            if (!start.matches(DATE) || !end.matches(DATE)) throw Refusal("MEB0100030", "请选择开始日期和结束日期")
            val rows = call.store.rows(call.memberId, "bid_history").filter {
                val day = localDay(it.getString("aucbidhistory_createdate"))
                day >= start && day <= end
            }.sortedByDescending { it.getString("aucbidhistory_createdate") }
            val (shown, paging) = page(rows, call.int("page", 1), call.int("limit", 30))
            ok(JSONObject().put("list", JSONArray(shown.map { JSONObject(it.toString()).put("total", rows.size) })), paging)
        }

        server.route("getFillOutBidDetail") { call ->
            ownMember(call, "memberId")
            val order = wonOrder(call, call.str("auctionId"))
            val item = call.store.item(order.getString("aucorder_itemid"))!!
            val fees = fees(call.store, order)
            val member = call.member
            fun fee(value: Any) = JSONObject().put("fee", value.toString())
            val product = JSONObject()
                .put("productName", item.getString("Title")).put("productImage", Items.image(item))
                .put("productFee", money(fees.wonPrice.toDouble())).put("productFeeLocal", money(fees.wonPriceLocal))
                .put("proudctOriginUrl", "${base(call.store)}/page/auction?item=${Items.id(item)}").put("itemId", Items.id(item))
                .put("qty", order.getString("aucorder_quantity")).put("spec", "").put("memo", "").put("csMemo", "")
                .put("exchangeRate", call.store.config.getDouble("exrate").toString())
                .put("productTax", "0").put("expressChargeFee", "0").put("remittanceFee", "0")
                .put("informStorageFee", "0").put("informStorageDays", "0").put("secPayStorageFee", "0").put("secPayStorageDays", "0")
                .put("otherFee", "0").put("serviceFee", money(fees.serviceFee)).put("serviceFeeDiscount", "0.00").put("reward", "0")
                .put("packingId", order.optString("aucshiporder_packingid")).put("platformId", order.getString("aucorder_platform_id"))
                .put("status", order.getString("aucorder_status")).put("spServiceFee", "0").put("overWeightFee", "0")
                .put("alcoholStrengthenFee", "0").put("customStorageFee", "0").put("wonTime", order.optString("aucorder_wontimeLocal"))
            ok(JSONObject().put("products", JSONArray().put(product))
                .put("averageExchangeRate", call.store.config.getDouble("exrate").toString()).put("totalSecondPayShouldPay", "0.00")
                .put("productFeeInfo", JSONObject()
                    .put("totalProductFee", fee(fees.wonPrice)).put("totalProductFeeLocal", fee(money(fees.wonPriceLocal)))
                    .put("totalServiceFee", fee(money(fees.serviceFee))).put("totalServiceFeeDiscount", fee("0.00"))
                    .put("totalUseReward", fee("0")).put("firstPayableFee", fee(money(fees.payable))).put("firstPaidFee", fee("0.00"))
                    .put("totalTaxFee", fee("0")).put("totalExpressChargeFee", fee("0")).put("totalRemittanceFee", fee("0"))
                    .put("totalOtherFee", fee("0")).put("totalLocalFee", fee(money(fees.payable))).put("totalStorgeFee", fee("0"))
                    .put("secTotalFee", fee("0")))
                .put("myAccount", JSONObject().put("rewardbalance", member.getString("member_rewardbalance"))
                    .put("rewardbalanceMax", money(rewardMax(call.store, fees)))
                    .put("accountbalance", member.getString("member_accountbalance"))))
        }

        server.route("getSupportedService") { call ->
            if (call.str("platform_id") != "P0001") throw Refusal("MEB0200001", "该平台暂不支持增值服务")
            ok(JSONObject().put("service_types", JSONObject(settings(call.store).getJSONObject("service_types").toString())))
        }

        server.route("getDescription") { call ->
            val settings = settings(call.store)
            ok(JSONObject().put("statement", settings.getJSONObject("statement")).put("service", settings.getJSONArray("declared_services")))
        }

        // The won item's order: the first payment (price and fee, less the bonus) leaves the
        // balance, and the order goes to the seller (ship status 2).
        server.route("createShipOrder") { call ->
            ownMember(call, "memId")
            val member = call.member
            val order = wonOrder(call, call.str("aucorder_id"))
            val item = call.store.item(order.getString("aucorder_itemid"))!!
            val fees = fees(call.store, order)
            val reward = call.str("aucshiporder_reward").ifBlank { "0" }.toDoubleOrNull()
            if (reward == null || reward < 0) throw Refusal("MEB0200010", "积分金额不正确")
            if (reward > rewardMax(call.store, fees) + 0.001 || reward > member.getString("member_rewardbalance").toDouble() + 0.001) {
                throw Refusal("MEB0200011", "积分超过本单可用上限")
            }
            val catalogue = settings(call.store).getJSONObject("service_types")
            val services = call.str("aucshiporder_servicetype").split(",").filter { it.isNotEmpty() }.map { id ->
                catalogue.keys().asSequence().map { catalogue.getJSONObject(it) }.find { it.getString("id") == id }
                    ?: throw Refusal("MEB0200012", "所选服务不存在")
            }
            val memo = call.str("memo")
            if (memo.length > MEMO_MAX) throw Refusal("MEB0200013", "备注不能超过${MEMO_MAX}字")
            val payDelay = call.int("payDelay")
            if (payDelay != 0 && payDelay != 1) throw Refusal("MEB0200014", "付款方式不正确")
            val payment = fees.payable - reward
            if (!call.store.moveBalance(call.memberId, -payment, "委托单一次付款（${Items.id(item)}）")) {
                throw Refusal("MEB0200015", "余额不足，请先充值")
            }
            member.put("member_rewardbalance", money(member.getString("member_rewardbalance").toDouble() - reward))
            val id = (++ids).toString()
            call.store.rows(call.memberId, "shiporders").add(JSONObject()
                .put("aucshiporder_id", id).put("aucshiporder_packingid", id).put("aucshiporder_oocid", "")
                .put("aucshiporder_aucorderid", order.getString("aucorder_id")).put("aucshiporder_status", "2")
                .put("aucshiporder_wonprice", fees.wonPrice.toString()).put("aucshiporder_wonpriceLocal", money(fees.wonPriceLocal))
                .put("aucshiporder_exchangerate", call.store.config.getDouble("exrate").toString())
                .put("aucshiporder_servicefee", money(fees.serviceFee)).put("aucshiporder_discount_servicefee", "0.00")
                .put("aucshiporder_reward", money(reward)).put("aucshiporder_paydelay", payDelay)
                .put("aucshiporder_servicetype", services.joinToString(",") { it.getString("id") }).put("aucshiporder_memo", memo)
                .put("aucshiporder_platform_id", order.getString("aucorder_platform_id")).put("aucshiporder_currency", "JPY")
                .put("aucorder_title", item.getString("Title")).put("aucorder_itemid", Items.id(item))
                .put("aucorder_quantity", order.getString("aucorder_quantity")).put("imgs", JSONObject().put("Image1", Items.image(item)))
                .put("aucorder_wontimeLocal", order.optString("aucorder_wontimeLocal"))
                .put("aucshiporder_weight", "0").put("aucshiporder_receiveid", JSONArray())
                .put("servicetype_status", JSONObject().put("detail", JSONArray(services.map {
                    JSONObject().put("shiporderid", id).put("serviceid", it.getString("id")).put("note", memo)
                        .put("servicetype_wms_id", it.getString("wms_id")).put("servicetype_name", it.getString("name"))
                        .put("apptext", "处理中").put("s_status", JSONObject.NULL)
                })))
                .put("step1shouldpay", money(payment)).put("aucshiporder_createdate", Store.localTime(call.store.now())))
            order.put("aucshiporder_packingid", id)
            setStatus(order, "22", "2")
            ok(JSONArray().put(JSONObject().put("aucshiporder_packingid", id)))
        }

        // The ship order of one won item (by its auction order id).
        server.route("getMyShipOrderByAuctionId") { call ->
            ownMember(call, "memId")
            val ship = call.store.rows(call.memberId, "shiporders").find { it.getString("aucshiporder_aucorderid") == call.str("auctionId") }
                ?: throw Refusal("MEB0200020", "委托单不存在")
            val member = call.member
            ok(JSONObject().put("step1shouldpay", ship.getString("step1shouldpay"))
                .put("list", JSONArray().put(JSONObject(ship.toString()).apply { remove("servicetype_status") }))
                .put("servicetype_status", ship.optJSONObject("servicetype_status")?.optJSONArray("detail") ?: JSONArray())
                .put("common", JSONObject().put("member_rewardbalance", member.getString("member_rewardbalance"))
                    .put("member_accountbalance", member.getString("member_accountbalance"))))
        }
    }

    /** Bid types "1" (now) and "2" (last minute) place or change the member's bid; "4" buys now. */
    private fun place(call: Call): JSONObject {
        val member = call.member
        val store = call.store
        val item = store.item(call.str("aucorder_itemid")) ?: throw Refusal("MEB0300001", "商品不存在或已下架")
        val type = call.str("aucorder_bidtype")
        val price = call.str("aucorder_maxbid").replace(",", "").toIntOrNull()
        val quantity = call.str("aucorder_quantity").toIntOrNull()
        val shopping = item.optString("PurchaseType", "normal") == "shopping"
        when {
            type !in setOf("1", "2", "4") -> throw Refusal("MEB0100001", "出价方式不正确")
            member.getString("member_mphoneisauth") != "1" -> throw Refusal("MEB0000004", "请先完成手机验证")
            Items.ended(store, item) -> throw Refusal("MEB0100002", "该商品已结标")
            price == null || price <= 0 -> throw Refusal("MEB0100003", "请输入出价金额")
            quantity == null || quantity < 1 -> throw Refusal("MEB0100004", "请输入数量")
            quantity > item.getInt("Quantity") -> throw Refusal("MEB0100005", "数量不能超过库存（${item.getInt("Quantity")}）")
            store.rows(call.memberId, "blocked_sellers").any { it.optString("id") == Items.sellerId(item) } ->
                throw Refusal("MEB0100006", "该卖家在您的黑名单中")
            call.params.optBoolean("confirmedToBuy", false) != shopping -> throw Refusal("MEB0100007", "购买方式与商品不符")
        }
        val orders = store.rows(call.memberId, "aucorders")
        val current = orders.find { it.getString("aucorder_itemid") == Items.id(item) && it.getString("aucorder_status") in ACTIVE }
        val bidorbuy = item.getInt("Bidorbuy")
        if (type == "4") {
            if (bidorbuy <= 0 || !item.optBoolean("EnableToPurchase", true)) throw Refusal("MEB0100008", "该商品不支持直接购买")
            if (price != bidorbuy) throw Refusal("MEB0100009", "直购价已变更，请刷新后再试")
        } else {
            if (!item.optBoolean("EnableToBid", true)) throw Refusal("MEB0100013", "该商品不支持出价")
            if (bidorbuy > 0 && price!! >= bidorbuy) throw Refusal("MEB0100014", "出价已达到直购价，请直接购买")
            val minimum = if (item.getInt("Bids") > 0) item.getInt("mintobid") else item.getInt("CurrentPrice")
            if (price!! < minimum) throw Refusal("MEB0100018", "出价不能低于 $minimum 日元")
            if (current?.getString("aucorder_status") == "255") throw Refusal("MEB0100012", "出价处理中，请稍后再试")
        }
        checkLimit(call, item, price!! * quantity!!, type != "4" && current == null)

        if (type == "4") {
            if (current != null) orders.remove(current)
            val left = item.getInt("Quantity") - quantity
            item.put("Quantity", left)
            if (left == 0) item.put("EndTime", Store.isoTime(store.now()))
            val order = newOrder(store, item, type, price, quantity).put("aucorder_wonprice", (price * quantity).toString())
                .put("aucorder_wontimeLocal", Store.localTime(store.now()))
            setStatus(order, "21", "")
            orders.add(order)
            history(call, item, type, price, "4")
            return ok(JSONObject().put("AID", order.getString("aucorder_id")).put("accid", settings(store).getString("accid")))
        }

        val order = current ?: newOrder(store, item, type, price, quantity).also { orders.add(it) }
        val wasLeading = current?.getString("aucorder_status") == "2"
        order.put("aucorder_maxbid", price.toString()).put("aucorder_bidtype", type).put("aucorder_quantity", quantity.toString())
        history(call, item, type, price, if (current == null) type else "7")
        when {
            wasLeading -> Unit
            type == "2" -> setStatus(order, "1", "")
            else -> {
                val now = item.getInt("CurrentPrice")
                val rival = if (item.getInt("Bids") == 0) 0 else item.optInt("RivalMaxBid", now)
                item.put("Bids", item.getInt("Bids") + 1)
                if (price > rival) {
                    val leading = if (rival == 0) now else minOf(price, rival + increment(rival))
                    item.put("CurrentPrice", leading).put("mintobid", leading + increment(leading))
                    val name = member.getString("member_username")
                    item.put("HighestBidders", JSONObject().put("Bidder", JSONArray().put(JSONObject()
                        .put("DisplayName", "${name.first()}***${name.last()}").put("Rating", JSONObject().put("Point", "0")))))
                    setStatus(order, "2", "")
                } else {
                    val raised = minOf(rival, price + increment(price))
                    item.put("CurrentPrice", raised).put("mintobid", raised + increment(raised))
                    setStatus(order, "3", "")
                    history(call, item, type, price, "13")
                }
            }
        }
        return ok(JSONObject().put("AID", order.getString("aucorder_id")).put("accid", settings(store).getString("accid")))
    }

    /**
     * The member's deposit tier bounds each bid (amountLimitJPY) and, for a new bid, how many
     * auctions may run at once: the general tier (member_level, member_bidnum; refused with
     * MEB0100016) or, for a special seller's item, the special one (member_specialseller,
     * orderinfo_specialcount; MEB0100015).
     */
    private fun checkLimit(call: Call, item: JSONObject, amount: Int, newBid: Boolean) {
        val special = item.optBoolean("SpecialSeller", false)
        val member = call.member
        val (type, levelKey, countKey, code) = if (special) listOf("special", "member_specialseller", "orderinfo_specialcount", "MEB0100015")
        else listOf("general", "member_level", "member_bidnum", "MEB0100016")
        val title = if (special) "特殊卖家保证金" else "保证金"
        val tier = Store.objects(call.store.config.getJSONObject("deposit_options").getJSONArray(type))
            .find { it.getString("id") == member.optString(levelKey) }
            ?: throw Refusal(code, "您尚未缴纳$title，请先提升额度")
        val limit = tier.getString("amountLimitJPY").replace(",", "").toInt()
        if (amount > limit) throw Refusal(code, "出价金额超过您的${title}额度（$limit 日元），请提升额度")
        if (newBid) {
            val running = call.store.rows(call.memberId, "aucorders").count {
                it.getString("aucorder_status") in ACTIVE && call.store.item(it.getString("aucorder_itemid"))?.optBoolean("SpecialSeller", false) == special
            }
            val allowed = member.optString(countKey).toIntOrNull() ?: 0
            if (running >= allowed) throw Refusal(code, "同时竞拍的商品已达上限（$allowed 件），请提升额度")
        }
    }

    private fun newOrder(store: Store, item: JSONObject, type: String, price: Int, quantity: Int): JSONObject = JSONObject()
        .put("aucorder_id", (++ids).toString()).put("aucorder_itemid", Items.id(item)).put("aucorder_platform_id", "P0001")
        .put("aucorder_bidtype", type).put("aucorder_maxbid", price.toString()).put("aucorder_quantity", quantity.toString())
        .put("aucshiporder_status", "").put("aucshiporder_packingid", "")
        .put("aucorder_createdate", Store.localTime(store.now()))

    private fun history(call: Call, item: JSONObject, type: String, price: Int, status: String) {
        val rows = call.store.rows(call.memberId, "bid_history")
        rows.add(JSONObject().put("aucbidhistory_id", "${call.memberId}-${rows.size + 1}").put("aucbidhistory_type", "1")
            .put("aucbidhistory_mid", call.memberId).put("aucbidhistory_itemid", Items.id(item))
            .put("aucbidhistory_title", item.getString("Title")).put("aucbidhistory_bidtype", type)
            .put("aucbidhistory_createdate", Store.utcTime(call.store.now())).put("aucbidhistory_platform_id", "P0001")
            .put("aucorder_currency", "JPY").put("maxbid", price.toString()).put("aucbidhistory_bidstatus", status)
            .put("aucbidhistory_nowprice", item.getInt("CurrentPrice").toString()))
    }

    private class Fees(val wonPrice: Int, val wonPriceLocal: Double, val serviceFee: Double) {
        val payable get() = wonPriceLocal + serviceFee
    }

    private fun fees(store: Store, order: JSONObject): Fees {
        val won = order.getString("aucorder_wonprice").toInt()
        return Fees(won, store.local(won).toDouble(), settings(store).getDouble("service_fee"))
    }

    private fun rewardMax(store: Store, fees: Fees) = minOf(settings(store).getDouble("reward_max_per_order"), fees.payable)

    /** A won order whose ship order is still to be filled in. */
    private fun wonOrder(call: Call, aucorderId: String): JSONObject {
        val order = call.store.rows(call.memberId, "aucorders").find { it.getString("aucorder_id") == aucorderId }
            ?: throw Refusal("MEB0200002", "订单不存在")
        if (order.getString("aucorder_status") != "21") throw Refusal("MEB0200003", "该订单已填写委托单")
        return order
    }

    /** A member id sent along must be the token's member. */
    private fun ownMember(call: Call, key: String) {
        if (call.str(key) != call.memberId) throw Refusal("MEB0000002", "会员信息不符，请重新登录")
    }

    /** A row of getMyAuctionDetail (EntityMyAuctionDetail.ListItem). */
    private fun render(store: Store, memberId: String, order: JSONObject): JSONObject {
        val item = store.item(order.getString("aucorder_itemid"))!!
        val ship = store.rows(memberId, "shiporders").find { it.getString("aucshiporder_aucorderid") == order.getString("aucorder_id") }
        ship?.let { setStatus(order, order.getString("aucorder_status"), it.getString("aucshiporder_status")) }
        val current = item.getInt("CurrentPrice")
        val bidorbuy = item.getInt("Bidorbuy")
        val won = order.optString("aucorder_wonprice")
        return JSONObject(order.toString())
            .put("aucorder_title", item.getString("Title"))
            .put("aucorder_maxbidLocal", store.local(order.getString("aucorder_maxbid").toInt()))
            .put("aucorder_currentprice", current.toString()).put("aucorder_currentpriceLocal", store.local(current))
            .put("aucorder_bidorbuy", bidorbuy.toString()).put("aucorder_bidorbuyLocal", store.local(bidorbuy))
            .put("imgs", JSONObject().put("Image1", Items.image(item)))
            .put("EndTimeLocal", item.getString("EndTime")).put("EndTimeLocalYmd", Store.localTime(Items.endMillis(item)))
            .put("aucshiporder_wonprice", won).put("aucshiporder_wonpriceLocal", won.toIntOrNull()?.let { store.local(it) } ?: "")
    }

    companion object {
        private const val DAY = 86_400_000L
        private const val MEMO_MAX = 1000
        private val ACTIVE = setOf("1", "2", "3", "255")
        private val DATE = Regex("\\d{4}-\\d{2}-\\d{2}")

        private val STATUS_TEXT = mapOf("1" to "等待出价", "2" to "最高出价", "3" to "被超过", "255" to "处理中",
            "21" to "已得标，待填写委托单", "29" to "已结标", "71" to "未得标")
        private val SHIP_TEXT = mapOf("2" to "已联系卖家", "3" to "卖家已回复", "4" to "已付款给卖家", "5" to "卖家已发货")

        /** Sets the order's status and its label (appstatus_text; appstatusText for the item's detail). */
        fun setStatus(order: JSONObject, status: String, shipStatus: String) {
            val text = if (status == "22") SHIP_TEXT[shipStatus] ?: "已填写委托单" else STATUS_TEXT[status] ?: ""
            order.put("aucorder_status", status).put("aucshiporder_status", shipStatus)
                .put("appstatus_text", text).put("appstatusText", text)
        }

        /** The bid step above [price], as the bid screen tells it. */
        fun increment(price: Int) = when {
            price < 1000 -> 10
            price < 5000 -> 100
            price < 10000 -> 250
            price < 50000 -> 500
            else -> 1000
        }

        fun money(value: Double): String = String.format(Locale.US, "%.2f", value)

        fun settings(store: Store): JSONObject = store.config.getJSONObject("bidding")

        fun base(store: Store) = store.config.getJSONObject("app_config").getString("api_original_url").substringBefore("/api/")

        /** The local (device) date of a UTC "yyyy-MM-dd HH:mm:ss" time. */
        fun localDay(utc: String): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(utc)!!.let {
                java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)
            }
    }
}
