/*
 * Shows the items of one category, fetched page by page through
 * ServerApiRepository.getItemByCategory, in a two-column grid or a single-column list, with
 * breadcrumb, sort, filter and collect controls. Every fetch goes through getCategoryItemList,
 * whose listener sets mIsCallAPI and hands each parsed page to setView, which appends to mList and
 * advances the page counters mNowPage and mPreviousPage. Pull-to-refresh, retry, a new sort
 * choice, a filter result and reloadDataByNewCategory clear mList and restart at page 1, while the
 * adapter's load-more callback asks for the next page. A wish-list observer registered in onCreate
 * flips one row's in_wishlist flag and is removed in finish and onDestroy.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.FilterUtil
import com.pelredor.cn.data.remote.entity.EntityCategoryItem
import com.pelredor.cn.databinding.ActivityShowItemsByCategoryBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.extension.dragView
import com.pelredor.cn.extension.move
import com.pelredor.cn.helper.WishListChange
import com.pelredor.cn.helper.WishListWatcher
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.CategoryBreadcrumbRecyclerViewAdapter
import com.pelredor.cn.view.adapter.GetItemByCategoryRecyclerViewAdapter
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Observable

class ActivityShowItemsByCategory : BaseActivity() {
    /**
     * Filled from the launching intent's extras by argExtra; mCategoryId and mCategoryName are
     * later overwritten by reloadDataByNewCategory, and every fetch and collect request reads
     * their current values.
     */
    @Arg
    var mCategoryId: String by argExtra()

    @Arg
    var mCategoryName: String by argExtra()

    @Arg
    var mCategoryPlatform: String by argExtra()

    private val serverApiRepository by inject<ServerApiRepository>()

    lateinit var binding: ActivityShowItemsByCategoryBinding
    private lateinit var sortTypeTitle: Array<String>
    /**
     * Holds the last successfully parsed page; setView, the collect click handler, createCategory
     * and removeCategory all read it, so none of them may run before the first successful fetch
     * has assigned it.
     */
    lateinit var mEntityCategoryItem: EntityCategoryItem
    private lateinit var mGetItemByCategoryRecyclerViewAdapter: GetItemByCategoryRecyclerViewAdapter
    private val mList: ArrayList<EntityCategoryItem.ListItem> = arrayListOf()
    private lateinit var mCategoryBreadcrumbRecyclerViewAdapter: CategoryBreadcrumbRecyclerViewAdapter
    private val mBreadcrumbList: ArrayList<EntityCategoryItem.Breadcrumb> = arrayListOf()
    /**
     * Index into mList of the row the wish-list watcher updates, set only through
     * setSelectedPosition.
     */
    private var mSelectedPosition: Int = 0
    /**
     * Guards load-more; it is set before a next-page fetch and cleared only in the skip branches
     * of onLoadMore, in doRefresh and in onActivityResult, not when a fetch completes.
     */
    private var mIsLoading: Boolean = false
    /**
     * mNowPage is the next page to request and mPreviousPage the last page appended; after page 1
     * loads, setView makes them 2 and 1, which is what lets onLoadMore ask for page 2.
     */
    private var mNowPage: Int = 1
    private var mPreviousPage: Int = 1
    /**
     * Stays at Int.MAX_VALUE until the first non-empty page supplies the server's maxPage, so
     * paging is unbounded until then.
     */
    private var mMaxPage = Int.MAX_VALUE
    /**
     * Sort key sent to the server; "score" pairs with the first sort title shown by default in
     * onCreate.
     */
    private var mSelectedSortType = "score"
    /**
     * True from a listener's onStart until onFinish or an error callback; it blocks load-more and
     * cancels the delayed loading view.
     */
    var mIsCallAPI: Boolean = false
    /**
     * False while the two-column grid is shown; the first tap on ivShowList switches to a
     * single-column list and sets it true.
     */
    var mIsGrid: Boolean = false
    private var mScrollPosition: Int = 0
    /**
     * Direction of the most recent scroll step, used both to hide the header rows and to allow
     * load-more.
     */
    private var mIsScrollDown: Boolean = false

    /**
     * Filter values, empty until the filter screen returns a result; all eight are passed to every
     * fetch, including refresh and sort changes.
     */
    private var price_type: String = ""
    private var seller_type: String = ""
    private var item_status: String = ""
    private var buynow: String = ""
    private var offer: String = ""
    private var new: String = ""
    private var price_min: String = ""
    private var price_max: String = ""
    /**
     * Identifies the filter screen's result in onActivityResult.
     */
    private val mRequestCode = 5678

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // The binding must exist before any view setup below, since every listener reads views
        // through it.
        binding = ActivityShowItemsByCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "搜尋結果：商品分類")
        // 標題
        sortTypeTitle = resources.getStringArray(R.array.array_sort_title)
        // 讀取訊息
        progressDialog.setMessage(getString(R.string.loading_update))
        // 頂部
        title = ""
        // The activity title is blanked so the toolbar shows only textViewTitle, which carries the
        // category name.
        setSupportActionBar(binding.toolbar)
        binding.textViewTitle.text = mCategoryName
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // Registered here and removed in finish() or onDestroy().
        WishListChange.instance.addObserver(mWishListWatcher)

        binding.swipe.setColorSchemeResources(R.color.colorPrimary) // 設定下拉更新指示燈顏色
        // Pulling to refresh discards all loaded pages and refetches page 1 with the current sort
        // and filters.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            doRefresh()
        }

        // grid 效果
        binding.rvCategoryItemList.layoutManager = GridLayoutManager(this, 2)
        binding.rvCategoryItemList.setHasFixedSize(true)
        // Hides the category and item-count rows when the last scroll step was downward and shows
        // them again otherwise.
        binding.rvCategoryItemList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsScrollDown = dy > 0
            }

            // Visibility is decided on scroll-state changes using the direction recorded by
            // onScrolled, not the state value itself.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (mIsScrollDown) {
                    binding.llCategories.visibility = View.GONE
                    binding.rlItemCount.visibility = View.GONE
                } else {
                    binding.llCategories.visibility = View.VISIBLE
                    binding.rlItemCount.visibility = View.VISIBLE
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // 列表框
        mGetItemByCategoryRecyclerViewAdapter = GetItemByCategoryRecyclerViewAdapter(this, mList)
        // Load-more fetches mNowPage only when scrolling down, mNowPage is within mMaxPage, a new
        // page is pending and no request is running; e.g. maxPage 3 stops paging once page 3 has
        // moved mNowPage to 4.
        mGetItemByCategoryRecyclerViewAdapter.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                if (mIsScrollDown) {
                    if (mNowPage <= mMaxPage) {
                        // Since mIsLoading stays true after a fetch, the next trigger only clears
                        // it through the else branch and a later trigger starts the following
                        // page.
                        if (mNowPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                            mIsLoading = true
                            getCategoryItemList(
                                mNowPage,
                                mSelectedSortType,
                                item_status,
                                seller_type,
                                price_type,
                                price_min,
                                price_max,
                                buynow,
                                offer,
                                this@ActivityShowItemsByCategory.new
                            )
                        } else {
                            mIsLoading = false
                        }
                    }
                } else {
                    mIsLoading = false
                }
            }
        })
        binding.rvCategoryItemList.adapter = mGetItemByCategoryRecyclerViewAdapter
        mCategoryBreadcrumbRecyclerViewAdapter =
            CategoryBreadcrumbRecyclerViewAdapter(this, mBreadcrumbList)
        binding.rvCategoryList.adapter = mCategoryBreadcrumbRecyclerViewAdapter
        binding.fabToTop.alpha = 0.4f
        // Jumping to the top also restores the header rows that downward scrolling hid.
        binding.fabToTop.setOnClickListener {
            binding.rvCategoryItemList.scrollToPosition(0)
            binding.llCategories.visibility = View.VISIBLE
            binding.rlItemCount.visibility = View.VISIBLE
        }

        // 排序條件點選
        binding.llSort.setOnClickListener {
            BaiduUtil.recordEvent(this, "排序：搜尋分類", "排序：搜尋分類")
            showSortMenu()
        }
        // grid 效果
        binding.ivShowList.setOnClickListener {
            // The cast holds for both layouts because GridLayoutManager extends
            // LinearLayoutManager; the first visible position is carried across the swap.
            mScrollPosition =
                (binding.rvCategoryItemList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (mIsGrid) {
                binding.ivShowList.setImageResource(R.drawable.lise)
                binding.rvCategoryItemList.layoutManager = GridLayoutManager(this, 2)
                binding.rvCategoryItemList.scrollToPosition(mScrollPosition)
            } else {
                binding.ivShowList.setImageResource(R.drawable.grid_2)
                binding.rvCategoryItemList.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.rvCategoryItemList.scrollToPosition(mScrollPosition)
            }
            mIsGrid = !mIsGrid
            // The adapter is set again after the layout manager is replaced so the rows are
            // rebuilt for the new layout.
            binding.rvCategoryItemList.adapter = mGetItemByCategoryRecyclerViewAdapter
        }
        // 過濾條件
        binding.ivFilter.setOnClickListener {
            // Opens the filter screen for a result; the chosen values arrive in onActivityResult
            // under mRequestCode.
            ActivityFilterStarter.startForResult(this, true, "", mRequestCode)
        }

        // 預設排序種類
        binding.tvSort.text = sortTypeTitle[0]

        // 開始搜尋
        getCategoryItemList(
            mNowPage,
            mSelectedSortType,
            item_status,
            seller_type,
            price_type,
            price_min,
            price_max,
            buynow,
            offer,
            new
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the floating help button follows the current AppSetting flag and
        // stored position.
        binding.tvOnlineService.visibility =
            if (AppSetting.enableUseFloatingViewByService) View.VISIBLE else View.GONE
        if (AppSetting.isDefaultPositionOfFloatingViewByService()) {
            binding.tvOnlineService.move(
                AppSetting.lastPositionXOfFloatingViewByService,
                AppSetting.lastPositionYOfFloatingViewByService
            )
        }
        // Dragging persists each new position through AppSetting, and a tap without drag is routed
        // to the click listener below.
        binding.tvOnlineService.dragView(binding.root, onClickAction = {
            binding.tvOnlineService.performClick()
        }, moveAt = { x, y ->
            AppSetting.setLastPositionOfFloatingViewByService(x, y)
        })
        binding.tvOnlineService.setOnClickListener {
            val bundle = Bundle()
            // Opens the help center with GOTOPAGE set to 100 in the extras.
            bundle.putInt("GOTOPAGE", 100)
            ToolsUtil.ChangeActivity(it.context, ActivityHelpingCenter::class.java, bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode")
        // Only an OK result for this screen's request code replaces the filters; a cancelled
        // filter screen leaves them unchanged.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            data!!.extras!!.let {
                // The string filters use !! and throw if a key is absent, the int flags become "0"
                // because getInt defaults to 0, and a null price becomes the text "null" through
                // the template.
                price_type = it.getString("price_type")!!
                seller_type = it.getString("seller_type")!!
                item_status = it.getString("item_status")!!
                buynow = it.getInt("buynow").toString()
                offer = it.getInt("offer").toString()
                new = it.getInt("new").toString()
                price_min = "${it.getString("price_min")}"
                price_max = "${it.getString("price_max")}"

                // Same reset as doRefresh, so the filtered results start over from page 1 instead
                // of appending to old pages.
                mList.clear()
                mGetItemByCategoryRecyclerViewAdapter.notifyDataSetChanged()
                mIsLoading = false
                mNowPage = 1
                mPreviousPage = 1
                getCategoryItemList(
                    mNowPage,
                    mSelectedSortType,
                    item_status,
                    seller_type,
                    price_type,
                    price_min,
                    price_max,
                    buynow,
                    offer,
                    new
                )
            }
        }
    }

    /**
     * The observer is removed here and again in onDestroy; deleteObserver on an observer that is
     * not registered does nothing, so the repeat is harmless. Stored filter data is cleared when
     * leaving.
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "搜尋結果：商品分類")
        WishListChange.instance.deleteObserver(mWishListWatcher)
        FilterUtil.clearData()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed window.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        WishListChange.instance.deleteObserver(mWishListWatcher)
        super.onDestroy()
    }

    /**
     * The parameters shadow the filter fields of the same names; every caller passes the current
     * field values, so the request always reflects the stored sort and filters.
     */
    private fun getCategoryItemList(
        page: Int,
        sortType: String,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buynow: String,
        offer: String,
        new: String
    ) {
        serverApiRepository.getItemByCategory(
            page,
            mCategoryId,
            mCategoryPlatform,
            sortType,
            item_status,
            seller_type,
            price_type,
            price_min,
            price_max,
            buynow,
            offer,
            new,
            { object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The loading view appears only if the request is still running 600 ms later
                    // and only for page 1; later pages load without it.
                    binding.viewLoading.root.postDelayed({
                        if (!isFinishing && mIsCallAPI) {
                            if (page == 1) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600L)
                }

                /**
                 * No isFinishing check here; setView makes that check itself before touching
                 * state.
                 */
                override fun onSuccessful(result: JSONObject) {
                    try {
                        mEntityCategoryItem = EntityCategoryItem(result)
                        setView()
                        binding.rlDataArea.visibility = View.VISIBLE
                        binding.viewError.root.visibility = View.GONE
                    } catch (e: JSONException) {
                        Timber.e(e)
                        mIsCallAPI = false
                        // A page 1 failure replaces the content with the error view and its retry
                        // button, while a later page only shows a toast and keeps the rows already
                        // loaded.
                        if (page == 1) {
                            setError(getString(R.string.common_system_err))
                        } else {
                            ToolsUtil.showToast(this@ActivityShowItemsByCategory, getString(R.string.common_system_err))
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (page == 1) {
                            setError(message)
                        } else {
                            ToolsUtil.showToast(this@ActivityShowItemsByCategory, message)
                        }
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (page == 1) {
                            setError(message)
                        } else {
                            ToolsUtil.showToast(this@ActivityShowItemsByCategory, getString(R.string.common_system_err))
                        }
                    }
                }

                /**
                 * Clears the busy flag and both loading indicators, whichever callback preceded
                 * it.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            } }
        )
    }

    /**
     * Sends the category id, a fixed source label, the platform and the name; on success the star
     * turns filled and collection_info becomes true, so the next tap removes it.
     */
    private fun createCategory() {
        serverApiRepository.createCategory(
            mCategoryId,
            "Yahoo Auction",
            mCategoryPlatform,
            mCategoryName,
            { object : OnCallServerListener {
                override fun onStart() {}

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        try {
                                binding.imgFavorite.setImageResource(R.drawable.star)
                                mEntityCategoryItem.collection_info = true
                        } catch (e: JSONException) {
                            Timber.e(e)
                            mIsCallAPI = false
                            ToolsUtil.showToast(
                                this@ActivityShowItemsByCategory,
                                getString(R.string.common_system_err)
                            )
                        } 
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        ToolsUtil.showToast(this@ActivityShowItemsByCategory, message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        ToolsUtil.showToast(
                            this@ActivityShowItemsByCategory,
                            getString(R.string.common_system_err)
                        )
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        // Re-enables the collect button that the click handler disabled, so only
                        // one collect or remove request runs at a time.
                        binding.llCategoryCollect.isEnabled = true
                    }
                }
            } }
        )
    }

    /**
     * Sends an empty second argument; on success the star is cleared and collection_info becomes
     * false, so the next tap collects again.
     */
    private fun removeCategory() {
        serverApiRepository.removeCategory(
            mCategoryId,
            "",
            mCategoryPlatform,
            { object : OnCallServerListener {
                override fun onStart() {}

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        binding.imgFavorite.setImageResource(R.drawable.staruncheck)
                        mEntityCategoryItem.collection_info = false
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        ToolsUtil.showToast(this@ActivityShowItemsByCategory, message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        ToolsUtil.showToast(
                            this@ActivityShowItemsByCategory,
                            getString(R.string.common_system_err)
                        )
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        binding.llCategoryCollect.isEnabled = true
                    }
                }
            } }
        )
    }

    /**
     * 設定畫面內容
     */
    internal fun setView() {
        // Each call applies one parsed page; an empty page on page 1 shows the no-data view, while
        // an empty later page changes nothing, leaving both counters as they were.
        if (!isFinishing) {
            mIsCallAPI = false
            if (mEntityCategoryItem.list.size <= 0) { // 如果沒有資料
                if (mNowPage == 1) {
                    binding.swipe.visibility = View.GONE
                    binding.rvCategoryItemList.visibility = View.GONE
                    binding.viewNoData.root.visibility = View.VISIBLE
                }
            } else { // 如果有資料
                // Moves the counters forward one page, e.g. now 2 and previous 1 become now 3 and
                // previous 2.
                mMaxPage = mEntityCategoryItem.maxPage
                mPreviousPage = mNowPage
                mNowPage = mPreviousPage + 1
                // 商品列表
                mList.addAll(mEntityCategoryItem.list)
                mGetItemByCategoryRecyclerViewAdapter.notifyDataSetChanged()

                binding.swipe.visibility = View.VISIBLE
                binding.rvCategoryItemList.visibility = View.VISIBLE
                binding.viewNoData.root.visibility = View.GONE

                // The breadcrumb row is replaced, not appended, and scrolled to its last entry;
                // three crumbs scroll to position 2.
                mBreadcrumbList.clear()
                mBreadcrumbList.addAll(mEntityCategoryItem.breadcrumbList)
                mCategoryBreadcrumbRecyclerViewAdapter.notifyDataSetChanged()

                binding.rvCategoryList.scrollToPosition(mBreadcrumbList.size - 1)
            }
            // 收藏搜尋分類
            binding.llCategoryCollect.setOnClickListener {
                // Logged-in users toggle the category's collected state based on collection_info;
                // others are sent to the login screen.
                if (AuthInfo.isLogin()) {
                    binding.llCategoryCollect.isEnabled = false
                    if (mEntityCategoryItem.collection_info) {
                        removeCategory()
                    } else {
                        createCategory()
                    }
                } else {
                    ToolsUtil.ChangeActivity(this, LoginActivity::class.java, null)
                }
            }
            // The star and the item-count text are refreshed from the latest page each time,
            // including empty pages.
            if (mEntityCategoryItem.collection_info) {
                binding.imgFavorite.setImageResource(R.drawable.star)
            } else {
                binding.imgFavorite.setImageResource(R.drawable.staruncheck)
            }
            // 收藏商品數量
            binding.tvItemAmount.text = Html.fromHtml(
                String.format(
                    getString(R.string.favorite_item_amount),
                    ToolsUtil.formattedPrice(mEntityCategoryItem.total.toString())
                )
            )
        }
    }


    /**
     * 設定錯誤訊息
     */
    internal fun setError(errorMsg: String) {
        // Hides the data area and binds retry to doRefresh, which restarts from page 1.
        binding.rlDataArea.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            doRefresh()
        }
    }

    /**
     * 顯示排序條件
     */
    private fun showSortMenu() {
        // Menu entries come from the same string array as sortTypeTitle, and the chosen title is
        // matched by its position in that array to a server sort key.
        PopupMenu(this, binding.llSort).also {
            val menu = it.menu
            val stringArray = resources.getStringArray(R.array.array_sort_title)
            stringArray.forEach { menuItems ->
                menu.add(menuItems)
            }
            it.setOnMenuItemClickListener { item ->
                binding.tvSort.text = item.title
                // Resets to page 1 and clears the list before the new sort key is applied, so
                // results of different orders never mix.
                mNowPage = 1
                mList.clear()
                mGetItemByCategoryRecyclerViewAdapter.notifyDataSetChanged()
                when (item.title) {
                    stringArray[0] -> mSelectedSortType = "score"
                    stringArray[1] -> mSelectedSortType = "currentPriceDesc"
                    stringArray[2] -> mSelectedSortType = "currentPriceAsc"
                    stringArray[3] -> mSelectedSortType = "listPriceDesc"
                    stringArray[4] -> mSelectedSortType = "listPriceAsc"
                    stringArray[5] -> mSelectedSortType = "bidCountDesc"
                    stringArray[6] -> mSelectedSortType = "bidCountAsc"
                    stringArray[7] -> mSelectedSortType = "endTimeLatest"
                    stringArray[8] -> mSelectedSortType = "endTimeSoonest"
                }
                getCategoryItemList(
                    mNowPage,
                    mSelectedSortType,
                    item_status,
                    seller_type,
                    price_type,
                    price_min,
                    price_max,
                    buynow,
                    offer,
                    new
                )
                true
            }
            it.show()
        }
    }

    /**
     * Restarts paging: clears the list, both counters and the load-more guard, then fetches page 1
     * with the current sort and filters.
     */
    private fun doRefresh() {
        mList.clear()
        mGetItemByCategoryRecyclerViewAdapter.notifyDataSetChanged()
        mIsLoading = false
        mNowPage = 1
        mPreviousPage = 1
        getCategoryItemList(
            mNowPage,
            mSelectedSortType,
            item_status,
            seller_type,
            price_type,
            price_min,
            price_max,
            buynow,
            offer,
            new
        )
    }

    /**
     * Records which row a later wish-list change should update.
     */
    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
    }

    /**
     * Switches the screen to another category in place; the breadcrumb row is replaced once the
     * new page 1 arrives in setView.
     */
    fun reloadDataByNewCategory(categoryId: String, categoryName: String) {
        mCategoryId = categoryId
        mCategoryName = categoryName
        binding.textViewTitle.text = categoryName
        doRefresh()
    }

    /**
     * A property initializer runs when the activity is constructed, so the watcher already exists
     * when onCreate registers it.
     */
    private val mWishListWatcher: WishListWatcher = object : WishListWatcher() {
        override fun update(observable: Observable?, data: Any?) {
            super.update(observable, data)
            // The observable's payload is cast to WishListStatus, and its isAdd value is written
            // to the row at mSelectedPosition.
            val status: WishListChange.WishListStatus = data as WishListChange.WishListStatus
            mList[mSelectedPosition].in_wishlist = status.isAdd
            mGetItemByCategoryRecyclerViewAdapter.notifyDataSetChanged()
        }
    }
}
