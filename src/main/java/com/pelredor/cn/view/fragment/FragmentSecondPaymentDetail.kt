/*
 * Builds the fee-detail screen for a ship order's second payment. On every resume it asks
 * ServerApiRepository for the order named by the id passed to newInstance, wraps the JSON result
 * in an EntityShipOrder, and fills the binding from it. Item, package and transport rows are
 * inflated from one shared row layout; tapping a row's underlined amount opens an AlertDialog that
 * lists only the non-zero charges behind that amount. The fragment must be created through
 * newInstance, and the view must exist before the server reply reaches setViews.
 */
package com.pelredor.cn.view.fragment

import android.app.AlertDialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.databinding.FragmentSecondPayDetailBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.text.DecimalFormat

/**
 * Holds the fetched order in mEntityShipOrder between the server callback and the row click
 * handlers, and keeps the most recently created dialog of each kind in a nullable field.
 */
class FragmentSecondPaymentDetail : Fragment() {

    /**
     * Assigned in onCreateView; setViews and the row builders read it, so they may only run after
     * the view is inflated.
     */
    private lateinit var binding: FragmentSecondPayDetailBinding

    /**
     * Each dialog field is null until its dialog is first shown, and is overwritten on every later
     * show; the confirm buttons dismiss through these fields with !!.
     */
    private var StorageFeeDialog: AlertDialog? = null
    private var FeesDialog: AlertDialog? = null
    private var PackageFeesDialog: AlertDialog? = null

    /**
     * Both lateinit strings are set only by newInstance; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aucshiporder_oocid: String
    private lateinit var aucshiporder_receivertransportoversea: String

    /**
     * Resolved lazily through Koin's inject delegate on first access, which is the first
     * getMyShipOrder call.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * Replaced on every successful fetch; the click lambdas built in setViews capture it at build
     * time.
     */
    private lateinit var mEntityShipOrder: EntityShipOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    /**
     * Fetches again on each resume, so returning to the screen redraws it with current server
     * data; the row builders clear their containers first, so repeated fetches do not stack rows.
     */
    override fun onResume() {
        super.onResume()
        getMyShipOrder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecondPayDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    companion object {
        /**
         * Fills the lateinit fields directly instead of through arguments, so the two values exist
         * only on this instance.
         */
        fun newInstance(aucshiporder_oocid: String, aucshiporder_receivertransportoversea: String): FragmentSecondPaymentDetail {
            val fragment = FragmentSecondPaymentDetail()
            fragment.aucshiporder_oocid = aucshiporder_oocid
            fragment.aucshiporder_receivertransportoversea = aucshiporder_receivertransportoversea
            return fragment
        }
    }

    /**
     * Copies the order's ready-made strings into the summary views, then builds the optional
     * sections. It must only be called after mEntityShipOrder has been assigned, which happens in
     * the success callback.
     */
    fun setViews() {
        binding.tvFsshouldpayLocal.text = mEntityShipOrder.fsshouldpayLocal
        binding.tvFsshouldpayLocal2.text = mEntityShipOrder.fsshouldpayLocal

        binding.tvStep2Total.text = mEntityShipOrder.step2Total
        // step2Exrate is converted with toString, so it is shown in the number's default text
        // form, not through the DecimalFormat used below.
        binding.tvStep2Exrate.text = mEntityShipOrder.step2Exrate.toString()
        binding.tvStep2TotalLocal.text = mEntityShipOrder.step2TotalLocal

        binding.tvFsShouldPay.text = mEntityShipOrder.fsshouldpay

        binding.tvStep2ExratePackageKg.text = mEntityShipOrder.step2Exrate.toString()
        binding.tvTotalPackageFeeOriginalLocal.text = mEntityShipOrder.totalpackagefee_originalLocal

        val isFormat = DecimalFormat("#####0.00")
        binding.tvTotalShipFeeLocal.text =
            isFormat.format(mEntityShipOrder.totalshipfeeLocal.toDouble()).toString()

        binding.tvStorageFine.text = mEntityShipOrder.totalStorageFine

        // 商品情報
        if (mEntityShipOrder.listItems.isNotEmpty()) {
            // Sections whose lists are empty are not touched here, so they keep the visibility
            // they have in the layout.
            setItemFeeLayout(mEntityShipOrder)
        }

        // 包装情報
        if (mEntityShipOrder.listPackages.isNotEmpty()) {
            setPackageFeeLayout(mEntityShipOrder)
        }
        // 运输费明细
        if (aucshiporder_receivertransportoversea == "7") {
            // The transport section is built only when the oversea value given to newInstance is
            // exactly "7"; it reuses listPackages, not a list of its own.
            setTransportFeeLayout(mEntityShipOrder)
        }

        // 保存费罚金
        if (mEntityShipOrder.totalStorageFine.toInt() <= 0) {
            // A parsed fine of 0 or less hides the row, so "0" hides it and "15" leaves it visible
            // and clickable. A non-integer string makes toInt throw.
            binding.rlStorageFineLayout.visibility = View.GONE
        } else {
            binding.rlStorageFineLayout.setOnClickListener {
                showStorageFeeDialog(mEntityShipOrder)
            }
        }
    }

    /**
     * Shows the item section and adds one row per listItem: the title on the left and the
     * underlined list_subtotal on the right. Tapping the amount opens showFeeDialog for that item.
     */
    private fun setItemFeeLayout(entity: EntityShipOrder) {
        binding.llItemFeeLayout.visibility = View.VISIBLE
        // Clears the rows from an earlier fetch, since onResume can rebuild this section many
        // times.
        binding.llItemFeeContainer.removeAllViews()
        entity.listItems.forEach { listItem ->
            val itemView = View.inflate(context, R.layout.item_detail, null)
            itemView.findViewById<TextView>(R.id.tvTitle).text = listItem.aucorder_title
            itemView.findViewById<TextView>(R.id.tvContent).apply {
                // Assigning UNDERLINE_TEXT_FLAG replaces any other paint flags on the view, not
                // just adding the underline.
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                text = listItem.list_subtotal
                setOnClickListener {
                    // Passes the same label twice to BaiduUtil.recordEvent before opening the
                    // dialog. requireContext is used here because the click can only happen while
                    // the fragment is attached.
                    BaiduUtil.recordEvent(requireContext(),
                        "第二次付款：費用明細", "第二次付款：費用明細")
                    showFeeDialog(listItem)
                }
            }
            binding.llItemFeeContainer.addView(itemView)
        }
    }

    /**
     * Works like setItemFeeLayout but over listPackages: each row shows the package id and its
     * packsubtotal, and opens showPackageFeesDialog.
     */
    private fun setPackageFeeLayout(entity: EntityShipOrder) {
        binding.llPackageFeeLayout.visibility = View.VISIBLE
        binding.llPackageItemContainer.removeAllViews()
        entity.listPackages.forEach { listItem ->
            val itemView = View.inflate(context, R.layout.item_detail, null)
            itemView.findViewById<TextView>(R.id.tvTitle).text = listItem.aucshippackage_packageid
            itemView.findViewById<TextView>(R.id.tvContent).apply {
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                text = listItem.packsubtotal
                setOnClickListener {
                    BaiduUtil.recordEvent(requireContext(),
                        "裝箱明細：費用明細", "裝箱明細：費用明細")
                    showPackageFeesDialog(listItem)
                }
            }
            binding.llPackageItemContainer.addView(itemView)
        }
    }

    /**
     * Iterates the same listPackages as the package section, but each row shows shipsubtotal and
     * opens showTransportFeeDialog instead. No event is recorded for these taps.
     */
    private fun setTransportFeeLayout(entity: EntityShipOrder) {
        binding.llTransportFeeLayout.visibility = View.VISIBLE
        binding.llTransportFeeContainer.removeAllViews()
        entity.listPackages.forEach { listItem ->
            val itemView = View.inflate(context, R.layout.item_detail, null)
            itemView.findViewById<TextView>(R.id.tvTitle).text = listItem.aucshippackage_packageid
            itemView.findViewById<TextView>(R.id.tvContent).apply {
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                text = listItem.shipsubtotal
                setOnClickListener {
                    showTransportFeeDialog(listItem)
                }
            }
            binding.llTransportFeeContainer.addView(itemView)
        }
    }

    /**
     * Requests the order for the current AuthInfo.id and aucshiporder_oocid, with empty strings
     * for the other three filters. The trailing lambda returns the listener that receives the
     * reply.
     */
    private fun getMyShipOrder() {
        val userId = AuthInfo.id
        serverApiRepository.getMyShipOrder(
            userId, "", "", aucshiporder_oocid, ""
        ) {
            object : OnCallServerListener {
                override fun onStart() {}

                override fun onFinish() {}

                override fun onSuccessful(result: JSONObject) {
                    // The reply can arrive after the fragment has been detached; the isAdded check
                    // skips the binding and model update in that case.
                    if (isAdded) {
                        mEntityShipOrder = EntityShipOrder(result)
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // Server-side failures show the server's message text, while onError shows a
                    // fixed common error string instead.
                    if (isAdded) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * 商品費用明細
     */
    private fun showFeeDialog(listItem: EntityShipOrder.ListItem) {
        // Builds a dialog listing the item's charges. For each charge, a value of 0 hides its row,
        // and any other value is shown as its integer text, for example a taxjp of 120 shows
        // "120".
        if (isAdded) {
            val layout = View.inflate(context, R.layout.dialog_item_fees, null)
            val builder = AlertDialog.Builder(context)
            layout.findViewById<TextView>(R.id.tvItemName).text = listItem.aucorder_title

            layout.findViewById<RelativeLayout>(R.id.rlTaxJP).apply {
                // The rows before rlSpServiceFee are only ever hidden, never set visible, so a
                // shown row relies on its visibility in the inflated layout.
                if (listItem.aucshiporder_taxjp == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvJpTax).text =
                        listItem.aucshiporder_taxjp.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlTransport).apply {
                if (listItem.aucshiporder_expresschargejp == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvTransport).text =
                        listItem.aucshiporder_expresschargejp.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlStock).apply {
                if (listItem.aucshiporder_storagefee == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvStock).text =
                        listItem.aucshiporder_storagefee.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlRemittance).apply {
                if (listItem.aucshiporder_remittancechargejp == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvRemittance).text =
                        listItem.aucshiporder_remittancechargejp.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlOther).apply {
                if (listItem.aucshiporder_otherchargejp == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvOther).text =
                        listItem.aucshiporder_otherchargejp.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlOverWeight).apply {
                if (listItem.aucshiporder_overweightfee == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvOverWeight).text =
                        listItem.aucshiporder_overweightfee.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlAlcohol).apply {
                if (listItem.aucshiporder_alcoholstrengthenfee == 0) visibility = View.GONE
                else {
                    layout.findViewById<TextView>(R.id.tvAlcohol).text =
                        listItem.aucshiporder_alcoholstrengthenfee.toString()
                }
            }
            layout.findViewById<RelativeLayout>(R.id.rlSpServiceFee).apply {
                if (listItem.aucshiporder_spservicefee == 0) visibility = View.GONE
                else {
                    // This row alone is set VISIBLE explicitly when its fee is non-zero.
                    visibility = View.VISIBLE
                    layout.findViewById<TextView>(R.id.tvSpServiceFee).text =
                        listItem.aucshiporder_spservicefee.toString()
                }
            }
            // The currency is put into the string resource with String.format, so that resource
            // must contain a matching format placeholder.
            layout.findViewById<TextView>(R.id.tvCurrency).text =
                getString(R.string.second_payment_step03_sub_total_currency)
                    .format(listItem.aucshiporder_currency)
            layout.findViewById<TextView>(R.id.tvSubtotal).text = listItem.list_subtotal
            // The click looks up FeesDialog when it happens, so it dismisses whatever dialog that
            // field holds at that moment.
            layout.findViewById<Button>(R.id.btnConfirmFees).setOnClickListener {
                FeesDialog!!.dismiss()
            }
            builder.setView(layout)
            FeesDialog = builder.create()
            FeesDialog!!.show()
        }
    }

    /**
     * 包材費用明細
     */
    private fun showPackageFeesDialog(packageItem: EntityShipOrder.PackageItem) {
        // Builds the package dialog with the same rule of hiding zero charges. It has no isAdded
        // check, but it is only reached from a row click while the view exists.
        val layout = View.inflate(context, R.layout.dialog_package_fees, null)
        val builder = AlertDialog.Builder(context)
        layout.findViewById<TextView>(R.id.tvPackageId).text =
            getString(R.string.fee_package_id_title).format(packageItem.aucshippackage_packageid)
        layout.findViewById<RelativeLayout>(R.id.rlPackingFee).apply {
            if (packageItem.aucshippackage_packfee == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvPackingFee).text =
                    packageItem.aucshippackage_packfee.toString()
            }
        }
        layout.findViewById<RelativeLayout>(R.id.rlEnhanceNormal).apply {
            if (packageItem.aucshippackage_enhancefee == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvEnhanceNormal).text =
                    packageItem.aucshippackage_enhancefee.toString()
            }
        }
        layout.findViewById<RelativeLayout>(R.id.rlEnhanceAlcohol).apply {
            if (packageItem.aucshippackage_alcoholenhancefee == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvEnhanceAlcohol).text =
                    packageItem.aucshippackage_alcoholenhancefee.toString()
            }
        }
        layout.findViewById<RelativeLayout>(R.id.rlOverSea).apply {
            // The overseas row is hidden either when its fee is 0 or when the package's own
            // receivertransportoversea is "7". That same "7" value, when passed to newInstance, is
            // what shows the separate transport section.
            if (packageItem.aucshippackage_overseatransportfee==0||packageItem.aucshiporder_receivertransportoversea=="7") visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvOverSeaTitle).text =
                    getString(R.string.second_payment_step03_international_transport_fee).format(packageItem.aucshippackage_transportoverseaText)
                layout.findViewById<TextView>(R.id.tvOverSea).text =
                    packageItem.aucshippackage_overseatransportfee.toString()
            }
        }
        layout.findViewById<RelativeLayout>(R.id.rlInsurance).apply {
            if (packageItem.aucshippackage_insurance == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvInsurance).text =
                    packageItem.aucshippackage_insurance.toString()
            }
        }
        // These three rows come from the shared layout and are always hidden for packages, because
        // they only apply to item charges.
        layout.findViewById<RelativeLayout>(R.id.rlOverWeight).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.rlAlcohol).visibility = View.GONE
        layout.findViewById<RelativeLayout>(R.id.rlSpServiceFee).visibility = View.GONE
        layout.findViewById<TextView>(R.id.tvCurrency).text =
            getString(R.string.second_payment_step03_sub_total_currency)
                .format(packageItem.totalpackagefee_currency)
        layout.findViewById<TextView>(R.id.tvSubtotal).text = packageItem.packsubtotal
        layout.findViewById<Button>(R.id.btnConfirmFees).setOnClickListener {
            PackageFeesDialog!!.dismiss()
        }
        builder.setView(layout)
        PackageFeesDialog = builder.create()
        PackageFeesDialog!!.show()
    }

    /**
     * 運賃明細
     */
    private fun showTransportFeeDialog(packageItem: EntityShipOrder.PackageItem) {
        // Lists a package's international and domestic transport charges and insurance, each
        // hidden at 0. The titles are filled from the package's transport text fields through
        // string-resource formats.
        val layout = View.inflate(context, R.layout.dialog_transport_fees, null)
        val builder = AlertDialog.Builder(context)
        layout.findViewById<TextView>(R.id.tvPackageId).text =
            getString(R.string.fee_package_id_title).format(packageItem.aucshippackage_packageid)
        layout.findViewById<RelativeLayout>(R.id.rlInternationalTransport).apply {
            if (packageItem.aucshippackage_overseatransportfee == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvInternationalTitle).text =
                    getString(R.string.second_payment_step03_international_transport_fee).format(
                        packageItem.aucshippackage_transportoverseaText
                    )
                layout.findViewById<TextView>(R.id.tvInternationalTransportFee).text =
                    packageItem.aucshippackage_overseatransportfee.toString()
            }
        }
        layout.findViewById<RelativeLayout>(R.id.rlDomesticTransport).apply {
            if (packageItem.aucshippackage_localshipfee == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvDomesticTitle).text =
                    getString(R.string.second_payment_step03_domestic_transport_fee)
                        .format(packageItem.aucshippackage_transportlocalText)
                layout.findViewById<TextView>(R.id.tvDomesticTransportFee).text =
                    packageItem.aucshippackage_localshipfee.toString()
            }
        }
        layout.findViewById<RelativeLayout>(R.id.rlInsurance).apply {
            if (packageItem.aucshippackage_insurance == 0) visibility = View.GONE
            else {
                layout.findViewById<TextView>(R.id.tvInsurance).text =
                    packageItem.aucshippackage_insurance.toString()
            }
        }
        layout.findViewById<TextView>(R.id.tvCurrency).text =
            getString(R.string.second_payment_step03_sub_total_currency)
                .format(packageItem.shipsubtotal_currency)
        layout.findViewById<TextView>(R.id.tvShipSubtotal).text = packageItem.shipsubtotal
        layout.findViewById<Button>(R.id.btnConfirmFees).setOnClickListener {
            // Uses the PackageFeesDialog field, the same one showPackageFeesDialog writes. The
            // button dismisses whichever of these two dialogs was created last.
            PackageFeesDialog!!.dismiss()
        }
        builder.setView(layout)
        PackageFeesDialog = builder.create()
        PackageFeesDialog!!.show()
    }

    /**
     * Adds one row per listItem to the dialog's container, showing the item's title, its storage
     * fine and its days delayed.
     */
    private fun showStorageFeeDialog(entity: EntityShipOrder) {
        if (isAdded) {
            var itemView: View
            val layout = View.inflate(context, R.layout.dialog_storage_fee, null)
            val builder = AlertDialog.Builder(context)

            val llContainer = layout.findViewById<LinearLayout>(R.id.llContainer)

            // With an empty listItems the loop adds nothing, and the dialog opens with only its
            // confirm button.
            val maxCount = entity.listItems.size
            for (i in 0 until maxCount) {
                itemView = View.inflate(context, R.layout.item_storage_fees, null)
                val tvItemName = itemView.findViewById<TextView>(R.id.tvItemName)
                val tvDelayDaysOfInform = itemView.findViewById<TextView>(R.id.tvDelayDaysOfInform)
                val tvDelayDaysOfStep2Pay =
                    itemView.findViewById<TextView>(R.id.tvDelayDaysOfStep2Pay)
                val tvStorageFineRMB = itemView.findViewById<TextView>(R.id.tvStorageFineRMB)

                tvItemName.text = entity.listItems[i].aucorder_title
                tvStorageFineRMB.text = entity.listItems[i].storageFine
                tvDelayDaysOfInform.text = entity.listItems[i].delayDaysOfInform
                // The second-payment delay comes from the order, not from the item, so every row
                // shows the same value.
                tvDelayDaysOfStep2Pay.text = entity.delayDaysOfStep2Pay
                llContainer.addView(itemView)
            }

            layout.findViewById<Button>(R.id.btnConfirmFees).setOnClickListener {
                StorageFeeDialog!!.dismiss()
            }

            builder.setView(layout)
            StorageFeeDialog = builder.create()
            StorageFeeDialog!!.show()
        }
    }
}
