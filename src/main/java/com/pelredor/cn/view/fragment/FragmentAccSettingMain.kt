/*
 * Runs the account-settings main page, wiring rows and switches to host navigation and stored
 * preferences, and offering two ways to end the session. The host must implement
 * OnFragmentInteractionListener, held from onAttach to onDetach, which handles navigation to the
 * member data, address and verification pages, title changes and finishing. The delete-account
 * launcher is registered in onCreate, before the fragment starts, as the Activity Result API
 * requires; a RESULT_OK result clears auth data and finishes the host. The logout button calls the
 * server logout and, on success, does the same. BaiduUtil page start and end records bracket
 * onCreate and onDestroy.
 */
package com.pelredor.cn.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.databinding.FragmentAccSettingMainBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.activity.DeleteAccountActivity
import com.pelredor.cn.view.activity.RealNameAuthenticationActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentAccSettingMain : Fragment() {
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentAccSettingMainBinding
    /**
     * Registered in onCreate; launching it before that throws because it is lateinit.
     */
    private lateinit var deleteAccountActivityResult: ActivityResultLauncher<Intent>
    private val serverApiRepository by inject<ServerApiRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // The same page label is passed to recordPageEnd in onDestroy, so the two calls pair up.
        BaiduUtil.recordPageStart(requireContext(), "帳戶設定")

        this.deleteAccountActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Timber.d("resultCode: ${result.resultCode}")
                // Any other result code, such as a cancel, leaves the user logged in on this page.
                if (result.resultCode == Activity.RESULT_OK) {
                    AuthInfo.logout()
                    mListener?.finish()
                }
            }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "帳戶設定")
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentAccSettingMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A host without the listener already failed in onAttach, so the listener is set by the
        // time views are created.
        this.mListener!!.setTitle(getString(R.string.mem_account_setting))
        this.binding.apply {
            this.rlMemData.setOnClickListener {
                this@FragmentAccSettingMain.mListener!!.toMemData()
            }
            this.rlMemAddress.setOnClickListener {
                this@FragmentAccSettingMain.mListener!!.toMemAddress()
            }
            this.viewRealNameAuthentication.setOnClickListener {
                val intent = Intent(view.context, RealNameAuthenticationActivity::class.java)
                this@FragmentAccSettingMain.startActivity(intent)
            }
            this.rlMemVerify.setOnClickListener {
                this@FragmentAccSettingMain.mListener!!.toMemVerify()
            }
            // The switch is initialized from the stored setting before its listener is attached,
            // so assigning isChecked does not write back to AppSetting.
            this.switchRecommendedProducts.apply {
                this.isChecked = AppSetting.enableRecommendedProductsOnHomePage
                this.setOnCheckedChangeListener { _, isChecked ->
                    AppSetting.enableRecommendedProductsOnHomePage(isChecked)
                }
            }
            // Same pattern: the stored state is read first, and only later user toggles are
            // persisted.
            this.switchOnlineService.apply {
                this.isChecked = AppSetting.enableUseFloatingViewByService
                this.setOnCheckedChangeListener { _, isEnable ->
                    AppSetting.enableUseFloatingViewByService(isEnable)
                }
            }
            // The result of this launch is handled by the callback registered in onCreate.
            this.viewDeleteAccount.setOnClickListener {
                val intent = Intent(it.context, DeleteAccountActivity::class.java)
                this@FragmentAccSettingMain.deleteAccountActivityResult.launch(intent)
            }
            this.btnLogout.setOnClickListener {
                BaiduUtil.recordEvent(it.context, "登出", "登出")
                // Only onSuccessful acts; errors and failures leave the screen unchanged.
                this@FragmentAccSettingMain.serverApiRepository.memberLogout {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            AuthInfo.logout()
                            this@FragmentAccSettingMain.mListener?.finish()
                        }

                        override fun onError(message: String) {}

                        override fun onFailed(message: String, statusCode: StatusCode) {}
                    }
                }
            }
        }
    }

    /**
     * A host that does not implement the listener makes attachment throw, so the code below can
     * assume the listener is present.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                "${context.toString()} " + "must implement " +
                        "OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Implemented by the hosting activity; finish lets the fragment close its host after logout or
     * account deletion.
     */
    interface OnFragmentInteractionListener {
        fun toMemData()

        fun toMemAddress()

        fun toMemVerify()

        fun finish()

        fun setTitle(title: String)
    }

    companion object {

        fun newInstance(): FragmentAccSettingMain {
            return FragmentAccSettingMain()
        }
    }
}
