/*
 * Robolectric tests that go through bidding and buy-now, changing or cancelling a bid, the bid
 * lists and history, the deposit upgrade offer, paying for a won item's order and its follow-up
 * lists, and the member's questions. Each test acts on the screens, then checks the rows the
 * server store now holds for member 1001: orders, bid history, ship orders, questions. The helpers
 * wrap view lookups so that missing views read as empty text. typing steps the device so text
 * watchers run before any check.
 */
package com.pelredor.cn

import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.pelredor.cn.view.activity.ActivityAccUpgrade
import com.pelredor.cn.view.activity.ActivityBalance
import com.pelredor.cn.view.activity.ActivityBiding
import com.pelredor.cn.view.activity.ActivityBidingLose
import com.pelredor.cn.view.activity.ActivityBidingRecord
import com.pelredor.cn.view.activity.ActivityCreateShipOrder
import com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail
import com.pelredor.cn.view.activity.ActivityCreateShipOrderDetailStarter
import com.pelredor.cn.view.activity.ActivityQuestionList
import com.pelredor.cn.view.activity.ActivityShopItemDetail
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.BidingAllActivity
import com.pelredor.cn.view.activity.BidingOverPricedActivity
import com.pelredor.cn.view.activity.BidingTopActivity
import com.pelredor.cn.view.activity.BidingWaitActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.PurchaseNotesOnBindingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Bidding and buying now, changing or cancelling a bid, the bid lists and history, the
 * upgrade offer, a won item's order and its follow-up, and the member's questions, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BiddingTest : ServerTest() {
    /**
     * The member's auction orders; order picks the latest for an item and is null when none
     * exists, which the tests use to prove that nothing was created.
     */
    private fun orders() = server.store.rows("1001", "aucorders")
    private fun order(itemId: String) = orders().lastOrNull { it.getString("aucorder_itemid") == itemId }
    private fun history() = server.store.rows("1001", "bid_history")
    private fun item(id: String) = server.store.item(id)!!
    /**
     * Returns an empty string for a missing view, so until conditions can compare text before the
     * screen exists.
     */
    private fun text(id: Int) = find<TextView>(id)?.text?.toString() ?: ""
    private fun shown(id: Int) = find<View>(id)?.visibility == View.VISIBLE
    /**
     * Steps the device after setting text, so watchers that clamp the quantity or recompute prices
     * have run before the next assertion.
     */
    private fun type(id: Int, value: String) = find<EditText>(id)!!.setText(value).also { device.step() }

    private fun rowsOf(id: Int): List<View> {
        val list = find<RecyclerView>(id) ?: return emptyList()
        // Only rows whose view holders are bound are returned, so rows not yet laid out are
        // skipped; a test may need to scroll first.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun titles(id: Int) = rowsOf(id).map { it.findViewById<TextView>(R.id.tvAucorderTitle).text.toString() }

    /** The row of the services dialog named [title]. */
    private fun rowOf(title: String): View {
        val rows = find<ViewGroup>(R.id.llContainer)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == title }.findViewById(R.id.llRoot)
    }

    private fun openDetail(itemId: String) {
        // Opens the detail screen directly with the item id and three flags, then waits until the
        // id is shown and the action buttons are visible.
        device.start(ActivityShopItemDetailStarter.getIntent(ApplicationProvider.getApplicationContext(), itemId, true, false, false))
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == itemId && shown(R.id.llActionLayout) }
    }

    /** The bid screen, opened from the detail's bid (or buy-now) button, once it shows the item. */
    private fun openBidScreen(itemId: String, button: Int = R.id.viewBid) {
        openDetail(itemId)
        click(button)
        until { it is ActivityBiding && text(R.id.tvAucorderTitle).isNotEmpty() }
    }

    /** The bidding tab of the main screen, once its counts arrived. */
    private fun openTab() {
        device.launch(MainActivity::class.java)
        click(R.id.btn_nav_biding)
        until { text(R.id.btnLoseBiding).contains("（") }
    }

    /**
     * The title of the AlertDialog now shown, or an empty string.
     */
    private fun dialogTitle() = shownDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() ?: ""

    /**
     * Prefers the app's own message view and falls back to the standard one, so both kinds of
     * dialog can be read.
     */
    private fun dialogText() = (shownDialog()?.findViewById<TextView>(R.id.tvMsgContent)
        ?: shownDialog()?.findViewById<TextView>(android.R.id.message))?.text?.toString() ?: ""

    @Test
    fun bidFromDetail_throughThePurchaseNotes() {
        login()
        openDetail("b100000013")
        click(R.id.viewBid)
        // The purchase notes come first for this seller and hold two entries.
        until { it is PurchaseNotesOnBindingActivity && (find<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 2 }
        assertFalse(find<View>(R.id.buttonAgreement)!!.isEnabled)
        // The agree button counts down from five or six seconds and is disabled meanwhile.
        assertTrue(text(R.id.buttonAgreement), text(R.id.buttonAgreement).matches(Regex("我已阅读并同意（[56] 秒）")))
        // Advancing the main looper by five seconds ends the countdown without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(find<View>(R.id.buttonAgreement)!!.isEnabled)
        find<CheckBox>(R.id.checkBoxAgreement)!!.isChecked = true
        click(R.id.buttonAgreement)
        until { it is ActivityBiding && text(R.id.tvAucorderTitle).isNotEmpty() }
        // Agreeing mutes the seller in the store, which is why the notes are skipped on the next
        // bid.
        assertTrue(server.store.rows("1001", "muted_sellers").any { it.getString("sellerId") == "seller_kagoshima" })

        assertEquals("46000", text(R.id.etMyBiding))
        assertEquals("当前最小加价幅度为 500 日元", text(R.id.tvBidingOffset))
        click(R.id.tvBidingTypeRightNow)
        type(R.id.etMyBiding, "47000")
        // Only digits are compared, so the formatting of the local price does not matter; 47000 ×
        // 0.048 = 2256 matches the exchange rate shown on the home page.
        assertEquals("2256", text(R.id.tvBidingPriceLocal).filter { it.isDigit() })
        click(R.id.btnBidingConfirm)
        until { dialogTitle() == "出价成功" }
        click(android.R.id.button1)
        until { it is ActivityShopItemDetail && text(R.id.tvCurrentPrice) == "45500 日元" }
        assertEquals("2", order("b100000013")!!.getString("aucorder_status"))
        // The stored maximum bid is the 47000 typed in, while the page shows a current price of
        // 45500.
        assertEquals("47000", order("b100000013")!!.getString("aucorder_maxbid"))
        assertEquals("1", history().last().getString("aucbidhistory_bidstatus"))

        // The notes are not shown again for this seller; the screen now offers to change the bid.
        click(R.id.viewBid)
        until { it is ActivityBiding && shown(R.id.btnBidingRebid) }
        assertFalse(shown(R.id.btnBidingConfirm) || shown(R.id.btnBidingCancel))
    }

    @Test
    fun buyNow_normalAndByShopping() {
        login()
        openBidScreen("b100000011", R.id.viewBuyNow)
        assertEquals("20000", text(R.id.etMyBiding))
        // In buy-now mode the price field is locked to the buy-now price, and only the buy button
        // is offered.
        assertFalse(find<View>(R.id.etMyBiding)!!.isEnabled || shown(R.id.btnBidingConfirm))
        assertEquals("确认直接购买", text(R.id.btnBidOrBuy))
        click(R.id.btnBidOrBuy)
        assertEquals("确定要直接购买此商品吗？提交后无法取消。", dialogText())
        click(android.R.id.button1)
        until { dialogTitle() == "购买成功" }
        val won = order("b100000011")!!
        assertEquals("21" to "20000", won.getString("aucorder_status") to won.getString("aucorder_wonprice"))
        click(android.R.id.button1)
        until { it is ActivityShopItemDetail }

        // A shopping item goes straight to its order form.
        openBidScreen("b100000009", R.id.viewBuyNow)
        assertEquals("立即购买", text(R.id.btnBidOrBuy))
        type(R.id.etQuantity, "2")
        click(R.id.btnBidOrBuy)
        click(android.R.id.button1)
        // Buying two from a shopping item goes straight to the order form, with the yen total for
        // both.
        until { it is ActivityCreateShipOrderDetail && text(R.id.tvWonPriceJPY) == "7960" }
        assertEquals("2", order("b100000009")!!.getString("aucorder_quantity"))
        // The item's stock in the store reads 3 after the purchase.
        assertEquals(3, item("b100000009").getInt("Quantity"))
    }

    @Test
    fun changeAWaitingBid_andCancelAnOutbidOne_fromTheLists() {
        login()
        openTab()
        click(R.id.imgWaitBiding)
        until { it is BidingWaitActivity && titles(R.id.recyclerView) == listOf("ポケットモンスター ぬいぐるみ 大") }
        rowsOf(R.id.recyclerView)[0].findViewById<View>(R.id.btnBidingRebid).performClick()
        // A bid that is still waiting can be changed or cancelled, but not placed afresh.
        until { it is ActivityBiding && shown(R.id.btnBidingCancel) }
        assertTrue(shown(R.id.btnBidingRebid) && !shown(R.id.btnBidingConfirm))
        type(R.id.etMyBiding, "3500")
        click(R.id.btnBidingRebid)
        until { dialogTitle() == "最后出价预约成功" }
        // The new maximum is stored on the same order.
        assertEquals("3500" to "1", order("b100000001")!!.let { it.getString("aucorder_maxbid") to it.getString("aucorder_status") })
        assertEquals("7", history().last().getString("aucbidhistory_bidstatus"))
        click(android.R.id.button1)
        until { it is BidingWaitActivity }
        device.top!!.finish()
        until { it is MainActivity }

        click(R.id.imgOverBiding)
        until { it is BidingOverPricedActivity && titles(R.id.recyclerView).size == 1 }
        rowsOf(R.id.recyclerView)[0].findViewById<View>(R.id.btnBidingRebid).performClick()
        until { it is ActivityBiding && shown(R.id.btnBidingCancel) }
        click(R.id.btnBidingCancel)
        // Cancelling removes the order entirely and leaves the outbid list empty.
        until { it is BidingOverPricedActivity && shown(R.id.viewNoData) }
        assertEquals("已取消出价", ShadowToast.getTextOfLatestToast())
        assertEquals(null, order("b100000003"))
        assertEquals("8", history().last().getString("aucbidhistory_bidstatus"))
    }

    @Test
    fun trackMyBids_countsOnTheTab_allAndTopLists() {
        login()
        openTab()
        // The expected count for each icon on the tab.
        val counts = mapOf(R.id.tvCountAll to "3", R.id.tvCountWaitBiding to "1", R.id.tvOverBiding to "1", R.id.tvGreatestBiding to "1",
            R.id.tvCreateShipOrder to "1", R.id.tvSellerContacted to "1", R.id.tvOverseaPaid to "1", R.id.tvSellerDelivered to "1")
        until { text(R.id.tvAskCount) == "1" }
        counts.forEach { (id, count) -> assertEquals(count, text(id)) }
        // The lost-bid count is shown inside the button text, in full-width brackets.
        assertEquals("未得标（1）", text(R.id.btnLoseBiding))

        click(R.id.imgGavelAll)
        until { it is BidingAllActivity && rowsOf(R.id.recyclerView).isNotEmpty() }
        assertEquals("共 3 件商品" to "被超过", text(R.id.tvItemAmount) to
            rowsOf(R.id.recyclerView)[0].findViewById<TextView>(R.id.tvAucorderStatus).text.toString())
        device.top!!.finish()
        until { it is MainActivity }
        click(R.id.imgGreatestBiding)
        until { it is BidingTopActivity && titles(R.id.recyclerView) == listOf("レゴ ブロック テクニック セット") }
        rowsOf(R.id.recyclerView)[0].findViewById<View>(R.id.rlContainer).performClick()
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == "b100000002" }
    }

    @Test
    fun outbidBid_landsInTheOutbidList() {
        login()
        openBidScreen("b100000011")
        click(R.id.tvBidingTypeRightNow)
        // A bid below what the item reaches is accepted and then outbid at once.
        type(R.id.etMyBiding, "7000")
        click(R.id.btnBidingConfirm)
        until { dialogTitle() == "出价成功" }
        assertEquals("3", order("b100000011")!!.getString("aucorder_status"))
        // The price moves one increment above the bid: 7000 + 250 = 7250, using the 250 yen
        // increment this item shows.
        assertEquals(7250, item("b100000011").getInt("CurrentPrice"))
        // Two history entries are added: the member's bid, then the one that overtook it.
        assertEquals(listOf("1", "13"), history().takeLast(2).map { it.getString("aucbidhistory_bidstatus") })
        click(android.R.id.button1)
        openTab()
        assertEquals("2", text(R.id.tvOverBiding))
        click(R.id.imgOverBiding)
        until { it is BidingOverPricedActivity && titles(R.id.recyclerView).contains("マキタ 電動ドリル 18V") }
    }

    @Test
    fun bidScreen_boundsTheQuantity_refillsEmptyFields_andSwitchesToBuyNowAtItsPrice() {
        login()
        openBidScreen("b100000011")
        type(R.id.etQuantity, "0")
        // A quantity of 0 is raised to 1 and 5 is lowered to 2, each with a toast.
        assertEquals("数量不能少于 1" to "1", ShadowToast.getTextOfLatestToast() to text(R.id.etQuantity))
        type(R.id.etQuantity, "5")
        assertEquals("数量不能超过 2" to "2", ShadowToast.getTextOfLatestToast() to text(R.id.etQuantity))
        // The history size is recorded so the checks below can show that no bid was sent.
        val sent = history().size
        type(R.id.etQuantity, "")
        click(R.id.btnBidingConfirm)
        assertEquals("1", text(R.id.etQuantity))
        type(R.id.etMyBiding, "")
        click(R.id.btnBidingConfirm)
        // An empty bid field is refilled with the minimum bid, and the toast repeats the increment
        // instead of sending anything.
        assertEquals("6250" to "当前最小加价幅度为 250 日元", text(R.id.etMyBiding) to ShadowToast.getTextOfLatestToast())
        assertEquals(sent, history().size)

        type(R.id.etMyBiding, "20000")
        click(R.id.btnBidingConfirm)
        // A bid of 20000 reaches this item's buy-now price, so the screen switches to buy-now mode
        // instead of bidding.
        assertTrue(shown(R.id.btnBidOrBuy) && !shown(R.id.btnBidingConfirm) && !find<View>(R.id.etMyBiding)!!.isEnabled)
        assertEquals(sent, history().size)
        assertEquals(null, order("b100000011"))

        // With the stock set to zero in the store, the quantity field still starts at 1.
        item("b100000011").put("Quantity", 0)
        openBidScreen("b100000011")
        assertEquals("1", text(R.id.etQuantity))
    }

    @Test
    fun lostAuctions_listAndDetail() {
        login()
        openTab()
        click(R.id.btnLoseBiding)
        until { it is ActivityBidingLose && rowsOf(R.id.recyclerView).size == 1 }
        val row = rowsOf(R.id.recyclerView)[0]
        assertEquals("シャネル 香水 No.5 100ml", row.findViewById<TextView>(R.id.tvAucorderTitle).text)
        assertEquals("未得标", row.findViewById<TextView>(R.id.tvAucorderStatus).text)
        row.findViewById<View>(R.id.rlContainer).performClick()
        until { it is ActivityShopItemDetail && text(R.id.tvAuctionId) == "b100000008" }
    }

    @Test
    fun bidHistory_lastYear_thenAPickedDateRange() {
        login()
        openTab()
        click(R.id.btnBidingRecord)
        // The default history covers the last year, with four entries.
        until { it is ActivityBidingRecord && find<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        assertTrue(find<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).isEnabled)
        assertEquals("レゴ ブロック テクニック セット",
            rowsOf(R.id.recyclerView)[1].findViewById<TextView>(R.id.tvBidLogItemName).text)
        shadowOf(device.top).clickMenuItem(R.id.action_search)
        val days = listOf(R.id.rlStartDateLayout to 450L, R.id.rlEndDateLayout to 300L)
        val search = shownDialog()!!
        for ((field, daysAgo) in days) {
            search.findViewById<View>(field).performClick()
            // The dates are set 450 and 300 days back; the dialog's month counts from zero, hence
            // monthValue - 1.
            val day = java.time.LocalDate.now().minusDays(daysAgo)
            (shownDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
                .getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            device.step()
        }
        search.findViewById<View>(R.id.btnSearchBalance).performClick()
        // The picked range leaves exactly one entry.
        until { rowsOf(R.id.recyclerView).map { it.findViewById<TextView>(R.id.tvBidLogItemName).text } == listOf("セイコー 置き時計 昭和") }
    }

    @Test
    fun aBidOverTheLimit_offersTheUpgrade() {
        login()
        openBidScreen("b100000014")
        type(R.id.etMyBiding, "400000")
        click(R.id.btnBidingConfirm)
        // A bid of 400000 is over the limit, and the dialog names 300000.
        until { dialogText().contains("300000") }
        click(android.R.id.button1)
        until { it is ActivityAccUpgrade && (find<RecyclerView>(R.id.rvNormalDepositList)?.adapter?.itemCount ?: 0) == 4 }
        assertEquals("普通会员保证金", text(R.id.textViewTitle))
        // The upgrade screen opens on its first page, with the normal deposits.
        assertEquals(0, find<ViewPager>(R.id.viewPager)!!.currentItem)
        assertEquals(null, order("b100000014"))
    }

    @Test
    fun specialSellerBid_withoutTheSpecialDeposit_offersTheSpecialUpgrade() {
        login()
        openBidScreen("b100000010")
        type(R.id.etMyBiding, "31000")
        click(R.id.btnBidingConfirm)
        until { dialogText().contains("特殊卖家保证金") }
        click(android.R.id.button1)
        // A special seller's item leads to the second page, with the special deposit.
        until { it is ActivityAccUpgrade && find<ViewPager>(R.id.viewPager)?.currentItem == 1 }
        assertEquals("特殊会员保证金", text(R.id.textViewTitle))
    }

    @Test
    fun fillInAWonItemsOrder_andPay() {
        login()
        openTab()
        click(R.id.imgCreateShipOrder)
        until { it is ActivityCreateShipOrder && rowsOf(R.id.rvList).size == 1 }
        rowsOf(R.id.rvList)[0].findViewById<View>(R.id.btnCreateShipOrder).performClick()
        // 7600 yen becomes 364.80, and the 30.00 fee brings it to 394.80, the amount the form
        // shows as the payment.
        until { it is ActivityCreateShipOrderDetail && text(R.id.tvSection1Payment) == "394.80" && shown(R.id.llCaseRoot) }
        assertEquals(listOf("7600", "30.00", "364.80"), listOf(R.id.tvWonPriceJPY, R.id.tvOrderFee, R.id.tvWonPriceRMB).map { text(it) })
        assertTrue(shown(R.id.rvCanPay) && !shown(R.id.rvNotEnough))
        click(R.id.tvCaseChoose)
        rowOf("加固包装").performClick()
        click(R.id.btnOk)
        // The case summary counts the chosen services.
        assertEquals("已选 1 项", text(R.id.tvCaseChoose))
        type(R.id.edBonus, "20")
        click(R.id.llPayDelay)
        // A bonus of 20 takes 394.80 down to 374.80.
        assertEquals("374.80", text(R.id.tvCanPayPayable))
        click(R.id.btnPay)
        assertEquals("本次需支付 374.80 元，确认付款吗？", dialogText())
        click(android.R.id.button1)
        until { dialogText().startsWith("委托单") }
        val ship = server.store.rows("1001", "shiporders").last()
        assertEquals("委托单 ${ship.getString("aucshiporder_packingid")} 已提交。", dialogText())
        assertEquals(listOf("1", "20.00", "374.80", "1"), listOf("aucshiporder_servicetype", "aucshiporder_reward", "step1shouldpay",
            "aucshiporder_paydelay").map { ship.get(it).toString() })
        assertEquals("149625.20" to "180.00", server.store.member("1001")!!.let { it.getString("member_accountbalance") to it.getString("member_rewardbalance") })
        assertEquals("22" to "2", order("b100000004")!!.let { it.getString("aucorder_status") to it.getString("aucshiporder_status") })
        click(android.R.id.button1)
        until { it is ActivityCreateShipOrder && shown(R.id.viewNoData) }
    }

    @Test
    fun orderForm_capsTheBonusAndTheNote_andSwapsInTheDepositPanel() {
        login()
        // A balance of 360.00 is below the 394.80 due, so the form opens on the not-enough panel.
        server.store.member("1001")!!.put("member_accountbalance", "360.00")
        device.start(ActivityCreateShipOrderDetailStarter.getIntent(ApplicationProvider.getApplicationContext(), "300004", ""))
        until { it is ActivityCreateShipOrderDetail && text(R.id.tvSection1Payment) == "394.80" && shown(R.id.llCaseRoot) }
        assertTrue(shown(R.id.rvNotEnough) && !shown(R.id.rvCanPay))
        click(R.id.btnDeposit)
        until { it is ActivityBalance }
        device.top!!.finish()
        until { it is ActivityCreateShipOrderDetail }
        type(R.id.edBonus, "80")
        // A bonus of 80 is capped at 50.0, which brings the payable to 344.80; that fits within
        // 360.00, so the pay panel returns.
        assertEquals("50.0" to "344.80", text(R.id.edBonus) to text(R.id.tvCanPayPayable))
        assertTrue(shown(R.id.rvCanPay) && !shown(R.id.rvNotEnough))

        click(R.id.tvCaseChoose)
        val cases = shownDialog()!!
        rowOf("拍照验货").performClick()
        val memo = cases.findViewById<EditText>(R.id.editTextMemo)
        // One character over the limit brings up a warning, and the note is cut to 1000
        // characters.
        memo.setText("好".repeat(1001))
        device.step()
        assertEquals("备注字数已超过上限", dialogText())
        click(android.R.id.button1)
        assertEquals(1000, memo.length())
        cases.findViewById<View>(R.id.btnOk).performClick()
        click(R.id.btnPay)
        click(android.R.id.button1)
        until { dialogText().startsWith("委托单") }
        assertEquals(1000, server.store.rows("1001", "shiporders").last().getString("aucshiporder_memo").length)
        // 360.00 − 344.80 = 15.20, so the chosen service added nothing to the charge.
        assertEquals("15.20", server.store.member("1001")!!.getString("member_accountbalance"))
    }

    @Test
    fun wonItemsWithTheSeller_listsAndOrderDetails() {
        login()
        openTab()
        val lists = listOf(Triple(R.id.imgSellerContacted, "トミカ ミニカー 10台セット", "300101"),
            Triple(R.id.imgOverseaPaid, "ワンピース 単行本 1-100巻", "300102"),
            Triple(R.id.imgSellerDelivered, "ダイソン コードレス掃除機", "300103"))
        for ((icon, title, packing) in lists) {
            click(icon)
            // Each icon opens a list holding one won item, and its row opens that order's detail.
            until { it !is MainActivity && titles(R.id.rvList) == listOf(title) }
            rowsOf(R.id.rvList)[0].findViewById<View>(R.id.rlContainer).performClick()
            until { text(R.id.tvOrderNum) == "委托单号：$packing" }
            if (icon == R.id.imgOverseaPaid) {
                assertEquals(listOf("15800", "768.40", "20", "是"), listOf(R.id.tvWonPriceJPY, R.id.tvSection1Payment, R.id.tvOrderBonus,
                    R.id.tvDelayPayment).map { text(it) })
                assertTrue(shown(R.id.tvCaseTitle) && find<ViewGroup>(R.id.llCaseContainer)!!.childCount == 1)
                click(R.id.tvDeclare)
                until { (shownDialog()?.findViewById<TextView>(R.id.tvContent)?.text ?: "").contains("海关查验") }
                shownDialog()!!.dismiss()
            }
            // Two finishes: first the order detail, then the list, which returns to the main
            // screen.
            device.top!!.finish()
            device.step()
            device.top!!.finish()
            until { it is MainActivity }
        }
    }

    @Test
    fun myQuestions_andTheUnreadBadge() {
        login()
        openTab()
        // The unread badge counts one answered question not yet read.
        until { text(R.id.tvAskCount) == "1" }
        click(R.id.rlShowQuestions)
        until { it is ActivityQuestionList && find<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 4 }
        // Scrolling to the last of the four rows binds the lower rows, so rowsOf can find the
        // answered one.
        find<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(3)
        device.step()
        val answered = rowsOf(R.id.recyclerView).first { it.findViewById<View>(R.id.llAnswerBlock).visibility == View.VISIBLE }
        assertEquals("没有明显划痕。", answered.findViewById<TextView>(R.id.tvAnswer).text)
        answered.findViewById<View>(R.id.llItemInfo).performClick()
        until { it is ActivityShopItemDetail }
        device.top!!.finish()
        until { it is ActivityQuestionList }
        device.top!!.finish()
        // Returning clears the badge, and the store marks the answered question as read.
        until { it is MainActivity && text(R.id.tvAskCount) == "" }
        assertEquals("1", server.store.rows("1001", "questions").first { it.getString("ans_original").isNotEmpty() }.getString("member_readed"))
    }
}
