// Server stand-in (stubs/server): the calls of the app's delivery screens. A member's ship orders
// ("shiporders", one row per won item; BiddingApi's createShipOrder adds them) move through
// aucshiporder_status: 6 at the overseas warehouse -> getInformShip -> 7 shipping requested
// (rows sent together share a new aucshiporder_oocid; backReceived takes them back to 6) -> the
// staff pack and quote: 8 (boxes in "shippackages") -> setBoxShippingInfo per box,
// updatePackageCustoms, secondPayConfirm (the balance pays fsshouldpayLocal) -> 9 -> the staff
// ship: 10 -> updateShipOrder -> 11, rated once by getCustomerPoint. The staff's steps are seed
// data (seed-shipping.json). Carrier quotes, price changes and insurance come from
// config.shipping; fees are RMB, item costs JPY.
package stubserver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.page

class ShippingApi(server: StubServer) {
    init {
        val store = server.store
        // Seeded times are relative to now (a won time the auction order gave stays).
        store.members.forEach { member ->
            val memberId = member.getString("member_id")
            store.rows(memberId, "shiporders").forEach { row ->
                val days = row.remove("days_ago") as? JSONObject ?: return@forEach
                days.keys().forEach { event ->
                    val time = Store.localTime(store.now() - days.getLong(event) * DAY)
                    TIMES[event]?.filter { event != "won" || !row.has(it) }?.forEach { row.put(it, time) }
                }
            }
            store.rows(memberId, "shippackages").forEach { box ->
                (box.remove("hope_in_days") as? Int)?.let { box.put("aucshippackage_hopeshipdate", day(store.now() + it * DAY)) }
                (box.remove("hope_days_ago") as? Int)?.let { box.put("aucshippackage_hopeshipdate", day(store.now() - it * DAY)) }
                (box.remove("shipped_days_ago") as? Int)?.let {
                    box.put("aucshippackage_shipmenttime", Store.localTime(store.now() - it * DAY))
                }
                // Each item in a box carries its ship order's won time.
                val items = box.getJSONArray("info")
                (0 until items.length()).map { items.getJSONObject(it) }.forEach { item ->
                    val order = store.rows(memberId, "shiporders").first { it.getString("aucshiporder_id") == item.getString("aucshippackageinfo_shiporderid") }
                    item.put("aucshippackageinfo_createdate", order.getString("aucorder_wontimeLocal"))
                }
            }
        }

        server.route("getMyShipOrderList") { call ->
            val type = call.str("type")
            if (type !in STATES) throw Refusal("SHP0000001", "订单类型不正确")
            val rows = orders(call).filter { it.optString("aucshiporder_status") == type }
            val list = if (type == "6") rows.map { JSONObject(it.toString()) } else {
                rows.groupBy { it.getString("aucshiporder_oocid") }.values.map { listRow(call, it) }
            }
            val sort = call.str("sort")
            val field = SORTS[sort.substringBeforeLast("_")]
            val sorted = if (field == null) list else list.sortedBy { it.optString(field) }
                .let { if (sort.endsWith("_DESC")) it.reversed() else it }
            val (rowsOfPage, paging) = page(sorted, call.int("page", 1), call.int("limit", 30))
            ok(JSONObject().put("list", JSONArray(rowsOfPage)), paging)
        }

        server.route("getMyShipOrder") { call ->
            ownMember(call)
            val oocid = call.str("aucshiporder_oocid")
            val rows = if (oocid.isNotEmpty()) shipment(call, oocid) else {
                orders(call).filter { it.getString("aucshiporder_packingid") == call.str("aucshiporder_packingid") }
            }
            if (rows.isEmpty()) throw Refusal("SHP0000002", "发货单不存在")
            if (call.str("type").let { it.isNotEmpty() && it != rows[0].getString("aucshiporder_status") }) {
                throw Refusal("SHP0000003", "发货单状态已变更，请刷新")
            }
            ok(order(call, rows))
        }

        server.route("getShipOrderTransferWay") { call ->
            call.member
            ok(JSONObject().put("deliver_way", settings(call.store).getJSONArray("transfer_ways")))
        }

        // Asks the warehouse to ship the orders named (comma-terminated ids) as one shipment.
        server.route("getInformShip") { call ->
            ownMember(call)
            val ids = call.str("aucshiporder_ids").split(",").filter { it.isNotEmpty() }
            val all = orders(call)
            val picked = ids.map { id -> all.find { it.getString("aucshiporder_id") == id } ?: throw Refusal("SHP0000002", "订单不存在") }
            val transport = call.str("aucshiporder_receivertransportoversea")
            val country = call.str("send_countryid")
            val received = picked.flatMap { receiveIds(it) }.toSet()
            val sent = call.params.optJSONArray("aucshiporder_receiveids")?.let { a -> (0 until a.length()).map { a.get(it).toString() } }
            when {
                picked.isEmpty() -> throw Refusal("SHP0000004", "请选择要发货的商品")
                call.str("aucshiporder_status") != "6" || picked.any { it.getString("aucshiporder_status") != "6" } ->
                    throw Refusal("SHP0000003", "订单状态已变更，请刷新")
                sent == null || sent.toSet() != received -> throw Refusal("SHP0000005", "入库单号不符")
                all.any { it.getString("aucshiporder_status") == "6" && it !in picked && receiveIds(it).any { r -> r in received } } ->
                    throw Refusal("SHP0000006", "同一包裹的商品须一起发货")
                call.str("aucshiporder_enhancecharge") !in setOf("0", "1") -> throw Refusal("SHP0000007", "加固包装选项不正确")
                call.store.seed.getJSONArray("countries").let { c -> (0 until c.length()).none { c.getJSONObject(it).getString("id") == country } } ->
                    throw Refusal("SHP0000008", "收货国家不正确")
                transport !in when (country) { "9" -> setOf("0", "7"); "234" -> setOf("9"); else -> setOf("10") } ->
                    throw Refusal("SHP0000009", "运送方式不正确")
                transport == "7" && picked.any { it.optDouble("aucshiporder_weight") >= 10 } ->
                    throw Refusal("SHP0000010", "10 kg 以上的包裹只能直送")
            }
            val oocid = "OC" + picked[0].getString("aucshiporder_id")
            val now = Store.localTime(call.store.now())
            picked.forEach {
                it.put("aucshiporder_status", "7").put("aucshiporder_oocid", oocid)
                    .put("aucshiporder_enhancecharge", if (call.str("aucshiporder_enhancecharge") == "1") "1.00" else "0.00")
                    .put("aucshiporder_receivertransportoversea", transport).put("aucshiporder_mmsmemo", call.str("aucshiporder_mmsmemo"))
                    .put("send_countryid", country).put("send_country", call.str("send_country"))
                    .put("aucshiporder_informtime", now).put("aucshiporder_informtimeLocal", now)
            }
            ok()
        }

        // Takes a shipping request back before the staff pack it: its orders are at the warehouse again.
        server.route("backReceived") { call ->
            shipment(call, call.str("oocid"), "7").forEach { row ->
                listOf("aucshiporder_enhancecharge", "aucshiporder_receivertransportoversea", "aucshiporder_mmsmemo", "send_countryid",
                    "send_country", "aucshiporder_informtime", "aucshiporder_informtimeLocal").forEach { row.remove(it) }
                row.put("aucshiporder_status", "6").put("aucshiporder_oocid", "")
            }
            ok()
        }

        // The carriers that take one box to the address, priced for the day it is to leave.
        server.route("getShipFeeByAddressId") { call ->
            val rows = shipment(call, call.str("oocId"), "8")
            val box = box(call, call.str("oocId"), call.str("boxNumber"))
            val address = address(call, call.str("addressId"))
            val date = date(call.str("expectDate")) ?: throw Refusal("SHP0000011", "日期格式不正确")
            val shipping = settings(call.store)
            val joint = rows[0].optString("aucshiporder_receivertransportoversea") == "7"
            val kg = ceil(box.getString("aucshippackage_weight").toDouble())
            val offered = carriers(call.store, joint, address.getString("address_country"))
            val fees = offered.map { carrier ->
                JSONObject().put("price", money(price(call.store, carrier, kg, date))).put("shiptype", carrier.getString("shiptype"))
                    .put("currency", shipping.getString("currency")).put("min_days", carrier.optString("min_days"))
                    .put("max_days", carrier.optString("max_days")).put("shiptypename", carrier.getString("shiptypename"))
                    .put("insurance", carrier.getInt("insurance")).put("shiptypecode", carrier.getString("shiptypecode"))
                    .put("canmemo", carrier.getInt("canmemo"))
            }
            val express = shipping.getJSONObject("joint_express").let { it.getInt("base") + it.getInt("per_kg") * kg }
            val changes = changes(call.store).filter { (change, on) ->
                on.after(date) && offered.any { it.getString("shiptype") == change.getString("shiptype") }
            }.map { (change, on) ->
                JSONObject().put("shiptype", change.getString("shiptype")).put("date", day(on.time))
            }
            ok(JSONArray().put(JSONObject()
                .put("feeInfo", JSONObject().put("fee", JSONArray(fees)).put("expressfee", if (joint) money(express) else "0.00")
                    .put("expressfeecurrency", shipping.getString("currency")))
                .put("feeAdjustmentDate", JSONArray(changes))))
        }

        // The member's choice for one box: address, carrier, insurance, the day it is to leave, a note.
        server.route("setBoxShippingInfo") { call ->
            val rows = shipment(call, call.str("oocId"), "8")
            suspended(call)
            val box = box(call, call.str("oocId"), call.str("id"))
            val address = address(call, call.str("addressId"))
            val joint = rows[0].optString("aucshiporder_receivertransportoversea") == "7"
            val carrier = carriers(call.store, joint, address.getString("address_country")).find { it.getString("shiptype") == call.str("shipCode") }
                ?: throw Refusal("SHP0000012", "请选择运送方式")
            val date = date(call.str("hopeShipDate")) ?: throw Refusal("SHP0000011", "日期格式不正确")
            val today = date(day(call.store.now()))!!
            val insured = call.str("isInsurance")
            when {
                Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ->
                    throw Refusal("SHP0000013", "周日不出货，请另选日期")
                date.before(today) || date.time > today.time + 31 * DAY -> throw Refusal("SHP0000014", "出货日期须在今后30天内")
                insured !in setOf("0", "1") || (insured == "1" && carrier.getInt("insurance") != 1) ->
                    throw Refusal("SHP0000015", "该运送方式不能投保")
                call.str("shipMemo").length > MEMO_MAX || (call.str("shipMemo").isNotEmpty() && carrier.getInt("canmemo") != 1) ->
                    throw Refusal("SHP0000016", "备注不能超过${MEMO_MAX}字")
            }
            val kg = ceil(box.getString("aucshippackage_weight").toDouble())
            val fee = price(call.store, carrier, kg, date).toInt()
            val express = settings(call.store).getJSONObject("joint_express").let { it.getInt("base") + it.getInt("per_kg") * kg.toInt() }
            box.put("aucshippackage_addressid", JSONObject(address.toString())).put("aucshippackage_transportlocal", carrier.getString("shiptype"))
                .put("aucshippackage_transportlocalText", carrier.getString("shiptypename"))
                .put("aucshippackage_transportoverseaText", if (joint) "联合运输" else carrier.getString("shiptypename"))
                .put("aucshippackage_overseatransportfee", if (joint) express else fee).put("aucshippackage_localshipfee", if (joint) fee else 0)
                .put("aucshippackage_isinsurance", insured).put("aucshippackage_hopeshipdate", day(date.time))
                .put("aucshippackage_shipmemo", call.str("shipMemo")).put("aucshippackage_insurance", 0)
            box.remove("aucshippackage_customs")
            ok()
        }

        // The insurance of each box (parallel arrays: insured, carrier, country, customs value in JPY).
        server.route("getInsuranceFeeMulti") { call ->
            call.member
            val arrays = listOf("is_insurance", "shiptype", "receivecountry", "customs").map { call.params.optJSONArray(it) ?: JSONArray() }
            if (arrays.map { it.length() }.distinct().size != 1 || arrays[0].length() == 0) throw Refusal("SHP0000017", "保险参数不正确")
            ok(JSONArray((0 until arrays[0].length()).map { i ->
                val carrier = settings(call.store).getJSONArray("carriers").let { c -> (0 until c.length()).map { c.getJSONObject(it) } }
                    .find { it.getString("shiptype") == arrays[1].optString(i) } ?: throw Refusal("SHP0000012", "请选择运送方式")
                val customs = arrays[3].optString(i).toIntOrNull() ?: throw Refusal("SHP0000018", "报关金额不正确")
                if (arrays[0].optString(i) == "1" && carrier.getInt("insurance") != 1) throw Refusal("SHP0000015", "该运送方式不能投保")
                insurance(call.store, arrays[0].optString(i) == "1", customs).toString()
            }))
        }

        // The declared (customs) value of every item and box, and each box's insurance.
        server.route("updatePackageCustoms") { call ->
            ownMember(call)
            val oocid = call.str("oocId")
            shipment(call, oocid, "8")
            val boxes = boxes(call, oocid)
            fun list(key: String) = call.str(key).split(",").filter { it.isNotEmpty() }
            val infoIds = list("packageinfoid")
            val customs = list("customs").map { it.toIntOrNull() ?: -1 }
            val boxIds = list("packageid")
            val boxCustoms = list("packageCustoms").map { it.toIntOrNull() ?: -1 }
            val insurances = list("insurance").map { it.toIntOrNull() ?: -1 }
            val infos = boxes.flatMap { box -> box.getJSONArray("info").let { a -> (0 until a.length()).map { box to a.getJSONObject(it) } } }
            when {
                boxIds.toSet() != boxes.map { it.getString("aucshippackage_packageid") }.toSet() || boxCustoms.size != boxIds.size ||
                    insurances.size != boxIds.size -> throw Refusal("SHP0000019", "包裹资料不符")
                infoIds.toSet() != infos.map { it.second.getString("aucshippackageinfo_id") }.toSet() || customs.size != infoIds.size ->
                    throw Refusal("SHP0000019", "包裹资料不符")
                customs.any { it <= 0 } -> throw Refusal("SHP0000018", "每件商品的报关金额须大于0")
                boxes.any { !it.has("aucshippackage_addressid") } -> throw Refusal("SHP0000012", "请先为每个包裹选择运送方式")
            }
            boxIds.forEachIndexed { i, id ->
                val box = boxes.first { it.getString("aucshippackage_packageid") == id }
                val own = infos.filter { it.first === box }.sumOf { (_, info) ->
                    customs[infoIds.indexOf(info.getString("aucshippackageinfo_id"))] * info.getString("aucshippackageinfo_quantity").toInt()
                }
                if (own != boxCustoms[i]) throw Refusal("SHP0000019", "包裹报关金额合计不符")
                if (insurances[i] != insurance(call.store, box.getString("aucshippackage_isinsurance") == "1", own)) {
                    throw Refusal("SHP0000017", "保险费不符")
                }
            }
            infos.forEach { (_, info) -> info.put("customs", customs[infoIds.indexOf(info.getString("aucshippackageinfo_id"))]) }
            boxIds.forEachIndexed { i, id ->
                boxes.first { it.getString("aucshippackage_packageid") == id }.put("aucshippackage_customs", boxCustoms[i].toString())
                    .put("aucshippackage_insurance", insurances[i])
            }
            ok()
        }

        // The second payment: every box filled in and declared, the balance pays; ready to ship (9).
        server.route("secondPayConfirm") { call ->
            ownMember(call)
            val rows = shipment(call, call.str("aucshiporder_oocid"), "8")
            suspended(call)
            if (boxes(call, call.str("aucshiporder_oocid")).any { !it.has("aucshippackage_customs") }) {
                throw Refusal("SHP0000012", "请先完成每个包裹的运送方式与报关金额")
            }
            val due = order(call, rows).getString("fsshouldpayLocal").toDouble()
            if (!call.store.moveBalance(call.memberId, -due, "第二次付款（${call.str("aucshiporder_oocid")}）")) {
                throw Refusal("SHP0000020", "余额不足，请先充值")
            }
            val now = Store.localTime(call.store.now())
            rows.forEach { it.put("aucshiporder_status", "9").put("aucshippackage_secconfirmtime", now) }
            ok()
        }

        // The member has the parcel: the order is closed (11).
        server.route("updateShipOrder") { call ->
            ownMember(call)
            val now = Store.localTime(call.store.now())
            shipment(call, call.str("aucshiporder_oocid"), "10").forEach {
                it.put("aucshiporder_status", "11").put("aucshiporder_updatedate", now).put("aucshiporder_updatedateLocal", now)
                    .put("is_customerposint", "0")
            }
            ok()
        }

        // The member's rating of a closed order (1-5), once.
        server.route("getCustomerPoint") { call ->
            ownMember(call)
            val rows = shipment(call, call.str("aucshiporder_oocid"), "11")
            val point = call.str("point").toIntOrNull()
            when {
                point == null || point !in 1..5 -> throw Refusal("SHP0000021", "请选择评分")
                call.str("comment").length > COMMENT_MAX -> throw Refusal("SHP0000022", "评价不能超过${COMMENT_MAX}字")
                rows[0].optString("is_customerposint") == "1" -> throw Refusal("SHP0000023", "该订单已评价")
            }
            rows.forEach { it.put("is_customerposint", "1").put("customer_point", point.toString()).put("customer_comment", call.str("comment")) }
            ok()
        }
    }

    /** One row of the lists after the warehouse (types 7-11): a shipment (oocid) with its boxes. */
    private fun listRow(call: Call, rows: List<JSONObject>): JSONObject {
        val boxes = boxes(call, rows[0].getString("aucshiporder_oocid"))
        val transport = rows[0].optString("aucshiporder_receivertransportoversea")
        return JSONObject(rows[0].toString()).put("ptotal", rows.size.toString()).put("packagecnt", boxes.size.toString())
            .put("package", JSONArray(boxes.map { box ->
                render(box, transport).put("totalweight", box.getString("aucshippackage_weight")).put("volumn", box.getString("aucshippackage_volume"))
            }))
            .put("aucshippackage_shipmentno", boxes.firstOrNull()?.optString("aucshippackage_shipmentno") ?: "")
            .put("aucshippackage_shipmenttime", boxes.firstOrNull()?.optString("aucshippackage_shipmenttime") ?: "")
            .put("aucshippackage_shipmenttimeLocal", boxes.firstOrNull()?.optString("aucshippackage_shipmenttime") ?: "")
    }

    /** A shipment as getMyShipOrder answers it: its items, its boxes and what the second payment comes to. */
    private fun order(call: Call, rows: List<JSONObject>): JSONObject {
        val store = call.store
        val exrate = store.config.getDouble("exrate")
        val transport = rows[0].optString("aucshiporder_receivertransportoversea")
        val boxes = boxes(call, rows[0].getString("aucshiporder_oocid")).map { render(it, transport) }
        val items = rows.map { row ->
            JSONObject(row.toString()).put("aucorder_id", row.getString("aucshiporder_aucorderid"))
                .put("list_subtotal", ITEM_FEES.sumOf { row.optInt(it) }.toString())
        }
        val step2 = items.sumOf { it.getString("list_subtotal").toInt() }
        val packing = boxes.sumOf { it.getString("packsubtotal").toInt() }
        val shipping = boxes.sumOf { it.getString("shipsubtotal").toInt() }
        val fine = rows.sumOf { it.optString("storageFine", "0").toInt() }
        val due = step2 * exrate + packing + shipping + fine
        val weight = if (boxes.isNotEmpty()) boxes.sumOf { it.getString("aucshippackage_weight").toDouble() } else {
            rows.distinctBy { it.getString("aucshiporder_packingid") }.sumOf { it.optDouble("aucshiporder_weight", 0.0) }
        }
        return JSONObject().put("list", JSONArray(items)).put("package", JSONArray(boxes))
            .put("step2Exrate", exrate).put("step2Total", step2.toString()).put("step2TotalLocal", money(step2 * exrate))
            .put("totalpackagefee_originalLocal", money(packing.toDouble())).put("totalshipfeeLocal", money(shipping.toDouble()))
            .put("fsshouldpayLocal", money(due)).put("fsshouldpay", Math.round(due / exrate).toString())
            .put("common", JSONObject().put("member_accountbalance", call.member.getString("member_accountbalance")))
            .put("fine", JSONObject().put("totalStorageFine", fine.toString())
                .put("delayDaysOfStep2Pay", rows[0].optString("delayDaysOfStep2Pay", "0")))
            .put("platform", JSONObject().put("id", rows[0].optString("aucshiporder_platform_id", "P0001")))
            .put("WeightTotal", String.format(Locale.US, "%.2f", weight))
    }

    /** A box as the app reads it, with its fees summed (RMB; a joint transport's carriage is shown apart). */
    private fun render(box: JSONObject, transport: String): JSONObject {
        val joint = transport == "7"
        val out = JSONObject(box.toString())
        val pid = box.getString("aucshippackage_packageid")
        out.put("info", JSONArray(box.getJSONArray("info").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.map {
            JSONObject(it.toString()).put("aucshippackageinfo_aucshippackagepackageid", pid)
        }))
        if (!box.has("aucshippackage_shipmentno")) out.put("aucshippackage_shipmentno", JSONObject.NULL)
        fun fee(key: String) = box.optInt(key, 0).also { out.put(key, it) }
        val packed = fee("aucshippackage_packfee") + fee("aucshippackage_enhancefee") + fee("aucshippackage_alcoholenhancefee")
        val over = fee("aucshippackage_overseatransportfee")
        val local = fee("aucshippackage_localshipfee")
        val insured = fee("aucshippackage_insurance")
        val packSubtotal = packed + if (joint) 0 else over + insured
        val shipSubtotal = if (joint) over + local + insured else 0
        return out.put("packsubtotal", packSubtotal.toString()).put("shipsubtotal", shipSubtotal.toString())
            .put("packagefeetotal", (packSubtotal + shipSubtotal).toString()).put("aucshippackage_wonprice", "")
            .put("totalpackagefee_currency", "元").put("shipsubtotal_currency", "元")
            .put("aucshippackage_shipmenttime", box.optString("aucshippackage_shipmenttime"))
            .put("aucshiporder_receivertransportoversea", transport)
            .put("otherfeeinfo", JSONObject().put("aucshiporder_platform_id", "P0001"))
    }

    private fun orders(call: Call) = call.store.rows(call.memberId, "shiporders")

    /** The member's orders of shipment [oocid], in [state] when one is given. */
    private fun shipment(call: Call, oocid: String, state: String? = null): List<JSONObject> {
        val rows = orders(call).filter { oocid.isNotEmpty() && it.getString("aucshiporder_oocid") == oocid }
        if (rows.isEmpty()) throw Refusal("SHP0000002", "发货单不存在")
        if (state != null && rows[0].getString("aucshiporder_status") != state) throw Refusal("SHP0000003", "发货单状态已变更，请刷新")
        return rows
    }

    private fun boxes(call: Call, oocid: String) =
        call.store.rows(call.memberId, "shippackages").filter { it.getString("aucshippackage_aucshiporderoocid") == oocid }

    private fun box(call: Call, oocid: String, id: String) =
        boxes(call, oocid).find { it.getString("aucshippackage_packageid") == id } ?: throw Refusal("SHP0000024", "包裹不存在")

    private fun address(call: Call, id: String) =
        call.store.rows(call.memberId, "addresses").find { it.getString("address_id") == id } ?: throw Refusal("SHP0000025", "请选择收件地址")

    private fun suspended(call: Call) {
        if (call.member.optInt("member_shipmentstatus", 0) != 1) throw Refusal("SHP0000026", "您的账户已暂停出货，请联系客服")
    }

    /** The member id the app sends must be the token's member. */
    private fun ownMember(call: Call) {
        if (call.str("memId").let { it.isNotEmpty() && it != call.memberId }) throw Refusal("MEB0000001", "会员资料不符")
    }

    private fun settings(store: Store) = store.config.getJSONObject("shipping")

    private fun receiveIds(row: JSONObject): List<String> = row.optJSONArray("aucshiporder_receiveid")
        ?.let { a -> (0 until a.length()).map { a.get(it).toString() } } ?: listOfNotNull(row.optString("aucshiporder_receiveid").ifEmpty { null })

    /** The carriers of the transport (joint or direct) that serve [country] (an empty list serves all). */
    private fun carriers(store: Store, joint: Boolean, country: String) =
        settings(store).getJSONArray("carriers").let { c -> (0 until c.length()).map { c.getJSONObject(it) } }.filter {
            it.getString("transport") == (if (joint) "joint" else "direct") &&
                it.getJSONArray("countries").let { l -> l.length() == 0 || (0 until l.length()).any { i -> l.getString(i) == country } }
        }

    /** The price changes to come, each with its day. */
    private fun changes(store: Store) = settings(store).getJSONArray("price_changes").let { c -> (0 until c.length()).map { c.getJSONObject(it) } }
        .map { it to date(day(store.now() + it.getInt("in_days") * DAY))!! }

    /** A carrier's price for [kg] started kilos on [date], after the changes in force by then. */
    private fun price(store: Store, carrier: JSONObject, kg: Double, date: Date): Double {
        var base = carrier.getInt("base")
        var perKg = carrier.getInt("per_kg")
        changes(store).filter { it.first.getString("shiptype") == carrier.getString("shiptype") && !it.second.after(date) }.forEach {
            base = it.first.optInt("base", base)
            perKg = it.first.optInt("per_kg", perKg)
        }
        return base + perKg * kg
    }

    /** The insurance of a box declared at [customs] JPY: a share of its RMB value, at least the minimum. */
    private fun insurance(store: Store, insured: Boolean, customs: Int): Int {
        if (!insured) return 0
        val rule = settings(store).getJSONObject("insurance")
        return maxOf(rule.getInt("min"), ceil(customs * store.config.getDouble("exrate") * rule.getDouble("rate")).toInt())
    }

    companion object {
        private const val DAY = 86_400_000L
        private const val MEMO_MAX = 15
        private const val COMMENT_MAX = 200
        private val STATES = setOf("6", "7", "8", "9", "10", "11")
        private val SORTS = mapOf("receivetime" to "aucshiporder_receivetime", "informtime" to "aucshiporder_informtime",
            "secconfirmtime" to "aucshippackage_secconfirmtime", "shiptime" to "aucshippackage_shipmenttime",
            "updatedate" to "aucshiporder_updatedate")
        private val TIMES = mapOf("won" to listOf("aucorder_wontimeLocal"),
            "receive" to listOf("aucshiporder_receivetime", "aucshiporder_receivetimeLocal"),
            "inform" to listOf("aucshiporder_informtime", "aucshiporder_informtimeLocal"),
            "secinform" to listOf("aucshippackage_secinformtime"), "secconfirm" to listOf("aucshippackage_secconfirmtime"),
            "update" to listOf("aucshiporder_updatedate", "aucshiporder_updatedateLocal"))
        private val ITEM_FEES = listOf("aucshiporder_taxjp", "aucshiporder_expresschargejp", "aucshiporder_remittancechargejp",
            "aucshiporder_otherchargejp", "aucshiporder_storagefee", "aucshiporder_overweightfee", "aucshiporder_alcoholstrengthenfee",
            "aucshiporder_spservicefee")

        private fun money(value: Double) = String.format(Locale.US, "%.2f", value)

        private fun day(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

        private fun date(text: String): Date? = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(text) }.getOrNull()
    }
}
