/*
 * Shows the auctions that the seller's delivered query returns, loaded by one server request and
 * listed in a RecyclerView with pull-to-refresh, loading, empty and error views. onCreate sets up
 * the toolbar and starts getMyAuctionDetail. Its listener turns the JSON result into
 * EntityMyAuctionDetail, derives mList through parseDeliveredItem and calls setViews to render it.
 * The mIsCallAPI flag, shared by onStart, onFinish and setViews, makes the loading view appear
 * only for slow calls. Page start and end are reported through BaiduUtil.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.databinding.ActivitySellerDeliveredBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.SellerDeliveredRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivitySellerDelivered : BaseBidingActivity() {

	private val serverApiRepository: ServerApiRepository by inject()

	lateinit var binding : ActivitySellerDeliveredBinding
	private lateinit var mSellerDeliveredRecyclerViewAdapter: SellerDeliveredRecyclerViewAdapter
	lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
	/**
	 * True from onStart until onFinish or setViews clears it, and read by the delayed loading
	 * runnable.
	 */
	var mIsCallAPI = false
	/**
	 * Replaced rather than appended on each successful response, so an empty list leads setViews
	 * to show the no-data view.
	 */
	var mList = arrayListOf<EntityMyAuctionDetail.ListItem>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("onCreate()")
		binding = ActivitySellerDeliveredBinding.inflate(layoutInflater)
		setContentView(binding.root)
		BaiduUtil.recordPageStart(this, "賣家已出貨")
		title = ""
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(false)
			setBackgroundDrawable(ContextCompat.getDrawable(this@ActivitySellerDelivered, R.drawable.color_action_bar))
		}
		getMyAuctionDetail()
	}

	override fun onDestroy() {
		Timber.d("onDestroy()")
		BaiduUtil.recordPageEnd(this, "賣家已出貨")
		super.onDestroy()
	}

	/**
	 * Builds a new adapter from mList on every successful load instead of updating the existing
	 * one, and hides any earlier error view.
	 */
	fun setViews() {
		mIsCallAPI = false
		binding.viewError.root.visibility = View.GONE
		binding.swipe.setColorSchemeResources(R.color.colorPrimary)
		binding.swipe.setOnRefreshListener {
			binding.swipe.isRefreshing = true
			getMyAuctionDetail()
		}
		if (mList.isNotEmpty()) {
			binding.viewNoData.root.visibility = View.GONE
			val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
			binding.rvList.layoutManager = manager
			binding.rvList.setHasFixedSize(true)

			mSellerDeliveredRecyclerViewAdapter = SellerDeliveredRecyclerViewAdapter(this, mList)
			binding.rvList.adapter = mSellerDeliveredRecyclerViewAdapter
		} else {
			binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
			binding.viewNoData.root.visibility = View.VISIBLE
		}
	}

	/**
	 * Requests only page 1 with up to 200 items in descending end-time order; no later page is
	 * ever requested here.
	 */
	private fun getMyAuctionDetail() = serverApiRepository.getMyAuctionDetail(
		page = 1,
		limit = 200,
		type = "3",
		sort = "endtime_DESC",
		onCallServerListener = {
			object : OnCallServerListener {
				override fun onStart() {
					mIsCallAPI = true
					// Show the loading view only if the call is still running after 600 ms
					binding.viewLoading.root.postDelayed({
						// If onFinish ran within the 600 ms it has already cleared the flag, so a
						// fast call never flashes the loading view.
						if (!this@ActivitySellerDelivered.isFinishing && mIsCallAPI) {
							binding.viewLoading.root.visibility = View.VISIBLE
						}
					}, 600)
				}

				override fun onSuccessful(result: JSONObject) {
					// Each callback skips view updates once the activity is finishing.
					if (!this@ActivitySellerDelivered.isFinishing) {
						mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
						mList = parseDeliveredItem(mEntityMyAuctionDetail, "22")
						setViews()
					}
				}

				/**
				 * A failure only shows a toast and, unlike onError, offers no retry button.
				 */
				override fun onFailed(message: String, statusCode: StatusCode) {
					if (!this@ActivitySellerDelivered.isFinishing) {
						Toast.makeText(this@ActivitySellerDelivered, message, Toast.LENGTH_SHORT).show()
					}
				}

				override fun onError(message: String) {
					if (!this@ActivitySellerDelivered.isFinishing) {
						setError(message)
					}
				}

				/**
				 * Clears the flag, hides the loading view and stops the swipe spinner that the
				 * refresh listener turned on.
				 */
				override fun onFinish() {
					if (!this@ActivitySellerDelivered.isFinishing) {
						mIsCallAPI = false
						binding.viewLoading.root.visibility = View.GONE
						binding.swipe.isRefreshing = false
					}
				}
			}
		}
	)

	/**
	 * Retry reissues the same request, and the error view stays visible until a later success
	 * reaches setViews.
	 */
	fun setError(errorMsg: String) {
		binding.viewError.root.visibility = View.VISIBLE
		binding.viewError.tvErrorMsg.text = errorMsg
		binding.viewError.btnDoRetry.setOnClickListener {
			getMyAuctionDetail()
		}
	}
}
