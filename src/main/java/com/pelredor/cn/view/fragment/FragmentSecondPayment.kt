/*
 * Shows the list of ship orders that await a second payment and drives it from
 * SecondPaymentViewModel through LiveData. onViewCreated sets up swipe refresh, the RecyclerView
 * with its adapter and scroll listener, and then registers observers for loading, error, list
 * pages, clear signals and payment data. Tapping pay on a row only asks the view model; the
 * paymentData observer later either starts the first payment step or shows a stop-shipping dialog.
 * The host activity must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.databinding.FragmentSecondPaymentBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityHelpingCenter
import com.pelredor.cn.view.activity.ActivitySecondPaymentStep1Starter
import com.pelredor.cn.view.adapter.SecondPaymentRecyclerViewAdapter
import com.pelredor.cn.viewmodel.SecondPaymentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 第二次付款
 */
class FragmentSecondPayment : Fragment() {

    // ViewModel
    private val secondPaymentViewModel: SecondPaymentViewModel by viewModel()

    // Binding
    private lateinit var binding: FragmentSecondPaymentBinding

    // Listener
    private var mListener: OnFragmentInteractionListener? = null

    // Recycleview Adapter
    private lateinit var secondPaymentRecyclerViewAdapter: SecondPaymentRecyclerViewAdapter

    // Recycleview Item Click Listener
    private val onItemListener = object : SecondPaymentRecyclerViewAdapter.OnItemListener {
        override fun onPaymentClick(
            position: Int,
            item: EntityShipOrderList.ListItem
        ) {
            val shipOrderId = item.aucshiporder_oocid
            Timber.d("position: $position, shipOrderId: $shipOrderId")

            // Nothing comes back from this call. The result arrives later through
            // paymentDataObserver, which decides where to navigate.
            secondPaymentViewModel.payment(item)
        }
    }

    // Recycleview Scroll Listener
    private val onScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll event. The reloadData extension supplies the current item and
            // the total item count to the lambda, and the view model uses them to decide whether
            // to load more.
            binding.recyclerView.reloadData { mainCurrentItem, mainTotalItemCount ->
                secondPaymentViewModel.reloadData(mainCurrentItem, mainTotalItemCount)
            }
        }
    }

    //--------------------------------------------------------------------------------------
    // Observer
    //--------------------------------------------------------------------------------------
    // Loading Observer
    private val isLoadingObserver = Observer<Boolean>{
        // The full-screen loading view appears only while loading on an empty list. For example,
        // if loading is true and 10 rows are shown, it stays GONE, so paging loads don't cover the
        // list. If the adapter is null, the null count is not equal to 0, so the view is hidden.
        if(it && binding.recyclerView.adapter?.itemCount == 0){
            binding.viewLoading.root.visibility = View.VISIBLE
        }else{
            binding.viewLoading.root.visibility = View.GONE
        }
        // Any change in loading state hides the error view, so a retry clears the previous error.
        binding.viewError.root.visibility = View.GONE
    }

    // Error Observer
    private val failedMessageObserver = Observer<String?>{
        binding.viewError.root.visibility = View.VISIBLE
        // A null message falls back to the generic system error text.
        binding.viewError.tvErrorMsg.text = it?: getString(R.string.common_system_err)
        // The retry listener is set again on each error and just asks the view model to refresh.
        binding.viewError.btnDoRetry.setOnClickListener {
            secondPaymentViewModel.refreshData()
        }
    }

    private val entityShipOrderListObserver = Observer<EntityShipOrderList?>{
        binding.viewError.root.visibility = View.GONE
        val noDataRoot = binding.viewNoData.root
        if(it != null){
            // Each non-null emission passes its listItems to the adapter's add. In this fragment,
            // rows are removed only by clearAllItemObserver.
            secondPaymentRecyclerViewAdapter.add(it.listItems)
            noDataRoot.visibility = View.GONE
        }else{
            // No Data
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_item)
            // A null list shows the no-data view. Rows already in the adapter are not touched
            // here.
            noDataRoot.visibility = View.VISIBLE
        }
    }
    private val clearAllItemObserver = Observer<Boolean>{
        if(it){
            // A false value is ignored, so only a true signal empties the list.
            secondPaymentRecyclerViewAdapter.clear()
        }
    }
    private val paymentDataObserver = Observer<SecondPaymentViewModel.PaymentData?>{
        // Null payment data is skipped, so the checkActionOnPaymentData call below also runs only
        // for real data.
        if(it == null) return@Observer

        // Check the user shipment status
        val memberShipmentStatus = it.entityGetMember.member_shipmentstatus
        Timber.d("memberShipmentStatus: $memberShipmentStatus")

        // If member_shipmentstatus is true, the user may pay, and the order id and oversea
        // transport value are passed to the step-one activity. If it is false, only the reminder
        // dialog is shown.
        if(memberShipmentStatus){
            // 可以进行第二次付款
            ActivitySecondPaymentStep1Starter.start(context, it.item.aucshiporder_oocid, it.item.aucshiporder_receivertransportoversea)
        }else{
            // 显示停止运输提醒
            showRemindDialog()
        }

        // Runs after either branch, once the payment data has been acted on.
        secondPaymentViewModel.checkActionOnPaymentData()
    }

    //--------------------------------------------------------------------------------------
    // Lift Circle
    //--------------------------------------------------------------------------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener. Otherwise a RuntimeException stops the attach.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        // Baidu Analysis Logging - Start Page
        BaiduUtil.recordPageStart(requireContext(), "第二次付款")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager inserts the returned root itself.
        binding = FragmentSecondPaymentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // swipre refresh
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The swipe spinner is dismissed at once. Progress is shown instead by the loading
                // view that isLoadingObserver drives.
                isRefreshing = false
                secondPaymentViewModel.refreshData()
            }
        }

        // RecycleView
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            secondPaymentRecyclerViewAdapter =
                SecondPaymentRecyclerViewAdapter(onItemListener)
            // The adapter is created here, before the observers are registered below. Those
            // observers use the lateinit adapter, so this order must be kept.
            adapter = secondPaymentRecyclerViewAdapter

            addOnScrollListener(onScrollListener)
        }


        // ViewModel
        lifecycle.addObserver(secondPaymentViewModel)
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment instance survives. The view model itself observes the fragment
        // lifecycle, as added on the line above.
        secondPaymentViewModel.run {
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            entityShipOrderList.observe(viewLifecycleOwner, entityShipOrderListObserver)
            clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
            paymentData.observe(viewLifecycleOwner, paymentDataObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        // This closes the page tracking started in onCreate, using the same label.
        BaiduUtil.recordPageEnd(requireContext(), "第二次付款")

        super.onDestroy()
    }

    //--------------------------------------------------------------------------------------
    // Method
    //--------------------------------------------------------------------------------------
    private fun showRemindDialog(){
        // When the fragment has no context, no dialog is shown.
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.title_stop_shipping_msg)
                    .setTitle(R.string.title_stop_shipping_title)
                    .setNegativeButton(R.string.common_close) { dialog, _ ->
                        // User cancelled the dialog
                        dialog.cancel()
                    }
                    .setPositiveButton(R.string.str_contact_service) { dialog, _ ->
                        dialog.cancel()
                        val bundle = Bundle()
                        // The help center activity receives "GOTOPAGE" with the value 100 in its
                        // bundle.
                        bundle.putInt("GOTOPAGE", 100)
                        ToolsUtil.ChangeActivity(
                                this,
                                ActivityHelpingCenter::class.java, bundle
                        )
                    }

            // Show the AlertDialog
            builder.show()
        }
    }

    /**
     * Returns a new fragment that has no arguments.
     */
    fun newInstance() = FragmentSecondPayment()

    //--------------------------------------------------------------------------------------
    // Object for Fragment Usage
    //--------------------------------------------------------------------------------------
    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener
}
