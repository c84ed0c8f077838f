/*
 * Shows a screen where the user enters an SMS code sent to a phone number, checks that code with
 * the server, and can ask for it to be sent again. The phone number, the country values and the
 * two password values arrive in the arguments bundle built by newInstance and are read back in
 * onCreate. The host activity must implement OnFragmentInteractionListener, which supplies the
 * title, the back icon and finish. Each server call shows the shared progress dialog on start and
 * dismisses it on finish, and every non-empty callback first checks isAdded. A successful check
 * also requests member data, then opens a dialog whose OK button finishes the host.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.databinding.FragmentVerifyCodeBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ViewUtil

import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

class FragmentVerifyCode : Fragment() {

	/**
	 * Set in onAttach and cleared in onDetach; it is used with !!, so calls through it assume the
	 * fragment is attached.
	 */
	private var mListener: OnFragmentInteractionListener? = null
	/**
	 * A single progress dialog is shared by editMphone and checkPhoneAuthCode; it is created in
	 * onCreate, so it cannot be used before then.
	 */
	lateinit var mDialog: ProgressDialog
	private val serverApiRepository: ServerApiRepository by inject()
	private lateinit var binding: FragmentVerifyCodeBinding

	/**
	 * These are filled from the arguments in onCreate and stay null if the fragment was built
	 * without newInstance.
	 */
	private var mParamPhone: String? = null
	private var mParamPwdOld: String? = null
	private var mParamPwd2: String? = null
	private var mParamCountryId: String? = null
	private  var mParamCountryCode: String? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Attaching to a host that does not implement the interface throws at once, rather than
		// failing later at the first listener call.
		if (context is OnFragmentInteractionListener) {
			mListener = context
		} else {
			throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("onCreate()")
		mDialog = ProgressDialog(context)
		// The keys match the companion constants; a missing key leaves its field null.
		arguments?.let {
			mParamPhone = it.getString(ARG_PHONE)
			mParamPwdOld = it.getString(ARG_PWD_OLD)
			mParamPwd2 = it.getString(ARG_PWD_2)
			mParamCountryId = it.getString(ARG_COUNTRY_ID)
			mParamCountryCode = it.getString(ARG_COUNTRY_CODE)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		binding = FragmentVerifyCodeBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mListener!!.setTitle(getString(R.string.mem_ver_code_title))
		mListener!!.setNormalBackIcon()
		ViewUtil.setTextWatchers(binding.etCode, binding.tilCode, getString(R.string.mem_ver_code_title))
		// The country code fills the first placeholder and the phone number the second, so the
		// string resource must keep that order.
		binding.tvSendPhone.text = String.format(getString(R.string.mem_ver_code_sent_msg), mParamCountryCode, mParamPhone)
		binding.btnDoSendSMS.setOnClickListener {
			// An empty code never reaches the server; the layout shows the title text as the error
			// instead.
			if (binding.etCode.text.toString().isEmpty()) {
				binding.tilCode.error = getString(R.string.mem_ver_code_title)
				return@setOnClickListener
			}
			checkPhoneAuthCode()
		}
		binding.tvResendSMS.setOnClickListener {
			editMphone()
		}


	}

	override fun onDestroy() {
		Timber.d("onDestroy()")
		super.onDestroy()
	}


	override fun onDetach() {
		super.onDetach()
		mListener = null
	}

	private fun editMphone() {
		// The resend reuses the change-phone request with the stored values; if any of them is
		// null, the !! throws before the request is made.
		serverApiRepository.editMphone(mParamCountryId!!, mParamPhone!!, mParamPwdOld!!, mParamPwd2!!, {
			object : OnCallServerListener {
				override fun onStart() {
					if (isAdded) {
						mDialog.setMessage(getString(R.string.loading_sms_resend))
						mDialog.show()
					}
				}

				override fun onSuccessful(result: JSONObject) {
					if (!isAdded) return
					// Any result other than 1 is shown as a resend error with the server's
					// message; a result of 1 shows nothing beyond the progress dialog.
					if (result.getInt("result") != 1) {
						val string = result.getString("message")
						ViewUtil.showMsgDialog(requireContext(), R.string.err_sms_resend, string)
					}
				}

				override fun onFailed(message: String, statusCode: StatusCode) {
					if (!isAdded) return
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
				}

				override fun onError(message: String) {
					if (!isAdded) return
					Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
				}

				override fun onFinish() {
					if (!isAdded) return
					mDialog.dismiss()
				}
			}
		})
	}

	/**
	 * 手機驗證碼送出
	 */
	private fun checkPhoneAuthCode() {
		// Sends the field text exactly as typed, without trimming.
		serverApiRepository.checkPhoneAuthCode(binding.etCode.text.toString(), {

			object : OnCallServerListener {
				override fun onStart() {
					if (isAdded) {
						mDialog.setMessage(getString(R.string.loading_verify))
						mDialog.show()
					}
				}

				override fun onSuccessful(result: JSONObject) {
					// The member request is started and the confirmation dialog is opened at the
					// same moment, without waiting for the member reply.
					if (isAdded) {
						getMember()
						val string = getString(R.string.mem_ver_done)
						showMsgDialog(R.string.mem_account_verify, string)
					}
				}

				override fun onFailed(message: String, statusCode: StatusCode) {
					if (isAdded) {
						ViewUtil.showMsgDialog(requireContext(), R.string.err_mem_verify, message)
					}
				}

				override fun onError(message: String) {
					if (isAdded)
						Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
				}

				override fun onFinish() {
					if (isAdded) {
						mDialog.dismiss()
					}
				}
			}
		})
	}

	/**
	 * 會員獲取
	 */
	fun getMember() {
		// Every callback except onSuccessful is empty, so this request shows no progress dialog
		// and reports no failures.
		serverApiRepository.getMember({
			object : OnCallServerListener {
				override fun onSuccessful(result: JSONObject) {
					if (isAdded) {
						// The created object is not kept here; any effect comes from the
						// EntityGetMember constructor.
						EntityGetMember(result)
					}
				}


				override fun onError(message: String) {}

				override fun onFailed(message: String, statusCode: StatusCode) {}

				override fun onFinish() {}

				override fun onStart() {}
			}
		})
	}

	/**
	 * The dialog cannot be cancelled, so the only way to close it is OK, which calls finish on the
	 * host listener.
	 */
	fun showMsgDialog(titleId: Int, message: String) {
		val dialog: AlertDialog =
			AlertDialog.Builder(requireContext())
				.create()

		dialog.setCancelable(false)
		dialog.setTitle(titleId)
		dialog.setMessage(message)
		dialog.setButton(
			AlertDialog.BUTTON_POSITIVE,
			requireContext().getString(R.string.common_str_ok),
			DialogInterface.OnClickListener { di, i ->
				mListener!!.finish()
			})

		dialog.show()
	}

	/**
	 * Implemented by the host activity, as onAttach checks.
	 */
	interface OnFragmentInteractionListener {
		fun setTitle(title: String)
		fun setNormalBackIcon()
		fun finish()
	}

	companion object {
		private const val ARG_PHONE = "phone"
		private const val ARG_PWD_OLD = "oldPwd"
		private const val ARG_PWD_2 = "pwd2"
		private const val ARG_COUNTRY_ID = "countryId"
		private const val ARG_COUNTRY_CODE = "countryCode"

		/**
		 * Stores all five values as strings under the keys above, so onCreate can read them back
		 * when the fragment is recreated.
		 */
		fun newInstance(phone: String, oldPwd: String, pwd2: String, countryId: String, countryCode: String): FragmentVerifyCode {
			val fragment = FragmentVerifyCode()
			val args = Bundle()
			args.putString(ARG_PHONE, phone)
			args.putString(ARG_PWD_OLD, oldPwd)
			args.putString(ARG_PWD_2, pwd2)
			args.putString(ARG_COUNTRY_ID, countryId)
			args.putString(ARG_COUNTRY_CODE, countryCode)
			fragment.arguments = args
			return fragment
		}
	}
}
