/*
 * Shows the overseas shipped-order list and keeps it in step with a Koin-provided view model. The
 * view model's LiveData streams drive the loading, error, no-data and list views through the
 * observers below. Scrolling asks the view model for further pages with an offset and limit, while
 * pull-to-refresh, the error retry button and refreshData() all call the view model's
 * refreshData(). Page-start and page-end analytics are recorded in onCreate and onDestroy.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.databinding.FragmentOverSeaDeliveredBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.OverSeaDeliveredRecyclerViewAdapter
import com.pelredor.cn.viewmodel.OverSeaDeliveredViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 海外已出貨列表頁
 */
class FragmentOverSeaDelivered : Fragment() {
    private lateinit var binding: FragmentOverSeaDeliveredBinding
    private lateinit var overSeaDeliveredRecyclerViewAdapter: OverSeaDeliveredRecyclerViewAdapter
    private val overSeaDeliveredViewModel: OverSeaDeliveredViewModel by viewModel()
    var mListener: OnFragmentInteractionListener? = null

    // 滾動監聽器
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll callback and hands the reloadData extension a lambda that
            // forwards offset and limit to the view model.
            binding.recyclerView.reloadData { offset: Int, limit: Int ->
                overSeaDeliveredViewModel.reloadData(offset, limit)
            }
        }
    }

    // 加載狀態監聽器
    private val isLoadingObserver = Observer<Boolean> {
        // The loading view appears only while loading with an empty list, so later pages load
        // without covering rows already shown. Any loading change also hides the error view.
        binding.viewLoading.root.visibility = if (it) {
            if (binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        binding.viewError.root.visibility = View.GONE
    }

    // 錯誤狀態監聽器
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            // A null message falls back to the generic system error string.
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                overSeaDeliveredViewModel.refreshData()
            }
        }
    }

    // 數據列表監聽器
    private val entityShipOrderListObserver = Observer<EntityShipOrderList?> {
        binding.viewError.root.visibility = View.GONE
        // A non-null result appends its items to the adapter, so pages accumulate until
        // clearAllItem emits true. Null shows the no-data view with its message.
        binding.viewNoData.root.visibility = if (it != null) {
            overSeaDeliveredRecyclerViewAdapter.add(it.listItems)
            View.GONE
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_deliver)
            View.VISIBLE
        }
    }

    // 清空數據列表監聽器
    private val clearAllItemObserver = Observer<Boolean> {
        // Only true clears the list; false is ignored.
        if (it) overSeaDeliveredRecyclerViewAdapter.clear()
    }


    /**
     * Instance method that returns a new fragment with no arguments.
     */
    fun newInstance() :FragmentOverSeaDelivered{
        val fragment = FragmentOverSeaDelivered()
        return fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, or attaching throws.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 做統計
        Timber.d("onCreate()")
        // requireContext() is available here because onAttach has already run.
        BaiduUtil.recordPageStart(requireContext(),"海外已出貨")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOverSeaDeliveredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 下拉重新刷新
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // Hides the swipe spinner at once; progress is shown by the loading view instead.
                isRefreshing = false
                overSeaDeliveredViewModel.refreshData()
            }
        }

        // 列表配置
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter must be assigned before the observers are registered below, because they
            // call this lateinit property.
            overSeaDeliveredRecyclerViewAdapter = OverSeaDeliveredRecyclerViewAdapter(this@FragmentOverSeaDelivered)
            adapter = overSeaDeliveredRecyclerViewAdapter
            addOnScrollListener(onScrollListener)
        }

        // The view model is tied to the fragment's lifecycle, not the view's.
        lifecycle.addObserver(overSeaDeliveredViewModel)

        // 監聽器注冊
        overSeaDeliveredViewModel.let {
            // viewLifecycleOwner removes these observers when the view is destroyed, so they stop
            // touching binding after that.
            it.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            it.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            it.entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
            it.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // 做統計
        BaiduUtil.recordPageEnd(requireContext(),"海外已出貨")
        super.onDestroy()
    }

    // 頁面重新加載
    fun refreshData() {
        overSeaDeliveredViewModel.refreshData()
    }

    interface OnFragmentInteractionListener {
        fun refreshCaseClosed()
    }
}
