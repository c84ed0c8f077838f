/*
 * Shows recent review items in a two-column grid, loaded from the server with
 * `serverApiRepository.recentReview`. A `RecentReviewListener` bound to this activity writes the
 * parsed result into `mEntityRecentReview`, then calls `setView` or `setError`. It also toggles
 * `mIsCallAPI` to control the loading view. A reload is started by the first `onCreate` call, by a
 * swipe refresh, by the error view's retry button and by a successful login result. A wish-list
 * observer, added in `onCreate`, updates the favourite flag of the item at `mSelectedPosition`, so
 * that position must be set through `setSelectedPosition` before the change arrives.
 */
package com.pelredor.cn.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityRecentReview
import com.pelredor.cn.databinding.ActivityShowRecentReviewBinding
import com.pelredor.cn.helper.WishListChange
import com.pelredor.cn.helper.WishListWatcher
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.RecentReviewRecyclerViewAdapter
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Observable

class ActivityShowRecentReview: BaseActivity(){

    internal lateinit var binding: ActivityShowRecentReviewBinding

    private val serverApiRepository: ServerApiRepository by inject()

    internal lateinit var mEntityRecentReview: EntityRecentReview

    private lateinit var mRecentReviewRecyclerViewAdapter: RecentReviewRecyclerViewAdapter

    /**
     * Single list instance shared with the adapter; `setView` clears and refills it in place so
     * the adapter keeps seeing the current data.
     */
    private val mList = ArrayList<EntityRecentReview.ListItem>()

    private var mSelectedPosition = 0

    /**
     * True while a request is running; the listener's delayed check reads it to decide whether to
     * show the loading view.
     */
    internal var mIsCallAPI = false

    /**
     * The change data is cast to `WishListStatus`, so any other type fails here. For example,
     * after `setSelectedPosition(3)` and a change with `isAdd` true, item 3 becomes a favourite
     * and the whole grid redraws.
     */
    private val mWishListWatcher = object : WishListWatcher() {
        override fun update(observable: Observable?, data: Any?) {
            super.update(observable, data)

            val wishListStatus = data as WishListChange.WishListStatus
            mList[mSelectedPosition].isFavorite = wishListStatus.isAdd
            mRecentReviewRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityShowRecentReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BaiduUtil.recordPageStart(this, "今日競標商品")

        // Removed in finish(), next to the matching page-end record, and also in onDestroy.
        WishListChange.instance.addObserver(mWishListWatcher)

        setTitle("")
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // The same request is reused for refresh; the listener's `onFinish` stops the spinner.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            recentReview()
        }
        val manager = GridLayoutManager(this, 2)
        binding.rvRecentReviewList.layoutManager = manager
        binding.rvRecentReviewList.setHasFixedSize(true)
        mRecentReviewRecyclerViewAdapter = RecentReviewRecyclerViewAdapter(this, mList)
        binding.rvRecentReviewList.adapter = mRecentReviewRecyclerViewAdapter

        recentReview()
    }

    /**
     * Reloads only when a login opened by `toLoginActivity` with this code ends with `RESULT_OK`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_LOGIN_CLICK) {
            if (resultCode == Activity.RESULT_OK) {
                recentReview()
            }
        }
    }

    /**
     * The observer is removed here and again in `onDestroy`. `java.util.Observable.deleteObserver`
     * ignores an observer that is already gone, so the second removal does nothing.
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "今日競標商品")

        WishListChange.instance.deleteObserver(mWishListWatcher)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        WishListChange.instance.deleteObserver(mWishListWatcher)
        super.onDestroy()
    }

    /*
     * API
     */

    private fun recentReview() {
        // Passes a lambda that builds a new `RecentReviewListener` holding this activity.
        serverApiRepository.recentReview { RecentReviewListener(this@ActivityShowRecentReview) }
    }

    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
    }

    fun toLoginActivity(requestCode: Int){
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Needs `mEntityRecentReview` assigned first. Clearing `mIsCallAPI` keeps a pending delayed
     * check from showing the loader. `mList` is cleared before the empty check so old items never
     * stay visible.
     */
    internal fun setView() {
        mIsCallAPI = false
        mList.clear()
        if (mEntityRecentReview.itemList.size <= 0) {
            binding.swipe.visibility = View.GONE
            binding.rvRecentReviewList.visibility = View.GONE
            binding.viewNoData.root.visibility = View.VISIBLE
            return
        }

        mList.addAll(mEntityRecentReview.itemList)
        mRecentReviewRecyclerViewAdapter.notifyDataSetChanged()
        binding.swipe.visibility = View.VISIBLE
        binding.rvRecentReviewList.visibility = View.VISIBLE
        binding.viewNoData.root.visibility = View.GONE
    }

    /**
     * Each call sets a new retry listener in place of the previous one; the swipe container stays
     * hidden until a later `setView` shows it.
     */
    internal fun setError(errorMsg: String) {
        binding.swipe.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            recentReview()
        }
    }


    companion object {
        /*REQUEST_CODE*/

        const val REQUEST_CODE_LOGIN_CLICK = 8702

        /*END_REQUEST_CODE*/
    }
}
