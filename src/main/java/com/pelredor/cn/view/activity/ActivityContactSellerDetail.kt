/*
 * Shows the detail of one auction order and its shipping charges. onCreate sets up the toolbar and
 * then fetches the ship-order data for aucorder_id and the signed-in user through
 * ServerApiRepository. A successful reply is parsed into mEntityShipOrderInfo, and setViews then
 * fills the item header, the fee and balance rows, and the list of cases. Tapping the declare view
 * fetches a description into mEntityDescription and opens it in a full-screen dialog. Each entity
 * has to be assigned before the method that reads it runs, which the success callbacks guarantee.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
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
import com.pelredor.cn.databinding.ActivityContactSellerDetailBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityContactSellerDetail: BaseBidingActivity() {

    @Arg
    var aucorder_id: String by argExtra()
    @Arg
    var aucorder_itemid: String by argExtra()
    @Arg
    var aucorder_title: String by argExtra()
    @Arg
    var aucorder_platform_id: String by argExtra()
    @Arg
    var aucorder_maxbid: String by argExtra()
    @Arg
    var wonpriceLocal: String by argExtra()
    @Arg
    var aucorder_wontimeLocal: String by argExtra()
    @Arg
    var Image1: String by argExtra()
    @Arg
    var aucshiporder_packingid : String by argExtra()

    lateinit var binding: ActivityContactSellerDetailBinding
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Assigned only in the ship-order success callback. setViews reads it, so calling setViews
     * before that callback throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityShipOrderInfo : EntityShipOrderInfo
    /**
     * Filled by the getDescription success callback just before showDeclareDialog reads it.
     */
    lateinit var mEntityDescription: EntityDescription
    /**
     * Rebuilt on every showDeclareDialog call; the cancel icon dismisses whichever dialog was
     * built most recently.
     */
    private lateinit var mDeclareDialog : AlertDialog
    private var mRewardAmount = 0.0
    private var mPayableAmount = 0.0
    private var mServiceFee = 0.0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityContactSellerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = ""
        setSupportActionBar(binding.toolbar)
        // configure the action bar
        supportActionBar?.apply{
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            val colorDrawable = ContextCompat.getDrawable(this@ActivityContactSellerDetail,R.drawable.color_action_bar)
            setBackgroundDrawable(colorDrawable)
        }
        // Started last, after binding is inflated, because the callbacks immediately change
        // binding views.
        getMyShipOrderByAuctionId()
    }
    public override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The header block runs even when listItems is empty. The won price falls back to an empty
     * string through firstOrNull, and the remaining values come from launch arguments.
     */
    fun setViews(){
        binding.viewItemBid.sdvImage.setImageURI(Image1)
        val appUtil = AppUtil(this)
        appUtil.setPlatform(aucorder_platform_id, binding.viewItemBid.tvAucorderPlatform)
        binding.viewItemBid.tvAucorderTitle.text = aucorder_title
        binding.viewItemBid.tvAucorderMaxBid.text = String.format(getString(R.string.value_mybiding_yen), mEntityShipOrderInfo.listItems.firstOrNull()?.aucshiporder_wonprice ?: "")
        binding.viewItemBid.tvCurrentPriceLocal.text = String.format(getString(R.string.value_rmb), wonpriceLocal)
        // Keeps only the text before the first space. A value "A B" shows "A", and a value with no
        // space is shown whole.
        binding.viewItemBid.tvItemEndTime.text = String.format(getString(R.string.value_ship_order_won_date), aucorder_wontimeLocal.split(" ")[0])
        binding.viewItemBid.rlContainer.setOnClickListener {
            ActivityShopItemDetailStarter.start(this,
                aucorder_itemid, false,
                false,
                false
            )
        }

        // With no items, the order rows, amounts, cases and declare click handler are never set.
        if(mEntityShipOrderInfo.listItems.isEmpty()) return
        binding.tvOrderNum.text = String.format(getString(R.string.title_order_num),mEntityShipOrderInfo.listItems[0].aucshiporder_packingid)
        binding.tvWonPriceJPY.text = mEntityShipOrderInfo.listItems[0].aucshiporder_wonprice
        binding.tvWonQuantity.text = mEntityShipOrderInfo.listItems[0].aucorder_quantity
        binding.tvExchangeRate.text = mEntityShipOrderInfo.listItems[0].aucshiporder_exchangerate
        binding.tvWonPriceRMB.text = mEntityShipOrderInfo.listItems[0].aucshiporder_wonpriceLocal
        binding.tvOrderFee.text = mEntityShipOrderInfo.listItems[0].aucshiporder_servicefee

        // The discount string is parsed as a double. "0" or any negative value hides the discount
        // row, while "5" shows the row with the text "5". A non-numeric value throws.
        if(mEntityShipOrderInfo.listItems[0].aucshiporder_discount_servicefee.toDouble() <= 0.0){
            binding.viewServiceFeeDiscount.visibility = View.GONE
        } else{
            binding.textViewServiceFeeDiscount.text = mEntityShipOrderInfo.listItems[0].aucshiporder_discount_servicefee
            binding.viewServiceFeeDiscount.visibility = View.VISIBLE
        }

        binding.tvOrderBonus.text = mEntityShipOrderInfo.listItems[0].aucshiporder_reward

        binding.tvSection1Payment.text = mEntityShipOrderInfo.step1shouldpay
        binding.tvSection1PaymentTop.text = mEntityShipOrderInfo.step1shouldpay

        // The cases title is shown only when addCases will add at least one row.
        if(mEntityShipOrderInfo.mServiceTypeStatusList.isNotEmpty()){
            binding.tvCaseTitle.visibility = View.VISIBLE
        } else {
            binding.tvCaseTitle.visibility = View.GONE
        }

        binding.tvNotEnougnPayable.text = mEntityShipOrderInfo.step1shouldpay
        binding.tvNotEnougnAccountBalance.text = mEntityShipOrderInfo.member_accountbalance

        mRewardAmount = mEntityShipOrderInfo.member_rewardbalance.toDouble()
        mPayableAmount = mEntityShipOrderInfo.step1shouldpay.toDouble()
        mServiceFee = mEntityShipOrderInfo.listItems[0].aucshiporder_servicefee.toDouble()

        // Reveals the content here as well, independent of the visibility change in the fetch's
        // onFinish.
        binding.svRoot.visibility = View.VISIBLE

        binding.tvDelayPayment.text = if(mEntityShipOrderInfo.listItems[0].aucshiporder_paydelay) getString(R.string.ok) else getString(R.string.no)

        // Rows are appended without clearing llCaseContainer, so a second setViews call would
        // duplicate them.
        addCases()
        // Every tap sends a new description request; nothing is cached from an earlier tap.
        binding.tvDeclare.setOnClickListener {
            getDescription()

        }
    }

    /**
     * Inflates one item_case_info row per service-type entry and appends them in list order.
     */
    private fun addCases(){
        for (i in mEntityShipOrderInfo.mServiceTypeStatusList){
            val layout = View.inflate(this, R.layout.item_case_info, null)
            val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
            val tvContent = layout.findViewById<TextView>(R.id.tvContent)

            tvTitle.text = i.servicetype_name
            tvContent.text = i.apptext

            binding.llCaseContainer.addView(layout)
        }
    }

    /**
     * Every callback returns early when the activity is finishing, so no toast or dialog is raised
     * on a closing screen. onFailed shows the server's message, while onError shows a generic one.
     */
    private fun getDescription() {
        val detail = this
        // The listener object is handed over as the result of a lambda rather than passed
        // directly.
        serverApiRepository.getDescription({ object : OnCallServerListener {
            override fun onStart() {

            }

            override fun onSuccessful(result: JSONObject) {
                if (detail.isFinishing) {
                    return
                }
                detail.mEntityDescription = EntityDescription(result)
                detail.showDeclareDialog()
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (detail.isFinishing) {
                    return
                }
                Toast.makeText(detail, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                if (detail.isFinishing) {
                    return
                }
                Toast.makeText(detail, detail.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {

            }
        } })
    }
    /**
     * onStart hides the content and shows the loading view, and onFinish reverses that. The data
     * views are filled only in onSuccessful; failures only raise a toast.
     */
    private fun getMyShipOrderByAuctionId(){
        val detail = this
        serverApiRepository.getMyShipOrderByAuctionId(AuthInfo.id, aucorder_id ,{ object : OnCallServerListener {
            override fun onStart() {
                if (detail.isFinishing) {
                    return
                }
                binding.svRoot.visibility = View.GONE
                binding.viewLoading.root.visibility = View.VISIBLE
            }

            override fun onSuccessful(result: JSONObject) {
                if (detail.isFinishing) {
                    return
                }
                // Parsing happens before setViews because setViews dereferences
                // mEntityShipOrderInfo.
                mEntityShipOrderInfo = EntityShipOrderInfo(result)
                setViews()
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (detail.isFinishing) {
                    return
                }
                Toast.makeText(detail, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                if (detail.isFinishing) {
                    return
                }
                // This call uses the resource-id overload of makeText, whereas getDescription
                // resolves the string first; both show the same text.
                Toast.makeText(detail, R.string.common_system_err, Toast.LENGTH_SHORT).show()
            }

            override fun onFinish() {
                if (detail.isFinishing) {
                    return
                }
                binding.svRoot.visibility = View.VISIBLE
                binding.viewLoading.root.visibility = View.GONE
            }
        } })
    }
    /**
     * Records an analytics event through BaiduUtil, then builds the dialog from dialog_declare
     * with the FullScreenDialog2 style.
     */
    fun showDeclareDialog(){
        val context: Context = this
        BaiduUtil.recordEvent(context,"委託單：聲明","委託單：聲明")
        val dialog = AlertDialog.Builder(context, R.style.FullScreenDialog2)
        val layoutSuggest = View.inflate(context, R.layout.dialog_declare, null)
        val tvToolBar = layoutSuggest.findViewById<TextView>(R.id.toolbar_title)
        tvToolBar.text = getString(R.string.declare)
        val tvContent = layoutSuggest.findViewById<TextView>(R.id.tvContent)
        // Newlines are swapped for <br> first because Html.fromHtml collapses plain newlines into
        // spaces.
        tvContent.text = Html.fromHtml(mEntityDescription.impontant_content.replace("\n", "<br>"))
        // The movement method lets long declaration text scroll inside the TextView.
        tvContent.movementMethod = ScrollingMovementMethod()
        val ivCancel = layoutSuggest.findViewById<ImageView>(R.id.ivCancel)
        ivCancel.setOnClickListener { mDeclareDialog.dismiss() }
        dialog.setView(layoutSuggest)
        mDeclareDialog = dialog.create()
        // create() has produced the dialog's window, so it can be read here. The animation is set
        // before show so that it applies to the opening transition.
        val window: Window = mDeclareDialog.window!!
        window.attributes.windowAnimations = R.style.DialogAnimSlideRightToLeft
        mDeclareDialog.show()
    }
}
