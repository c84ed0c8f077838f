/*
 * Drives the phone-verification screen: members whose phone is already verified see a summary
 * line, and everyone else edits their number and country before asking the server to send an SMS
 * code. A bundled JSON file, keyed by country id, supplies dial codes and names. The server's
 * country list fills in the selected country once it loads. The host activity must implement
 * OnFragmentInteractionListener; it receives title changes and, once the SMS request succeeds, the
 * phone, passwords, country id and dial code. A delayed loading overlay and a retry-capable error
 * view cover the country list request.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.databinding.FragmentVerifyPhoneBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityChooseRegion
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

class FragmentVerifyPhone : BaseFragment(), View.OnClickListener {

    /**
     * Injected via Koin; both the country list request and the phone change request go through it.
     */
    private val serverApiRepository by inject<ServerApiRepository>()

    lateinit var binding: FragmentVerifyPhoneBinding

    var mListener: OnFragmentInteractionListener? = null

    /**
     * True while the country list request is in flight; the delayed loading overlay only appears
     * if this is still true after 600 ms.
     */
    var mIsCallAPI: Boolean = false

    private var mHasPhoneNumberChange = false

    /**
     * Assigned only in the country list success callback, right before setView reads it.
     */
    lateinit var entityGetCountryList: EntityGetCountryList

    private var mSelectedCountryItem: EntityGetCountryList.ListItem? = null
    private var mDisplayCountry: String = ""
    /**
     * Starts as the member's stored country id when one exists; getCountryCode overwrites it on
     * every call.
     */
    var mCountryId: String = ""
    var mCountryCode: String = ""
    /**
     * Stored phone number at screen start; the text watcher compares edits against it to decide
     * whether the password field shows.
     */
    private var mOriPhoneNum: String = ""
    private var mOriCountryCode: String = ""

    /**
     * Sent with the phone change request and forwarded to the host on success; this class only
     * reads them.
     */
    var passwordOld: String = ""
    var password2: String = ""
    /**
     * Raw text of the bundled country JSON; getCountryCode and setVerifyInfo re-parse it on each
     * call.
     */
    private var mJsonContent: String = ""
    lateinit var mDialog: ProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the listener interface fails immediately instead of
        // failing later at the first callback.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Created once per fragment and reused by every editMphone call for its show/dismiss pair.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_sms))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifyPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setCloseIcon()
        mListener!!.setTitle(getString(R.string.mem_account_verify))
        // Must load before setVerifyInfo or getCountryCode run, since both parse this text.
        mJsonContent = ToolsUtil.loadJSONFile(view.context)

        if (MemberInfo.member_countryid.isNotEmpty()) {
            mCountryId = MemberInfo.member_countryid
        }

        // The verified flag picks both the visible block and the analytics page label; onDestroy
        // reads the same flag to close that label.
        if (MemberInfo.member_mphoneisauth) {
            BaiduUtil.recordPageStart(requireContext(), "會員已認證")
            binding.llVerifyBlock.visibility = View.GONE
            binding.llHasVerify.visibility = View.VISIBLE
            setVerifyInfo()
        } else {
            BaiduUtil.recordPageStart(requireContext(), "確認驗證碼")
            binding.llHasVerify.visibility = View.GONE
            // Device locale's country display name, later matched by substring against server
            // country names when the member has no stored country.
            mDisplayCountry = Locale.getDefault().displayCountry
            mOriPhoneNum = MemberInfo.member_mphone
            binding.etPhone.setText(MemberInfo.member_mphone)
            // Puts the cursor after the prefilled number.
            binding.etPhone.setSelection(binding.etPhone.text.toString().length)
            binding.btnCountry.setOnClickListener(this)
            binding.btnDoSendSMS.setOnClickListener(this)
            ViewUtil.setTextWatchers(
                binding.etPhone,
                binding.tilPhone,
                getString(R.string.register_error_mobile_empty)
            )

            // Show the password field only when the phone number differs from the stored one
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Typing the original number back collapses the field again; visibility checks
                    // stop repeated expand or collapse on each keystroke.
                    if (s.toString() != mOriPhoneNum) {
                        mHasPhoneNumberChange = true
                        if (binding.tilPWD.visibility == View.GONE) {
                            ViewUtil.expandView(binding.tilPWD)
                        }
                    } else {
                        mHasPhoneNumberChange = false
                        if (binding.tilPWD.visibility != View.GONE) {
                            ViewUtil.collapseView(binding.tilPWD)
                        }
                    }
                }
            })
            getCountryList()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        if (MemberInfo.member_mphoneisauth) {
            BaiduUtil.recordPageEnd(requireContext(), "會員已認證")
        } else {
            BaiduUtil.recordPageEnd(requireContext(), "確認驗證碼")
        }
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Fragment to Activity
     * If the fragment needs to interact with the activity,
     * we should have the interface to be implemented by activity.
     */
    interface OnFragmentInteractionListener {
        fun setCloseIcon()
        fun setTitle(title: String)
        fun toInputCodeFragment(
            phone: String,
            oldPwd: String,
            pwd2: String,
            countryId: String,
            countryCode: String,
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCountry -> {
                val intent = Intent()
                intent.setClass(view.context, ActivityChooseRegion::class.java)
                startActivityForResult(intent, REQUEST_CODE_GET_COUNTRY)
            }

            R.id.btnDoSendSMS -> {
                // An empty number shows an inline error and sends no request.
                if (binding.etPhone.text.toString().isEmpty()) {
                    binding.tilPhone.error = getString(R.string.register_error_mobile_empty)
                    return
                }

                editMphone()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GET_COUNTRY -> {
                if (data != null) {
                    // Only a returned Intent is handled; the result code is not checked.
                    mSelectedCountryItem = data.extras?.get("country") as EntityGetCountryList.ListItem

                    // Updates the id, dial code label and phone-field state before the button
                    // shows the chosen name.
                    getCountryCode(mSelectedCountryItem!!.id)
                    binding.btnCountry.text = " ${mSelectedCountryItem?.name}"
                }
            }
        }
    }

    internal fun setView() {
        // Clearing the flag here stops the pending delayed overlay from appearing after results
        // arrive.
        mIsCallAPI = false
        binding.llVerifyBlock.visibility = View.VISIBLE
        // With no stored country, the first item whose name contains the locale's country name
        // wins; for example, a display name of "Japan" selects the first item whose name includes
        // "Japan". No match leaves mCountryId empty and the button text unchanged.
        if (mCountryId.isEmpty()) {
            for (i in 0 until entityGetCountryList.itemList.size) {
                if (entityGetCountryList.itemList[i].name.contains(mDisplayCountry)) {
                    binding.btnCountry.text = entityGetCountryList.itemList[i].name

                    getCountryCode(entityGetCountryList.itemList[i].id)
                    mCountryId = entityGetCountryList.itemList[i].id
                    break
                }
            }
        } else {
            for (i in 0 until entityGetCountryList.itemList.size) {
                if (entityGetCountryList.itemList[i].id.equals(mCountryId)) {
                    binding.btnCountry.text = entityGetCountryList.itemList[i].name
                    getCountryCode(mCountryId)
                    break
                }
            }
        }
    }

    /**
     * The id is stored even when the JSON has no entry for it. An entry with a code "81" gives
     * mCountryCode "+81" and shows the label; the first code seen is kept as mOriCountryCode. An
     * entry without a code clears the code, hides the label and empties the phone field. A missing
     * entry changes nothing on screen, and parse errors are logged; both of these return an empty
     * string. Callers here ignore the returned lowercase name.
     */
    private fun getCountryCode(id: String): String {
        mCountryId = id
        try {
            val jsonAllCountries = JSONObject(mJsonContent)
            if (jsonAllCountries.has(mCountryId)) {
                val jsonCountry = jsonAllCountries.getJSONObject(mCountryId)
                if (jsonCountry.has("code")) {
                    mCountryCode = "+" + jsonCountry.getString("code")
                    binding.tvCountryCode.visibility = View.VISIBLE
                    binding.tvCountryCode.text = mCountryCode
                    if (mOriCountryCode.isEmpty()) {
                        mOriCountryCode = mCountryCode
                    }
                    return jsonCountry["name"].toString().lowercase(Locale.getDefault())
                } else {
                    mCountryCode = ""
                    binding.tvCountryCode.visibility = View.GONE
                    binding.tvCountryCode.text = ""
                    binding.etPhone.setText("")
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
        return ""
    }

    private fun setVerifyInfo() {
        try {
            val jsonAllCountries = JSONObject(mJsonContent)
            // The message is filled only when the member's country entry exists and has a code;
            // otherwise the text view keeps its layout default.
            if (jsonAllCountries.has(MemberInfo.member_countryid)) {
                val jsonCountry = jsonAllCountries.getJSONObject(MemberInfo.member_countryid)
                if (jsonCountry.has("code")) {
                    binding.tvVerifyMsg.text = String.format(
                        getString(R.string.mem_verify_done_msg),
                        jsonCountry.getString("name"),
                        jsonCountry.getString("cn_name"),
                        "+" + jsonCountry.getString("code"),
                        MemberInfo.member_mphone
                    )
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    private fun getCountryList() {
        serverApiRepository.getCountryListV2({ object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                // Delaying the overlay avoids a brief flash when the response is fast; the isAdded
                // check guards against a detached fragment.
                binding.viewLoading.root.postDelayed({
                    if (isAdded && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            /**
             * Every callback checks isAdded so late responses do not touch views or the listener
             * after detach.
             */
            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    entityGetCountryList = EntityGetCountryList(result)
                    mListener!!.setTitle(getString(R.string.mem_account_verify))

                    setView()
                }
            }

            /**
             * Failure and error are handled alike: the form hides, the title switches to the error
             * title, and the message appears with a retry button.
             */
            override fun onFailed(errMsg: String, statusCode: StatusCode) {
                if (isAdded) {
                    binding.llVerifyBlock.visibility = View.GONE
                    mListener!!.setTitle(getString(R.string.error_title))
                    setError(errMsg)
                }
            }

            override fun onError(errMsg: String) {
                if (isAdded) {
                    mListener!!.setTitle(getString(R.string.error_title))
                    binding.llVerifyBlock.visibility = View.GONE
                    setError(errMsg)
                }
            }

            /**
             * Also runs after success, so the overlay is hidden whether or not setView already
             * ran.
             */
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        } })
    }

    /**
     * Retry simply reissues the country list request; the callbacks above handle its display
     * again.
     */
    override fun retryClick() {
        getCountryList()
    }

    private fun editMphone() {
        // Sends the current field text, not mOriPhoneNum, along with the selected country id.
        serverApiRepository.editMphone(mCountryId, binding.etPhone.text.toString(), passwordOld, password2, { object : OnCallServerListener {
            override fun onStart() {
                if (isAdded) {
                    mDialog.show()
                }
            }

            /**
             * On success the host moves on to code entry, receiving the same values just sent plus
             * the dial code.
             */
            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    mListener!!.toInputCodeFragment(
                        binding.etPhone.text.toString(), passwordOld, password2,
                        mCountryId, mCountryCode
                    )
                }
            }

            /**
             * A server-side failure shows its own message in a dialog, while any other error shows
             * only a generic toast.
             */
            override fun onFailed(errMsg: String, statusCode: StatusCode) {
                if (isAdded) {
                    ViewUtil.showMsgDialog(context!!, R.string.err_sms, errMsg)
                }
            }

            override fun onError(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }

            /**
             * Dismisses the progress dialog that onStart showed, whatever the outcome.
             */
            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    internal fun setError(errMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errMsg
        // Each call replaces the click listener, so repeated errors leave one retry action.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the region picker's result.
         */
        private const val REQUEST_CODE_GET_COUNTRY = 3254

        /**
         * Takes no arguments; the fragment reads all its starting state from MemberInfo.
         */
        fun newInstance(): FragmentVerifyPhone {
            val fragment = FragmentVerifyPhone()
            return fragment
        }
    }
}
