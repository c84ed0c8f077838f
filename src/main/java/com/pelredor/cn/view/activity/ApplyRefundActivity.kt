/*
 * Shows a refund request form, passes its input to ApplyRefundViewModel and draws the view model's
 * LiveData back onto the screen. Text fields, a reason picker in a bottom sheet and a confirm
 * button feed the view model, and the observers registered in onCreate react to loading, errors,
 * the member balance, the pending refund entity, the chosen reason and the submit result. After a
 * field edit or a reason choice, checkInputData decides whether confirm is enabled. When the view
 * model reports a refund already being applied, the form is filled from that entity, grayed out
 * and locked, with its text watchers detached; otherwise the watchers are attached and the fields
 * unlocked.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.ApplyRefundEntity
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.databinding.ActivityApplyRefundBinding
import com.pelredor.cn.enumeration.ApplyRefundType
import com.pelredor.cn.view.fragment.ApplyRefundBottomSheetDialogFragment
import com.pelredor.cn.viewmodel.ApplyRefundViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The binding is created in onCreate, so every listener and observer below assumes onCreate has
 * already run before it fires.
 */
class ApplyRefundActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin's viewModel delegate on first use. The same instance serves
     * every listener and observer in this activity.
     */
    private val applyRefundViewModel: ApplyRefundViewModel by viewModel()
    private lateinit var binding: ActivityApplyRefundBinding

    // Rejects a leading dot, leading zeros and more than POINT_LENGTH decimal places
    class MoneyInputFilter : InputFilter {
        companion object {
            const val POINT_LENGTH = 2
        }

        /**
         * Builds the text the edit would produce and checks it. Returning the replaced slice of
         * dest undoes the edit, and returning source accepts it as typed. For a plain insertion
         * dstart equals dend, so that slice is empty and the typed characters are dropped.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // valueResult is the whole candidate text. For example, dest "12" with the cursor at
            // the end and source "." gives "12.".
            val destPrefix = dest.subSequence(0, dstart)
            val destSuffix = dest.subSequence(dend, dest.length)
            val valueResult = "$destPrefix$source$destSuffix"
            val sourceReplace = dest.subSequence(dstart, dend)

            // Examples: ".5" and "05" are rejected, while "0", "0.5" and "10" pass this check.
            if (valueResult.indexOf(".") == 0 || (valueResult.startsWith("0")
                && valueResult.startsWith("0.").not() && "0" != valueResult)) {
                return sourceReplace
            }

            val index = valueResult.indexOf(".")

            if (index >= 0) {
                // POINT_LENGTH + 2 counts the dot plus one digit too many. For "1.234" the dot is
                // at 1 and 1 + 4 <= 5 rejects it, while "1.23" gives 5 <= 4 and is kept.
                if (index + POINT_LENGTH + 2 <= valueResult.length) {
                    return sourceReplace
                }
            }
            return source
        }
    }

    /**
     * Shared by the reason text view and the confirm button, and chooses a branch by which view
     * was clicked.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.textViewRefundReason -> {
                val bottomSheetDialogFragment =
                    ApplyRefundBottomSheetDialogFragment.newInstance(onItemListener)
                // The dialog reports the choice back through onItemListener.
                bottomSheetDialogFragment.show(supportFragmentManager, "")
            }
            binding.buttonConfirm -> {
                try {
                    val refundAccount = binding.editTextRefundAccount.text.toString().trim()
                    val refundName = binding.editTextRefundName.text.toString().trim()
                    // toFloat throws NumberFormatException on text such as "" or "1.2.". The catch
                    // below logs it, and no request is sent.
                    val refundPrice = binding.editTextRefundPrice.text.toString().trim().toFloat()
                    val refundOtherReason = binding.editTextRefundReasonOther.text.toString().trim()

                    // Only the typed fields are passed here. The reason type was already stored in
                    // the view model through selectApplyRefundType.
                    applyRefundViewModel.applyRefund(
                        refundAccount,
                        refundName,
                        refundPrice,
                        refundOtherReason
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Revalidates after every edit. applyRefundEntityObserver attaches and detaches it, so edits
     * recompute the button only while the form is editable.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            checkInputData()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Receives the bottom sheet's choice. Storing it in the view model makes
     * selectApplyRefundTypeObserver update the label and rerun validation.
     */
    private val onItemListener = object : ApplyRefundBottomSheetDialogFragment.OnItemListener {
        override fun onItemClick(applyRefundType: ApplyRefundType) {
            Timber.d("applyRefundType: ${applyRefundType}")
            applyRefundViewModel.selectApplyRefundType(applyRefundType)
        }

        // Cancelling only logs, so any earlier selection stays in place.
        override fun onCancel() {
            Timber.d("onCancel()")
        }
    }

    /**
     * Toggles the loading overlay included in the layout.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.setVisibility(if (it) View.VISIBLE else View.GONE)
    }

    /**
     * A null message falls back to the generic system error text. Each emission sets the retry
     * listener again, replacing the previous one; the listener hides the error panel before asking
     * the view model to retry.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.setVisibility(View.VISIBLE)
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                root.setVisibility(View.GONE)
                applyRefundViewModel.retry()
            }
        }
    }

    /**
     * Both the account line and the refundable balance line show member_accountbalance through the
     * same format resource.
     */
    private val entityGetMemberObserver = Observer<EntityGetMember> {
        binding.textViewAccountBalance.text = String.format(
            getString(R.string.apply_refund_balance_unit),
            it.member_accountbalance
        )
        binding.textViewRefundBalance.text = String.format(
            getString(R.string.apply_refund_balance_unit),
            it.member_accountbalance
        )
    }

    /**
     * isApplying chooses between a locked, read-only display of the pending refund and an editable
     * form.
     */
    private val applyRefundEntityObserver = Observer<ApplyRefundEntity> {
        if (it.isApplying) {
            binding.apply {
                // The watchers are detached first so that the setText calls below do not run
                // checkInputData.
                editTextRefundAccount.removeTextChangedListener(textWatcher)
                editTextRefundName.removeTextChangedListener(textWatcher)
                editTextRefundPrice.removeTextChangedListener(textWatcher)
                editTextRefundReasonOther.removeTextChangedListener(textWatcher)


                editTextRefundAccount.apply {
                    setText(it.refundAccount)
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_8e8e93
                        )
                    )
                    isEnabled = false
                }
                editTextRefundName.apply {
                    setText(it.refundName)
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_8e8e93
                        )
                    )
                    isEnabled = false
                }
                editTextRefundPrice.apply {
                    setText(it.refundPrice)
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_8e8e93
                        )
                    )
                    isEnabled = false
                }
                textViewRefundReason.apply {
                    // The reason label is replaced only when the entity carries a type; otherwise
                    // it keeps its current text.
                    it.applyRefundType?.let {
                        text = getString(it.stringResource)
                    }
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_8e8e93
                        )
                    )
                    isEnabled = false
                }
                // The free-text reason row is shown only for OTHER, the same case in which
                // checkInputData requires that text.
                viewRefundReasonOther.isVisible = it.applyRefundType == ApplyRefundType.OTHER
                editTextRefundReasonOther.apply {
                    setText(it.refundOtherReason)
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_8e8e93
                        )
                    )
                    isEnabled = false
                }

                buttonConfirm.apply {
                    text = getString(R.string.apply_refund_type_applying)
                    isEnabled = false
                }

            }
        } else {
            binding.apply {
                // Attaching the watchers here means user edits revalidate only while the form is
                // editable. This branch sets no text, so the fields keep what they already hold.
                editTextRefundAccount.addTextChangedListener(textWatcher)
                editTextRefundName.addTextChangedListener(textWatcher)
                editTextRefundPrice.addTextChangedListener(textWatcher)
                editTextRefundReasonOther.addTextChangedListener(textWatcher)

                editTextRefundAccount.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            android.R.color.background_dark
                        )
                    )
                    isEnabled = true
                }
                editTextRefundName.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            android.R.color.background_dark
                        )
                    )
                    isEnabled = true
                }
                editTextRefundPrice.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            android.R.color.background_dark
                        )
                    )
                    isEnabled = true
                }
                textViewRefundReason.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            android.R.color.background_dark
                        )
                    )
                    isEnabled = true
                }
                editTextRefundReasonOther.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            android.R.color.background_dark
                        )
                    )
                    isEnabled = true
                }

                // Only the label is restored here; whether confirm is enabled is left to
                // checkInputData.
                buttonConfirm.text = getString(R.string.apply_refund_title)
            }

        }
    }

    /**
     * A null type shows the hint string. After the label and the OTHER row are updated,
     * checkInputData reruns because the chosen type is part of its rule.
     */
    private val selectApplyRefundTypeObserver = Observer<ApplyRefundType?> {
        binding.apply {
            textViewRefundReason.apply {
                setText(
                    getString(
                        it?.let { applyRefundType ->
                            applyRefundType.stringResource
                        } ?: run {
                            R.string.apply_refund_input_refund_reason_hint
                        }
                    )
                )
            }
            viewRefundReasonOther.isVisible = it == ApplyRefundType.OTHER
        }
        checkInputData()
    }

    /**
     * Reports a submit outcome as a Toast. Success reuses the applying text, and a failure without
     * a message falls back to the generic system error.
     */
    private val applyRefundStateObserver =
        Observer<ApplyRefundViewModel.ApplyRefundState> { applyRefundState ->
            Toast.makeText(
                this,
                if (applyRefundState.isSuccess) {
                    getString(R.string.apply_refund_type_applying)
                } else {
                    applyRefundState.failedMessage ?: getString(R.string.common_system_err)
                },
                Toast.LENGTH_SHORT
            ).show()
        }

    /**
     * The order matters here. The binding must exist before any listener or observer touches it,
     * and the observers are registered last so that their first values find a fully set-up view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityApplyRefundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts page statistics under a fixed page label, and onDestroy ends them with the same
        // label.
        BaiduUtil.recordPageStart(this, "申请退款")

        // Cleared so the toolbar does not show the activity label.
        title = ""
        setSupportActionBar(binding.toolbar)

        binding.apply {
            // The field titles are HTML in string resources and are parsed in legacy mode so their
            // markup renders.
            textViewRefundAccountTitle.text = HtmlCompat.fromHtml(
                getString(R.string.apply_refund_input_refund_account),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            textViewRefundNameTitle.text = HtmlCompat.fromHtml(
                getString(R.string.apply_refund_input_refund_name),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            textViewRefundPriceTitle.text = HtmlCompat.fromHtml(
                getString(R.string.apply_refund_input_refund_price),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )


            textViewRefundReasonTitle.text = HtmlCompat.fromHtml(
                getString(R.string.apply_refund_input_refund_reason),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            textViewRefundReasonOtherTitle.text = HtmlCompat.fromHtml(
                getString(R.string.apply_refund_input_refund_reason_other),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ApplyRefundActivity,
                    R.drawable.color_action_bar
                )
            )
        }

        binding.textViewRefundReason.setOnClickListener(onClickListener)
        binding.buttonConfirm.setOnClickListener(onClickListener)
        // Assigning filters replaces any filters already on the field, including ones set in the
        // layout.
        binding.editTextRefundPrice.filters = arrayOf<InputFilter>(MoneyInputFilter())

        // Registers the view model as a lifecycle observer so that it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(applyRefundViewModel)

        // With this activity as owner, values arrive only while it is at least started, and the
        // observers are removed on destroy.
        applyRefundViewModel.isLoading.observe(this, isLoadingObserver)
        applyRefundViewModel.failedMessage.observe(this, failedMessageObserver)
        applyRefundViewModel.entityGetMember.observe(this, entityGetMemberObserver)
        applyRefundViewModel.applyRefundEntity.observe(this, applyRefundEntityObserver)
        applyRefundViewModel.selectApplyRefundType.observe(this, selectApplyRefundTypeObserver)
        applyRefundViewModel.applyRefundState.observe(this, applyRefundStateObserver)

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Ends the page statistics before super.onDestroy, using the label from onCreate.
        BaiduUtil.recordPageEnd(this, "申请退款")
        super.onDestroy()

    }

    /**
     * Enables confirm only for complete input. With OTHER, a non-blank reason, account, name and
     * a price above 0 are required.
     * Otherwise account, name, a price above 0 and a chosen type are all required, so a price of
     * "0" or "0.0" keeps it disabled.
     */
    private fun checkInputData() {
        // Any parse failure, for example a price of "1.2." that the filter lets through, is caught
        // and logged, and the button keeps its previous state.
        try {
            // The OTHER branch needs no null check on the type, because equality with OTHER
            // already means a type was chosen.
            val isEnabled = if (applyRefundViewModel.selectApplyRefundType.value == ApplyRefundType.OTHER) {
                val refundOtherReason = binding.editTextRefundReasonOther.text.toString().trim()
                val refundAccount = binding.editTextRefundAccount.text.toString().trim()
                val refundName = binding.editTextRefundName.text.toString().trim()
                val refundPrice = binding.editTextRefundPrice.text.toString().trim()
                // isNotEmpty is checked before toFloat, so an empty price gives false without
                // throwing. For example, "0.5" passes and "0." fails.
                refundOtherReason.length > 0 && refundAccount.isNotEmpty() && refundName.isNotEmpty()
                        && refundPrice.isNotEmpty() && refundPrice.toFloat() > 0

            } else {
                val refundAccount = binding.editTextRefundAccount.text.toString().trim()
                val refundName = binding.editTextRefundName.text.toString().trim()
                val refundPrice = binding.editTextRefundPrice.text.toString().trim()
                val applyRefundType = applyRefundViewModel.selectApplyRefundType.value

                refundAccount.isNotEmpty() && refundName.isNotEmpty()
                        && refundPrice.isNotEmpty() && refundPrice.toFloat() > 0
                        && applyRefundType != null
            }
            binding.apply {
                buttonConfirm.isEnabled = isEnabled
            }


        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
