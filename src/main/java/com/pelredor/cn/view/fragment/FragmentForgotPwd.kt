/*
 * A password-reset screen lets the user choose phone or email as the recovery route, checks the
 * input as it is typed, and sends the request through the injected repository. The hosting
 * activity must implement OnFragmentInteractionListener. onAttach stores that host, and the view
 * setup, the country picker result and the server callbacks use it for the title, the selected
 * country and the move to the reset fragment. mIsByPhone is switched by the two radio buttons and
 * decides which input area is visible, which rule setButton applies and which arguments go to
 * sendResetPwd. The progress dialog is built in onCreate, shown when the request starts, and
 * dismissed when the request finishes or the fragment is destroyed.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.databinding.FragmentForgotPwdBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityChoosePhoneCountry
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentForgotPwd : Fragment() {

    private lateinit var binding: FragmentForgotPwdBinding
    /**
     * Resolved lazily through Koin on first use, with synchronized lazy access.
     */
    private val serverApiRepository: ServerApiRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Set in onAttach and cleared in onDetach, so the non-null assertions on it elsewhere hold
     * only while the fragment is attached.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Created in onCreate, so onDestroy and the server callbacks depend on onCreate having run
     * first.
     */
    lateinit var mDialog: ProgressDialog
    /**
     * Starts in phone mode and changes only when one of the radio buttons becomes checked.
     */
    private var mIsByPhone: Boolean = true

    companion object {
        /**
         * Matched in onActivityResult to recognise the country picker's reply.
         */
        private const val REQUEST_CODE_GET_COUNTRY = 3254
        fun newInstance(): FragmentForgotPwd = FragmentForgotPwd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // The context is available here because onAttach has already run.
        mDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.loading_mail))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentForgotPwdBinding.inflate(inflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host was stored in onAttach, which runs before onViewCreated, so the assertion holds
        // at this point.
        mListener!!.setTitle(getString(R.string.register_forget))
        mListener!!.setCloseIcon()

        binding.etMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only emptiness produces an error message here. The email format check lives in
                // setButton, so a malformed address keeps the button disabled without showing any
                // message.
                if (editable!!.toString().isEmpty()) {
                    binding.textInputLayoutMail.isErrorEnabled = true
                    binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
                } else {
                    binding.textInputLayoutMail.isErrorEnabled = false
                }
                setButton()
            }
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // An empty or shorter than 7 character number shows the error. setButton is still
                // run afterwards so the button state stays in step.
                if (editable!!.toString().isEmpty() || editable.toString().length < 7) {
                    binding.textInputLayoutPhone.isErrorEnabled = true
                    binding.textInputLayoutPhone.error = getString(R.string.register_error_mobile_empty)
                } else {
                    binding.textInputLayoutPhone.isErrorEnabled = false
                }
                setButton()
            }
        })

        binding.btnSendMail.setOnClickListener {
            // The emptiness checks repeat the validation because a click can still arrive in the
            // current mode. The unused field is sent as an empty string: email mode sends no phone
            // and no country.
            if (mIsByPhone) {
                if (binding.etPhone.text.toString().isEmpty()) {
                    binding.textInputLayoutPhone.isErrorEnabled = true
                    binding.textInputLayoutPhone.error = getString(R.string.register_error_mobile_empty)
                    return@setOnClickListener
                }
                binding.textInputLayoutPhone.isErrorEnabled = false
                // All spaces are removed, so "091 234 567" is sent as "091234567". The
                // seven-character check in setButton counts the raw text, spaces included.
                val phone: String = binding.etPhone.text.toString().trim().replace(" ", "")
                sendResetPwd("mobile", "", phone, mListener!!.selectedPhoneCountryId)
            } else {
                if (binding.etMail.text.toString().isEmpty()) {
                    binding.textInputLayoutMail.isErrorEnabled = true
                    binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
                    return@setOnClickListener
                }
                binding.textInputLayoutMail.isErrorEnabled = false
                val mail: String = binding.etMail.text.toString().trim().replace(" ", "")
                sendResetPwd("email", mail, "", "")
            }
        }

        // The label starts with the host's current phone code and is refreshed in onActivityResult
        // once a new country is picked.
        binding.btnChooseCountry.text = String.format(getString(R.string.pwd_reset_by_phone_format), mListener!!.selectedPhoneCode)
        binding.btnChooseCountry.setOnClickListener {
            startActivityForResult(Intent(requireContext(), ActivityChoosePhoneCountry::class.java), REQUEST_CODE_GET_COUNTRY)
        }

        // Only the checked event acts. The unchecked event from the other radio button is ignored,
        // so each switch runs this block once.
        binding.radioPhone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mIsByPhone = true
                ToolsUtil.hideSoftKeyboard(requireActivity())
                binding.llPhoneArea.visibility = View.VISIBLE
                binding.llMailArea.visibility = View.GONE
                setButton()
            }
        }

        binding.radioMail.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mIsByPhone = false
                ToolsUtil.hideSoftKeyboard(requireActivity())
                binding.llPhoneArea.visibility = View.GONE
                binding.llMailArea.visibility = View.VISIBLE
                setButton()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the interface fails immediately with a
        // RuntimeException.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and a non-null intent are checked. resultCode is not examined.
        if (requestCode == REQUEST_CODE_GET_COUNTRY && data != null) {
            val extras: Bundle? = data.extras
            (extras?.get("country") as EntityGetCountryList.ListItem?)?.let {
                mListener!!.setSelectedDestination(it)
                binding.btnChooseCountry.text = String.format(getString(R.string.pwd_reset_by_phone_format), it.phone_code)
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // The dialog is dismissed before super.onDestroy so that no showing window outlives the
        // fragment.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Writes to the binding, so it may only be called after onCreateView has run.
     */
    fun setChooseCountryText(text: String) {
        binding.btnChooseCountry.text = text
    }

    /**
     * mode is either "mobile" or "email". The trailing lambda builds the OnCallServerListener that
     * the repository receives for this one request.
     */
    private fun sendResetPwd(mode: String, mail: String, phone: String, country: String) {
        serverApiRepository.sendResetPwd(mode, mail, phone, country) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isAdded guards drop results that arrive after the fragment has left its
                    // host. This success handler reads data.member_email from the response, which
                    // throws a JSONException if the key is missing. It forwards the captured
                    // phone, which is empty in email mode.
                    if (isAdded) {
                        mListener?.toResetPwdFragment(
                            result.getJSONObject("data").getString("member_email"),
                            phone
                        )
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        ViewUtil.showMsgDialog(context!!, R.string.err_mail_failed, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                /**
                 * If the fragment is no longer added, onDestroy has already dismissed the dialog.
                 */
                override fun onFinish() {
                    if (isAdded) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun setButton() {
        if (mIsByPhone) {
            binding.btnSendMail.isEnabled = binding.etPhone.text.toString().isNotEmpty() && binding.etPhone.text.toString().length >= 7
        } else {
            binding.btnSendMail.isEnabled = binding.etMail.text.toString().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(binding.etMail.text.toString()).matches()
        }
    }

    /**
     * The contract the host activity must fulfil. The phone code and country id are read from it;
     * selectedPhoneCountryName is not used in this class.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setCloseIcon()
        fun toResetPwdFragment(mail: String, phone: String)
        fun setSelectedDestination(selectedItem: EntityGetCountryList.ListItem)
        val selectedPhoneCode: String
        val selectedPhoneCountryId: String
        val selectedPhoneCountryName: String
    }
}
