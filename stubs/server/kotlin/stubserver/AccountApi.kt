// Server stand-in (stubs/server): log in, tokens, registration, password reset, phone and ID
// verification, the member's profile, account deletion, countries and areas, the address book.
package stubserver

import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok

class AccountApi(server: StubServer) {
    init {
        server.route("memberLogin") { call ->
            val account = call.str("email")
            val member = call.store.members.find {
                (it.getString("member_email") == account || it.getString("member_username") == account) && !it.optBoolean("deleted")
            }
            if (member == null || member.getString("password") != call.str("password")) {
                fail("MEB0100001", "账号或密码错误")
            } else {
                val session = call.store.newSession(member.getString("member_id"))
                ok(JSONObject().put("member_id", session.memberId).put("access_token", session.accessToken)
                    .put("member_token", session.accessToken).put("refresh_token", session.refreshToken))
            }
        }

        // The refresh call never answers 401: an unknown refresh token is 400 (log in again).
        server.route("refreshToken") { call ->
            val session = call.store.sessions.find {
                it.refreshToken == call.str("refresh_token") && it.memberId == call.str("member_id")
            }
            if (session == null) {
                fail("400", "请重新登录")
            } else {
                session.accessToken = java.util.UUID.randomUUID().toString()
                session.accessExpires = call.store.now() + call.store.config.getLong("access_token_ttl_seconds") * 1000
                ok(JSONObject().put("member_token", session.accessToken))
            }
        }

        server.route("getMember") { call ->
            val data = JSONObject(call.member.toString())
            PRIVATE.forEach { data.remove(it) }
            ok(data)
        }

        server.route("memberLogout") { call ->
            call.member
            call.store.sessions.removeAll { it.accessToken == call.token }
            ok()
        }

        server.route("memberCreate") { call ->
            val email = call.str("member_email").trim()
            val username = call.str("member_username").trim()
            val live = call.store.members.filter { !it.optBoolean("deleted") }
            when {
                !EMAIL.matches(email) -> fail("MEB0000011", "电子邮箱格式不正确")
                username.length < 2 -> fail("MEB0000012", "用户名至少2个字")
                !CHINESE.matches(call.str("name")) -> fail("MEB0000013", "姓名须为中文")
                call.str("phone").isEmpty() -> fail("MEB0000014", "请填写手机号码")
                call.str("password").length < 6 -> fail("MEB0000015", "密码至少6位")
                live.any { it.getString("member_email").equals(email, true) } -> fail("MEB0000016", "该电子邮箱已被注册")
                live.any { it.getString("member_username") == username } -> fail("MEB0000017", "该用户名已被使用")
                else -> {
                    val id = (call.store.members.maxOf { it.getString("member_id").toInt() } + 1).toString()
                    call.store.members.add(JSONObject(NEW_MEMBER).put("member_id", id).put("member_email", email)
                        .put("member_username", username).put("password", call.str("password")).put("member_name", call.str("name"))
                        .put("member_mphone", call.str("phone")).put("member_messengertype", call.str("messenger_type"))
                        .put("member_qq", call.str("instant_messager")))
                    ok(JSONObject().put("member_id", id))
                }
            }
        }

        // Reset by "email" (the member's e-mail) or "mobile" (phone and phone country): a code goes
        // out (kept on the member, as the mail or SMS would carry it) and the e-mail is answered.
        server.route("sendResetPwd") { call ->
            val member = when (call.str("mode")) {
                "email" -> if (call.str("member_email").isEmpty()) null else live(call).find {
                    it.getString("member_email").equals(call.str("member_email"), true)
                }
                "mobile" -> if (call.str("member_mobile").isEmpty()) null else live(call).find {
                    it.getString("member_mphone") == call.str("member_mobile") && it.getString("member_countryid") == call.str("member_country")
                }
                else -> null
            }
            if (member == null) {
                fail("MEB0000021", if (call.str("mode") == "mobile") "该手机号码未注册" else "该电子邮箱未注册")
            } else {
                member.put("reset_code", code())
                ok(JSONObject().put("member_email", member.getString("member_email")))
            }
        }

        server.route("sendResetPwdEmail") { call ->
            val member = live(call).find { it.getString("member_email").equals(call.str("email"), true) }
            if (member == null) {
                fail("MEB0000021", "该电子邮箱未注册")
            } else {
                member.put("reset_code", code())
                ok(message = "验证码已发送至 ${member.getString("member_email")}")
            }
        }

        server.route("resetPasswordByMail") { call ->
            val member = live(call).find { it.getString("member_email").equals(call.str("email"), true) }
            when {
                member == null -> fail("MEB0000021", "该电子邮箱未注册")
                call.str("reset_code").isEmpty() || call.str("reset_code") != member.optString("reset_code") ->
                    fail("MEB0000022", "验证码错误")
                call.str("password").length < 6 -> fail("MEB0000015", "密码至少6位")
                else -> {
                    member.put("password", call.str("password")).remove("reset_code")
                    ok()
                }
            }
        }

        server.route("getCountryListV2") { call -> ok(call.store.seed.getJSONArray("countries")) }

        server.route("getCountryLevelTreeByCode") { call -> ok(call.store.seed.getJSONArray("china_level_tree")) }

        server.route("getCountryAreaTreeByCode") { call ->
            val code = call.str("country_code")
            val country = call.store.seed.getJSONArray("countries").let { list ->
                (0 until list.length()).map { list.getJSONObject(it) }.find { it.getString("code") == code }
            }
            when {
                country == null -> fail("MEB0000031", "国家或地区不存在")
                code == "CN" -> ok(JSONObject().put("childList", call.store.seed.getJSONArray("china_level_tree")))
                else -> ok(JSONObject().put("childList", call.store.seed.getJSONObject("area_trees").optJSONArray(code) ?: JSONArray()))
            }
        }

        // The SMS code for the new number is kept on the member until checkPhoneAuthCode.
        server.route("editMphone") { call ->
            val member = call.member
            when {
                call.str("phone").isEmpty() -> fail("MEB0000041", "请填写手机号码")
                call.str("countryId").isEmpty() -> fail("MEB0000042", "请选择国家或地区")
                else -> {
                    member.put("pending_mphone", call.str("phone")).put("pending_countryid", call.str("countryId")).put("sms_code", code())
                    ok()
                }
            }
        }

        server.route("checkPhoneAuthCode") { call ->
            val member = call.member
            when {
                !member.has("sms_code") -> fail("MEB0000043", "请先获取验证码")
                call.str("auth_code") != member.getString("sms_code") -> fail("MEB0000044", "验证码错误")
                else -> {
                    member.put("member_mphone", member.remove("pending_mphone")).put("member_countryid", member.remove("pending_countryid"))
                        .put("member_mphoneisauth", "1").remove("sms_code")
                    ok()
                }
            }
        }

        // onlyCheckPassword only checks the password; otherwise the member is deleted and its
        // sessions end.
        server.route("deleteAccount") { call ->
            val member = call.member
            when {
                call.str("memberId") != call.memberId -> fail("MEB0000051", "会员不存在")
                call.str("password").isEmpty() -> fail("MEB0000052", "请输入密码")
                call.str("password") != member.getString("password") -> fail("MEB0000053", "密码错误")
                call.params.optBoolean("onlyCheckPassword") -> ok()
                else -> {
                    member.put("deleted", true)
                    call.store.sessions.removeAll { it.memberId == call.memberId }
                    ok()
                }
            }
        }

        server.route("updateMemberDetail") { call ->
            val member = call.member
            val missing = listOf("name", "birthday", "message_id", "profile_id", "province", "address", "zipcode").filter { call.str(it).isEmpty() }
            when {
                missing.isNotEmpty() -> fail("MEB0000061", "请填写完整的会员资料")
                !CHINESE.matches(call.str("name")) -> fail("MEB0000013", "姓名须为中文")
                call.str("sexual") !in listOf("1", "2") -> fail("MEB0000062", "请选择性别")
                !Regex("\\d{4}-\\d{2}-\\d{2}").matches(call.str("birthday")) -> fail("MEB0000063", "生日格式不正确")
                else -> {
                    mapOf("name" to "member_name", "sexual" to "member_sexual", "birthday" to "member_birthday",
                        "message_type" to "member_messengertype", "message_id" to "member_qq", "profile_id" to "member_profilegid",
                        "province" to "member_provincename", "city" to "member_cityname", "area" to "member_areaname",
                        "address" to "member_profileaddress", "zipcode" to "member_profilezipcode"
                    ).forEach { (param, field) -> member.put(field, call.str(param)) }
                    ok()
                }
            }
        }

        server.route("verifyIdNumber") { call ->
            val member = call.member
            when {
                !Regex("^(?!·)[\\u4e00-\\u9fa5·]+[\\u4e00-\\u9fa5]$").matches(call.str("name")) -> fail("MEB0000071", "姓名须为中文")
                !Regex("\\d{17}[\\dXx]").matches(call.str("idNumber")) -> fail("MEB0000072", "身份证号码格式不正确")
                else -> {
                    member.put("member_idcardisauth", 1).put("member_name", call.str("name")).put("member_profilegid", call.str("idNumber"))
                    ok()
                }
            }
        }

        server.route("getAllAddressBook") { call -> ok(JSONArray(call.store.rows(call.memberId, "addresses"))) }

        server.route("createAddressBookV1") { call ->
            val rows = call.store.rows(call.memberId, "addresses")
            addressRefusal(call) ?: run {
                val id = (call.store.members.flatMap { call.store.rows(it.getString("member_id"), "addresses") }
                    .maxOfOrNull { it.getString("address_id").toInt() } ?: 500) + 1
                rows.add(address(call, JSONObject().put("address_id", id.toString()).put("address_status", "1")
                    .put("address_rank", (rows.size + 1).toString()).put("address_areacode", "")))
                ok(JSONObject().put("address_id", id.toString()))
            }
        }

        server.route("updateAddressBookV2") { call ->
            val row = call.store.rows(call.memberId, "addresses").find { it.getString("address_id") == call.str("address_id") }
            if (row == null) fail("MEB0000081", "收件地址不存在") else addressRefusal(call) ?: ok().also { address(call, row) }
        }

        server.route("deleteAddressBook") { call ->
            if (call.store.rows(call.memberId, "addresses").removeAll { it.getString("address_id") == call.str("address_id") }) ok()
            else fail("MEB0000081", "收件地址不存在")
        }
    }

    private fun live(call: Call) = call.store.members.filter { !it.optBoolean("deleted") }

    private fun code() = String.format("%06d", Random.nextInt(1_000_000))

    private fun addressRefusal(call: Call): JSONObject? = when {
        call.str("memName").isEmpty() -> fail("MEB0000082", "请填写收件人姓名")
        call.str("country").isEmpty() -> fail("MEB0000083", "请选择国家或地区")
        call.str("zipcode").isEmpty() -> fail("MEB0000084", "请填写邮政编码")
        call.str("address").isEmpty() -> fail("MEB0000085", "请填写详细地址")
        call.str("mphone").isEmpty() -> fail("MEB0000086", "请填写手机号码")
        else -> null
    }

    private fun address(call: Call, row: JSONObject): JSONObject = row
        .put("address_membername", call.str("memName")).put("address_country", call.str("country"))
        .put("address_countryname", call.str("country_name")).put("address_province", call.str("provinceId"))
        .put("address_provincename", call.str("province_name")).put("address_city", call.str("city"))
        .put("address_cityname", call.str("city_name")).put("address_area", call.str("area"))
        .put("address_areaname", call.str("area_name")).put("address_address", call.str("address"))
        .put("address_zipcode", call.str("zipcode")).put("address_mphone", call.str("mphone")).put("address_phone", call.str("phone"))

    companion object {
        /** Kept on the member but never sent: password, deleted flag, pending codes. */
        private val PRIVATE = listOf("password", "deleted", "reset_code", "sms_code", "pending_mphone", "pending_countryid")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val CHINESE = Regex("^[\\u4e00-\\u9fa5]+$")

        /** A new member: nothing verified, no balance, no deposit level, phone country China. */
        private const val NEW_MEMBER = """{"member_level": "", "member_bidnum": "0", "member_specialseller": "",
            "orderinfo_specialcount": "0", "member_sexual": "", "member_birthday": "", "member_profilegid": "",
            "member_profilezipcode": "", "member_provincename": "", "member_cityname": "", "member_areaname": "",
            "member_profileaddress": "", "member_countryid": "9", "member_mphoneisauth": "0", "member_accountbalance": "0",
            "member_rewardbalance": "0", "member_shipmentstatus": 1, "member_idcardisauth": 0}"""
    }
}
