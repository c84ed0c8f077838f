/*
 * Fetches one auction-detail list from the server and shows it in a refreshable RecyclerView.
 * onCreate sets up the toolbar, binds the adapter to mList and wires swipe-to-refresh, then starts
 * the first request. getMyAuctionDetail hands the repository a listener that shows a delayed
 * loading view. On success the listener stores the parsed entity and calls setViews. On failure it
 * toasts; on error it calls setError. mIsCallAPI is shared by the listener callbacks so that the
 * loading view appears only while a request is still running.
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
import com.pelredor.cn.databinding.ActivityOverseaPaidBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.ContactSellerRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityOverseaPaid : BaseBidingActivity() {

    lateinit var binding: ActivityOverseaPaidBinding

    private val serverApiRepository : ServerApiRepository by inject()

    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    /**
     * True while a request is in flight. The delayed loading check reads it, so a request that
     * ends within 600 ms never shows the loading view.
     */
    var mIsCallAPI: Boolean = false
    /**
     * The adapter keeps this same list instance. Change it in place with clear and addAll; if it
     * is reassigned, the adapter will not see the new rows.
     */
    var mList: ArrayList<EntityMyAuctionDetail.ListItem> = ArrayList()
    private lateinit var mContactSellerRecyclerViewAdapter: ContactSellerRecyclerViewAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityOverseaPaidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //百渡统计
        BaiduUtil.recordPageStart(this, "海外已付款")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityOverseaPaid, R.drawable.color_action_bar))
        }

        // view
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvList.layoutManager = mLayoutManager
        binding.rvList.setHasFixedSize(true)
        mContactSellerRecyclerViewAdapter = ContactSellerRecyclerViewAdapter(mList)
        binding.rvList.adapter = mContactSellerRecyclerViewAdapter

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // The list is emptied and the adapter notified before the request, so old rows vanish
        // during a refresh. onFinish turns the spinner off again.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            mList.clear()
            mContactSellerRecyclerViewAdapter.notifyDataSetChanged()
            getMyAuctionDetail()
        }

        getMyAuctionDetail()
    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        //百渡统计
        BaiduUtil.recordPageEnd(this, "海外已付款")
        super.onDestroy()
    }

    private fun getMyAuctionDetail() {
        // The listener is supplied through a lambda that returns it. The page, size, type and
        // order arguments are fixed values.
        serverApiRepository.getMyAuctionDetail(1, 200, "3", "endtime_DESC", { object: OnCallServerListener{
            override fun onStart() {
                mIsCallAPI = true
                // Example: if onFinish runs at 400 ms, mIsCallAPI is already false at 600 ms, so
                // the loading view stays hidden.
                binding.viewLoading.root.postDelayed({
                    if (!isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                // The isFinishing checks skip view updates once the activity is closing.
                if (!isFinishing) {
                    mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                    setViews()
                }
            }

            /**
             * A failure only shows a toast. The error view is not shown and the list keeps its
             * current contents.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                if (!isFinishing) {
                    Toast.makeText(this@ActivityOverseaPaid, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String) {
                if (!isFinishing) {
                    setError(message)
                }
            }

            override fun onFinish() {
                // For every outcome that reaches it, this clears the flag, hides the loading view
                // and stops the swipe spinner.
                if (!isFinishing) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }
            }

        } })
    }

    /**
     * Replaces mList with what parseOverseaPaidItem returns for the stored entity and "22". It
     * also hides the error view, and shows the no-data view when the result is empty.
     */
    internal fun setViews() {
        mIsCallAPI = false
        title = ""
        binding.viewError.root.visibility = View.GONE
        mList.clear()
        mList.addAll(parseOverseaPaidItem(mEntityMyAuctionDetail, "22"))
        if (mList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
        mContactSellerRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Setting the retry listener again on each error replaces the old one rather than adding
     * another. The error view is hidden again only when a later request succeeds and setViews
     * runs.
     */
    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyAuctionDetail()
        }
    }

}
