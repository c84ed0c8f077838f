/*
 * Shows an auction item and lets the user either bid on it or buy it outright, depending on
 * `bidingData.isBuyNow`. `onCreate` sets up the quantity and bid fields, the title and the action
 * bar, then observes `ItemBindingViewModel` before calling `init` with the item id. When the
 * detail state succeeds, the observer builds the buy-now or bid layout and then calls `setViews`
 * to attach the button handlers. Bid-mode layout also starts a `getMyAuctionDetail` request. The
 * chosen bid type is kept in `mBidingType`, and `placeAuctionPrice` reads it when handing a bid or
 * purchase to `ServerApiRepository`. The repository call gets a listener object holding this
 * activity, and the internal methods are not called from inside this class.
 */
package com.pelredor.cn.view.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.pelredor.cn.R
import com.pelredor.cn.data.local.entity.BidingData
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.data.remote.entity.PlaceAuctionPriceEntity
import com.pelredor.cn.databinding.ActivityBidingBinding
import com.pelredor.cn.enumeration.PurchaseType
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ToolsUtil.Companion.priceformat
import com.pelredor.cn.viewmodel.ItemBindingViewModel

import java.text.NumberFormat

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ActivityBiding : BaseActivity() {

    /**
     * Built fresh in onCreate; its isBuyNow picks the mode in onCreate, in the detail observer and
     * in setBidingButtons, and its itemId seeds the view model.
     */
    private lateinit var bidingData: BidingData
    private lateinit var binding: ActivityBidingBinding

    /**
     * Both are resolved lazily through Koin on first access, so they must not be touched before
     * the activity has a context.
     */
    private val itemBindingViewModel by viewModel<ItemBindingViewModel>()
    private val serverApiRepository by inject<ServerApiRepository>()

    /**
     * Holds "1" or "2" from setBidType, or "4" from setBidorbuyLayout, and is sent as the bid type
     * by every placement; it stays empty until one of those methods runs.
     */
    var mBidingType: String = ""

    /**
     * Ties the view model's loading flag to progressDialog; finish also dismisses it so the dialog
     * is not left showing when leaving mid-load.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * On success the layout methods run before setViews. setViews resets quantity to "1", and that
     * fires the quantity watcher. By then etMyBiding already holds the price from setBidingLayout
     * or setBidorbuyLayout, so the watcher's calcBidingPrice has both inputs.
     */
    private val entityShopItemDetailStateObserver =
        Observer<ItemBindingViewModel.EntityShopItemDetailState> {
            if (it.isSuccess) {
                binding.viewError.root.visibility = GONE
                binding.viewContent.visibility = VISIBLE
                // The success state is expected to carry a detail; the assertion throws if it does
                // not.
                val entityShopItemDetail = it.entityShopItemDetail!!
                if (bidingData.isBuyNow) {
                    setBidorbuyLayout(entityShopItemDetail)
                } else {
                    // The auction-list request is asynchronous, while setBidingLayout fills the
                    // form right away with defaults.
                    getMyAuctionDetail(entityShopItemDetail)
                    setBidingLayout(entityShopItemDetail)
                }
                setViews(entityShopItemDetail)
            } else {
                // Failure shows the error view with the server message, or the generic system
                // error when that message is null; retry goes back to the view model, whose next
                // state reaches this observer again.
                with(binding.viewError) {
                    root.visibility = VISIBLE
                    tvErrorMsg.text = it.failedMessage ?: getString(R.string.common_system_err)
                    btnDoRetry.setOnClickListener {
                        itemBindingViewModel.retry()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityBidingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clamps quantity to at least 1 and at most the item's stock, then recomputes the total.
        // Example: stock 3 and the user types 5, so a toast appears and the text becomes "3".
        // Empty text skips clamping but still calls calcBidingPrice, which then does nothing.
        binding.etQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (binding.etQuantity.text.toString() != "") {
                    if (binding.etQuantity.text.toString().toInt() <= 0) {
                        Toast.makeText(
                            binding.etQuantity.context,
                            getString(R.string.quantitytooless),
                            Toast.LENGTH_SHORT
                        ).show()
                        // setText re-enters this watcher, so a nested pass validates "1" and
                        // recomputes. The outer pass then goes on reading the new text.
                        binding.etQuantity.setText("1")
                    }
                    val entityShopItemDetail =
                        itemBindingViewModel.entityShopItemDetailState.value?.entityShopItemDetail
                    // A missing detail or quantity gives 0, and 0 turns the upper-bound check off.
                    val quantity = entityShopItemDetail?.item?.quantity?.toInt() ?: 0
                    if (quantity > 0 && binding.etQuantity.text.toString().toInt() > quantity) {
                        Toast.makeText(
                            binding.etQuantity.context,
                            (String.format(getString(R.string.quantitytoomore), quantity.toString())),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.etQuantity.setText(quantity.toString())
                    }
                }
                calcBidingPrice()
            }
        })
        // Every edit to the bid price recomputes the foreign and local totals.
        binding.etMyBiding.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                calcBidingPrice()
            }
        })
        // The action bar title is blanked because textViewTitle shows the mode's own heading.
        title = ""
        setSupportActionBar(binding.toolbar) // action bar
        bidingData = BidingData()
        Timber.d("bidingData: $bidingData")
        // Buy-now and bid mode differ only in heading text and action bar drawable; home/up is
        // disabled in both.
        if (bidingData.isBuyNow) {
            binding.textViewTitle.text = "${getString(R.string.bid_log_type_4)}"
            val supportActionBar = supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false)
                supportActionBar.setHomeButtonEnabled(false)
                supportActionBar.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.color_action_bar_ff8822
                    )
                )
            }
        } else {
            binding.textViewTitle.text = "${getString(R.string.bidnow)}"
            val supportActionBar = supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false)
                supportActionBar.setHomeButtonEnabled(false)
                supportActionBar.setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.color_action_bar)
                )
            }
        }
        // Observers are registered before init is called, so the states produced for this item
        // reach them.
        lifecycle.addObserver(itemBindingViewModel)
        itemBindingViewModel.isLoading.observe(this, isLoadingObserver)
        itemBindingViewModel.entityShopItemDetailState.observe(this, entityShopItemDetailStateObserver)
        itemBindingViewModel.init(bidingData.itemId)
    }

    /**
     * Closes a still-visible loading dialog when the activity leaves, including from the dialog OK
     * buttons and the cancel icon.
     */
    override fun finish() {
        super.finish()
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Runs on every successful detail state, so listeners are re-attached and quantity is reset
     * each time. Minus stops at 1. Plus stops at the item's stock; with the field at "3" and stock
     * 3, a press does nothing. Rebid and confirm share checkBiding, while the buy button needs
     * checkData and then a confirmation dialog.
     */
    private fun setViews(entityShopItemDetail: EntityShopItemDetail) {
        binding.ivCancel.setOnClickListener {
            finish()
        }
        // Setting the text fires the quantity watcher, which computes the first totals.
        binding.etQuantity.setText("1")
        binding.tvSubQuantity.setOnClickListener { view ->
            if ((binding.etQuantity.text.toString().toIntOrNull() ?: 0) > 1) {
                binding.etQuantity.setText((binding.etQuantity.text.toString().toInt() - 1).toString())
            }
        }
        binding.tvAddQuantity.setOnClickListener { view ->
            if ((binding.etQuantity.text.toString().toIntOrNull() ?: 0) < entityShopItemDetail.item.quantity.toInt()) {
                binding.etQuantity.setText(((binding.etQuantity.text.toString().toIntOrNull() ?: 0) + 1).toString())
            }
        }
        setShopItemInfo(entityShopItemDetail)
        binding.btnBidingRebid.setOnClickListener { view ->
            checkBiding(binding.etMyBiding.text.toString())
        }
        // Cancel sends only the platform id; the item id comes from the view model inside
        // cancelAuctionPrice.
        binding.btnBidingCancel.setOnClickListener { view ->
            cancelAuctionPrice(entityShopItemDetail.platform_id)
        }
        binding.btnBidingConfirm.setOnClickListener { view ->
            checkBiding(binding.etMyBiding.text.toString())
        }
        binding.btnBidOrBuy.setOnClickListener {
            if (checkData(entityShopItemDetail)) {
                showConfirmDialog(entityShopItemDetail)
            }
        }
    }

    /**
     * Asks before a buy-now purchase. A null purchaseType only logs and shows nothing. On OK it
     * places the request with mBidingType (set to "4" by setBidorbuyLayout), the reformatted bid
     * text and the raw quantity text.
     */
    private fun showConfirmDialog(entityShopItemDetail: EntityShopItemDetail) {
        val purchaseType = entityShopItemDetail.purchaseType
        if (purchaseType != null) {
            val context = this
            val messageView = View.inflate(context, R.layout.dialog_message, null)
            val builder = AlertDialog.Builder(context)
            val tvMsgTitle = messageView.findViewById<TextView>(R.id.tvMsgTitle)
            tvMsgTitle.visibility = GONE
            val tvMsgContent = messageView.findViewById<TextView>(R.id.tvMsgContent)
            // A when used as a value must cover every PurchaseType, so a new constant needs
            // branches here and in setBidorbuyLayout.
            tvMsgContent.text = when(purchaseType) {
                PurchaseType.NORMAL -> getString(R.string.buy_now_confirm_msg)
                PurchaseType.SHOPPING -> getString(R.string.buy_now_by_shopping_confirm_msg)
            }
            builder.setPositiveButton(
                when(purchaseType) {
                    PurchaseType.NORMAL -> getString(R.string.common_str_ok)
                    PurchaseType.SHOPPING -> getString(R.string.buying_by_shopping_confirm)
                }
            ) { dialog, which ->
                val itemId = itemBindingViewModel.getItemId()
                placeAuctionPrice(
                    itemId,
                    mBidingType,
                    ToolsUtil.priceformat(binding.etMyBiding.text.toString()),
                    binding.etQuantity.text.toString(),
                    entityShopItemDetail.platform_id,
                    purchaseType
                )
                dialog.dismiss()
            }
            builder.setNegativeButton(
                R.string.cancel
            ) { dialog, which ->
                dialog.dismiss()
            }
            builder.setView(messageView)
            builder.show()
        } else {
            Timber.w("purchaseType is null.")
        }
    }

    /**
     * Prefills the bid with mintobid once there are bids, otherwise with the current price. It
     * then shows the increment tier for the current price: below 1000 gives 10, 1000–4999 gives
     * 100, 5000–9999 gives 250, 10000–49999 gives 500, and 50000 or more gives 1000. For example,
     * 4800 shows 100. checkData repeats these bounds, so both must change together.
     */
    private fun setBidingLayout(entityShopItemDetail: EntityShopItemDetail) {
        binding.etMyBiding.setText(
            ToolsUtil.priceformat(
                if (entityShopItemDetail.item.bids.toInt() > 0) {
                    entityShopItemDetail.item.mintobid
                } else {
                    entityShopItemDetail.item.currentPrice
                }
            )
        )
        // Bid increment hint by current price tier
        if (ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt() < 1000) {
            binding.tvBidingOffset.text =
                String.format(getString(R.string.biding_offset_tip), 10)
        }
        if (1000 <= ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt()
            && ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt() < 5000
        ) {
            binding.tvBidingOffset.text =
                String.format(getString(R.string.biding_offset_tip), 100)
        }
        if (5000 <= ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt()
            && ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt() < 10000
        ) {
            binding.tvBidingOffset.text =
                String.format(getString(R.string.biding_offset_tip), 250)
        }
        if (10000 <= ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt()
            && ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt() < 50000
        ) {
            binding.tvBidingOffset.text =
                String.format(getString(R.string.biding_offset_tip), 500)
        }
        if (ToolsUtil.priceformat(entityShopItemDetail.item.currentPrice).toInt() >= 50000) {
            binding.tvBidingOffset.text =
                String.format(getString(R.string.biding_offset_tip), 1000)
        }
        // For statuses "1", "2", "3" and "255", a stored bidtype "1" selects the right-now type
        // and hides the last-bid tab. Every other case selects type "2".
        if (entityShopItemDetail.bidstatus == "1" || entityShopItemDetail.bidstatus == "2" ||
            entityShopItemDetail.bidstatus == "3" || entityShopItemDetail.bidstatus == "255"
        ) {
            if (entityShopItemDetail.bidtype == "1") {
                setBidType("1")
                binding.tvBidingTypeLastBiding.visibility = GONE
            } else {
                setBidType("2")
            }
        } else {
            setBidType("2")
        }
        // The tabs stay clickable afterwards, so the user can switch mBidingType freely unless the
        // last-bid tab was hidden above.
        binding.tvBidingTypeRightNow.setOnClickListener { view -> setBidType("1") }
        binding.tvBidingTypeLastBiding.setOnClickListener { view -> setBidType("2") }
    }

    /**
     * Turns the form into a fixed-price purchase. The bid type becomes "4" and the price is locked
     * to bidorbuy. All bid controls, the increment hint and the type row are hidden, and only
     * btnBidOrBuy remains. It is called from the observer, from setBidingButtons, and from
     * checkBiding when a bid reaches the buy-now price.
     */
    private fun setBidorbuyLayout(entityShopItemDetail: EntityShopItemDetail) {
        mBidingType = "4"
        binding.tvBidingTypeRightNow.background = resources
            .getDrawable(R.drawable.shape_solid_color_c4eafe)
        binding.tvBidingTypeLastBiding.background = resources
            .getDrawable(R.drawable.shape_solid_color_white)
        binding.tvTip.text = getText(R.string.bidingtype_rightnow_tip)
        binding.etMyBiding.setText(ToolsUtil.priceformat(entityShopItemDetail.item.bidorbuy))
        binding.tvBidingOffset.visibility = GONE
        binding.etMyBiding.isEnabled = false
        binding.etMyBiding.setBackgroundResource(0)
        binding.etMyBiding.setTextColor(Color.BLACK)
        binding.btnBidingConfirm.visibility = GONE
        binding.btnBidingRebid.visibility = GONE
        binding.btnBidingCancel.visibility = GONE
        binding.rlBidingType.visibility = GONE
        binding.tvTip.visibility = GONE
        // With a null purchaseType, btnBidOrBuy and tvBidingTip keep their previous text and
        // visibility.
        val purchaseType = entityShopItemDetail.purchaseType
        if (purchaseType != null) {
            binding.btnBidOrBuy.run {
                text = when(purchaseType) {
                    PurchaseType.NORMAL -> getString(R.string.buying_confirm)
                    PurchaseType.SHOPPING -> getString(R.string.buynow_by_shopping)
                }
                visibility = VISIBLE
            }
            binding.tvBidingTip.run {
                text = when(purchaseType) {
                    PurchaseType.NORMAL -> getString(R.string.bidorbuy_tip)
                    PurchaseType.SHOPPING -> getString(R.string.bidorbuy_tip_by_shopping)
                }
                visibility = VISIBLE
            }
        } else {
            Timber.w("purchaseType is null.")
        }
    }

    /**
     * "1" highlights the right-now tab and "2" the last-bid tab, each with its own tip. Any other
     * value, including null, changes neither mBidingType nor the UI.
     */
    private fun setBidType(bidtype: String?) {
        if (bidtype == "1") {
            mBidingType = "1"
            binding.tvBidingTypeRightNow.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvBidingTypeRightNow.setTextColor(
                ContextCompat.getColor(this, R.color.color_303030)
            )
            binding.tvBidingTypeLastBiding.setBackgroundResource(R.drawable.shape_solid_color_grey)
            binding.tvBidingTypeLastBiding.setTextColor(
                ContextCompat.getColor(this, R.color.color_5d5d5d)
            )
            binding.tvTip.text = getText(R.string.bidingtype_rightnow_tip)
        } else if (bidtype == "2") {
            mBidingType = "2"
            binding.tvBidingTypeRightNow.setBackgroundResource(R.drawable.shape_solid_color_grey)
            binding.tvBidingTypeRightNow.setTextColor(
                ContextCompat.getColor(this, R.color.color_5d5d5d)
            )
            binding.tvBidingTypeLastBiding.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvBidingTypeLastBiding.setTextColor(
                ContextCompat.getColor(this, R.color.color_303030)
            )
            binding.tvTip.text = getText(R.string.bidingtype_last_tip)
        }
    }

    /**
     * Only the first image is shown, and only when the list is non-empty. The remaining time is
     * worked out once per call from endTimeLocal, and nothing here refreshes it afterwards.
     */
    private fun setShopItemInfo(entityShopItemDetail: EntityShopItemDetail) {
        if (entityShopItemDetail.item.img.isNotEmpty()) {
            binding.sdvImage.setImageURI(entityShopItemDetail.item.img[0])
        }
        AppUtil(this).setPlatform(
            entityShopItemDetail.platform_id,
            binding.tvAucorderPlatform
        )
        binding.tvAucorderTitle.text = entityShopItemDetail.item.title
        binding.tvCurrentPrice.text =
            String.format(
                getString(R.string.value_mybiding_yen),
                entityShopItemDetail.item.currentPrice
            )
        binding.tvCurrentPriceLocal.text =
            String.format(
                getString(R.string.value_mybiding_rmb),
                entityShopItemDetail.item.currentPriceLocal
            )
        binding.tvAucorderBidOrBuy.text =
            String.format(
                getString(R.string.value_bidorbuy2),
                entityShopItemDetail.item.bidorbuy,
                entityShopItemDetail.item.bidorbuyLocal
            )
        binding.tvQuantity.text =
            String.format(
                getString(R.string.value_reserve),
                entityShopItemDetail.item.quantity
            )
        val remainingTimestamp = ToolsUtil.getRemainMillis(entityShopItemDetail.item.endTimeLocal)
        val remainingTime = ToolsUtil.formatRemainingDay(remainingTimestamp) + " " +
            ToolsUtil.formatRemainingTimeWithoutDayCountDown(remainingTimestamp)
        binding.tvEndTimeLocal.text = remainingTime
    }

    /**
     * In buy-now mode it only redirects to the buy-now layout. Otherwise it re-enables the bid
     * field and, for each entry whose item id matches, hides confirm and sets rebid/cancel by
     * status. "1" and "3" show both, "2" shows rebid only, and "255" disables rebid with a fixed
     * colour and hides cancel. Other statuses only hide confirm. If several entries match, the
     * last one wins.
     */
    internal fun setBidingButtons(
        entityShopItemDetail: EntityShopItemDetail,
        detail: EntityMyAuctionDetail
    ) {
        if (bidingData.isBuyNow) {
            setBidorbuyLayout(entityShopItemDetail)
            return
        }
        binding.etMyBiding.isEnabled = true
        binding.etMyBiding.setBackgroundResource(R.drawable.shape_solid_color_white)
        if (detail.list.isNotEmpty()) {
            for (item in detail.list) {
                if (itemBindingViewModel.getItemId() == item.aucorder_itemid) {
                    binding.btnBidingConfirm.visibility = GONE
                    when (item.aucorder_status) {
                        "1" -> {
                            binding.btnBidingRebid.visibility = VISIBLE
                            binding.btnBidingCancel.visibility = VISIBLE
                        }
                        "2" -> {
                            binding.btnBidingRebid.visibility = VISIBLE
                            binding.btnBidingCancel.visibility = GONE
                        }
                        "3" -> {
                            binding.btnBidingRebid.visibility = VISIBLE
                            binding.btnBidingCancel.visibility = VISIBLE
                        }
                        "255" -> {
                            binding.btnBidingRebid.isEnabled = false
                            binding.btnBidingRebid.setBackgroundColor(Color.parseColor("#939498"))
                            binding.btnBidingCancel.visibility = GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates through checkData first. If the item has a buy-now price and the typed price
     * reaches it, nothing is sent and the form switches to buy-now instead. Example: bidorbuy
     * "12,000" and price "12500" give 12500 ≥ 12000, so the layout switches and the user must
     * press the buy button. Otherwise the bid is placed with the current mBidingType.
     */
    private fun checkBiding(price: String) {
        val entityShopItemDetail =
            itemBindingViewModel.entityShopItemDetailState.value?.entityShopItemDetail
        if (entityShopItemDetail != null) {
            if (checkData(entityShopItemDetail)) {
                if (entityShopItemDetail.item.bidorbuy != "0" &&
                    ToolsUtil.removeThousandSeparatorForString(price).toInt() >=
                    ToolsUtil.removeThousandSeparatorForString(entityShopItemDetail.item.bidorbuy).toInt()
                ) {
                    setBidorbuyLayout(entityShopItemDetail)
                } else {
                    val purchaseType = entityShopItemDetail.purchaseType
                    if (purchaseType != null) {
                        // The comparison above uses the price argument, but the request re-reads
                        // etMyBiding; both callers pass that same field's text.
                        placeAuctionPrice(
                            itemBindingViewModel.getItemId(),
                            mBidingType,
                            priceformat(binding.etMyBiding.text.toString()),
                            binding.etQuantity.text.toString(),
                            entityShopItemDetail.platform_id,
                            purchaseType
                        )
                    } else {
                        Timber.w("purchaseType is null.")
                    }
                }
            }
        } else {
            Timber.w("entityShopItemDetail is null.")
        }
    }

    /**
     * On OK the success dialog and the failure dialog below both close the activity.
     */
    internal fun showBidingSuccessfulDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> finish() }
        builder.show()
    }

    internal fun showBidingFailedfulDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> finish() }
        builder.show()
    }

    /**
     * Sends the fixed arguments 1, 200, "2" and "endtime_DESC"; the listener gets this activity
     * and the item detail. toCreateBidingOrderPage sends "3" in the third position instead.
     */
    private fun getMyAuctionDetail(entityShopItemDetail: EntityShopItemDetail) {
        serverApiRepository.getMyAuctionDetail(
            1,
            200,
            "2",
            "endtime_DESC"
        ) { GetMyAuctionDetailListener(this, entityShopItemDetail) }
    }

    /**
     * The item id comes from the view model, with the literal "system" as the second argument.
     */
    private fun cancelAuctionPrice(platformID: String) {
        serverApiRepository.cancelAuctionPrice(
            itemBindingViewModel.getItemId(), "system", platformID
        ) { CancelAuctionPriceListener(this) }
    }

    /**
     * Values are passed through as strings without further checks; callers validate them through
     * checkData beforehand.
     */
    private fun placeAuctionPrice(
        aucorder_itemid: String,
        aucorder_bidtype: String,
        aucorder_maxbid: String,
        aucorder_quantity: String,
        aucorder_platform_id: String,
        purchaseType: PurchaseType
    ) {
        // True only for SHOPPING. The same flag later selects the order-page path if placement
        // succeeds.
        val isPurchaserByShopping = if (purchaseType == PurchaseType.SHOPPING) true else false
        serverApiRepository.placeAuctionPrice(
            aucorder_itemid,
            aucorder_bidtype,
            aucorder_maxbid,
            aucorder_quantity,
            aucorder_platform_id,
            isPurchaserByShopping
        ) { PlaceAuctionPriceListener(this, isPurchaserByShopping) }
    }

    /**
     * Returns true only when quantity and bid are both non-empty. An empty quantity is reset to
     * "1" with a toast. An empty bid is refilled with the same default as setBidingLayout, and a
     * toast shows the increment tier. Both cases return false, so the user must press again.
     */
    private fun checkData(entityShopItemDetail: EntityShopItemDetail): Boolean {
        if (binding.etQuantity.text.toString() == "") {
            binding.etQuantity.setText("1")
            Toast.makeText(this, getString(R.string.quantitytooless), Toast.LENGTH_SHORT).show()
            return false
        } else if (binding.etMyBiding.text.toString().equals("")) {
            binding.etMyBiding.setText(
                ToolsUtil.priceformat(
                    if (entityShopItemDetail.item.bids.toInt() > 0) {
                        entityShopItemDetail.item.mintobid
                    } else {
                        entityShopItemDetail.item.currentPrice
                    }
                )
            )

            // The tier bounds match setBidingLayout; for example, a current price of 7500 toasts
            // the 250 step.
            if (priceformat(entityShopItemDetail.item.currentPrice).toInt() < 1000) {
                Toast.makeText(
                    this,
                    String.format(getString(R.string.biding_offset_tip), 10),
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (1000 <= priceformat(entityShopItemDetail.item.currentPrice).toInt() && priceformat(
                    entityShopItemDetail.item.currentPrice
                ).toInt() < 5000
            ) {
                Toast.makeText(
                    this,
                    String.format(getString(R.string.biding_offset_tip), 100),
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (5000 <= priceformat(entityShopItemDetail.item.currentPrice).toInt() && priceformat(
                    entityShopItemDetail.item.currentPrice
                ).toInt() < 10000
            ) {
                Toast.makeText(
                    this,
                    String.format(getString(R.string.biding_offset_tip), 250),
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (10000 <= priceformat(entityShopItemDetail.item.currentPrice).toInt() && priceformat(
                    entityShopItemDetail.item.currentPrice
                ).toInt() < 50000
            ) {
                Toast.makeText(
                    this,
                    String.format(getString(R.string.biding_offset_tip), 500),
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (priceformat(entityShopItemDetail.item.currentPrice).toInt() >= 50000) {
                Toast.makeText(
                    this,
                    String.format(getString(R.string.biding_offset_tip), 1000),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Needs the item detail and both fields non-empty; otherwise the totals keep their last text.
     * The total is bid × quantity, formatted without grouping. The local amount is that total ×
     * exrate, rounded up to cents. Example: bid 1001, quantity 1 and exrate 0.125 give 125.125,
     * which ×100 is 12512.5, ceil gives 12513, and the result is 125.13.
     */
    private fun calcBidingPrice() {
        val entityShopItemDetail =
            itemBindingViewModel.entityShopItemDetailState.value?.entityShopItemDetail
        if (entityShopItemDetail != null) {
            if (binding.etMyBiding.text.toString() != "") {
                if (binding.etQuantity.text.toString() != "") {
                    val nf = NumberFormat.getInstance()
                    nf.isGroupingUsed = false

                    binding.tvBidingPrice.text =
                        nf.format(
                            binding.etMyBiding.text.toString().toDouble() *
                                binding.etQuantity.text.toString().toDouble()
                        )
                            .toString()

                    // The local amount is parsed back from the formatted total text, not from the
                    // raw product.
                    val bidingPriceLocal = binding.tvBidingPrice.text.toString().toDouble() *
                        entityShopItemDetail.item.exrate.toDouble()
                    // Round up to two decimals
                    binding.tvBidingPriceLocal.text =
                        String.format(
                            getString(R.string.value_rmb2),
                            nf.format(Math.ceil(bidingPriceLocal * 100.0) / 100.0)
                        )
                }
            }
        } else {
            Timber.w("entityShopItemDetail is null.")
        }
    }

    /**
     * Not called in this class. The upgrade button opens ActivityAccUpgrade with KEY_IS_NORMAL set
     * to isNormal, and cancel only closes the dialog.
     */
    internal fun showUpgradeDialog(message: String, isNormal: Boolean) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.common_str_account_upgrade) { _, _ ->
            val bundle = Bundle().apply {
                if (isNormal) {
                    putBoolean("KEY_IS_NORMAL", true)
                } else {
                    putBoolean("KEY_IS_NORMAL", false)
                }
            }
            ToolsUtil.ChangeActivity(this, ActivityAccUpgrade::class.java, bundle)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    /**
     * Not called in this class. It fetches the list again with "3" in the third position and hands
     * the result, together with the placement response, to ToCreateBidingOrderPageListener.
     */
    internal fun toCreateBidingOrderPage(placeAuctionPriceEntity: PlaceAuctionPriceEntity) {
        serverApiRepository.getMyAuctionDetail(
            1,
            200,
            "3",
            "endtime_DESC"
        ) { ToCreateBidingOrderPageListener(this, placeAuctionPriceEntity) }
    }
}
