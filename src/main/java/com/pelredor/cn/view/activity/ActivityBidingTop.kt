/*
 * Loads the signed-in user's auction detail list from ServerApiRepository and shows it in a
 * pull-to-refresh RecyclerView, recording page start and end with BaiduUtil under one page label.
 * Each onResume, swipe refresh or retry calls getMyAuctionDetail. A successful response is wrapped
 * in EntityMyAuctionDetail, passed through parseBidingItem with the same "2" value sent in the
 * request, and then setViews rebuilds the list or shows the no-data view. mIsCallAPI is shared by
 * the delayed spinner, setViews and onFinish, so the loading view appears only when a request is
 * still running after 600 ms.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.databinding.ActivityBidingTopBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.BidingTopRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityBidingTop : BaseBidingActivity() {
    /**
     * Inflated in onCreate before any request can start; setViews, setError and every listener
     * callback read it.
     */
    lateinit var binding: ActivityBidingTopBinding
    private val serverApiRepository by inject<ServerApiRepository>()

    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    /**
     * Replaced with a new list on each successful response, and a new adapter is then built around
     * it.
     */
    var mList = ArrayList<EntityMyAuctionDetail.ListItem>()
    lateinit var mBidingTopRecyclerViewAdapter: BidingTopRecyclerViewAdapter
    /**
     * True from onStart until setViews or onFinish clears it; the delayed spinner check reads it.
     */
    var mIsCallAPI = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingTopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Baidu
        BaiduUtil.recordPageStart(this, "代拍：最高出價者")
        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(false)
            actionBar.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.color_action_bar
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is requested on every resume, not only on first creation.
        getMyAuctionDetail()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Uses the same label as recordPageStart in onCreate so the start and end records match.
        BaiduUtil.recordPageEnd(this, "代拍：最高出價者")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts like the back
        // button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun setViews() {
        // Clearing the flag here also stops a spinner runnable that is still pending from showing
        // after a fast success.
        mIsCallAPI = false
        binding.viewError.root.visibility = View.GONE

        // 下拉刷新
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // A new refresh listener replaces the old one each time setViews runs.
        binding.swipe.setOnRefreshListener {
            // 刷新
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        if (mList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE

            // view
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.layoutManager = linearLayoutManager
            binding.rvList.setHasFixedSize(true)

            // A fresh adapter is created on every load instead of updating the existing one.
            mBidingTopRecyclerViewAdapter = BidingTopRecyclerViewAdapter(this, mList)
            binding.rvList.adapter = mBidingTopRecyclerViewAdapter
        } else {
            // 無資料
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    fun getMyAuctionDetail() {
        // Asks for at most 200 entries starting at position 1; no further pages are requested.
        val startPosition = 1
        val requestCount = 200
        serverApiRepository.getMyAuctionDetail(
            startPosition,
            requestCount,
            "2",
            "endtime_ASC"
        ) {
            object :
                OnCallServerListener {

                override fun onStart() {
                    mIsCallAPI = true
                    // 超過0.6S才顯示轉圈畫面
                    binding.viewLoading.root.postDelayed(
                        {
                            // Example: a response at 400 ms runs onFinish, which clears
                            // mIsCallAPI, so the check at 600 ms fails and the spinner never
                            // shows. The isFinishing check also keeps a closing activity's views
                            // untouched.
                            if (!isFinishing && mIsCallAPI) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        },
                        600L
                    )
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        // The "2" matches the value passed in the request above.
                        mList = parseBidingItem(mEntityMyAuctionDetail, "2")

                        setViews()
                    }
                }

                /**
                 * A server-side failure only shows a toast; the list and the error view are left
                 * as they were.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        // 伺服器端定義的錯誤
                        Toast.makeText(this@ActivityBidingTop, message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        // 網路、API端錯誤
                        setError(message)
                    }
                }

                /**
                 * Runs after every outcome, hiding the spinner and stopping the swipe animation.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        binding.viewLoading.root.visibility = View.GONE
                        mIsCallAPI = false
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * The error view stays visible until a later successful load reaches setViews, which hides it.
     */
    fun setError(errorMsg: String) { //忘錯顯示
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Retry starts the same request again, replacing any earlier click listener.
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyAuctionDetail()
        }
    }
}
