// Server stand-in (stubs/server): the calls of the app's money screens: deposit tiers and the
// membership upgrade (a tier holds its deposit back from the balance), Alipay top-up reports
// (pending until the staff credit them: "matrix" rows), the balance ledger ("ledger" rows, written
// by Store.moveBalance) and the refund application (one pending "refund" row; its amount leaves the
// balance when applied for).
package stubserver

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.ok

class MoneyApi(server: StubServer) {
    private var matrixIds = 0

    init {
        // Seeded ledger rows carry days_ago; they get their time relative to now.
        server.store.members.forEach { member ->
            server.store.rows(member.getString("member_id"), "ledger").filter { it.has("days_ago") }.forEach {
                it.put("account_datetime", Store.utcTime(server.store.now() - it.getLong("days_ago") * 86_400_000))
                it.remove("days_ago")
            }
        }

        server.route("getDepositList") { call ->
            call.member
            val options = options(call.store, call.str("type"))
            ok(JSONObject().put("description_url", call.store.config.getJSONObject("deposit_options").getString("description_url"))
                .put("option", JSONArray(options.map { JSONObject(it.toString()).apply { remove("deposit") } })))
        }

        // The tier's deposit replaces the current tier's: the difference leaves (or returns to)
        // the balance; the tier sets the bid allowance.
        server.route("updateMemberLevel") { call ->
            val member = call.member
            val type = call.str("type")
            val options = options(call.store, type)
            val option = options.find { it.getString("id") == call.str("level_id") }
                ?: throw Refusal("MNY0100002", "请选择保证金等级")
            val levelKey = if (type == "general") "member_level" else "member_specialseller"
            val current = options.find { it.getString("id") == member.optString(levelKey) }?.getDouble("deposit") ?: 0.0
            val difference = option.getDouble("deposit") - current
            val title = if (type == "general") "普通保证金" else "特殊保证金"
            if (difference != 0.0 && !call.store.moveBalance(call.memberId, -difference, "$title（等级${option.getString("id")}）")) {
                throw Refusal("MNY0100003", "余额不足，请先充值")
            }
            member.put(levelKey, option.getString("id"))
            member.put(if (type == "general") "member_bidnum" else "orderinfo_specialcount", option.getString("auctionNum"))
            ok()
        }

        // The member's top-up reports still waiting for the staff.
        server.route("getMatrixRecord") { call -> ok(JSONArray(call.store.rows(call.memberId, "matrix"))) }

        server.route("createMatrixBankRecord") { call ->
            val member = call.member
            val account = call.str("aliPayAccount").trim()
            val price = call.str("price").toDoubleOrNull()
            val date = call.str("date")
            val time = call.str("time")
            when {
                member.optInt("member_idcardisauth") <= 0 -> throw Refusal("MNY0200001", "充值前需要完成实名认证")
                account.isEmpty() -> throw Refusal("MNY0200002", "请输入支付宝账号")
                price == null || price <= 0 -> throw Refusal("MNY0200003", "请输入充值金额")
                !date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) || !time.matches(Regex("\\d{2}:\\d{2}:\\d{2}")) ->
                    throw Refusal("MNY0200004", "请选择付款时间")
            }
            val records = call.store.rows(call.memberId, "matrix")
            if (records.isNotEmpty()) throw Refusal("MNY0200005", "已有充值申请正在审核")
            records.add(JSONObject().put("matrixrecord_id", (++matrixIds).toString())
                .put("matrixrecord_price", money(price!!)).put("matrixrecord_memberid", call.memberId)
                .put("matrixrecord_method", "alipay").put("matrixrecord_name", member.optString("member_name"))
                .put("matrixrecord_alipay_account", account).put("matrixrecord_date", date).put("matrixrecord_time", time)
                .put("matrixrecord_createdate", Store.localTime(call.store.now())))
            ok()
        }

        // Ledger rows of the months start_month..end_month ("yyyy-MM"), newest first, by month.
        server.route("getAccount") { call ->
            val start = call.str("start_month")
            val end = call.str("end_month")
            val month = Regex("\\d{4}-\\d{2}")
            if (!start.matches(month) || !end.matches(month) || start > end) throw Refusal("MNY0300001", "查询月份有误")
            val list = JSONObject()
            call.store.rows(call.memberId, "ledger")
                .filter { it.getString("account_datetime").take(7) in start..end }
                .sortedWith(compareByDescending<JSONObject> { it.getString("account_datetime") }.thenByDescending { it.getString("id").toInt() })
                .forEach { row ->
                    val key = row.getString("account_datetime").take(7)
                    (list.optJSONArray(key) ?: JSONArray().also { list.put(key, it) }).put(row)
                }
            ok(JSONObject().put("list", list))
        }

        server.route("getApplyRefund") { call ->
            ok(call.store.rows(ownMember(call), "refund").firstOrNull())
        }

        server.route("applyRefund") { call ->
            val memberId = ownMember(call)
            val price = Math.round(call.params.optDouble("price", 0.0) * 100) / 100.0
            val type = call.str("applyRefundType")
            val otherReason = call.str("otherReason").trim()
            when {
                call.store.rows(memberId, "refund").isNotEmpty() -> throw Refusal("MNY0400001", "已有退款申请正在处理")
                call.str("account").isBlank() || call.str("owner").isBlank() -> throw Refusal("MNY0400002", "请填写收款账号和姓名")
                price <= 0 -> throw Refusal("MNY0400003", "请输入退款金额")
                type !in listOf("1", "2", "3", "4", "5", "6", "other") || (type == "other" && otherReason.isEmpty()) ->
                    throw Refusal("MNY0400004", "请选择退款原因")
            }
            if (!call.store.moveBalance(memberId, -price, "申请退款")) throw Refusal("MNY0400005", "退款金额超过账户余额")
            call.store.rows(memberId, "refund").add(JSONObject().put("refund_bankname", call.str("bankName"))
                .put("refund_bankaccount", call.str("account").trim()).put("refund_bankownername", call.str("owner").trim())
                .put("refund_price", money(price)).put("refund_reason", type).put("refund_otherreason", otherReason)
                .put("refund_remark", call.str("refundRemark")).put("refund_createdate", Store.localTime(call.store.now())))
            ok()
        }
    }

    companion object {
        /** The token's member; the member id the app sends must be that member's. */
        fun ownMember(call: Call): String = call.memberId.also {
            if (call.str("memberId") != it) throw Refusal("MEB0000001", "会员资料不符")
        }

        fun options(store: Store, type: String): List<JSONObject> {
            if (type != "general" && type != "special") throw Refusal("MNY0100001", "保证金类型有误")
            return Store.objects(store.config.getJSONObject("deposit_options").getJSONArray(type))
        }

        fun money(amount: Double): String = String.format(Locale.US, "%.2f", amount)
    }
}
