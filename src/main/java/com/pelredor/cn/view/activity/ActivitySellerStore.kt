/*
 * Shows one seller's auction items in a paged two-column grid or single-column list, fetched from
 * ServerApiRepository with the filters in mFilterConditions. onCreate reads the seller extras and
 * wires swipe-refresh, scroll tracking, the adapter's load-more callback and the buttons for
 * filter, sort, layout and follow. Every request goes through listYProductBySeller; a success
 * parses an EntityShopItem, and setViews appends its items and advances the page counters that
 * onLoad checks before asking for the next page. doRefresh bumps a generation counter, clears the
 * list and resets paging, so replies to older requests are dropped. The filter dialog keeps its
 * choices in local variables and writes them into mFilterConditions only when OK is pressed.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appyvet.materialrangebar.RangeBar
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetSellerList
import com.pelredor.cn.data.remote.entity.EntityShopItem
import com.pelredor.cn.databinding.ActivitySellerStoreBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.SellerStoreShopItemRecyclerViewAdapter

import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

class ActivitySellerStore : BaseActivity() {

    private val serverApiRepository: ServerApiRepository by inject()

    private lateinit var binding: ActivitySellerStoreBinding

    /**
     * Backing list handed to the adapter. setViews appends to it, doRefresh clears it, and setLise
     * gives the same instance to each new adapter, so loaded items survive a layout toggle.
     */
    private val mList = ArrayList<EntityShopItem.ListItem>()
    /**
     * setLise replaces this adapter on every layout toggle, so anything registered on it, such as
     * the load-more listener, must be registered again there.
     */
    internal lateinit var mSellerStoreShopItemRecyclerViewAdapter: SellerStoreShopItemRecyclerViewAdapter
    /**
     * Latest parsed page. onSuccessful assigns it just before setViews reads it; reading it
     * earlier would throw because it is lateinit.
     */
    private lateinit var mEntityShopItem: EntityShopItem
    /**
     * Filter state sent with every request. The dialog's OK button and the sort menu write into
     * it, and doRefresh then reloads from page 1.
     */
    private var mFilterConditions = FilterConditions()
    /**
     * Assigned at the end of showFilterConditions. The cancel and OK handlers dismiss it, and
     * those handlers can only run once the dialog is shown, after the assignment.
     */
    private lateinit var mFilterConditionsDialog: AlertDialog
    /**
     * Price texts saved on OK and put back into the price fields the next time the dialog opens.
     * An empty value leaves that field blank.
     */
    private var mMaxHistory = ""
    private var mMinHistory = ""
    /**
     * True when a price was typed or Reset was pressed. While it is true, the range bar listener
     * does not copy pin positions into the fields, so text typed by the user is not overwritten. A
     * touch on the bar sets it back to false.
     */
    private var mIsInputByEditText = false
    /**
     * Set in onStart and cleared when a request ends or setViews runs. onLoad will not start
     * another page while it is set, and the delayed loading view checks it before showing.
     */
    private var mIsCallAPI = false
    /**
     * Both values come from the extras. listYProductBySeller overwrites platformId on each
     * request, and createSellerList and removeSeller send whatever value it holds then.
     */
    var sellerId = ""
    var platformId = ""

    /**
     * mCurrentPage is the next page to request, and mPreviousPage is the last page that loaded.
     * Both start at 1, so onLoad cannot fire before the first page arrives. For a 3-page result,
     * after page 1 they are 1 and 2; after page 3 they are 3 and 4, and 4 > mMaxPage stops paging.
     */
    private var mPreviousPage = 1
    private var mCurrentPage = 1
    private var mMaxPage = 0
    /**
     * Set on every scroll event to whether the last movement was downward (dy > 0).
     */
    private var mIsScrollDown = false
    /**
     * Set when onLoad starts a page request. onLoad clears it on any path where it does not
     * request, and doRefresh also clears it.
     */
    private var mIsLoading = false
    /**
     * Generation counter. Each request captures it, and a success whose captured value no longer
     * matches is ignored.
     */
    private var mRefreshCount = 0

    /**
     * false shows the two-column grid; true shows the single-column list.
     */
    var isListType: Boolean = false
    /**
     * Read by checkSellerLike to choose the heart icon, and by the like button to choose between
     * follow and unfollow.
     */
    internal var isSellerLike = false
    internal var mEntityGetSellerList: EntityGetSellerList? = null

    /**
     * These are the range bar's end ticks and the clamping limits used by the price watchers and
     * setRangeBarValue. They are stored as strings and parsed with toFloat or toInt at each use.
     */
    private val mDefaultMin = "1"
    private val mDefaultMax = "1000000"
    /**
     * price_type values sent to the server. The dialog's selection "1" maps to the first value and
     * "2" to the second.
     */
    private val PRICE_TYPE_CUR_PRICE = "cur_price"
    private val PRICE_TYPE_ONCE_PRICE = "once_price"

    /**
     * Sets up the views and listeners in order, then requests page 1 with the default filters.
     * Follow state is requested only for a logged-in user.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivitySellerStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "賣家商品頁")

        title = ""
        setSupportActionBar(binding.toolbar)

        // The activity must be started with an extras bundle; without one this line throws. A
        // missing platform or seller id falls back to an empty string.
        val extras = intent.extras!!
        platformId = extras.getString(EXTRA_PLATFORM_ID, "")
        sellerId = extras.getString(EXTRA_SELLER_ID, "")
        var sellerName = extras.getString(EXTRA_SELLER_NAME)
        Timber.d("platformId: $platformId, sellerId: $sellerId, sellerName: $sellerName")

        // If no seller name was passed, the title shows the seller id instead.
        if (sellerName == null) {
            sellerName = sellerId
        }

        binding.textViewTitle.text = String.format(getString(R.string.value_sellerstore), sellerName)
        supportActionBar?.run {
            //設定返回按紐
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            //設定顏色
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivitySellerStore, R.drawable.color_action_bar))
        }

        // When no user is logged in, isSellerLike stays false, and the first setViews shows the
        // outline heart.
        if (AuthInfo.isLogin()) {
            getSellerList()
        }

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            // Swiping resets to page 1 through doRefresh. onFinish stops the spinner whether the
            // request succeeds or fails.
            binding.swipe.isRefreshing = true
            doRefresh()
        }

        // The initial two-column grid matches the default isListType of false. setLise rebuilds
        // this layout on toggle.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvList.layoutManager = gridLayoutManager
        binding.rvList.setHasFixedSize(true)

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsScrollDown = dy > 0
            }

        })

        mSellerStoreShopItemRecyclerViewAdapter = SellerStoreShopItemRecyclerViewAdapter(this, mList)
        // The page number the adapter passes in is ignored. Paging is driven entirely by this
        // activity's counters in onLoad.
        mSellerStoreShopItemRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(current_page: Int) {
                onLoad()
            }
        })
        binding.rvList.adapter = mSellerStoreShopItemRecyclerViewAdapter

        binding.ivFilter.setOnClickListener {
            BaiduUtil.recordEvent(this, "篩選條件：賣家", "篩選條件：賣家")
            showFilterConditions()
        }

        binding.ivLise.setOnClickListener {
            isListType = !isListType
            setLise()
        }

        binding.llSort.setOnClickListener {
            BaiduUtil.recordEvent(this, "排序：賣家商品頁", "排序：賣家商品頁")
            showSortMenu()
        }

        // A logged-in user toggles following this seller with sellerId and platformId. Anyone else
        // is sent to the login screen.
        binding.ivLike.setOnClickListener {
            if (AuthInfo.isLogin()) {
                if (isSellerLike) {
                    removeSeller()
                } else {
                    createSellerList()
                }
            } else {
                ToolsUtil.ChangeActivity(this, LoginActivity::class.java, null)
            }
        }

        // Initial request for page 1, using a fresh FilterConditions with sort "score" and no
        // price, status or keyword filters.
        listYProductBySeller(sellerId, mFilterConditions)
    }

    /**
     * Ends the page record started in onCreate, before the activity is torn down.
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "賣家商品頁")
        super.onDestroy()
    }

    /**
     * Applies the page just parsed into mEntityShopItem. An empty page changes the view only when
     * it was page 1, showing the no-data view and a count of 0. A non-empty page advances paging
     * and appends its items. In both cases the sort label and heart icon are refreshed.
     */
    private fun setViews() {
        mIsCallAPI = false
        // An empty later page leaves the counters as they are. onLoad then keeps seeing
        // mCurrentPage > mPreviousPage, so paging can be retried.
        if (mEntityShopItem.list.isEmpty()) {
            if (mCurrentPage == 1) {
                binding.swipe.visibility = View.GONE
                binding.rvList.visibility = View.GONE
                binding.viewNoData.root.visibility = View.VISIBLE
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)

                //商品筆數
                binding.tvItemAmount.text = Html.fromHtml(String.format(getString(R.string.favorite_item_amount), 0))
            }
        } else {
            // The server's page count caps onLoad. Example: maxPage 3 and mCurrentPage 1 become
            // mPreviousPage 1 and mCurrentPage 2, so the next load-more asks for page 2.
            mMaxPage = mEntityShopItem.maxPage.toInt()
            mPreviousPage = mCurrentPage
            mCurrentPage++

            binding.tvItemAmount.text = Html.fromHtml(String.format(getString(R.string.favorite_item_amount), mEntityShopItem.total_count))
            mList.addAll(mEntityShopItem.list)
            mSellerStoreShopItemRecyclerViewAdapter.notifyDataSetChanged()

            binding.swipe.visibility = View.VISIBLE
            binding.rvList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }

        // Refreshed after every page, so after Reset and OK the label shows the text for "score".
        binding.tvSort.text = getSortOrderText(mFilterConditions.sort_type)
        checkSellerLike()
    }

    /**
     * Builds a new full-screen filter dialog each time it opens. The click handlers below share
     * local selection variables. These are filled from mFilterConditions and the saved price
     * history, and copied back only on OK; cancel discards them.
     */
    private fun showFilterConditions() {

        if (isFinishing) return

        val builder = AlertDialog.Builder(this@ActivitySellerStore, R.style.FullScreenDialog)
        val v = View.inflate(this@ActivitySellerStore, R.layout.dialog_filter_conditions, null)

        val ivCancel = v.findViewById<ImageView>(R.id.ivCancel)
        val toolbarTitle = v.findViewById<TextView>(R.id.toolbar_title)
        val tvCurrentPrice = v.findViewById<TextView>(R.id.tvCurrentPrice)
        val tvBidorbuy = v.findViewById<TextView>(R.id.tvBidorbuy)
        val etMinPrice = v.findViewById<EditText>(R.id.etMinPrice)
        val etMaxPrice = v.findViewById<EditText>(R.id.etMaxPrice)
        val sbPriceRange = v.findViewById<RangeBar>(R.id.sbPriceRange)
        val tvShopitemStatusAll = v.findViewById<TextView>(R.id.tvShopitemStatusAll)
        val tvShopitemStatusNew = v.findViewById<TextView>(R.id.tvShopitemStatusNew)
        val tvShopitemStatusOld = v.findViewById<TextView>(R.id.tvShopitemStatusOld)

        val llShopItemStatusFixed = v.findViewById<LinearLayout>(R.id.llShopItemStatusFixed)
        val llShopItemStatusFlex = v.findViewById<LinearLayout>(R.id.llShopItemStatusFlex)
        val llShopItemStatusNewadd = v.findViewById<LinearLayout>(R.id.llShopItemStatusNewadd)
        val ivShopItemStatusFixed = v.findViewById<ImageView>(R.id.ivShopItemStatusFixed)
        val ivShopItemStatusFlex = v.findViewById<ImageView>(R.id.ivShopItemStatusFlex)
        val ivShopItemStatusNewadd = v.findViewById<ImageView>(R.id.ivShopItemStatusNewadd)

        val tvReset = v.findViewById<TextView>(R.id.tvReset)
        val etKeyword = v.findViewById<EditText>(R.id.etKeyword)
        val btnOk = v.findViewById<Button>(R.id.btnOk)

        ivCancel.setOnClickListener { mFilterConditionsDialog.dismiss() }

        // Local choices: price type "1" or "2", item status "", "1" or "2", and each checkbox flag
        // "" or "1". The when blocks near the end load the committed values into them before the
        // dialog is shown.
        var priceTypeSelection = "1"
        var buynowSelected = ""
        var offerSelected = ""
        var newSelected = ""
        var itemStatusSelection = ""
        var sortReset = false

        // The bar spans 1 to 1000000 with no ticks drawn. Pins are set by value, so
        // setRangeBarValue keeps values inside this span.
        sbPriceRange.setDrawTicks(false)
        sbPriceRange.setTickStart(mDefaultMin.toFloat())
        sbPriceRange.setTickEnd(mDefaultMax.toFloat())

        // Runs after each edit of the minimum price. It moves the range bar pins to match, and
        // swaps the two fields when the minimum is larger than the maximum. The setText calls
        // inside it run both watchers again with the new texts.
        val textWatcherForMinPrice = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                // An empty field is a valid "no bound" state, so it leaves the pins where they
                // are.
                if (s.isEmpty()) {
                    return
                }

                mIsInputByEditText = true

                // Handles values outside 1..1000000. Typing 0 clears the field and resets the pins
                // to the full span.
                if (s.toString().toFloat() > mDefaultMax.toFloat() || s.toString().toFloat() < mDefaultMin.toFloat()) {
                    if (s.toString().toFloat() == 0f) {
                        etMinPrice.setText("")
                        sbPriceRange.setRangePinsByValue(mDefaultMin.toFloat(), mDefaultMax.toFloat())
                    } else {
                        // With no maximum, the pins are clamped by setRangeBarValue. Example:
                        // 2000000 sets the pins to 999999..1000000.
                        if (etMaxPrice.text.isEmpty()) {
                            setRangeBarValue(sbPriceRange, s.toString(), mDefaultMax)
                        } else {
                            //s(min) > max
                            if (s.toString().toFloat() > etMaxPrice.text.toString().toFloat()) {
                                // The pins move only when the typed minimum is still within the
                                // bar's top value. The fields are swapped either way, and focus
                                // goes to the maximum field.
                                if (s.toString().toInt() <= mDefaultMax.toInt()) {
                                    sbPriceRange.setRangePinsByValue(etMaxPrice.text.toString().toFloat(), s.toString().toFloat())
                                }

                                //SWAP
                                etMinPrice.setText(etMaxPrice.text.toString())
                                etMaxPrice.setText(s.toString())

                                etMaxPrice.setSelection(etMaxPrice.text.length)
                                etMaxPrice.requestFocus()


                            } else {
                                // If the maximum is above the bar's top, the pins sit at its last
                                // step, 999999..1000000.
                                if (etMaxPrice.text.toString().toInt() <= mDefaultMax.toInt()) {
                                    sbPriceRange.setRangePinsByValue(s.toString().toFloat(), etMaxPrice.text.toString().toFloat())
                                } else {
                                    sbPriceRange.setRangePinsByValue(mDefaultMax.toFloat() - 1, mDefaultMax.toFloat())
                                }
                            }
                        }
                    }

                    // Programmatic setText puts the cursor at the start, so it is moved back to
                    // the end.
                    etMinPrice.setSelection(etMinPrice.text.length)
                } else if (s.toString().toFloat() > 0) {
                    if (etMaxPrice.text.isEmpty()) {
                        return
                    } else {

                        if (etMaxPrice.text.toString().toFloat() > mDefaultMin.toFloat()) {
                            //s(min) > max
                            if (s.toString().toFloat() > etMaxPrice.text.toString().toFloat()) {
                                //SWAP et
                                sbPriceRange.setRangePinsByValue(etMaxPrice.text.toString().toFloat(), s.toString().toFloat())

                                etMinPrice.setText(etMaxPrice.text.toString())
                                etMaxPrice.setText(s.toString())

                                etMaxPrice.setSelection(etMaxPrice.text.length)
                                etMaxPrice.requestFocus()
                            } else {
                                if (etMaxPrice.text.toString().toInt() <= mDefaultMax.toInt()) {
                                    sbPriceRange.setRangePinsByValue(s.toString().toFloat(), etMaxPrice.text.toString().toFloat())
                                } else {
                                    sbPriceRange.setRangePinsByValue(s.toString().toFloat(), mDefaultMax.toFloat())
                                }
                            }
                        }
                    }
                }
            }
        }  /// end  textWatcherForMinPrice ...........................................................

        // Mirror of the minimum watcher for the maximum field. It clamps or swaps against the
        // minimum and moves the pins through setRangeBarValue.
        val textWatcherForMaxPrice = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                if (s.isEmpty()) {
                    return
                }

                mIsInputByEditText = true

                // A maximum within the bar's top needs a minimum of at least 1 before anything is
                // synced. A smaller maximum swaps the two fields and moves focus to the minimum.
                if (s.toString().toFloat() <= mDefaultMax.toFloat()) {
                    if (etMinPrice.text.isEmpty()) {
                        return
                    }

                    if (etMinPrice.text.toString().toFloat() >= mDefaultMin.toFloat()) {
                        if (s.toString().toFloat() < etMinPrice.text.toString().toFloat()) {

                            //SWAP
                            if (etMinPrice.text.toString().toInt() <= mDefaultMax.toInt() && s.toString().toInt() >= mDefaultMin.toInt()) {
                                setRangeBarValue(sbPriceRange, s.toString(), etMinPrice.text.toString())
                            }

                            etMaxPrice.setText(etMinPrice.text.toString())
                            etMinPrice.setText(s.toString())
                            etMinPrice.setSelection(etMinPrice.text.length)
                            etMinPrice.requestFocus()

                        } else {
                            //min ~ max
                            if (etMinPrice.text.toString().toInt() <= mDefaultMax.toInt()) {
                                setRangeBarValue(sbPriceRange, etMinPrice.text.toString(), s.toString())

                            } else {

                                setRangeBarValue(sbPriceRange, etMinPrice.text.toString(), mDefaultMax)
                            }
                        }
                    }

                } else {

                    // Maximum above the bar's top. Example: 3000000 with an empty minimum puts the
                    // pins at 1..1000000, while the field keeps 3000000.
                    if (etMinPrice.text.isEmpty()) {


                        setRangeBarValue(sbPriceRange, mDefaultMin, s.toString())

                    } else {


                        if (s.toString().toFloat() < etMinPrice.text.toString().toFloat()) {
                            //SWAP min/max

                            if (etMinPrice.text.toString().toInt() <= mDefaultMax.toInt()) {
                                setRangeBarValue(sbPriceRange, s.toString(), etMinPrice.text.toString())
                            }

                            etMaxPrice.setText(etMinPrice.text.toString())
                            etMinPrice.setText(s.toString())
                            etMinPrice.setSelection(etMinPrice.text.length)
                            etMinPrice.requestFocus()
                        } else {

                            if (etMinPrice.text.toString().toInt() <= mDefaultMax.toInt() && s.toString().toInt() <= mDefaultMax.toInt()) {
                                setRangeBarValue(sbPriceRange, etMinPrice.text.toString(), s.toString())
                            } else {
                                setRangeBarValue(sbPriceRange, etMinPrice.text.toString(), mDefaultMax)
                            }
                        }
                    }
                }
            }
        }  ///end textWatcherForMaxPrice............................................
        etMinPrice.addTextChangedListener(textWatcherForMinPrice)
        etMaxPrice.addTextChangedListener(textWatcherForMaxPrice)

        // Copies pin positions into the fields only when the change came from dragging. The fields
        // get pin index + 1, matching a bar whose first tick is 1: index 0 becomes "1".
        sbPriceRange.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?) {
                if (!mIsInputByEditText) {
                    etMinPrice.setText((leftPinIndex + 1).toString())
                    etMinPrice.setSelection(etMinPrice.text.length)
                    etMaxPrice.setText((rightPinIndex + 1).toString())
                    etMaxPrice.setSelection(etMaxPrice.text.length)
                }
            }

            override fun onTouchStarted(rangeBar: RangeBar) {}

            override fun onTouchEnded(rangeBar: RangeBar) {

            }

        })
        // On touch down, input is marked as coming from the bar and both watchers are detached.
        // The texts written by the range listener then do not rerun the watchers' pin logic. The
        // watchers are attached again on touch up. Returning false lets the RangeBar still handle
        // the touch.
        val onTouchListener = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mIsInputByEditText = false
                etMinPrice.removeTextChangedListener(textWatcherForMinPrice)
                etMaxPrice.removeTextChangedListener(textWatcherForMaxPrice)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                etMinPrice.addTextChangedListener(textWatcherForMinPrice)
                etMaxPrice.addTextChangedListener(textWatcherForMaxPrice)
            }
            false
        }
        sbPriceRange.setOnTouchListener(onTouchListener)

        etMinPrice.setOnClickListener {
            BaiduUtil.recordEvent(this, "篩選條件：輸入金額", "篩選條件：輸入金額")
        }

        sbPriceRange.setOnClickListener {
            BaiduUtil.recordEvent(this, "篩選條件：滾輪金額", "篩選條件：滾輪金額")
        }

        toolbarTitle.text = getString(R.string.filter_conditions)

        // Only the chosen price-type button is highlighted, and its code is kept for OK.
        tvCurrentPrice.setOnClickListener {
            priceTypeSelection = "1"
            tvCurrentPrice.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            tvBidorbuy.setBackgroundResource(R.drawable.shape_solid_color_white)
        }

        tvBidorbuy.setOnClickListener {
            priceTypeSelection = "2"
            tvCurrentPrice.setBackgroundResource(R.drawable.shape_solid_color_white)
            tvBidorbuy.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
        }

        tvShopitemStatusAll.setOnClickListener {
            itemStatusSelection = ""
            tvShopitemStatusAll.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            tvShopitemStatusNew.setBackgroundResource(R.drawable.shape_solid_color_white)
            tvShopitemStatusOld.setBackgroundResource(R.drawable.shape_solid_color_white)
        }

        tvShopitemStatusNew.setOnClickListener {
            itemStatusSelection = "1"
            tvShopitemStatusAll.setBackgroundResource(R.drawable.shape_solid_color_white)
            tvShopitemStatusNew.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            tvShopitemStatusOld.setBackgroundResource(R.drawable.shape_solid_color_white)
        }

        tvShopitemStatusOld.setOnClickListener {
            itemStatusSelection = "2"
            tvShopitemStatusAll.setBackgroundResource(R.drawable.shape_solid_color_white)
            tvShopitemStatusNew.setBackgroundResource(R.drawable.shape_solid_color_white)
            tvShopitemStatusOld.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
        }

        // Each checkbox row toggles its flag between "" and "1" and switches its icon to match.
        llShopItemStatusFixed.setOnClickListener {
            if (buynowSelected == "") {
                buynowSelected = "1"
                ivShopItemStatusFixed.setBackgroundResource(R.drawable.circlecheck)
            } else if (buynowSelected == "1") {
                buynowSelected = ""
                ivShopItemStatusFixed.setBackgroundResource(R.drawable.circle)
            }
        }

        llShopItemStatusFlex.setOnClickListener {
            if (offerSelected == "") {
                offerSelected = "1"
                ivShopItemStatusFlex.setBackgroundResource(R.drawable.circlecheck)
            } else if (offerSelected == "1") {
                offerSelected = ""
                ivShopItemStatusFlex.setBackgroundResource(R.drawable.circle)
            }
        }

        llShopItemStatusNewadd.setOnClickListener {
            if (newSelected == "") {
                newSelected = "1"
                ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circlecheck)
            } else if (newSelected == "1") {
                newSelected = ""
                ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circle)
            }
        }

        // Commits every dialog choice into mFilterConditions, applies a pending sort reset, and
        // reloads from page 1. The raw price texts are stored as history so the next dialog shows
        // the same values.
        btnOk.setOnClickListener {
            when (priceTypeSelection) {
                "1" -> mFilterConditions.price_type = PRICE_TYPE_CUR_PRICE
                "2" -> mFilterConditions.price_type = PRICE_TYPE_ONCE_PRICE
            }

            mFilterConditions.buynow = buynowSelected
            mFilterConditions.offer = offerSelected
            mFilterConditions.new = newSelected
            mFilterConditions.item_status = itemStatusSelection
            mFilterConditions.price_min = etMinPrice.text.toString()
            mFilterConditions.price_max = etMaxPrice.text.toString()
            mFilterConditions.q = etKeyword.text.toString()
            // A new FilterConditions gives the default sort, "score".
            if (sortReset) mFilterConditions.sort_type = FilterConditions().sort_type
            doRefresh()

            mMinHistory = etMinPrice.text.toString()
            mMaxHistory = etMaxPrice.text.toString()
            mFilterConditionsDialog.dismiss()
        }

        // Reset clears the dialog's selections and marks sort_type to return to "score". Both
        // take effect only when OK is pressed.
        tvReset.setOnClickListener {

            //Filter conditions
            sortReset = true

            etMinPrice.setText("")
            etMaxPrice.setText("")
            tvCurrentPrice.callOnClick()
            //Item status
            tvShopitemStatusAll.callOnClick()
            // Set before moving the pins, so the range listener does not write "1" and "1000000"
            // into the fields just cleared.
            mIsInputByEditText = true
            sbPriceRange.setRangePinsByValue(mDefaultMin.toFloat(), mDefaultMax.toFloat())

            buynowSelected = ""
            ivShopItemStatusFixed.setBackgroundResource(R.drawable.circle)
            offerSelected = ""
            ivShopItemStatusFlex.setBackgroundResource(R.drawable.circle)
            newSelected = ""
            ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circle)

            etKeyword.setText("")
        }

        // Clicking the matching view runs the same handler a user tap would, so the local
        // selection and its highlight both match the committed filter.
        when (mFilterConditions.price_type) {
            PRICE_TYPE_CUR_PRICE -> tvCurrentPrice.callOnClick()
            PRICE_TYPE_ONCE_PRICE -> tvBidorbuy.callOnClick()
        }

        when (mFilterConditions.item_status) {
            "" -> tvShopitemStatusAll.callOnClick()
            "1" -> tvShopitemStatusNew.callOnClick()
            "2" -> tvShopitemStatusOld.callOnClick()
        }

        when (mFilterConditions.buynow) {
            "" -> {
                buynowSelected = ""
                ivShopItemStatusFixed.setBackgroundResource(R.drawable.circle)
            }
            "1" -> {
                buynowSelected = "1"
                ivShopItemStatusFixed.setBackgroundResource(R.drawable.circlecheck)
            }
        }

        when (mFilterConditions.offer) {
            "" -> {
                offerSelected = ""
                ivShopItemStatusFlex.setBackgroundResource(R.drawable.circle)
            }
            "1" -> {
                offerSelected = "1"
                ivShopItemStatusFlex.setBackgroundResource(R.drawable.circlecheck)
            }
        }

        when (mFilterConditions.new) {
            "" -> {
                newSelected = ""
                ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circle)
            }
            "1" -> {
                newSelected = "1"
                ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circlecheck)
            }
        }

        etKeyword.setText(mFilterConditions.q)

        // Restoring the minimum while the maximum is still empty makes the minimum watcher return
        // early. Setting the maximum then moves the pins. Example: history 100 and 500 gives pins
        // 100..500.
        if (mMinHistory != "") {
            etMinPrice.setText(mMinHistory)
        } else {
            etMinPrice.setText("")
        }
        if (mMaxHistory != "") {
            etMaxPrice.setText(mMaxHistory)
        } else {
            etMaxPrice.setText("")
        }

        builder.setView(v)

        // The dialog is created only after every handler is attached. The slide animation is set
        // on its window before show.
        mFilterConditionsDialog = builder.create()
        mFilterConditionsDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
        mFilterConditionsDialog.show()
    }

    /**
     * Lists the sort titles from the string array in order. The chosen title is matched by
     * position to one of 9 sort codes. The array must keep that order and at least 9 entries,
     * matching getSortOrderText. Each choice reloads from page 1.
     */
    private fun showSortMenu() {
        val popup = PopupMenu(this, binding.llSort)
        val menu = popup.menu
        val array = resources.getStringArray(R.array.array_sort_title)
        for (s in array) {
            menu.add(s)
        }

        popup.setOnMenuItemClickListener { item ->
            binding.tvSort.text = item.title
            val title = item.title

            when (title) {
                array[0] -> mFilterConditions.sort_type = "score"
                array[1] -> mFilterConditions.sort_type = "currentPriceDesc"
                array[2] -> mFilterConditions.sort_type = "currentPriceAsc"
                array[3] -> mFilterConditions.sort_type = "listPriceDesc"
                array[4] -> mFilterConditions.sort_type = "listPriceAsc"
                array[5] -> mFilterConditions.sort_type = "bidCountDesc"
                array[6] -> mFilterConditions.sort_type = "bidCountAsc"
                array[7] -> mFilterConditions.sort_type = "endTimeLatest"
                array[8] -> mFilterConditions.sort_type = "endTimeSoonest"
            }
            doRefresh()
            true
        }

        popup.show()
    }

    /**
     * Reverse of the mapping in showSortMenu. A code it does not know gives an empty label.
     */
    private fun getSortOrderText(sort_type: String): String {

        val array = resources.getStringArray(R.array.array_sort_title)
        return when (sort_type) {
            "score" -> {
                array[0]
            }
            "currentPriceDesc" -> {
                array[1]
            }
            "currentPriceAsc" -> {
                array[2]
            }
            "listPriceDesc" -> {
                array[3]
            }
            "listPriceAsc" -> {
                array[4]
            }
            "bidCountDesc" -> {
                array[5]
            }
            "bidCountAsc" -> {
                array[6]
            }
            "endTimeLatest" -> {
                array[7]
            }
            "endTimeSoonest" -> {
                array[8]
            }
            else -> {
                ""
            }
        }

    }

    /**
     * Requests page mCurrentPage. A non-empty keyword uses the search endpoint; otherwise the
     * seller listing endpoint is used. Both get the same listener, which ties the result to the
     * refresh generation current when the call was made.
     */
    private fun listYProductBySeller(seller: String, filterConditions: FilterConditions) {

        // Example: a load-more starts at count 3, then a swipe refresh makes it 4. The late page-2
        // reply is dropped instead of being appended to the new list.
        val requestRefreshCount = mRefreshCount
        val serverListener = object : OnCallServerListener{

            override fun onStart() {
                mIsCallAPI = true
                // The loading view appears only if the call is still running 600 ms later and is
                // loading page 1. Fast replies and load-more pages never show it.
                binding.viewLoading.root.postDelayed({
                    if (!isFinishing && mIsCallAPI) {
                        if (mCurrentPage == 1) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {

                if (isFinishing) return
                // Only successes check the generation. Failures and errors show their toast
                // whatever the generation.
                if (requestRefreshCount != mRefreshCount) return

                mIsCallAPI = false
                mEntityShopItem = EntityShopItem(result)
                setViews()
            }

            override fun onFailed(message: String, statusCode: StatusCode) {

                if (isFinishing) return

                mIsCallAPI = false
                Toast.makeText(this@ActivitySellerStore, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {

                if (isFinishing) return

                mIsCallAPI = false
                Toast.makeText(this@ActivitySellerStore, R.string.common_system_err, Toast.LENGTH_SHORT).show()
            }

            // Hides the loading view and stops the swipe spinner after every outcome.
            override fun onFinish() {
                if (isFinishing) return
                mIsCallAPI = false
                binding.viewLoading.root.visibility = View.GONE
                binding.swipe.isRefreshing = false
            }

        }

        // Every request sends this platform id, replacing the value read from the extras in
        // onCreate.
        platformId = PlatformType.YAHOO_AUCTION.id

        // A non-empty keyword switches to the search endpoint, with the seller id passed
        // as seller. seller_type is only sent on the seller-list path.
        if (filterConditions.q.isNotEmpty()) { //search API

            // The "new" checkbox flag is sent as itemIds, and the seller id limits the search to
            // this seller. The trailing lambda returns the shared listener.
            serverApiRepository.getItemByKeyword(
                page = mCurrentPage,
                cid = "",
                q = filterConditions.q,
                platform_id = platformId,
                sort_type = filterConditions.sort_type,
                item_status = filterConditions.item_status,
                seller_type = "",
                price_type = filterConditions.price_type,
                price_min = filterConditions.price_min,
                price_max = filterConditions.price_max,
                buynow = filterConditions.buynow,
                offer = filterConditions.offer,
                itemIds = filterConditions.new,
                category_name = "",
                seller = seller,
                isTranslate = false
            ) {
                serverListener
            }
        } else {
            // Listing path. Unlike the search path, it sends seller_type from the filters.
            serverApiRepository.listYProductBySeller(
                seller = seller,
                platform_id = platformId,
                sort_type = filterConditions.sort_type,
                page = mCurrentPage,
                item_status = filterConditions.item_status,
                seller_type = filterConditions.seller_type,
                price_type = filterConditions.price_type,
                price_min = filterConditions.price_min,
                price_max = filterConditions.price_max,
                buynow = filterConditions.buynow,
                offer = filterConditions.offer,
                itemIds = filterConditions.new
            ) {
                serverListener
            }
        } //endof list API
    }

    /**
     * Passes the product id to the repository. AddWishListCallback is built with this activity and
     * the tapped icon.
     */
    fun addWishList(pid: String, clickView: ImageView) {
        serverApiRepository.addWishListV2(pid) {
            AddWishListCallback(
                this,
                clickView
            )
        }
    }

    /**
     * Same shape as addWishList, for removal, using DeleteWishListCallback.
     */
    fun deleteWishList(pid: String, clickView: ImageView) {
        serverApiRepository.deleteWishList(pid) {
            DeleteWishListCallback(
                this,
                clickView
            )
        }
    }

    /**
     * Sends sellerId with the current platformId. After the first list request, that is the value
     * set in listYProductBySeller.
     */
    private fun createSellerList() {
        serverApiRepository.createSellerlist(sellerId, platformId) {
            CreateSellerListCallback(
                this
            )
        }
    }

    /**
     * Unfollow counterpart of createSellerList, with the same two ids.
     */
    private fun removeSeller() {
        serverApiRepository.removeSeller(sellerId, platformId) {
            RemoveSellerCallback(
                this
            )
        }
    }

    /**
     * Fixed arguments are passed as given. GetSellerListCallback receives this activity for
     * handling the reply.
     */
    private fun getSellerList() {
        serverApiRepository.getSellerList("4", "0") {
            GetSellerListCallback(
                this
            )
        }
    }

    /**
     * Filled heart when isSellerLike is true, outline otherwise. setViews calls it after every
     * page, and it is internal so it can be called from elsewhere in the module.
     */
    internal fun checkSellerLike() {
        if (isSellerLike) {
            binding.ivLike.setImageResource(R.drawable.like)
        } else if (!isSellerLike) {
            binding.ivLike.setImageResource(R.drawable.heart_line)
        }
    }

    /**
     * Clamps a price pair to the bar's span before setting the pins. An empty minimum or one of 1
     * or less becomes 1, and one above 1000000 becomes 999999. An empty maximum or one of 1000000
     * or more becomes 1000000. Example: ("0", "2500000") gives 1..1000000.
     */
    private fun setRangeBarValue(sbPriceRange: RangeBar, min: String, max: String) {
        val minIndex = if (min.isNotEmpty() && min.toInt() > mDefaultMin.toInt()) {
            if (min.toInt() > mDefaultMax.toInt()) {
                mDefaultMax.toFloat() - 1
            } else {
                min.toFloat()
            }
        } else {
            1f
        }
        val maxIndex = if (max.isNotEmpty() && max.toInt() < mDefaultMax.toInt()) {
            max.toFloat()
        } else {
            mDefaultMax.toFloat()
        }
        sbPriceRange.setRangePinsByValue(minIndex, maxIndex)
    }

    /**
     * The generation is bumped first so any reply still in flight is ignored. The list is then
     * cleared and paging reset, so the request below asks for page 1.
     */
    private fun doRefresh() {
        mRefreshCount++
        mList.clear()
        binding.viewNoData.root.visibility = View.GONE
        mSellerStoreShopItemRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        listYProductBySeller(sellerId, mFilterConditions)
    }

    /**
     * Switches between the two-column grid and the single-column list according to isListType,
     * then builds a new adapter over the same mList. The load-more listener has to be set on it
     * again.
     */
    private fun setLise() {

        if (!isListType) {
            BaiduUtil.recordEvent(this, "商品樣式：瀑布", "商品樣式：瀑布")
            val layoutManager = GridLayoutManager(this, 2)
            binding.rvList.setHasFixedSize(true)
            binding.rvList.layoutManager = layoutManager
            binding.ivLise.setImageResource(R.drawable.lise)
        } else {
            BaiduUtil.recordEvent(this, "商品樣式：列表", "商品樣式：列表")
            val layoutManager = LinearLayoutManager(this)
            binding.rvList.setHasFixedSize(true)
            binding.rvList.layoutManager = layoutManager
            binding.ivLise.setImageResource(R.drawable.grid_2)
        }
        mSellerStoreShopItemRecyclerViewAdapter = SellerStoreShopItemRecyclerViewAdapter(this, mList)
        mSellerStoreShopItemRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(current_page: Int) {
                onLoad()
            }
        })
        binding.rvList.adapter = mSellerStoreShopItemRecyclerViewAdapter
    }

    /**
     * Starts the next page only when scrolling down, the next page is within mMaxPage, the last
     * page has landed (mCurrentPage > mPreviousPage), and no request is running. Every other path
     * clears mIsLoading, so a later call can start the next page.
     */
    private fun onLoad() {
        if (mIsScrollDown) {
            if (mCurrentPage <= mMaxPage) {
                if (mCurrentPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                    mIsLoading = true
                    listYProductBySeller(sellerId, mFilterConditions)
                    return
                }
                mIsLoading = false
            }
            return
        }
        mIsLoading = false
    }

    /**
     * Filter values sent with each request. The defaults are the reset state, and an empty string
     * leaves that filter unset.
     */
    class FilterConditions {
        var sort_type = "score"
        var item_status = ""
        var seller_type = ""
        var price_type = "cur_price"
        var price_min = ""
        var price_max = ""
        var buynow = ""
        var offer = ""
        var new = ""
        var q = ""
    }

    /**
     * Intent extra keys read in onCreate. The platform and seller ids default to an empty string,
     * and a missing seller name falls back to the seller id.
     */
    companion object {
        const val EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID"
        const val EXTRA_SELLER_ID = "EXTRA_SELLER_ID"
        const val EXTRA_SELLER_NAME = "EXTRA_SELLER_NAME"
    }
}
