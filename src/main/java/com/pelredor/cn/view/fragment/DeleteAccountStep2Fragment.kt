/*
 * Confirm sends the typed password to the shared view model, and checkPasswordState carries the
 * answer back. Success asks the view model for step 3. A failure shows the server's message, or
 * the generic error when the message is null.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentDeleteAccountStep2Binding
import com.pelredor.cn.viewmodel.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Step 2 of deleting the account: the password is checked by the server before the last step.
 */
class DeleteAccountStep2Fragment : Fragment() {
    companion object {
        fun newInstance(): DeleteAccountStep2Fragment = DeleteAccountStep2Fragment()
    }

    private val deleteAccountViewModel: DeleteAccountViewModel by activityViewModel()

    private val checkPasswordStateObserver = Observer<DeleteAccountViewModel.CheckPasswordState?> {
        // Null is the idle value; it also follows the reset below, so that reset makes no second
        // toast.
        if (it == null) return@Observer
        // A success is not reset, so if the view observes again while it is still stored, step 3
        // is requested again.
        if (it.isSuccess) {
            deleteAccountViewModel.toDeleteAccountStep3()
        } else {
            Toast.makeText(requireContext(), it.failedMessage ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            // Consumed, so the step shown again later does not repeat the refusal.
            deleteAccountViewModel.checkPasswordState.value = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeleteAccountStep2Binding.inflate(inflater, container, false)
        binding.btnConfirm.setOnClickListener {
            // The text is sent as typed, an empty one included; no check is made here.
            deleteAccountViewModel.checkPassword(binding.etPassword.text.toString())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so observation ends when the view is destroyed. A value
        // already stored is delivered at once.
        deleteAccountViewModel.checkPasswordState.observe(viewLifecycleOwner, checkPasswordStateObserver)
    }
}
