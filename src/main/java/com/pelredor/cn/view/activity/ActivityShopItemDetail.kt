/*
 * Renders one auction item's detail page from ShopItemDetailViewModel. onCreate attaches LiveData
 * observers and then calls init with aucorder_id; each successful detail state goes through
 * setViews, which fills every section and attaches click handlers that capture that entity.
 * Logged-in users also trigger a view-history record and a block-list lookup, and setBlockLayout
 * can later switch the bid/buy footer to its unavailable state. A single Timer runs a
 * RemainTimeTask every REMAINTIME ms for the countdown: the task is replaced on each render,
 * cancelled in onPause, and the Timer itself is cancelled in onDestroy. Wish-list and
 * seller-collection toggles go through ServerApiRepository, each with a listener object built
 * around this activity.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.entity.BidingData
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityBlockList
import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.data.remote.entity.EntityShopItemRelated
import com.pelredor.cn.databinding.ActivityShopItemDetailBinding
import com.pelredor.cn.enumeration.PurchaseType
import com.pelredor.cn.extension.dragView
import com.pelredor.cn.extension.move
import com.pelredor.cn.helper.WishListChange
import com.pelredor.cn.helper.WishListWatcher
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.task.RemainTimeTask
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.ImageViewPagerAdapter
import com.pelredor.cn.view.adapter.ShopItemRelatedRecyclerViewAdapter
import com.pelredor.cn.view.fragment.MoreItemDialogFragment
import com.pelredor.cn.viewmodel.ShopItemDetailViewModel
import com.marcinmoskala.activitystarter.argExtra
import java.util.Timer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivityShopItemDetail : BaseActivity() {
    /**
     * arguments : itemId
     */
    @get:Arg
    var aucorder_id: String by argExtra("")

    /**
     * When false, and the item has no bidstatustext, setViews hides the bid button, the action
     * footer and the chat entry, even after setBidingButtons has shown them.
     */
    @get:Arg
    var isshowactions: Boolean by argExtra(true)

    /**
     * This flag selects the Baidu page label with the 委託單 suffix in both onCreate and onDestroy.
     * It also hides the store button and the related-items section.
     */
    @get:Arg
    var isfromsellershop: Boolean by argExtra(false)

    /**
     * When true, setViews skips getShopItemRelated, so no related items are requested for this
     * page.
     */
    @get:Arg
    var isformrelated: Boolean by argExtra(false)

    /**
     * Assigned in onCreate before any observer is registered. The observers and setViews all touch
     * it, so they must not run before inflation.
     */
    lateinit var binding: ActivityShopItemDetailBinding
    /**
     * Forwarded as KEY_EXPIRE to the Q&A page with whatever value it holds at click time.
     */
    var isExpire = false //是否已截止
    /**
     * Seeded from entity.collected in checkFavoriteStatus. It is then flipped locally on each
     * favorite click right after the add or delete request is sent, so the next click sends the
     * opposite request.
     */
    private var isFavorite = false //是否已訂閱
    /**
     * Set from mMembercollect.seller only for logged-in users. The seller star click reads it to
     * choose between removeSeller and createSellerList.
     */
    var isSellerCollected = false

    /**
     * Koin supplies this view model. onCreate also registers it as a lifecycle observer of this
     * activity.
     */
    private val shopItemDetailViewModel: ShopItemDetailViewModel by viewModel()
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * One Timer serves the whole activity, and each startRemainTimeTask schedules a fresh task on
     * it. Once onDestroy cancels it, java.util.Timer rejects further scheduling with
     * IllegalStateException.
     */
    private var remainTimer = Timer()
    /**
     * Replaced before every scheduling because a java.util.TimerTask can be scheduled only once.
     * Cancelling the old one stops its periodic runs.
     */
    private var remainTimeTask = RemainTimeTask()
    /**
     * One second serves two purposes: it is the countdown period and the threshold below which the
     * bid view is disabled. For example, 800 ms remaining is below 1000, so bidding is greyed out.
     */
    private val REMAINTIME: Long = 1000

    private val wishListWatcher = WishListWatcher()
    /**
     * Holds 1 while the description tab is shown and 0 while the Q&A tab is shown. btnTranslate
     * picks its URL from this value.
     */
    private var currentShopitem = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityShopItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = ""

        // The label chosen here must match the one passed to recordPageEnd in onDestroy. Both
        // branch on the same isfromsellershop flag.
        if (isfromsellershop) {
            BaiduUtil.recordPageStart(this, "商品頁：委託單")
        } else {
            BaiduUtil.recordPageStart(this, "商品頁")
        }
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            //设置返回箭头
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(false)
            //设置标题栏背景
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // Pull-to-refresh clears its own spinner at once and asks the view model to retry. Loading
        // progress is shown by viewLoading through isLoading instead.
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            shopItemDetailViewModel.retry()
        }

        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(shopItemDetailViewModel)
        shopItemDetailViewModel.isLoading.observe(this, isLoadingObserver)
        shopItemDetailViewModel.failedMessage.observe(this, failedMessageObserver)
        shopItemDetailViewModel.entityShopItemDetailState.observe(this, entityShopItemDetailStateObserver)
        shopItemDetailViewModel.myMessageState.observe(this, myMessageStateObserver)

        // Called after every observer is attached so the states it produces reach the handlers
        // above. The id is the aucorder_id extra, or an empty string when none was passed.
        shopItemDetailViewModel.init(aucorder_id)
    }

    /**
     * Shows or hides the full-screen loading overlay while the view model reports work in
     * progress.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system-error string, so every failure still shows a
     * toast.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        Toast.makeText(this@ActivityShopItemDetail, message ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    /**
     * A success state renders the page and, for logged-in users, records history and fetches the
     * block list. A failure state shows one of two empty layouts.
     */
    private val entityShopItemDetailStateObserver = Observer<ShopItemDetailViewModel.EntityShopItemDetailState> {
        if (it.isSuccess) {
            // The non-null assertion depends on the view model always pairing isSuccess with an
            // entity. A success state without one would throw here.
            val entityShopItemDetail = it.entityShopItemDetail!!
            setViews(entityShopItemDetail)

            // The first image URL is used for the history record, or an empty string when the item
            // has no images.
            val imageUrl = if (entityShopItemDetail.item.img.isNotEmpty()) entityShopItemDetail.item.img.first() else ""

            /**
             * store data
             */
            if (AuthInfo.isLogin()) {
                //瀏覽記錄
                createHistoryViewProduct(
                        aucorder_itemid = entityShopItemDetail.item.auctionID,
                        aucorder_title = entityShopItemDetail.item.title,
                        aucorder_img = imageUrl,
                        aucorder_categoryid = entityShopItemDetail.item.categoryID,
                        aucorder_endtime = entityShopItemDetail.item.endTimeLocal,
                        bidCount = entityShopItemDetail.item.bids)
                //block list
                getBlockList(entityShopItemDetail.item.seller.id, entityShopItemDetail.platform_id)

            }

        } else {
            // A failure that carries a message only reveals the no-data view. One without a
            // message also hides the chat entry and shows the error panel with a retry button.
            if (it.failedMessage != null) {
                binding.viewNoData.root.visibility = View.VISIBLE
            } else {
                binding.viewChat.visibility = View.GONE

                binding.viewNoData.root.visibility = View.VISIBLE
                binding.viewError.rlErrorRoot.visibility = View.VISIBLE
                binding.viewError.tvErrorMsg.text = getString(R.string.common_system_err)
                // The retry button calls the same view model retry as pull-to-refresh.
                binding.viewError.btnDoRetry.setOnClickListener {
                    shopItemDetailViewModel.retry()
                }
            }
        }
    }

    private val myMessageStateObserver = Observer<ShopItemDetailViewModel.MyMessageState> {
        // The red dot on the more-items entry stays visible until the view model reports every
        // message as read.
        binding.imageViewMoreItemRed.visibility = if (it.isAllRead) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The watcher is registered on every resume but removed only in onDestroy.
        WishListChange.instance.addObserver(wishListWatcher)

        binding.tvOnlineService.visibility = if (AppSetting.enableUseFloatingViewByService) View.VISIBLE else View.GONE
        // When this setting check returns true, the floating button is moved to the last X/Y saved
        // by the drag callback below.
        if (AppSetting.isDefaultPositionOfFloatingViewByService()) {
            binding.tvOnlineService.move(AppSetting.lastPositionXOfFloatingViewByService, AppSetting.lastPositionYOfFloatingViewByService)
        }
        // The drag helper turns a tap into performClick so the click listener below still fires.
        // moveAt persists the corrected coordinates so the next resume can restore them.
        binding.tvOnlineService.dragView(binding.root,
                onClickAction = {
                    binding.tvOnlineService.performClick()
                },
                moveAt = { correctionX, correctionY ->
                    AppSetting.setLastPositionOfFloatingViewByService(correctionX, correctionY)
                }
        )
        // Opens the help center with GOTOPAGE 100, the page the existing comment labels as
        // customer service.
        binding.tvOnlineService.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("GOTOPAGE", 100) /*客服*/
            ToolsUtil.ChangeActivity(it.context, ActivityHelpingCenter::class.java, bundle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the countdown task is cancelled and the Timer stays alive. The countdown does not
        // resume on onResume, only when the next detail state reaches setViews.
        remainTimeTask.cancel()
    }

    /**
     * Ends Baidu page tracking with the same label chosen in onCreate, stops the Timer for good
     * and detaches the wish-list watcher.
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")
        if (isfromsellershop) {
            BaiduUtil.recordPageEnd(this@ActivityShopItemDetail, "商品頁：委託單")
        } else {
            BaiduUtil.recordPageEnd(this@ActivityShopItemDetail, "商品頁")
        }
        remainTimer.cancel()
        WishListChange.instance.deleteObserver(wishListWatcher)
        super.onDestroy()
    }

    /**
     * Rebuilds the whole page from one entity. Every click handler set here captures this entity,
     * so a later state (after retry) replaces them all.
     */
    private fun setViews(entity: EntityShopItemDetail) {
        binding.textViewTitle.text = entity.item.title
        binding.viewNoData.root.visibility = View.GONE
        binding.viewError.root.visibility = View.GONE

        binding.viewChat.visibility = View.VISIBLE
        binding.viewChat.setOnClickListener {
            // The dialog's listener holds both this activity and the current entity.
            val dialog = MoreItemDialogFragment.newInstance(MoreItemListener(this@ActivityShopItemDetail, entity))
            dialog.show(supportFragmentManager, null)
        }
        // Runs first so the footer is decided before the time check and the isshowactions check
        // below can hide more of it.
        setBidingButtons(entity)

        if (entity.topTips.isNotEmpty()) {
            // At most three top tips are joined by newlines; for example, [a, b, c, d] becomes
            // "a\nb\nc". The close icon hides the panel only until the next render.
            val sb = StringBuffer()
            entity.topTips.take(3).forEachIndexed { index, value ->
                if (index > 0) {
                    sb.append("\n")
                }
                sb.append(value)
            }
            binding.tvTopTips.text = sb.toString()
            binding.ivCloseblack.setOnClickListener {
                binding.rlTopTipsLayout.visibility = View.GONE
            }
            binding.rlTopTipsLayout.visibility = View.VISIBLE
        } else {
            binding.rlTopTipsLayout.visibility = View.GONE
        }

        val imagePagerAdapter = ImageViewPagerAdapter(this, entity.item.img, entity.item.title)
        binding.vpImg.adapter = imagePagerAdapter
        if (entity.item.img.isNotEmpty()) {
            binding.rlEmptyPhotoLayout.visibility = View.GONE
            // The counter starts at page 1 out of the adapter count.
            binding.tvImgIndex.text = String.format(getString(R.string.value_value), "1", imagePagerAdapter.count)
            binding.vpImg.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {//监听页面切换，更新图片序号
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // ViewPager positions are 0-based, so selecting the third image (position 2)
                    // shows 3.
                    binding.tvImgIndex.text = String.format(getString(R.string.value_value), position + 1, imagePagerAdapter.count)
                }
            })
        } else {
            binding.rlEmptyPhotoLayout.visibility = View.VISIBLE
        }

        AppUtil(this).setPlatform(entity.platform_id, binding.tvPlatform)
        binding.tvAuctionID.text = java.lang.String.format(getString(R.string.shopitem_id), entity.item.auctionID)
        binding.tvTitle.text = entity.item.title
        // The price titles have four outcomes. A store item below its reserve gets both notes, a
        // store item gets only the untaxed note, and a non-store item below its reserve gets only
        // the reserve note. Otherwise the titles keep their layout text.
        if (entity.item.isstore == "1" && entity.reservedNotMet) { //店铺商品且未达底价
            val status = "(" + getString(R.string.untax) + "、" + getString(R.string.reservednotmet) + ")"
            binding.tvCurrentBidTitle.text = getString(R.string.current_bid) + status
            binding.tvBidorbuyTitle.text = getString(R.string.bidorbuy2) + getString(R.string.untax)
        } else {
            if (entity.item.isstore == "1") { //店铺商品
                val status = "(" + getString(R.string.untax) + ")"
                binding.tvCurrentBidTitle.text = getString(R.string.current_bid) + status
                binding.tvBidorbuyTitle.text = getString(R.string.bidorbuy2) + status
            } else if (entity.reservedNotMet) {
                val status = "(" + getString(R.string.reservednotmet) + ")"
                binding.tvCurrentBidTitle.text = getString(R.string.current_bid) + status
            }
        }
        // Both prices are compared as strings. When they are equal, the current-price row is
        // hidden entirely.
        if (entity.item.initprice == entity.item.bidorbuy) {
            //即决=起拍价，不显示当前价
            binding.llCurrentBidLayout.visibility = View.GONE
        } else {
            binding.llCurrentBidLayout.visibility = View.VISIBLE
            binding.tvCurrentPrice.text = java.lang.String.format(getString(R.string.value_mybiding_yen), entity.item.currentPrice)
            binding.tvCurrentPriceLocal.text = java.lang.String.format(getString(R.string.value_mybiding_rmb), entity.item.currentPriceLocal)
        }

        // A bidorbuy of exactly "0" hides the buy-now price row. Any other value is formatted with
        // its local-currency counterpart.
        if (entity.item.bidorbuy == "0") {
            binding.llBidorbuyLayout.visibility = View.GONE
        } else {
            binding.llBidorbuyLayout.visibility = View.VISIBLE
            binding.tvBidorbuy.text = java.lang.String.format(getString(R.string.value_bidorbuy), entity.item.bidorbuy, entity.item.bidorbuyLocal)
        }
        /* 出價按鈕 */
        if (entity.item.isOffer) {
            binding.btnBiding.visibility = View.VISIBLE
        } else {
            binding.btnBiding.visibility = View.GONE
        }
        // Logged-in users get only an information dialog pointing to customer service from this
        // button. Guests are sent to login instead.
        binding.btnBiding.setOnClickListener {
            if (AuthInfo.isLogin()) {
                showBidingDialog()
            } else {
                ToolsUtil.ChangeActivity(this@ActivityShopItemDetail, LoginActivity::class.java, null)
            }
        }

        // Restarts the countdown for this entity's end time and auto-extension flag, discarding
        // any task from a previous render.
        startRemainTimeTask(entity.item.endTimeLocal, entity.item.isAutomaticExtension)
        // The same status text fills both the status row and the bid text view.
        if (entity.bidstatustext.isNotEmpty()) {
            binding.llBidstatustextLayout.visibility = View.VISIBLE
            binding.tvBidstatustext.text = entity.bidstatustext
            binding.tvBidText.text = entity.bidstatustext
        } else {
            binding.llBidstatustextLayout.visibility = View.GONE
        }
        binding.tvBids.text = entity.item.bids

        // Item-condition codes map to localized strings. Any unrecognized code falls back to the
        // "other" string.
        binding.tvItemStatus.text = when (entity.item.itemStatus.itemstatus) {
            "new" -> getString(R.string.item_status_new)
            "used" -> getString(R.string.item_status_used)
            "other" -> getString(R.string.item_status_other)
            "seller_not_fill" -> getString(R.string.item_status_seller_not_fill)
            "item_status_notgood" -> getString(R.string.item_status_notgood)
            "item_status_obvold" -> getString(R.string.item_status_obvold)
            "item_status_default" -> getString(R.string.item_status_default)
            "item_status_nearnew" -> getString(R.string.item_status_nearnew)
            "item_status_littleold" -> getString(R.string.item_status_littleold)
            "item_status_noobvold" -> getString(R.string.item_status_noobvold)
            else -> getString(R.string.item_status_other)
        }
        binding.tvQuantity.text = entity.item.quantity
        binding.tvLocation.text = entity.item.location
        // Empty timestamps produce empty text instead of being passed to the formatter.
        binding.tvStartTime.text = if (entity.item.startTime.isEmpty()) "" else java.lang.String.format(getString(R.string.value_datetime2), ToolsUtil.formatUtcDatetimeToHumanReadableTimeString(entity.item.startTime))
        binding.tvEndTimeLocal.text = if (entity.item.endTimeLocal.isEmpty()) "" else java.lang.String.format(getString(R.string.value_datetime2), ToolsUtil.formatUtcDatetimeToHumanReadableTimeString(entity.item.endTimeLocal))
        binding.tvItemReturnable.text = if (entity.item.itemReturnable.Allowed) getString(R.string.ok) else getString(R.string.no)

        // Only the first highest bidder is shown, together with the first entry of Point. A
        // non-empty name list therefore needs at least one point entry.
        if (entity.item.highestBidders.displayName.isEmpty()) {
            binding.tvHighestBidders.text = getString(R.string.empty)
            binding.tvHighestBiddersPoint.visibility = View.GONE
        } else {
            binding.tvHighestBidders.text = entity.item.highestBidders.displayName.first()
            binding.tvHighestBiddersPoint.text = getString(R.string.topbidder_value).format(entity.item.highestBidders.Point.first())
            binding.tvHighestBiddersPoint.visibility = View.VISIBLE
        }
        binding.tvInitprice.text = getString(R.string.init_price_format).format(entity.item.initprice)
        binding.tvAutoExtension.text = if (entity.item.isAutomaticExtension == "1") getString(R.string.ok) else getString(R.string.no)
        // This view shows the intent's aucorder_id, while tvAuctionID above shows the entity's
        // auctionID.
        binding.tvAuctionId.text = aucorder_id
        binding.tvEarlyClosing.text = if (entity.item.isEarlyClosing == "1") getString(R.string.ok) else getString(R.string.no)
        binding.btnOriginalPage.setOnClickListener {
            WebActivityStarter.start(this, entity.item.auctionItemUrl, getString(R.string.original_page))
        }

        // The Q&A screen receives the item id, the platform and the current isExpire value through
        // the bundle keys below.
        binding.btnItemInfo.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("KEY_ITEM_ID", aucorder_id)
            bundle.putString("KEY_PLATFORM", entity.platform_id)
            bundle.putBoolean("KEY_EXPIRE", isExpire)
            ToolsUtil.ChangeActivity(this, ActivityShopItemDetailQNA::class.java, bundle)
        }

        binding.tvSellerName.text = entity.item.seller.name
        // Opens the seller's store with seller id, platform and name extras, the same as the
        // footer store button.
        binding.tvSellerName.setOnClickListener {
            BaiduUtil.recordEvent(this@ActivityShopItemDetail, "商品頁：進入賣場", "商品頁：進入賣場")
            val intent = Intent(this@ActivityShopItemDetail, ActivitySellerStore::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_SELLER_ID", entity.item.seller.id)
            bundle.putString("EXTRA_PLATFORM_ID", entity.platform_id)
            bundle.putString("EXTRA_SELLER_NAME", entity.item.seller.name)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The seller-star state is read only for logged-in users. Any exception while reading
        // mMembercollect.seller is logged and treated as not collected.
        if (AuthInfo.isLogin()) {
            isSellerCollected = try {
                entity.mMembercollect.seller
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
            if (isSellerCollected) {
                binding.imgFavoriteSeller.setImageResource(R.drawable.star)
            } else {
                binding.imgFavoriteSeller.setImageResource(R.drawable.staruncheck)
            }
        }
        // Guests are sent to login. Logged-in users remove or create the seller entry based on
        // isSellerCollected.
        binding.llFavoriteSeller.setOnClickListener {
            if (AuthInfo.isLogin()) {
                if (isSellerCollected) {
                    removeSeller(entity.item.seller.id, entity.platform_id)
                } else {
                    createSellerList(entity.item.seller.id, entity.platform_id)
                }
            } else {
                ToolsUtil.ChangeActivity(this@ActivityShopItemDetail, LoginActivity::class.java, null)
            }
        }

        // Each rating view opens a web page whose URL is the configured prefix with the seller id
        // appended.
        binding.tvRatingPerent.text = entity.item.seller_ratintg + "%"
        binding.tvRatingPerent.setOnClickListener {
            WebActivityStarter.start(this, AppConfigInfo.seller_rating_url + entity.item.seller.id, getString(R.string.seller_rating2))
        }
        binding.tvRatingGood.text = entity.item.seller.rating.TotalGoodRating
        binding.tvRatingGood.setOnClickListener {
            WebActivityStarter.start(this, AppConfigInfo.seller_good_rating_url + entity.item.seller.id, getString(R.string.seller_goodrating))
        }
        binding.tvRatingBad.text = entity.item.seller.rating.TotalBadRating
        binding.tvRatingBad.setOnClickListener {
            WebActivityStarter.start(this, AppConfigInfo.seller_bad_rating_url + entity.item.seller.id, getString(R.string.seller_badrating))
        }

        // Warning tips come first, then general tips, all joined by newlines with no count limit,
        // unlike the three-item top tips.
        val tips = mutableListOf<String>().apply {
            addAll(entity.warningTips)
            addAll(entity.tips)
        }
        binding.rlTipsLayout.visibility = if (tips.isNotEmpty()) {
            val sb = StringBuffer()
            tips.forEachIndexed { index, value ->
                if (index > 0) {
                    sb.append("\n")
                }
                sb.append(value)
            }
            binding.tvTips.text = sb.toString()
            View.VISIBLE
        } else {
            View.GONE
        }

        // The Q&A tab label is formatted with the answered-question count.
        binding.textViewQandaText.text = getString(R.string.shopitem_qanda).format(entity.item.answeredQAndANum)

        // These settings apply to the WebView that shows both the description HTML and the Q&A
        // page. getDimension returns pixels, which are truncated to an Int font size.
        binding.webShopitem.settings.apply {
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            //支持js
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            defaultFontSize = resources.getDimension(R.dimen.webview_text_size).toInt() //調整字體大小
        }

        // Selecting the description tab recolors both tabs, sets currentShopitem to 1 and loads
        // the raw description HTML with no base URL.
        binding.rlShopitemInfoLayout.setOnClickListener {
            binding.textViewInfoText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            binding.textViewQandaText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.color_9a9a9a))
            binding.textViewInfoTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            binding.textViewQandaTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, android.R.color.white))
            currentShopitem = 1

            val htmlData: String = entity.item.description

            binding.webShopitem.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            binding.webShopitem.visibility = View.VISIBLE
            binding.tvNoQnA.visibility = View.GONE
        }

        // Selecting the Q&A tab sets currentShopitem to 0. It loads the Q&A URL unless the
        // answered count is the string "0", in which case it shows the empty-Q&A text instead.
        binding.rlShopitemQandALayout.setOnClickListener {
            binding.textViewInfoText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.color_9a9a9a))
            binding.textViewQandaText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            binding.textViewInfoTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, android.R.color.white))
            binding.textViewQandaTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            currentShopitem = 0

            if (entity.item.answeredQAndANum != "0") {
                binding.webShopitem.visibility = View.VISIBLE
                binding.webShopitem.loadUrl(AppConfigInfo.auction_qanda_url + entity.item.auctionID)
                binding.tvNoQnA.visibility = View.GONE
            } else {
                binding.webShopitem.visibility = View.GONE
                binding.tvNoQnA.visibility = View.VISIBLE
            }
        }

        // Selects the description tab by default on every render, so the description HTML is
        // reloaded each time setViews runs.
        binding.rlShopitemInfoLayout.callOnClick() //預設顯示商品說明

        //非来自相关商品且无竞标状态时，载入相关商品
        if (!isformrelated && entity.bidstatustext.isEmpty()) {
            // Related items are fetched only when the page was not opened from a related item and
            // the item has no bid status text.
            getShopItemRelated(entity.item.categoryID)
        }

        binding.textViewIsStore.visibility = if (entity.item.isstore == "1") View.VISIBLE else View.GONE

        /**--------------------- footer area ------------------------*/
        //來自賣場
        if (isfromsellershop) {
            // The store button is hidden when the page was opened from the seller's shop.
            binding.btnStore.visibility = View.GONE
        } else {
            binding.btnStore.visibility = View.VISIBLE
        }
        binding.btnStore.setOnClickListener {
            BaiduUtil.recordEvent(this@ActivityShopItemDetail, "商品頁：店鋪", "商品頁：店鋪")
            val intent = Intent(this@ActivityShopItemDetail, ActivitySellerStore::class.java)
            val bundle = Bundle()
            bundle.putString("EXTRA_SELLER_ID", entity.item.seller.id)
            bundle.putString("EXTRA_PLATFORM_ID", entity.platform_id)
            bundle.putString("EXTRA_SELLER_NAME", entity.item.seller.name)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The button is disabled before the request is sent. isFavorite is flipped right away
        // instead of after the server answers.
        binding.btnFavorite.setOnClickListener {
            if (AuthInfo.isLogin()) {
                binding.btnFavorite.isEnabled = false
                if (isFavorite) {
                    deleteWishList(entity.item.auctionID)
                } else {
                    addWishList(entity.item.auctionID)
                }
                isFavorite = !isFavorite
            } else {//未登入
                ToolsUtil.ChangeActivity(this@ActivityShopItemDetail, LoginActivity::class.java, null)
            }
        }

        // The Q&A translation URL is fixed, while the description translation URL has the auction
        // id appended.
        binding.btnTranslate.setOnClickListener {
            when (currentShopitem) {
                0 -> {//商品問題
                    WebActivityStarter.start(this, AppConfigInfo.translate_url_qna, getString(R.string.translate))
                }
                1 -> {//商品說明
                    WebActivityStarter.start(this, AppConfigInfo.translate_url + entity.item.auctionID, getString(R.string.translate))
                }
            }
        }
        // When less than one second remains, only the bid view is greyed out and disabled, and the
        // bid button is hidden. The buy-now view is left as setBidingButtons set it.
        if (ToolsUtil.getRemainMillis(entity.item.endTimeLocal) < REMAINTIME) {
            binding.viewBid.isEnabled = false
            binding.viewBid.setBackgroundResource(R.drawable.shape_solid_b0b0b0)

            binding.btnBiding.visibility = View.GONE
        }
        // Runs after setBidingButtons made the action layout visible, so hiding it here takes
        // precedence.
        if (!isshowactions && entity.bidstatustext.isEmpty()) { //不显示出价和动作
            binding.btnBiding.visibility = View.GONE
            binding.llActionLayout.visibility = View.GONE
            binding.viewChat.visibility = View.GONE
        }

        // The wish-list star state is applied last, and only then is the content layout revealed.
        checkFavoriteStatus(entity)
        binding.rlContentLayout.visibility = View.VISIBLE
    }

    /**
     * Picks the footer state from bidstatus and two flags. A bidstatus in the listed set shows a
     * disabled unable button with the buy text. Otherwise the flags decide: bid only, buy only,
     * both, or neither. For example, enableToBid true with enableToPurchase false shows only
     * viewBid.
     */
    private fun setBidingButtons(entity: EntityShopItemDetail) {
        val isBidStatusEndStatus = setOf("21", "22", "29").contains(entity.bidstatus)
        if (isBidStatusEndStatus) {
            binding.viewBid.visibility = View.GONE
            binding.viewBuyNow.visibility = View.GONE
            binding.btnUnable.run {
                setOnClickListener(null)
                visibility = View.VISIBLE
            }
            binding.tvUnableMsg.text = getString(R.string.buy)
        } else {
            if (entity.enableToBid && !entity.enableToPurchase) {
                binding.btnUnable.visibility = View.GONE
                binding.viewBuyNow.visibility = View.GONE
                binding.viewBid.run {
                    visibility = View.VISIBLE
                    setOnClickListener(onClickListener)
                }
            } else if (!entity.enableToBid && entity.enableToPurchase) {
                binding.btnUnable.visibility = View.GONE
                binding.viewBid.visibility = View.GONE
                binding.viewBuyNow.run {
                    visibility = View.VISIBLE
                    setOnClickListener(onClickListener)
                }
                // A null purchaseType leaves the buy-now title as the layout defines it.
                entity.purchaseType?.let { it ->
                    binding.textViewBuyNowTitle.text = when (it) {
                        PurchaseType.NORMAL -> getString(R.string.buynow)
                        PurchaseType.SHOPPING -> getString(R.string.buynow_by_shopping)
                    }
                }
            } else if (entity.enableToBid && entity.enableToPurchase) {
                binding.btnUnable.visibility = View.GONE
                binding.viewBid.run {
                    visibility = View.VISIBLE
                    setOnClickListener(onClickListener)
                }
                binding.viewBuyNow.run {
                    visibility = View.VISIBLE
                    setOnClickListener(onClickListener)
                }
                entity.purchaseType?.let { it ->
                    binding.textViewBuyNowTitle.text = when (it) {
                        PurchaseType.NORMAL -> getString(R.string.buynow)
                        PurchaseType.SHOPPING -> getString(R.string.buynow_by_shopping)
                    }
                }
            } else {
                // With neither option allowed, the unable button opens the help center page and
                // shows the "other" message.
                binding.viewBid.visibility = View.GONE
                binding.viewBuyNow.visibility = View.GONE

                binding.btnUnable.run {
                    setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("GOTOPAGE", 100) /*客服*/
                        ToolsUtil.ChangeActivity(it.context, ActivityHelpingCenter::class.java, bundle)
                    }
                    visibility = View.VISIBLE
                }
                binding.tvUnableMsg.text = getString(R.string.unable_other) //其他
            }
        }
        // The action layout is always shown here. setViews may hide it again afterwards.
        binding.llActionLayout.visibility = View.VISIBLE
    }

    /**
     * One listener serves both viewBuyNow and viewBid, telling them apart by view identity. Each
     * path checks login, then phone verification, then saves BidingData and opens either the
     * purchase-notes screen or ActivityBiding.
     */
    private val onClickListener = View.OnClickListener {
        // 直購流程
        if (it == binding.viewBuyNow) {
            // -1.登入檢查
            if (!AuthInfo.isLogin()) {
                ToolsUtil.ChangeActivity(this, LoginActivity::class.java, null)
                return@OnClickListener
            }

            // 0.會員認證
            if (!MemberInfo.member_mphoneisauth) {
                showAuthDialog()
                return@OnClickListener
            }

            // If no detail entity has loaded yet, the click only logs a warning.
            shopItemDetailViewModel.entityShopItemDetailState.value?.entityShopItemDetail?.let {
                // 1.set direct purchase data
                val data: BidingData = BidingData()
                // The saved item id comes from the view model, not from aucorder_id.
                // ActivityBiding is started without extras, so this saved data is what this code
                // hands over.
                data.itemId = shopItemDetailViewModel.itemId
                data.isBuyNow = true
                data.saveData()

                // 2.go to explanation notes
                if (shopItemDetailViewModel.isShowPurchaseNotes()) {
                    val intent = Intent(this, PurchaseNotesOnBindingActivity::class.java)
                    // The notes screen receives the item, platform and seller ids plus the warning
                    // tips as a string list.
                    val extraData = PurchaseNotesOnBindingActivity.ExtraData(shopItemDetailViewModel.itemId, it.platform_id, it.item.seller.id)
                    intent.putExtra("EXTRA_DATA", extraData)
                    intent.putStringArrayListExtra("EXTRA_PURCHASE_NOTES", ArrayList(it.warningTips))
                    startActivity(intent)
                } else {
                    BaiduUtil.recordEvent(this, "直購頁", "直購頁")
                    startActivity(Intent(this, ActivityBiding::class.java))
                }
            } ?: kotlin.run {
                Timber.w("entityShopItemDetail is null.")
            }

            // 出價流程
        } else if (it == binding.viewBid) {
            // -1.登入檢查
            if (!AuthInfo.isLogin()) {
                ToolsUtil.ChangeActivity(this, LoginActivity::class.java, null)
                return@OnClickListener
            }

            // 0.會員認證
            if (!MemberInfo.member_mphoneisauth) {
                showAuthDialog()
                return@OnClickListener
            }

            shopItemDetailViewModel.entityShopItemDetailState.value?.entityShopItemDetail?.let {
                // 1.set biding data
                val data: BidingData = BidingData()
                // Same as the buy-now path, except isBuyNow is false and a different Baidu event
                // is recorded.
                data.itemId = shopItemDetailViewModel.itemId
                data.isBuyNow = false
                data.saveData()

                // 2.go to explanation notes
                if (shopItemDetailViewModel.isShowPurchaseNotes()) {
                    val intent = Intent(this, PurchaseNotesOnBindingActivity::class.java)
                    val extraData = PurchaseNotesOnBindingActivity.ExtraData(shopItemDetailViewModel.itemId, it.platform_id, it.item.seller.id)
                    intent.putExtra("EXTRA_DATA", extraData)
                    intent.putStringArrayListExtra("EXTRA_PURCHASE_NOTES", ArrayList(it.warningTips))
                    startActivity(intent)
                } else {
                    BaiduUtil.recordEvent(this, "出價競標頁", "出價競標頁")
                    startActivity(Intent(this, ActivityBiding::class.java))
                }
            } ?: kotlin.run {
                Timber.w("entityShopItemDetail is null.")
            }
        }
    }

    /**
     * Lays related items out in a two-column grid. Nested scrolling is off so the list moves with
     * the outer page. The section stays hidden when the list is empty or the page came from the
     * seller's shop.
     */
    fun setRelatedViews(entity: EntityShopItemRelated) {
        val mLayoutManager = GridLayoutManager(this, 2)
        binding.rvList.layoutManager = mLayoutManager
        binding.rvList.setHasFixedSize(true)

        val adapter = ShopItemRelatedRecyclerViewAdapter(this, entity.list)
        binding.rvList.isNestedScrollingEnabled = false
        binding.rvList.adapter = adapter
        binding.llShopItemRelatedLayout.visibility = if (entity.list.isEmpty() || isfromsellershop) View.GONE else View.VISIBLE
    }

    /**
     * Cancels the previous task and builds a new one bound to the countdown views. It starts at
     * once (delay 0) and repeats every REMAINTIME ms. The parameter s is the auto-extension flag.
     */
    private fun startRemainTimeTask(endtime: String, s: String) {
        remainTimeTask.cancel()
        remainTimeTask = RemainTimeTask()
        remainTimeTask.init(this, binding.tvEndDate, binding.tvEndTime, binding.tvIsAutomaticExtension, endtime, s, binding.tvLose)
        remainTimer.schedule(remainTimeTask, 0, REMAINTIME)
    }

    private fun getShopItemRelated(cataid: String) {
        // Each repository call below passes a lambda that builds a listener around this activity
        // to handle the server result.
        serverApiRepository.getRelated(cataid) { GetShopItemRelatedCallback(this) }
    }

    fun addWishList(pid: String) {
        serverApiRepository.addWishListV2(pid) { AddWishListListener(this, pid) }
    }

    fun deleteWishList(pid: String) {
        // Mirrors addWishList. The item id goes both to the request and to the listener.
        serverApiRepository.deleteWishList(pid) { DeleteWishListListener(this, pid) }
    }

    fun createHistoryViewProduct(aucorder_itemid: String, aucorder_title: String, aucorder_img: String, aucorder_categoryid: String, aucorder_endtime: String, bidCount: String) {
        // Records the viewed item in browsing history using the fields taken from the loaded
        // detail.
        serverApiRepository.createHistoryViewProduct(
                aucorder_itemid = aucorder_itemid,
                aucorder_title = aucorder_title,
                aucorder_img = aucorder_img,
                aucorder_categoryid = aucorder_categoryid,
                aucorder_endtime = aucorder_endtime,
                bidCount = bidCount,
                onCallServerListener = { CreateHistoryViewProductCallback(this) })
    }

    /**
     * Only the platform id is sent. The seller id is handed to the callback so that setBlockLayout
     * can match it against the returned list.
     */
    fun getBlockList(seller_id: String, platform_id: String) {
        serverApiRepository.getBlockList(platform_id) { GetBlockListCallback(this, seller_id) }
    }

    private fun createSellerList(seller: String, platform_id: String) {
        // createSellerList and removeSeller are chosen by the seller-star click according to
        // isSellerCollected.
        serverApiRepository.createSellerlist(seller, platform_id) { CreateSellerListListener(this) }
    }

    private fun removeSeller(seller: String, platform_id: String) {
        serverApiRepository.removeSeller(seller, platform_id) { RemoveSellerListener(this) }
    }

    /**
     * Broadcasts a wish-list change through the shared WishListChange instance. This activity's
     * own watcher also receives it while registered.
     */
    fun setWishList(isAdd: Boolean, itemId: String) {
        val status = WishListChange.WishListStatus()
        status.itemId = itemId
        status.isAdd = isAdd
        WishListChange.instance.notifyDataChange(status)
    }

    /**
     * Only collected == 1 counts as a favorite. Any other value, such as 0, clears isFavorite and
     * shows the unchecked star.
     */
    private fun checkFavoriteStatus(entity: EntityShopItemDetail) {
        val collected = entity.collected
        if (collected == 1) {
            isFavorite = true
            binding.ivStar.setImageResource(R.drawable.star)
        } else {
            isFavorite = false
            binding.ivStar.setImageResource(R.drawable.staruncheck)
        }
    }

    /**
     * The dialog only gives information: confirming opens the help center and cancelling dismisses
     * it.
     */
    private fun showBidingDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.biding_title))
        builder.setMessage(getString(R.string.biding_tips))
        builder.setPositiveButton(R.string.contact_helper) { _, _ ->
            val bundle = Bundle()
            bundle.putInt("GOTOPAGE", 100) /*客服*/
            ToolsUtil.ChangeActivity(this, ActivityHelpingCenter::class.java, bundle)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Shown when the phone number is not verified. Confirming opens the account verification
     * screen.
     */
    private fun showAuthDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.mem_account_verify))
        builder.setMessage(getString(R.string.auth_tip))
        builder.setPositiveButton(R.string.goto_auth) { _, _ ->
            ToolsUtil.ChangeActivity(this, ActivityAccVerify::class.java, null)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * If any block-list entry has the seller's id, the bid and buy views are hidden and a disabled
     * unable button shows the blocklist message. With no match, the footer is left unchanged.
     */
    fun setBlockLayout(seller_id: String, entity: EntityBlockList) {
        if (entity.itemList.firstOrNull{ it.id == seller_id } != null) {//seller on blocklist
            binding.viewBid.visibility = View.GONE
            binding.viewBuyNow.visibility = View.GONE
            binding.btnUnable.run {
                setOnClickListener(null)
                visibility = View.VISIBLE
            }
            binding.tvUnableMsg.text = getString(R.string.seller_on_blocklist)
        }
    }
}
