/*
 * Robolectric tests that drive the message screens against the stub server and check both what the
 * screens show and what the server's store holds afterwards. Each test opens an activity through
 * device and waits with until for a condition on the top activity or its views. It then acts with
 * click or direct view calls, and seeds or reads server.store rows to set up and verify state. The
 * list, chat and messages properties are getters, so each read re-resolves them against whichever
 * activity is on top. The channel id is cleared before every test, so the push test starts from an
 * empty value.
 */
package com.pelredor.cn

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelredor.cn.baidu.BaiduPushReceiver
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.ChannelIdInfo
import com.pelredor.cn.view.activity.ActivityHelpingCenter
import com.pelredor.cn.view.activity.AnnounceActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.MyMessageActivity
import com.pelredor.cn.view.adapter.MyMessageRecyclerViewAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.MessagesApi

/** Announcements, chat with the service, the customer-service phone and QQ, push registration. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : ServerTest() {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Found again on each read and throws when the top screen has no recyclerView, so read it only
     * while the announcement or chat screen is on top.
     */
    private val list get() = find<RecyclerView>(R.id.recyclerView)!!
    /**
     * The cast fails unless the adapter is the chat adapter, so use this only on
     * MyMessageActivity.
     */
    private val chat get() = list.adapter as MyMessageRecyclerViewAdapter
    /**
     * The stored message rows of member 1001, the member the logged-in tests check; the list is
     * edited directly to seed chats.
     */
    private val messages get() = server.store.rows("1001", "messages")

    /**
     * Runs before every test so a channel id saved by one test cannot leak into another; the push
     * test relies on starting from an empty id.
     */
    @Before
    fun noChannel() = ChannelIdInfo.clear()

    /** The texts of [view] and the views inside it. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls [list] to its last row, as the user's swipe does, and lets the app answer. */
    private fun scrollToEnd() {
        // Reaching the last position is what makes the list ask for the next page; device.step
        // then lets that load and the adapter update run.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        device.step()
    }

    @Test
    fun announcements_fromHomeLine_pagedList_tapShowsContent() {
        (1..35).forEach {
            // The 35 notices are added to what the store already holds; the day is it % 28 + 1, so
            // it=35 gives day 8 and every day stays within 1..28.
            server.store.notices.add(JSONObject().put("notice_createdate", "2026-01-%02d 09:00:00".format(it % 28 + 1))
                .put("notice_title", "仓库通知$it").put("notice_content", "内容$it").put("notice_type", "2").put("notice_top", 0))
        }
        device.launch(MainActivity::class.java)
        // Waits for a seeded announcement title in the home line, so the load has finished before
        // the tap.
        until { find<TextView>(R.id.textViewAnnounce)?.text?.contains("12/10年末物流安排通知") == true }
        click(R.id.viewAnnounce)
        // The first page holds 30 rows.
        until { it is AnnounceActivity && list.adapter!!.itemCount == 30 }
        scrollToEnd()
        // 30 + 8 = 38: the store holds 3 notices beyond the 35 added, so scrolling to the end
        // brings the remaining 8.
        until { list.adapter!!.itemCount == 38 }

        // Row 0 must be laid out again before findViewHolderForAdapterPosition can return it; the
        // tapped seeded notice shows its content in a dialog's message view.
        list.scrollToPosition(0)
        device.step()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        device.step()
        assertEquals("年末仓库休息期间，发货顺延。", find<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun announceLine_closedStaysHiddenForTheDay() {
        device.launch(MainActivity::class.java)
        until { find<View>(R.id.viewAnnounce)?.isVisible == true }
        click(R.id.imageViewCloseAnnounce)
        assertFalse(find<View>(R.id.viewAnnounce)!!.isVisible)

        device.launch(MainActivity::class.java)
        // Waiting for loaded text first makes the hidden check meaningful: the line stays hidden
        // after the announcement arrives, not only before.
        until { find<TextView>(R.id.textViewAnnounce)?.text?.isNotEmpty() == true }
        assertFalse(find<View>(R.id.viewAnnounce)!!.isVisible)

        // Moving the stored close time back a full day (24 × 3,600,000 ms) makes the line show
        // again on the next launch.
        AppInfo.cancelAnnounceTimeOfMilliseconds = System.currentTimeMillis() - 24 * 3600_000L
        device.launch(MainActivity::class.java)
        until { find<View>(R.id.viewAnnounce)?.isVisible == true }
    }

    @Test
    fun chat_fromHome_readsMarksReadAndSends_dotClears() {
        login()
        device.launch(MainActivity::class.java)
        until { find<View>(R.id.imageViewChatRed)?.isVisible == true }
        click(R.id.imageViewChat)
        // The three seeded messages fill the chat.
        until { it is MyMessageActivity && chat.items.size == 3 }
        assertTrue(texts(list).contains("您的包裹已入库。"))
        // Every staff message (non-empty admin) must be marked read once the screen opens; the
        // member's own rows have an empty admin and are skipped.
        until { messages.all { it.getString("admin").isEmpty() || it.optBoolean("read") } }

        // Padding spaces are trimmed: both the shown row and the stored msg carry the text without
        // them.
        find<EditText>(R.id.editTextSendMessage)!!.setText(" 请帮我合箱发货 ")
        assertTrue(find<Button>(R.id.buttonSendMessage)!!.isEnabled)
        click(R.id.buttonSendMessage)
        until { chat.items.size == 4 }
        assertTrue(texts(list).contains("请帮我合箱发货"))
        assertEquals("请帮我合箱发货", messages.last().getString("msg"))
        // After a send the field is cleared and the button goes disabled again.
        assertEquals("", find<EditText>(R.id.editTextSendMessage)!!.text.toString())
        assertFalse(find<Button>(R.id.buttonSendMessage)!!.isEnabled)

        device.top!!.finish()
        // Back on the home screen the red dot is gone, because every staff message is now read.
        until { it is MainActivity && find<View>(R.id.imageViewChatRed)?.isVisible == false }
    }

    @Test
    fun chat_sendNeedsTextWithoutEmoji_olderMessagesLoadWhenPageFull() {
        login()
        (0 until 35).forEach {
            // 35 read staff messages whose seconds run 00..34, so their order by time is fixed.
            messages.add(JSONObject().put("admin", "客服小林").put("dt", "2026-01-01 00:00:%02d".format(it)).put("msg", "旧消息$it").put("read", true))
        }
        device.start(Intent(context, MyMessageActivity::class.java))
        until { chat.items.size == 30 }
        scrollToEnd()
        // 30 rows on the first page, then 38 after scrolling: 3 seeded plus the 35 added.
        until { chat.items.size == 38 }
        // The oldest message ends the list, so older pages are appended below the newer ones.
        assertEquals("旧消息0", chat.items.last().message)

        val text = find<EditText>(R.id.editTextSendMessage)!!
        val send = find<Button>(R.id.buttonSendMessage)!!
        // Whitespace alone keeps send disabled.
        text.setText("   ")
        assertFalse(send.isEnabled)
        // Text holding an emoji surrogate pair is refused as a whole: the field ends up empty, not
        // just without the emoji.
        text.setText("好\uD83D\uDE00")
        assertEquals("", text.text.toString())
        assertFalse(send.isEnabled)
        text.setText("好")
        assertTrue(send.isEnabled)
    }

    @Test
    fun servicePhone_fromFloatingButton_showsNumbersAndQQ_dialsAndOpensQQ() {
        device.launch(MainActivity::class.java)
        // The phone number shown comes from the served config, so the test waits until it is
        // stored before tapping.
        until { find<View>(R.id.tvOnlineService)?.isVisible == true && AppConfigInfo.general_tel.isNotEmpty() }
        click(R.id.tvOnlineService)
        until { it is ActivityHelpingCenter && find<LinearLayout>(R.id.linearLayoutQQList)?.childCount == 2 }
        assertEquals("客服电话", find<TextView>(R.id.textViewTitle)!!.text.toString())
        assertEquals("400-000-0000", find<TextView>(R.id.textViewServicePhone)!!.text.toString())
        val qq = texts(find(R.id.linearLayoutQQList)!!)
        // Each of the two rows contributes four texts, in layout order.
        assertEquals(listOf("竞拍咨询", "小林", "801", "QQ咨询", "物流咨询", "王芳", "802", "QQ留言"), qq)

        find<View>(R.id.rlServicePhone)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the later call sees the next
        // started activity.
        shadowOf(device.top).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:400-000-0000", it.dataString)
        }
        // findViewById returns the first match, so this taps the first row's status view.
        find<LinearLayout>(R.id.linearLayoutQQList)!!.findViewById<View>(R.id.tvQQStatus).performClick()
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", shadowOf(device.top).nextStartedActivity.dataString)
    }

    @Test
    fun pushBind_successStoresChannelAndRegistersDevice_failedBindNothing() {
        login()
        // A non-zero bind code leaves the channel id empty and registers nothing.
        BaiduPushReceiver().onBind(context, 30607, "app", "u1", "channel-failed", "r1")
        assertEquals("", ChannelIdInfo.channelId)
        BaiduPushReceiver().onBind(context, 0, "app", "u1", "channel-1", "r2")
        assertEquals("channel-1", ChannelIdInfo.channelId)
        // Read once; the polling below only works because this is the store's list, which grows as
        // the device registers.
        val devices = MessagesApi.devices(server.store)
        until { devices.isNotEmpty() }
        // Extra time lets any second registration arrive before the count is checked, so exactly
        // one is proven.
        device.runFor(200)
        assertEquals(1, devices.size)
        assertEquals("channel-1", devices[0].getString("channel_id"))
        assertEquals("1001", devices[0].getString("member_id"))
    }
}
