/*
 * Shows a vertical, swipe-refreshable list of ship order items that NoticedShipViewModel feeds.
 * The view model is added as an observer of the fragment's lifecycle. Four LiveData streams switch
 * the loading, error and no-data views, append items to the adapter or clear it. Scrolling passes
 * the last position and item count to the view model through the reloadData extension, and swipe
 * or retry calls refreshData. BaiduUtil records the page start in onCreate and the page end in
 * onDestroy, both with the same label.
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
import com.pelredor.cn.databinding.FragmentNoticedShipBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.NoticedShipRecyclerViewAdapter
import com.pelredor.cn.viewmodel.NoticedShipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentNoticedShip : Fragment() {

    private lateinit var binding: FragmentNoticedShipBinding
    private var mListener: OnFragmentInteractionListener? = null
    private val noticedShipViewModel: NoticedShipViewModel by viewModel()
    private lateinit var noticedShipRecyclerViewAdapter: NoticedShipRecyclerViewAdapter

    /**
     * The host must implement OnFragmentInteractionListener; any other context makes attach fail
     * with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(requireContext(), "確認通知出貨")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNoticedShipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The view model follows the fragment's own lifecycle, while the LiveData observers below
        // use viewLifecycleOwner, so they are dropped whenever the view is destroyed.
        lifecycle.addObserver(noticedShipViewModel)
        // initView must run before these observers, because they use the lateinit adapter that
        // initView creates.
        noticedShipViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        noticedShipViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        noticedShipViewModel.entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
        noticedShipViewModel.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "確認通知出貨")
        super.onDestroy()
    }

    interface OnFragmentInteractionListener

    fun newInstance(): FragmentNoticedShip {
        return FragmentNoticedShip()
    }

    //　初期化関連
    private fun initView() {
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once; the isLoading observer drives the loading view
            // instead.
            swipeRefreshLayout.isRefreshing = false
            noticedShipViewModel.refreshData()
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        noticedShipRecyclerViewAdapter = NoticedShipRecyclerViewAdapter()
        recyclerView.adapter = noticedShipRecyclerViewAdapter
        recyclerView.addOnScrollListener(onScrollListener)
    }

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This runs on every scroll event; reloadData supplies lastPos and totalItemCount,
            // which are forwarded to the view model.
            binding.recyclerView.reloadData { lastPos, totalItemCount ->
                noticedShipViewModel.reloadData(lastPos, totalItemCount)
            }

        }
    }
    //　初期化関連ここまで

    // Observer
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility =
            if (isLoading) if (binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE else View.GONE
        // Every loading change hides the error view. The loading view shows only while loading
        // with an empty list: true with 0 items gives VISIBLE, and true with 5 items gives GONE.
        binding.viewError.root.visibility = View.GONE
    }
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        binding.viewError.root.visibility = View.VISIBLE
        // A null message falls back to the common_system_err string.
        binding.viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
        // Each failure replaces the retry listener, so the button keeps a single handler.
        binding.viewError.btnDoRetry.setOnClickListener {
            noticedShipViewModel.refreshData()
        }
    }
    private val entityShipOrderListObserver = Observer<EntityShipOrderList?> { entities ->
        binding.viewError.root.visibility = View.GONE
        if (entities != null) {
            // New items are appended to what the adapter already holds; emptying the list happens
            // only through clearAllItem.
            noticedShipRecyclerViewAdapter.add(entities.listItems)
            binding.viewNoData.root.visibility = View.GONE
        } else {
            // A null list shows the no-data view but leaves the adapter's current items in place.
            binding.viewNoData.root.visibility = View.VISIBLE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_notice_deliver)
        }
    }
    private val clearAllItemObserver = Observer<Boolean> {isClear ->
        if(isClear) {
            // A false value does nothing, so only true empties the adapter.
            noticedShipRecyclerViewAdapter.clear()
        }
    }
    // Observer
}
