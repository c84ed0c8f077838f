package com.pelredor.cn

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.BidingCacheData
import com.pelredor.cn.data.local.sharedpreferences.CacheData
import com.pelredor.cn.data.local.sharedpreferences.ChannelIdInfo
import com.pelredor.cn.data.local.sharedpreferences.CustomCategoryChangedInfo
import com.pelredor.cn.data.local.sharedpreferences.FilterUtil
import com.pelredor.cn.data.local.sharedpreferences.HasViewItemInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberData
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.local.sharedpreferences.SearchConditionJson
import com.pelredor.cn.data.local.sharedpreferences.SearchKeywordRecord
import com.pelredor.cn.data.local.sharedpreferences.SearchRecordInfo
import com.pelredor.cn.data.local.sharedpreferences.UserInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityMemberLogin
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubhost.Device
import stubserver.StubServer

/** Each test runs the app (App from the manifest) against a fresh server stand-in. */
abstract class ServerTest {
    lateinit var server: StubServer
    val device = Device()

    val repository: ServerApiRepository get() = GlobalContext.get().get()

    @Before
    fun startServer() {
        // Kotpref models outlive one test's Application: start each test as a fresh install.
        listOf(AppConfigInfo, AppInfo, AppSetting, AuthInfo, BidingCacheData, CacheData, ChannelIdInfo,
            CustomCategoryChangedInfo, FilterUtil, HasViewItemInfo, MemberData, MemberInfo, SearchConditionJson,
            SearchKeywordRecord, SearchRecordInfo, UserInfo).forEach { it.clear() }
        server = StubServer().start()
    }

    @After
    fun stopServer() {
        server.stop()
        stopKoin()
    }

    /** Lets the main looper run (answers arrive on Dispatchers.Main) until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Logs in as the login screen does (memberLogin, then getMember); the seed's verified member by default. */
    fun login(email: String = "demo@pelredor.cn", password: String = "demo1234") {
        val login = Recorder { EntityMemberLogin(it) }
        repository.memberLogin(email, password) { login }
        waitUntil { login.done }
        val member = Recorder { EntityGetMember(it) }
        repository.getMember { member }
        waitUntil { member.done }
    }

    /** The view [id] of the top activity, or of the dialog showing over it. */
    fun <T : View> find(id: Int): T? =
        shownDialog()?.findViewById<T>(id) ?: device.top?.findViewById<T>(id)

    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Clicks the view [id] as the user does, then lets the app answer. */
    fun click(id: Int) {
        checkNotNull(find<View>(id)) { "no view ${device.top?.resources?.getResourceEntryName(id)}" }.performClick()
        device.step()
    }

    /** Presses Back as the user does, then lets the app answer. */
    fun back() {
        (device.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        device.step()
    }

    /** Lets the app run until [done] holds for the top activity; it is checked while the server stand-in answers no call. */
    fun until(done: (Activity?) -> Boolean) = device.runUntil { synchronized(server.store) { done(it) } }

    /** Records what a call reports; [onResult] runs on success, as a screen's listener would. */
    class Recorder(private val onResult: (JSONObject) -> Unit = {}) : OnCallServerListener {
        var result: JSONObject? = null
        var failed: Pair<String, StatusCode>? = null
        var error: String? = null
        val done get() = result != null || failed != null || error != null

        override fun onSuccessful(result: JSONObject) {
            onResult(result)
            this.result = result
        }

        override fun onFailed(message: String, statusCode: StatusCode) {
            failed = message to statusCode
        }

        override fun onError(message: String) {
            error = message
        }
    }
}
