/*
 * Shows every entry of an EntityMyAuctionDetail list from BidingAllViewModel in a vertical
 * RecyclerView, with a loading overlay, an error view with retry and an empty-state view. onCreate
 * inflates the binding first, then attaches the view model to the activity lifecycle and
 * subscribes three observers to its LiveData; the binding must exist before any observer runs,
 * since each one writes to it. Data emissions go through setViews, which also writes the item
 * count. Both retry paths, the error button and swipe-to-refresh, call the view model's retry.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.databinding.ActivityBidingAllBinding
import com.pelredor.cn.view.adapter.BidingAllRecyclerViewAdapter
import com.pelredor.cn.viewmodel.BidingAllViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BidingAllActivity : BaseBidingActivity() {

    private lateinit var binding: ActivityBidingAllBinding

    private val bidingAllViewModel: BidingAllViewModel by viewModel()


    /**
     * Any value other than true, including null, hides the loading overlay.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        when (isLoading) {
            true -> {
                // progress bar show
                binding.viewLoading.root.visibility = View.VISIBLE
            }

            else -> {
                // progress bar gone
                binding.viewLoading.root.visibility = View.GONE
            }
        }
    }

    private val failedMessageObserver = Observer<String?> { failedMessage ->
        with(binding) {
            // show api error view
            viewError.root.visibility = View.VISIBLE
            // A null message falls back to the generic system error string.
            viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            // The listener is set again on every emission and replaces the previous one, so one
            // tap triggers one retry.
            viewError.btnDoRetry.setOnClickListener { bidingAllViewModel.retry() }
        }
    }

    private val entityMyAuctionDetailObserver = Observer<EntityMyAuctionDetail> { entityMyAuctionDetail ->
        setViews(entityMyAuctionDetail)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityBidingAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this,"代拍：全部")
        // A blank title keeps the toolbar from showing the activity label, because the heading
        // comes from textViewTitle instead.
        title = ""

        binding.textViewTitle.text=getString(R.string.gavel_all)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)//左にボタン追加
            actionBar.setHomeButtonEnabled(false)//ナビゲーションボタンを有効にするかどうか
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // swipe to refresh
        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The swipe spinner is stopped at once, and progress is shown by viewLoading
                // through isLoadingObserver instead.
                isRefreshing = false
                bidingAllViewModel.retry()
            }
        }

        with(bidingAllViewModel) {
            // The view model is attached to this activity's lifecycle so it receives its lifecycle
            // events; the LiveData observers below only deliver while the activity is started and
            // are removed on destroy.
            lifecycle.addObserver(bidingAllViewModel)
            // begin load
            this.isLoading.observe(this@BidingAllActivity, isLoadingObserver)
            this.failedMessage.observe(this@BidingAllActivity, failedMessageObserver)
            this.entityMyAuctionDetail.observe(this@BidingAllActivity, entityMyAuctionDetailObserver)
        }


    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Uses the same page label as recordPageStart so the start and end calls pair up.
        BaiduUtil.recordPageEnd(this,"代拍：全部")
        super.onDestroy()
    }


    private fun setViews(entityMyAuctionDetail: EntityMyAuctionDetail) {

        // A successful emission clears any error view left from an earlier failure.
        binding.viewError.root.visibility = View.GONE

        val list = entityMyAuctionDetail.list
        // set items to rv
        if (list.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE

            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // A new layout manager and adapter are built on each emission rather than updating
                // the old adapter.
                adapter = BidingAllRecyclerViewAdapter(bidingAllActivity = this@BidingAllActivity, mList = list)
            }
        } else {
            //show no data
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
        // show total amount
        binding.tvItemAmount.text = HtmlCompat.fromHtml(String.format(getString(R.string.favorite_item_amount), list.size.toString()), HtmlCompat.FROM_HTML_MODE_LEGACY)

    }


}
