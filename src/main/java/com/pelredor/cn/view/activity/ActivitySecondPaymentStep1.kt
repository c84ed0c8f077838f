/*
 * Runs the first step of a second payment for a shipping order. It loads the order's packages,
 * builds one block per package, and lets the user pick for each package a recipient address, then
 * a delivery way, insurance, date and optional memo. Control runs from getMyShipOrder through a
 * repository callback to setViews. Then, for each package, it runs from the address dialog through
 * getShipFeeByAddressId and showShipmentDialog to setBoxShippingInfo. iFillWhich,
 * mSelectedPackageId and mSelectedBoxView record which package is being edited, and setDeliverInfo
 * writes a confirmed choice into that package's slot and block. checkIsAllFilled sets Next's
 * enabled state from hasFilledInfo, and Next hands the order to step 2.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.databinding.ActivitySecondPaymentStep1Binding
import com.pelredor.cn.enumeration.InsuranceType
import com.pelredor.cn.enumeration.setInputFilter
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.ChooseAddressBookRecyclerViewAdapter
import com.marcinmoskala.activitystarter.argExtra
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivitySecondPaymentStep1 : BaseActivity() {

    /**
     * Order id read from the launch intent; every fee lookup and setBoxShippingInfo call sends it.
     */
    @Arg
    var aucshiporder_oocid: String by argExtra()
    /**
     * Read once in onCreate, where a value of "7" sets mIsType7.
     */
    @Arg
    var aucshiporder_receivertransportoversea : String by argExtra()

    private val serverApiRepository: ServerApiRepository by inject()
    private lateinit var binding: ActivitySecondPaymentStep1Binding
    /**
     * Row views of the shipment dialog that is currently built; updateShipView refills it and
     * clearSelection walks it to reset the check marks.
     */
    private var mDeliverItems: ArrayList<View> = arrayListOf()
    /**
     * Package id of the box whose Select address button was tapped last; the address dialog sends
     * it as boxNumber to the fee lookup.
     */
    private var mSelectedPackageId = ""
    /**
     * When true, the shipment dialog shows the clearance row, and setDeliverInfo swaps which fee
     * goes into the overseas and local fee arrays.
     */
    private var mIsType7 = false

    private lateinit var ManualDialog: AlertDialog
    lateinit var AddressDialog: AlertDialog
    lateinit var shipmentDialog: AlertDialog

    /**
     * Index into listPackages of the box being edited. It is set together with mSelectedPackageId
     * and mSelectedBoxView on the same tap, so all three name the same box.
     */
    private var iFillWhich = 0
    /**
     * Set by the date picker when the picked day is a Sunday, and reset each time the shipment
     * dialog opens; while true, confirm only shows a toast.
     */
    private var IsSundaySelected = false

    lateinit var mEntityShipOrder: EntityShipOrder
    lateinit var mEntityAddressBook: EntityAddressBook
    /**
     * The picked date in yyyy-MM-dd form, sent to setBoxShippingInfo and to
     * ShippingFeeChangesActivity.
     */
    var mSelectedDeliverDate: String = ""
    /**
     * Fee row chosen in the shipment dialog. updateShipView clears it on every rebuild, so a new
     * date forces a new choice; null blocks confirm.
     */
    var selectedFeeEntity: ShipFeeByAddressIdEntity.Fee? =null

    /**
     * Parallel per-package arrays, each holding one slot per package in listPackages order.
     * setViews allocates them, and setDeliverInfo fills slot iFillWhich.
     */
    private lateinit var packageidStrArr: Array<String?>
    private lateinit var overseashiptypeStrArr: Array<String?>
    private lateinit var overseashipfeeStrArr: Array<String?>
    private lateinit var localshiptypeStrArr: Array<String?>
    private lateinit var localshipfeeStrArr: Array<String?>

    private lateinit var addressIdStrArr: Array<String?>
    private lateinit var insuranceStrArr: Array<String?>
    private lateinit var hopeshipdateStrArr: Array<String?>
    /**
     * One flag per package, set to false in setViews and to true in setDeliverInfo;
     * checkIsAllFilled reads it and throws on a null slot because of its !!.
     */
    private lateinit var hasFilledInfo: Array<Boolean?>
    var mSelectedAddress: EntityAddressBook.ListItem? =null
    private lateinit var mSelectedBoxView: View
    private lateinit var forAbandonStrArr: Array<String?>
    /**
     * Gate for the address and fee flow. Select address taps are ignored while it is true, the
     * address dialog fetches fees only while it is true, and the address dialog's dismiss listener
     * sets it back to false.
     */
    var isShowDialog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivitySecondPaymentStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "\u6e96\u5099\u7b2c\u4e8c\u6b21\u4ed8\u6b3e")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        mIsType7 = aucshiporder_receivertransportoversea == "7"

        // The blocks are not built here; the order loads first and its callback is handed this
        // activity.
        getMyShipOrder()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "\u6e96\u5099\u7b2c\u4e8c\u6b21\u4ed8\u6b3e")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode")
        // 200 is the request code doShipmentConfirm passes to step 2. This screen closes only when
        // step 2 returned an Intent; a result without data leaves it open.
        if (requestCode == 200) {
            if (data != null) {
                finish()
            }
        }
        // 1001 is the request code of the address book screens opened from the address dialog. The
        // flag is set so that the fee lookup in the reloaded dialog proceeds, and the address list
        // is fetched again to include new entries.
        if (requestCode == 1001) {
            isShowDialog = true
            getAddress()
        }
    }

    /**
     * Requires mEntityShipOrder to be initialized, since its lateinit access throws otherwise.
     * Each call reallocates every per-package array and appends another full set of blocks to
     * llBlockContainer.
     */
    internal fun setViews() {
        binding.ivCancel.setOnClickListener {
            finish()
        }
        this.hasFilledInfo = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.packageidStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.overseashiptypeStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.overseashipfeeStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.localshiptypeStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.localshipfeeStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.forAbandonStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.addressIdStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.insuranceStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        this.hopeshipdateStrArr = arrayOfNulls(mEntityShipOrder.listPackages.size)
        for (i in 0 until mEntityShipOrder.listPackages.size) {
            hasFilledInfo[i] = false
            val view = View.inflate(this, R.layout.item_edit_package_detail, null)
            //包裹序號
            val tvPackageNumber = view.findViewById<TextView>(R.id.tvPackageNumber)
            // The ordinal is i + 1 passed through ToolsUtil.numToChinese, so the first block is
            // built from "1".
            tvPackageNumber.text = String.format(
                getString(R.string.second_payment_box_number),
                ToolsUtil.numToChinese((i + 1).toString())
            )
            //包裹編號
            val tvPackageId = view.findViewById<TextView>(R.id.tvPackageId)
            tvPackageId.text = mEntityShipOrder.listPackages[i].aucshippackage_packageid
            packageidStrArr[i] = mEntityShipOrder.listPackages[i].aucshippackage_packageid
            // Every package starts with "0" in this slot, and nothing in this screen changes it.
            forAbandonStrArr[i] = "0"
            //包裹內容
            val tvProductDetail = view.findViewById<TextView>(R.id.tvProductDetail)
            tvProductDetail.text = String.format(
                getString(R.string.value_item),
                mEntityShipOrder.listPackages[i].itemCount
            )
            //包裹大小 與 重量
            val tvPackageWeight = view.findViewById<TextView>(R.id.tvPackageWeight)
            tvPackageWeight.text = String.format(
                getString(R.string.second_payment_box_size),
                mEntityShipOrder.listPackages[i].aucshippackage_volume,
                mEntityShipOrder.listPackages[i].aucshippackage_weight
            )
            //選擇地址
            val btnSelectAddress = view.findViewById<Button>(R.id.btnSelectAddress)
            // The id is captured per iteration, so each block's button keeps its own package even
            // though the listener runs later.
            val packageId = mEntityShipOrder.listPackages[i].aucshippackage_packageid
            btnSelectAddress.setOnClickListener {
                // A tap while a flow is already open does nothing; otherwise the tap records this
                // box in all three selection fields before the addresses load.
                if (!isShowDialog) {
                    isShowDialog = true
                    mSelectedPackageId = packageId
                    mSelectedBoxView = view
                    iFillWhich = i
                    getAddress()
                }
            }
            // Opens the box item screen with the package's position i.
            view.findViewById<RelativeLayout>(R.id.rlProductDetailLayout)
                .setOnClickListener { ActivityShowBoxItemStarter.start(this, i) }
            binding.llBlockContainer.addView(view)
        }
        //當所有箱子都選好派送方式時啟用，否則不啟用
        binding.btnNext.setOnClickListener {
            // The click handler does not check hasFilledInfo; only the enabled state that
            // checkIsAllFilled sets controls whether it can fire.
            doShipmentConfirm()
        }
    }

    //取得箱子列表
    private fun getMyShipOrder() {
        // Sends type "8" with empty packing and auction ids; the result goes to a
        // GetMyShipOrderCallback built with this activity.
        serverApiRepository.getMyShipOrder(
            memId = AuthInfo.id,
            aucshiporder_packingid = "",
            auctionid = "",
            aucshiporder_oocid = aucshiporder_oocid,
            type = "8"
        ) {
            GetMyShipOrderCallback(this)
        }
    }

    //取得收件人地址
    private fun getAddress() {
        serverApiRepository.getAllAddressBook {
            // The result goes to a GetAddressCallback built with this activity.
            GetAddressCallback(this)
        }
    }

    //取得運費
    private fun getShipFeeByAddressId(oocId: String, addressId: String, boxNumber: String, expectDate: Date) {
        serverApiRepository.getShipFeeByAddressId(
            oocId,
            addressId,
            boxNumber,
            expectDate
        ) {
            // All four request values are handed to the callback as well, so it has the same
            // order, address, box and date the fees were fetched for.
            GetShipFeeByAddressIdCallback(
                this,
                oocId,
                addressId,
                boxNumber,
                expectDate
            )
        }
    }

    //前往付款步驟2
    private fun doShipmentConfirm() {
        // Passes the whole order and mIsType7; request code 200 is the one onActivityResult
        // checks.
        ActivitySecondPaymentStep2Starter.startForResult(this, mEntityShipOrder, mIsType7, 200)
    }

    // 顯示運送方式
    internal fun showShipmentDialog(
        oocId: String,
        addressId: String,
        boxNumber: String,
        expectDate: Date,
        entityShipment: ShipFeeByAddressIdEntity
    ) {
        // An empty fee list means no delivery way can be chosen, so the manual quotation dialog
        // opens instead of this one.
        if (entityShipment.feeInfo.feeList.isEmpty()){
            showManualDialog()
            return
        }
        BaiduUtil.recordEvent(
            this, "\u9078\u64c7\u904b\u9001\u65b9\u5f0f",
            "\u9078\u64c7\u904b\u9001\u65b9\u5f0f"
        )
        val inflate = View.inflate(this, R.layout.dialog_choose_deliver, null)
        val builder = AlertDialog.Builder(this, R.style.FullScreenDialog)
        if (mIsType7) {
            inflate.findViewById<LinearLayout>(R.id.llClearanceCustoms).visibility = VISIBLE
            // replace drops ".00" anywhere in the amount, so "350.00" shows as "350" while
            // "350.50" is left as it is.
            inflate.findViewById<TextView>(R.id.tvClearanceCustomsFee).text = String.format(
                getString(R.string.common_str_clearance_customs_fee),
                entityShipment.feeInfo.expressFee.replace(".00", ""),
                entityShipment.feeInfo.expressFeeCurrency
            )
        } else {
            inflate.findViewById<LinearLayout>(R.id.llClearanceCustoms).visibility = GONE
        }
        val ivNeedInsurance = inflate.findViewById<ImageView>(R.id.ivNeedInsurance)
        val deliverMemoView = inflate.findViewById<View>(R.id.viewDeliverMemoOnPostal)
        val editText =
            inflate.findViewById<EditText>(R.id.editTextDeliverMemoOnPostal)
        val textViewDeliverMemoOnPostalCounter =
            inflate.findViewById<TextView>(R.id.textViewDeliverMemoOnPostalCounter)
        val textWatcher = DeliverMemoTextWatcher(textViewDeliverMemoOnPostalCounter, this)
        // Builds the fee rows, hides the memo field and clears any earlier selectedFeeEntity
        // before the dialog is shown.
        updateShipView(inflate, deliverMemoView, this, ivNeedInsurance, editText, textWatcher, entityShipment)
        val tvSelectedDate = inflate.findViewById<TextView>(R.id.tvSelectedDate)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        tvSelectedDate.text =
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(expectDate)
        // expectDate comes from getExceptDate, which never lands on a Sunday (Saturday and Sunday
        // both move to Monday), so the Sunday flag starts false.
        mSelectedDeliverDate = format.format(expectDate).toString()
        IsSundaySelected = false
        val textViewShippingFeeChangeDetail = inflate.findViewById<View>(R.id.textViewShippingFeeChangeDetail)
        // mSelectedDeliverDate is read at click time, so a date picked later in the dialog is what
        // gets sent.
        textViewShippingFeeChangeDetail.setOnClickListener {
            val intent = Intent(this, ShippingFeeChangesActivity::class.java)
            intent.putExtra("EXTRA_OOC_ID", oocId)
            intent.putExtra("EXTRA_ADDRESS_ID", addressId)
            intent.putExtra("EXTRA_BOX_NUMBER", boxNumber)
            intent.putExtra("EXTRA_EXPECT_DATE", mSelectedDeliverDate)
            startActivity(intent)
        }
        val ivSearchEDate = inflate.findViewById<ImageView>(R.id.ivSearchEDate)
        ivSearchEDate.setOnClickListener {
            showDatePicker(
                this, oocId, addressId, boxNumber, inflate, deliverMemoView,
                ivNeedInsurance, editText, textWatcher, tvSelectedDate
            )
        }
        inflate.findViewById<ImageView>(R.id.ivCancel)
            .setOnClickListener {
                isShowDialog = true
                shipmentDialog.dismiss()
            }
        inflate.findViewById<Button>(R.id.btnConfirmDeliver)
            .setOnClickListener(View.OnClickListener {
                // Checks run in this order: a Sunday date first, then a missing fee row. Each one
                // only shows a toast and keeps the dialog open.
                if (IsSundaySelected) {
                    Toast.makeText(
                        this@ActivitySecondPaymentStep1,
                        R.string.second_payment_deliver_date_sunday,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                } else if (selectedFeeEntity == null) {
                    Toast.makeText(
                        this@ActivitySecondPaymentStep1,
                        R.string.second_payment_not_choose_deliver,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                var deliverMemoOnPostal: String? = null
                // A memo is sent only when the chosen way shows the memo field; otherwise an empty
                // memo is sent.
                if (deliverMemoView.visibility == View.VISIBLE) {
                    deliverMemoOnPostal = editText.text.toString().trim()
                }
                // The text is set when the dialog opens, so this normally holds. When it is empty,
                // the click sends nothing.
                if (tvSelectedDate.text.toString().isNotEmpty()) {
                    // The box id is taken from listPackages at iFillWhich, which was set by the
                    // same tap that set the boxNumber used for the fee lookup.
                    val boxNumberOfOnePackage =
                        mEntityShipOrder.listPackages[iFillWhich].aucshippackage_packageid
                    // The !! on mSelectedAddress throws if no address has been recorded. Insurance
                    // is sent as "1" or "0" from the icon's selected state, and a hidden memo
                    // field sends an empty string.
                    serverApiRepository.setBoxShippingInfo(
                        aucshiporder_oocid,
                        "",
                        boxNumberOfOnePackage,
                        mSelectedAddress!!.address_id,
                        selectedFeeEntity!!.shipType,
                        if (ivNeedInsurance.isSelected) "1" else "0",
                        mSelectedDeliverDate,
                        deliverMemoOnPostal ?: "",
                        InsuranceType.NON,
                        null
                    ) {
                        // The callback receives the dialog's insurance icon, the date text, the
                        // fee entity and the memo.
                        ShipmentDialogCallback(
                            this@ActivitySecondPaymentStep1,
                            ivNeedInsurance,
                            tvSelectedDate,
                            entityShipment,
                            deliverMemoOnPostal
                        )
                    }
                }
            })
        inflate.findViewById<TextView>(R.id.tvTransferTip).setOnClickListener {
            val link = "https://www.site.example/zh-cn/help/expense?gID=16"
            // Opens the help page in the in-app web screen, titled with transfer_tip.
            WebActivityStarter.start(this, link, getString(R.string.transfer_tip))
        }
        builder.setView(inflate)
        shipmentDialog = builder.create()
        // window is non-null once the dialog has been created, so the !! holds here; the animation
        // is set before show().
        shipmentDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideRightToLeft
        shipmentDialog.show()
    }

    //顯示選擇地址選單
    internal fun showAddressDialog() {
        // Builds the address picker over mEntityAddressBook, which must already be loaded, and
        // stores it in AddressDialog so the listeners can dismiss it.
        BaiduUtil.recordEvent(this, "\u9078\u64c7\u6536\u4ef6\u5730\u5740", "\u9078\u64c7\u6536\u4ef6\u5730\u5740")
        val builder = AlertDialog.Builder(this, R.style.FullScreenDialog)
        val inflate = View.inflate(this, R.layout.dialog_choose_address, null)
        val tvSubtitle = inflate.findViewById<TextView>(R.id.tvSubtitle)
        tvSubtitle.text = Html.fromHtml(getString(R.string.second_payment_address_dialog_subtitle))
        // Dismissing runs the dismiss listener, which clears isShowDialog; the 1001 result later
        // sets it again and reloads the addresses.
        tvSubtitle.setOnClickListener {
            AddressDialog.dismiss()
            ToolsUtil.ChangeActivityForResult(this, AddressbookListActivity::class.java, null, 1001)
        }
        val rvAddress = inflate.findViewById<RecyclerView>(R.id.rvAddress)
        val rlNoDataLayout = inflate.findViewById<RelativeLayout>(R.id.rlNoDataLayout)
        val tvNoDataMsg = inflate.findViewById<TextView>(R.id.tvNoDataMsg)
        val rlNoDataRoot = inflate.findViewById<RelativeLayout>(R.id.rlNoDataRoot)

        val btnCreateAddress = inflate.findViewById<Button>(R.id.btnCreateAddress)

        rvAddress.layoutManager = LinearLayoutManager(this)
        // The adapter keeps the row selection; Next reads it back through getSelectedItem.
        val chooseAddressBookRecyclerViewAdapter = ChooseAddressBookRecyclerViewAdapter(this, mEntityAddressBook.itemList)
        rvAddress.adapter =chooseAddressBookRecyclerViewAdapter

        inflate.findViewById<ImageView>(R.id.ivCancel)
            .setOnClickListener { AddressDialog.dismiss() }
        inflate.findViewById<Button>(R.id.btnNext)
            .setOnClickListener {
                val selectedItem = chooseAddressBookRecyclerViewAdapter.getSelectedItem()
                if (selectedItem == null) {
                    Toast.makeText(
                        this,
                        R.string.error_notchoose_address,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Fees are fetched only while the flag is still true. They are fetched for the box
                // from the last Select address tap and for getExceptDate's default cutoff of hour
                // 11.
                if (isShowDialog)
                    getShipFeeByAddressId(
                        aucshiporder_oocid,
                        selectedItem.address_id,
                        mSelectedPackageId,
                        getExceptDate()
                    )
            }
        // With no saved addresses, the no-data views and the create button are shown. The button
        // opens the address book with GOTOPAGE 100 under request code 1001.
        if (mEntityAddressBook.itemList.isEmpty()) {
            rlNoDataLayout.visibility = VISIBLE
            tvNoDataMsg.text = getString(R.string.mem_address_no_data)
            rlNoDataRoot.visibility = VISIBLE
            btnCreateAddress.setOnClickListener {
                AddressDialog.dismiss()
                val bundle = Bundle()
                bundle.putInt("GOTOPAGE", 100)
                ToolsUtil.ChangeActivityForResult(
                    this, AddressbookListActivity::class.java,
                    bundle, 1001
                )
            }
        } else {
            rlNoDataLayout.visibility = GONE
            tvNoDataMsg.text = ""
            rlNoDataRoot.visibility = GONE
        }
        builder.setView(inflate)
        AddressDialog = builder.create()
        // Clearing the flag on every dismiss, whatever caused it, lets the Select address buttons
        // respond again.
        AddressDialog.setOnDismissListener {
             isShowDialog = false
        }
        AddressDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
        AddressDialog.show()
    }

    //建立運送方式列表
    internal fun updateShipView(
        view: View, deliverMemoView: View, step: ActivitySecondPaymentStep1,
        ivNeedInsurance: ImageView, editText: EditText, textWatcher: TextWatcher, entity: ShipFeeByAddressIdEntity
    ) {
        // The insurance toggle flips both the icon and isSelected, and confirm later reads
        // isSelected to send "1" or "0".
        val rlEnhance = view.findViewById<RelativeLayout>(R.id.rlEnhance)
        rlEnhance.setOnClickListener {
            if (ivNeedInsurance.isSelected) {
                ivNeedInsurance.setImageResource(R.drawable.checkcircle)
                ivNeedInsurance.isSelected = false
            } else {
                ivNeedInsurance.setImageResource(R.drawable.checkradio)
                ivNeedInsurance.isSelected = true
            }
        }
        val llDeliverArea = view.findViewById<LinearLayout>(R.id.llDeliverArea)
        val builder = StringBuilder()
        // A rebuild after a date change removes the old rows, hides the memo field and nulls
        // selectedFeeEntity, so a fee from the previous date cannot be confirmed.
        llDeliverArea.removeAllViews()
        deliverMemoView.visibility = GONE
        step.mDeliverItems.clear()
        step.selectedFeeEntity = null
        for ((index, feeEntity) in entity.feeInfo.feeList.withIndex()) {
            builder.setLength(0)
            val inflate = View.inflate(step, R.layout.item_deliver_way, null)
            val tvDeliverWay =
                inflate.findViewById<TextView>(R.id.tvDeliverWay)
            tvDeliverWay.text = feeEntity.shipTypeName
            val tvDeliverDays =
                inflate.findViewById<TextView>(R.id.tvDeliverDays)
            tvDeliverDays.text = String.format(
                step.getString(R.string.second_payment_deliver_days),
                feeEntity.minDays,
                feeEntity.maxDays
            )
            val tvDeliverFee =
                inflate.findViewById<TextView>(R.id.tvDeliverFee)
            tvDeliverFee.text = String.format(
                step.getString(R.string.value_transport_fee),
                feeEntity.currency,
                feeEntity.price.replace(".00", "")
            )
            // Each row is tagged with its position in feeList.
            inflate.tag = index
            // A tap first unchecks every row in mDeliverItems, then checks this one. When the way
            // does not allow insurance, the insurance row is hidden and the insurance choice is
            // reset to off.
            inflate.setOnClickListener {
                step.clearSelection()
                it.isSelected = true
                inflate.findViewById<ImageView>(R.id.ivCheck)
                    .setImageResource(R.drawable.checkradio)
                if (feeEntity.canBuyInsurance) {
                    rlEnhance.visibility = VISIBLE
                } else {
                    rlEnhance.visibility = GONE
                    ivNeedInsurance.setImageResource(R.drawable.checkcircle)
                    ivNeedInsurance.isSelected = false
                }
                step.selectedFeeEntity = feeEntity
                deliverMemoView.visibility =
                    if (feeEntity.canMemo) {
                        // Limits the memo to 15 characters. The watcher is removed before it is
                        // added, so repeated taps do not stack copies of it, and it is attached
                        // before setText so it sees the default text.
                        editText.setInputFilter(*arrayOf<InputFilter>(InputFilter.LengthFilter(MAXIMUM_LENGTH_BY_DELIVER_MEMO_COUNTER_ON_POSTAL_TEXT)))
                        editText.removeTextChangedListener(textWatcher)
                        editText.addTextChangedListener(textWatcher)
                        editText.setText(step.getString(R.string.second_payment_deliver_memo_default_on_postal))
                        editText.setSelection(editText.text.toString().length)
                        VISIBLE
                    } else {
                        GONE
                    }
            }
            step.mDeliverItems.add(inflate)
            llDeliverArea.addView(inflate)
        }
    }

    private fun showDatePicker(
        step: ActivitySecondPaymentStep1, oocId: String, addressId: String, boxNumber: String,
        view: View, deliverMemoView: View, ivNeedInsurance: ImageView,
        editText: EditText, textWatcher: DeliverMemoTextWatcher, tvSelectedDate: TextView
    ) {
        // All four calendars use Taipei time and start from now; the picker's minimum date follows
        // the same weekend and hour-11 rules as getExceptDate.
        val selectCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"))
        val validCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"))
        val minCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"))
        val maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"))

        val now = selectCalendar.get(Calendar.HOUR_OF_DAY)
        // Example: Saturday 09:00 gives a minimum and a preset date of Monday; Wednesday 11:30
        // gives Thursday; Wednesday 10:59 gives the same day.
        when (validCalendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY -> {
                minCalendar.add(Calendar.DATE, 2)
                selectCalendar.add(Calendar.DATE, 2)
            }
            Calendar.SUNDAY -> {
                minCalendar.add(Calendar.DATE, 1)
                selectCalendar.add(Calendar.DATE, 1)
            }
            else -> {
                if (now >= 11) {
                    minCalendar.add(Calendar.DATE, 1)
                    selectCalendar.add(Calendar.DATE, 1)
                }
            }
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val simpleDateFormatResult = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val datePickerDialog: DatePickerDialog =
            DatePickerDialog(
                step, { _, year, month, dayOfMonth ->
                    selectCalendar[year, month] = dayOfMonth
                    val format = simpleDateFormat.format(selectCalendar.time)
                    step.mSelectedDeliverDate = format
                    tvSelectedDate.text = simpleDateFormatResult.format(selectCalendar.time)

                    // The picker allows Sundays. Picking one sets the flag and shows a toast, and
                    // confirm refuses to send it.
                    if (selectCalendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                        step.IsSundaySelected = true
                        Toast.makeText(step, R.string.second_payment_deliver_date_sunday, Toast.LENGTH_SHORT).show()
                    } else {
                        step.IsSundaySelected = false
                    }
                    val expectShipDate = selectCalendar.time
                    // The fees are fetched again for the new date, and DatePickerCallback gets the
                    // dialog's views so the rows can be rebuilt.
                    step.serverApiRepository.getShipFeeByAddressId(
                        oocId, addressId, boxNumber, expectShipDate
                    ) {
                        DatePickerCallback(
                            step, view, deliverMemoView, ivNeedInsurance, editText, textWatcher
                        )
                    }
                },
                selectCalendar[Calendar.YEAR],
                selectCalendar[Calendar.MONTH],
                selectCalendar[Calendar.DATE]
            )
        // The allowed range runs from minCalendar to 30 days after now; for example Tuesday 10:00
        // allows that Tuesday through the Thursday 30 days later.
        datePickerDialog.datePicker.minDate = minCalendar.timeInMillis
        maxCalendar.add(Calendar.DATE, 30)
        datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis
        datePickerDialog.show()
    }

    //顯示人工報價對話窗
    private fun showManualDialog() {
        // Shown when a fee lookup returns no fee rows; confirming sets isShowDialog to true and
        // closes the dialog.
        val inflate = View.inflate(this, R.layout.dialog_manual_quotation, null)
        val builder = AlertDialog.Builder(this)
        inflate.findViewById<Button>(R.id.btnConfirmManual).setOnClickListener {
            isShowDialog = true
            ManualDialog.dismiss()
        }
        builder.setView(inflate)
        ManualDialog = builder.create()
        ManualDialog.show()
    }

    /**
     * Writes a confirmed choice into package iFillWhich and its block mSelectedBoxView. feeEntity
     * and mSelectedAddress must be non-null, or the !! operators throw.
     */
    internal fun setDeliverInfo(
        feeEntity: ShipFeeByAddressIdEntity.Fee?, needInsurance: Boolean, deliverDate: String,
        displayDate: String, shipFeeByAddressIdEntity: ShipFeeByAddressIdEntity, deliverMemoOnPostal: String?
    ) {
        mEntityShipOrder.listPackages[iFillWhich].deliverAddress = mSelectedAddress
        mEntityShipOrder.listPackages[iFillWhich].needInsurance = needInsurance
        mEntityShipOrder.listPackages[iFillWhich].deliverDate = deliverDate
        mEntityShipOrder.listPackages[iFillWhich].shipmentInfo = feeEntity
        overseashiptypeStrArr[iFillWhich] = feeEntity!!.shipTypeCode
        // With mIsType7, the express fee goes to the overseas slot and the way's price to the
        // local slot. Otherwise the price is the overseas fee and the local fee is "0"; for
        // example, price "80" stores "80" and "0".
        overseashipfeeStrArr[iFillWhich] = if (mIsType7) shipFeeByAddressIdEntity.feeInfo.expressFee else feeEntity.price
        localshiptypeStrArr[iFillWhich] = feeEntity.shipType
        localshipfeeStrArr[iFillWhich] = if (mIsType7) feeEntity.price else "0"
        hopeshipdateStrArr[iFillWhich] = deliverDate
        addressIdStrArr[iFillWhich] = mSelectedAddress!!.address_id
        insuranceStrArr[iFillWhich] = if (needInsurance) "1" else "0"
        mSelectedBoxView.findViewById<LinearLayout>(R.id.llTransferLayout).visibility = VISIBLE
        mSelectedBoxView.findViewById<TextView>(R.id.tvReceiver).text = mSelectedAddress!!.address_membername
        // The address parts are joined with no separators, from zip code through to street
        // address.
        mSelectedBoxView.findViewById<TextView>(R.id.tvReceiveAddress).text = mSelectedAddress!!.address_zipcode +
                mSelectedAddress!!.address_countryname +
                mSelectedAddress!!.address_provincename +
                mSelectedAddress!!.address_cityname +
                mSelectedAddress!!.address_areaname +
                mSelectedAddress!!.address_address
        mSelectedBoxView.findViewById<TextView>(R.id.tvMobileNum).text = mSelectedAddress!!.address_mphone
        mSelectedBoxView.findViewById<TextView>(R.id.tvInsurance).let {
            if (needInsurance) {
                it.text = getString(R.string.ok)
                it.isSelected = true
            } else {
                // Only this branch sets the text size, and the yes branch leaves whatever size the
                // view already has.
                it.textSize = 14f
                it.text = getString(R.string.no)
                it.isSelected = false
            }
        }
        mSelectedBoxView.findViewById<TextView>(R.id.tvDeliverWay).text = feeEntity.shipTypeName
        mSelectedBoxView.findViewById<TextView>(R.id.tvDeliverDate).text = displayDate
        val viewDeliverMemoOnPostal = mSelectedBoxView.findViewById<View>(R.id.viewDeliverMemoOnPostal)
        // A null or empty memo hides the memo row of the box block.
        if (deliverMemoOnPostal.isNullOrEmpty()) {
            viewDeliverMemoOnPostal.visibility = GONE
        } else {
            mSelectedBoxView.findViewById<TextView>(R.id.textViewDeliverMemoOnPostal).text = deliverMemoOnPostal
            viewDeliverMemoOnPostal.visibility = View.VISIBLE
        }
        // Marks this box as filled and recomputes Next, so the last box filled enables it.
        hasFilledInfo[iFillWhich] = true
        checkIsAllFilled()
    }

    private fun clearSelection() {
        for (view in mDeliverItems) {
            val ivCheck = view.findViewById<ImageView>(R.id.ivCheck)
            view.isSelected = false
            ivCheck.setImageResource(R.drawable.circle)
        }
    }

    /**
     * Scans all boxes: flags [true, false, true] disable Next and grey it out, and only all-true
     * enables it and gives it the blue background.
     */
    private fun checkIsAllFilled() {
        for (filledAllBoxes in hasFilledInfo) {
            if (!filledAllBoxes!!) {
                binding.btnNext.isEnabled = false
                binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
                return
            }
        }
        binding.btnNext.isEnabled = true
        binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_0a7ceb)
    }

    //依台北時間計算預計出貨日：週六延兩天、週日延一天，平日超過截止時間延一天
    private fun getExceptDate(limitHour: Int = 11): Date {
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"))
        // The weekday and now are both taken from the current time in Taipei. A Friday at 11:00 or
        // later gives Saturday, and a Saturday or Sunday gives Monday.
        val chooseDate = when (Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY -> {
                now.add(Calendar.DATE, 2)
                now
            }
            Calendar.SUNDAY -> {
                now.add(Calendar.DATE, 1)
                now
            }
            else -> {
                if (now.get(Calendar.HOUR_OF_DAY) >= limitHour) {
                    now.add(Calendar.DATE, 1)
                    now
                } else {
                    now
                }
            }
        }
        return chooseDate.time
    }

    companion object {
        /**
         * Maximum length of the delivery memo, applied through the LengthFilter in updateShipView.
         */
        private const val MAXIMUM_LENGTH_BY_DELIVER_MEMO_COUNTER_ON_POSTAL_TEXT = 15
    }

}
