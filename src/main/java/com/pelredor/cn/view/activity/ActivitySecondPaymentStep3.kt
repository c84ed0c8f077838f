/*
 * Shows the confirm step for paying a ship order that arrives as a launch argument, and sends the
 * payment confirmation to the server. On creation the activity builds its views in order: a detail
 * fragment for the first package's order id, one card per package, and a balance panel chosen by
 * comparing the account balance with the amount due. The pay button opens a confirm dialog, and
 * only its positive button calls secondPayConfirm. On success the screen sets RESULT_OK and
 * finishes, so the caller started for a result sees the payment as done.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.databinding.ActivitySecondPaymentStep3Binding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.fragment.FragmentSecondPaymentDetail
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Asks the ActivityStarter library to also generate a starter that launches this screen for a
 * result, which the RESULT_OK paths below rely on.
 */
@MakeActivityStarter(includeStartForResult = true)
class ActivitySecondPaymentStep3 : BaseActivity() {

    companion object {
        const val REQUEST_CODE_STEP_FINISH = 200
    }

    private lateinit var binding: ActivitySecondPaymentStep3Binding

    /**
     * Read from the launch intent extras. setViews and doSecPayConfirm index listPackages[0] and
     * listItems[0], so both lists must hold at least one element or those calls throw
     * IndexOutOfBoundsException.
     */
    @get:Arg
    var mEntityShipOrder: EntityShipOrder by argExtra()

    private val serverApiRepository: ServerApiRepository by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // binding is lateinit and must be assigned here, before setViews touches it.
        binding = ActivitySecondPaymentStep3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with recordPageEnd in onDestroy using the same page label, so the analytics page
        // visit is opened and closed under one name.
        BaiduUtil.recordPageStart(this, "確認付款")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        setViews()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "確認付款")
        super.onDestroy()
    }

    private fun setViews() {
        // commitAllowingStateLoss does not throw if the state is already saved, but the fragment
        // replace may then be lost when the activity is restored.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.rlSecondPayDetailContainer,
                FragmentSecondPaymentDetail.newInstance(mEntityShipOrder.listPackages[0].aucshippackage_aucshiporderoocid,
                    mEntityShipOrder.listItems[0].aucshiporder_receivertransportoversea))
            .commitAllowingStateLoss()
        binding.btnPay.setOnClickListener {
            // Passes the payable text already shown by setPayLayout, so the confirm dialog repeats
            // exactly the amount on screen.
            showCheckAlert(binding.tvCanPayPayable.text.toString())
        }
        binding.btnDeposit.setOnClickListener {
            ActivityBalanceStarter.start(this, true)
        }
        setPackageView()
        setPayLayout()
    }

    /**
     * Inflates one package card per entry and appends it to llPackageContainer. The container is
     * never cleared, so calling this twice would duplicate cards.
     */
    private fun setPackageView() {
        for (index in mEntityShipOrder.listPackages.indices) {
            val view = View.inflate(this, R.layout.item_package_detail, null)
            // Box labels are 1-based: index 0 passes "1" to numToChinese for the first box.
            view.findViewById<TextView>(R.id.tvPackageNumber).text =
                String.format(getString(R.string.second_payment_box_number),
                    ToolsUtil.numToChinese((index + 1).toString()))
            view.findViewById<TextView>(R.id.tvPackageId).text =
                mEntityShipOrder.listPackages[index].aucshippackage_packageid
            view.findViewById<TextView>(R.id.tvPackageWeight).text =
                String.format(getString(R.string.second_payment_box_size),
                    mEntityShipOrder.listPackages[index].aucshippackage_volume,
                    mEntityShipOrder.listPackages[index].aucshippackage_weight)
            view.findViewById<RelativeLayout>(R.id.rlAucshippackageShipmentnoLayout).visibility =
                View.GONE
            view.findViewById<RelativeLayout>(R.id.rlReceiveDateLayout).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvProductDetail).text =
                String.format(getString(R.string.value_item),
                    mEntityShipOrder.listPackages[index].itemCount.toString())
            view.findViewById<TextView>(R.id.tvTotalMoney).text =
                mEntityShipOrder.listPackages[index].aucshippackage_customs
            view.findViewById<RelativeLayout>(R.id.rlProductDetailLayout).setOnClickListener {
                ActivityShowBoxItemStarter.start(this, index)
            }
            // aucshippackage_addressid is force-unwrapped, so a package without an address throws
            // NullPointerException here.
            view.findViewById<TextView>(R.id.tvReceiver).text =
                mEntityShipOrder.listPackages[index].aucshippackage_addressid!!.address_membername
            view.findViewById<TextView>(R.id.tvReceiveAddress).text =
                mEntityShipOrder.listPackages[index].aucshippackage_addressid!!.address_address
            view.findViewById<TextView>(R.id.tvMobileNum).text =
                mEntityShipOrder.listPackages[index].aucshippackage_addressid!!.address_mphone
            view.findViewById<TextView>(R.id.tvDeliverWay).text =
                mEntityShipOrder.listPackages[index].aucshippackage_transportlocalText
            val tvInsurance = view.findViewById<TextView>(R.id.tvInsurance)
            // Only the exact string "1" counts as insured. Any other non-null value shows "no" at
            // 14sp and clears the selected state. A null value throws NullPointerException from
            // the force-unwrap.
            if (mEntityShipOrder.listPackages[index].aucshippackage_isinsurance!!.equals("1")) {
                tvInsurance.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
                tvInsurance.text = getString(R.string.ok)
                tvInsurance.isSelected = true
            } else {
                tvInsurance.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
                tvInsurance.textSize = 14f
                tvInsurance.text = getString(R.string.no)
                tvInsurance.isSelected = false
            }
            view.findViewById<LinearLayout>(R.id.llDeliverDateLayout).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvDeliverDate).text =
                mEntityShipOrder.listPackages[index].aucshippackage_hopeshipdate
            val viewDeliverMemoOnPostal = view.findViewById<View>(R.id.viewDeliverMemoOnPostal)
            // An empty ship memo hides the whole memo row instead of showing a blank line.
            if (mEntityShipOrder.listPackages[index].aucshippackage_shipmemo.length > 0) {
                viewDeliverMemoOnPostal.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textViewDeliverMemoOnPostal).text =
                    mEntityShipOrder.listPackages[index].aucshippackage_shipmemo
            } else {
                viewDeliverMemoOnPostal.visibility = View.GONE
            }
            binding.llPackageContainer.addView(view)
        }
    }

    private fun setPayLayout() {
        // Both amounts are strings parsed as doubles, and non-numeric text throws
        // NumberFormatException. For example, a balance of "100" against a payable of "120.5"
        // gives 100 < 120.5, so the not-enough panel shows. Equal values count as enough.
        val accountBalance = mEntityShipOrder.member_accountbalance.toDouble()
        val shouldPay = mEntityShipOrder.fsshouldpayLocal.toDouble()
        if (accountBalance >= shouldPay) {
            binding.rvCanPay.setVisibility(View.VISIBLE)
            binding.rvNotEnough.setVisibility(View.GONE)
        } else {
            binding.rvCanPay.setVisibility(View.GONE)
            binding.rvNotEnough.setVisibility(View.VISIBLE)
        }

        // Both panels receive the raw server strings whatever their visibility, so the amounts are
        // displayed unformatted.
        binding.tvNotEnoughAccountBalance.setText(mEntityShipOrder.member_accountbalance)
        binding.tvCanPayAccountBalance.setText(mEntityShipOrder.member_accountbalance)
        binding.tvCanPayPayable.setText(mEntityShipOrder.fsshouldpayLocal)
        binding.tvNotEnoughPayable.setText(mEntityShipOrder.fsshouldpayLocal)
    }

    /**
     * The positive button returns RESULT_OK with an empty intent and closes the screen, the same
     * result the success path of doSecPayConfirm produces.
     */
    private fun showPayDoneDialog() {
        val builder = AlertDialog.Builder(this@ActivitySecondPaymentStep3)
        builder.setTitle(R.string.second_payment_step03_done_title)
        builder.setMessage(R.string.second_payment_step03_done_message)
        builder.setPositiveButton(R.string.second_payment_step03_check_paid) { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        builder.show()
    }

    /**
     * The payment request is sent only from the positive button. Cancel just dismisses, so nothing
     * reaches the server.
     */
    private fun showCheckAlert(payAmount: String) {
        val dialogView = View.inflate(this, R.layout.dialog_message, null)
        val builder = AlertDialog.Builder(this)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvMsgTitle)
        tvTitle.text = getString(R.string.create_ship_order_confirm_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tvMsgContent)
        tvContent.text = String.format(getString(R.string.create_ship_order_confirm_content),
            payAmount)
        builder.setPositiveButton(R.string.create_ship_order_confirm_pay) { dialog, _ ->
            doSecPayConfirm()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(dialogView)
        builder.show()
    }

    /**
     * Sends the logged-in member id and the first package's order id, so the whole order is
     * confirmed through that one id. The trailing lambda returns the listener object the
     * repository uses for callbacks.
     */
    private fun doSecPayConfirm() {
        serverApiRepository.secondPayConfirm(
            AuthInfo.id,
            mEntityShipOrder.listPackages[0].aucshippackage_aucshiporderoocid
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    // Every callback first checks isFinishing, so no dialog or toast is touched
                    // after the activity has started to close.
                    if (!this@ActivitySecondPaymentStep3.isFinishing) {
                        progressDialog.show()
                    }
                }

                /**
                 * Success closes the progress dialog, shows a toast, and finishes with RESULT_OK
                 * so the calling step can react in onActivityResult.
                 */
                override fun onSuccessful(result: JSONObject) {
                    if (!this@ActivitySecondPaymentStep3.isFinishing) {
                        progressDialog.dismiss()
                        Toast.makeText(this@ActivitySecondPaymentStep3,
                            R.string.ship_order_done_title, Toast.LENGTH_SHORT).show()
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        this@ActivitySecondPaymentStep3.finish()
                    }
                }

                /**
                 * statusCode is ignored here. Every server-side failure shows the server's message
                 * in the same dialog.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@ActivitySecondPaymentStep3.isFinishing) {
                        showFailDialog(message)
                    }
                }

                /**
                 * The error message is dropped and a generic system-error toast is shown instead.
                 */
                override fun onError(message: String) {
                    if (!this@ActivitySecondPaymentStep3.isFinishing) {
                        Toast.makeText(this@ActivitySecondPaymentStep3,
                            R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                /**
                 * Closes the progress dialog opened in onStart.
                 */
                override fun onFinish() {
                    if (!this@ActivitySecondPaymentStep3.isFinishing) {
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shows the given text under a payment-failed title, and its only button simply dismisses the
     * dialog.
     */
    fun showFailDialog(errorlog: String) {
        val builder = AlertDialog.Builder(this@ActivitySecondPaymentStep3)
        builder.setTitle(getString(R.string.payment_fail).toString())
        builder.setMessage(errorlog)
        builder.setPositiveButton(R.string.str_confirm) { dialog, id -> dialog.dismiss() }
        builder.show()
    }


}
