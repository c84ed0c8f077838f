/*
 * Shows a list of shipping fee adjustment dates built from four string extras that a caller passes
 * in the intent. onCreate checks that all four extras are present and parses the expected date. It
 * then registers the view model as a lifecycle observer, observes its loading, failure and result
 * LiveData, and calls init with the combined parameters. The loading and error observers toggle
 * overlay views, with retry delegated to the view model. The result observer feeds the fee dates
 * to the adapter, and the confirm button simply closes the page.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.databinding.ActivityShippingFeeChangesBinding
import com.pelredor.cn.view.adapter.ShippingFeeChangesRecyclerViewAdapter
import com.pelredor.cn.viewmodel.ShippingFeeChangesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class ShippingFeeChangesActivity : BaseActivity() {

    /**
     * Intent extra keys read in onCreate; if any one of them is missing, nothing is loaded.
     */
    companion object {
        const val EXTRA_OOC_ID = "EXTRA_OOC_ID"
        const val EXTRA_ADDRESS_ID = "EXTRA_ADDRESS_ID"
        const val EXTRA_BOX_NUMBER = "EXTRA_BOX_NUMBER"
        const val EXTRA_EXPECT_DATE = "EXTRA_EXPECT_DATE"
    }

    private lateinit var binding: ActivityShippingFeeChangesBinding

    private val shippingFeeChangesViewModel: ShippingFeeChangesViewModel by viewModel()

    private val shippingFeeChangesRecyclerViewAdapter = ShippingFeeChangesRecyclerViewAdapter()

    /**
     * Only the confirm button is matched; clicks from any other view fall through with no action.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.buttonConfirm -> {
                finish()
            }
        }
    }

    /**
     * Every loading change also hides the error view, so when a retry turns loading on, the stale
     * error message disappears.
     */
    private val isLoadingObserver: Observer<Boolean> = Observer {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
        binding.viewError.root.visibility = View.GONE
    }

    /**
     * Clears the adapter so earlier rows are not left under the error view; a null message falls
     * back to the common system error string, and the retry listener is set again on each failure.
     */
    private val failedMessageObserver: Observer<String?> = Observer {
        shippingFeeChangesRecyclerViewAdapter.clearData()
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            shippingFeeChangesViewModel.retry()
        }
    }

    private val shipFeeByAddressIdObserver: Observer<ShipFeeByAddressIdEntity> = Observer {
        shippingFeeChangesRecyclerViewAdapter.addFeeAdjustmentDate(it.feeAdjustmentDateList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityShippingFeeChangesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with recordPageEnd in onDestroy, which uses the same page name string.
        BaiduUtil.recordPageStart(this, "未來運費異動表")

        // Title
        title = ""
        // The title is blanked first so the toolbar set as the action bar shows no label text.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ShippingFeeChangesActivity, R.drawable.color_action_bar))
        }


        // Intent data
        val oodId = intent.getStringExtra(EXTRA_OOC_ID)
        val addressId = intent.getStringExtra(EXTRA_ADDRESS_ID)
        val boxNumber = intent.getStringExtra(EXTRA_BOX_NUMBER)
        val expectDate = intent.getStringExtra(EXTRA_EXPECT_DATE)

        Timber.d("oodId: $oodId, addressId: $addressId, boxNumber: $boxNumber, expectDate: $expectDate")
        // When any extra is null, no observer is attached and init is never called, so the page
        // stays on an empty list with neither loading nor error shown.
        if (oodId != null && addressId != null && boxNumber != null && expectDate != null) {
            // Life cycle
            val shippingFeeChangesViewModel = shippingFeeChangesViewModel
            // Registered before init so the view model receives this activity's lifecycle
            // callbacks.
            lifecycle.addObserver(shippingFeeChangesViewModel)

            // View condition
            shippingFeeChangesViewModel.isLoading.observe(this, isLoadingObserver)
            shippingFeeChangesViewModel.failedMessage.observe(this, failedMessageObserver)

            // View result
            shippingFeeChangesViewModel.shipFeeByAddressId.observe(this, shipFeeByAddressIdObserver)

            // Initialize
            try {
                // Expects a year-month-day string; a value that does not match throws, and the
                // catch below only logs it, so init is skipped and the list stays empty.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(expectDate)!!
                shippingFeeChangesViewModel.init(ShippingFeeChangesViewModel.ShipFeeParameter(oodId, addressId, boxNumber, date))
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        } else {
            Timber.w("oodId or addressId or boxNumber or expectDate is null.")
        }

        // Listeners
        binding.buttonConfirm.setOnClickListener(onClickListener)

        // Set data to recycler view adapter.
        binding.recyclerView.apply {
            // Vertical, non-reversed list of the fee adjustment rows.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = shippingFeeChangesRecyclerViewAdapter
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Recorded before super.onDestroy while the activity is still a valid context.
        BaiduUtil.recordPageEnd(this, "未來運費異動表")
        super.onDestroy()
    }
}
