/*
 * Shows a seller's delivered order in detail. On creation it requests the current user's ship
 * order for the auction id it was launched with, parses the reply into EntityShipOrderInfo, and
 * setViews then fills the screen. The header comes from the launch arguments, and the fee
 * breakdown comes from the first item in the order list. Tapping the declare label fetches
 * description text and opens it in a full-screen dialog. Both flows rely on their success
 * callbacks to assign the lateinit fields before setViews or showDeclareDialog reads them.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityDescription
import com.pelredor.cn.data.remote.entity.EntityShipOrderInfo
import com.pelredor.cn.databinding.ActivitySellerDeliveredDetailBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivitySellerDeliveredDetail : BaseBidingActivity() {

    /**
     * Inflated in onCreate before anything else; every network callback reaches the views through
     * it.
     */
    internal lateinit var binding: ActivitySellerDeliveredDetailBinding
    /**
     * Launch arguments come from the extras supplied by the generated starter and are read when
     * first accessed. aucorder_id keys the ship order request.
     */
    @get:Arg var aucorder_id by argExtra<String>()
    @get:Arg var aucorder_itemid by argExtra<String>()
    @get:Arg var aucorder_title by argExtra<String>()
    @get:Arg var aucorder_platform_id by argExtra<String>()
    @get:Arg var aucorder_maxbid by argExtra<String>()
    @get:Arg var wonpriceLocal by argExtra<String>()
    /**
     * Expected as a date and a time separated by a space; setViews shows only the part before the
     * first space.
     */
    @get:Arg var aucorder_wontimeLocal by argExtra<String>()
    @get:Arg var Image1 by argExtra<String>()
    @get:Arg var aucshiporder_packingid by argExtra<String>()

    /**
     * Assigned only in the success callback of the ship order request, right before setViews,
     * which reads it.
     */
    internal lateinit var mEntityShipOrderInfo: EntityShipOrderInfo
    /**
     * These three are parsed from response strings in setViews, so they keep 0.0 until a reply
     * arrives with at least one list item.
     */
    private var mRewardAmount = 0.0
    private var mPayableAmount = 0.0  //應付金額
    private var mServiceFee = 0.0  //服務費
    /**
     * Kept as a field so the close icon's listener can dismiss it. Each showDeclareDialog call
     * replaces it with a new dialog.
     */
    private lateinit var mDeclareDialog: AlertDialog
    internal lateinit var mEntityDescription: EntityDescription

    private val serverApiRepository: ServerApiRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivitySellerDeliveredDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A blank title keeps the toolbar from showing the activity label.
        title = ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivitySellerDeliveredDetail, R.drawable.color_action_bar))
        }

        // Runs once per creation. Its onStart hides the content and shows the loading view until
        // onFinish swaps them back.
        GetMyShipOrderByAuctionId()

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }



    internal fun setViews(){
        binding.viewItemBid.sdvImage.setImageURI(Image1)
        val appUtil = AppUtil(this)
        appUtil.setPlatform(aucorder_platform_id, binding.viewItemBid.tvAucorderPlatform)
        binding.viewItemBid.tvAucorderTitle.text = aucorder_title
        binding.viewItemBid.tvAucorderMaxBid.text = String.format(getString(R.string.value_mybiding_yen), aucorder_maxbid)
        binding.viewItemBid.tvCurrentPriceLocal.text = String.format(getString(R.string.value_rmb), wonpriceLocal)
        // For "A B" the label gets "A". A value with no space splits into one element, so the
        // whole string is shown.
        val datetime = aucorder_wontimeLocal.split(" ")
        binding.viewItemBid.tvItemEndTime.text = String.format(getString(R.string.value_ship_order_won_date), datetime[0])

        // Tapping the item row opens its shop detail using aucorder_itemid and three false flags.
        binding.viewItemBid.rlContainer.setOnClickListener {
            ActivityShopItemDetailStarter.start(this, aucorder_itemid, false, false, false)
        }

        // With no list items the header stays filled, but the fee section, case rows and declare
        // listener are all skipped.
        if (mEntityShipOrderInfo.listItems.isEmpty()) {
            return
        }

        binding.tvOrderNum.text = String.format(getString(R.string.title_order_num), mEntityShipOrderInfo.listItems[0].aucshiporder_packingid)
        binding.tvWonPriceJPY.text = mEntityShipOrderInfo.listItems[0].aucshiporder_wonprice
        binding.tvWonQuantity.text = mEntityShipOrderInfo.listItems[0].aucorder_quantity
        binding.tvExchangeRate.text = mEntityShipOrderInfo.listItems[0].aucshiporder_exchangerate
        binding.tvWonPriceRMB.text = mEntityShipOrderInfo.listItems[0].aucshiporder_wonpriceLocal
        binding.tvOrderFee.text = mEntityShipOrderInfo.listItems[0].aucshiporder_servicefee

        // The discount string is parsed to decide visibility. "0" gives 0.0 and hides the row,
        // while "5" shows it with the text "5".
        val serviceFeeDiscount = mEntityShipOrderInfo.listItems[0].aucshiporder_discount_servicefee.toDouble()
        if (serviceFeeDiscount <= 0) {
            binding.viewServiceFeeDiscount.visibility = View.GONE
        } else {
            binding.textViewServiceFeeDiscount.text = mEntityShipOrderInfo.listItems[0].aucshiporder_discount_servicefee
            binding.viewServiceFeeDiscount.visibility = View.VISIBLE
        }
        binding.tvOrderBonus.text = mEntityShipOrderInfo.listItems[0].aucshiporder_reward
        binding.tvSection1Payment.text = mEntityShipOrderInfo.step1shouldpay
        binding.tvSection1PaymentTop.text = mEntityShipOrderInfo.step1shouldpay

        // The case heading appears only when there are entries for addCases to add below it.
        if (mEntityShipOrderInfo.mServiceTypeStatusList.isNotEmpty()){
            binding.tvCaseTitle.visibility = View.VISIBLE
        }else{
            binding.tvCaseTitle.visibility = View.GONE
        }

        // The not-enough-balance section repeats the step 1 payable amount beside the member's
        // account balance.
        binding.tvNotEnougnPayable.text = mEntityShipOrderInfo.step1shouldpay
        binding.tvNotEnougnAccountBalance.text = mEntityShipOrderInfo.member_accountbalance
        mRewardAmount = mEntityShipOrderInfo.member_rewardbalance.toDouble()
        mPayableAmount = mEntityShipOrderInfo.step1shouldpay.toDouble()
        mServiceFee = mEntityShipOrderInfo.listItems[0].aucshiporder_servicefee.toDouble()

        binding.svRoot.visibility = View.VISIBLE

        // The boolean pay-delay flag maps to the ok or no string resource.
        binding.tvDelayPayment.text = getString(if(mEntityShipOrderInfo.listItems[0].aucshiporder_paydelay) R.string.ok else R.string.no)

        //addCases
        addCases()

        // Registered only after data has loaded. Each tap issues a fresh description request.
        binding.tvDeclare.setOnClickListener { getDescription() }
    }


    /**
     * On success it stores the parsed description and then opens the dialog. A failure toasts the
     * server's message, and an error toasts a generic one. The isFinishing checks keep callbacks
     * that arrive after the activity is closing from touching its views.
     */
    private fun getDescription() {
        serverApiRepository.getDescription({ object : OnCallServerListener {
            override fun onStart() {

            }

            override fun onSuccessful(jObj: JSONObject) {
                if (!isFinishing) {

                    mEntityDescription = EntityDescription(jObj)
                    showDeclareDialog()

                }
            }

            override fun onFailed(message: String, code: StatusCode) {
                if (!isFinishing) {
                    Toast.makeText(this@ActivitySellerDeliveredDetail, message, Toast.LENGTH_SHORT).show()

                }
            }

            override fun onError(message: String) {
                if (!isFinishing) {
                    Toast.makeText(this@ActivitySellerDeliveredDetail, R.string.common_system_err, Toast.LENGTH_SHORT).show()

                }
            }

            override fun onFinish() {

            }
        } })
    }

    /**
     * Inflates one row per service type entry and appends it to the container without clearing it
     * first. Running it a second time would add duplicate rows.
     */
    private fun addCases() {
        for (caseInfo: EntityShipOrderInfo.ServiceTypeStatus in mEntityShipOrderInfo.mServiceTypeStatusList) {
            val itemView: View = View.inflate(this, R.layout.item_case_info, null)
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            val tvContent: TextView = itemView.findViewById(R.id.tvContent)

            tvTitle.text = caseInfo.servicetype_name
            tvContent.text = caseInfo.apptext
            binding.llCaseContainer.addView(itemView)
        }
    }


    private fun GetMyShipOrderByAuctionId() {
        // The request is scoped by AuthInfo.id together with the auction order id passed at
        // launch.
        serverApiRepository.getMyShipOrderByAuctionId(AuthInfo.id, aucorder_id, { object : OnCallServerListener {
            override fun onStart() {
                if (!isFinishing) {
                    binding.svRoot.visibility = View.GONE
                    binding.viewLoading.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccessful(jObj: JSONObject) {
                if (!isFinishing) {
                    mEntityShipOrderInfo = EntityShipOrderInfo(jObj)
                    setViews()
                }
            }

            override fun onFailed(message: String, code: StatusCode) {
                if (!isFinishing) {
                    Toast.makeText(this@ActivitySellerDeliveredDetail, message, Toast.LENGTH_SHORT).show()

                }
            }

            override fun onError(message: String) {
                if (!isFinishing) {
                    Toast.makeText(this@ActivitySellerDeliveredDetail, R.string.common_system_err, Toast.LENGTH_SHORT).show()

                }
            }

            /**
             * Runs whatever the outcome, so the content view becomes visible again even after a
             * failure.
             */
            override fun onFinish() {
                if (!isFinishing) {
                    binding.svRoot.visibility = View.VISIBLE
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        } })
    }

    /**
     * Expects mEntityDescription to be assigned already, which getDescription ensures by calling
     * this only from its success callback.
     */
    internal fun showDeclareDialog() {
        // Logs a fixed-label event before building the dialog.
        BaiduUtil.recordEvent(this, "委託單：聲明", "委託單：聲明")
        val dialogBuilder = AlertDialog.Builder(this, R.style.FullScreenDialog2)

        val view = View.inflate(this, R.layout.dialog_declare, null)
        view.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.declare)

        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // Newlines become <br> before HTML parsing, because HTML collapses plain newlines. For
        // example, "a\nb" becomes "a<br>b" and shows as two lines.
        tvContent.text = Html.fromHtml(mEntityDescription.impontant_content.replace("\n", "<br>"))

        // Lets long text scroll inside the TextView itself.
        tvContent.movementMethod = ScrollingMovementMethod()

        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { mDeclareDialog.dismiss() }

        dialogBuilder.setView(view)
        mDeclareDialog = dialogBuilder.create()
        // The window exists once create() has run. The slide animation must be set before show()
        // for it to apply.
        mDeclareDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideRightToLeft
        mDeclareDialog.show()

    }
}
