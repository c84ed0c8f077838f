/*
 * Shows two deposit-upgrade pages, normal and special, as tabs in a ViewPager and keeps the host's
 * title in step with the selected tab. The host must implement OnFragmentInteractionListener:
 * onAttach enforces this, and both onViewCreated and the page listener call setTitle through it.
 * newInstance stores a boolean in the arguments, onCreate reads it back, and onViewCreated uses it
 * to open on the first or second tab.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelredor.cn.R
import com.pelredor.cn.databinding.FragmentAccUpgradeBinding
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import timber.log.Timber

class FragmentAccUpgrade : Fragment() {

    // Listener
    private var listener: OnFragmentInteractionListener? = null
    /** Binding */
    private lateinit var binding: FragmentAccUpgradeBinding
    /** Adapter */
    private lateinit var adapter: ViewPagerAdapter
    /**
     * Set from the arguments in onCreate; true opens tab 0 and false opens tab 1.
     */
    private var isToNormal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        arguments?.let {
            isToNormal = it.getBoolean(ARG_IS_TO_NORMAL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccUpgradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion depends on onAttach having stored the listener, which happens
        // before onViewCreated.
        listener!!.setTitle(getString(R.string.mem_deposit_normal_title))

        // childFragmentManager is used because the page fragments are nested inside this fragment.
        adapter = ViewPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)

        // The order of these addFrag calls fixes the tab positions (normal at 0, special at 1),
        // which the page listener and the isToNormal check both rely on.
        adapter.addFrag(FragmentAccUpgradeNormal.newInstance(), getString(R.string.mem_deposit_normal))
        adapter.addFrag(FragmentAccUpgradeSpecial.newInstance(), getString(R.string.mem_deposit_special))
        adapter.notifyDataSetChanged()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(index: Int) {
                when (index) {
                    0 -> listener!!.setTitle(getString(R.string.mem_deposit_normal_title))
                    else -> listener!!.setTitle(getString(R.string.mem_deposit_special_title))
                }
            }
        })


        // The page listener is registered first, so moving to index 1 here fires onPageSelected(1)
        // and replaces the normal title with the special one.
        if (isToNormal) {
            binding.viewPager.currentItem = 0
        } else {
            binding.viewPager.currentItem = 1
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnFragmentInteractionListener) {
            this.listener = context
        } else {
            // A host without the interface fails at attach time rather than at the first setTitle
            // call.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a detached host.
        listener = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }


    companion object {
        private const val ARG_IS_TO_NORMAL = "isToNormal"

        /**
         * The flag goes into the arguments bundle, which is kept when the system recreates the
         * fragment.
         */
        fun newInstance(isToNormal: Boolean): FragmentAccUpgrade {
            val fragment = FragmentAccUpgrade()
            val args = Bundle()
            args.putBoolean(ARG_IS_TO_NORMAL, isToNormal)
            fragment.arguments = args
            return fragment
        }
    }

}
