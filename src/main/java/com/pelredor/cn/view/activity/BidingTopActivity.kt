/*
 * Shows a list built from an auction detail that the ViewModel emits. onCreate inflates the
 * layout, records the page start for Baidu statistics and binds three LiveData streams: loading
 * toggles a loading view, a failure shows an error panel with a retry button, and each detail
 * emission either rebuilds the list or shows a no-data message. Pull-to-refresh and the retry
 * button both call retry().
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
import com.pelredor.cn.databinding.ActivityBidingTopBinding
import com.pelredor.cn.view.adapter.BidingTopRecyclerViewAdapter
import com.pelredor.cn.viewmodel.BidingTopViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BidingTopActivity : BaseBidingActivity() {

    private lateinit var binding: ActivityBidingTopBinding
    /**
     * Koin's viewModel() delegate creates the ViewModel on first access and keeps it across
     * configuration changes.
     */
    private val bidingTopViewModel: BidingTopViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        //binding
        binding = ActivityBidingTopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //百度统计接入
        BaiduUtil.recordPageStart(this, "代拍：最高出價者")

        //set action bar
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@BidingTopActivity, R.drawable.color_action_bar))
        }

        //設置刷新
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)//刷新图标颜色
            setOnRefreshListener {
                // The swipe spinner is cleared at once, so progress appears only through
                // viewLoading.
                isRefreshing = false//取消刷新圖示
                bidingTopViewModel.retry()
            }
        }

        //ViewModel監視
        lifecycle.addObserver(bidingTopViewModel)
        bidingTopViewModel.isLoading.observe(this, isLoadingObserver)
        bidingTopViewModel.failedMessage.observe(this, failedMessageObserver)
        bidingTopViewModel.entityMyAuctionDetail.observe(this, entityMyAuctionDetailObserver)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        //百度统计接入
        BaiduUtil.recordPageEnd(this, "代拍：最高出價者")
        super.onDestroy()
    }

    /**
     * Observer properties are set during construction, before onCreate, so they exist when
     * observe() runs; binding is read only when LiveData delivers a value, which happens after
     * onCreate.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> { errMsg ->
        //set error msg
        binding.viewError.run {
            root.visibility = View.VISIBLE
            // A null message falls back to the generic system error; each failure replaces the
            // retry listener.
            tvErrorMsg.text = errMsg ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener { bidingTopViewModel.retry() }
        }
    }

    private val entityMyAuctionDetailObserver = Observer<EntityMyAuctionDetail> {
        setViews(it)
    }

    private fun setViews(entityMyAuctionDetail: EntityMyAuctionDetail) {
        //hide error
        binding.viewError.root.visibility = View.GONE

        // Filter "2" goes to the inherited parseBidingItem, while BidingWaitActivity passes "1".
        val displayItems = parseBidingItem(entityMyAuctionDetail, "2")

        if (displayItems.isNotEmpty()) {
            //hide no data
            binding.viewNoData.root.visibility = View.GONE
            //set recycler view
            binding.recyclerView.run {
                //set layout
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                //set adapter
                adapter = BidingTopRecyclerViewAdapter(this@BidingTopActivity, displayItems)
            }
        } else {
            //set no data message
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            //show no data
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }
}
