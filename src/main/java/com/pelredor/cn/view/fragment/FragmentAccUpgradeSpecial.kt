/*
 * Shows the special deposit levels as a four-column grid and lets the member submit one of them as
 * their new level. Once the view exists, getDepositList fetches the "special" list. On success,
 * setView copies the items into mList and preselects the member's current level through
 * setSelectedItem, which fills the detail text fields. The commit button then sends the selected
 * id through updateMemberLevel, and a successful reply asks the host activity to go back.
 * mIsCallAPI is shared by the callbacks to decide whether the delayed loading view may still
 * appear.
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
import com.pelredor.cn.databinding.FragmentAccUpgradeSpecialBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.activity.WebActivityStarter
import com.pelredor.cn.view.adapter.DepositListSpecialRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentAccUpgradeSpecial : BaseFragment() {

    companion object {
        /**
         * Takes no arguments: all data is fetched after the view is created.
         */
        fun newInstance(): FragmentAccUpgradeSpecial = FragmentAccUpgradeSpecial()
    }

    lateinit var binding: FragmentAccUpgradeSpecialBinding
    private val serverApiRepository by inject<ServerApiRepository>()

    /**
     * Created in onCreate and read in onDestroy and the update callbacks, so it must exist before
     * any of them run.
     */
    private lateinit var mDialog: ProgressDialog
    /**
     * True from a list request's onStart until setView, onFailed or onFinish clears it; the
     * delayed loading runnable checks it.
     */
    private var mIsCallAPI = false
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mDepositListSpecialRecyclerViewAdapter: DepositListSpecialRecyclerViewAdapter
    /**
     * Handed to the adapter by reference in onViewCreated, so it is refilled in place rather than
     * replaced.
     */
    private val mList = ArrayList<EntityDepositList.ListItem>()
    private var mSelectedItem: EntityDepositList.ListItem? = null
    /**
     * Stays null until the first successful list response, so the description menu item does
     * nothing before then.
     */
    var mEntityDepositList: EntityDepositList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        setHasOptionsMenu(true)
        BaiduUtil.recordPageStart(requireContext(), "保證金：特殊")
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_update))
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Dismisses a dialog left showing by an unfinished update so it does not outlive the
        // fragment.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        BaiduUtil.recordPageEnd(requireContext(), "保證金：特殊")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_acc_upgrade, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every menu item. The description page opens only when a list has loaded and
     * its description_url is non-empty.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_desc) {
            mEntityDepositList?.let {
                if (it.description_url.isNotEmpty()) {
                    WebActivityStarter.start(context, it.description_url, getString(R.string.favorite_deposit_description))
                }
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccUpgradeSpecialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDepositListSpecialRecyclerViewAdapter = DepositListSpecialRecyclerViewAdapter(view.context, mList, this)
        val gridLayoutManager = GridLayoutManager(context, 4)
        with(binding) {
            rvNormalDepositList.layoutManager = gridLayoutManager
            rvNormalDepositList.setHasFixedSize(true)
            rvNormalDepositList.adapter = mDepositListSpecialRecyclerViewAdapter
            // Taps do nothing until an item has been selected, either preselected by setView or
            // chosen later.
            btnNormalDepositCommit.setOnClickListener {
                if (mSelectedItem != null) {
                    updateMemberLevel()
                }
            }
        }
        // Runs on every view creation, so recreating the view fetches the list again.
        getDepositList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, because a successful update calls its
        // onBackPressed.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getDepositList() {
        serverApiRepository.getDepositList("special", { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                //延遲顯示loading ui,這樣可以避免畫面開啟過快,loading ui 瞬間又消失的體驗
                binding.viewLoading.root.postDelayed({
                    // Example: if the reply arrives after 400 ms, the flag is already false by 600
                    // ms and the loading view never appears. isAdded guards against the fragment
                    // having been detached in the meantime.
                    if (isAdded && mIsCallAPI) {
                        binding.viewLoading.root?.visibility = View.VISIBLE
                    }
                }, 600L)
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // Parses the raw JSON into the entity before setView, which reads
                    // mEntityDepositList with !!.
                    mEntityDepositList = EntityDepositList(result)
                    setView()
                    binding.viewError.root.visibility = View.GONE
                    binding.llRoot.visibility = View.VISIBLE
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.llRoot.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    binding.llRoot.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.viewLoading.root?.visibility = View.GONE
                }
            }
        } })
    }

    /**
     * Called by the error view's retry button, and repeats the same list request.
     */
    override fun retryClick() {
        getDepositList()
    }

    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            retryClick()
        }
    }

    /**
     * The !! relies on mEntityDepositList having been set just before, as onSuccessful does.
     */
    fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            mList.clear()
            mList.addAll(mEntityDepositList!!.itemList)

            // Every matching id is selected in turn, so if two items share the member's id, the
            // later one ends up selected.
            for (i in mList.indices) {
                if (mList[i].id == MemberInfo.member_specialseller) {
                    setSelectedItem(i)
                }
            }
            mDepositListSpecialRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the item at position is flagged, and every other flag is cleared, so at most one item
     * shows as selected.
     */
    fun setSelectedItem(position: Int) {
        if (isAdded) {
            for (i in mList.indices) {
                if (i == position) {
                    mList[i].isSelected = true
                    mSelectedItem = mList[i]
                } else {
                    mList[i].isSelected = false
                }
            }
            // The detail fields and the adapter refresh are skipped while nothing has ever been
            // selected.
            if (mSelectedItem != null) {
                binding.tvDepositLevel.text = mSelectedItem!!.id
                binding.tvBidCount.text = mSelectedItem!!.auctionNum
                binding.tvDepositJPY.text = mSelectedItem!!.amountLimitJPY
                binding.tvDepositUSD.text = mSelectedItem!!.amountLimitUSD
                mDepositListSpecialRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateMemberLevel() {
        // The !! holds because the commit button calls this only when mSelectedItem is non-null.
        serverApiRepository.updateMemberLevel(mSelectedItem!!.id, "special", { object : OnCallServerListener {
            override fun onStart() {
                if (isAdded) {
                    // A blocking progress dialog keeps the user from submitting again while the
                    // request runs.
                    mDialog.show()
                }
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // On success the host goes back instead of refreshing this screen.
                    mListener?.onBackPressed()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    mIsCallAPI = false
                    showSimpleDialog(message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    mIsCallAPI = false
                    // The generic system error text is shown instead of the message passed to
                    // onError.
                    showSimpleDialog(getString(R.string.common_system_err))
                }
            }

            override fun onFinish() {
                // Closes the dialog whatever the outcome, including when the fragment is no longer
                // added.
                if (mDialog.isShowing) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    /**
     * The host must implement this to attach, and this file calls only onBackPressed.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun setTitle(title: String)
        fun getMember()
    }
}
