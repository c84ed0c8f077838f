/*
 * Screen that loads the user's auction detail from the server repository and shows the items
 * picked by parseContactSellerItem in a list with swipe-to-refresh, a delayed loading overlay, a
 * no-data view and an error view with retry. onCreate sets up the toolbar and starts the first
 * request. The listener's onSuccessful builds the entity, replaces mList and calls setViews, which
 * rebuilds the list. mIsCallAPI is shared by onStart's delayed runnable, onFinish and setViews, so
 * the overlay appears only if the call is still running after 600 ms.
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
import com.pelredor.cn.databinding.ActivityContactSellerBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.ContactSellerRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityContactSeller : BaseBidingActivity() {

    /**
     * Assigned in onCreate before the first request, so every callback and setViews can rely on
     * it.
     */
    private lateinit var binding: ActivityContactSellerBinding
    private val serverApiRepository by inject<ServerApiRepository>()

    var mList = ArrayList<EntityMyAuctionDetail.ListItem>()
    /**
     * True from onStart until onFinish or setViews clears it; the delayed overlay runnable reads
     * it to decide whether to show the loader.
     */
    private var mIsCallAPI = false

    /**
     * Set only in onSuccessful, so reading it before the first successful response would throw.
     */
    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    private lateinit var mContactSellerRecyclerViewAdapter: ContactSellerRecyclerViewAdapter

    /**************************************************************************************************************************************
     * Initial Method
     **************************************************************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityContactSellerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with recordPageEnd in onDestroy under the same label.
        BaiduUtil.recordPageStart(this, "已連絡賣家")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityContactSeller, R.drawable.color_action_bar))
        }

        // Until the first success reaches setViews, the list, no-data view and swipe listener keep
        // their layout defaults.
        getMyAuctionDetail()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "已連絡賣家")
        super.onDestroy()
    }

    /**************************************************************************************************************************************
     * Normal Method
     **************************************************************************************************************************************/
    fun setViews() {
        // Clearing the flag here, as well as in onFinish, stops a pending delayed runnable from
        // showing the overlay after data arrived.
        mIsCallAPI = false
        binding.viewError.root.visibility = View.GONE

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Registered again on every setViews call, replacing the previous listener.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        if (mList.isNotEmpty()) {

            // Recycler View
            binding.viewNoData.root.visibility = View.GONE

            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.layoutManager = linearLayoutManager
            binding.rvList.setHasFixedSize(true)

            // A new adapter is built over the current mList on every refresh instead of updating
            // the old one.
            mContactSellerRecyclerViewAdapter = ContactSellerRecyclerViewAdapter(mList)
            binding.rvList.adapter = mContactSellerRecyclerViewAdapter

        } else {
            // No data
            binding.rvList.adapter = null
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    /**************************************************************************************************************************************
     * Call API
     **************************************************************************************************************************************/
    fun getMyAuctionDetail() {
        // Always sends the same fixed arguments (1, 200, "3", sort key "endtime_DESC"), and no
        // further pages are requested.
        serverApiRepository.getMyAuctionDetail(
            1, 200, "3", "endtime_DESC",
            onCallServerListener = { object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Example: a response after 200 ms clears the flag first, so nothing shows; a
                    // response after 900 ms shows the overlay from 600 ms until onFinish hides it.
                    binding.viewLoading.root.postDelayed({
                        if (!isFinishing && mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }, 600)
                }

                override fun onFinish() {
                    // When the activity is finishing, the views are left alone and the flag stays
                    // true, but the delayed check also tests isFinishing.
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        // mList is replaced wholesale, so a refresh never appends duplicates to
                        // the old items.
                        mList = parseContactSellerItem(mEntityMyAuctionDetail, "22")
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        // A failure only shows a toast; the list and the error view keep their
                        // current state.
                        Toast.makeText(this@ActivityContactSeller, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }
            } }
        )
    }

    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Retry only reissues the request; the error view stays visible until setViews hides it
        // after a success.
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyAuctionDetail()
        }
    }
}
