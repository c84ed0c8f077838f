/*
 * Fetches a list of service items from the server and shows them in a pull-to-refresh list, or a
 * no-data message when the list is empty. The host activity must implement
 * OnFragmentInteractionListener, which receives the title once the view exists. getCSA runs when
 * the view is created and on each swipe; its callbacks parse the JSON into EntityGetCSA, and
 * setView copies the items into mList. mIsCallAPI is shared between the delayed spinner task and
 * the finish steps, so the spinner appears only for calls still running after 600 ms.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCSA
import com.pelredor.cn.databinding.FragmentOnlineServiceBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.GetCSARecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentOnlineService : Fragment() {
    lateinit var binding: FragmentOnlineServiceBinding
    private lateinit var mGetCSARecyclerViewAdapter: GetCSARecyclerViewAdapter
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * True from onStart until setView or onFinish clears it; the delayed spinner task reads it.
     */
    var mIsCallAPI = false
    lateinit var mEntityGetCSA : EntityGetCSA
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Handed to the adapter once in onViewCreated, so setView refills this same list in place
     * rather than replacing it.
     */
    private val mList = ArrayList<EntityGetCSA.ListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnlineServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach runs before onViewCreated and sets mListener or throws, so it is non-null here
        // until onDetach.
        mListener!!.setTitle(getString(R.string.mem_service))

        binding.swipe!!.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe!!.setOnRefreshListener {
            binding.swipe!!.isRefreshing=true
            getCSA()
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvServiceList!!.layoutManager = layoutManager
        binding.rvServiceList!!.setHasFixedSize(true)
        mGetCSARecyclerViewAdapter = GetCSARecyclerViewAdapter(view.context, mList)

        binding.rvServiceList!!.adapter = mGetCSARecyclerViewAdapter

        getCSA()
    }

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

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    private fun getCSA(){
        serverApiRepository.getCSA (
            { object: OnCallServerListener {
                override fun onStart(){
                    mIsCallAPI=true
                    // The spinner appears only if the fragment is still added and the call is
                    // still running 600 ms later, so calls that finish sooner never show it.
                    binding!!.viewLoading.root!!.postDelayed( {
                        if( isAdded && mIsCallAPI ) binding!!.viewLoading.root.visibility= View.VISIBLE
                    },600)
                }
                override fun onSuccessful(result: JSONObject){
                    // Callbacks can arrive after the fragment is removed, when its context and
                    // views are no longer usable, so each one checks isAdded first.
                    if(isAdded){
                        try {
                            mEntityGetCSA = EntityGetCSA(result)
                            setView()

                        }catch (e: Exception){
                            Toast.makeText( context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                override fun onFailed(message: String, statusCode: StatusCode){
                    if(isAdded) Toast.makeText( context, message, Toast.LENGTH_SHORT).show()
                }
                override fun onError(message: String){
                    if(isAdded) Toast.makeText( context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
                /**
                 * Runs after success, failure or error, so the spinner and the swipe indicator are
                 * always reset here.
                 */
                override fun onFinish(){
                    if(isAdded){
                        mIsCallAPI=false
                        binding!!.viewLoading.root!!.visibility= View.GONE
                        binding.swipe!!.isRefreshing=false
                    }
                }
            } }
        )
    }

    fun setView(){
        mIsCallAPI = false
        mList.clear()
        // With an empty itemList, mList stays cleared: the list is hidden and the no-data panel is
        // shown.
        if(mEntityGetCSA.itemList!!.size<=0){
            binding.rvServiceList.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg!!.setText(getString(R.string.no_data_favorite_item))
            binding.viewNoData.root!!.visibility = View.VISIBLE
        }else{
            mList.addAll(mEntityGetCSA.itemList!!)
            binding!!.rvServiceList!!.scrollToPosition(0)
            binding!!.rvServiceList!!.visibility = View.VISIBLE
            binding!!.viewNoData.root!!.visibility = View.GONE
        }
        // Called after both branches, so an empty result also removes rows left over from a
        // previous load.
        mGetCSARecyclerViewAdapter!!.notifyDataSetChanged()
        binding!!.swipe!!.isRefreshing=false
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    companion object {
        fun newInstance(): FragmentOnlineService { return FragmentOnlineService() }
    }
}
