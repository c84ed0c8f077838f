/*
 * Shows the "general" deposit tiers from the server as a selectable grid and submits the chosen
 * tier as the member's new level. After the view is created, getDepositList fetches the tiers. On
 * success the response is parsed into mEntityDepositList, and setView copies its items into mList,
 * which the adapter shares. setView also preselects the tier whose id matches
 * MemberInfo.member_level, and setSelectedItem then fills the detail text views. The commit button
 * sends the selected tier through updateMemberLevel, and on success it asks the host to go back.
 * The host context must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityDepositList
import com.pelredor.cn.databinding.FragmentAccUpgradeNormalBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.activity.WebActivityStarter
import com.pelredor.cn.view.adapter.DepositListRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentAccUpgradeNormal : BaseFragment() {
    private lateinit var mDepositListRecyclerViewAdapter: DepositListRecyclerViewAdapter
    /**
     * Null until setSelectedItem matches a position, and while it is null the commit button does
     * nothing.
     */
    private var mSelectedItem: EntityDepositList.ListItem? = null
    private val serverApiRepository: ServerApiRepository by inject()
    lateinit var binding: FragmentAccUpgradeNormalBinding
    /**
     * The adapter holds this same list object, so it is refilled in place rather than reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private val mList = ArrayList<EntityDepositList.ListItem>()

    /**
     * Null until the first successful fetch; the description menu action reads its
     * description_url.
     */
    internal var mEntityDepositList: EntityDepositList? = null

    internal lateinit var mDialog: ProgressDialog

    /**
     * True while a deposit-list request is in flight; the delayed loading runnable checks it so
     * the overlay only appears for slow calls.
     */
    internal var mIsCallAPI = false

    internal var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy using the same page label.
        BaiduUtil.recordPageStart(requireContext(), "保證金：一般")
        // Created once per fragment instance and shown only while updateMemberLevel runs.
        mDialog = ProgressDialog(this.context)
        mDialog.setMessage(getString(R.string.loading_update))
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "保證金：一般")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_acc_upgrade, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_desc) {
            // Tapping the action before the list has loaded, or when the URL is empty, does
            // nothing.
            if (mEntityDepositList != null && mEntityDepositList!!.description_url.isNotEmpty()) {
                WebActivityStarter.start(context, mEntityDepositList!!.description_url, getString(R.string.favorite_deposit_description))
            }
        }

        // Returns true for every item, so this fragment consumes all menu selections, including
        // ones it does not handle.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccUpgradeNormalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDepositListRecyclerViewAdapter = DepositListRecyclerViewAdapter(view.context, mList, this)
        // Lays the tiers out four per row.
        val mLayoutManager = GridLayoutManager(context, 4)
        binding.rvNormalDepositList.layoutManager = mLayoutManager
        binding.rvNormalDepositList.setHasFixedSize(true)
        binding.rvNormalDepositList.adapter = mDepositListRecyclerViewAdapter

        binding.btnNormalDepositCommit.setOnClickListener {
            if (mSelectedItem != null) {
                updateMemberLevel()
            }
        }

        // The list is fetched again each time the view is recreated.
        getDepositList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getDepositList() {
        val fragment = this
        serverApiRepository.getDepositList("general"
        ) {
            object :
            OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Show the status view only if the call is still running after the delay
                    binding.viewLoading.root.postDelayed({
                        // The runnable can fire after the fragment is detached, so it checks
                        // isAdded before touching the binding.
                        if (fragment.isAdded && fragment.mIsCallAPI) {
                            if (fragment.binding.viewLoading.root != null) {
                                fragment.binding.viewLoading.root.visibility = View.VISIBLE
                            }
                        }
                    }, 600.toLong())
                }

                @Throws(JSONException::class)
                override fun onSuccessful(result: JSONObject) {
                    if (fragment.isAdded) {
                        mEntityDepositList =
                            EntityDepositList(result)
                        // setView also clears mIsCallAPI, so a pending delayed overlay will not
                        // show.
                        setView()
                        fragment.binding.viewError.root.visibility = View.GONE
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (fragment.isAdded) {
                        mIsCallAPI = false
                        // On failure the content is hidden and only the error view with its retry
                        // button remains.
                        binding.llRoot.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (fragment.isAdded) {
                        binding.llRoot.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (fragment.isAdded) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Retry calls getDepositList again; the error view is hidden only when a later fetch
        // succeeds.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    override fun retryClick() {
        getDepositList()
    }

    private fun updateMemberLevel() {
        val fragment = this
        // The commit button's null check guarantees mSelectedItem is set here.
        serverApiRepository.updateMemberLevel(mSelectedItem!!.id, "general"
        ) {
            object :
            OnCallServerListener {
                override fun onStart() {
                    if (fragment.isAdded) {
                        mDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    // This callback does not check isAdded; it relies on mListener, which onDetach
                    // sets back to null.
                    if (mListener != null) {
                        mListener!!.onBackPressed()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (fragment.isAdded) {
                        mIsCallAPI = false
                        showSimpleDialog(message)
                    }
                }

                override fun onError(message: String) {
                    if (fragment.isAdded) {
                        mIsCallAPI = false
                        // Shows a generic system error text instead of the callback's message.
                        showSimpleDialog(getString(R.string.common_system_err))
                    }
                }

                override fun onFinish() {
                    if (fragment.isAdded) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    internal fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            // For example, if itemList has three tiers and only the second has an id equal to
            // member_level, the filter keeps index 1, and setSelectedItem(1) marks that tier. If
            // no id matches, nothing is selected by this step.
            mList.clear()
            mList.addAll(mEntityDepositList!!.itemList)
            (0 until mList.size)
                .filter { mList[it].id == MemberInfo.member_level }
                .forEach { setSelectedItem(it) }
            mDepositListRecyclerViewAdapter.notifyDataSetChanged()
            binding.llRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps a single selection. For example, with four items and position 2, item 2 is marked
     * selected and items 0, 1 and 3 are cleared. A position outside the list clears every flag and
     * leaves mSelectedItem unchanged.
     */
    fun setSelectedItem(position: Int) {
        if (isAdded) {
            for (i in 0 until mList.size) {
                if (i == position) {
                    mList[i].isSelected = true
                    mSelectedItem = mList[i]
                } else {
                    mList[i].isSelected = false
                }
            }

            if (mSelectedItem != null) {
                // The detail views are filled from the selected tier's own fields, with no
                // formatting applied.
                binding.tvDepositLevel.text = mSelectedItem!!.id
                binding.tvBidCount.text = mSelectedItem!!.auctionNum
                binding.tvDepositJPY.text = mSelectedItem!!.amountLimitJPY
                binding.tvDepositUSD.text = mSelectedItem!!.amountLimitUSD
                mDepositListRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must be implemented by the hosting context, as checked in onAttach; this fragment calls only
     * onBackPressed.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun onBackPressed()
        fun getMember()
    }

    companion object {

        /**
         * Takes no arguments, because all data comes from the server fetch and MemberInfo.
         */
        fun newInstance(): FragmentAccUpgradeNormal {
            return FragmentAccUpgradeNormal()
        }
    }
}
