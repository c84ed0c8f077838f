/*
 * Shows a scrolling list of bid records from BidingRecordViewModel, with swipe-to-refresh, loading
 * on scroll and a dialog that searches by date range. The activity keeps no list state except the
 * adapter. LiveData streams from the view model switch the loading, error and no-data views and
 * fill the list, and clearAllItem empties it. The toolbar search item is enabled only while
 * records are shown. The dialog passes its two yyyy-MM-dd strings to setDateRange. The menu is
 * kept in a field because data may arrive before or after it is created.
 */
package com.pelredor.cn.view.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityBidingRecord
import com.pelredor.cn.databinding.ActivityBidingRecordBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.BidingRecordRecyclerViewAdapter
import com.pelredor.cn.viewmodel.BidingRecordViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

@Suppress("DEPRECATION")
class ActivityBidingRecord : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or observer is registered, because each of them
     * reads it.
     */
    private lateinit var binding: ActivityBidingRecordBinding
    private val bidingRecordViewModel: BidingRecordViewModel by viewModel()
    private lateinit var bidingRecordRecyclerViewAdapter: BidingRecordRecyclerViewAdapter
    /**
     * Null until onCreateOptionsMenu runs. Observers use safe calls, so a result that arrives
     * earlier simply skips the menu update.
     */
    private var mMenu: Menu? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The extension gets a lambda that forwards offset and resetItem to the view model;
            // whether a page is requested on a given scroll is decided there.
            binding.recyclerView.reloadData { offset, resetItem ->
                bidingRecordViewModel.reloadData(offset, resetItem)
            }
        }
    }

    /**
     * The full-screen loading view appears only while the list is empty, so later pages load under
     * the visible rows. A null adapter gives null == 0, which is false, so the view stays hidden.
     * Every loading change also hides the error view.
     */
    private val isLoadingObserver = Observer<Boolean> { show ->
        binding.viewLoading.root.visibility =
            if (show && binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE
        binding.viewError.root.visibility = View.GONE
    }

    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text =
            message ?: getString(R.string.common_system_err)
        // The listener is set again on each failure, and each one replaces the last, so one tap
        // makes one refreshData call.
        binding.viewError.btnDoRetry.setOnClickListener {
            bidingRecordViewModel.refreshData()
        }
    }


    private val entityBidingRecordObserver =
        Observer<EntityBidingRecord?> { entityBidingRecord ->
            binding.viewError.root.visibility = View.GONE
            // A non-null result re-enables search and passes its list to the adapter's add. A null
            // result shows the no-data message and disables search.
            binding.viewNoData.root.visibility = if (entityBidingRecord != null) {
                mMenu?.findItem(R.id.action_search)
                    ?.setIcon(resources.getDrawable(R.drawable.time))
                mMenu?.findItem(R.id.action_search)?.isEnabled = true
                // The only clearing shown here comes from clearAllItemObserver, not from this
                // observer.
                bidingRecordRecyclerViewAdapter.add(entityBidingRecord.list)
                View.GONE
            } else {
                mMenu?.findItem(R.id.action_search)?.isEnabled = false
                binding.viewNoData.tvNoDataMsg.text =
                    getString(R.string.common_no_data2)
                View.VISIBLE
            }
        }

    private val clearAllItemObserver = Observer<Boolean> { clear ->
        if (clear) {
            bidingRecordRecyclerViewAdapter.clear()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityBidingRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same page label is passed to recordPageEnd in onDestroy, so the start and end
        // records pair up.
        BaiduUtil.recordPageStart(this, "\u51fa\u50f9\u7d00\u9304")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.color_action_bar
                )
            )
        }

        //Swipe to refresh
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner stops at once; the loading view above signals progress instead, and only
            // when the list is empty.
            swipeRefreshLayout.isRefreshing = false
            bidingRecordViewModel.refreshData()
        }

        val rvBidingRecord = binding.recyclerView
        val linearLayoutManager = LinearLayoutManager(rvBidingRecord.context)
        rvBidingRecord.layoutManager = linearLayoutManager
        bidingRecordRecyclerViewAdapter = BidingRecordRecyclerViewAdapter()
        rvBidingRecord.adapter = bidingRecordRecyclerViewAdapter
        rvBidingRecord.addOnScrollListener(onScrollListener)

        // The view model also follows this lifecycle. The four LiveData observers are bound to
        // this activity and stop when it is destroyed.
        lifecycle.addObserver(bidingRecordViewModel)
        bidingRecordViewModel.isLoading.observe(this, isLoadingObserver)
        bidingRecordViewModel.failedMessage.observe(this, failedMessageObserver)
        bidingRecordViewModel.entityBidingRecord.observe(
            this,
            entityBidingRecordObserver
        )

        bidingRecordViewModel.clearAllItem.observe(this, clearAllItemObserver)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "\u51fa\u50f9\u7d00\u9304")

        super.onDestroy()
    }


    // Create menu----------------------
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search_record, menu)
        mMenu = menu
        // The list may have come before the menu: the date search is open only when it shows records.
        menu.findItem(R.id.action_search).isEnabled = bidingRecordRecyclerViewAdapter.itemCount > 0
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            showDateDialog()
            return true
        }
        // Items other than search, such as home-up, go to the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun showDateDialog() {
        val materialAlertDialogBuilder =
            AlertDialog.Builder(this, R.style.FullScreenDialog)
        val inflater = View.inflate(this, R.layout.dialog_search_record, null)
        materialAlertDialogBuilder.setView(inflater)

        // One calendar serves both defaults, so start and end both begin as the current date, for
        // example the same yyyy-MM-dd string in each field.
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        //Start date...................

        val rLStartDateLayout =
            inflater.findViewById<RelativeLayout>(R.id.rlStartDateLayout)
        val tvStartDate =
            inflater.findViewById<TextView>(R.id.tvStartDate)

        rLStartDateLayout.setOnClickListener {
            showDatePicker(tvStartDate)
        }
        // Start date defaults to today
        tvStartDate.text = simpleDateFormat.format(calendar.time)
        //End date..................................................
        val rLEndDateLayout =
            inflater.findViewById<RelativeLayout>(R.id.rlEndDateLayout)
        val tvEndDate =
            inflater.findViewById<TextView>(R.id.tvEndDate)

        rLEndDateLayout.setOnClickListener {
            showDatePicker(tvEndDate)
        }
        // End date defaults to today
        tvEndDate.text = simpleDateFormat.format(calendar.time)

        val btnSearchBalanceLog =
            inflater.findViewById<Button>(R.id.btnSearchBalance)
        val ivCancel = inflater.findViewById<ImageView>(R.id.ivCancel)
        val dialog = materialAlertDialogBuilder.create()
        ivCancel.setOnClickListener {
            dialog.dismiss()
        }

        //............Click Search ...........................
        btnSearchBalanceLog.setOnClickListener {
            // Both fields are preset, so this branch runs only if a field is blank. toString never
            // returns null here, so the check acts as isEmpty.
            if (tvStartDate.text.toString().isNullOrEmpty() || tvEndDate.text.toString().isNullOrEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.bid_log_date_empty),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                bidingRecordViewModel.setDateRange(
                    tvStartDate.text.toString(),
                    tvEndDate.text.toString()
                )
                dialog.dismiss()
            }
        }

        //............Click cancel ...........................
        val llCloseLayout =
            inflater.findViewById<LinearLayout>(R.id.llCloseLayout)
        llCloseLayout.setOnClickListener {
            dialog.dismiss()
        }

        // The animation is set before show so that it applies to the opening.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimFadeInFadeOut
        dialog.show()
    }

    private fun showDatePicker(textView: TextView) {
        // A new calendar is made on each call, so the picker always opens at today, whatever text
        // the field already holds.
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


        // month is zero-based, the same as Calendar.MONTH, so it is passed straight through.
        // Picking March gives 2, which formats as "-03-".
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Writes into whichever TextView was passed, so one method serves both the start and
            // end fields.
            textView.text = simpleDateFormat.format(calendar.time)
        }
        val datePicker = DatePickerDialog(
            this,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }
}
