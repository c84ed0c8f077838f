package com.pelredor.cn

import android.os.Looper
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Each test runs the app (App from the manifest) against a fresh server stand-in. */
abstract class ServerTest {
    lateinit var server: StubServer

    val repository: ServerApiRepository get() = GlobalContext.get().get()

    @Before
    fun startServer() {
        // Kotpref models outlive one test's Application: start each test logged out.
        listOf(AuthInfo, MemberInfo, AppInfo, AppConfigInfo).forEach { it.clear() }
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
