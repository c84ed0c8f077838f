/*
 * Runs the screen where the user fills out a ship order for one won auction order, identified by
 * the two launch arguments. Once loaded, the view model's LiveData feeds updateView, which fills
 * the product, fee, bonus and balance views and installs every click and text listener. The bonus
 * text watcher recomputes the payable amount into three text views, and checkActionLayout then
 * shows either the can-pay panel or the not-enough panel. showCase builds the service picker
 * dialog, which writes into mServiceList and memo. doCreateShipOrder later sends those, together
 * with the bonus text and the delayed-payment flag, through serverApiRepository.createShipOrder.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityDescription
import com.pelredor.cn.data.remote.entity.EntityGetFillOutBidDetail
import com.pelredor.cn.data.remote.entity.EntityGetSupportedService
import com.pelredor.cn.databinding.ActivityCreateShipOrderDetailBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.viewmodel.CreateShipOrderDetailViewModel
import com.marcinmoskala.activitystarter.argExtra

import java.util.Locale

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ActivityCreateShipOrderDetail : BaseBidingActivity() {

    companion object {
        /**
         * Upper bound on memo characters; longer text is cut back to this length by the memo
         * watcher in showCase, which then shows a notice dialog.
         */
        private const val MEMO_MAXIMUM_LENGTH = 1000
    }
    /**
     * Read from the launch intent. When empty, onCreate registers no observers and never calls
     * init, so updateView never runs.
     */
    @Arg var aucorder_id: String by argExtra()
    /**
     * Passed unchanged to createShipOrder.
     */
    @Arg var aucshiporder_packingid: String by argExtra()

    private lateinit var binding: ActivityCreateShipOrderDetailBinding

    private val serverApiRepository: ServerApiRepository by inject()
    private val createShipOrderDetailViewModel: CreateShipOrderDetailViewModel by viewModel()

    /* ids of the selected services */
    private val mServiceList = ArrayList<String>()
    /* boolean for Dialog show or dimiss */
    private var isShowDialog = false

    /**
     * Assigned only in getDescription's success callback, right before showDeclareDialog reads it.
     */
    lateinit var mEntityDescription: EntityDescription
    /**
     * Created in showDeclareDialog before the cancel icon that dismisses it can be tapped.
     */
    private lateinit var mDeclareDialog: AlertDialog
    /**
     * Reward balance parsed in updateView; together with canUseRewardBalanceMax it bounds how much
     * bonus the input may take.
     */
    private var mRewardAmount = 0.0
    /**
     * First payable fee before any bonus; the bonus watcher subtracts the typed bonus from this
     * value.
     */
    private var mPayableAmount = 0.0
    /**
     * Cap on usable reward. The effective bonus ceiling is the smaller of this and mRewardAmount.
     */
    private var canUseRewardBalanceMax= 0.0
    /**
     * Kept outside the dialog so reopening showCase refills the memo field from it; sent as-is to
     * createShipOrder.
     */
    var memo = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityCreateShipOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same page name is passed to recordPageEnd in onDestroy, so the start and end records
        // pair up.
        val name = "填寫委託單"
        BaiduUtil.recordPageStart(this, name)
        // Clears the activity title so the toolbar shows no label next to the up arrow.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                            this@ActivityCreateShipOrderDetail,
                            R.drawable.color_action_bar
                    )
            )
        }

        Timber.d("aucorder_id: $aucorder_id, aucshiporder_packingid: $aucshiporder_packingid")

        // Without an order id there is nothing to load, so the screen is left in its inflated
        // state.
        if (aucorder_id.isNotEmpty()) {
            // Registers the view model for this activity's lifecycle events.
            lifecycle.addObserver(createShipOrderDetailViewModel)
            createShipOrderDetailViewModel.isLoading.observe(this,isLoadingObserver)
            createShipOrderDetailViewModel.failedMessage.observe(this,failedMessageObserver)
            createShipOrderDetailViewModel.entityGetFillOutBidDetail.observe(this, entityGetFillOutBidDetailObserver)
            createShipOrderDetailViewModel.entityGetSupportedService.observe(this,entityGetSupportedServiceObserver)

            // Called after the observers are attached so the loading, failure and data emissions
            // reach them.
            createShipOrderDetailViewModel.init(aucorder_id)
        }
    }

    private val isLoadingObserver = Observer<Boolean>{ isLoading ->
           binding.viewLoading.root.isVisible = isLoading
        }
    /**
     * A null failure message falls back to the generic system error string.
     */
    private val failedMessageObserver = Observer<String?>{ failedMessage ->
        val message = failedMessage ?: getString(R.string.common_system_err)
        Toast.makeText(this@ActivityCreateShipOrderDetail, message, Toast.LENGTH_SHORT)
                .show()
    }
    private val entityGetFillOutBidDetailObserver = Observer<EntityGetFillOutBidDetail>{ entityGetFillOutBidDetail ->
        updateView(entityGetFillOutBidDetail)
    }
    /**
     * The service-case row is shown only when the server returns at least one supported service
     * type.
     */
    private val entityGetSupportedServiceObserver = Observer<EntityGetSupportedService>{ entityGetSupportedService ->
     if (entityGetSupportedService.serviceTypeList.isNotEmpty()) {
         binding.llCaseRoot.isVisible = true
     } else {
         binding.llCaseRoot.isVisible = false
     }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        val name = "填寫委託單"
        BaiduUtil.recordPageEnd(this, name)
        super.onDestroy()
    }

    /**
     * Fills the screen from the loaded detail and wires all listeners. Only firstProduct is
     * displayed, and mRewardAmount, mPayableAmount and canUseRewardBalanceMax are seeded here for
     * the bonus watcher.
     */
    private fun updateView(entityGetFillOutBidDetail: EntityGetFillOutBidDetail) {
        binding.viewContent.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE

        /* set layout TextView data */
        binding.tvDeclare.setOnClickListener { getDescription() }
        binding.viewItemBid.sdvImage.setImageURI(entityGetFillOutBidDetail.firstProduct.productImage)
        AppUtil(this).setPlatform(
                entityGetFillOutBidDetail.firstProduct.platformId,
                binding.viewItemBid.tvAucorderPlatform
        )
        binding.viewItemBid.tvAucorderTitle.text = entityGetFillOutBidDetail.firstProduct.productName
        binding.viewItemBid.tvAucorderMaxBid.text = String.format(
            getString(R.string.value_mybiding_yen),
            entityGetFillOutBidDetail.firstProduct.productFee
        )
        binding.viewItemBid.tvCurrentPriceLocal.text = String.format(
            getString(R.string.value_rmb),
            entityGetFillOutBidDetail.firstProduct.productFeeLocal
        )
        // Keeps only the text before the first space, so a date-time value shows just its date
        // part.
        binding.viewItemBid.tvItemEndTime.text = String.format(
            getString(R.string.value_ship_order_won_date),
            entityGetFillOutBidDetail.firstProduct.wonTime.split(" ")[0]
        )
        // Tapping the product card opens its item detail page.
        binding.viewItemBid.rlContainer.setOnClickListener {
            ActivityShopItemDetailStarter.start(
                    this,
                    entityGetFillOutBidDetail.firstProduct.itemId,
                    false,
                    false,
                    false
            )
        }
        binding.tvWonPriceJPY.text = entityGetFillOutBidDetail.firstProduct.productFee
        binding.tvWonQuantity.text = entityGetFillOutBidDetail.firstProduct.qty
        binding.tvExchangeRate.text = entityGetFillOutBidDetail.firstProduct.exchangeRate
        binding.tvWonPriceRMB.text = entityGetFillOutBidDetail.firstProduct.productFeeLocal
        binding.tvOrderFee.text = entityGetFillOutBidDetail.firstProduct.serviceFee
        // The discount row appears only when the parsed total discount is above zero.
        if (entityGetFillOutBidDetail.productFeeInfo.totalServiceFeeDiscount.toDouble() <= 0) {
            binding.viewServiceFeeDiscount.visibility = View.GONE
        } else {
            binding.textViewServiceFeeDiscount.text =
                entityGetFillOutBidDetail.productFeeInfo.totalServiceFeeDiscount
            binding.viewServiceFeeDiscount.visibility = View.VISIBLE
        }
        binding.tvBonusUsed.text = entityGetFillOutBidDetail.productFeeInfo.totalUseReward

        // The same first payable fee seeds all three payable views; the bonus watcher later
        // rewrites all three together.
        binding.tvSection1Payment.text =
            entityGetFillOutBidDetail.productFeeInfo.firstPayableFee
        binding.tvNotEnougnPayable.text =
            entityGetFillOutBidDetail.productFeeInfo.firstPayableFee
        binding.tvNotEnougnAccountBalance.text =
            entityGetFillOutBidDetail.myAccount.accountbalance
        binding.tvCanPayPayable.text =
            entityGetFillOutBidDetail.productFeeInfo.firstPayableFee
        binding.tvCanPayAccountBalance.text =
            entityGetFillOutBidDetail.myAccount.accountbalance

        binding.tvBonusAmount.text = entityGetFillOutBidDetail.myAccount.rewardbalance
        mRewardAmount = entityGetFillOutBidDetail.myAccount.rewardbalance.toDouble()
        mPayableAmount = entityGetFillOutBidDetail.productFeeInfo.firstPayableFee.toDouble()
        val accountBalance: Double =
            entityGetFillOutBidDetail.myAccount.accountbalance.toDouble()

        canUseRewardBalanceMax = entityGetFillOutBidDetail.myAccount.rewardbalanceMax.toDouble()
        // The bonus section is hidden when the user has no reward balance or the usable cap is
        // zero or less.
        if (entityGetFillOutBidDetail.myAccount.rewardbalance.toDouble() <= 0 || canUseRewardBalanceMax <= 0) {
            binding.rlBonusUsed.visibility = View.GONE
            binding.llBonusBlock.visibility = View.GONE
        } else {
            binding.rlBonusUsed.visibility = View.VISIBLE
            binding.llBonusBlock.visibility = View.VISIBLE
        }
        // Recomputes the payable amount each time the bonus input changes.
        binding.edBonus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(edt: Editable) {
                /* empty or unreadable input: no bonus used, restore the original payable amount */
                if (edt.toString().toDoubleOrNull() == null) {
                    binding.tvBonusUsed.text = "0.0"
                    mPayableAmount =
                        entityGetFillOutBidDetail.productFeeInfo.firstPayableFee.toDouble()
                    binding.tvSection1Payment.text = mPayableAmount.toString()
                    binding.tvCanPayPayable.text = mPayableAmount.toString()
                    binding.tvNotEnougnPayable.text = mPayableAmount.toString()
                    checkActionLayout()
                }else {
                    // Example: with a reward balance of 50 and a cap of 30, the ceiling is 30.
                    val bonus: Double = if (mRewardAmount > canUseRewardBalanceMax) canUseRewardBalanceMax
                    else mRewardAmount
                    // Input above the ceiling is replaced by the ceiling. With a ceiling of 30,
                    // typing 40 rewrites the field to "30.0". That setText fires this watcher
                    // again, and the new value falls into the within-ceiling branch.
                    if (edt.toString().toDouble() > bonus) {
                        binding.edBonus.setText(bonus.toString())
                        // Moves the cursor to the end of the rewritten text.
                        binding.edBonus.setSelection(binding.edBonus.text.toString().length)
                        binding.tvBonusUsed.text = binding.edBonus.text.toString()
                        // Formats the reduced amount to two decimals in the default locale.
                        // Example: payable 120 minus bonus 30 shows "90.00".
                        binding.tvSection1Payment.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - bonus
                        )
                        binding.tvCanPayPayable.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - bonus
                        )
                        binding.tvNotEnougnPayable.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - bonus
                        )
                        // Re-evaluates which payment panel fits the new payable amount.
                        checkActionLayout()
                    } else {
                        // Input at or below the ceiling is used directly as the bonus.
                        val bonusCharSequence = edt.toString()
                        binding.tvBonusUsed.text = edt.toString()
                        binding.tvSection1Payment.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - edt.toString().toDouble()
                        )
                        binding.tvCanPayPayable.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - edt.toString().toDouble()
                        )
                        binding.tvNotEnougnPayable.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - edt.toString().toDouble()
                        )
                        checkActionLayout()
                        /* limit the bonus input to two decimal places */
                        val indexOfDot = bonusCharSequence.indexOf(".")
                        // No dot, or a dot in the first position, skips the decimal trimming.
                        if (indexOfDot <= 0) {
                            return
                        }
                        // Example: "12.345" has its dot at 2 and length 6, so 3 decimal places.
                        val inputBonusDecimalPlaces = bonusCharSequence.length - indexOfDot - 1
                        if (inputBonusDecimalPlaces > 2) {
                            // Removes one digit after the second decimal place, turning "12.345"
                            // into "12.34". Editing the Editable re-runs this watcher, so longer
                            // tails such as "1.2345" lose one digit per pass until two remain.
                            edt.delete(indexOfDot + 3, indexOfDot + 4)
                        }
                        // Recomputes the payable views from the trimmed text.
                        binding.tvBonusUsed.text = edt.toString()
                        binding.tvSection1Payment.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - edt.toString().toDouble()
                        )
                        binding.tvCanPayPayable.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - edt.toString().toDouble()
                        )
                        binding.tvNotEnougnPayable.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            mPayableAmount - edt.toString().toDouble()
                        )
                    }
                }
            }
        })

        // Initial panel choice: the can-pay panel when the balance covers the payable amount,
        // otherwise the not-enough panel.
        if (accountBalance >= binding.tvCanPayPayable.text.toString().toDouble()) {
            binding.rvNotEnough.visibility = View.GONE
            binding.rvCanPay.visibility = View.VISIBLE
        } else {
            binding.rvNotEnough.visibility = View.VISIBLE
            binding.rvCanPay.visibility = View.GONE
        }

        // The icon's selected state is the delayed-payment flag; doCreateShipOrder sends it as 1
        // or 0.
        binding.llPayDelay.setOnClickListener {
            if (binding.ivDelayPayment.isSelected) {
                binding.ivDelayPayment.setImageResource(R.drawable.circle)
                binding.ivDelayPayment.isSelected = false
            } else {
                binding.ivDelayPayment.setImageResource(R.drawable.circlecheck)
                binding.ivDelayPayment.isSelected = true
            }
        }

        // Restores the chosen-count label when updateView runs after services were already picked.
        if (mServiceList.isEmpty()) {
            binding.tvCaseChoose.text = getString(R.string.common_choose)
        } else {
            binding.tvCaseChoose.text =
                String.format(getString(R.string.value_choose_item), mServiceList.size)
        }

        // isShowDialog blocks repeated taps from stacking dialogs; the dialog's dismiss listener
        // clears it.
        binding.tvCaseChoose.setOnClickListener {
            if (!isShowDialog) {
                isShowDialog = true
                val entityGetSupportedService =
                    createShipOrderDetailViewModel.entityGetSupportedService.value
                // Services come from the view model's last emitted value; when none has arrived,
                // only a warning is logged.
                if (entityGetSupportedService != null) {
                    showCase(entityGetSupportedService.serviceTypeList)
                } else {
                    Timber.w("entityGetSupportedService is null.")
                }
            }
        }

        // Asks for confirmation with the payable amount currently shown in the can-pay panel.
        binding.btnPay.setOnClickListener {
            showCheckAlert(binding.tvCanPayPayable.text.toString())
        }

        // Opens the balance screen so the user can top up.
        binding.btnDeposit.setOnClickListener {
            ActivityBalanceStarter.start(
                    this@ActivityCreateShipOrderDetail,
                    true
            )
        }
    }




    /**
     * Builds the full-screen service picker. Each service gets its own row, except those with
     * wms_id 9, 10 or 11, which are collected into setList and shown as one row whose entry is
     * picked from a popup menu. Selections go straight into mServiceList.
     */
    private fun showCase(serviceList: List<EntityGetSupportedService.ServiceType>) {

        // Skips building a dialog once the activity is finishing.
        if (isFinishing){
            return
        }

        Timber.d(getString(R.string.ship_order_cases2))
        val builder = AlertDialog.Builder(this@ActivityCreateShipOrderDetail, R.style.FullScreenDialog)
        val view = View.inflate(this@ActivityCreateShipOrderDetail, R.layout.dialog_case, null)
        builder.setView(view)
        val tvTitle = view.findViewById<TextView>(R.id.toolbar_title)
        val llContainer = view.findViewById<LinearLayout>(R.id.llContainer)
        val btnConfirm = view.findViewById<Button>(R.id.btnOk)
        val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)
        val viewMemo = view.findViewById<View>(R.id.viewMemo)
        val editTextMemo = view.findViewById<EditText>(R.id.editTextMemo)

        /* keeps memo in sync and cuts it to MEMO_MAXIMUM_LENGTH characters */
        val localeListener = object : TextWatcher{
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.length > MEMO_MAXIMUM_LENGTH){
                    editTextMemo.removeTextChangedListener(this)
                    val text = charSequence.subSequence(0,MEMO_MAXIMUM_LENGTH)
                    editTextMemo.setText(text)
                    editTextMemo.setSelection(text.length)
                    editTextMemo.addTextChangedListener(this)
                    showMemoLimitDialog()
                }
                memo = editTextMemo.text.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }
        }

        tvTitle.text = getString(R.string.ship_order_cases2)
        // Collects the grouped services in list order; setList[0] is the group row's default
        // entry.
        var setList: ArrayList<EntityGetSupportedService.ServiceType>
        setList = ArrayList()
        // Shows the memo field at open only when services are already selected.
        updateMemoViewUi(viewMemo, editTextMemo, localeListener, mServiceList)

        for ((index, price) in serviceList.withIndex()) {
            val child = View.inflate(this@ActivityCreateShipOrderDetail, R.layout.item_case, null)
            val llCase = child.findViewById<LinearLayout>(R.id.llRoot)
            val case = child.findViewById<TextView>(R.id.tvTitle)
            val priceView = child.findViewById<TextView>(R.id.tvPrice)
            val description = child.findViewById<TextView>(R.id.tvDescription)
            val cbCase = child.findViewById<CheckBox>(R.id.cbCheck)
            val ivCaseFlag = child.findViewById<ImageView>(R.id.ivMultFlag)

            // Toggles the row and adds or removes the id held in case.tag, so the grouped row
            // toggles whichever entry it currently shows.
            llCase.setOnClickListener {
                if (cbCase.isSelected) {
                    cbCase.isSelected = false
                    mServiceList.remove(case.tag.toString())
                } else {
                    cbCase.isSelected = true
                    mServiceList.add(case.tag.toString())
                }
                if (mServiceList.size <= 0) {
                    binding.tvCaseChoose.text = getString(R.string.common_choose)
                } else {
                    binding.tvCaseChoose.text =
                        String.format(getString(R.string.value_choose_item), mServiceList.size)
                }
                // isSelected is the state the code reads; isChecked only mirrors it for display.
                cbCase.isChecked = cbCase.isSelected
                updateMemoViewUi(viewMemo, editTextMemo, localeListener, mServiceList)
            }
            // When the dialog is reopened, rows whose id is already in mServiceList start checked.
            for (id in mServiceList) {
                if (id == price.id) {
                    cbCase.isChecked = true
                    cbCase.isSelected = true
                }
            }
            case.text = price.name
            case.tag = price.id
            priceView.text = price.price
            // An empty description hides its view; otherwise the text is rendered as HTML.
            if (price.description == "") {
                description.visibility = View.GONE
            } else {
                description.text = HtmlCompat.fromHtml(price.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Grouped services are held back instead of being added as separate rows.
            if (price.wms_id == "9" || price.wms_id == "10" || price.wms_id == "11") {
                setList.add(price)
            } else {
                llContainer.addView(child)
            }

            // This runs only on the last grouped service, once every grouped service was collected.
            // The child built in this iteration is overwritten with the first grouped entry and
            // becomes the group row.
            if (index == serviceList.indexOfLast { it.wms_id == "9" || it.wms_id == "10" || it.wms_id == "11" } && setList.isNotEmpty()) {
                // The group row is set apart by the primary color and a visible flag icon.
                case.setTextColor(
                        ContextCompat.getColor(
                                this@ActivityCreateShipOrderDetail,
                                R.color.colorPrimary
                        )
                )
                ivCaseFlag.visibility = View.VISIBLE
                case.text = setList[0].name
                case.tag = setList[0].id
                priceView.text = setList[0].price
                if (setList[0].description == "") {
                    description.visibility = View.GONE
                } else {
                    description.text = HtmlCompat.fromHtml(setList[0].description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                // Tapping the title lists every grouped service by name.
                case.setOnClickListener {
                    val popupMenu = PopupMenu(this@ActivityCreateShipOrderDetail, case)
                    for (set in setList) {
                        popupMenu.menu.add(set.name)
                    }
                    // The menu item is matched back to a service by name, so duplicate names would
                    // all match.
                    popupMenu.setOnMenuItemClickListener { item ->
                        case.text = item.title
                        // Clears every group id first, so at most one group entry stays in
                        // mServiceList.
                        for (i in setList) {
                            mServiceList.remove(i.id)
                        }
                        for (set in setList) {
                            if (set.name == item.title) {
                                case.tag = set.id
                                priceView.text = set.price
                                if (set.description != "") {
                                    description.text = HtmlCompat.fromHtml(set.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    description.visibility = View.VISIBLE
                                } else {
                                    description.visibility = View.GONE
                                }
                                // The new entry is recorded only when the row is currently
                                // checked.
                                if (cbCase.isSelected) {
                                    mServiceList.add(set.id)
                                }
                            }
                        }
                        true
                    }
                    popupMenu.show()
                }
                llContainer.addView(child)

                // A previously chosen group entry replaces the default shown on the row and checks
                // it.
                for (caseTitleSet in mServiceList) {
                    for (set in setList) {
                        if (caseTitleSet == set.id) {
                            cbCase.isChecked = true
                            cbCase.isSelected = true
                            case.text = set.name
                            case.tag = set.id
                            priceView.text = set.price
                            description.text = HtmlCompat.fromHtml(set.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                    }
                }
            }
        }

        val dialog = builder.create()
        ivCancel.setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener { dialog.dismiss() }
        // Slide-from-bottom window animation.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
        dialog.show()
        // Attached after show; the dismiss listener releases isShowDialog for the next tap.
        dialog.setOnDismissListener {
            isShowDialog = false
        }
    }

    /* the memo field is shown only while at least one service is selected */
    private fun updateMemoViewUi(memoLayout: View,
                         editText: EditText,
                         textWatcherMemo: TextWatcher,
                         selectedServiceList: ArrayList<String>){

        memoLayout.isVisible = selectedServiceList.isNotEmpty()
        // setText("") runs while the watcher is still attached, so memo becomes empty when the
        // last service is deselected. Each time the field turns visible, the watcher is attached
        // again.
        if (memoLayout.isVisible){
            editText.setText(memo)
            editText.addTextChangedListener(textWatcherMemo)
        }else{
            editText.setText("")
            editText.removeTextChangedListener(textWatcherMemo)
        }
    }

    /**
     * Tells the user the memo hit MEMO_MAXIMUM_LENGTH.
     */
    private fun showMemoLimitDialog(){
        android.app.AlertDialog.Builder(this).apply {
            setMessage(R.string.ship_order_memo_limit_message)
            setPositiveButton(R.string.common_str_ok){ dialog,_->
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * Confirmation dialog that shows the amount; only the positive button calls doCreateShipOrder.
     */
    private fun showCheckAlert(amount: String) {
        val view = View.inflate(
                this@ActivityCreateShipOrderDetail,
                R.layout.dialog_message,
                null
        )
        val builder = AlertDialog.Builder(this@ActivityCreateShipOrderDetail)
        val title = view.findViewById<TextView>(R.id.tvMsgTitle)
        title.text = getString(R.string.create_ship_order_confirm_title)
        val message = view.findViewById<TextView>(R.id.tvMsgContent)
        message.text = String.format(
                getString(R.string.create_ship_order_confirm_content),
                amount
        )
        builder.setPositiveButton(
                getString(R.string.create_ship_order_confirm_pay),
                DialogInterface.OnClickListener { dialog, which ->
                    doCreateShipOrder()
                    dialog.dismiss()
                })
        builder.setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.setView(view)
        builder.show()
    }

    /**
     * Not cancelable, so the only way out is the complete button, which also finishes the
     * activity.
     */
    fun showDoneDialog(aucshiporder_packingid: String) {
        val builder = AlertDialog.Builder(this@ActivityCreateShipOrderDetail)
        builder.setTitle(getString(R.string.ship_order_done_title))
        builder.setCancelable(false)
        builder.setMessage(
                String.format(
                        getString(R.string.ship_order_done_message),
                        aucshiporder_packingid
                )
        )
        builder.setPositiveButton(getString(R.string.complete)) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        builder.show()
    }

    /**
     * Submits the order. Selected service ids are joined with commas, so ["3","7"] becomes "3,7"
     * and an empty selection becomes "".
     */
    private fun doCreateShipOrder() {


        val sb = StringBuilder()
        for (i in 0 until mServiceList.size) {
            if (i < mServiceList.size - 1) {
                sb.append(mServiceList[i]).append(",")
            } else {
                sb.append(mServiceList[i])
            }
        }
        // The bonus is sent as the raw input text, and the delayed-payment flag as 1 or 0.
        serverApiRepository.createShipOrder(
                AuthInfo.id,
                aucorder_id,
                aucshiporder_packingid,
                binding.edBonus.text.toString(),
                sb.toString(),
                if (binding.ivDelayPayment.isSelected) 1 else 0,
                memo
        ){
            object : OnCallServerListener {

                /**
                 * Each UI callback checks isFinishing so nothing is shown on a closing activity.
                 */
                override fun onStart() {
                    if (!isFinishing){
                        progressDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {

                    if (!isFinishing){
                        // The new packing id is read from the first element of the response's data
                        // array and shown in the done dialog.
                        val new_aucshiporder_packingid = result.getJSONArray("data")
                            .getJSONObject(0)
                            .getString("aucshiporder_packingid")
                        showDoneDialog(new_aucshiporder_packingid)
                    }
                }

                /**
                 * Server-side failures show the server's message; onError shows the generic system
                 * error instead.
                 */
                override fun onFailed(msg: String, code: StatusCode) {
                    if (!isFinishing){
                        Toast.makeText(
                            this@ActivityCreateShipOrderDetail,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

                override fun onError(msg: String) {

                    if (!isFinishing){
                        Toast.makeText(
                            this@ActivityCreateShipOrderDetail,
                            R.string.common_system_err,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing){
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Fetches the declaration text each time tvDeclare is tapped and opens the declaration dialog
     * only on success.
     */
    private fun getDescription() {
        serverApiRepository.getDescription(){
            object : OnCallServerListener {
                override fun onStart() {

                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing){
                        mEntityDescription = EntityDescription(result)
                        showDeclareDialog()
                    }
                }

                override fun onFailed(msg: String, code: StatusCode) {
                    if (!isFinishing){
                        Toast.makeText(
                            this@ActivityCreateShipOrderDetail,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                }

                override fun onError(msg: String) {

                    if (!isFinishing) {
                        Toast.makeText(
                            this@ActivityCreateShipOrderDetail,
                            R.string.common_system_err,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFinish() {

                }
            }
        }
    }

    /**
     * Full-screen dialog showing mEntityDescription.impontant_content, which must already be set.
     */
    fun showDeclareDialog() {
        val name = "委託單：聲明"
        BaiduUtil.recordEvent(this, name, name)
        val builder = AlertDialog.Builder(this@ActivityCreateShipOrderDetail, R.style.FullScreenDialog2)
        val view = View.inflate(this@ActivityCreateShipOrderDetail, R.layout.dialog_declare, null)
        builder.setView(view)
        val tvTitle = view.findViewById<TextView>(R.id.toolbar_title)
        tvTitle.text = getString(R.string.declare)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // Newlines become <br> so line breaks survive HTML parsing.
        tvContent.text = Html.fromHtml(
                mEntityDescription.impontant_content.replace("\n", "<br>")
        )
        // Lets the declaration text scroll inside its view.
        tvContent.movementMethod = ScrollingMovementMethod()
        val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)
        ivCancel.setOnClickListener { mDeclareDialog.dismiss() }
        mDeclareDialog = builder.create()
        mDeclareDialog.window!!.attributes.windowAnimations =
                R.style.DialogAnimSlideRightToLeft
        mDeclareDialog.show()
    }

    /**
     * Compares the balance with the payable amount from whichever panel is currently shown and
     * swaps to the other panel when needed. Example: balance 80 against payable 90 shows the
     * not-enough panel. isShown is false when an ancestor is hidden, in which case neither branch
     * runs.
     */
    private fun checkActionLayout() {
        if (binding.rvCanPay.isShown) {
            if (binding.tvCanPayAccountBalance.text.toString()
                            .toDouble() < binding.tvCanPayPayable.text.toString().toDouble()
            ) {
                binding.rvCanPay.visibility = View.GONE
                binding.rvNotEnough.visibility = View.VISIBLE
            } else {
                binding.rvCanPay.visibility = View.VISIBLE
                binding.rvNotEnough.visibility = View.GONE
            }
        } else if (binding.rvNotEnough.isShown) {
            if (binding.tvNotEnougnAccountBalance.text.toString()
                            .toDouble() < binding.tvNotEnougnPayable.text.toString().toDouble()
            ) {
                binding.rvCanPay.visibility = View.GONE
                binding.rvNotEnough.visibility = View.VISIBLE
            } else {
                binding.rvCanPay.visibility = View.VISIBLE
                binding.rvNotEnough.visibility = View.GONE
            }
        }
    }
}
