// Server stand-in (stubs/server): the calls of the app's messages screens: the chat with customer
// service (messages: {admin, dt, msg, read}; admin is empty for the member's own messages), the
// customer-service agents, and push devices registered through the legacy ApiUtil
// (createDeviceData/deleteDeviceData, whose envelope also carries `message` on failure).
package stubserver

import org.json.JSONObject
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok

class MessagesApi(server: StubServer) {
    init {
        server.route("leaveMessage") { call ->
            val memberId = ownMember(call)
            val text = call.str("message").trim()
            if (text.isEmpty()) throw Refusal("MSG0000001", "请输入留言内容")
            call.store.rows(memberId, "messages").add(JSONObject().put("admin", "").put("dt", Store.utcTime(call.store.now()))
                .put("msg", text).put("create_user", call.str("createUser")))
            ok()
        }

        // Every staff message counts as read from now on (getMyMessage's unreadtotal becomes 0).
        server.route("allReadOnLeaveMessage") { call ->
            call.store.rows(ownMember(call), "messages").filter { it.getString("admin").isNotEmpty() }.forEach { it.put("read", true) }
            ok()
        }

        server.route("getCSA") { call -> ok(call.store.config.getJSONArray("csa_agents")) }

        // A device is kept once per channel id, with the member logged in when it registered ("" if none).
        server.route("createDeviceData") { call ->
            val channelId = call.str("channel_id")
            if (channelId.isEmpty()) return@route legacyFail("DEV0000001", "缺少推送通道")
            val memberId = call.store.memberByAccessToken(call.token)?.getString("member_id") ?: ""
            val devices = devices(call.store)
            devices.removeAll { it.getString("channel_id") == channelId }
            devices.add(JSONObject().put("channel_id", channelId).put("device_id", call.str("device_id"))
                .put("device_type", call.str("device_type")).put("member_id", memberId))
            ok()
        }

        server.route("deleteDeviceData") { call ->
            val channelId = call.str("channel_id")
            if (!devices(call.store).removeAll { it.getString("channel_id") == channelId }) {
                legacyFail("DEV0000002", "设备未注册")
            } else {
                ok()
            }
        }
    }

    companion object {
        /** The registered push devices, store-wide (kept under no member). */
        fun devices(store: Store): MutableList<JSONObject> = store.rows("", "devices")

        /** The token's member; the member id the app sends must be that member's. */
        fun ownMember(call: Call): String {
            val memberId = call.memberId
            if (call.str("memberId").let { it.isNotEmpty() && it != memberId }) throw Refusal("MEB0000001", "会员资料不符")
            return memberId
        }

        private fun legacyFail(code: String, message: String): JSONObject =
            fail(code, message).put("message", message)
    }
}
