/*
 * Shows a paged, pull-to-refresh list of ship orders backed by CaseClosedViewModel. LiveData from
 * the view model drives a RecyclerView adapter and the loading, error and empty-state overlays.
 * Swipes, retry taps, scrolling and the public refreshData call all feed back into the view model.
 * Every observer reads binding, so they are only registered in onViewCreated, after onCreateView
 * has inflated it. Page start and end are reported through BaiduUtil in onCreate and onDestroy.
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
import com.pelredor.cn.databinding.FragmentCaseClosedBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.CaseClosedRecyclerViewAdapter
import com.pelredor.cn.viewmodel.CaseClosedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentCaseClosed : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null
    private val caseClosedViewModel: CaseClosedViewModel by viewModel()

    private lateinit var binding: FragmentCaseClosedBinding
    private lateinit var caseClosedRecyclerViewAdapter: CaseClosedRecyclerViewAdapter

    fun newInstance() = FragmentCaseClosed()

    /**
     * The host must implement OnFragmentInteractionListener; any other context makes attaching
     * fail with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(requireContext(), "代拍完成")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCaseClosedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The swipe spinner is cleared at once, so the only progress indicator is
                // viewLoading, driven by isLoadingObserver.
                this.isRefreshing = false
                caseClosedViewModel.refreshData()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is kept in a field because the list and clear observers add items to it
            // and empty it.
            caseClosedRecyclerViewAdapter = CaseClosedRecyclerViewAdapter(this@FragmentCaseClosed)
            adapter = caseClosedRecyclerViewAdapter
            addOnScrollListener(onScrollListener)
        }

        // The view model is registered on the fragment's lifecycle, not the view's, so it keeps
        // receiving events across view recreation.
        lifecycle.addObserver(caseClosedViewModel)
        caseClosedViewModel.apply {
            // Binding to viewLifecycleOwner stops delivery when the view is destroyed and avoids
            // duplicate observers when it is recreated.
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
            clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "代拍完成")
        super.onDestroy()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // On each scroll event, reloadData on the RecyclerView works out the index range, and
            // the view model is asked to load from startIndex to endIndex.
            binding.recyclerView.reloadData { startIndex, endIndex ->
                caseClosedViewModel.reloadData(
                    startIndex,
                    endIndex
                )
            }
        }
    }

    /**
     * The full-screen loader shows only while loading with an empty adapter. True with 0 items
     * shows it; true with 20 items hides it, so existing rows stay visible. Any loading change
     * also hides the error view.
     */
    private val isLoadingObserver = Observer<Boolean> {
        // progressView
        binding.viewLoading.root.visibility =
            if (it && binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE
        // errorView
        binding.viewError.root.visibility = View.GONE
    }

    /**
     * A null message falls back to the generic system error string. The retry button runs the same
     * refreshData as a swipe.
     */
    private val failedMessageObserver = Observer<String?> {
        // errorView
        val viewErrorBinding = binding.viewError
        viewErrorBinding.root.visibility = View.VISIBLE
        // error message
        viewErrorBinding.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        // 重试
        viewErrorBinding.btnDoRetry.setOnClickListener {
            // 重新获取数据
            caseClosedViewModel.refreshData()
        }
    }

    /**
     * A null list shows the no-data view. A non-null list appends listItems rather than replacing
     * them, so emptying the list depends on clearAllItemObserver.
     */
    private val entityShipOrderListObserver = Observer<EntityShipOrderList?> {
        // errorView
        binding.viewError.root.visibility = View.GONE
        // 无数据
        binding.viewNoData.root.apply {
            if (it == null) {
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_item)
                visibility = View.VISIBLE
            } else {
                caseClosedRecyclerViewAdapter.add(it.listItems)
                visibility = View.GONE
            }
        }
    }

    /**
     * Only a true value empties the adapter; false leaves the rows as they are.
     */
    private val clearAllItemObserver = Observer<Boolean> {
        if (it) {
            caseClosedRecyclerViewAdapter.clear()
        }
    }

    /**
     * Lets a host trigger the same reload as a swipe or a retry tap.
     */
    fun refreshData() {
        caseClosedViewModel.refreshData()
    }

    interface OnFragmentInteractionListener
}
