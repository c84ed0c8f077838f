/*
 * Shows the signed-in member's address book as a refreshable list and hands add and edit requests
 * to the hosting Activity. The host must implement OnFragmentInteractionListener, which is
 * captured in onAttach and used to set the screen title and open the edit screen. getAddressList
 * runs on every resume, swipe and retry; its callbacks either fill the shared mList through
 * setView or show the error view through setError. The mIsCallAPI flag ties the request's lifetime
 * to the delayed loading indicator.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.databinding.FragmentMemAddressListBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.AddressBookRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentMemAddressList : BaseFragment() {
    private val serverApiRepository: ServerApiRepository by inject()

    private val mList = ArrayList<EntityAddressBook.ListItem>()
    private lateinit var binding: FragmentMemAddressListBinding

    private lateinit var mAddressBookRecyclerViewAdapter: AddressBookRecyclerViewAdapter
    private lateinit var mEntityAddressBook: EntityAddressBook
    var mListener: OnFragmentInteractionListener? = null

    /**
     * True from a request's onStart until onFinish or setView; the delayed loading indicator only
     * appears while it is still true.
     */
    private var mIsCallAPI = false

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun toEditAddress(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Activity must implement the interface, otherwise attaching fails at once, so
        // later mListener!! calls can rely on it between onAttach and onDetach.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy using the same page label, so both calls must
        // keep matching labels.
        BaiduUtil.recordPageStart(requireContext(),"收件地址")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentMemAddressListBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListener!!.setTitle(getString(R.string.mem_address_title))

        // Both the floating button and the empty-state button open the editor in create mode with
        // no address.
        binding.fabAdd.setOnClickListener { mListener!!.toEditAddress(false, null) }
        binding.btnCreateAddress.setOnClickListener { mListener!!.toEditAddress(false, null) }

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // A pull refetches the whole list; the spinner is cleared again in onFinish or setView.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true // Fetching data from server
            getAddressList()
        }

        val llm = LinearLayoutManager(this.context)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.rvAddressList.layoutManager = llm
        binding.rvAddressList.setHasFixedSize(true)
        // The adapter keeps a reference to mList, so setView refills that same list in place
        // rather than replacing it.
        mAddressBookRecyclerViewAdapter = AddressBookRecyclerViewAdapter(this, view.context, mList)
        binding.rvAddressList.adapter = mAddressBookRecyclerViewAdapter
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so changes made on the edit screen show up when the user
        // returns.
        getAddressList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        BaiduUtil.recordPageEnd(requireContext(),"收件地址")

        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getAddressList() {
        serverApiRepository.getAllAddressBook {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Show the loading view only if the call is still running after a short delay
                    binding.viewLoading.root.postDelayed({
                        if (isAdded && mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }, 600L)
                }

                override fun onSuccessful(result: JSONObject) {
                    // Callbacks may arrive after the fragment is gone, so every result is ignored
                    // unless it is still attached.
                    if (isAdded) {
                        mEntityAddressBook = EntityAddressBook(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mListener?.setTitle(getString(R.string.error_title))
                        // Hides the content area; setView makes it visible again after a later
                        // successful load.
                        binding.colRoot.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        mListener?.setTitle(getString(R.string.error_title))
                        binding.colRoot.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // Clearing the flag here cancels any pending delayed loader display as
                        // well as hiding a visible one.
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun setView() {
        mIsCallAPI = false
        // Restores the normal title, which the error callbacks may have replaced.
        mListener!!.setTitle(getString(R.string.mem_address_title))
        binding.viewError.root.visibility = View.GONE
        binding.colRoot.visibility = View.VISIBLE

        // Empty result: the list and floating button are hidden and the create block plus no-data
        // message are shown instead, e.g. 0 items gives only the create prompt.
        if (mEntityAddressBook.itemList.size <= 0) {
            // 無任何一筆收件人
            binding.rvAddressList.visibility = View.GONE
            binding.fabAdd.visibility = View.GONE

            binding.rlCreateBlock.visibility = View.VISIBLE

            binding.viewNoData.tvNoDataMsg.text = getString(R.string.mem_address_no_data)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            // Clear then addAll replaces the old entries instead of appending duplicates on each
            // refresh.
            mList.clear()
            mList.addAll(mEntityAddressBook.itemList)
            mAddressBookRecyclerViewAdapter.notifyDataSetChanged()
            // Returns to the first address after every reload.
            binding.rvAddressList.scrollToPosition(0)

            binding.fabAdd.visibility = View.VISIBLE
            binding.rlCreateBlock.visibility = View.GONE
            binding.rvAddressList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }

        binding.swipe.isRefreshing = false
    }

    override fun retryClick() {
        getAddressList()
    }

    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The retry listener is set again on each error; it calls retryClick, which repeats the
        // same fetch.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    companion object {
        /**
         * Takes no arguments; all data is loaded from the server after the view is created.
         */
        fun newInstance(): FragmentMemAddressList {
            return FragmentMemAddressList()
        }
    }
}
