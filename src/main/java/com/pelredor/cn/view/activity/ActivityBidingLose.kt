/*
 * Shows the user's lost auction bids as a paged list, driven by BidingLoseViewModel. onCreate sets
 * up the toolbar, pull-to-refresh and a vertical RecyclerView, then observes four LiveData streams
 * from the view model. Each non-null auction detail goes through parseBidingItem and is appended
 * to the adapter, and a true clearAllItem empties the adapter before new items arrive. Scrolling
 * requests further pages, while the retry button and pull-to-refresh both call refreshData. Page
 * start and end are reported to BaiduUtil under the same page name.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.databinding.ActivityBidingLoseBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.BidingLoseRecyclerViewAdapter
import com.pelredor.cn.viewmodel.BidingLoseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ActivityBidingLose : BaseBidingActivity() {

    private val bidingLoseViewModel by viewModel<BidingLoseViewModel>()

    private lateinit var binding: ActivityBidingLoseBinding

    private lateinit var bidingLoseRecyclerViewAdapter: BidingLoseRecyclerViewAdapter

    /**
     * Runs on every scroll event; the reloadData extension receives a page and limit and passes
     * them to the view model, and that extension decides whether a request is made.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.recyclerView.reloadData { page, limit ->
                bidingLoseViewModel.reloadData(page, limit)
            }
        }
    }

    // The full-screen loading view is only shown while the list is still empty
    private val isLoadingObserver: Observer<Boolean> = Observer {
        // A false value always hides the loading view. A true value with items already in the list
        // also hides it, so the loaded rows stay visible during paging.
        binding.viewLoading.root.visibility =
            if (it) if (binding.recyclerView.adapter != null && binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE else View.GONE
        binding.viewError.root.visibility = View.GONE
    }

    private val failedMessageObserver: Observer<String?> = Observer {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        // The listener is replaced on each failure, so only one retry handler is ever attached.
        binding.viewError.btnDoRetry.setOnClickListener {
            bidingLoseViewModel.refreshData()
        }
    }

    private val entityMyAuctionDetailObserver: Observer<EntityMyAuctionDetail?> = Observer {
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = View.GONE
        // A null detail shows the empty-data message but leaves any items already in the adapter.
        if (it != null) {
            val bidingItemAdapterModel = parseBidingItem(it,"71")
            bidingLoseRecyclerViewAdapter.add(bidingItemAdapterModel)
        }else {
            binding.viewNoData.root.visibility = View.VISIBLE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
        }
    }

    private val clearAllItemObserver: Observer<Boolean> = Observer {
        // False values are ignored, so only a true emission empties the list.
        if (it) {
            bidingLoseRecyclerViewAdapter.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityBidingLoseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "未得標")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBidingLose, R.drawable.color_action_bar))
        }
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The spinner is dismissed at once; loading progress is shown through
                // isLoadingObserver instead.
                isRefreshing = false
                bidingLoseViewModel.refreshData()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The adapter must be assigned before the observers below are registered, because they
            // use this lateinit field.
            bidingLoseRecyclerViewAdapter = BidingLoseRecyclerViewAdapter()
            adapter = bidingLoseRecyclerViewAdapter
            addOnScrollListener(onScrollListener)
        }
        // Registers the view model so it receives this activity's lifecycle events.
        lifecycle.addObserver(bidingLoseViewModel)
        bidingLoseViewModel.run {
            isLoading.observe(this@ActivityBidingLose, isLoadingObserver)
            failedMessage.observe(this@ActivityBidingLose, failedMessageObserver)
            entityMyAuctionDetail.observe(this@ActivityBidingLose, entityMyAuctionDetailObserver)
            clearAllItem.observe(this@ActivityBidingLose, clearAllItemObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Reported before super.onDestroy, with the same page name used by recordPageStart.
        BaiduUtil.recordPageEnd(this, "未得標")
        super.onDestroy()
    }

}
