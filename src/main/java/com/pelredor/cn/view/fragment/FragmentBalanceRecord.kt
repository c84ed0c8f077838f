/*
 * Shows the member's account records for a twelve-month window ending in the current month,
 * fetched from ServerApiRepository and listed by BalanceRecordRecyclerViewAdapter over mList. The
 * host must implement OnFragmentInteractionListener, because onViewCreated sets the title through
 * it straight away and then starts the first fetch. Pull-to-refresh and retryClick run the same
 * fetch again. Every callback checks isAdded first, because the request can finish after the
 * fragment is gone.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetAccount
import com.pelredor.cn.databinding.FragmentBalanceRecordBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.BalanceRecordRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * The balance records of the last twelve months, one row per month; pull to reload.
 */
class FragmentBalanceRecord : BaseFragment() {
    companion object {
        fun newInstance(): FragmentBalanceRecord = FragmentBalanceRecord()
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    private val serverApiRepository by inject<ServerApiRepository>()
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentBalanceRecordBinding
    /**
     * Filled only by onSuccessful, so it stays empty until the first answer; onStart relies on
     * this to tell a first load from a refresh.
     */
    private val mList = ArrayList<EntityGetAccount.MonthObj>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBalanceRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onAttach, which throws for any host without the listener, so mListener
        // is always set by this point.
        mListener!!.setTitle(getString(R.string.balance_record_title))
        binding.rvRecords.layoutManager = LinearLayoutManager(context)
        binding.rvRecords.adapter = BalanceRecordRecyclerViewAdapter(mList)
        binding.swipe.setOnRefreshListener { getAccount() }
        getAccount()
    }

    override fun retryClick() {
        getAccount()
    }

    private fun getAccount() {
        val monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val endMonth = Calendar.getInstance()
        // Works on a clone so the end month stays put; eleven months back plus the current month
        // gives twelve, e.g. an end month of March gives a start of April of the previous year.
        val startMonth = (endMonth.clone() as Calendar).apply { add(Calendar.MONTH, -11) }
        serverApiRepository.getAccount(monthFormat.format(startMonth.time), monthFormat.format(endMonth.time)) {
            object : OnCallServerListener {
                override fun onStart() {
                    // The full-screen loader shows only while nothing is listed; on a
                    // pull-to-refresh the swipe spinner shows progress instead.
                    if (isAdded && mList.isEmpty()) binding.viewLoading.root.visibility = View.VISIBLE
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isAdded) return
                    hideError()
                    // The list is cleared and refilled in place rather than reassigned, and then
                    // the adapter is told that the whole data set changed.
                    mList.clear()
                    mList.addAll(EntityGetAccount(result).months)
                    binding.rvRecords.adapter?.notifyDataSetChanged()
                    binding.viewNoData.root.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // A server refusal shows its own message, while onError shows a fixed
                    // system-error string.
                    if (isAdded) setError(message)
                }

                override fun onError(message: String) {
                    if (isAdded) setError(getString(R.string.common_system_err))
                }

                override fun onFinish() {
                    if (!isAdded) return
                    // Runs after success and failure alike, so both progress indicators are reset
                    // only here.
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }
            }
        }
    }
}
