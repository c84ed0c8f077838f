/*
 * Shows the list of orders ready to ship and keeps it in step with DeliverReadyViewModel. The view
 * model's LiveData streams drive the screen: loading state toggles the loading view, a failure
 * message shows the error view with a retry button, each order list is handed to the adapter or,
 * when null, shows the no-data view, and a clear signal empties the adapter. Swipe-to-refresh and
 * the retry button call refreshData, and scrolling hands paging to reloadData. The binding and
 * adapter are created before the observers are registered because every observer reads them.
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
import com.pelredor.cn.databinding.FragmentDeliverReadyBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.DeliverReadyRecyclerViewAdapter
import com.pelredor.cn.viewmodel.DeliverReadyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentDeliverReady : Fragment() {
    private val deliverReadyViewModel: DeliverReadyViewModel by viewModel()
    private lateinit var binding: FragmentDeliverReadyBinding
    private lateinit var deliverReadyRecyclerViewAdapter: DeliverReadyRecyclerViewAdapter
    private var mListener: OnFragmentInteractionListener? = null

    // Asks the view model for more data while the list is scrolled
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            binding.recyclerView.reloadData { previousTotal, threshold ->
                deliverReadyViewModel.reloadData(previousTotal, threshold)
            }
        }
    }


    /**
     * Shows the loading view only for a load into an empty list: loading with 0 items gives
     * VISIBLE, while loading with 20 items or a null adapter gives GONE, so later pages load over
     * the visible list. Any loading change also hides the error view.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.run {
            viewLoading.root.visibility = when (isLoading) {
                true -> when (recyclerView.adapter?.itemCount) {
                    0 -> View.VISIBLE
                    else -> View.GONE
                }
                else -> View.GONE
            }

            viewError.root.visibility = View.GONE
        }
    }


    /**
     * A null message falls back to the common system error string. The retry listener is set again
     * on each failure and calls the same refreshData as swipe-to-refresh.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.run {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener { deliverReadyViewModel.refreshData() }
        }
    }

    /**
     * A null result means no data and shows the no-data message. A non-null result is passed to
     * the adapter's add even when its item list is empty, so emptying the list is left to
     * clearAllItemObserver.
     */
    private val entityShipOrderListObserver = Observer<EntityShipOrderList?> { entityShipOrderList ->
        binding.viewError.root.visibility = View.GONE

        binding.viewNoData.root.visibility = when (entityShipOrderList) {
            null -> {
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_deliver)
                View.VISIBLE
            }
            else -> {
                deliverReadyRecyclerViewAdapter.add(entityShipOrderList.listItems)
                View.GONE
            }
        }
    }


    /**
     * Only true clears the adapter, and false is ignored.
     */
    private val clearAllItemObserver = Observer<Boolean> { it ->
        when (it) {
            true -> deliverReadyRecyclerViewAdapter.clear()
            else -> Unit
        }
    }


    interface OnFragmentInteractionListener


    /**
     * The host must implement OnFragmentInteractionListener, or attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // Paired with recordPageEnd in onDestroy under the same page label.
        BaiduUtil.recordPageStart(requireContext(), "準備出貨")
    }


    /**
     * The binding is assigned here, so the observers and listeners must not run before this point.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDeliverReadyBinding.inflate(inflater, container, false)
        .apply { binding = this }.root


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.run {
            this.setColorSchemeResources(R.color.colorPrimary)
            // The spinner is stopped at once because loading feedback comes from
            // isLoadingObserver.
            this.setOnRefreshListener {
                isRefreshing = false
                deliverReadyViewModel.refreshData()
            }
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.VERTICAL,
                false
            )

            // Created before the observers are registered, since entityShipOrderListObserver and
            // clearAllItemObserver read this lateinit field.
            deliverReadyRecyclerViewAdapter = DeliverReadyRecyclerViewAdapter()
            this.adapter = deliverReadyRecyclerViewAdapter

            this.addOnScrollListener(onScrollListener)
        }

        // The view model is registered on the fragment's own lifecycle, not on the view's
        // lifecycle.
        this@FragmentDeliverReady.lifecycle.addObserver(deliverReadyViewModel)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again with a new view.
        deliverReadyViewModel.run {
            this.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            this.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            this.entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
            this.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Logged before super.onDestroy, while the fragment can still reach its context.
        BaiduUtil.recordPageEnd(requireContext(), "準備出貨")

        super.onDestroy()
    }


    fun newInstance(): FragmentDeliverReady {
        return FragmentDeliverReady()
    }
}
