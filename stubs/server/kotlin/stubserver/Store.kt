// State of the server stand-in (stubs/server): loaded from seed.json, changed only by the API
// calls. States that the company's staff would move (auction end, warehouse receipt, shipping)
// are as the seed gives them.
package stubserver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class Store(val seed: JSONObject) {
    class Session(val memberId: String, var accessToken: String, var accessExpires: Long, val refreshToken: String)

    val config: JSONObject = seed.getJSONObject("config")
    val members: MutableList<JSONObject> = objects(seed.getJSONArray("members"))
    val sessions: MutableList<Session> = objects(seed.getJSONArray("sessions")).map {
        Session(it.getString("member_id"), it.getString("access_token"),
            now() + it.getLong("access_expires_in_seconds") * 1000, it.getString("refresh_token"))
    }.toMutableList()
    val notices: MutableList<JSONObject> = objects(seed.getJSONArray("notices"))
    val items: MutableList<JSONObject> = objects(seed.getJSONArray("items")).onEach {
        it.put("EndTime", isoTime(now() + it.getLong("ends_in_hours") * 3600_000))
        it.put("StartTime", isoTime(now() - 24 * 3600_000))
    }

    /** Per member id: a list of JSON rows (messages, wishlist, ...), seeded from "by_member". */
    private val byMember = HashMap<String, HashMap<String, MutableList<JSONObject>>>()

    init {
        val seeded = seed.getJSONObject("by_member")
        seeded.keys().forEach { memberId ->
            val lists = seeded.getJSONObject(memberId)
            lists.keys().forEach { name -> rows(memberId, name).addAll(objects(lists.getJSONArray(name))) }
        }
    }

    fun rows(memberId: String, name: String): MutableList<JSONObject> =
        byMember.getOrPut(memberId) { HashMap() }.getOrPut(name) { ArrayList() }

    fun now(): Long = System.currentTimeMillis()

    fun member(memberId: String): JSONObject? = members.find { it.getString("member_id") == memberId }

    fun memberByAccessToken(token: String): JSONObject? =
        sessions.find { it.accessToken == token && it.accessExpires > now() }?.let { member(it.memberId) }

    fun newSession(memberId: String): Session =
        Session(memberId, UUID.randomUUID().toString(), now() + config.getLong("access_token_ttl_seconds") * 1000,
            UUID.randomUUID().toString()).also { sessions.add(it) }

    fun item(itemId: String): JSONObject? = items.find { it.getString("AuctionID") == itemId }

    /**
     * Moves [amount] RMB into (positive) or out of (negative) the member's balance and writes the
     * movement to the member's ledger (getAccount); returns false, moving nothing, when the
     * balance would go below zero.
     */
    fun moveBalance(memberId: String, amount: Double, abstract: String): Boolean {
        val member = member(memberId) ?: return false
        val balance = member.getString("member_accountbalance").toDouble() + amount
        if (balance < 0) return false
        member.put("member_accountbalance", String.format(Locale.US, "%.2f", balance))
        val ledger = rows(memberId, "ledger")
        ledger.add(JSONObject().put("id", (ledger.size + 1).toString()).put("memberid", memberId)
            .put("abstract", abstract)
            .put("checkin", String.format(Locale.US, "%.2f", amount.coerceAtLeast(0.0)))
            .put("checkout", String.format(Locale.US, "%.2f", (-amount).coerceAtLeast(0.0)))
            .put("surcharge", "0.00").put("balance", member.getString("member_accountbalance"))
            .put("bank_account", "").put("memo", "").put("account_datetime", utcTime(now())))
        return true
    }

    /** A Japanese-yen amount in RMB at the configured rate, two decimals. */
    fun local(yen: Number): String = String.format(Locale.US, "%.2f", yen.toDouble() * config.getDouble("exrate"))

    companion object {
        /** seed.json and the parts it names (one per area), merged: lists append, objects merge. */
        fun fromSeed(): Store {
            val seed = resource("seed.json")
            val parts = seed.optJSONArray("parts") ?: JSONArray()
            for (i in 0 until parts.length()) merge(seed, resource(parts.getString(i)))
            return Store(seed)
        }

        private fun resource(name: String) = JSONObject(
            Store::class.java.classLoader!!.getResourceAsStream(name)!!.readBytes().toString(Charsets.UTF_8))

        private fun merge(into: JSONObject, part: JSONObject) {
            part.keys().forEach { key ->
                val value = part.get(key)
                val existing = into.opt(key)
                when {
                    existing is JSONArray && value is JSONArray -> for (i in 0 until value.length()) existing.put(value.get(i))
                    existing is JSONObject && value is JSONObject -> merge(existing, value)
                    else -> into.put(key, value)
                }
            }
        }

        fun objects(array: JSONArray): MutableList<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }.toMutableList()

        fun isoTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.format(Date(millis))

        fun utcTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

        fun localTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
    }
}
