/*
 * Robolectric tests of the wallet flows, each checked on screen and then against the stub server's
 * store: the member tab balance, tier upgrades, the top-up report, balance records by month and
 * the refund form. wallet opens the balance screen through its starter intent, type sets a field
 * and steps the device, and row forces a layout so a list row exists. pressOk confirms the shown
 * dialog, and fragment finds a page fragment at any depth. After each action, balances and the
 * ledger, top-up ("matrix") and refund rows are read from server.store by member id. The store is
 * also changed mid-test to stand for staff work. Member 1001 is the one checked unless login gets
 * other credentials.
 */
package com.pelredor.cn

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.pelredor.cn.view.activity.ActivityAccSetting
import com.pelredor.cn.view.activity.ActivityAccUpgrade
import com.pelredor.cn.view.activity.ActivityAliPayGuide
import com.pelredor.cn.view.activity.ActivityBalance
import com.pelredor.cn.view.activity.ActivityBalanceRecordInfo
import com.pelredor.cn.view.activity.ActivityBalanceStarter
import com.pelredor.cn.view.activity.ApplyRefundActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.fragment.FragmentAccUpgradeNormal
import com.pelredor.cn.view.fragment.FragmentAccUpgradeSpecial
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The wallet, the upgrade, the Alipay top-up, the balance records and the refund; their rules. */
@RunWith(RobolectricTestRunner::class)
class MoneyTest : ServerTest() {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The stored member JSON; tests put fields on it, such as member_idcardisauth, to change the
     * member the server serves.
     */
    private val demo get() = server.store.member("1001")!!
    /**
     * The balance checks treat last() as the latest ledger entry.
     */
    private fun ledger(memberId: String = "1001") = server.store.rows(memberId, "ledger")

    /**
     * Returns null when the view is absent, so until conditions can compare without throwing.
     */
    private fun text(id: Int) = find<TextView>(id)?.text?.toString()
    private fun type(id: Int, value: String) {
        find<EditText>(id)!!.setText(value)
        // Stepping lets text watchers and form validation run before the next assertion reads the
        // screen.
        device.step()
    }

    private fun wallet(deposit: Boolean) = device.start(ActivityBalanceStarter.getIntent(context, deposit))

    /**
     * Flattens the fragment tree depth-first, each parent before its children, so pages hosted in
     * child managers are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    private inline fun <reified T : Fragment> fragment(): T =
        fragments((device.top as FragmentActivity).supportFragmentManager).filterIsInstance<T>().first()

    /** The row of [list] at [position], laid out as the screen shows it. */
    private fun row(list: RecyclerView, position: Int): View {
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null; a fixed 1080×1920 size lays out the first
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pressOk() {
        // android.R.id.button1 is the dialog's positive button.
        shownDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        device.step()
    }

    @Test
    fun memberTabAndWalletShowTheBalanceAndTiers() {
        login()
        device.launch(MainActivity::class.java)
        click(R.id.btn_nav_member)
        // The seed balance is shown as stored, without decimals.
        until { text(R.id.tvMemberBalance) == "150000" }
        assertEquals("200", text(R.id.tvMemberRewardBalance))

        click(R.id.rlBalanceManagement)
        until { it is ActivityBalance && text(R.id.tvBalanceAmount) == "150000 元" }
        assertEquals("我的余额", text(R.id.textViewTitle))
        assertEquals("3000 元", text(R.id.tvNormalBalance))
        assertEquals("可同时出价 10 件", text(R.id.tvNormalBidingCount))
        assertEquals("可同时出价 0 件", text(R.id.tvSpecialBidingCount))
        // The latest ledger balance matches the balance the wallet shows.
        assertEquals("150000.00", ledger().last().getString("balance"))

        // The staff credit a transfer: back on the Member tab the new balance shows.
        server.store.moveBalance("1001", 500.0, "支付宝充值")
        device.top!!.finish()
        // After the store changes it, the balance shows with two decimals: 150000 + 500 =
        // 150500.00.
        until { it is MainActivity && text(R.id.tvMemberBalance) == "150500.00" }
        // The member's balance field and the latest ledger balance must stay equal.
        assertEquals(demo.getString("member_accountbalance"), ledger().last().getString("balance"))
    }

    @Test
    fun upgradeToAHigherGeneralTier_chargesTheDepositDifference() {
        login()
        wallet(false)
        until { text(R.id.tvBalanceAmount) == "150000 元" }
        click(R.id.llNormalBlock)
        // The member starts on the 3000 tier.
        until { it is ActivityAccUpgrade && text(R.id.tvDepositLevel) == "3000" }
        assertEquals("普通会员保证金", text(R.id.textViewTitle))
        val page = fragment<FragmentAccUpgradeNormal>().binding
        assertEquals(4, page.rvNormalDepositList.adapter!!.itemCount)

        // Row 2 is the 5000 tier, which allows 20 bids.
        row(page.rvNormalDepositList, 2).findViewById<View>(R.id.rlRoot).performClick()
        assertEquals("5000", page.tvDepositLevel.text.toString())
        assertEquals("20", page.tvBidCount.text.toString())
        assertEquals("500,000", page.tvDepositJPY.text.toString())
        page.btnNormalDepositCommit.performClick()

        until { it is ActivityBalance && text(R.id.tvNormalBidingCount) == "可同时出价 20 件" }
        // Moving from 3000 to 5000 charges only the difference: 150000 − 2000 = 148000.00,
        // recorded as a 2000.00 checkout.
        assertEquals("148000.00 元", text(R.id.tvBalanceAmount))
        assertEquals("5000", demo.getString("member_level"))
        assertEquals("20", demo.getString("member_bidnum"))
        ledger().last().let {
            assertEquals("2000.00", it.getString("checkout"))
            assertEquals("148000.00", it.getString("balance"))
        }
    }

    @Test
    fun reportAnAlipayTransfer_showsDoneAndLeavesAPendingRecord() {
        login()
        wallet(true)
        until { find<View>(R.id.scrollView)?.visibility == View.VISIBLE }
        assertEquals("充值", text(R.id.textViewTitle))

        click(R.id.tvAliPayProcedure)
        until { it is ActivityAliPayGuide }
        // After three forward taps the right arrow is hidden, so the guide is on its last page.
        repeat(3) { click(R.id.imgRight) }
        assertEquals(View.GONE, find<View>(R.id.imgRight)!!.visibility)
        click(R.id.imgClose)
        until { it is ActivityBalance }

        type(R.id.etAliPayAcc, "demo@alipay.cn")
        type(R.id.etAliPayMoney, "500.5")
        click(R.id.etAliPayDate)
        pressOk() // the date
        pressOk() // the time
        // The picked time always gets 00 seconds.
        assertTrue(text(R.id.etAliPayDate)!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00")))
        click(R.id.btnAliPayCommit)
        until { shownDialog()?.findViewById<TextView>(android.R.id.message)?.text == "充值申请已提交，请等待审核。" }

        val record = server.store.rows("1001", "matrix").single()
        assertEquals("demo@alipay.cn", record.getString("matrixrecord_alipay_account"))
        // The typed 500.5 is stored with two decimals.
        assertEquals("500.50", record.getString("matrixrecord_price"))
        // The field's text is the stored date and time joined by one space.
        assertEquals(text(R.id.etAliPayDate), record.getString("matrixrecord_date") + " " + record.getString("matrixrecord_time"))
        pressOk()
        // After the final OK no activity is left on top.
        assertNull(until { it == null })
    }

    @Test
    fun balanceRecordsByMonth_andOneRecordsDetail() {
        login()
        wallet(false)
        until { text(R.id.tvBalanceAmount) != null && find<View>(R.id.llRoot)!!.visibility == View.VISIBLE }
        // The records screen opens through the toolbar menu action.
        find<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_balance_record, 0)
        until { text(R.id.textViewTitle) == "余额记录" && find<RecyclerView>(R.id.rvRecords)!!.adapter!!.itemCount > 0 }

        // A month is the first seven characters of each ledger datetime (a yyyy-MM prefix); the
        // list has one row per distinct month.
        val months = ledger().map { it.getString("account_datetime").take(7) }.distinct()
        val list = find<RecyclerView>(R.id.rvRecords)!!
        assertEquals(months.size, list.adapter!!.itemCount)
        val newest = row(list, 0)
        // Row 0 holds the ledger's last month, so the list runs newest month first.
        assertEquals(months.last(), newest.findViewById<TextView>(R.id.tvMonth).text.toString())
        val entry = newest.findViewById<android.view.ViewGroup>(R.id.llListBlock).getChildAt(0)
        assertEquals("收入：53010 元", entry.findViewById<TextView>(R.id.tvIn).text.toString())
        assertEquals("余额：150000 元", entry.findViewById<TextView>(R.id.tvBalance).text.toString())

        entry.performClick()
        until { it is ActivityBalanceRecordInfo }
        assertEquals("支付宝充值", text(R.id.tvBalanceAbstract))
        assertEquals("53010", text(R.id.tvBalanceIn))
        assertEquals("10", text(R.id.tvBalanceFee))
        // The fee row shows because this record has a fee of 10.
        assertEquals(View.VISIBLE, find<View>(R.id.rlFee)!!.visibility)
        assertEquals("demo@pelredor.cn", text(R.id.tvBalanceBank))
    }

    @Test
    fun applyForARefund_thenTheFormShowsItReadOnly() {
        login()
        device.start(Intent(context, ApplyRefundActivity::class.java))
        until { text(R.id.textViewAccountBalance) == "150000 元" }
        // Confirm stays disabled until the form is complete.
        assertFalse(find<View>(R.id.buttonConfirm)!!.isEnabled)

        type(R.id.editTextRefundAccount, "demo@alipay.cn")
        type(R.id.editTextRefundName, "王小明")
        type(R.id.editTextRefundPrice, "1000.5")
        click(R.id.textViewRefundReason)
        // Row 0 of the reason dialog is saved as refund_reason "1".
        row(shownDialog()!!.findViewById(R.id.recyclerView), 0).performClick()
        device.step()
        assertEquals("不再使用本服务", text(R.id.textViewRefundReason))
        assertTrue(find<View>(R.id.buttonConfirm)!!.isEnabled)

        click(R.id.buttonConfirm)
        // Applying deducts at once, 150000 − 1000.5 = 148999.50, and locks the form.
        until { text(R.id.textViewAccountBalance) == "148999.50 元" && !find<View>(R.id.editTextRefundAccount)!!.isEnabled }
        assertEquals("退款申请处理中", ShadowToast.getTextOfLatestToast())
        assertEquals("退款申请处理中", text(R.id.buttonConfirm))
        assertFalse(find<View>(R.id.buttonConfirm)!!.isEnabled)
        server.store.rows("1001", "refund").single().let {
            assertEquals("1000.50", it.getString("refund_price"))
            assertEquals("1", it.getString("refund_reason"))
        }
        assertEquals("148999.50", ledger().last().getString("balance"))
    }

    @Test
    fun upgrade_withoutATierDoesNothing_andAShortBalanceIsRefused() {
        login("new@pelredor.cn", "newbie1234")
        // With KEY_IS_NORMAL false the special-tier page opens, here for new member 1002.
        device.start(Intent(context, ActivityAccUpgrade::class.java).putExtra(ActivityAccUpgrade.KEY_IS_NORMAL, false))
        until { text(R.id.textViewTitle) == "特殊会员保证金" && fragment<FragmentAccUpgradeSpecial>().binding.llRoot.visibility == View.VISIBLE }
        val page = fragment<FragmentAccUpgradeSpecial>().binding
        // With no tier chosen, commit does nothing: runFor gives any request time to finish, yet
        // no dialog shows and the screen stays.
        page.btnNormalDepositCommit.performClick()
        device.runFor(300)
        assertNull(shownDialog())
        assertTrue(device.top is ActivityAccUpgrade)

        row(page.rvNormalDepositList, 0).findViewById<View>(R.id.rlRoot).performClick()
        page.btnNormalDepositCommit.performClick()
        // Choosing tier 0 is refused for a short balance.
        until { shownDialog()?.findViewById<TextView>(android.R.id.message)?.text == "余额不足，请先充值" }
        val member = server.store.member("1002")!!
        // The refusal changes nothing: the special fields keep their empty values and no ledger
        // row is written.
        assertEquals("", member.getString("member_specialseller"))
        assertEquals("0", member.getString("orderinfo_specialcount"))
        assertTrue(ledger("1002").isEmpty())
    }

    @Test
    fun deposit_needsRealName_andRefusesAnEmptyAccountAmountOrTime() {
        // Set before login so the first wallet opening sees an unverified member.
        demo.put("member_idcardisauth", 0)
        login()
        wallet(true)
        until { shownDialog()?.findViewById<TextView>(android.R.id.message)?.text == "充值前需要完成实名认证。" }
        pressOk()
        // Confirming the prompt leads to the account settings screen.
        until { it is ActivityAccSetting }

        demo.put("member_idcardisauth", 1)
        wallet(true)
        until { find<View>(R.id.scrollView)?.visibility == View.VISIBLE }
        type(R.id.etAliPayMoney, "100")
        click(R.id.btnAliPayCommit)
        assertEquals("请输入支付宝账号", find<TextInputLayout>(R.id.textInputLayoutAlipayAcc)!!.error)
        assertEquals("请选择付款时间", find<TextInputLayout>(R.id.textInputLayoutAlipayDate)!!.error)
        // The amount was filled, so only the empty account and time fields show errors.
        assertNull(find<TextInputLayout>(R.id.textInputLayoutAlipayMoney)!!.error)
        type(R.id.etAliPayAcc, "demo@alipay.cn")
        type(R.id.etAliPayMoney, "")
        click(R.id.btnAliPayCommit)
        assertEquals("请输入充值金额", find<TextInputLayout>(R.id.textInputLayoutAlipayMoney)!!.error)
        device.runFor(200)
        // Failed validation sent no request: after extra time no top-up row exists.
        assertTrue(server.store.rows("1001", "matrix").isEmpty())
    }

    @Test
    fun pendingTopUp_showsUnderReview_untilTheStaffCreditIt_andTheWalletAgreesWithTheLedger() {
        // A seeded pending top-up, before login.
        server.store.rows("1001", "matrix").add(JSONObject().put("matrixrecord_id", "9").put("matrixrecord_price", "800.00"))
        login()
        wallet(true)
        until { find<View>(R.id.llHasRecord)?.visibility == View.VISIBLE }
        // While a record is pending the form is hidden.
        assertEquals(View.GONE, find<View>(R.id.scrollView)!!.visibility)
        device.top!!.finish()
        // The screen is closed before the store changes, so the next opening loads fresh data.
        until { it == null }

        server.store.rows("1001", "matrix").clear()
        server.store.moveBalance("1001", 800.0, "支付宝充值")
        wallet(false)
        // The credited 800 gives 150000 + 800 = 150800.00.
        until { text(R.id.tvBalanceAmount) == "150800.00 元" }
        assertEquals("150800.00", ledger().last().getString("balance"))
        click(R.id.btnToDeposit)
        until { text(R.id.textViewTitle) == "充值" && find<View>(R.id.scrollView)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, find<View>(R.id.llHasRecord)!!.visibility)
    }

    @Test
    fun refundForm_confirmOnlyWhenComplete_twoDecimals_andAPendingRefundIsReadOnly() {
        login()
        device.start(Intent(context, ApplyRefundActivity::class.java))
        until { text(R.id.textViewAccountBalance) == "150000 元" }
        val price = find<EditText>(R.id.editTextRefundPrice)!!
        // The input filter refuses a third decimal: 12.34 plus 5 stays 12.34.
        price.setText("12.34")
        price.text.append("5")
        assertEquals("12.34", price.text.toString())
        // A digit after a lone 0 is refused as well.
        price.setText("0")
        price.text.append("5")
        assertEquals("0", price.text.toString())

        type(R.id.editTextRefundAccount, "demo@alipay.cn")
        type(R.id.editTextRefundName, "王小明")
        click(R.id.textViewRefundReason)
        row(shownDialog()!!.findViewById(R.id.recyclerView), 1).performClick()
        device.step()
        assertFalse(find<View>(R.id.buttonConfirm)!!.isEnabled) // price 0
        type(R.id.editTextRefundPrice, "0.5")
        assertTrue(find<View>(R.id.buttonConfirm)!!.isEnabled)
        type(R.id.editTextRefundName, "")
        assertFalse(find<View>(R.id.buttonConfirm)!!.isEnabled)
        click(R.id.textViewRefundReason)
        // Row 6 is the "other" reason; it reveals a free-text field that must be filled before
        // confirm enables.
        row(shownDialog()!!.findViewById(R.id.recyclerView), 6).performClick()
        device.step()
        assertEquals(View.VISIBLE, find<View>(R.id.viewRefundReasonOther)!!.visibility)
        assertFalse(find<View>(R.id.buttonConfirm)!!.isEnabled)
        type(R.id.editTextRefundReasonOther, "不再使用")
        assertFalse(find<View>(R.id.buttonConfirm)!!.isEnabled) // no name
        type(R.id.editTextRefundName, "王小明")
        assertTrue(find<View>(R.id.buttonConfirm)!!.isEnabled)
        device.top!!.finish()
        until { it == null }

        // A pending application (reason "other") opens read-only.
        server.store.rows("1001", "refund").add(JSONObject().put("refund_bankaccount", "old@alipay.cn")
            .put("refund_bankownername", "王小明").put("refund_price", "300.00").put("refund_reason", "other")
            .put("refund_otherreason", "不再使用"))
        device.start(Intent(context, ApplyRefundActivity::class.java))
        until { text(R.id.editTextRefundAccount) == "old@alipay.cn" }
        assertEquals("300.00", text(R.id.editTextRefundPrice))
        assertEquals("不再使用", text(R.id.editTextRefundReasonOther))
        assertEquals(View.VISIBLE, find<View>(R.id.viewRefundReasonOther)!!.visibility)
        // A pending application locks every field and the button.
        listOf(R.id.editTextRefundAccount, R.id.editTextRefundPrice, R.id.textViewRefundReason, R.id.buttonConfirm)
            .forEach { assertFalse(find<View>(it)!!.isEnabled) }
        // Opening the pending form adds no row; single() throws if there is more than one.
        assertNotNull(server.store.rows("1001", "refund").single())
    }
}
