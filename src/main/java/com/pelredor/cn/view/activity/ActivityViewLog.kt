/*
 * Shows the user's history list fetched from the server, with pull-to-refresh, a delayed loading
 * overlay, an empty-state view and an error view with retry. onCreate wires the toolbar, swipe
 * layout and RecyclerView, then starts the first getHistory call. getHistory's listener drives the
 * visible state: a successful response is parsed and passed to setView, and failures go to
 * setError. The mIsCallAPI flag is shared between the callbacks and a delayed check so the overlay
 * is shown only while a call is still running. mList is the adapter's data and is only changed in
 * place.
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
import com.pelredor.cn.data.remote.entity.EntityHistory
import com.pelredor.cn.databinding.ActivityViewLogBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.HistoryRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityViewLog : BaseActivity() {
    private lateinit var mHistoryRecyclerViewAdapter: HistoryRecyclerViewAdapter
    /**
     * Passed to the adapter at creation and afterwards only cleared or appended to, so every
     * change must be followed by notifyDataSetChanged.
     */
    private val mList: ArrayList<EntityHistory.ListItem> = ArrayList()
    private lateinit var mEntityHistory: EntityHistory
    lateinit var binding: ActivityViewLogBinding
    /**
     * Set true in onStart and back to false in setView or onFinish; the delayed overlay check
     * reads it so a call that ended within the delay shows no overlay.
     */
    var mIsCallAPI = false
    private val serverApiRepository by inject<ServerApiRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityViewLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The page start recorded here pairs with recordPageEnd in finish, which uses the same
        // label.
        BaiduUtil.recordPageStart(this, "瀏覽紀錄")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)//用來顯示android.R.id.home
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityViewLog, R.drawable.color_action_bar))
        }

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            // Cleared before fetching because setView appends; without this, a refresh would show
            // every item twice.
            mList.clear()
            mHistoryRecyclerViewAdapter.notifyDataSetChanged()
            getHistory(true)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvHistoryList.layoutManager = layoutManager
        binding.rvHistoryList.setHasFixedSize(true)
        mHistoryRecyclerViewAdapter = HistoryRecyclerViewAdapter(this, mList)
        binding.rvHistoryList.adapter = mHistoryRecyclerViewAdapter
        // The first load passes false and so uses the delayed overlay, while pull-to-refresh
        // passes true and relies on the swipe spinner instead.
        getHistory(false)
    }

    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this, "瀏覽紀錄")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun getHistory(isReload: Boolean) {
        serverApiRepository.getHistoryByPlatform {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (!isReload) {
                        // For example, if the response arrives after 400 ms, the flag is already
                        // false when this runs at 600 ms and the overlay never flashes.
                        binding.viewLoading.root.postDelayed({
                            if (!isFinishing && mIsCallAPI) {
                                binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }, 600)
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    // Each callback returns early once the activity is finishing, so views of a
                    // closing screen are not touched.
                    if (isFinishing) {
                        return
                    }
                    try {
                        // If parsing throws a JSONException, only a toast is shown and the current
                        // views stay as they were.
                        mEntityHistory = EntityHistory(result)
                        setView()
                    } catch (e: JSONException) {
                        Toast.makeText(this@ActivityViewLog, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isFinishing) {
                        return
                    }
                    setError(message)
                }

                override fun onError(message: String) {
                    if (isFinishing) {
                        return
                    }
                    setError(getString(R.string.common_system_err))
                }

                override fun onFinish() {
                    if (isFinishing) {
                        return
                    }
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * With zero items, the swipe layout and list are hidden and the no-data view is shown;
     * otherwise the items are appended to mList. In both cases the error view is hidden and the
     * refresh spinner is stopped.
     */
    fun setView() {
        mIsCallAPI = false
        if (mEntityHistory.itemList.size <= 0) {
            binding.swipe.visibility = View.GONE
            binding.rvHistoryList.visibility = View.GONE
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            mList.addAll(mEntityHistory.itemList)
            mHistoryRecyclerViewAdapter.notifyDataSetChanged()
            binding.swipe.visibility = View.VISIBLE
            binding.rvHistoryList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
        binding.viewError.root.visibility = View.GONE
        binding.swipe.isRefreshing = false
    }

    fun setError(errorMsg: String) {
        binding.swipe.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The retry listener is set again on each error, replacing the earlier one, and reloads
        // through the overlay path.
        binding.viewError.btnDoRetry.setOnClickListener { getHistory(false) }
    }
}
