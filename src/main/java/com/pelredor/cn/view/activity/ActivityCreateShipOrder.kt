/*
 * Loads a list from the server each time the screen resumes, on pull-to-refresh and on retry,
 * builds EntityMyAuctionDetail from the JSON, keeps the items from parseBidingItem with "21" in
 * mList, and then rebuilds the list or the empty view in setViews. The request listener shows the
 * loading overlay in onStart and clears it and the swipe spinner in onFinish. A failure shows a
 * toast, and an error shows the error panel. Every callback checks isFinishing before it touches
 * binding.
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
import com.pelredor.cn.databinding.ActivityCreateShipOrderBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.CreateShipOrderRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 集運訂單
 */
class ActivityCreateShipOrder : BaseBidingActivity() {
    /**
     * Koin injects this lazily, on first access.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    private lateinit var mCreateShipOrderRecyclerViewAdapter: CreateShipOrderRecyclerViewAdapter
    /**
     * Set to true in onStart and reset to false in setViews and onFinish.
     */
    var mIsCallAPI = false
    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    /**
     * Each successful response replaces this list instead of changing it in place, so each new
     * adapter gets that response's items.
     */
    var mList = java.util.ArrayList<EntityMyAuctionDetail.ListItem>()
    lateinit var binding: ActivityCreateShipOrderBinding

    /**
     * Only the layout and toolbar are set up here; data is loaded in onResume, so the first
     * showing also fetches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityCreateShipOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with recordPageEnd in onDestroy under the same label.
        BaiduUtil.recordPageStart(this, "委託單")
        title = ""

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(false)
            val colorDrawable = ContextCompat.getDrawable(this, R.drawable.color_action_bar)
            actionBar.setBackgroundDrawable(colorDrawable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the list is fetched again each time.
        getMyAuctionDetail()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "委託單")
        super.onDestroy()
    }

    /**
     * Called after each successful response; each call registers the refresh listener again and
     * builds a new adapter rather than updating the old one.
     */
    fun setViews() {
        mIsCallAPI = false

        // Hides any panel left by setError, so a successful retry clears it.
        binding.viewError.root.visibility = View.GONE

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        // An empty result from parseBidingItem shows the no-data message and skips the adapter.
        if (mList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.layoutManager = linearLayoutManager
            binding.rvList.setHasFixedSize(true)
            mCreateShipOrderRecyclerViewAdapter = CreateShipOrderRecyclerViewAdapter(this, mList)
            binding.rvList.adapter = mCreateShipOrderRecyclerViewAdapter
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    private fun getMyAuctionDetail() {
        // The listener object is supplied through a lambda that builds it.
        serverApiRepository.getMyAuctionDetail(1, 200, "3", "endtime_DESC", { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                if (!isFinishing) {
                    if (mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onSuccessful(result: JSONObject) {
                if (!isFinishing) {
                    mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                    // mList is replaced before setViews reads it.
                    mList = parseBidingItem(mEntityMyAuctionDetail, "21")
                    setViews()
                }
            }

            /**
             * Only a toast is shown here; the list and views from the last success stay on screen.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                if (!isFinishing) {
                    Toast.makeText(this@ActivityCreateShipOrder, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String) {
                if (!isFinishing) {
                    setError(message)
                }
            }

            /**
             * Cleanup runs here rather than in onSuccessful, so the spinner also stops after a
             * failure or an error.
             */
            override fun onFinish() {
                if (!isFinishing) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }
            }
        } })
    }

    /**
     * The retry button repeats the same request, and the next success hides this panel in
     * setViews.
     */
    fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { getMyAuctionDetail() }
    }
}
