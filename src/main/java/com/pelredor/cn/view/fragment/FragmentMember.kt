/*
 * Shows the member's account page. On each resume it checks the login state, requests order counts
 * and then member data, and fills the count badges and balance fields from the two responses. The
 * calls are chained: member data is requested only after the count call succeeds, and a failed
 * count call shows only a toast. A failed member call hides the data area behind an error view
 * whose retry button runs getMember again. The host activity must implement
 * OnFragmentInteractionListener so the page can be left when the user is not logged in.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityOrderCount
import com.pelredor.cn.databinding.FragmentMemberBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.AboutUsActivity
import com.pelredor.cn.view.activity.ActivityAccSetting
import com.pelredor.cn.view.activity.ActivityBalanceStarter
import com.pelredor.cn.view.activity.ActivityDeliverManagementStarter
import com.pelredor.cn.view.activity.ActivityHelpingCenter
import com.pelredor.cn.view.activity.AnnounceActivity
import com.pelredor.cn.view.activity.ApplyRefundActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentMember : BaseFragment(), View.OnClickListener {

    /**
     * Resolved lazily through Koin injection, so the repository is first looked up when a request
     * is made.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * Assigned in onCreateView; anything that touches it before the view is inflated would throw
     * an uninitialized-property exception.
     */
    private lateinit var binding: FragmentMemberBinding
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to a host.
     */
    private var mListener: OnFragmentInteractionListener? = null

    companion object {
        fun newInstance(): FragmentMember {
            return FragmentMember()
        }
    }

    /**
     * Starts the page-duration record; onDestroy ends it with the same label string, so the two
     * labels must stay identical.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(requireContext(), "\u6703\u54e1\u4e2d\u5fc3")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMemberBinding.inflate(
                inflater,
                container,
                false
        )
        return binding.root
    }

    /**
     * One listener, this fragment, serves every tappable view, and onClick tells the views apart
     * by identity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llAnnounce.setOnClickListener(this)
        binding.imgCloseAnnounce.setOnClickListener(this)
        binding.llDepositBlock.setOnClickListener(this)
        binding.rlAccSetting.setOnClickListener(this)
        binding.rlBalanceManagement.setOnClickListener(this)
        binding.rlAnnounceList.setOnClickListener(this)
        binding.rlFAQ.setOnClickListener(this)
        binding.viewApplyRefund.setOnClickListener(this)
        binding.rlAboutUs.setOnClickListener(this)
        binding.rlDeliver.setOnClickListener(this)
        binding.llOverSeaDeliver.setOnClickListener(this)
        binding.llSecPayment.setOnClickListener(this)
        binding.llOverSeaShipped.setOnClickListener(this)
        binding.llReadyShip.setOnClickListener(this)
        binding.imgCloseVerifyMsg.setOnClickListener(this)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "\u6703\u54e1\u4e2d\u5fc3")
        super.onDestroy()
    }

    /**
     * Each branch matches one bound view. Most branches open a screen, and the two close icons
     * collapse their banners instead.
     */
    override fun onClick(view: View) {
        if (view == binding.llDepositBlock) {
            BaiduUtil.recordEvent(view.context, "\u6703\u54e1\u4e2d\u5fc3\uff1a\u7acb\u5373\u5145\u503c", "\u6703\u54e1\u4e2d\u5fc3\uff1a\u7acb\u5373\u5145\u503c")
            // The boolean differs from the balance-management row, which passes false for the same
            // starter.
            ActivityBalanceStarter.start(context, true)
        } else if (view == binding.rlDeliver) {
            // rlDeliver and llOverSeaDeliver both pass 0. The other order badges pass 2, 3 and 4,
            // and no entry passes 1.
            ActivityDeliverManagementStarter.start(context, 0)
        } else if (view == binding.llOverSeaDeliver) {
            ActivityDeliverManagementStarter.start(context, 0)
        } else if (view == binding.llSecPayment) {
            ActivityDeliverManagementStarter.start(context, 2)
        } else if (view == binding.llReadyShip) {
            ActivityDeliverManagementStarter.start(context, 3)
        } else if (view == binding.llOverSeaShipped) {
            ActivityDeliverManagementStarter.start(context, 4)
        } else if (view == binding.rlAccSetting) {
            ToolsUtil.ChangeActivity(view.context, ActivityAccSetting::class.java, null)
        } else if (view == binding.rlBalanceManagement) {
            ActivityBalanceStarter.start(context, false)
        } else if (view == binding.rlAnnounceList) {
            ToolsUtil.ChangeActivity(view.context, AnnounceActivity::class.java, null)
        } else if (view == binding.viewApplyRefund) {
            startActivity(Intent(context, ApplyRefundActivity::class.java))
        } else if (view == binding.rlFAQ) {
            // The helping-center screen receives the int 100 under the key GOTOPAGE.
            val bundle = Bundle()
            bundle.putInt("GOTOPAGE", 100)
            ToolsUtil.ChangeActivity(view.context, ActivityHelpingCenter::class.java, bundle)
        } else if (view == binding.rlAboutUs) {
            startActivity(Intent(context, AboutUsActivity::class.java))
        } else if (view == binding.imgCloseAnnounce) {
            // Collapses only the announcement banner. The banner can still be tapped to open the
            // announcement list while it is shown.
            ViewUtil.collapseView(binding.llAnnounce)
        } else if (view == binding.llAnnounce) {
            ToolsUtil.ChangeActivity(view.context, AnnounceActivity::class.java, null)
        } else if (view == binding.imgCloseVerifyMsg) {
            // Hides the phone-verification reminder for this view only. setMemberInfo makes it
            // visible again on the next successful member load if the phone is still unverified.
            ViewUtil.collapseView(binding.rlVerifyMsgBlock)
        }
    }

    /**
     * Fails fast with a RuntimeException if the host activity does not implement the listener, so
     * mListener!! in onResume cannot see null while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Runs on every return to the page, so counts and balances are refetched each time rather than
     * cached.
     */
    override fun onResume() {
        super.onResume()
        if (AuthInfo.isLogin()) {
            getMyOrderCount()
        } else {
            // A logged-out user is sent back to the home fragment, and no server call is made.
            mListener!!.toHomeFragment()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Retry repeats only the member request, not the order count request.
     */
    override fun retryClick() {
        getMember()
    }

    /**
     * Every callback checks isAdded first, because a response can arrive after the fragment has
     * left its activity.
     */
    fun getMember() {
        serverApiRepository.getMember({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    setMemberInfo(EntityGetMember(result))
                    // Clears any error view left by an earlier failed attempt before the data area
                    // is shown.
                    binding.viewError.root.visibility = View.GONE
                    binding.rlDataArea.visibility = View.VISIBLE
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    // Both failure paths hide the data area and route the message to setError, so
                    // the error view covers the page instead of showing stale numbers.
                    binding.rlDataArea.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    binding.rlDataArea.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onFinish() {}

            override fun onStart() {}
        } })
    }

    private fun getMyOrderCount() {
        serverApiRepository.getMyOrderCount({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // The member request starts only here, so a failed count request leaves the
                    // balances unloaded until the next resume.
                    setOrderCount(EntityOrderCount(result))
                    getMember()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    // The server message is ignored here, and a generic string resource is shown
                    // instead.
                    Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {}

            override fun onStart() {}
        } })
    }

    /**
     * The balances come from the response, while the user name and phone-auth flag are read from
     * the MemberInfo preferences and not from this entity.
     */
    fun setMemberInfo(entity: EntityGetMember) {
        binding.tvMemberBalance.text = entity.member_accountbalance
        binding.tvMemberRewardBalance.text = entity.member_rewardbalance
        binding.tvUserName.text = MemberInfo.member_name
        // The verified block and the reminder are mutually exclusive: a true flag shows
        // llVerifyBlock and hides the reminder, and false does the opposite.
        if (MemberInfo.member_mphoneisauth) {
            binding.llVerifyBlock.visibility = View.VISIBLE
            binding.rlVerifyMsgBlock.visibility = View.GONE
        } else {
            binding.llVerifyBlock.visibility = View.GONE
            binding.rlVerifyMsgBlock.visibility = View.VISIBLE
        }
    }

    /**
     * Each count field drives one badge, and an empty value hides that badge.
     */
    fun setOrderCount(entity: EntityOrderCount) {
        setCountView(entity.receivecnt, binding.tvCountOverSeaDeliver)
        setCountView(entity.secpaycnt, binding.tvSecPayment)
        setCountView(entity.readycnt, binding.tvReadyShip)
        setCountView(entity.shipcnt, binding.tvOverSeaShipped)
    }

    /**
     * Only an empty string hides the badge. A value such as "0" is still shown, so the server must
     * send an empty value to make a badge disappear.
     */
    private fun setCountView(value: String, textView: TextView) {
        if (value.isNotEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = value
        } else {
            textView.visibility = View.GONE
        }
    }


    /**
     * Sets a new click listener on each call, replacing the previous one, so repeated failures do
     * not stack retry handlers.
     */
    fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            retryClick()
        }
    }


    /**
     * Must be implemented by activities that contain this fragment,
     * so the fragment can send the user back to the home fragment.
     */
    interface OnFragmentInteractionListener {
        /**
         * Called from onResume when AuthInfo reports no login.
         */
        fun toHomeFragment()
    }
}
