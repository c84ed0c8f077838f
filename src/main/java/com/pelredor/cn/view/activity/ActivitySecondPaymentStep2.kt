/*
 * Screen for setting the customs amount of every item in a shipping order. Amounts can be set in
 * bulk, as a percentage of each item's price taken from a seek bar and its number field, or per
 * item in a dialog opened from a package row. setItemView rebuilds the package rows from the order
 * and enables the next button only when no item has a zero total customs fee. The next button
 * starts a chain in which each call runs only after the previous one succeeds: makeApiParameters,
 * getInsurance, updatePackageCustoms, GetMyShipOrder, then the next step started for result with
 * code 200. The string builders are shared state filled by the first two steps and sent by
 * updatePackageCustoms.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.databinding.ActivitySecondPaymentStep2Binding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.marcinmoskala.activitystarter.argExtra

import org.json.JSONArray
import org.json.JSONObject

import org.koin.android.ext.android.inject

import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivitySecondPaymentStep2 : BaseActivity() {
    /**
     * The order whose packages and items are edited in place; every customs change below writes
     * into these objects, and makeApiParameters reads them back.
     */
    @Arg
    var mEntityShipOrder: EntityShipOrder by argExtra()
    @Arg
    var mIsType7: Boolean by argExtra()
    private lateinit var binding: ActivitySecondPaymentStep2Binding
    /**
     * Keeps a second edit dialog from opening while one is shown; the dialog's close, save and
     * cancel paths reset it.
     */
    private var isShowDialog: Boolean = false
    /**
     * Order refetched from the server after the update; passed to the next step.
     */
    lateinit var mEntityShipOrderParams: EntityShipOrder
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Comma-joined request fields, cleared and refilled on each press of next; packageinfoid and
     * customs are per item, packageCustoms and packageid per package.
     */
    private val packageinfoidBuilder: StringBuilder = StringBuilder()
    private val customsBuilder: StringBuilder = StringBuilder()
    /**
     * Filled from the insurance response in getInsurance and read by updatePackageCustoms, so it
     * holds values only after that response arrives.
     */
    private val insuranceBuilder = StringBuilder()
    private val packageCustomsBuilder: StringBuilder = StringBuilder()
    private val packageidBuilder: StringBuilder = StringBuilder()
    /**
     * Package whose edit dialog was last opened.
     */
    lateinit var mPackage: EntityShipOrder.PackageItem
    lateinit var mEntityInsurance: EntityInsurance
    /**
     * Assigned in showEditCustomsFee before show, so the dialog's click listeners can dismiss it.
     */
    lateinit var mEditCustomFeeDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivitySecondPaymentStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ActivitySecondPaymentStep2,
                    R.drawable.color_action_bar
                )
            )
        }
        // Tints only the seek bar's progress track.
        binding.sbPercentage.progressDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.colorPrimaryDark),
            PorterDuff.Mode.SRC_IN
        )

        // Keeps the seek bar following typed percentages; an emptied field is reset to "0" with
        // the cursor after it, so the field never stays blank.
        binding.edSelectedPercentage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val length = s.toString().length
                if (length == 0) {
                    binding.edSelectedPercentage.setText("0")
                    binding.edSelectedPercentage.setSelection(1)
                } else {
                    // Typing does not recompute customs fees; only btnSaveValue applies the
                    // percentage.
                    binding.sbPercentage.progress = Integer.parseInt(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Mirrors seek bar moves into the text field and puts the cursor at the end, e.g. progress
        // 75 gives text "75" and selection 2.
        binding.sbPercentage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.edSelectedPercentage.setText(progress.toString())
                binding.edSelectedPercentage.setSelection(java.lang.String.valueOf(progress).length)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Rows are first built from the fees the order arrived with. Setting progress to 100 then
        // fills the field through the seek bar listener, and setAllItemCustomsAmount overwrites
        // every item's fee with 100 percent of its price and rebuilds the rows. The order matters
        // because setAllItemCustomsAmount reads the seek bar progress.
        setItemView()
        binding.sbPercentage.progress = 100
        setAllItemCustomsAmount()
        setViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("requestCode: $requestCode")
        // 200 is the request code used to start the next step in GetMyShipOrder; any returned
        // intent, whatever its result code, closes this screen with RESULT_OK.
        if ((requestCode == 200) && data != null) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun setViews() {
        binding.btnSaveValue.setOnClickListener {
            // Logs an analytics event, then re-applies the current percentage to every item.
            BaiduUtil.recordEvent(this, "第二次付款：修改總報關金額", "第二次付款：修改總報關金額")
            setAllItemCustomsAmount()

        }
        // Starts the request chain; setItemView disables this button while any item has a zero
        // total customs fee.
        binding.btnNext.setOnClickListener { makeApiParameters() }
    }

    /**
     * Rebuilds one row per package from scratch, so it can be called after any fee change. It also
     * writes each package's summed fee into mTotalCustomsFee, which makeApiParameters later sends.
     */
    private fun setItemView() {
        var isSetEnable = false
        binding.llBlockContainer.removeAllViews()
        for (i in 0 until mEntityShipOrder.listPackages.size) {
            val view = View.inflate(this, R.layout.item_custom_price_info, null)
            (view.findViewById<View>(R.id.tvPackageNumber) as TextView).text = String.format(
                getString(R.string.second_payment_box_number),
                ToolsUtil.numToChinese((i + 1).toString())
            )
            (view.findViewById<View>(R.id.tvPackageId) as TextView).text =
                mEntityShipOrder.listPackages[i]!!.aucshippackage_packageid
            (view.findViewById<View>(R.id.tvPackageWeight) as TextView).text =
                String.format(getString(R.string.second_payment_box_size), mEntityShipOrder.listPackages[i]!!.aucshippackage_volume, mEntityShipOrder.listPackages[i]!!.aucshippackage_weight)
            // Item amount is the sum of price times quantity, e.g. items priced 1200.5 x 2 and 300
            // x 1 give 2701, shown without trailing zeros.
            var sum = 0.0
            for (j in 0 until mEntityShipOrder.listPackages!![i]!!.infoList.size) {
                sum += mEntityShipOrder.listPackages[i]!!.infoList[j]!!.aucshippackageinfo_price.toDouble() * mEntityShipOrder.listPackages[i]!!.infoList[j]!!.aucshippackageinfo_quantity.toInt()
            }
            (view.findViewById<View>(R.id.tvItemAmount) as TextView).text = java.math.BigDecimal.valueOf(sum).stripTrailingZeros().toPlainString()
            // Sum of the items' total customs fees as an Int; stored as a string on the package
            // for the request builders.
            var totalCustoms = 0
            for (k in 0 until mEntityShipOrder.listPackages!![i]!!.infoList.size) {
                // an item without customs fee blocks the next step
                if (mEntityShipOrder.listPackages!![i]!!.infoList[k]!!.totalCustomsFee == 0) {
                    isSetEnable = true
                }
                totalCustoms += mEntityShipOrder.listPackages[i]!!.infoList!![k]!!.totalCustomsFee
            }
            (view.findViewById<View>(R.id.tvItemCustomsAmount) as TextView).text = totalCustoms.toString()
            mEntityShipOrder.listPackages[i]!!.mTotalCustomsFee = totalCustoms.toString()
            // The listener captures this row's index i, so each row opens the dialog for its own
            // package.
            view.findViewById<RelativeLayout>(R.id.rlUpdateAmount).setOnClickListener {
                if (!isShowDialog) {
                    isShowDialog = true
                    mPackage = mEntityShipOrder.listPackages[i]!!
                    showEditCustomsFee(mPackage)
                }
            }
            binding.llBlockContainer.addView(view)
        }
        // One zero-fee item in any package disables the next button and greys it.
        if (isSetEnable) {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        } else {
            binding.btnNext.isEnabled = true
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_0a7ceb)
        }
    }

    /**
     * Sets each item's fee from the current seek bar percentage, then rebuilds the rows to show
     * the new totals.
     */
    private fun setAllItemCustomsAmount() {
        for (i in 0 until mEntityShipOrder.listPackages!!.size) {
            for (j in 0 until mEntityShipOrder.listPackages!![i]!!.infoList!!.size) {
                val price = java.lang.Double.parseDouble(mEntityShipOrder.listPackages!![i]!!.infoList[j]!!.aucshippackageinfo_price)
                val selectedNomber = Integer.valueOf(binding.sbPercentage.progress)
                // customs fee is the selected percentage of the price, rounded up
                val value = Math.ceil(price * selectedNomber / 100)
                // Example: price "1999" at 15 percent gives 299.85, which ceil turns into 300
                // before conversion to Int.
                mEntityShipOrder.listPackages!![i]!!.infoList[j]!!.setCustomsFeeAndTotal(value.toInt())
            }
        }
        setItemView()
    }

    /**
     * Builds the request fields from the current model; the builders are cleared first so a
     * repeated press does not append to the previous values.
     */
    private fun makeApiParameters() {
        // Per-package arrays for the insurance request, indexed by package position so the
        // response array lines up with listPackages.
        val isInsurance = arrayOfNulls<String>(mEntityShipOrder.listPackages.size)
        val shipType = arrayOfNulls<String>(mEntityShipOrder.listPackages.size)
        val receiveCountry = arrayOfNulls<String>(mEntityShipOrder.listPackages.size)
        val customFee = arrayOfNulls<String>(mEntityShipOrder.listPackages.size)
        packageCustomsBuilder.setLength(0)
        packageidBuilder.setLength(0)
        packageinfoidBuilder.setLength(0)
        customsBuilder.setLength(0)
        for (i in 0 until mEntityShipOrder.listPackages.size) {
            // Package-level lists get a comma after every entry but the last, e.g. ids P1 and P2
            // give "P1,P2".
            if (i == mEntityShipOrder.listPackages.size - 1) {
                packageCustomsBuilder.append(mEntityShipOrder.listPackages[i]!!.mTotalCustomsFee)
                packageidBuilder.append(mEntityShipOrder.listPackages[i]!!.aucshippackage_packageid)
            } else {
                packageCustomsBuilder.append(mEntityShipOrder.listPackages[i]!!.mTotalCustomsFee).append(",")
                packageidBuilder.append(mEntityShipOrder.listPackages[i]!!.aucshippackage_packageid).append(",")
            }
            // The insurance flag is sent as the string "1" or "0".
            if (mEntityShipOrder.listPackages[i]!!.needInsurance) {
                isInsurance[i] = "1"
            } else {
                isInsurance[i] = "0"
            }
            shipType[i] = mEntityShipOrder.listPackages[i]!!.shipmentInfo!!.shipType
            receiveCountry[i] = mEntityShipOrder.listPackages[i]!!.deliverAddress!!.address_country
            customFee[i] = mEntityShipOrder.listPackages[i]!!.mTotalCustomsFee
            for (j in 0 until mEntityShipOrder.listPackages[i]!!.infoList!!.size) {
                // Item-level lists run across all packages as one flat list, so the comma is left
                // off only after the last item of the last package. For example, items 11 and 12
                // in the first package and 21 in the second give "11,12,21".
                if (j == mEntityShipOrder.listPackages[i]!!.infoList!!.size - 1 && i == mEntityShipOrder.listPackages.size - 1) {
                    packageinfoidBuilder.append(mEntityShipOrder.listPackages[i]!!.infoList[j]!!.aucshippackageinfo_id)
                    customsBuilder.append(mEntityShipOrder.listPackages[i]!!.infoList[j]!!.customsFee)
                } else {
                    packageinfoidBuilder.append(mEntityShipOrder.listPackages[i]!!.infoList[j]!!.aucshippackageinfo_id).append(",")
                    customsBuilder.append(mEntityShipOrder.listPackages[i]!!.infoList[j]!!.customsFee).append(",")
                }
            }
        }
        // EntityInsurance wraps the arrays as JSONArrays before the insurance request.
        mEntityInsurance = EntityInsurance(isInsurance, shipType, receiveCountry, customFee)
        getInsurance()
    }

    /**
     * Asks the server for each package's insurance fee. On success it continues with
     * updatePackageCustoms; on failure or error it shows a toast and the chain stops. Each
     * callback does nothing once the activity is finishing.
     */
    private fun getInsurance() {
        serverApiRepository.getInsuranceFeeMulti(
            mEntityInsurance.is_insurance,
            mEntityInsurance.shiptype,
            mEntityInsurance.receivecountry,
            mEntityInsurance.customs,
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (!isFinishing) {
                        progressDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        insuranceBuilder.setLength(0)
                        for (i in 0 until mEntityShipOrder.listPackages.size) {
                            // The response's data array is read by package index, so its i-th
                            // entry becomes package i's insurance fee. The fees are joined into
                            // insuranceBuilder in the same order as packageidBuilder.
                            mEntityShipOrder.listPackages[i]!!.mInsuranceFee = result.getJSONArray("data")[i].toString()
                            if (i == mEntityShipOrder.listPackages.size - 1) {
                                insuranceBuilder.append(mEntityShipOrder.listPackages[i]!!.mInsuranceFee)
                            } else {
                                insuranceBuilder.append(mEntityShipOrder.listPackages[i]!!.mInsuranceFee).append(",")
                            }
                        }
                        // Runs only after insuranceBuilder is filled, since the update request
                        // sends it.
                        updatePackageCustoms()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep2, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep2, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }
                }

            }
        }
    }

    /**
     * Sends the per-item and per-package customs values and the insurance fees for the order
     * identified by the first package, so listPackages must not be empty. On success it refetches
     * the order.
     */
    fun updatePackageCustoms() {
        serverApiRepository.updatePackageCustoms(
            AuthInfo.id,
            mEntityShipOrder.listPackages[0]!!.aucshippackage_aucshiporderoocid,
            packageinfoidBuilder.toString(),
            customsBuilder.toString(),
            packageCustomsBuilder.toString(),
            insuranceBuilder.toString(),
            packageidBuilder.toString()
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (!isFinishing) {
                        progressDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        // Refetches the order so the next step gets the server's values.
                        GetMyShipOrder()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep2, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep2, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }
                }

            }
        }
    }

    /**
     * Opens a full-screen dialog with one editable row per item of the given package. Typed values
     * are written straight into the package's items as the user types, so cancel and save both
     * keep them; both also rebuild the rows and clear isShowDialog.
     */
    private fun showEditCustomsFee(
        packages: EntityShipOrder.PackageItem
    ) {
        BaiduUtil.recordEvent(this, "填寫報關金額", "填寫報關金額")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@ActivitySecondPaymentStep2, R.style.FullScreenDialog)
        val viewModal: View = View.inflate(this@ActivitySecondPaymentStep2, R.layout.dialog_edit_customs_fee, null)
        val llBlockContainer = viewModal.findViewById<LinearLayout>(R.id.llBlockContainer)
        val tvTotalCustomsFee = viewModal.findViewById<TextView>(R.id.tvTotalCustomsFee)
        for (i in 0 until packages.infoList.size) {
            var view = View.inflate(this@ActivitySecondPaymentStep2, R.layout.item_edit_custom_price, null)
            builder.setView(viewModal)
            view.findViewById<SimpleDraweeView>(R.id.sdvImage).setImageURI(packages.infoList[i]!!.aucshippackageinfo_img)
            val platform_id = view.findViewById<TextView>(R.id.tvPlatform)
            AppUtil(this@ActivitySecondPaymentStep2).setPlatform(packages.infoList[i]!!.platform_id, platform_id)
            view.findViewById<TextView>(R.id.tvOrderItem).text = packages.infoList[i]!!.aucshippackageinfo_title
            view.findViewById<TextView>(R.id.tvWonBidPrice).text = String.format(
                getString(R.string.value_yen),
                packages.infoList[i]!!.aucshippackageinfo_price
            )
            view.findViewById<TextView>(R.id.tvQuantity).text = String.format(getString(R.string.value_quantity), packages.infoList[i]!!.aucshippackageinfo_quantity)
            val edCustomsFee = view.findViewById<EditText>(R.id.edCustomsFee)
            // An emptied field counts as 0; after each change the dialog total is re-summed over
            // all items of the package.
            edCustomsFee.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val length = s.toString().length
                    if (length == 0) {
                        packages.infoList[i]!!.setCustomsFeeAndTotal(0)
                    } else {
                        packages.infoList[i]!!.setCustomsFeeAndTotal(Integer.parseInt(s.toString()))
                    }
                    var sum = 0
                    for (j in packages.infoList.indices) {
                        sum += packages.infoList[j]!!.totalCustomsFee
                    }
                    tvTotalCustomsFee.text = sum.toString()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })
            // Setting the text after the watcher is attached runs the watcher once per row, so the
            // total is filled when the dialog opens.
            edCustomsFee.setText(packages.infoList[i]!!.customsFee.toString())
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            llBlockContainer.addView(view)
        }
        viewModal.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            setItemView()
            isShowDialog = false
            mEditCustomFeeDialog.dismiss()
        }
        viewModal.findViewById<Button>(R.id.btnSave).setOnClickListener {
            BaiduUtil.recordEvent(this@ActivitySecondPaymentStep2, "修改商品報關金額", "修改商品報關金額")
            setItemView()
            Toast.makeText(this@ActivitySecondPaymentStep2, R.string.save_successful, Toast.LENGTH_SHORT).show()
            isShowDialog = false
            mEditCustomFeeDialog.dismiss()
        }
        // The listeners above run only after show, by which time mEditCustomFeeDialog is assigned.
        mEditCustomFeeDialog = builder.create()
        // Cancelling the dialog skips the buttons, so this listener repeats their cleanup.
        mEditCustomFeeDialog.setOnCancelListener {
            setItemView()
            isShowDialog = false
        }
        // The window animation is set before show.
        mEditCustomFeeDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
        mEditCustomFeeDialog.show()
    }

    /**
     * Fetches the order by the first package's order id, with the other filters empty. On success
     * it parses a new EntityShipOrder and starts the next step with request code 200, which
     * onActivityResult matches.
     */
    fun GetMyShipOrder() {
        serverApiRepository.getMyShipOrder(
            AuthInfo.id,
            "",
            "",
            mEntityShipOrder.listPackages[0]!!.aucshippackage_aucshiporderoocid,
            ""
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    if (!isFinishing) {
                        progressDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityShipOrderParams = EntityShipOrder(result)
                        ActivitySecondPaymentStep3Starter.startForResult(
                            this@ActivitySecondPaymentStep2,
                            mEntityShipOrderParams,
                            200
                        )
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep2, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep2, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }
                }

            }
        }
    }

    /**
     * Converts the per-package String arrays into JSONArrays for getInsuranceFeeMulti; the entries
     * keep package order.
     */
    inner class EntityInsurance(is_insurance: Array<String?>, shiptype: Array<String?>, receivecountry: Array<String?>, customs: Array<String?>) {
        var is_insurance: JSONArray = JSONArray(is_insurance.toList())
        var shiptype: JSONArray = JSONArray(shiptype.toList())
        var receivecountry: JSONArray = JSONArray(receivecountry.toList())
        var customs: JSONArray = JSONArray(customs.toList())
    }
}
