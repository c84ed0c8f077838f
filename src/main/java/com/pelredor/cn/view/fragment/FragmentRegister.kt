/*
 * A registration screen that checks six text fields as the user types, checks them again on
 * submit, then creates a member through the injected repository. If creation succeeds, it logs in
 * with the entered email and password, requests the member record, shows a toast and asks the host
 * to finish. The host activity must implement OnFragmentInteractionListener, which onAttach
 * enforces. One progress dialog, built in onCreate, is shown when creation starts and is dismissed
 * by the finish callbacks of both requests. The agreement line is parsed from HTML, and its links
 * are rewired to open local asset pages.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityMemberLogin
import com.pelredor.cn.databinding.FragmentRegisterBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.activity.WebHtmlActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentRegister : Fragment() {
    /**
     * Koin resolves this lazily, so the repository is first looked up when doCreateMember runs.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    lateinit var binding: FragmentRegisterBinding
    /**
     * Built in onCreate, so it must not be used before then. The create request's onStart shows
     * it, and both the create and login onFinish callbacks dismiss it.
     */
    lateinit var mDialog: ProgressDialog
    /**
     * Set in onAttach and cleared in onDetach. Every call goes through ?., so host calls after
     * detach are skipped.
     */
    private var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the interface throws, so only such hosts can show this
        // fragment.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_register))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself. The
        // binding is replaced each time a view is created.
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListener?.setTitle(getString(R.string.register_title))
        mListener?.setNormalBackIcon()

        // Watchers only fire after an edit, so a field never touched shows no error until
        // checkInputData runs.
        setTextWatchers()
        setTextViewHTML(binding.textViewRegisterAgreement, getString(R.string.register_agreement_02))

        binding.btnRegister.setOnClickListener {
            // checkInputData runs every rule instead of stopping at the first failure, so all bad
            // fields show their errors together before any request is sent.
            if(checkInputData()) doCreateMember()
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

    /**
     * Only afterTextChanged does work. An error is shown by enabling it and setting its text, and
     * it is hidden by disabling it.
     */
    private fun setTextWatchers() {
        binding.editTextUserName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charts: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // An empty string also has a length below 2, so "a" fails and "ab" passes.
                if (editable.toString().isEmpty() ||
                    editable.toString().length < 2
                ) {
                    binding.textInputLayoutUserName.isErrorEnabled = true
                    binding.textInputLayoutUserName.error = getString(R.string.register_error_acc_empty)
                } else {
                    binding.textInputLayoutUserName.isErrorEnabled = false
                }
            }
        })

        binding.editTextName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charts: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The whole text must be one or more characters from the CJK unified ideographs
                // range. "张三" passes, while "Zhang" or "张 三" fails because of the Latin letters or
                // the space.
                if (editable.toString().isEmpty() ||
                    !editable.toString().matches(Regex("^[\\u4e00-\\u9fa5]+$"))
                ) {
                    binding.textInputLayoutName.isErrorEnabled = true
                    binding.textInputLayoutName.error = getString(R.string.register_error_name_empty)
                } else {
                    binding.textInputLayoutName.isErrorEnabled = false
                }
            }
        })

        binding.editTextMail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charts: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (
                    editable.toString().isEmpty()
                    || !Patterns.EMAIL_ADDRESS.matcher(editable.toString()).matches()
                ) {
                    binding.textInputLayoutMail.isErrorEnabled = true
                    binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
                } else {
                    binding.textInputLayoutMail.isErrorEnabled = false
                }
            }
        })

        binding.editTextMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Only the length is tested, so "12345678" passes and a seven-character entry
                // fails.
                if (editable.toString().isEmpty() || editable.toString().length < 8) {
                    binding.textInputLayoutMobile.isErrorEnabled = true
                    binding.textInputLayoutMobile.error =
                        getString(R.string.register_error_mobile_empty)
                } else {
                    binding.textInputLayoutMobile.isErrorEnabled = false
                }
            }
        })

        binding.editTextPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty() || editable.toString().length < 6) {
                    binding.textInputLayoutPwd.isErrorEnabled = true
                    binding.textInputLayoutPwd.error = getString(R.string.register_error_pwd_empty)
                } else {
                    binding.textInputLayoutPwd.isErrorEnabled = false
                }
            }
        })

        binding.editTextPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // This watcher tests only length. Whether it equals the password is checked only
                // on submit.
                if (editable.toString().isEmpty() || editable.toString().length < 6) {
                    binding.textInputLayoutPwdConfirm.isErrorEnabled = true
                    binding.textInputLayoutPwdConfirm.error =
                        getString(R.string.register_error_pwd_confirm_empty)
                } else {
                    binding.textInputLayoutPwdConfirm.isErrorEnabled = false
                }
            }
        })
    }

    /**
     * It sets error text without touching isErrorEnabled. It returns true only if every check
     * passes.
     */
    private fun checkInputData(): Boolean {
        var allDataPass = true

        if (binding.editTextUserName.text.isEmpty() || binding.editTextUserName.text.length < 2) {
            allDataPass = false
            binding.textInputLayoutUserName.error = getString(R.string.register_error_acc_empty)
        }
        // This uses the same pattern as the name watcher, so typing and submitting accept the same
        // names.
        if (binding.editTextName.text.isEmpty() || !binding.editTextName.text.matches(Regex("^[\\u4e00-\\u9fa5]+$"))) {
            allDataPass = false
            binding.textInputLayoutName.error = getString(R.string.register_error_name_empty)
        }
        if (binding.editTextMail.text.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                binding.editTextMail.text
            ).matches()
        ) {
            allDataPass = false
            binding.textInputLayoutMail.error = getString(R.string.register_error_mail_empty)
        }
        // On submit, mobile and both passwords apply the same 8 and 6 character minimums as the
        // watchers.
        if (binding.editTextMobile.text.isEmpty() || binding.editTextMobile.text.length < 8) {
            allDataPass = false
            binding.textInputLayoutMobile.error = getString(R.string.register_error_mobile_empty)
        }
        if (binding.editTextPwd.text.isEmpty() || binding.editTextPwd.text.length < 6) {
            allDataPass = false
            binding.textInputLayoutPwd.error = getString(R.string.register_error_pwd_empty)
        }
        if (binding.editTextPwdConfirm.text.isEmpty() || binding.editTextPwdConfirm.text.length < 6) {
            allDataPass = false
            binding.textInputLayoutPwdConfirm.error =
                getString(R.string.register_error_pwd_confirm_empty)
        }
        // This runs after the length check, so its message replaces that one. For example,
        // password "abcdef" with confirmation "abc" ends up showing the not-match error.
        if (binding.editTextPwd.text.toString() != binding.editTextPwdConfirm.text.toString()) {
            allDataPass = false
            binding.textInputLayoutPwdConfirm.error = getString(R.string.register_error_pwd_not_match)
        }
        // The toast appears along with any field errors, and the result is still false.
        if (!binding.cbAgreement.isChecked) {
            allDataPass = false
            Toast.makeText(context, R.string.register_error_agreement_not_checked, Toast.LENGTH_SHORT).show()
        }

        return allDataPass
    }

    /**
     * The link keeps URLSpan's drawing, such as link colour, but the underline is turned off after
     * the base class sets it.
     */
    class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * The arguments are mail, mobile, name, user name, two empty strings and password, in that
     * order. The trailing lambda's value is the listener object that receives the request's
     * callbacks.
     */
    private fun doCreateMember() {
        serverApiRepository.memberCreate(
            requireContext(),
            binding.editTextMail.text.toString(),
            binding.editTextMobile.text.toString(),
            binding.editTextName.text.toString(),
            binding.editTextUserName.text.toString(),
            "",
            "",
            binding.editTextPwd.text.toString()
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.show()
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isAdded guard is needed because callbacks can arrive after detach, when
                    // getString or the listener would no longer work. The credentials are read
                    // from the fields again at this point, so any edits made during the request
                    // are what the login uses.
                    if (isAdded) {
                        doLogin(
                            binding.editTextMail.text.toString(),
                            binding.editTextPwd.text.toString()
                        )
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // The title comes from resources and the body is the server's message.
                        showErrDialog(R.string.err_register_failed, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // Only a generic toast is shown, and the error message is discarded.
                        Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // This dismisses the shared dialog. The login request does not show it
                        // again.
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun doLogin(email: String, password: String) {
        serverApiRepository.memberLogin(email, password) {
            object : OnCallServerListener {
                /**
                 * Nothing is shown here, so the login runs without a visible progress dialog.
                 */
                override fun onStart() {
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        // The object is not kept, and the result is only passed to its
                        // constructor.
                        EntityMemberLogin(result)
                        // getMember is started without waiting for it. The toast and finish happen
                        // right away, whatever its outcome.
                        getMember()
                        Toast.makeText(context, R.string.register_done, Toast.LENGTH_SHORT).show()
                        // finish register view
                        mListener?.finish()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // This uses the same dialog as a creation failure, with a login-specific
                        // title.
                        showErrDialog(R.string.err_login_failed, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun showErrDialog(titleId: Int, message: String) {
        // requireContext throws when detached, which is why every caller checks isAdded first.
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(titleId)
        dialog.setMessage(message)
        // The empty handler is enough, since an AlertDialog button closes the dialog by default.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ ->
        }
        dialog.show()
    }

    private fun getMember() {
        // Unlike the other listeners, this one has no isAdded check. That is possible because it
        // only builds EntityGetMember and never touches fragment state.
        serverApiRepository.getMember {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }
            }
        }
    }

    /**
     * These are the host calls the fragment makes: title and back icon from onViewCreated, and
     * finish after login.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun setNormalBackIcon()
        fun finish()
    }

    companion object {
        /**
         * It takes no arguments, so nothing is stored in a bundle.
         */
        fun newInstance() = FragmentRegister()

        /**
         * It lives in the companion object and uses only its arguments, so it can format any
         * TextView. Legacy mode parses the HTML, and the spans are copied into a mutable builder
         * so they can be swapped. LinkMovementMethod is required for taps to reach the
         * ClickableSpans.
         */
        fun setTextViewHTML(text: TextView, html: String) {
            val sequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val strBuilder = SpannableStringBuilder(sequence)
            // This collects every link in the whole parsed text before any of them are replaced.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(strBuilder, span)
            }
            text.text = strBuilder
            text.movementMethod = LinkMovementMethod.getInstance()
        }

        private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
            // The original span's range and flags are read first so that the new spans can cover
            // exactly the same text.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    Timber.d("span: ${span.url}")
                    // The href value picks the page: "1" opens the service agreement and "2" opens
                    // the privacy policy. Any other href does nothing on tap.
                    if (span.url == "1") {
                        // The title and the asset path travel as extras, and WebHtmlActivity is
                        // started from the tapped view's context.
                        val intentAgreement = Intent(view.context, WebHtmlActivity::class.java)
                        intentAgreement.putExtra(
                            "EXTRA_TITLE",
                            view.context.getString(R.string.service_agreement_title)
                        )
                        intentAgreement.putExtra(
                            "EXTRA_LOCAL_HTML_FILE_PATH",
                            "file:///android_asset/service_agreement.html"
                        )
                        view.context.startActivity(intentAgreement)
                    } else if (span.url == "2") {
                        // show privacy policy
                        val intentAgreement = Intent(view.context, WebHtmlActivity::class.java)
                        intentAgreement.putExtra(
                            "EXTRA_TITLE",
                            view.context.getString(R.string.privacy_policy_title)
                        )
                        intentAgreement.putExtra(
                            "EXTRA_LOCAL_HTML_FILE_PATH",
                            "file:///android_asset/privacy_policy.html"
                        )
                        view.context.startActivity(intentAgreement)
                    }
                }
            }
            // Both new spans reuse the original's range and flags. The original URLSpan is then
            // removed, so only these remain on that text.
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.setSpan(URLSpanNoUnderline(span.url), start, end, flags)
            strBuilder.removeSpan(span)
        }
    }
}
