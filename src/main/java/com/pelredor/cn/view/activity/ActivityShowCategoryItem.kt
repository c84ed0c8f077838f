/*
 * Shows a two-column grid of items for one category or, when a query string is passed in, for a
 * keyword search. Pages come from the injected server repository and are appended as the user
 * scrolls. onCreate sets up the toolbar, pull-to-refresh, grid and adapter, then requests page 1.
 * Each request's listener raises mIsCallAPI while it runs and parses a successful response into
 * EntityCategoryItem for setView, which moves the page counters forward and appends rows. A
 * wish-list observer, registered on a shared instance, updates the row last passed to
 * setSelectedPosition, and refreshData clears everything and starts again from page 1.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityCategoryItem
import com.pelredor.cn.databinding.ActivityShowCategoryItemBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.helper.WishListChange
import com.pelredor.cn.helper.WishListWatcher
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.CategoryItemListRecyclerViewAdapter
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Observable

class ActivityShowCategoryItem : BaseActivity() {

    /**
     * Launch arguments read from intent extras; an empty mQueryString means category listing,
     * anything else means keyword search.
     */
    @Arg
    var mCategoryId: String by argExtra()
    @Arg
    var mCategoryName: String by argExtra()
    @Arg
    var mCategoryPlatform: String by argExtra()
    @Arg
    var mQueryString: String by argExtra()

    private val serverApiRepository: ServerApiRepository by inject()
    lateinit var binding: ActivityShowCategoryItemBinding

    /**
     * Holds the most recently parsed page; each successful response replaces it and setView reads
     * it.
     */
    lateinit var mEntityCategoryItem: EntityCategoryItem
    /**
     * The adapter is given this same list, so it is changed in place (addAll, clear) and followed
     * by notifyDataSetChanged rather than reassigned.
     */
    private var mList = ArrayList<EntityCategoryItem.ListItem>()
    private lateinit var mCategoryItemListRecyclerViewAdapter: CategoryItemListRecyclerViewAdapter
    /**
     * mNowPage is the next page to request and mPreviousPage the last one loaded; mMaxPage stays
     * unbounded until a non-empty response reports maxPage.
     */
    private var mNowPage = 1
    private var mPreviousPage = 1
    private var mMaxPage = Int.MAX_VALUE
    /**
     * Set on every scroll event; true only when the last scroll moved the content downward (dy >
     * 0).
     */
    private var mIsScrollDown: Boolean = false
    private var mIsLoading: Boolean = false
    /**
     * Set in each request's onStart and cleared on failure, parse error, setView or onFinish; it
     * blocks overlapping loads and stops the delayed loading view from appearing once a response
     * has arrived.
     */
    internal var mIsCallAPI = false
    /**
     * Index the wish-list watcher updates; it defaults to 0, so it must be set before a change is
     * broadcast for the right row to change.
     */
    private var mSelectedPosition: Int = 0

    /**
     * The change payload is cast to WishListStatus, so any other argument type would throw
     * ClassCastException here.
     */
    private val mWishListWatcher = object : WishListWatcher() {
        override fun update(o: Observable?, arg: Any?) {
            super.update(o, arg)
            val status = (arg as WishListChange.WishListStatus)
            mList[mSelectedPosition].in_wishlist = status.isAdd
            mCategoryItemListRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d( "onCreate()")
        binding = ActivityShowCategoryItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with recordPageEnd in finish using the same page label.
        BaiduUtil.recordPageStart(this, "分類 - 自訂首頁")

        title = ""
        binding.textViewTitle.text = mCategoryName
        WishListChange.instance.addObserver(mWishListWatcher)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }


        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh drops all loaded rows and reloads from page 1.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            refreshData()
        }

        val mLayoutManager = GridLayoutManager(this, 2)
        binding.rvCategoryItemList.layoutManager = mLayoutManager
        binding.rvCategoryItemList.setHasFixedSize(true)
        binding.rvCategoryItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsScrollDown = dy > 0
            }
        })

        mCategoryItemListRecyclerViewAdapter = CategoryItemListRecyclerViewAdapter(this, mList)
        // Called by the adapter as rows come into view; a request is made only when scrolling
        // down, within mMaxPage, and with no request already running.
        mCategoryItemListRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                if (mIsScrollDown) {
                    if (mNowPage <= mMaxPage) {
                        // Example: after page 1 loads, mNowPage is 2 and mPreviousPage is 1, so
                        // page 2 is requested; until it returns, mIsCallAPI stops repeat requests.
                        if (mNowPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                            mIsLoading = true
                            if (mQueryString.isEmpty()) {
                                getCategoryItemList(mNowPage)
                            } else {
                                getItemByKeyword(mNowPage)
                            }
                        } else {
                            mIsLoading = false
                        }
                    }
                } else {
                    mIsLoading = false
                }
            }
        })

        binding.rvCategoryItemList.adapter = mCategoryItemListRecyclerViewAdapter

        // Falls back to the Yahoo auction platform when no platform argument was given.
        if(mCategoryPlatform.isEmpty())
            mCategoryPlatform = PlatformType.YAHOO_AUCTION.id
        // The initial load always starts at page 1, taking the same branch choice as load-more and
        // refresh.
        if (mQueryString.isEmpty()) {
            getCategoryItemList(mNowPage)
        } else {
            getItemByKeyword(mNowPage)
        }
    }

    /**
     * The observer is removed here and again in onDestroy; java.util.Observable ignores removing
     * an observer that is no longer registered.
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "分類 - 自訂首頁")
        WishListChange.instance.deleteObserver(mWishListWatcher)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        WishListChange.instance.deleteObserver(mWishListWatcher)
        super.onDestroy()
    }

    /**
     * Requests one page of mCategoryId on mCategoryPlatform with every other filter argument
     * blank; the trailing lambda returns the listener object.
     */
    private fun getCategoryItemList(page: Int) {
        serverApiRepository.getItemByCategory(page, mCategoryId, mCategoryPlatform
            , "", "", "", "", "", "", "", "", "",
            { object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Show the loading view only if the first page is still loading after a short delay
                    binding.viewLoading.root.postDelayed({
                        if (!isFinishing && mIsCallAPI) {
                            if (page == 1) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600)
                }

                /**
                 * Unlike the keyword version, this does not check isFinishing before touching
                 * views.
                 */
                override fun onSuccessful(result: JSONObject) {
                    try {
                        mEntityCategoryItem = EntityCategoryItem(result)
                        setView()
                    } catch (e: JSONException) {
                        Timber.e(e)
                        // Clearing the flag lets a later scroll or refresh make a new request
                        // after a parse failure.
                        mIsCallAPI = false
                        ToolsUtil.showToast(this@ActivityShowCategoryItem, getString(R.string.common_system_err))
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        // A first-page failure replaces the grid with the error view; later pages
                        // keep the rows already shown and only toast.
                        if (page == 1) {
                            setError(message)
                        } else {
                            ToolsUtil.showToast(this@ActivityShowCategoryItem, message)
                        }
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (page == 1) {
                            setError(message)
                        } else {
                            ToolsUtil.showToast(this@ActivityShowCategoryItem, getString(R.string.common_system_err))
                        }
                    }
                }

                /**
                 * Hides the loading view however the request ended, unless the activity is
                 * finishing.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            } })
    }

    /**
     * Same flow as getCategoryItemList but searches mQueryString, with the category id left blank
     * and the final flag false.
     */
    private fun getItemByKeyword(page: Int) {

        serverApiRepository.getItemByKeyword(page, "", mQueryString, mCategoryPlatform
            , "", "", "", "", "", "", "", "",
            "", "", "", false,
            { object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true

                    binding.viewLoading.root.postDelayed({
                        if (!isFinishing && mIsCallAPI) {
                            if (page == 1)
                                binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }, 600)
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        try {
                            mEntityCategoryItem = EntityCategoryItem(result)
                            setView()
                        } catch (e: JSONException) {
                            Timber.e(e)
                            mIsCallAPI = false
                            ToolsUtil.showToast(this@ActivityShowCategoryItem, getString(R.string.common_system_err))
                        }

                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (page == 1) {
                            setError(message)
                        } else {
                            ToolsUtil.showToast(this@ActivityShowCategoryItem, message)
                        }
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        if (page == 1) {
                            setError(message)
                        } else {
                            ToolsUtil.showToast(this@ActivityShowCategoryItem, getString(R.string.common_system_err))
                        }
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            } })
    }

    /**
     * An empty response on page 1 shows the no-data view; an empty later page changes nothing,
     * leaving the counters where they were.
     */
    internal fun setView() {
        mIsCallAPI = false
        binding.viewError.root.visibility = View.GONE
        if (mEntityCategoryItem.list.size <= 0) {
            if (mNowPage == 1) {
                binding.swipe.visibility = View.GONE
                binding.rvCategoryItemList.visibility = View.GONE
                binding.viewNoData.root.visibility = View.VISIBLE
            }
        } else {
            // Example: page 1 reporting maxPage 5 gives mMaxPage 5, mPreviousPage 1, mNowPage 2;
            // after page 5, mNowPage is 6, which exceeds mMaxPage, so load-more stops.
            mMaxPage = mEntityCategoryItem.maxPage
            mPreviousPage = mNowPage
            mNowPage = mPreviousPage + 1

            mList.addAll(mEntityCategoryItem.list)
            mCategoryItemListRecyclerViewAdapter.notifyDataSetChanged()

            binding.swipe.visibility = View.VISIBLE
            binding.rvCategoryItemList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
        // Stops the pull-to-refresh spinner for both empty and non-empty results.
        binding.swipe.isRefreshing = false
    }

    /**
     * Stores the row index the wish-list watcher will update on the next change.
     */
    fun setSelectedPosition(pos: Int) {
        mSelectedPosition = pos
    }

    /**
     * Hiding the swipe container also hides the grid inside it; the retry button restarts from
     * page 1 through refreshData.
     */
    internal fun setError(errorMsg: String) {
        binding.swipe.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { refreshData() }
    }

    /**
     * mMaxPage is not reset here; it keeps its last value until the next non-empty response
     * replaces it.
     */
    private fun refreshData() {
        mList.clear()
        mCategoryItemListRecyclerViewAdapter.notifyDataSetChanged()

        mIsLoading = false
        mNowPage = 1
        mPreviousPage = 1

        if (mQueryString.isEmpty()) {
            getCategoryItemList(mNowPage)
        } else {
            getItemByKeyword(mNowPage)
        }
    }
}
