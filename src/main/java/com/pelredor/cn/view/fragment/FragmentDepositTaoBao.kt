/*
 * Implements a deposit screen that takes the user through two submissions. When the view is
 * created, it fills in the depositor name and ID number from serverApiRepository.getNewData. The
 * step-2 button checks the order number, the name and the chosen identity document, then sends
 * them through getTaobaoRequestStep1. The step-4 button sends only a second order number, through
 * getTaobaoRequestStep2 and behind a WaitingDialog. mIdType, set by the three document tabs,
 * decides which ID field is visible, checked and sent, and both request callbacks share mDialog
 * and act only while the fragment is still added.
 */
package com.pelredor.cn.view.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.databinding.FragmentDepositTaobaoBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.WaitingDialog
import com.google.android.material.textfield.TextInputLayout

import org.json.JSONObject

import org.koin.android.ext.android.inject

import timber.log.Timber

class FragmentDepositTaoBao : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentDepositTaobaoBinding
    /**
     * Built once in onCreate, shown from onStart and dismissed from onFinish of both server
     * requests; onDetach also dismisses it if it is still showing.
     */
    lateinit var mDialog: ProgressDialog

    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * The host activity, cast in onAttach and cleared in onDetach; the buttons of
     * showSuccessDialog call through it.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private val midDot = "·"
    /**
     * Accepts a name made of CJK unified ideographs and middle dots that does not start with a dot
     * and ends with an ideograph, so the shortest match is two characters. For example, two
     * ideographs match, while a leading or trailing dot, Latin letters or spaces make it fail.
     */
    private val mPatternChinese = "^(?!" + midDot + ")([\\u4e00-\\u9fa5" + midDot + "]{1,})([\\u4e00-\\u9fa5])$"
    /**
     * mName and mOriIdNum hold the depositor name and ID number returned by getNewData.
     */
    var mName = ""
    var mOriIdNum = ""
    /**
     * One of "identity", "resident" or "other", set by the tabs in onClick. It picks which ID
     * field checkStep2Data checks and which one taobaoRequestStep1 sends, and it is sent as the ID
     * type itself.
     */
    private var mIdType = "identity"
    /**
     * Copy of the ID text last read by setBackground, checkStep2Data or the prefill;
     * taobaoRequestStep1 reads the fields directly instead of this value.
     */
    var mIdNum = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy, which uses the same label string.
        BaiduUtil.recordPageStart(requireContext(), "充值：淘寶")
        // Created here so it exists for the whole life of the fragment, including onDetach, which
        // reads its isShowing state.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_alipay))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDepositTaobaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Checks the name again on every edit: empty text or text that fails mPatternChinese
            // shows the format error, and a match clears it.
            override fun afterTextChanged(editable: Editable) {
                val inputSize = editable.toString().length
                //检查用户输入
                if (inputSize == 0) {
                    binding.textInputLayoutAlipayName.isErrorEnabled = true
                    binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_format_error)
                } else {

                    val inputString = binding.etName.text.toString()
                    if (Regex(mPatternChinese).matches(inputString)) {
                        if (binding.etName.text.toString().trim().length < 2) {
                            binding.textInputLayoutAlipayName.isErrorEnabled = true
                            binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_format_error)
                        } else {
                            binding.textInputLayoutAlipayName.isErrorEnabled = false
                        }
                    } else {
                        binding.textInputLayoutAlipayName.isErrorEnabled = true
                        binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_format_error)
                    }
                }

            }
        })

        // The step texts are HTML strings; tapping them opens the matching guide image through
        // showGuideDialog.
        binding.tvShowPicStep1.text = Html.fromHtml(getString(R.string.taobao_step_1_content))
        binding.tvShowPicStep1.setOnClickListener(this)
        binding.btnGoTaoBao.setOnClickListener(this)
        binding.btnCommitTaoBaoOrderStep2.setOnClickListener(this)

        binding.tvShowPicStep3.text = Html.fromHtml(getString(R.string.taobao_step_3_content))
        binding.tvShowPicStep3.setOnClickListener(this)
        binding.btnGoTaoBaoStep3.setOnClickListener(this)
        binding.btnCommitTaoBaoOrderStep4.setOnClickListener(this)

        // The three tabs switch mIdType and the visible ID field.
        binding.tvIdNum.setOnClickListener(this)
        binding.tvTWNum.setOnClickListener(this)
        binding.tvPassportNum.setOnClickListener(this)
        // Runs after the binding is inflated, because its success callback writes into etIdNum and
        // etName.
        getNewData()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "充值：淘寶")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        // A request may still be running when the fragment detaches, so the shared progress dialog
        // is closed here; that request's onFinish skips the dismissal once isAdded is false.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    override fun onClick(view: View) {
        // Steps 1 and 3 open guide images or external URLs from AppConfigInfo, steps 2 and 4
        // submit, and each tab case pairs an mIdType value with a setBackground index.
        when (view.id) {
            R.id.tvShowPicStep1 -> {
                showGuideDialog(R.drawable.taobao_guide_1)
            }
            R.id.btnGoTaoBao -> {
                BaiduUtil.recordEvent(view.context, "淘寶：複製訂單號", "淘寶：複製訂單號")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppConfigInfo.taobao_recharge_step1_url)
                this.startActivity(intent)
            }
            R.id.btnCommitTaoBaoOrderStep2 -> {
                // Submits only when every step-2 field passes; otherwise checkStep2Data has
                // already shown the errors.
                if (checkStep2Data()) {
                    taobaoRequestStep1()
                }
            }
            R.id.tvShowPicStep3 -> {
                showGuideDialog(R.drawable.taobao_guide_2)
            }
            R.id.btnGoTaoBaoStep3 -> {
                BaiduUtil.recordEvent(view.context, "淘寶：確認收貨", "淘寶：確認收貨")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppConfigInfo.taobao_recharge_step3_url)
                this.startActivity(intent)
            }
            R.id.btnCommitTaoBaoOrderStep4 -> {
                // Step 4 needs only a non-empty order number, and the request starts from the
                // WaitingDialog action rather than directly.
                if (checkInputData(binding.etTaoBaoOrderStep4, binding.textInputLayoutStep4, R.string.err_msg_taobao_id)) {
                    showProgressDialog()
                }
            }
            R.id.tvIdNum -> {
                mIdType = "identity"
                setBackground(0)
            }
            R.id.tvPassportNum -> {
                // The passport tab maps to "resident" and index 2, while tvTWNum maps to "other"
                // and index 1.
                mIdType = "resident"
                setBackground(2)
            }
            R.id.tvTWNum -> {
                mIdType = "other"
                setBackground(1)
            }
        }
    }

    private fun showProgressDialog() {
        // taobaoRequestStep2 runs through WaitingDialog.Action, so when the request starts depends
        // on that dialog.
        WaitingDialog(requireContext(), getString(R.string.loading_alipay), getString(R.string.taobao_process), object : WaitingDialog.Action {
            override fun run() {
                taobaoRequestStep2()
            }
        }).show()
    }

    //背景變化
    private fun setBackground(type: Int) {
        // Switching tabs hides any earlier ID error, since that error belonged to the previous
        // field.
        binding.tvErrIdNum.visibility = View.GONE
        // Index 0, 1 and 2 select tvIdNum, tvTWNum and tvPassportNum. The chosen tab gets the
        // selected background and white text, the others get the normal look, only its EditText
        // stays visible, and its current text is copied to mIdNum.
        when (type) {
            0 -> {
                binding.tvIdNum.setBackgroundResource(R.drawable.bg_deposit_selected)
                binding.tvIdNum.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                binding.tvTWNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvTWNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvPassportNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvPassportNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                mIdNum = binding.etIdNum.text.toString()
                binding.etIdNum.visibility = View.VISIBLE
                binding.etTWNum.visibility = View.GONE
                binding.etPassportNum.visibility = View.GONE
            }
            1 -> {
                binding.tvIdNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvIdNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvTWNum.setBackgroundResource(R.drawable.bg_deposit_selected)
                binding.tvTWNum.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                binding.tvPassportNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvPassportNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                mIdNum = binding.etTWNum.text.toString()
                binding.etIdNum.visibility = View.GONE
                binding.etTWNum.visibility = View.VISIBLE
                binding.etPassportNum.visibility = View.GONE
            }
            2 -> {
                binding.tvIdNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvIdNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvTWNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvTWNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvPassportNum.setBackgroundResource(R.drawable.bg_deposit_selected)
                binding.tvPassportNum.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                mIdNum = binding.etPassportNum.text.toString()
                binding.etIdNum.visibility = View.GONE
                binding.etTWNum.visibility = View.GONE
                binding.etPassportNum.visibility = View.VISIBLE
            }
        }
    }

    //檢查用戶輸入
    private fun checkInputData(editText: EditText, inputLayout: TextInputLayout, @StringRes errMsgRes: Int): Boolean {
        // Only emptiness is checked, so text made only of spaces counts as filled.
        if (editText.text.toString().isEmpty()) {
            inputLayout.error = getString(errMsgRes)
            return false
        }
        return true
    }

    //檢查用戶輸入 for step2
    private fun checkStep2Data(): Boolean {
        // Keeps checking after the first failure, so every invalid field shows its error in one
        // pass.
        var result = true

        if (binding.etTaoBaoOrderStep2.text.toString().isEmpty()) {
            binding.textInputLayoutStep2.error = getString(R.string.err_msg_taobao_id)
            result = false
        }

        // Each branch strips spaces before its empty test, and all of them report through the
        // single tvErrIdNum label.
        when (mIdType) {
            "identity" -> {
                if (binding.etIdNum.text.toString().replace(" ", "").isEmpty()) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    result = false
                } else {
                    // The length is counted with spaces removed, as in the empty check above. The
                    // identity number must be exactly 18 characters.
                    if (binding.etIdNum.text.toString().replace(" ", "").length != 18) {
                        binding.tvErrIdNum.visibility = View.VISIBLE
                        result = false
                    }
                    mIdNum = binding.etIdNum.text.toString()
                }
            }
            "resident" -> {
                if (binding.etPassportNum.text.toString().replace(" ", "").isEmpty()) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    result = false
                } else if (binding.etPassportNum.length() != 15) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    result = false
                }
                // Stored even when the checks above failed.
                mIdNum = binding.etPassportNum.text.toString()
            }
            // "other" is the type set by tvTWNum, and is checked like "taiwanResident".
            "taiwanResident", "other" -> {
                if (binding.etTWNum.text.toString().replace(" ", "").isEmpty()) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    result = false
                } else {
                    // Raw length again, with spaces included; 8 or more characters pass.
                    if (binding.etTWNum.length() < 8) {
                        binding.tvErrIdNum.visibility = View.VISIBLE
                        result = false
                    }
                    mIdNum = binding.etTWNum.text.toString()
                }
            }
        }

        // The name check runs last and returns false at once, using the hint text as the error;
        // the pattern check from the text watcher is not repeated here.
        if (binding.etName.text.isEmpty()) {
            binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_hint)
            return false
        }

        return result
    }

    //顯示指引
    private fun showGuideDialog(picRes: Int) {
        // Inflated with no parent because the dialog supplies the window; the fullscreen theme
        // lets the guide image fill the screen.
        val view = View.inflate(context, R.layout.dialog_show_pic, null)
        @SuppressLint("InflateParams")
        val dialog = AlertDialog.Builder(view.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create()

        val imgContent = view.findViewById<ImageView>(R.id.imgContent)
        imgContent.setImageResource(picRes)

        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
        // The close icon is the only dismiss control set up here.
        imgClose.setOnClickListener { dialog.dismiss() }

        dialog.setView(view)
        dialog.show()
    }

    //顯示提交完成dialog
    internal fun showSubmitResultDialog() {
        // Shown after step 1 succeeds. The positive button opens the same step-3 URL as
        // btnGoTaoBaoStep3, and the negative button only closes the dialog.
        android.app.AlertDialog.Builder(context)
                .setTitle(R.string.taobao_done_title)
                .setMessage(R.string.taobao_done_content)
                .setPositiveButton(R.string.taobao_member) { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(AppConfigInfo.taobao_recharge_step3_url)
                    this.startActivity(intent)
                }
                .setNegativeButton(R.string.common_close) { _, _ -> }
                .show()
    }

    //submit response
    internal fun showSuccessDialog(result: JSONObject) {
        // The format string takes four values: the step-4 order number typed by the user, then
        // order_price, member_balance_before and member_balance_after from the response's data
        // object, each becoming an empty string when the key is absent. The buttons forward to the
        // host, either to the balance record or to its finish.
        android.app.AlertDialog.Builder(context)
                .setTitle(R.string.taobao_done_title)
                .setMessage(Html.fromHtml(String.format(getString(R.string.taobao_process_done_msg),
                        binding.etTaoBaoOrderStep4.text.toString(),
                        if (result.getJSONObject("data").has("order_price")) result.getJSONObject("data").getString("order_price") else "",
                        if (result.getJSONObject("data").has("member_balance_before")) result.getJSONObject("data").getString("member_balance_before") else "",
                        if (result.getJSONObject("data").has("member_balance_after")) result.getJSONObject("data").getString("member_balance_after") else ""
                )))
                .setPositiveButton(R.string.mem_balance_record) { _, _ ->
                    mListener!!.toBalanceRecordFragment()
                }
                .setNegativeButton(R.string.common_close) { _, _ -> mListener!!.finish() }
                .show()
    }

    private fun getNewData() {
        // Captured so the anonymous listener can test isAdded on the fragment rather than on
        // itself.
        val t = this@FragmentDepositTaoBao
        serverApiRepository.getNewData({ object : OnCallServerListener {
            override fun onStart() {}

            override fun onSuccessful(result: JSONObject) {
                // Callbacks can arrive after the fragment has left its host; skipping them then
                // keeps the binding and resources from being touched.
                if (t.isAdded) {
                    mName = result.getJSONObject("data").getString("depositorName")
                    mOriIdNum = result.getJSONObject("data").getString("depositorIdNumber")
                    // The prefill goes into etIdNum, which matches the initial "identity" type; an
                    // empty value leaves the field as it is.
                    if (mOriIdNum.isNotEmpty()) {
                        binding.etIdNum.setText(mOriIdNum)
                        mIdNum = binding.etIdNum.text.toString()
                    }

                    if (mName.isNotEmpty()) {
                        binding.etName.setText(mName)
                    }
                }
            }

            override fun onFailed(message: String, code: StatusCode) {
                if (t.isAdded) {
                    // On failure or error the whole form is hidden and the message shown as a
                    // toast, so the form is not usable without the prefill data.
                    binding.scrollView.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onError(message: String) {
                if (t.isAdded) {
                    binding.scrollView.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onFinish() {}

        } })
    }

    override fun retryClick() {

    }

    internal fun setError(errorMsg: String) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
    }

    /**
     * 淘寶重新送單 step1
     */
    private fun taobaoRequestStep1() {
        val fragment = this@FragmentDepositTaoBao

        // Spaces are stripped from each value before it is sent.
        val taobao = binding.etTaoBaoOrderStep2.text.toString().replace(" ", "")
        val name = binding.etName.text.toString().replace(" ", "")
        // Any type other than "identity" or "resident" sends the etTWNum text, and this covers
        // "other".
        val idNum = when (mIdType) {
            "identity" -> binding.etIdNum.text.toString().replace(" ", "")
            "resident" -> binding.etPassportNum.text.toString().replace(" ", "")
            else -> binding.etTWNum.text.toString().replace(" ", "")
        }
        val idType = mIdType

        // The listener reaches the repository wrapped in a lambda, and the shared mDialog is shown
        // from onStart until onFinish.
        serverApiRepository.getTaobaoRequestStep1(taobao, name, idNum, idType, { object : OnCallServerListener {
            override fun onStart() {
                if (fragment.isAdded) {
                    mDialog.show()
                }
            }

            override fun onSuccessful(result: JSONObject) {
                if (fragment.isAdded) {
                    showSubmitResultDialog()
                }
            }

            override fun onFailed(message: String, code: StatusCode) {
                if (fragment.isAdded) {
                    showSimpleDialog(message)
                }
            }

            override fun onError(message: String) {
                if (fragment.isAdded) {
                    showSimpleDialog(getString(R.string.common_system_err))
                }
            }

            override fun onFinish() {
                if (fragment.isAdded) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    /**
     * 淘寶重新送單 step2
     */
    private fun taobaoRequestStep2() {
        val fragment = this@FragmentDepositTaoBao
        // Reads the step-4 field, not the step-2 one, with spaces stripped.
        val orderNumber = binding.etTaoBaoOrderStep4.text.toString().replace(" ", "")
        serverApiRepository.getTaobaoRequestStep2(orderNumber, { object : OnCallServerListener {
            override fun onStart() {
                if (fragment.isAdded) {
                    mDialog.show()
                }
            }

            override fun onSuccessful(result: JSONObject) {
                if (fragment.isAdded) {
                    // The full response goes to showSuccessDialog, which reads the balance figures
                    // from its data object.
                    showSuccessDialog(result)
                }
            }

            override fun onFailed(message: String, code: StatusCode) {
                if (fragment.isAdded) {
                    showSimpleDialog(message)
                }
            }

            override fun onError(message: String) {
                if (fragment.isAdded) {
                    // Errors show a generic system message, while failures show the server's own
                    // message.
                    showSimpleDialog(getString(R.string.common_system_err))
                }
            }

            override fun onFinish() {
                if (fragment.isAdded) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    /**
     * Must be implemented by the hosting activity, as onAttach enforces; the buttons of
     * showSuccessDialog call these two methods.
     */
    interface OnFragmentInteractionListener {
        fun toBalanceRecordFragment()
        fun finish()
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets everything it needs from the server and from its
         * own views.
         */
        fun newInstance(): FragmentDepositTaoBao {
            return FragmentDepositTaoBao()
        }
    }
}
