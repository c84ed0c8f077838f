/*
 * Shows the member's wallet balance and account-upgrade options, and fetches member data from the
 * server again each time the fragment resumes. The host activity must implement
 * OnFragmentInteractionListener. onAttach enforces this, and that listener receives every title
 * change and navigation request. On success the content layout is shown and filled from
 * MemberInfo. On failure or error it is hidden, and an error view appears whose retry button
 * repeats the same fetch. Page analytics start in onCreate and end in onDestroy under the same
 * label.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.databinding.FragmentBalanceMainBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentBalanceMain : BaseFragment(), View.OnClickListener {

    /**
     * Resolved lazily through Koin, so the first real use is the getMember call made from
     * onResume.
     */
    private val serverApiRepository : ServerApiRepository by inject()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBalanceMainBinding

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment FragmentBalanceMain.
         */
        fun newInstance(): FragmentBalanceMain {
            return FragmentBalanceMain()
        }
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun toAccUpgradeFragment(isToNormal: Boolean)
        fun toDepositFragment()
        fun toBalanceRecordFragment()
    }

    /**
     * Set only in onAttach and cleared in onDetach, so the !! calls below assume the fragment is
     * attached.
     */
    var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Without this, onCreateOptionsMenu is not called and the balance-record menu item never
        // appears.
        setHasOptionsMenu(true)
        // The label must match the one passed in onDestroy so that page start and end are paired.
        BaiduUtil.recordPageStart(requireContext(),  "我的錢包/帳戶升級")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "我的錢包/帳戶升級")
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentBalanceMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A later failed fetch replaces this with the error title, and a successful fetch sets it
        // back.
        mListener!!.setTitle(getString(R.string.mem_balance))

        binding.apply {
            btnToDeposit.setOnClickListener(this@FragmentBalanceMain)
            llNormalBlock.setOnClickListener(this@FragmentBalanceMain)
            llSpecialBlock.setOnClickListener(this@FragmentBalanceMain)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the deposit or upgrade screens shows fresh
        // balances.
        getMember()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnToDeposit -> {
                mListener!!.toDepositFragment()
            }
            R.id.llNormalBlock -> {
                // true requests the normal upgrade path; the llSpecialBlock branch passes false
                // for the special one.
                mListener!!.toAccUpgradeFragment(true)
            }
            R.id.llSpecialBlock -> {
                mListener!!.toAccUpgradeFragment(false)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_balance, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_balance_record -> {
                mListener!!.toBalanceRecordFragment()
            }
        }


        // Returns true for every item, so the event is consumed even when no branch matched.
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time stops a host without the interface from reaching a null !! call
        // later.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                requireContext().toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getMember() {
        serverApiRepository.getMember(
            { object : OnCallServerListener {
                override fun onStart() {
                }

                override fun onSuccessful(result: JSONObject) {
                    // Server callbacks can arrive after the fragment is removed; isAdded guards
                    // getString, the listener and the binding.
                    if (isAdded) {
                        // Built from the response before setMemberInfo reads the MemberInfo
                        // values.
                        EntityGetMember(result)
                        mListener!!.setTitle(getString(R.string.mem_balance))
                        setMemberInfo()
                        // Hides any error view left visible by an earlier failed fetch.
                        binding.viewError.root.visibility = View.GONE
                        binding.llRoot.visibility = View.VISIBLE
                    }


                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mListener!!.setTitle(getString(R.string.error_title))
                        binding.llRoot.visibility = View.GONE
                        setError(message)
                    }

                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // Uses a safe call here, while onFailed uses !! on the same listener.
                        mListener?.setTitle(getString(R.string.error_title))
                        binding.llRoot.visibility = View.GONE
                        setError(message)
                    }

                }

                override fun onFinish() {
                }
            } })
    }

    override fun retryClick() {
        getMember()
    }

    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The click listener is set again on each error, and retry runs the same getMember path.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    private fun setMemberInfo() {
        // Each value from MemberInfo is passed as the format argument of its string resource, so
        // the resource text decides how it is displayed.
        binding.tvBalanceAmount.text =
            String.format(getString(R.string.mem_balance_amount), MemberInfo.member_accountbalance)
        binding.tvNormalBalance.text = String.format(
            getString(R.string.common_money_str),
            MemberInfo.member_level
        )
        binding.tvSpecialBalance.text = String.format(
            getString(R.string.common_money_str),
            MemberInfo.member_specialseller
        )
        binding.tvNormalBidingCount.text = String.format(
            getString(R.string.mem_deposit_biding_count),
            MemberInfo.member_bidnum
        )
        binding.tvSpecialBidingCount.text = String.format(
            getString(R.string.mem_deposit_biding_count),
            MemberInfo.orderinfo_specialcount
        )
    }
}
