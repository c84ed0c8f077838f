package com.pelredor.cn

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.SplashActivity
import com.pelredor.cn.view.fragment.FragmentFavorite
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Consent, the update check and the main screen's tabs, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest : ServerTest() {
    /**
     * A getter that reads the store's own config on each use, so a put on it changes that config
     * for the next launch.
     */
    private val androidInfo get() = server.store.config.getJSONObject("app_config").getJSONObject("app_info").getJSONObject("android")

    @Test
    fun consent_cancelClosesTheApp_confirmStoresItAndStarts() {
        device.launch(SplashActivity::class.java)
        until { find<View>(R.id.buttonCancel) != null }
        click(R.id.buttonCancel)
        // Cancel closes the only activity, so until gets null once the task is empty.
        assertNull(until { it == null })

        device.launch(SplashActivity::class.java)
        until { find<View>(R.id.buttonConfirm) != null }
        click(R.id.buttonConfirm)
        assertTrue(AppInfo.isApproveByUseInstructions)
        until { it is MainActivity }
    }

    @Test
    fun updateCheck_offersNewerVersion_skipGoesOn_forcedHasNoSkip() {
        AppInfo.isApproveByUseInstructions = true
        // update_date is today's date, written as yyyy-MM-dd.
        androidInfo.put("version", "2.4.0").put("update_date", SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(Date()))
        device.launch(SplashActivity::class.java)
        until { find<View>(R.id.buttonSkip) != null }
        // The offer's list holds exactly one item.
        assertEquals(1, find<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        click(R.id.buttonSkip)
        until { it is MainActivity }

        // The forced version now equals the offered one, so the same offer appears without a way
        // to skip it.
        androidInfo.put("last_force_upgrade_version", "2.4.0")
        device.launch(SplashActivity::class.java)
        // Waits until the splash is back on top, above the MainActivity left by the first launch,
        // and its skip button exists, so the visibility check reads this offer's button.
        until { find<View>(R.id.buttonSkip) != null && it is SplashActivity }
        assertEquals(View.GONE, find<View>(R.id.buttonSkip)!!.visibility)
    }

    @Test
    fun configFailure_showsRetry_andRetryCallsAgain() {
        AppInfo.isApproveByUseInstructions = true
        // With the server down, the config request fails and a dialog with a positive button
        // (button1) appears.
        server.stop()
        device.launch(SplashActivity::class.java)
        until { find<View>(android.R.id.button1) != null }
        // Started again before the click, so the retry gets an answer and goes on to MainActivity.
        server.start()
        click(android.R.id.button1)
        until { it is MainActivity }
    }

    @Test
    fun home_showsTheFeed_andLoginGatedTabsAskForLogin() {
        AppInfo.isApproveByUseInstructions = true
        device.launch(SplashActivity::class.java)
        // The text may be absent or empty until the feed arrives, so a missing view counts as an
        // empty string.
        until { (find<TextView>(R.id.tvExchangeJPY)?.text ?: "").contains("0.048") }
        assertTrue(find<TextView>(R.id.textViewAnnounce)!!.text.contains("年末物流安排通知"))
        assertEquals(2, find<RecyclerView>(R.id.rvBidingList)!!.adapter!!.itemCount)

        // With no saved session, the favourites tab opens LoginActivity instead.
        click(R.id.btn_nav_favorite)
        until { it is LoginActivity }
        device.top!!.finish()
        until { it is MainActivity }

        // Saves a fresh session for member 1001 in AuthInfo, so the same tap now opens the
        // favourites tab.
        server.store.newSession("1001").let { AuthInfo.save(it.memberId, it.accessToken, it.refreshToken) }
        click(R.id.btn_nav_favorite)
        until { activity ->
            (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.flContent) is FragmentFavorite
        }
        assertFalse(device.top is LoginActivity)
    }
}
