// Server stand-in (stubs/server): log in, tokens, the member's profile.
package stubserver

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
            data.remove("password")
            ok(data)
        }

        server.route("memberLogout") { call ->
            call.member
            call.store.sessions.removeAll { it.accessToken == call.token }
            ok()
        }
    }
}
