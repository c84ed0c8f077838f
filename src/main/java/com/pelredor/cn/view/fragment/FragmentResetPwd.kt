/*
 * Finishes a password reset: the mail address and phone come in through the fragment arguments,
 * the screen shows where the code was sent, and the entered code and new password are checked and
 * then submitted through the injected server repository. The hosting activity must implement
 * OnFragmentInteractionListener, which onAttach enforces. The fragment uses that listener to set
 * the title and back icon, and to close after a successful reset. One progress dialog is shared by
 * both requests: it is shown in onStart and dismissed in onFinish. The resend button asks for
 * another reset mail for the address in the disabled mail field.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentResetPwdBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ViewUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentResetPwd.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentResetPwd : Fragment(){
    /**
     * Stays empty unless the arguments bundle supplies a value in onCreate.
     */
    private var mMailAdd: String = ""
    private var mPhone: String = ""

    private lateinit var binding: FragmentResetPwdBinding
    var mListener: OnFragmentInteractionListener? = null
    private val serverApiRepository:ServerApiRepository by inject()
    /**
     * Built in onCreate, so it exists before either request can start.
     */
    lateinit var mDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_reset))
        arguments?.let {
            // Both keys must be in the bundle, and newInstance always puts them there; with no
            // arguments at all, both fields keep their empty defaults.
            mMailAdd = it.getString(ARG_MAIL_ADDRESS)!!
            mPhone = it.getString(ARG_PHONE)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentResetPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mListener is set at this point because onAttach either assigned it or threw.
        mListener!!.setTitle(getString(R.string.pwd_reset))
        mListener!!.setNormalBackIcon()

        // A non-empty phone wins, so the by-phone message is shown even when a mail address is
        // also present.
        if (mPhone.isNotEmpty()) {
            binding.tvMailAdd.text = String.format(getString(R.string.pwd_send_done_by_phone), mPhone)
        } else {
            binding.tvMailAdd.text = String.format(getString(R.string.pwd_send_done), mMailAdd)
        }
        // With the field disabled, the address that checkInputData and sendMail read is always the
        // one from the arguments.
        binding.editTextMail.isEnabled = false
        binding.editTextMail.setText(mMailAdd)

        binding.btnResetPwd.setOnClickListener {
            if (checkInputData()) {
                resetPasswordByMail()
            }
        }

        binding.btnReSendMail.setOnClickListener {
            sendMail()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * check input data again
     */
    private fun checkInputData(): Boolean {
        // No check returns early, so every failing field gets its own error at once; for example,
        // an empty code and a 5-character password mark both fields.
        var isPass = true
        if (binding.editTextMail.text.toString().isEmpty()) {
            binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
            isPass = false
        }
        if (binding.editTextCode.text.toString().isEmpty()) {
            binding.textInputLayoutCode.error = getString(R.string.pwd_verify_code_error)
            isPass = false
        }
        // Length is measured before trimming, while resetPasswordByMail trims before sending; "
        // abcd" passes here but is sent as "abcd".
        if (binding.editTextNewPwd.text.toString().length < 6) {
            binding.textInputLayoutNewPwd.error = getString(R.string.register_error_pwd_empty)
            isPass = false
        }
        if (binding.editTextNewPwdConfirm.text.toString().length < 6) {
            binding.textInputLayoutNewPwdConfirm.error =
                getString(R.string.register_error_pwd_confirm_empty)
            isPass = false
        }
        // This can replace the too-short error set on the confirm field above, because both write
        // to the same layout.
        if (binding.editTextNewPwd.text.toString() != binding.editTextNewPwdConfirm.text.toString()) {
            binding.textInputLayoutNewPwdConfirm.error =
                getString(R.string.register_error_pwd_not_match)
            isPass = false
        }
        return isPass
    }
    /*
	*
	* fragment call back
	*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the interface fails at once rather than at the first
        // listener call.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a success callback arriving after detach skips finish.
        mListener = null
    }

    /**
     * change password by mail
     */
    private fun resetPasswordByMail() {
        // The predicate trims leading and trailing characters whose code is at or below a space,
        // which includes control characters as well as blanks.
        val verifyCode = binding.editTextCode.text.toString().trim { it <= ' ' }
        val newPwd = binding.editTextNewPwd.text.toString().trim { it <= ' ' }
        serverApiRepository.resetPasswordByMail(verifyCode, mMailAdd, newPwd, mPhone, { object : OnCallServerListener {

            override fun onStart() {
                mDialog.show()
            }

            override fun onSuccessful(result: JSONObject) {
                // isAdded guards each use of context, since the request can complete after the
                // fragment has been removed.
                if (isAdded) {
                    Toast.makeText(context, R.string.pwd_reset_done, Toast.LENGTH_SHORT).show()
                    if(mListener!=null){
                        // Asks the host activity to close the reset screen once the server accepts
                        // the new password.
                        mListener!!.finish()
                    }
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    /**
     * reset password server will send mail to user
     */
    private fun sendMail() {
        serverApiRepository.sendResetPwdEmail(binding.editTextMail.text.toString().replace(" ", ""), { object : OnCallServerListener {

            override fun onStart() {
                mDialog.show()
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // Shows the first entry of the response's "message" array; getJSONArray throws
                    // JSONException when that key is missing.
                    Toast.makeText(
                        context,
                        result.getJSONArray("message").get(0).toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    // Failures are shown in a dialog instead of a toast; context is non-null here
                    // because isAdded is true.
                    ViewUtil.showMsgDialog(context!!, R.string.err_mail_failed, message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    /*
	 * this interface must implement by activity
	 */
    interface OnFragmentInteractionListener {
        fun finish()
        fun setTitle(title: String)
        fun setNormalBackIcon()
    }

    companion object {
        private const val ARG_MAIL_ADDRESS = "mail_address"
        private const val ARG_PHONE = "ARG_PHONE"
        /**
         *
         * @param mail email address
         * @param phone phone number
         * @return A new instance of fragment FragmentResetPwd.
         */

        fun newInstance(mail: String, phone: String): FragmentResetPwd {
            // Both values are stored under the keys that onCreate reads back.
            val fragment = FragmentResetPwd()
            val args = Bundle()
            args.putString(ARG_MAIL_ADDRESS, mail)
            args.putString(ARG_PHONE, phone)
            fragment.arguments = args
            return fragment
        }
    }
}
