/*
 * Next only tells the activity-scoped DeleteAccountViewModel to move to step 2; this fragment does
 * no navigation itself.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.databinding.FragmentDeleteAccountStep1Binding
import com.pelredor.cn.viewmodel.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Step 1 of deleting the account: what deletion means; Next goes to the password step.
 */
class DeleteAccountStep1Fragment : Fragment() {
    companion object {
        fun newInstance(): DeleteAccountStep1Fragment = DeleteAccountStep1Fragment()
    }

    /**
     * It is shared with the host activity and the other delete-account steps, so they see the same
     * state.
     */
    private val deleteAccountViewModel: DeleteAccountViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not kept past onCreateView.
        val binding = FragmentDeleteAccountStep1Binding.inflate(inflater, container, false)
        binding.btnNext.setOnClickListener { deleteAccountViewModel.toDeleteAccountStep2() }
        return binding.root
    }
}
