/*
 * Shows a list built from an auction detail that the ViewModel emits. onCreate inflates the
 * layout, logs the page start to Baidu statistics, sets up the toolbar and swipe refresh, and then
 * observes loading, failure and detail LiveData. Failures open an error panel whose button
 * retries, and detail emissions hide that panel and fill the list or show a no-data message.
 * Pull-to-refresh calls retry() too.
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
import com.pelredor.cn.databinding.ActivityBidingWaitBinding
import com.pelredor.cn.view.adapter.BidingWaitRecyclerViewAdapter
import com.pelredor.cn.viewmodel.BidingWaitViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BidingWaitActivity : BaseBidingActivity() {

    private lateinit var binding: ActivityBidingWaitBinding
    /**
     * Koin's viewModel() delegate supplies the ViewModel lazily and keeps it across configuration
     * changes.
     */
    private val bidingWaitViewModel: BidingWaitViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        //binding
        binding = ActivityBidingWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //百度统计接入
        BaiduUtil.recordPageStart(this, "代拍：等待出價")

        //set action bar
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@BidingWaitActivity, R.drawable.color_action_bar))
        }

        //設置刷新
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)//刷新图标颜色
            setOnRefreshListener {
                // The spinner is dismissed right away; loading is indicated through viewLoading
                // while isLoading is true.
                isRefreshing = false//取消刷新圖示
                bidingWaitViewModel.retry()
            }
        }

        //ViewModel監視
        lifecycle.addObserver(bidingWaitViewModel)
        bidingWaitViewModel.isLoading.observe(this, isLoadingObserver)
        bidingWaitViewModel.failedMessage.observe(this, failedMessageObserver)
        bidingWaitViewModel.entityMyAuctionDetail.observe(this, entityMyAuctionDetailObserver)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        //百度统计接入
        BaiduUtil.recordPageEnd(this, "代拍：等待出價")
        super.onDestroy()
    }

    /**
     * These observers are created during construction, ahead of onCreate, and they touch binding
     * only when a value is delivered, after onCreate has assigned it.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> { errMsg ->
        //set error msg
        binding.viewError.run {
            root.visibility = View.VISIBLE
            // A null message shows the generic system error text, and every failure sets a fresh
            // retry listener.
            tvErrorMsg.text = errMsg ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener { bidingWaitViewModel.retry() }
        }
    }

    private val entityMyAuctionDetailObserver = Observer<EntityMyAuctionDetail> {
        setViews(it)
    }

    private fun setViews(entityMyAuctionDetail: EntityMyAuctionDetail) {
        //hide error
        binding.viewError.root.visibility = View.GONE

        // Passes filter "1" to the inherited parseBidingItem, while BidingTopActivity passes "2".
        val displayItems = parseBidingItem(entityMyAuctionDetail, "1")


        if (displayItems.isNotEmpty()) {
            //hide no data
            binding.viewNoData.root.visibility = View.GONE
            //set recycler view
            binding.recyclerView.run {
                //set layout
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                //set adapter
                adapter = BidingWaitRecyclerViewAdapter(this@BidingWaitActivity, displayItems)
            }
        } else {
            //set no data message
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            //show no data
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }
}
