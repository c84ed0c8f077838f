/*
 * Loads the push notification log from the server and lists it in a pull-to-refresh RecyclerView.
 * getPushLog builds an ApiUtil.ServerCallback whose onStart, onSuccess, onFail and onFinish hooks
 * drive the loading overlay, the refresh spinner, the title and the error view. A successful
 * response is parsed into EntityPushLog and handed to setView, which copies its items into mList,
 * the list the adapter was built on. mIsCallAPI is shared between onStart's delayed check and
 * onFinish, so the loading overlay appears only for slower calls.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityPushLog
import com.pelredor.cn.utiliy.ApiUtil
import com.pelredor.cn.view.adapter.PushLogRecyclerViewAdapter

import org.json.JSONObject

import timber.log.Timber

class FragmentPushLog : BaseFragment() {
    internal lateinit var mEntityPushLog: EntityPushLog
    internal var mIsCallAPI: Boolean = false
    internal var mListener: OnFragmentInteractionListener? = null
    private val mList = arrayListOf<EntityPushLog.ListItem>()
    private lateinit var mPushLogRecyclerViewAdapter: PushLogRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Page start and end records are paired across onCreate and onDestroy with the same label.
        // context!! relies on the fragment still being attached, which holds in both callbacks.
        BaiduUtil.recordPageStart(context!!, "推播紀錄")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(context!!, "推播紀錄")
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_push_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mListener is set in onAttach, which the fragment lifecycle runs before onViewCreated, so
        // the !! relies on that order.
        mListener!!.setTitle(getString(R.string.push_log))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        // A pull gesture reloads the whole log through the same getPushLog path used on first
        // display and on retry.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                getPushLog()
            }
        })

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPushLogList).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rvPushLogList).setHasFixedSize(true)
        // The adapter is given mList itself, so setView refreshes the display by refilling that
        // list rather than building a new adapter.
        mPushLogRecyclerViewAdapter = PushLogRecyclerViewAdapter(view.context, mList)
        requireView().findViewById<RecyclerView>(R.id.rvPushLogList).adapter = mPushLogRecyclerViewAdapter


        getPushLog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getPushLog(){
        object : ApiUtil.ServerCallback {
            override fun execute() {
                // The two fixed string arguments are passed through unchanged, and this callback
                // object receives the result hooks.
                ApiUtil.getPushNotificationLog("1", "50000", this)
            }

            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after a short delay
                requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
                    // isAdded skips the update once the fragment is no longer added to its host.
                    if (isAdded && mIsCallAPI){
                        requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {
                if (isAdded){
                    // Only a resultCode of 1 is treated as success. Any other code hides the list
                    // and passes the response's message field to setError; JSONObject.getString
                    // throws if that field is missing.
                    if (resultCode == 1){
                        mListener!!.setTitle(getString(R.string.push_log))
                        mEntityPushLog = EntityPushLog(result)
                        setView()
                    }else{
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
                        mListener!!.setTitle(getString(R.string.error_title))
                        setError(result.getString("message"))

                    }
                }
            }

            override fun onFail(errMsg: String) {
                // The isAdded checks in these hooks drop responses that arrive after the fragment
                // has left its host, since getString and requireView need it attached.
                if (isAdded){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
                    mListener!!.setTitle(getString(R.string.error_title))
                    setError(errMsg)
                }

            }

            override fun onFinish() {
                if (isAdded){
                    // Clearing the flag here is what cancels the pending overlay check from
                    // onStart. The spinner is also stopped for calls started by pull-to-refresh.
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }

            }
        }.execute()
    }

    /**
     * Retrying from the error view repeats the same request.
     */
    override fun retryClick() {
        getPushLog()
    }

    internal fun setView(){
        hideError()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
        // An empty log hides the list and shows the no-data message. Only the non-empty branch
        // touches mList and notifies the adapter.
        if (mEntityPushLog.itemList.size <= 0) {
            requireView().findViewById<RecyclerView>(R.id.rvPushLogList).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.push_log_empty)
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
        } else {
            mList.clear()
            mList.addAll(mEntityPushLog.itemList)
            mPushLogRecyclerViewAdapter.notifyDataSetChanged()
            // Scrolling back to the top makes a refreshed list start at its first entry.
            requireView().findViewById<RecyclerView>(R.id.rvPushLogList).scrollToPosition(0)
            requireView().findViewById<RecyclerView>(R.id.rvPushLogList).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }

    /**
     * Implemented by the host. It receives the push-log title on view creation and on success, and
     * the error title on failure.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    companion object {
        fun newInstance(): FragmentPushLog {
            return FragmentPushLog()
        }
    }
}
