/*
 * Shows a paged list of received overseas ship orders, fed by a Koin-injected view model through
 * LiveData. onViewCreated sets up the button, pull-to-refresh and the recycler view with its
 * adapter, then adds the view model as a lifecycle observer and subscribes four observers with the
 * view lifecycle owner. Scrolling hands the reloadData extension a lambda that asks the view model
 * for a given page size and next page. Arriving pages are appended to the adapter, and a true
 * clearAllItem empties it. Loading, error and no-data overlays are switched by the observers,
 * while retry and pull-to-refresh both call refreshData.
 */
package com.pelredor.cn.view.fragment

import android.app.Activity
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
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.databinding.FragmentOverSeaReceivedBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.activity.ActivityDeliverNoticedStep1Starter
import com.pelredor.cn.view.adapter.OverSeaReceivedRecyclerViewAdapter
import com.pelredor.cn.viewmodel.OverSeaReceivedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentOverSeaReceived : Fragment() {
    /**
     * Set in onAttach from the host context, which must implement the interface.
     */
    private var mListener: OnFragmentInteractionListener? = null

    // Declare view model in Fragment
    private val overSeaReceivedViewModel: OverSeaReceivedViewModel by viewModel()

    /**
     * Assigned in onCreateView; the observers and the scroll listener read it, so they are only
     * wired up in onViewCreated.
     */
    private lateinit var binding: FragmentOverSeaReceivedBinding

    /**
     * Created in onViewCreated before any observer is registered, so the list observers always
     * find it set.
     */
    private lateinit var overSeaReceivedRecyclerViewAdapter: OverSeaReceivedRecyclerViewAdapter

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll event; whether a page is actually requested is left to the
            // reloadData extension.
            binding.recyclerView.reloadData { pageSize: Int, nextPage: Int -> overSeaReceivedViewModel.reloadData(pageSize, nextPage) }
        }
    }

    //************************
    //<editor-fold desc="Observe Event from View Model">
    // Handle Loading
    private val isLoadingObserver: Observer<Boolean?> = androidx.lifecycle.Observer { loading ->
        binding.viewLoading.root.visibility =
                if (loading == true && binding.recyclerView.adapter != null
                        && binding.recyclerView.adapter!!.itemCount == 0) {
                    // Shown only while loading with an empty list, so later pages load under the
                    // rows already shown. For example, loading true with 20 items gives GONE.
                    View.VISIBLE
                } else {
                    View.GONE
                }
        // Any loading change hides the error view, so a retry clears the old error.
        binding.viewError.root.visibility = View.GONE
    }

    // failedMessage
    private val failedMessageObserver: Observer<String?> = androidx.lifecycle.Observer { failedMessage ->
        binding.viewError.root.visibility = View.VISIBLE
        // A null message falls back to the generic system error text.
        binding.viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
        // Each failure replaces the previous retry listener.
        binding.viewError.btnDoRetry.setOnClickListener {
            overSeaReceivedViewModel.refreshData()
        }
    }

    // entityShipOrderList
    private val entityShipOrderListObserver: Observer<EntityShipOrderList?> = androidx.lifecycle.Observer { entityShipOrderList ->
        binding.viewError.root.visibility = View.GONE

        if (entityShipOrderList != null) {
            // Pages are appended, not replaced; only clearAllItem removes earlier rows.
            overSeaReceivedRecyclerViewAdapter.add(entityShipOrderList.listItems)
            binding.viewNoData.root.visibility = View.GONE
        } else {
            // A null list shows the no-data view but leaves any rows already in the adapter.
            binding.viewNoData.root.visibility = View.VISIBLE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_oversea_received)
        }
    }

    private val clearAllItemObserver: Observer<Boolean?> = androidx.lifecycle.Observer {
        // Only true clears; false and null are ignored.
        if (it == true) {
            overSeaReceivedRecyclerViewAdapter.clear()
        }
    }
    //</editor-fold>

    fun newInstance(): FragmentOverSeaReceived {
        // Called on an existing instance and returns a new fragment with no arguments.
        return FragmentOverSeaReceived()
    }

    //************************
    //<editor-fold desc="Fragment life cycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Attach fails if the host does not implement OnFragmentInteractionListener.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager adds the returned view.
        binding = FragmentOverSeaReceivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDeliverNoticed.setOnClickListener {
            ActivityDeliverNoticedStep1Starter.startForResult(activity as Activity?, 200)
        }
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The spinner is dismissed at once instead of waiting for the load to finish.
                isRefreshing = false
                overSeaReceivedViewModel.refreshData()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A new adapter is made each time the view is created, so rows from an earlier view
            // are not kept.
            overSeaReceivedRecyclerViewAdapter = OverSeaReceivedRecyclerViewAdapter()
            adapter = overSeaReceivedRecyclerViewAdapter
            addOnScrollListener(onScrollListener)
        }

        // Add LifeCycleObserver with View model
        lifecycle.addObserver(overSeaReceivedViewModel)

        // observe Live data under View model
        overSeaReceivedViewModel.apply {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
            // binding is not touched afterwards.
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
            clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Has no members; onAttach only checks that the host implements it.
     */
    interface OnFragmentInteractionListener {
    }
    //</editor-fold>
}
