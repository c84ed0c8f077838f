/*
 * Shows a tabbed deposit screen. On attach it requires the host to implement
 * OnFragmentInteractionListener and keeps that reference until detach. Once the view exists, it
 * uses the listener to set the title, then wires a ViewPagerAdapter to the pager and tab layout
 * and adds one Alipay deposit page. onAttach must run before onViewCreated, or the forced listener
 * access there fails.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentDepositBinding
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import timber.log.Timber

class FragmentDeposit : Fragment() {

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var binding: FragmentDepositBinding
    private lateinit var adapter: ViewPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attachment fail with a
        // RuntimeException naming the host context.
        if (context is OnFragmentInteractionListener) mListener = context
        else throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion depends on onAttach having stored the listener; it is cleared
        // again in onDetach.
        mListener!!.setTitle(getString(R.string.mem_deposit))

        // The child fragment manager places the pages under this fragment's own lifecycle, not the
        // activity's.
        adapter = ViewPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // Tabs are linked before any page exists, so the adapter change signalled below is what
        // fills in the tab titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val fragmentDepositAlipay = FragmentDepositAliPay.newInstance()
        val sAlipay = getString(R.string.common_alipay)
        adapter.addFrag(fragmentDepositAlipay, sAlipay)

        adapter.notifyDataSetChanged()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps this fragment from holding the host after detach.
        mListener = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    companion object {
        fun newInstance(): FragmentDeposit{
            return FragmentDeposit()
        }
    }
}
