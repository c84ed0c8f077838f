/*
 * Shows the paged results of a keyword search, in a two-column grid or a vertical list, fetched
 * through ServerApiRepository together with the current filter and sort settings. Filter values
 * are read from the saved search-condition JSON when the view is created, or from the filter
 * activity's result. Changing the filter, the sort order or pulling to refresh clears the shared
 * list, resets the page counters and requests page 1 again. Server callbacks parse each page into
 * EntityCategoryItem, and setView appends it and advances the counters that drive load-more. A
 * wish-list watcher is registered in onCreate and removed in onDestroy, and it updates the item at
 * the selected position.
 */
package com.pelredor.cn.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.FilterUtil
import com.pelredor.cn.data.local.sharedpreferences.SearchConditionJson
import com.pelredor.cn.data.remote.entity.EntityCategoryItem
import com.pelredor.cn.databinding.FragmentSearchResultBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.helper.WishListChange
import com.pelredor.cn.helper.WishListWatcher
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityFilter
import com.pelredor.cn.view.activity.ActivityFilterStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.adapter.SearchResultRecyclerViewAdapter
import com.pelredor.cn.viewmodel.SearchKeywordResultViewModel
import java.util.Observable
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentSearchResult : BaseFragment() {
    /**
     * Added as a lifecycle observer in onViewCreated and initialised with the keyword so it can
     * report and toggle whether this keyword is a favorite.
     */
    private val searchKeywordResultViewModel: SearchKeywordResultViewModel by viewModel()

    private val serverApiRepository: ServerApiRepository by inject()

    internal lateinit var binding: FragmentSearchResultBinding
    /**
     * The search keyword; it is also the key looked up in the saved filter JSON and is passed to
     * the view model's init.
     */
    var mSearchText: String = ""
    private var mPlatform = ""

    /**
     * Set when load-more starts a request; cleared by every reset and whenever a load-more check
     * fails.
     */
    private var mIsLoading: Boolean = false
    var isTranslate: Boolean = false

    private var mListener: OnFragmentInteractionListener? = null
    private var mSearchResultRecyclerViewAdapter: SearchResultRecyclerViewAdapter? = null
    /**
     * False while the initial two-column grid is shown and true after switching to the vertical
     * list; the ivShowList handler flips it on each press.
     */
    var mIsGrid = false

    /**
     * The adapter receives this same list in its constructor, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private val mList = ArrayList<EntityCategoryItem.ListItem>()
    /**
     * Next page to request; setView sets it to one past the page just loaded.
     */
    private var mNowPage = 1
    /**
     * Last page that returned items; load-more only fires while mNowPage is greater than this.
     */
    private var mPreviousPage = 1
    /**
     * Unbounded until the first non-empty response supplies the server's maxPage.
     */
    private var mMaxPage = Int.MAX_VALUE

    private var mIsScrollDown = false

    private lateinit var sortTypeTitle: Array<String>
    /**
     * Sort key sent to the server; "score" matches the first menu title shown at start.
     */
    private var mSelectedSortType = "score"

    private val mRequestCode = 6255

    /**
     * Filter values sent as-is with each request; they stay empty strings until a saved condition
     * or a filter result fills them.
     */
    private var cid = ""
    private var category_name = ""
    private var price_type = ""
    private var seller_type = ""
    private var item_status = ""
    private var buynow = ""
    private var offer = ""
    private var new_ = ""
    private var price_min = ""
    private var price_max = ""
    internal lateinit var mEntityCategoryItem: EntityCategoryItem

    /**
     * True from the request's onStart until onFinish, setView or a parse failure clears it; it
     * blocks load-more and the delayed loading overlay.
     */
    internal var mIsCallAPI = false
    private var mScrollPosition: Int = 0
    /**
     * Index of the item whose wish-list state the watcher updates; -1 means none and is restored
     * whenever the list is cleared so an old index is never used.
     */
    private var mSelectedPosition = -1

    /**
     * Only the favorite-keyword view is handled; a user who is not logged in is sent to the login
     * screen instead of toggling the favorite.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.viewFavoriteKeyword) {
            if (AuthInfo.isLogin()) {
                searchKeywordResultViewModel.favoriteToSearchKeyword()
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    private val isFavoriteFromKeywordObserver = Observer<SearchKeywordResultViewModel.FavoriteSearchKeyword> {
        val imgRes = if (it.isFavorite) R.drawable.star else R.drawable.staruncheck
        binding.imageViewFavorite.setImageResource(imgRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        val arguments = arguments
        if (arguments != null) {
            // The non-null assertions require both keys, which newInstance always puts; a bundle
            // without them throws here.
            mSearchText = arguments.getString(ARG_SEARCH)!!
            mPlatform = arguments.getString(ARG_PLATFORM)!!
            isTranslate = arguments.getBoolean(ARG_SEARCH_TRANSLATE)
        }

        // Registered per fragment rather than per view, and removed in onDestroy.
        WishListChange.instance.addObserver(mWishListWatcher)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(searchKeywordResultViewModel)

        searchKeywordResultViewModel.isFavoriteFromKeyword.observe(viewLifecycleOwner, isFavoriteFromKeywordObserver)
        // Lets the view model load the favorite state for this keyword, which the observer above
        // turns into the star icon.
        searchKeywordResultViewModel.init(mSearchText)
        binding.viewFavoriteKeyword.setOnClickListener(onClickListener)

        sortTypeTitle = resources.getStringArray(R.array.array_sort_title)
        mSearchResultRecyclerViewAdapter = SearchResultRecyclerViewAdapter(view.context, mList, this)
        mSearchResultRecyclerViewAdapter!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(item: Int) {
                // A request is made only while scrolling down, the next page is within mMaxPage,
                // it is later than the last loaded page and nothing is already loading or in
                // flight.
                if (mIsScrollDown) {
                    if (mNowPage <= mMaxPage) {
                        // Example: after page 1 loads, mPreviousPage is 1 and mNowPage is 2, so
                        // scrolling down requests page 2.
                        if (mNowPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                            mIsLoading = true
                            getItemByKeyword(mNowPage)
                        } else {
                            mIsLoading = false
                        }
                    }
                } else {
                    mIsLoading = false
                }
            }
        })


        // Starts as a grid, which is why mIsGrid begins false.
        val layoutManeger = GridLayoutManager(context, 2)
        binding.rvItemList.layoutManager = layoutManeger
        binding.rvItemList.setHasFixedSize(true)
        binding.rvItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(conView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(conView, dx, dy)
                // A positive dy means the content moved toward later items.
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // While scrolling down, both the category row and the count bar are hidden;
                // otherwise only the count bar is shown again.
                if (mIsScrollDown) {
                    binding.llCategories.visibility = View.GONE
                    binding.rlItemCount.visibility = View.GONE
                } else {
                    binding.rlItemCount.visibility = View.VISIBLE
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            // Resets to page 1 and refetches; onFinish or setView turns the spinner off.
            binding.swipe.isRefreshing = true
            resetSearchData()
            getItemByKeyword(mNowPage)
        }
        binding.rvItemList.adapter = mSearchResultRecyclerViewAdapter
        binding.fabToTop.alpha = 0.4f
        binding.fabToTop.setOnClickListener {
            binding.rvItemList.scrollToPosition(0)
            binding.rlItemCount.visibility = View.VISIBLE
        }
        binding.ivShowList.setOnClickListener {
            // The cast holds for both layouts because GridLayoutManager extends
            // LinearLayoutManager; the saved position lets the new layout scroll back to the same
            // item.
            val layoutManager = binding.rvItemList.layoutManager as LinearLayoutManager
            mScrollPosition = layoutManager.findFirstVisibleItemPosition()
            if (mIsGrid) {
                binding.ivShowList.setImageResource(R.drawable.lise)
                val layoutManeger = GridLayoutManager(context, 2)
                binding.rvItemList.layoutManager = layoutManeger
                binding.rvItemList.scrollToPosition(mScrollPosition)
            } else {
                binding.ivShowList.setImageResource(R.drawable.grid_2)
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.rvItemList.layoutManager = layoutManager
                binding.rvItemList.scrollToPosition(mScrollPosition)
            }
            mIsGrid = !mIsGrid
            // The adapter is set again after swapping the layout manager.
            binding.rvItemList.adapter = mSearchResultRecyclerViewAdapter
        }

        binding.ivFilter.setOnClickListener {
            // Started for a result; onActivityResult applies it only when the request code matches
            // mRequestCode.
            val intent = ActivityFilterStarter.getIntent(context, false, mSearchText)
            intent.setClass(it.context, ActivityFilter::class.java)
            startActivityForResult(intent, mRequestCode)
        }

        // The first title matches the default "score" sort key.
        binding.tvSort.text = sortTypeTitle[0]
        binding.llSort.setOnClickListener {
            BaiduUtil.recordEvent(it.context, "排序：關鍵字", "排序：關鍵字")
            showSortMenu()
        }

        // Called last so the first fetch happens after the adapter and listeners are in place.
        getSavedFilterData()
    }

    private fun getSavedFilterData() {
        //如果有過濾過回要自動帶入先前設定的過濾資訊
        if (SearchConditionJson.searchConditionJson.isNotEmpty()) {
            // The stored text is an object keyed by search keyword, and only this keyword's entry
            // is applied; malformed text makes this constructor throw, which is not caught here.
            val json = JSONObject(SearchConditionJson.searchConditionJson)
            if (json.has(mSearchText)) {
                val conditionJson = json.getJSONObject(mSearchText)
                price_type = ToolsUtil.getJsonValue(conditionJson, "price_type")
                seller_type = ToolsUtil.getJsonValue(conditionJson, "seller_type")
                item_status = ToolsUtil.getJsonValue(conditionJson, "item_status")
                buynow = ToolsUtil.getJsonValue(conditionJson, "buynow")
                offer = ToolsUtil.getJsonValue(conditionJson, "offer")
                new_ = ToolsUtil.getJsonValue(conditionJson, "new")
                price_min = ToolsUtil.getJsonValue(conditionJson, "price_min")
                price_max = ToolsUtil.getJsonValue(conditionJson, "price_max")
                cid = ToolsUtil.getJsonValue(conditionJson, "cid")
                category_name = ToolsUtil.getJsonValue(conditionJson, "category_name")

            }
        }

        // Page 1 is fetched whether or not a saved condition was found.
        getItemByKeyword(mNowPage)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the interface, otherwise attaching throws.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        FilterUtil.clearData() //重置過濾資料
        mListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode")
        // Only an OK result from the filter activity is applied; a cancelled filter keeps the
        // current values and list.
        if (requestCode == mRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The intent, its extras and every string key must be present. The three flags are
                // read as ints and kept as text, so 1 becomes "1", and a missing flag reads as 0.
                val result = data!!.extras!!
                price_type = result.getString("price_type")!!
                seller_type = result.getString("seller_type")!!
                item_status = result.getString("item_status")!!
                buynow = result.getInt("buynow").toString()
                offer = result.getInt("offer").toString()
                new_ = result.getInt("new").toString()
                price_min = result.getString("price_min")!!
                price_max = result.getString("price_max")!!
                cid = result.getString("category_id")!!
                category_name = result.getString("category_name")!!

                // Same reset as resetSearchData, without its isAdded check.
                mList.clear()
                mSelectedPosition = -1
                mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
                mIsLoading = false
                mNowPage = 1
                mPreviousPage = 1

                binding.rlItemCount.visibility = View.VISIBLE
                getItemByKeyword(mNowPage)
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        WishListChange.instance.deleteObserver(mWishListWatcher)
        super.onDestroy()
    }

    fun resetSearchData() {
        // Before onViewCreated the adapter is null and nothing is reset, though callers still
        // fetch with the current counters.
        if (isAdded && mSearchResultRecyclerViewAdapter != null) {
            mList.clear()
            mSelectedPosition = -1
            mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
            mIsLoading = false
            mNowPage = 1
            mPreviousPage = 1
        }
    }

    fun getItemByKeyword(page: Int) {
        // Sends the page together with all current filter and sort state; the last argument is a
        // lambda that returns the callback object handling this request.
        serverApiRepository.getItemByKeyword(
                page,
                cid,
                mSearchText,
                mPlatform,
                mSelectedSortType,
                item_status,
                seller_type,
                price_type,
                price_min,
                price_max,
                buynow,
                offer,
                new_,
                category_name,
                "",
                isTranslate
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The overlay is only for the first page; later pages load without it.
                    if (page == 1) {
                        // Show the loading view only if the call is still running after a short delay
                        binding.viewLoading.root.postDelayed({
                            // Runs 600 ms later and shows the overlay only if the call is still in
                            // flight; the isAdded check matters because the posted runnable can
                            // run after the fragment is detached.
                            if (isAdded && mIsCallAPI) {
                                binding.viewNoData.root.visibility = View.GONE
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }, 600L)
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        try {
                            // If parsing throws, a first-page error replaces the content, while a
                            // later page only shows a toast so already loaded items stay visible.
                            mEntityCategoryItem = EntityCategoryItem(result)
                            binding.llDataBlock.visibility = View.VISIBLE
                            setView()
                            binding.viewError.root.visibility = View.GONE
                        } catch (e: JSONException) {
                            Timber.e(e)
                            mIsCallAPI = false
                            if (page == 1) {
                                binding.llDataBlock.visibility = View.GONE
                                setError(result.optString("message"))
                            } else {
                                Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // Same split as for parse errors: page 1 shows the error view, later pages
                        // a toast.
                        if (page == 1) {
                            binding.llDataBlock.visibility = View.GONE
                            setError(message)
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        if (page == 1) {
                            binding.llDataBlock.visibility = View.GONE
                            setError(message)
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // Clears the flag and hides both the overlay and the refresh spinner,
                        // however the call ended.
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }

    }


    internal fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            // An empty response leaves the list and counters unchanged; on page 1 it shows the
            // no-data view instead.
            if (mEntityCategoryItem.list.size > 0) {
                mMaxPage = mEntityCategoryItem.maxPage
                // Example: after loading page 3 with maxPage 3, mPreviousPage is 3 and mNowPage is
                // 4, so the mMaxPage check stops further load-more requests.
                mPreviousPage = mNowPage
                mNowPage = mPreviousPage + 1
                mList.addAll(mEntityCategoryItem.list)
                mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()

                binding.swipe.visibility = View.VISIBLE
                binding.rvItemList.visibility = View.VISIBLE
                binding.viewNoData.root.visibility = View.GONE
            } else {
                if (mNowPage == 1) {
                    binding.swipe.visibility = View.GONE
                    binding.rvItemList.visibility = View.GONE
                    binding.viewNoData.root.visibility = View.VISIBLE
                }
            }

            // The total from the latest response is formatted and inserted into an HTML string
            // resource.
            binding.tvItemAmount.text = Html.fromHtml(String.format(getString(R.string.favorite_item_amount), ToolsUtil.formattedPrice(mEntityCategoryItem.total.toString())))
            binding.rlItemCount.visibility = View.VISIBLE

            binding.swipe.isRefreshing = false
        }
    }


    /**
     * Triggered by the retry button in the error view; restarts from page 1.
     */
    override fun retryClick() {
        resetSearchData()
        getItemByKeyword(mNowPage)
    }

    private fun showSortMenu() {
        val popupMenu = PopupMenu(requireContext(), binding.llSort)
        val sortMenu = popupMenu.menu
        // The menu is built from the same title array used below, so the key mapping relies on
        // that array's order; a title outside the first nine leaves the sort key unchanged.
        val data = resources.getStringArray(R.array.array_sort_title)
        for (i in data.indices) {
            sortMenu.add(data[i])
        }
        popupMenu.setOnMenuItemClickListener {
            binding.tvSort.text = it.title
            // The list and counters are reset before the new sort key is chosen and page 1 is
            // fetched.
            mList.clear()
            mSelectedPosition = -1
            mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
            mIsLoading = false
            mNowPage = 1
            mPreviousPage = 1

            when (it.title) {
                data[0] -> mSelectedSortType = "score"
                data[1] -> mSelectedSortType = "currentPriceDesc"
                data[2] -> mSelectedSortType = "currentPriceAsc"
                data[3] -> mSelectedSortType = "listPriceDesc"
                data[4] -> mSelectedSortType = "listPriceAsc"
                data[5] -> mSelectedSortType = "bidCountDesc"
                data[6] -> mSelectedSortType = "bidCountAsc"
                data[7] -> mSelectedSortType = "endTimeLatest"
                data[8] -> mSelectedSortType = "endTimeSoonest"
            }

            getItemByKeyword(mNowPage)
            true
        }
        popupMenu.show()
    }

    interface OnFragmentInteractionListener

    enum class SearchType { KEYWORD, HOT_KEYWORD, SEARCH_RECORD }

    fun setSelectedPosition(position: Int) {
        // Records which item's wish-list flag the watcher should update when a change arrives.
        this.mSelectedPosition = position
    }

    companion object {

        /**
         * Bundle keys written by newInstance and read back in onCreate.
         */
        private const val ARG_SEARCH = "search"
        private const val ARG_PLATFORM = "platform"
        private const val ARG_SEARCH_TRANSLATE = "search_is_translate"

        /**
         * Builds the fragment with the arguments onCreate asserts are present.
         */
        fun newInstance(text: String, platform: String, isSearchTranslate: Boolean): FragmentSearchResult {
            val fragment = FragmentSearchResult()
            val args = Bundle()
            args.putString(ARG_SEARCH, text)
            args.putString(ARG_PLATFORM, platform)
            args.putBoolean(ARG_SEARCH_TRANSLATE, isSearchTranslate)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Initialised during construction, so it exists before onCreate registers it. The notification
     * argument is cast to WishListStatus, and its isAdd value is copied to the selected item.
     */
    private val mWishListWatcher = object : WishListWatcher() {
        override fun update(o: Observable?, arg: Any?) {
            super.update(o, arg)
            if (mSelectedPosition > -1) {
                val wishListStatus = arg as WishListChange.WishListStatus
                mList[mSelectedPosition].in_wishlist = wishListStatus.isAdd
                mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }

    internal fun setError(errorMsg: String) {
        // Shows the error view with the message; its retry button resets and refetches page 1
        // through retryClick.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }
}
