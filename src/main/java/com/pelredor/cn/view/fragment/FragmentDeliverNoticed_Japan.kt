/*
 * Shows a selectable list of the ship orders passed in the arguments and leads the user on to the
 * next delivery-notice step. The adapter holds the selection, and the public methods read from it
 * or pass calls on to it. setTips turns the selection into a summary line and keeps the formatted
 * total weight. doCheck uses the selection to set the over-weight and special-service flags, then
 * opens the next screen with that weight, asking for confirmation first when needed. The host must
 * implement OnFragmentInteractionListener, or attaching fails.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.databinding.FragmentDeliverNoticedJapanBinding
import com.pelredor.cn.view.activity.ActivityDeliverNoticedStep2Starter
import com.pelredor.cn.view.adapter.DeliverNoticedJapanRecyclerViewAdapter
import java.text.DecimalFormat
import timber.log.Timber

class FragmentDeliverNoticed_Japan: Fragment() {

    private lateinit var binding: FragmentDeliverNoticedJapanBinding

    private lateinit var mDeliverNoticedJapanRecyclerViewAdapter:DeliverNoticedJapanRecyclerViewAdapter
    var mListener: OnFragmentInteractionListener?= null
    private lateinit var mEntityShipOrderList: EntityShipOrderList
    /**
     * Set again on every doCheck; true only when every selected order has finished its special
     * service.
     */
    private var mHasSpecialServiceFinished:Boolean = true
    /**
     * Two-decimal text written by setTips; it stays empty until setTips runs, which setViews does
     * before the user can tap next.
     */
    private var mTotalWeight:String = ""
    /**
     * True when any selected order weighs 10 or more.
     */
    private var mIsOverWeight:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // requireArguments throws if the fragment was not built with arguments, and the cast
        // throws if the entry is missing.
        mEntityShipOrderList = requireArguments().getSerializable(EXTRA_SHIP_ORDER_LIST) as EntityShipOrderList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnFragmentInteractionListener) {
            mListener = context
        }else{
            // Attaching to a host without the interface throws, so the fragment cannot run without
            // one.
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliverNoticedJapanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setOnClickListener makes the button clickable, so setViews has to run afterwards to turn
        // that off again.
        binding.btnNext.setOnClickListener {
            doCheck()
        }
        setViews()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the detached host.
        mListener = null
    }

    private fun setViews(){
        binding.rvList.layoutManager = LinearLayoutManager(this.context,LinearLayoutManager.VERTICAL,false)
        binding.rvList.setHasFixedSize(true)
        mDeliverNoticedJapanRecyclerViewAdapter = DeliverNoticedJapanRecyclerViewAdapter(this,mEntityShipOrderList)
        binding.rvList.adapter = mDeliverNoticedJapanRecyclerViewAdapter

        //set next button
        binding.btnNext.isClickable = false
        binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)

        setTips()
    }

    private fun doCheck(){
        val selectedItem = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem()
        // Each weight is parsed from text, so a non-numeric value throws. For weights "9.5" and
        // "10" the result is true.
        mIsOverWeight = selectedItem.any { it.aucshiporder_weight.toDouble() >= 10 }
        // On an empty selection, all returns true, so no dialog would appear.
        mHasSpecialServiceFinished = selectedItem.all {  it.hasSpecialServiceFinished}
        if(!mHasSpecialServiceFinished){
            //ShowConfirmDialog
            showConfirmDialog()
        }else{
            ActivityDeliverNoticedStep2Starter.startForResult(this.activity, mEntityShipOrderList, mTotalWeight, mIsOverWeight, 200)
        }
    }

    private fun showConfirmDialog(){
        val dia = AlertDialog.Builder(requireContext())
        dia.setMessage(R.string.deliver_noticed_special_service_not_ready_alert)
        dia.setPositiveButton(R.string.deliver_noticed_special_service_positive) { dialog, _ ->
            dialog.dismiss()
            ActivityDeliverNoticedStep2Starter.startForResult(this.activity, mEntityShipOrderList, mTotalWeight,
                mIsOverWeight, 200)
        }
        // Cancelling leaves the selection as it was and does not navigate.
        dia.setNegativeButton(R.string.cancel) { dialog, _ ->  dialog.cancel() }
        dia.show()
    }

    fun setTips(){
        val size = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().size
        val size2 = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedPackage().size
        val weight = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItemWeight() // double
        // Rounds to two places, so 3.456 becomes "3.46" and 0 becomes "0.00".
        val df = DecimalFormat("#####0.00")
        mTotalWeight = df.format(weight)
        // The format arguments are, in order, the package count, the item count and the weight
        // text.
        binding.tvDeliverNoticedTip.text = String.format(getString(R.string.deliver_noticed_tip),
            size2, size, mTotalWeight)
    }

    fun checkButtonStatus(){
        val size = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().size
        // The button is enabled only while at least one item is selected.
        if(size > 0){
            binding.btnNext.isClickable = true
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_0a7ceb)
        }else{
            binding.btnNext.isClickable = false
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        }
    }

    fun selectAll(selectall:Boolean){
        mDeliverNoticedJapanRecyclerViewAdapter.selectAll(selectall)
    }

    fun checkSelectAll():Boolean{
        return mDeliverNoticedJapanRecyclerViewAdapter.checkSelectAll()
    }

    interface OnFragmentInteractionListener {
        /**
         * The host implements this to keep its select-all menu item in step with the list.
         */
        fun updateSelectAllMenu(isSelectAll:Boolean)
    }

    companion object{
        private const val EXTRA_SHIP_ORDER_LIST = "EXTRA_SHIP_ORDER_LIST"

        /**
         * Use this factory rather than the constructor, because onCreate needs the list in the
         * arguments.
         */
        fun getInstance(mEntityShipOrderList: EntityShipOrderList):FragmentDeliverNoticed_Japan{
            val instance = FragmentDeliverNoticed_Japan()
            // The list goes into the arguments, so a fragment that the system recreates reads it
            // in onCreate too.
            instance.arguments = Bundle().apply { putSerializable(EXTRA_SHIP_ORDER_LIST, mEntityShipOrderList) }
            return instance
        }
    }

}
