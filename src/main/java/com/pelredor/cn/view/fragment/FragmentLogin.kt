/*
 * Runs a login screen: it checks the account and password fields as the user types, checks them
 * again on tap along with an agreement checkbox, then sends the login through an injected server
 * repository. The host activity must implement the listener interface, because onAttach throws
 * otherwise, and every title, close-icon, register and finish action goes through it. A progress
 * dialog made in onCreate is shown by the login callback's onStart and dismissed in onFinish, or
 * in onDestroy if it is still showing. The agreement text is HTML whose links are rewritten to
 * open bundled asset pages.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentLoginBinding
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityMemberLogin
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityResetPwd
import com.pelredor.cn.view.activity.WebHtmlActivity

import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

class FragmentLogin : Fragment() {
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * Set in onAttach and cleared in onDetach, so every call uses ?. and does nothing once the
     * fragment is detached.
     */
    var mListener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentLoginBinding
    /**
     * Built in onCreate; onDestroy reads it unconditionally, so it relies on onCreate having run.
     */
    lateinit var mDialog: ProgressDialog
    /**
     * Both watchers are made once in onCreate but attached only between onResume and onPause, so
     * edits made while paused show no live errors.
     */
    private lateinit var accWatcher: TextWatcher
    private lateinit var pwdWatcher: TextWatcher

    interface OnFragmentInteractionListener {
        fun loginFinish()
        fun toRegisterFragment()
        fun setCloseIcon()
        fun setTitle(title: String)
        fun finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() +
                    " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // The fragment is attached by now, so context is available for the dialog.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_login))


        accWatcher = object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // An empty account shows the error, and any text turns it off by disabling error
                // display rather than clearing the message.
                if (editable.toString().isEmpty()) {
                    binding.tilAccount.isErrorEnabled = true
                    binding.tilAccount.error = getString(R.string.check_emailempty)
                } else {
                    binding.tilAccount.isErrorEnabled = false
                }
            }
        }
        pwdWatcher = object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // With the minimum of 6, "abc" (length 3) shows the error and "abcdef" (length 6)
                // passes; the isEmpty test is already covered by the length test.
                if (editable.toString().isEmpty() || editable.toString().length < MINIMUM_WORD_BY_PASSWORD) {
                    binding.tilPWD.isErrorEnabled = true
                    binding.tilPWD.error = getString(R.string.register_error_pwd_empty)
                } else {
                    binding.tilPWD.isErrorEnabled = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Binding is assigned only here, and the watchers and click handlers all read it, so none
        // of them may run before this point.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created, the title is cleared and the host is asked to show its
        // close icon.
        mListener?.setTitle("")
        mListener?.setCloseIcon()

        binding.textViewRegisterAgreement.setTextViewHTML(getString(R.string.login_agreement))
        // Events
        binding.btnDoLogin.setOnClickListener {
            // Login runs only when checkInputData passes, which also requires the agreement box to
            // be ticked.
            val dataIsAvailable = checkInputData(binding.etAccount.text.toString(),
                binding.etPWD.text.toString())
            if (dataIsAvailable) {
                doLogin(binding.etAccount.text.toString(), binding.etPWD.text.toString())
            }
        }
        binding.btnRegister.setOnClickListener {
            mListener?.toRegisterFragment()

        }
        binding.tvForgetPWD.setOnClickListener {
            // Opens the reset-password screen with no extras.
            ToolsUtil.ChangeActivity(it.context, ActivityResetPwd::class.java, null)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.etAccount.addTextChangedListener(accWatcher)
        binding.etPWD.addTextChangedListener(pwdWatcher)
    }

    override fun onPause() {
        // Removing the watchers here keeps them from being added a second time when the fragment
        // resumes again.
        binding.etAccount.removeTextChangedListener(accWatcher)
        binding.etPWD.removeTextChangedListener(pwdWatcher)
        super.onPause()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Covers the case where the fragment is destroyed before the login callback reaches
        // onFinish.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Both fields are checked before returning, so both errors can show at once. For example, an
     * empty mail with a valid password and a ticked box returns false with only the account error
     * shown.
     */
    private fun checkInputData(mail: String, pwd: String): Boolean {
        var mailResult = if (mail.isEmpty()) {
            binding.tilAccount.error = getString(R.string.check_emailempty)
            false

        } else {
            true
        }

        if (pwd.isEmpty() || pwd.length < MINIMUM_WORD_BY_PASSWORD) {
            binding.tilPWD.error = getString(R.string.check_passwordempty)
            mailResult = false
        }

        // An unticked agreement shows a toast and returns false even when both fields are valid;
        // any field errors set above remain shown.
        if (!binding.cbAgreement.isChecked) {
            Toast.makeText(context, R.string.login_error_agreement_not_checked, Toast.LENGTH_SHORT)
                .show()

            return false
        }


        return mailResult
    }

    private fun doLogin(email: String, password: String) {

        // Every callback except onStart first checks isAdded, so a response that arrives after the
        // fragment is removed touches no views, context or host.
        serverApiRepository.memberLogin(email, password, { object : OnCallServerListener {
            override fun onStart() {
                mDialog.show()
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // Builds the login entity from the response without keeping it, requests
                    // member data, and then tells the host that login finished.
                    EntityMemberLogin(result)
                    getMember()
                    mListener?.loginFinish()
                }
            }

            override fun onFailed(message: String, code: StatusCode) {
                if (isAdded) {
                    // The isAdded check above means the fragment still has a context when this is
                    // reached.
                    ViewUtil.showMsgDialog(context!!, R.string.err_login_failed, message)

                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }

            /**
             * If the fragment is no longer added, the dialog is left to onDestroy.
             */
            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()

                }
            }
        } })
    }

    /**
     * Every override except onSuccessful only calls the interface's default, so only success does
     * anything: it builds a member entity from the response and touches no views.
     */
    internal fun getMember() {
        serverApiRepository.getMember({ object : OnCallServerListener {
            override fun onError(s: String) {
                super.onError(s)
            }

            override fun onFailed(s: String, code: StatusCode) {
                super.onFailed(s, code)
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccessful(result: JSONObject) {
                EntityGetMember(result)
            }

        } })
    }

    /**
     * Swaps a link span for a ClickableSpan and a no-underline span over the same range with the
     * same flags, then removes the original span so it no longer draws with its default style or
     * acts on its URL.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                Timber.d("span: " + span.url)

                // The href value chooses the page: "1" opens the service agreement and "2" the
                // privacy policy, and any other value does nothing on click.
                if (span.url == "1") {
                    val intent = Intent(context, WebHtmlActivity::class.java)
                    intent.putExtra("EXTRA_TITLE", getString(R.string.service_agreement_title))
                    intent.putExtra("EXTRA_LOCAL_HTML_FILE_PATH", "file:///android_asset/service_agreement.html")
                    startActivity(intent)
                } else if (span.url == "2") {
                    val intent = Intent(context, WebHtmlActivity::class.java)
                    intent.putExtra("EXTRA_TITLE", getString(R.string.privacy_policy_title))
                    intent.putExtra("EXTRA_LOCAL_HTML_FILE_PATH", "file:///android_asset/privacy_policy.html")
                    startActivity(intent)
                }
            }
        }
        // Reusing the original start, end and flags keeps the new spans exactly over the link
        // text.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.setSpan(
            FragmentRegister.URLSpanNoUnderline(span.url), start, end,
            flags
        )

        strBuilder.removeSpan(span)
    }

    private fun TextView.setTextViewHTML(html: String) {
        val sequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(sequence)
        // The spans are gathered into an array before the loop, so makeLinkClickable can remove
        // spans from the builder while the loop runs.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text = strBuilder
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * The minimum password length, shared by the live watcher and checkInputData.
         */
        const val MINIMUM_WORD_BY_PASSWORD = 6
        fun newInstance(): FragmentLogin = FragmentLogin()
    }
}
