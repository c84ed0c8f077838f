/*
 * Shows one packing record of a ship order as a vertical list, fetched from the server by order
 * and packing id. newInstance stores both ids in the arguments, and onCreate reads them back. Each
 * onResume and each pull-to-refresh calls GetMyShipOrder. A successful reply is parsed into
 * mEntityShipOrder, and setViews then builds a fresh adapter from it. Analytics page start and end
 * are recorded in onCreate and onDestroy.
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
import com.pelredor.cn.databinding.FragmentPackageBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.PackageDetailRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentPackageDetail : Fragment() {

    /**
     * Set in onCreate from the arguments. A missing key falls back to an empty string, not null.
     */
    private lateinit var aucshiporder_oocid: String
    private lateinit var aucshiporder_packingid: String

    internal lateinit var binding: FragmentPackageBinding

    /**
     * Replaced on each successful fetch and read only by setViews, so setViews must run after it
     * is assigned.
     */
    internal lateinit var mEntityShipOrder: EntityShipOrder

    private val serverApiRepository: ServerApiRepository by inject()
    private lateinit var mPackageDetailRecyclerViewAdapter: PackageDetailRecyclerViewAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy under the same page name, so both calls must keep
        // the same label.
        BaiduUtil.recordPageStart(requireContext(), "訂單詳情：裝箱")

        arguments?.let {
            aucshiporder_oocid = it.getString(EXTRA_OOC_ID, "")
            aucshiporder_packingid = it.getString(EXTRA_PACKING_ID, "")
        }
        Timber.d("aucshiporder_oocid: $aucshiporder_oocid, aucshiporder_packingid: $aucshiporder_packingid")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentPackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Refreshing repeats the same request; the spinner is cleared in the listener's onFinish.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            GetMyShipOrder()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to the fragment reloads the data.
        GetMyShipOrder()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "訂單詳情：裝箱")
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_OOC_ID = "EXTRA_OOC_ID"
        private const val EXTRA_PACKING_ID = "EXTRA_PACKING_ID"

        fun newInstance(aucshiporder_oocid: String, aucshiporder_packingid: String): FragmentPackageDetail {
            val fragmentPackageDetail = FragmentPackageDetail()
            val args = Bundle()
            args.putString(EXTRA_OOC_ID, aucshiporder_oocid)
            args.putString(EXTRA_PACKING_ID, aucshiporder_packingid)
            fragmentPackageDetail.arguments = args
            return fragmentPackageDetail
        }
    }

    /**
     * Called only after mEntityShipOrder has been assigned. Each call attaches a new adapter built
     * from the latest order rather than updating the old one.
     */
    fun setViews() {

        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.layoutManager = llm
        binding.rvList.setHasFixedSize(true)
        mPackageDetailRecyclerViewAdapter = PackageDetailRecyclerViewAdapter(this, mEntityShipOrder)
        binding.rvList.adapter = mPackageDetailRecyclerViewAdapter
    }

    private fun GetMyShipOrder() {

        // Sends the user id from AuthInfo plus the packing id and order id; the two empty strings
        // fill the remaining filter positions.
        serverApiRepository.getMyShipOrder(
            AuthInfo.id,
            aucshiporder_packingid,
            "",
            aucshiporder_oocid,
            "",
            { object : OnCallServerListener {
                override fun onStart() {
                }

                override fun onSuccessful(result: JSONObject) {
                    // The reply can arrive after the fragment is detached. The isAdded check stops
                    // the callback from building views or toasting with a missing context.
                    if (isAdded) {
                        mEntityShipOrder = EntityShipOrder(result)
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // Shows the server's own message; onError shows a generic string resource
                        // instead.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // Stops the refresh spinner whether the request succeeded or failed,
                        // including when the refresh came from onResume.
                        binding.swipe.isRefreshing = false
                    }
                }
            } })
    }


}
