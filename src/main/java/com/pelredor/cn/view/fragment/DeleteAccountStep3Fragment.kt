/*
 * The single button asks the activity-scoped DeleteAccountViewModel, shared with the earlier
 * steps, to delete the account; this fragment observes nothing.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.databinding.FragmentDeleteAccountStep3Binding
import com.pelredor.cn.viewmodel.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Step 3 of deleting the account: the last confirmation. The host shows the result.
 */
class DeleteAccountStep3Fragment : Fragment() {
    companion object {
        fun newInstance(): DeleteAccountStep3Fragment = DeleteAccountStep3Fragment()
    }

    private val deleteAccountViewModel: DeleteAccountViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeleteAccountStep3Binding.inflate(inflater, container, false)
        // The button stays enabled, so each tap calls deleteAccount again.
        binding.btnDeleteAccount.setOnClickListener { deleteAccountViewModel.deleteAccount() }
        return binding.root
    }
}
