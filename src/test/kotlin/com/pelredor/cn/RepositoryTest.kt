/*
 * Drives the repository and the splash view model directly against the stub server, with no
 * screen, covering the served config and update check, login, token refresh and response parsing.
 * Each call is given a Recorder as its listener, whose done, result, failed and error fields the
 * tests poll with waitUntil and assert; failed pairs a message with a status code. Stored state is
 * read back through AppConfigInfo, AuthInfo and MemberInfo.
 */
package com.pelredor.cn

import androidx.test.core.app.ApplicationProvider
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityMemberLogin
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.network.HttpMethod
import com.pelredor.cn.repository.ServerApiRepositoryImpl
import com.pelredor.cn.repository.ServerApiResponseListener
import com.pelredor.cn.viewmodel.SplashViewModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest : ServerTest() {

    @Test
    fun splashInit_storesServedConfig_andOffersNewerVersion() {
        // The second argument is resolved from the Koin container.
        val viewModel = SplashViewModel(repository, GlobalContext.get().get())
        viewModel.init(ApplicationProvider.getApplicationContext())
        waitUntil { viewModel.appUpdateData.value != null }
        assertEquals("400-000-0000", AppConfigInfo.general_tel)
        assertEquals("2.3.29", AppConfigInfo.app_info.version)
        // With 2.3.29 served, no upgrade is offered.
        assertFalse(viewModel.appUpdateData.value!!.isUpgrade)

        server.store.config.getJSONObject("app_config").getJSONObject("app_info").getJSONObject("android")
            .put("version", "2.4.0")
        // Cleared so the wait below sees the second init's answer, not the first one.
        viewModel.appUpdateData.value = null
        viewModel.init(ApplicationProvider.getApplicationContext())
        waitUntil { viewModel.appUpdateData.value != null }
        // Raising the served android version to 2.4.0 makes an upgrade offered, with that version.
        assertTrue(viewModel.appUpdateData.value!!.isUpgrade)
        assertEquals("2.4.0", viewModel.appUpdateData.value!!.version)
    }

    @Test
    fun memberLogin_storesTokens_andWrongPasswordFails() {
        val login = Recorder { EntityMemberLogin(it) }
        // The listener factory returns the recorder, which collects the outcome.
        repository.memberLogin("demo@pelredor.cn", "demo1234") { login }
        waitUntil { login.done }
        assertTrue(AuthInfo.isLogin())
        assertEquals("1001", AuthInfo.id)

        val member = Recorder { EntityGetMember(it) }
        repository.getMember { member }
        waitUntil { member.done }
        assertEquals("王小明", MemberInfo.member_name)

        val wrong = Recorder()
        repository.memberLogin("demo@pelredor.cn", "wrong") { wrong }
        waitUntil { wrong.done }
        // failed.first is the server's message text.
        assertEquals("账号或密码错误", wrong.failed!!.first)
    }

    @Test
    fun expiredAccessToken_isRefreshed_andRefusedRefreshLogsOut() {
        // Seeds saved tokens whose access token is expired.
        AuthInfo.save("1001", "seed-expired-access-token", "seed-refresh-token")
        val member = Recorder()
        repository.getMember { member }
        waitUntil { member.done }
        assertEquals("1001", member.result!!.getJSONObject("data").getString("member_id"))
        // The refresh replaces only the access token; the refresh token is kept.
        assertNotEquals("seed-expired-access-token", AuthInfo.accessToken)
        assertEquals("seed-refresh-token", AuthInfo.refreshToken)

        AuthInfo.save("1001", "seed-expired-access-token", "revoked-refresh-token")
        val refused = Recorder()
        repository.getMember { refused }
        waitUntil { refused.done }
        // A refused refresh fails the call with INVALID_TOKEN and clears the stored id, logging
        // the member out.
        assertEquals(StatusCode.INVALID_TOKEN, refused.failed!!.second)
        assertEquals("", AuthInfo.id)
    }

    @Test
    fun responseListener_joinsStatusMsg_readsStatusCodeArrays_andRejectsNonJson() {
        val recorder = Recorder()
        // Built directly with dummy request details; the one recorder is reused, and each call
        // overwrites what it holds.
        val listener = ServerApiResponseListener(
            { recorder }, Date(), "test", HttpMethod.POST, "url", ArrayList(), "{}", ServerApiRepositoryImpl()
        )
        listener.onSuccess("""{"result":0,"status_code":["MEB0100016","X"],"status_msg":["余额","不足"]}""".toByteArray())
        // The status_msg parts are joined with no separator, and the code comes from the first
        // status_code element.
        assertEquals("余额不足" to StatusCode.MEB0100016, recorder.failed)

        listener.onSuccess("""{"result":0,"status_code":[],"message":"m"}""".toByteArray())
        // An empty status_code array gives UNKNOWN, with the text taken from message.
        assertEquals("m" to StatusCode.UNKNOWN, recorder.failed)

        listener.onSuccess("<html>".toByteArray())
        // A non-JSON body ends in error rather than failed, and names the JSONException.
        assertTrue(recorder.error!!.contains("JSONException"))
    }
}
