/*
 * Hosts the deposit screen: a tab layout over a view pager with a single AliPay tab, plus
 * observers for DepositViewModel's loading flag, failure messages and member data. The host
 * activity must implement OnFragmentInteractionListener, which is captured in onAttach and used in
 * onViewCreated to set the title. The view model is added as an observer of the fragment's
 * lifecycle, while its LiveData is observed with the view lifecycle owner, so these observers stop
 * with the view. When member data arrives and the stored ID-card flag is false, a non-cancelable
 * dialog sends the user to account settings or closes the activity.
 */
package com.pelredor.cn.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.databinding.FragmentDepositBinding
import com.pelredor.cn.view.activity.ActivityAccSetting
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import com.pelredor.cn.viewmodel.DepositViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DepositFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentDepositBinding
    /**
     * Non-null only between onAttach and onDetach; onViewCreated dereferences it with !!.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null

    private val depositViewModel: DepositViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException(
                requireContext().toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.onFragmentInteractionListener!!.setTitle(getString(R.string.mem_deposit))
        // childFragmentManager makes the tab fragments children of this fragment rather than of
        // the activity.
        this.binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager).apply {
            addFrag(DepositAliPayFragment.newInstance(), getString(R.string.common_alipay))
        }
        // Tabs are built from the pager's adapter and kept in sync with page swipes.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager)

        // Lets the view model receive this fragment's lifecycle events, so it must be a lifecycle
        // observer.
        this.lifecycle.addObserver(this.depositViewModel)

        this.depositViewModel.apply {
            this.isLoading.observe(this@DepositFragment.viewLifecycleOwner, this@DepositFragment.isLoadingObserver)
            this.failedMessage.observe(this@DepositFragment.viewLifecycleOwner, this@DepositFragment.failedMessageObserver)
            this.entityGetMember.observe(this@DepositFragment.viewLifecycleOwner, this@DepositFragment.entityGetMemberObserver)
        }
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun showRealNameAuthenticationDialog() {
        val builder = AlertDialog.Builder(context).apply {
            this.setCancelable(false)
            this.setMessage(getString(R.string.deposit_need_real_name_authentication))
            // Opens account settings and finishes the host activity, so the deposit screen is not
            // returned to.
            this.setPositiveButton(R.string.deposit_to_real_name_authentication) { _, _ ->
                val intent = Intent(this.context, ActivityAccSetting::class.java)
                startActivity(intent)
                activity?.finish()
            }
            // Declining also finishes the activity; with setCancelable(false) the buttons are the
            // only way out, so deposit stays unusable without authentication.
            this.setNegativeButton(R.string.cancel) { _, _ ->
                activity?.finish()
            }
        }
        builder.show()
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        this.binding.viewLoading.root.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A null message falls back to the generic system error text.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        Toast.makeText(context, message ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    /**
     * The member payload itself is ignored; any emission, null included, only triggers a check of
     * the stored authentication flag.
     */
    private val entityGetMemberObserver = Observer<EntityGetMember?> {
        if (!MemberInfo.isAuthIdCard) {
            this.showRealNameAuthenticationDialog()
        }
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    companion object {

        fun newInstance(): DepositFragment {
            return DepositFragment()
        }
    }
}
