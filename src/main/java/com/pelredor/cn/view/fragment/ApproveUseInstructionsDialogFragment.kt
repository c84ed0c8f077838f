/*
 * A full-screen dialog showing usage instructions with Cancel and Confirm buttons, each of which
 * reports to the OnActionListener and then dismisses. The second description string holds HTML
 * tags, so FragmentRegister.setTextViewHTML renders it. If no listener has been set through
 * setOnActionListener, the buttons just close the dialog.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.DialogFragmentApproveUseInstructionsBinding
import timber.log.Timber

class ApproveUseInstructionsDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentApproveUseInstructionsBinding
    private var onActionListener: OnActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Must run in onCreate, before the dialog is created, or the FullScreenDialog style is not
        // applied.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogFragmentApproveUseInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancel.setOnClickListener(onClickListener)
        binding.buttonConfirm.setOnClickListener(onClickListener)
        FragmentRegister.setTextViewHTML(
            binding.textViewDescription2,
            getString(R.string.dialog_approve_use_instructions_description_2)
        ) // textView 帶有 HTML 標籤
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * One listener serves both buttons and picks the branch by view identity. The listener is
     * called before dismiss.
     */
    private val onClickListener = View.OnClickListener { s ->
        when (s) {
            binding.buttonCancel -> {
                onActionListener?.onCancel()
                dismiss()
            }
            binding.buttonConfirm -> {
                onActionListener?.onConfirm()
                dismiss()
            }
        }
    }

    /**
     * Kept only in a field, so it must be set again on any new instance.
     */
    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    /**
     * onCancel comes only from the cancel button. This class does not override the dialog's own
     * cancel, so a back press calls neither method.
     */
    interface OnActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
