package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentItemDetailQnaMainBinding
import com.pelredor.cn.view.adapter.ViewPagerAdapter

/**
 * The item's questions and answers in two tabs: those shown on the auction page, and the member's
 * own questions to the seller. Both pages read the item from the host activity.
 */
class FragmentItemDetailQNAMain : Fragment() {
    companion object {
        fun newInstance(): FragmentItemDetailQNAMain = FragmentItemDetailQNAMain()
    }

    interface OnFragmentInteractionListener

    private lateinit var binding: FragmentItemDetailQnaMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentItemDetailQnaMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager).apply {
            addFrag(FragmentItemDetailQNAByItem.newInstance(), getString(R.string.item_qna_by_item))
            addFrag(FragmentItemDetailQNAByMem.newInstance(), getString(R.string.item_qna_by_mem))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
