/*
 * Shows the commodities of one ship order, whose id comes from the fragment arguments. onCreate
 * reads that id, and each onResume or swipe-to-refresh calls getMyShipOrder. There, the listener
 * turns a successful JSON result into an EntityShipOrder and calls setViews, which builds a new
 * adapter and fills the weight and count labels. Failures show a toast, and onFinish stops the
 * refresh spinner. BaiduUtil records page start and end in onCreate and onDestroy under the same
 * page name.
 */
package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.databinding.FragmentCommodityBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.CommodityRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentCommodity : Fragment() {
    companion object {
        private const val EXTRA_AUCSHIPORDER_OOCID = "EXTRA_AUCSHIPORDER_OOCID"

        /**
         * Stores the id in the arguments bundle so it is still there when the system recreates the
         * fragment.
         */
        fun newInstance(aucsHiporderOocid: String) = FragmentCommodity().apply {
            arguments = Bundle().apply { putString(EXTRA_AUCSHIPORDER_OOCID, aucsHiporderOocid) }
        }
    }

    private lateinit var binding: FragmentCommodityBinding
    private lateinit var aucshiporder_oocid: String
    private lateinit var mEntityShipOrder: EntityShipOrder
    private lateinit var mCommodityRecyclerViewAdapter: CommodityRecyclerViewAdapter

    // 使用koin拿到实现类
    private val serverApiRepository: ServerApiRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Falls back to an empty string when the argument is missing, so the lateinit field is
        // always set before any fetch.
        aucshiporder_oocid = requireArguments().getString(EXTRA_AUCSHIPORDER_OOCID, "")
        BaiduUtil.recordPageStart(requireContext(), "訂單詳情：商品")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Records the page end before super.onDestroy, while the fragment is still attached and
        // requireContext can return a context.
        BaiduUtil.recordPageEnd(requireContext(), "訂單詳情：商品")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to this screen reloads the order.
        getMyShipOrder()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommodityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyShipOrder()
        }
    }

    /**
     * Precondition: mEntityShipOrder must already be assigned, or the lateinit access throws. It
     * is assigned only in onSuccessful, just before this call. Each call replaces the adapter
     * instead of updating the existing one.
     */
    fun setViews() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.setLayoutManager(layoutManager)
        binding.rvList.setHasFixedSize(true)
        mCommodityRecyclerViewAdapter = CommodityRecyclerViewAdapter(this, mEntityShipOrder)
        binding.rvList.adapter = mCommodityRecyclerViewAdapter

        binding.tvWeight.text =
            String.format(getString(R.string.value_kg), mEntityShipOrder.weightTotal)
        // Example: 3 packing ids and 5 list items fill the value_item2 format with 3 and 5.
        val count = mEntityShipOrder.mPackingIds.size
        binding.tvCount.text = String.format(
            getString(R.string.value_item2), count,
            mEntityShipOrder.listItems.size
        )
    }

    private fun getMyShipOrder() {
        // Only AuthInfo.id and the order id are filled in; the other query arguments are empty
        // strings.
        serverApiRepository.getMyShipOrder(AuthInfo.id, "", "", aucshiporder_oocid, "",
            { object : OnCallServerListener {
                override fun onStart() {}

                override fun onSuccessful(result: JSONObject) {
                    // isAdded skips results that arrive after the fragment is detached, when
                    // getString and the binding views would no longer be usable.
                    if (isAdded) {
                        mEntityShipOrder = EntityShipOrder(result)

                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // Shows the server's own message, while onError below shows a fixed
                        // system-error string.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    // Clears the spinner after either outcome, whether the fetch came from a swipe
                    // or from onResume.
                    binding.swipe.isRefreshing = false
                }
            } })
    }

}
