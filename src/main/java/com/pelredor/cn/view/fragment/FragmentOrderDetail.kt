/*
 * Shows one order's detail fields. newInstance packs a type, an order id, an enhance charge, a
 * destination code and a memo into the fragment arguments. onCreate reads them back into fields,
 * and setViews, run from onViewCreated, turns them into label text. Only when type is 2 does the
 * fragment also embed FragmentSecondPaymentDetail and record a Baidu page start and end around its
 * own lifetime. The lateinit fields are set only when arguments exist, so the fragment must be
 * created through newInstance before setViews can read them.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.FragmentOrderDetailBinding
import timber.log.Timber

class FragmentOrderDetail : Fragment() {

    private lateinit var binding: FragmentOrderDetailBinding

    private lateinit var aucshiporder_oocid: String

    private lateinit var aucshiporder_receivertransportoversea: String

    private lateinit var aucshiporder_enhancecharge: String

    private lateinit var aucshiporder_mmsmemo: String

    private var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // Any missing string key falls back to "" and a missing type to 0, so an absent memo later
        // shows R.string.empty instead of a blank label.
        arguments?.let {
            type = it.getInt(EXTRA_TYPE)
            aucshiporder_oocid = it.getString(EXTRA_AUCSHIPORDER_OOCID, "")
            aucshiporder_enhancecharge = it.getString(EXTRA_AUCSHIPORDER_ENHANCECHARGE, "")
            aucshiporder_receivertransportoversea = it.getString(EXTRA_AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA, "")
            aucshiporder_mmsmemo = it.getString(EXTRA_AUCSHIPORDER_MMSMEMO, "")
        }

        // The same page name is passed to recordPageEnd in onDestroy, so start and end are
        // recorded as a pair only for type 2.
        if (type == 2) {
            BaiduUtil.recordPageStart(requireContext(), "訂單詳情：裝箱明細")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        if (type == 2) {
            BaiduUtil.recordPageEnd(requireContext(), "訂單詳情：裝箱明細")
        }
        super.onDestroy()
    }

    /**
     * Public and driven by the fields filled in onCreate; calling it before onCreateView has set
     * binding would fail on the lateinit access.
     */
    fun setViews() {
        binding.tvEnhance.text = setEnhanceCheck(aucshiporder_enhancecharge)
        binding.tvModifyDestination.text = getReceivertransportoversea(aucshiporder_receivertransportoversea)
        binding.tvDeliverMemo.text = if(aucshiporder_mmsmemo.isNotEmpty())  aucshiporder_mmsmemo else getString(R.string.empty)

        if (type == 2) {
            // Only type 2 gets the child fragment; for other types rlSecPayContainer is left as
            // the layout defines it.
            setSecPayLayout()
        }
    }

    private fun setSecPayLayout() {
        val fragmentSP: FragmentSecondPaymentDetail =
            FragmentSecondPaymentDetail.newInstance(aucshiporder_oocid, aucshiporder_receivertransportoversea)

        // replace keeps at most one child in the container if this runs again, and
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.rlSecPayContainer, fragmentSP as Fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Matches the exact string, so "1.00" gives R.string.ok while "1", "1.0", "" or any other
     * value gives R.string.no.
     */
    private fun setEnhanceCheck(selected: String): String {
        when (selected) {
            "0.00" -> {
                return getString(R.string.no)
            }
            "1.00" -> {
                return getString(R.string.ok)
            }
            else -> {
                return getString(R.string.no)
            }

        }
    }

    /**
     * Codes "0" and "7" both give China and "9" gives Japan; any other value, including "", falls
     * through to other_country.
     */
    private fun getReceivertransportoversea(country: String): String {
        when (country) {
            "0" -> {
                return getString(R.string.common_str_china)
            }
            "7" -> {
                return getString(R.string.common_str_china)
            }
            "9" -> {
                return  getString(R.string.japan)
            }
            else -> {
                return getString(R.string.other_country)
            }
        }
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_AUCSHIPORDER_OOCID = "EXTRA_AUCSHIPORDER_OOCID"
        private const val EXTRA_AUCSHIPORDER_ENHANCECHARGE = "EXTRA_AUCSHIPORDER_ENHANCECHARGE"
        private const val EXTRA_AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA = "EXTRA_AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA"
        private const val EXTRA_AUCSHIPORDER_MMSMEMO = "EXTRA_AUCSHIPORDER_MMSMEMO"

        /**
         * The keys written here are the ones onCreate reads.
         */
        fun newInstance(
            type: Int,
            aucshiporder_oocid: String,
            aucshiporder_enhancecharge: String,
            aucshiporder_receivertransportoversea: String,
            aucshiporder_mmsmemo : String
        ) = FragmentOrderDetail().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_TYPE, type)
                putString(EXTRA_AUCSHIPORDER_OOCID, aucshiporder_oocid)
                putString(EXTRA_AUCSHIPORDER_ENHANCECHARGE, aucshiporder_enhancecharge)
                putString(EXTRA_AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA, aucshiporder_receivertransportoversea)
                putString(EXTRA_AUCSHIPORDER_MMSMEMO, aucshiporder_mmsmemo)
            }

        }
    }
}
