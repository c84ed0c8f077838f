/*
 * Drives the app's delivery screens end to end through the inherited device and stub server, then
 * checks both what the screens show and the rows the server store holds afterwards. Each test logs
 * in, reaches ActivityDeliverManagement from a member-centre control through deliveries, and walks
 * one flow: a shipping request, its cancellation, a second payment over three steps, tracking,
 * receipt or rating. The private helpers look up views in the topmost dialog that is not a
 * progress dialog before the top activity. Every click is followed by device.step so the app can
 * answer before the next lookup. The default time zone is switched before each test and restored
 * after it.
 */
package com.pelredor.cn

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.pelredor.cn.view.activity.ActivityBalance
import com.pelredor.cn.view.activity.AddressbookListActivity
import com.pelredor.cn.view.activity.ActivityChooseCountry2
import com.pelredor.cn.view.activity.ActivityDeliverManagement
import com.pelredor.cn.view.activity.ActivityDeliverNoticedStep1
import com.pelredor.cn.view.activity.ActivityDeliverNoticedStep2
import com.pelredor.cn.view.activity.ActivityHelpingCenter
import com.pelredor.cn.view.activity.ActivityOrderDetail
import com.pelredor.cn.view.activity.ActivitySecondPaymentStep1
import com.pelredor.cn.view.activity.ActivitySecondPaymentStep2
import com.pelredor.cn.view.activity.ActivitySecondPaymentStep3
import com.pelredor.cn.view.activity.ActivityShipOrderDetail
import com.pelredor.cn.view.activity.ActivityShowBoxItem
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.ShippingFeeChangesActivity
import com.pelredor.cn.view.activity.WebActivity
import com.pelredor.cn.view.customer.CustomerDialog
import com.pelredor.cn.view.fragment.FragmentCaseClosed
import com.pelredor.cn.view.fragment.FragmentDeliverReady
import com.pelredor.cn.view.fragment.FragmentMember
import com.pelredor.cn.view.fragment.FragmentNoticedShip
import com.pelredor.cn.view.fragment.FragmentOverSeaDelivered
import com.pelredor.cn.view.fragment.FragmentOverSeaReceived
import com.pelredor.cn.view.fragment.FragmentSecondPayment
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The deliveries (Member -> ActivityDeliverManagement tabs 0-5) and their rules. */
@RunWith(RobolectricTestRunner::class)
class ShippingTest : ServerTest() {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val orders get() = server.store.rows("1001", "shiporders")
    /**
     * The !! fails the test at once if the store has no member 1001.
     */
    private val member get() = server.store.member("1001")!!
    /**
     * Captured at construction, before chinaTime changes the default, so hostTime can put the JVM
     * default back for whatever runs after this class.
     */
    private val zone = TimeZone.getDefault()

    /** The app reckons ship dates in China time (Step 1 uses Asia/Taipei's calendar): a device in China. */
    @Before
    fun chinaTime() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun hostTime() = TimeZone.setDefault(zone)

    /**
     * first throws when no row has that id, so a missing order fails the test instead of yielding
     * null.
     */
    private fun order(id: String) = orders.first { it.getString("aucshiporder_id") == id }

    /** The dialog on top (progress left out), or null. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !is ProgressDialog }

    /** The view [id] of the dialog on top, or of the top activity. */
    private fun <T : View> view(id: Int): T? = dialog()?.findViewById<T>(id) ?: device.top?.findViewById(id)

    /**
     * The !! turns a missing view into an immediate failure; step then lets the click's work run
     * before the caller looks again.
     */
    private fun tap(id: Int) {
        view<View>(id)!!.performClick()
        device.step()
    }

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    /**
     * Gives the latest toast of the test even after it has gone, so a test that must see a new
     * toast resets ShadowToast first.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun string(id: Int) = context.getString(id)

    /** The view of the page [F] of the top activity. */
    private inline fun <reified F : Fragment> page(): View? =
        (device.top as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is F }?.view

    /**
     * Every list page is looked up by the same R.id.recyclerView; the result is null until the
     * fragment exists and has a view.
     */
    private inline fun <reified F : Fragment> list(): RecyclerView? = page<F>()?.findViewById(R.id.recyclerView)

    /** The view [id] in row [row] of [list]. */
    private fun row(list: RecyclerView, row: Int, id: Int): View? {
        // Scrolling and stepping first makes the list bind a holder for a row outside the
        // viewport; without it findViewHolderForAdapterPosition returns null for such rows.
        list.scrollToPosition(row)
        device.step()
        return list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById(id)
    }

    private fun clickRow(list: RecyclerView, row: Int, id: Int) {
        row(list, row, id)!!.performClick()
        device.step()
    }

    /** Clicks the dialog's button [which] (DialogInterface.BUTTON_*). */
    private fun answer(which: Int) {
        // Platform and AppCompat alert dialogs are matched separately because they share no
        // getButton type; any other dialog gives null, and the !! then fails the test.
        when (val dialog = dialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
            is android.app.AlertDialog -> dialog.getButton(which)
            else -> null
        }!!.performClick()
        device.step()
    }

    /** Logs in and opens the deliveries from the member centre's [control]. */
    private fun deliveries(control: Int) {
        // memberLogin and getMember finish before any screen starts, so MainActivity opens as a
        // signed-in member.
        login()
        device.launch(MainActivity::class.java)
        tap(R.id.btn_nav_member)
        // The control lives in the member fragment, so tapping before that fragment has a view
        // would find nothing.
        until { (it as? FragmentActivity)?.supportFragmentManager?.fragments?.any { f -> f is FragmentMember && f.view != null } == true }
        tap(control)
        until { it is ActivityDeliverManagement }
    }

    /** Back to the member centre, and the deliveries again from its [control]: every list loads anew. */
    private fun reopen(control: Int) {
        // Expects the deliveries screen on top; finishing it returns to MainActivity, whose member
        // page is still showing, so the control is tapped again without a new login.
        device.top!!.finish()
        until { it is MainActivity }
        tap(control)
        until { it is ActivityDeliverManagement }
    }

    /** Swipes the deliveries to tab [tab]. */
    private fun swipeTo(tab: Int) {
        // Sets the pager's page directly instead of a swipe gesture; step lets that page's
        // fragment load its list.
        device.top!!.findViewById<ViewPager>(R.id.viewPager).currentItem = tab
        device.step()
    }

    /** From the warehouse tab to the shipping request's item list (step 1). */
    private fun shippingRequest() {
        // Waits for the 4 seeded warehouse rows; step 1 then lists them as 3 parcel rows, matching
        // the select-all tip of 3 parcels and 4 items.
        deliveries(R.id.rlDeliver)
        until { list<FragmentOverSeaReceived>()?.adapter?.itemCount == 4 }
        tap(R.id.btnDeliverNoticed)
        until { it is ActivityDeliverNoticedStep1 && view<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 3 }
    }

    /**
     * One child view per transport way; the tests wait for 2.
     */
    private fun transportWays() = view<ViewGroup>(R.id.llTransportWays)!!

    /** From the second-payment tab to step 1 of shipment OC310020 (two boxes). */
    private fun secondPayment() {
        deliveries(R.id.llSecPayment)
        until { list<FragmentSecondPayment>()?.adapter?.itemCount == 1 }
        clickRow(list<FragmentSecondPayment>()!!, 0, R.id.btnStartPay)
        until { it is ActivitySecondPaymentStep1 && boxes().childCount == 2 }
    }

    /**
     * One child per shipment box, indexed from 0 in the order shown.
     */
    private fun boxes() = device.top!!.findViewById<ViewGroup>(R.id.llBlockContainer)

    /** Box [box]'s address button: the address dialog opens. */
    private fun chooseAddress(box: Int) {
        // Clicked on the box's own child instead of through tap, since all boxes share the
        // btnSelectAddress id and view() would only find the first.
        boxes().getChildAt(box).findViewById<View>(R.id.btnSelectAddress).performClick()
        until { dialog()?.findViewById<View>(R.id.rvAddress) != null }
    }

    /** The address dialog's Next: the carriers for the box open. */
    private fun carriers() {
        // view() checks the dialog first, so this Next is the address dialog's, not the activity's
        // own btnNext.
        tap(R.id.btnNext)
        until { deliverWays()?.childCount == 3 }
    }

    /**
     * Null while no dialog is up; the tests wait for 3 carrier rows in it.
     */
    private fun deliverWays() = dialog()?.findViewById<ViewGroup>(R.id.llDeliverArea)

    /** Fills box [box] with address row [address] (none: the one preselected) and carrier row [carrier]. */
    private fun fillBox(box: Int, carrier: Int, address: Int? = null) {
        chooseAddress(box)
        // With address null the preselected address is kept; otherwise that row's llRoot is
        // clicked inside the dialog's list.
        address?.let { clickRow(dialog()!!.findViewById(R.id.rvAddress), it, R.id.llRoot) }
        carriers()
        deliverWays()!!.getChildAt(carrier).performClick()
        tap(R.id.btnConfirmDeliver)
        // Done when the dialog has closed and the box shows its transfer layout, which appears
        // once the box has an address and a carrier.
        until { dialog() == null && boxes().getChildAt(box).findViewById<View>(R.id.llTransferLayout).visibility == View.VISIBLE }
    }

    /**
     * Warehouse tab: 4 rows, row 1 shows a status label, and row 0 opens order 310001 with a won
     * price of 4800 and a statement dialog from tvDeclare.
     */
    @Test
    fun warehouse_fromMemberCentre_listsReceivedItems_rowOpensTheOrderAndItsStatement() {
        deliveries(R.id.llOverSeaDeliver)
        until { list<FragmentOverSeaReceived>()?.adapter?.itemCount == 4 }
        assertEquals(View.VISIBLE, row(list<FragmentOverSeaReceived>()!!, 1, R.id.tvStatus)!!.visibility)
        clickRow(list<FragmentOverSeaReceived>()!!, 0, R.id.rlContainer)
        // The detail fills in after a server answer, so the wait is on the price text and not just
        // on the activity.
        until { it is ActivityShipOrderDetail && text(R.id.tvWonPriceJPY).isNotEmpty() }
        assertEquals("委托单号：310001", text(R.id.tvOrderNum))
        assertEquals("4800", text(R.id.tvWonPriceJPY))
        tap(R.id.tvDeclare)
        until { dialog()?.findViewById<TextView>(R.id.tvContent)?.text?.contains("海关查验") == true }
    }

    @Test
    fun shippingRequest_pickItemsTransportDestinationNote_ordersLeaveTheWarehouse() {
        shippingRequest()
        // a rotation keeps the item list
        device.recreate()
        // After recreate the step 1 list must load again to its 3 parcels.
        until { view<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 3 }
        clickRow(view(R.id.rvList)!!, 0, R.id.rlCheckLayout)
        assertTrue(view<View>(R.id.btnNext)!!.isClickable)
        // Row 0 alone is 1 parcel, 1 item, 0.30 kg.
        assertEquals("已选 1 个包裹，1 件商品，总重 0.30 kg", text(R.id.tvDeliverNoticedTip))
        tap(R.id.btnNext)
        until { it is ActivityDeliverNoticedStep2 && transportWays().childCount == 2 }
        tap(R.id.tvModifyDestination)
        // The country list holds 12 rows; picking row 0 returns to step 2 with it shown as the
        // destination.
        until { it is ActivityChooseCountry2 && view<RecyclerView>(R.id.rvCountryList)?.adapter?.itemCount == 12 }
        clickRow(view(R.id.rvCountryList)!!, 0, R.id.llRoot)
        until { it is ActivityDeliverNoticedStep2 }
        assertEquals("中国", text(R.id.tvModifyDestination))
        // Carrier row 1 is stored as transport 7 for this light parcel; the heavy-parcel test
        // picks the same row and gets 0.
        transportWays().getChildAt(1).performClick()
        tap(R.id.tvEnhanceOk)
        view<EditText>(R.id.etDeliverMemo)!!.setText("易碎，请加固")
        tap(R.id.btnDoInform)
        until { it is ActivityDeliverManagement }
        assertEquals(string(R.string.deliver_successful), toast())
        val row = order("310001")
        // Status, oocid, transport, enhance charge, memo and country are compared in the order of
        // the key list.
        assertEquals(listOf("7", "OC310001", "7", "1.00", "易碎，请加固", "9"), listOf("aucshiporder_status", "aucshiporder_oocid",
            "aucshiporder_receivertransportoversea", "aucshiporder_enhancecharge", "aucshiporder_mmsmemo", "send_countryid").map { row.getString(it) })
        reopen(R.id.rlDeliver)
        // Worked counts: 4 warehouse rows less the one shipped leave 3, and the request tab grows
        // from its 1 seeded row to 2.
        until { list<FragmentOverSeaReceived>()?.adapter?.itemCount == 3 }
        swipeTo(1)
        until { list<FragmentNoticedShip>()?.adapter?.itemCount == 2 }
    }

    // nothing picked (select all and back), an unfinished special service, 10 kg or more
    @Test
    fun shippingRequest_nextNeedsAPick_unfinishedServiceAsks_heavyParcelGoesDirect() {
        // Same start as the test above: Next stays unclickable while nothing is picked.
        shippingRequest()
        assertFalse(view<View>(R.id.btnNext)!!.isClickable)
        // The select-all item toggles: the first press picks all 3 parcels (4 items, 15.20 kg) and
        // the second clears them.
        shadowOf(device.top).clickMenuItem(R.id.action_select_all)
        assertEquals("已选 3 个包裹，4 件商品，总重 15.20 kg", text(R.id.tvDeliverNoticedTip))
        assertTrue(view<View>(R.id.btnNext)!!.isClickable)
        shadowOf(device.top).clickMenuItem(R.id.action_select_all)
        assertFalse(view<View>(R.id.btnNext)!!.isClickable)
        // Row 1 holds the unfinished special service; from the tips it weighs 15.20 − 0.30 − 12.50
        // = 2.40 kg and holds 4 − 1 − 2 = 1 item.
        clickRow(view(R.id.rvList)!!, 1, R.id.rlCheckLayout)
        tap(R.id.btnNext)
        assertEquals(string(R.string.deliver_noticed_special_service_not_ready_alert),
            dialog()!!.findViewById<TextView>(android.R.id.message).text.toString())
        // Negative keeps step 1 open with row 1 still picked, so it is clicked again to clear it.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(device.top is ActivityDeliverNoticedStep1)
        clickRow(view(R.id.rvList)!!, 1, R.id.rlCheckLayout)
        assertFalse(view<View>(R.id.btnNext)!!.isClickable)

        // Row 2 alone is 12.50 kg, over the 10 kg line, with 2 items.
        clickRow(view(R.id.rvList)!!, 2, R.id.rlCheckLayout)
        assertEquals("已选 1 个包裹，2 件商品，总重 12.50 kg", text(R.id.tvDeliverNoticedTip))
        tap(R.id.btnNext)
        until { it is ActivityDeliverNoticedStep2 && transportWays().childCount == 2 }
        transportWays().getChildAt(1).performClick()
        tap(R.id.btnDoInform)
        until { it is ActivityDeliverManagement }
        // Both orders of that parcel get status 7 but transport 0, though carrier row 1 was chosen
        // as in the light test.
        listOf("310003", "310004").map(::order).forEach {
            assertEquals("7", it.getString("aucshiporder_status"))
            assertEquals("0", it.getString("aucshiporder_receivertransportoversea"))
        }
    }

    @Test
    fun shippingRequest_seenInTab1_cancelledAfterConfirming_backAtTheWarehouse() {
        // Tab 1 holds one seeded request, order 310010.
        deliveries(R.id.rlDeliver)
        swipeTo(1)
        until { list<FragmentNoticedShip>()?.adapter?.itemCount == 1 }
        clickRow(list<FragmentNoticedShip>()!!, 0, R.id.rlContainer)
        until { it is ActivityOrderDetail && view<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 1 }
        // A rotation on the detail; the item list must load again.
        device.recreate()
        until { view<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 1 }
        assertEquals("请尽快发货", text(R.id.tvDeliverMemo))
        // The cancel item opens a confirm dialog; step lets it show before answer looks for it.
        shadowOf(device.top).clickMenuItem(R.id.action_cancel_deliver)
        device.step()
        answer(DialogInterface.BUTTON_POSITIVE)
        until { it is ActivityDeliverManagement }
        // Cancelling sets status 6 and empties the oocid.
        assertEquals("6", order("310010").getString("aucshiporder_status"))
        assertEquals("", order("310010").getString("aucshiporder_oocid"))
        reopen(R.id.rlDeliver)
        // Worked counts: the warehouse grows from 4 to 5 rows with the returned order, and tab 1
        // shows its no-data view.
        until { list<FragmentOverSeaReceived>()?.adapter?.itemCount == 5 && page<FragmentNoticedShip>()?.findViewById<View>(R.id.viewNoData)?.visibility == View.VISIBLE }
    }

    @Test
    fun secondPayment_addressCarrierInsuranceCustoms_paidFromTheBalance() {
        secondPayment()
        chooseAddress(0)
        // tvSubtitle in the address dialog opens the address book with its one seeded address;
        // after finishing it the dialog must still be open over step 1.
        tap(R.id.tvSubtitle)
        until { it is AddressbookListActivity && view<RecyclerView>(R.id.rvAddressList)?.adapter?.itemCount == 1 }
        device.top!!.finish()
        until { it is ActivitySecondPaymentStep1 && dialog()?.findViewById<View>(R.id.rvAddress) != null }
        carriers()
        // The fee change detail lists 2 rows.
        tap(R.id.textViewShippingFeeChangeDetail)
        until { it is ShippingFeeChangesActivity && view<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        // Each row's date and carrier stand under their headers (the header row comes first in the screen).
        val change = view<RecyclerView>(R.id.recyclerView)!!.getChildAt(0)
        // The x coordinate of a view's left edge on screen.
        val left = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
        // view() finds the first view with each id, which is the header's since it comes first;
        // each header must start at the same x as the same field in row 0.
        assertEquals(listOf(R.id.textViewChangeDate, R.id.textViewShipMethod).map { left(view<View>(it)!!) },
            listOf(R.id.textViewChangeDate, R.id.textViewShipMethod).map { left(change.findViewById(it)) })
        tap(R.id.buttonConfirm)
        until { it is ActivitySecondPaymentStep1 }
        // Box 0 gets carrier row 0 plus rlEnhance, which shows later as isinsurance 1 on the
        // stored package.
        deliverWays()!!.getChildAt(0).performClick()
        tap(R.id.rlEnhance)
        tap(R.id.btnConfirmDeliver)
        until { dialog() == null }
        // Box 1 with carrier row 1, whose name is then shown on the box.
        fillBox(1, 1)
        assertEquals("SAL空运", boxes().getChildAt(1).findViewById<TextView>(R.id.tvDeliverWay).text.toString())
        tap(R.id.btnNext)
        until { it is ActivitySecondPaymentStep2 }
        tap(R.id.btnNext)
        until { it is ActivitySecondPaymentStep3 && view<TextView>(R.id.tvFsshouldpayLocal)?.text?.isNotEmpty() == true }
        // The payable and the local amount both read 604.84.
        assertEquals("604.84", text(R.id.tvCanPayPayable))
        assertEquals("604.84", text(R.id.tvFsshouldpayLocal))
        tap(R.id.btnPay)
        answer(DialogInterface.BUTTON_POSITIVE)
        until { it is ActivityDeliverManagement }
        assertEquals(string(R.string.ship_order_done_title), toast())
        assertEquals("9", order("310020").getString("aucshiporder_status"))
        // Worked number: 149395.16 + 604.84 = 150000.00, the asserted balance plus the amount
        // shown as payable.
        assertEquals("149395.16", member.getString("member_accountbalance"))
        // Box 0 of this shipment is package P310020.
        val box = server.store.rows("1001", "shippackages").first { it.getString("aucshippackage_packageid") == "P310020" }
        assertEquals(listOf("EMS", "1", "21000"), listOf("aucshippackage_transportlocal", "aucshippackage_isinsurance",
            "aucshippackage_customs").map { box.getString(it) })
        reopen(R.id.llSecPayment)
        // The second payment tab is now empty, and tab 3 has 2 rows against the 1 the
        // ready-to-ship test sees.
        until { page<FragmentSecondPayment>()?.findViewById<View>(R.id.viewNoData)?.visibility == View.VISIBLE }
        swipeTo(3)
        until { list<FragmentDeliverReady>()?.adapter?.itemCount == 2 }
    }

    // no address, no carrier, a Sunday, Next until every box is filled
    @Test
    fun secondPayment_refusesNoAddressNoCarrierAndSunday_nextWaitsForEveryBox() {
        // The copy is built through toString, so the seeded address row is left unchanged; id 502
        // and the new name tell the two apart. It is added before secondPayment so the address
        // dialog lists it as row 1.
        server.store.rows("1001", "addresses").add(JSONObject(server.store.rows("1001", "addresses")[0].toString())
            .put("address_id", "502").put("address_membername", "王大明"))
        secondPayment()
        // Next stays disabled until every box is filled.
        assertFalse(view<View>(R.id.btnNext)!!.isEnabled)
        chooseAddress(0)
        // Next in the address dialog with no address chosen is refused with a toast.
        tap(R.id.btnNext)
        assertEquals(string(R.string.error_notchoose_address), toast())
        // Row 1 is the address added above.
        clickRow(dialog()!!.findViewById(R.id.rvAddress), 1, R.id.llRoot)
        carriers()
        // Confirm with no carrier chosen is refused.
        tap(R.id.btnConfirmDeliver)
        assertEquals(string(R.string.second_payment_not_choose_deliver), toast())

        // Starts two days ahead in Asia/Taipei's calendar and moves forward a day at a time to the
        // first Sunday, at most six steps.
        val day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).apply { add(Calendar.DATE, 2) }
        while (day[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) day.add(Calendar.DATE, 1)
        pickDate(day)
        assertEquals(string(R.string.second_payment_deliver_date_sunday), toast())
        deliverWays()!!.getChildAt(0).performClick()
        // Reset so the next assert must see a toast raised by this Confirm, not the one left from
        // pickDate.
        ShadowToast.reset()
        tap(R.id.btnConfirmDeliver)
        assertEquals(string(R.string.second_payment_deliver_date_sunday), toast())
        // The Monday after that Sunday.
        day.add(Calendar.DATE, 1)
        pickDate(day)
        deliverWays()!!.getChildAt(0).performClick()
        tap(R.id.btnConfirmDeliver)
        until { dialog() == null }
        val box = server.store.rows("1001", "shippackages").first { it.getString("aucshippackage_packageid") == "P310020" }
        // Box 0 was stored with the added address, found by its name.
        assertEquals("王大明", box.getJSONObject("aucshippackage_addressid").getString("address_membername"))
        // %tF formats the Calendar as yyyy-MM-dd, the form the store keeps the hoped ship date in.
        assertEquals(String.format("%tF", day), box.getString("aucshippackage_hopeshipdate"))
        assertFalse(view<View>(R.id.btnNext)!!.isEnabled)
        // Box 1 with carrier row 0 and address row 0; only after this are both boxes filled and
        // Next enabled.
        fillBox(1, 0, address = 0)
        assertTrue(view<View>(R.id.btnNext)!!.isEnabled)
    }

    /** Picks [day] in the shipment dialog's date picker; the carriers reload. */
    private fun pickDate(day: Calendar) {
        // Kept so the reloaded carrier list can be told from the old one.
        val before = deliverWays()!!.getChildAt(0)
        tap(R.id.ivSearchEDate)
        (dialog() as DatePickerDialog).updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DATE])
        answer(DialogInterface.BUTTON_POSITIVE)
        // !== compares identity: a new first row proves the carriers were rebuilt for the new
        // date, not just that the old 3 rows are still shown.
        until { deliverWays()?.childCount == 3 && deliverWays()!!.getChildAt(0) !== before }
    }

    // a customs value of 0, too little balance
    @Test
    fun secondPayment_zeroCustomsBlocksStep2_tooLittleBalanceOffersADeposit() {
        // Both boxes get carrier row 0 and their preselected addresses.
        secondPayment()
        fillBox(0, 0)
        fillBox(1, 0)
        tap(R.id.btnNext)
        until { it is ActivitySecondPaymentStep2 }
        assertTrue(view<View>(R.id.btnNext)!!.isEnabled)
        // A saved percentage of 0 disables Next; 50 enables it again.
        view<EditText>(R.id.edSelectedPercentage)!!.setText("0")
        tap(R.id.btnSaveValue)
        assertFalse(view<View>(R.id.btnNext)!!.isEnabled)
        view<EditText>(R.id.edSelectedPercentage)!!.setText("50")
        tap(R.id.btnSaveValue)
        assertTrue(view<View>(R.id.btnNext)!!.isEnabled)
        // Box 1's update-amount row opens the customs editor; an empty customs fee disables Next
        // and 1000 enables it.
        device.top!!.findViewById<ViewGroup>(R.id.llBlockContainer).getChildAt(1).findViewById<View>(R.id.rlUpdateAmount).performClick()
        device.step()
        view<EditText>(R.id.edCustomsFee)!!.setText("")
        tap(R.id.btnSave)
        assertFalse(view<View>(R.id.btnNext)!!.isEnabled)
        device.top!!.findViewById<ViewGroup>(R.id.llBlockContainer).getChildAt(1).findViewById<View>(R.id.rlUpdateAmount).performClick()
        device.step()
        view<EditText>(R.id.edCustomsFee)!!.setText("1000")
        tap(R.id.btnSave)
        assertTrue(view<View>(R.id.btnNext)!!.isEnabled)

        // Writes the store's member directly, so step 3 reads the lowered balance from the server.
        member.put("member_accountbalance", "100.00")
        tap(R.id.btnNext)
        until { it is ActivitySecondPaymentStep3 && view<TextView>(R.id.tvNotEnoughPayable)?.text?.isNotEmpty() == true }
        // With 100.00 the not-enough panel shows and the pay panel is gone.
        assertEquals(View.VISIBLE, view<View>(R.id.rvNotEnough)!!.visibility)
        assertEquals(View.GONE, view<View>(R.id.rvCanPay)!!.visibility)
        val box = server.store.rows("1001", "shippackages").first { it.getString("aucshippackage_packageid") == "P310021" }
        // Box 1 is package P310021, and its saved customs value reached the store.
        assertEquals("1000", box.getString("aucshippackage_customs"))
        tap(R.id.btnDeposit)
        until { it is ActivityBalance }
        // Opening the deposit leaves the order at status 8, not the 9 a paid shipment gets in the
        // balance test.
        assertEquals("8", order("310020").getString("aucshiporder_status"))
    }

    // shipping suspended
    @Test
    fun secondPayment_shippingSuspended_showsItsDialog_contactOpensService() {
        // Set on the server before the list loads.
        member.put("member_shipmentstatus", 0)
        deliveries(R.id.llSecPayment)
        until { list<FragmentSecondPayment>()?.adapter?.itemCount == 1 }
        clickRow(list<FragmentSecondPayment>()!!, 0, R.id.btnStartPay)
        until { dialog() != null }
        // The dialog comes up over the deliveries screen instead of opening step 1.
        assertTrue(device.top is ActivityDeliverManagement)
        assertEquals(string(R.string.title_stop_shipping_msg), dialog()!!.findViewById<TextView>(android.R.id.message).text.toString())
        answer(DialogInterface.BUTTON_POSITIVE)
        until { it is ActivityHelpingCenter }
    }

    @Test
    fun readyToShip_detailShowsBoxesAndFees_boxShowsItsItems() {
        // One seeded row, shown with its carrier and receiver.
        deliveries(R.id.llReadyShip)
        until { list<FragmentDeliverReady>()?.adapter?.itemCount == 1 }
        clickRow(list<FragmentDeliverReady>()!!, 0, R.id.rlContainer)
        until { it is ActivityOrderDetail && view<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 1 }
        assertEquals("顺丰速运", text(R.id.tvDeliverWay))
        assertEquals("王小明", text(R.id.tvReceiver))
        // The total fee arrives after the rest of the detail, so it is waited for on its own.
        until { view<TextView>(R.id.tvTotalShipFeeLocal)?.text?.isNotEmpty() == true }
        assertEquals("141.00", text(R.id.tvTotalShipFeeLocal))
        tap(R.id.rlProductDetailLayout)
        until { it is ActivityShowBoxItem && view<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 1 }
        // Only the format of the bid date line is checked, not a fixed date.
        assertTrue(text(R.id.tvAucshiporderReceivetimeLocal).matches(Regex("得标日期：\\d{4}-\\d{2}-\\d{2}")))
    }

    @Test
    fun shippedOverseas_copiesTheTrackingNumber_tracksTheParcel() {
        deliveries(R.id.llOverSeaShipped)
        until { list<FragmentOverSeaDelivered>()?.adapter?.itemCount == 1 }
        // Row 0's copy icon raises a toast and puts the tracking number on the clipboard.
        clickRow(list<FragmentOverSeaDelivered>()!!, 0, R.id.ivCopy)
        assertEquals(string(R.string.overseadelivered_copymsg), toast())
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("EA123456789JP", clipboard.primaryClip!!.getItemAt(0).text.toString())
        clickRow(list<FragmentOverSeaDelivered>()!!, 0, R.id.ivTransport)
        until { it is WebActivity }
        // The tracking page URL carries the tracking number as its no parameter.
        assertEquals("http://127.0.0.1:18731/page/track?no=EA123456789JP", (device.top as WebActivity).mURL)
        device.top!!.finish()
        until { it is ActivityDeliverManagement }
        // Back on the list, the row itself opens the detail showing the same number.
        clickRow(list<FragmentOverSeaDelivered>()!!, 0, R.id.rlContainer)
        until { it is ActivityOrderDetail && view<TextView>(R.id.tvAucshippackageShipmentno)?.text?.toString() == "EA123456789JP" }
    }

    @Test
    fun shippedOverseas_receiptConfirmed_orderMovesToClosed() {
        deliveries(R.id.llOverSeaShipped)
        until { list<FragmentOverSeaDelivered>()?.adapter?.itemCount == 1 }
        // The positive answer confirms receipt of order 310040.
        clickRow(list<FragmentOverSeaDelivered>()!!, 0, R.id.btnConfirmReceived)
        answer(DialogInterface.BUTTON_POSITIVE)
        until { toast() == string(R.string.received_successful) }
        assertEquals("11", order("310040").getString("aucshiporder_status"))
        // The row leaves the shipped tab once the order is status 11.
        until { list<FragmentOverSeaDelivered>()?.adapter?.itemCount == 0 }
        swipeTo(5)
        // Worked count: the closed tab grows from the 2 rows the rating test sees to 3.
        until { list<FragmentCaseClosed>()?.adapter?.itemCount == 3 }
    }

    @Test
    fun closedOrder_ratedOnce_withFacesAndComment() {
        deliveries(R.id.rlDeliver)
        swipeTo(5)
        until { list<FragmentCaseClosed>()?.adapter?.itemCount == 2 }
        // Row 1 has no evaluation button.
        assertEquals(View.GONE, row(list<FragmentCaseClosed>()!!, 1, R.id.btnEvaluation)!!.visibility)
        // Row 0 opens the rating dialog with the lv5 face shown as checked.
        clickRow(list<FragmentCaseClosed>()!!, 0, R.id.btnEvaluation)
        val dialog = dialog()
        assertTrue(dialog is CustomerDialog)
        assertEquals(R.drawable.facebookcheck, shadowOf(view<ImageView>(R.id.confirm_received_lv5)!!.drawable).createdFromResId)
        // A second click on the same button leaves the same dialog on top instead of opening
        // another.
        row(list<FragmentCaseClosed>()!!, 0, R.id.btnEvaluation)!!.performClick()
        assertSame(dialog, dialog())
        tap(R.id.confirm_received_lv4)
        view<EditText>(R.id.confirm_received_edit)!!.setText("包装很好")
        tap(R.id.confirm_received_confirm)
        until { toast() == string(R.string.casecloseed_successful) && dialog() == null }
        val row = order("310050")
        // The store now marks the order rated, with point 4 from face lv4 and the comment typed.
        assertEquals(listOf("1", "4", "包装很好"), listOf("is_customerposint", "customer_point", "customer_comment").map { row.getString(it) })
        // After rating, row 0 hides its button as row 1 does.
        until { list<FragmentCaseClosed>()?.adapter?.itemCount == 2 && row(list<FragmentCaseClosed>()!!, 0, R.id.btnEvaluation)?.visibility == View.GONE }
    }
}
