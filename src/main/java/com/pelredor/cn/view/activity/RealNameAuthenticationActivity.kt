/*
 * Collects a person's name and ID number for real-name verification, pushes every edit into the
 * view model, and shows an inline error while the name fails a CJK-character pattern. The activity
 * observes four LiveData streams from the view model: loading, failure messages, data completeness
 * and verification state. Completeness enables submit, and a verified state masks and locks both
 * fields. onCreate must inflate the binding before any watcher or observer runs, because they all
 * read it. Page start and end are recorded in onCreate and finish.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.ActivityRealNameAuthenticationBinding
import com.pelredor.cn.viewmodel.RealNameAuthenticationViewModel
import com.pelredor.cn.viewmodel.RealNameAuthenticationViewModel.RealNameAuthenticationState

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class RealNameAuthenticationActivity : BaseActivity() {

    private val realNameAuthenticationViewModel: RealNameAuthenticationViewModel by viewModel()
    private lateinit var binding: ActivityRealNameAuthenticationBinding

    /**
     * The clicked view is compared against binding views, so only the submit button triggers
     * submit().
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonSubmit -> {
                realNameAuthenticationViewModel.submit()
            }
        }
    }

    private val textWatcherByNameField = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // The view model receives every name, valid or not; the check below only toggles the
            // error label.
            realNameAuthenticationViewModel.setName(s.toString())
            // Requires one or more CJK characters or middle dots, must not start with a dot, and
            // must end with a CJK character: "王·明" passes, "·明" fails, and a single "王" fails
            // because two characters are needed.
            val pattern = "^(?!·)([\\u4e00-\\u9fa5·]{1,})([\\u4e00-\\u9fa5])$"
            binding.textViewErrorByName.visibility =
                if (Regex(pattern).matches(s.toString()) && s.toString().length >= 2) View.GONE
                else View.VISIBLE
        }
    }

    private val textWatcherByIdNumberField = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            realNameAuthenticationViewModel.setIdNumber(s.toString())
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        if (it == true) {
            binding.viewLoading.root.visibility = View.VISIBLE
        } else {
            binding.viewLoading.root.visibility = View.GONE
        }
    }

    private val failedMessageObserver = Observer<String> {
        // If the value is null, the generic system error string is shown instead.
        val message = it ?: getString(R.string.common_system_err)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Submit is enabled only while the view model reports that the data is complete.
     */
    private val isDataCompletedObserver = Observer<Boolean> {
        if (it == true) {
            binding.buttonSubmit.isEnabled = true
        } else {
            binding.buttonSubmit.isEnabled = false
        }
    }

    /**
     * 實名驗證狀態Observer
     */
    private val realNameAuthenticationStateObserver = Observer<RealNameAuthenticationState> {
        // When verified, both fields show masked values, are greyed out, are locked, and the
        // action area is hidden.
        if (it.isVerified == true) {
            binding.editTextName.apply {
                // The watcher is detached first so that setText does not send the masked asterisk
                // text back through setName.
                removeTextChangedListener(textWatcherByNameField)
                setText(markName(it.name))
                setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                isEnabled = false
            }

            binding.editTextIdNumber.apply {
                removeTextChangedListener(textWatcherByIdNumberField)
                setText(markIdNumber(it.idNumber))
                setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                isEnabled = false
            }

            binding.viewNotCompleteVerification.visibility = View.GONE
            binding.viewCompletedVerification.visibility = View.VISIBLE
            binding.viewAction.visibility = View.GONE
        } else {
            // When unverified, both fields are shown editable in black, and the not-verified view
            // and action area are visible.
            binding.editTextName.apply {
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
                isEnabled = true
            }
            binding.editTextIdNumber.apply {
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
                isEnabled = true
            }

            binding.viewNotCompleteVerification.visibility = View.VISIBLE
            binding.viewCompletedVerification.visibility = View.GONE
            binding.viewAction.visibility = View.VISIBLE
        }
    }

    // ============================================================================================
    // System methods


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityRealNameAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "實名驗證")

        // The title is cleared so the toolbar shows only the up arrow.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // listener
        binding.buttonSubmit.setOnClickListener(onClickListener)
        binding.editTextName.addTextChangedListener(textWatcherByNameField)
        binding.editTextIdNumber.addTextChangedListener(textWatcherByIdNumberField)

        // setup viewModels
        realNameAuthenticationViewModel.run {
            // Registering the view model as a lifecycle observer lets it receive this activity's
            // lifecycle events.
            lifecycle.addObserver(this)

            isLoading.observe(this@RealNameAuthenticationActivity, isLoadingObserver)
            failedMessage.observe(this@RealNameAuthenticationActivity, failedMessageObserver)
            isDataCompleted.observe(
                this@RealNameAuthenticationActivity,
                isDataCompletedObserver
            )
            realNameAuthenticationState.observe(
                this@RealNameAuthenticationActivity,
                realNameAuthenticationStateObserver
            )
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The page-end record pairs with the page-start record in onCreate, but it runs only when
     * finish() is called.
     */
    override fun finish() {
        super.finish()
        BaiduUtil.recordPageEnd(this,"實名驗證")
    }

    // ============================================================================================
    // Private methods
    private fun markName(input: String): String {
        // Keeps the first and last characters and stars the rest: "张三丰" becomes "张*丰", "李四"
        // becomes "李*", and one character is returned unchanged.
        return when (input.length) {
            0 -> {
                ""
            }
            1 -> {
                input
            }
            2 -> {
                input[0].toString() + "*"
            }
            else -> {
                val firstChar = input[0]
                val middlePart = "*".repeat(input.length - 2)
                val lastChar = input.last()
                firstChar + middlePart + lastChar
            }
        }
    }

    private fun markIdNumber(input: String): String {
        return when (input.length) {
            0 -> {
                ""
            }
            in 1..5 -> {
                // Short inputs reuse the name mask, so "12345" becomes "1***5".
                markName(input)
            }
            else -> {
                // Keeps the first three and last three characters: an 18-character ID gets 12
                // stars, and a 6-character input gets none.
                val firstChar = input.substring(0, 3)
                val middlePart = "*".repeat(input.length - 6)
                val lastChar = input.substring(input.length - 3)
                firstChar + middlePart + lastChar
            }
        }
    }
}
