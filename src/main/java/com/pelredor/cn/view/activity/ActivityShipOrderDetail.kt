/*
 * Shows the detail screen for one shipping order. It reads the order id and item fields passed as
 * launch arguments, asks the server for the order in onCreate, and fills the views once the
 * response arrives. On success the response becomes an EntityShipOrderInfo and setViews fills the
 * screen; addCases then adds one row per service-type entry. Tapping the declare text loads a
 * description and opens a full-screen dialog. isShowDialog and mDeclareDialog are shared by the
 * tap handler, the loader, the dialog's close paths and onDestroy, and every server callback does
 * nothing once the activity is finishing.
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
import com.pelredor.cn.databinding.ActivityShipOrderDetailBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.AppUtil
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityShipOrderDetail : BaseBidingActivity() {
    private val serverApiRepository : ServerApiRepository by inject()
    lateinit var binding: ActivityShipOrderDetailBinding
    @Arg
    var aucorder_id : String by argExtra()
    @Arg
    var aucorder_itemid : String by argExtra()
    @Arg
    var aucorder_title : String by argExtra()
    @Arg
    var aucorder_platform_id : String by argExtra()
    @Arg
    var aucorder_maxbid : String by argExtra()
    @Arg
    var Image1 : String by argExtra()
    @Arg
    var aucshiporder_packingid : String by argExtra()

    /**
     * Assigned only in the order request's success handler, just before setViews. setViews and
     * addCases read it, so calling either before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEntityShipOrderInfo: EntityShipOrderInfo
    private var mPayableAmount: Double = 0.0
    private var mRewardAmount: Double = 0.0
    private var mServiceFee: Double = 0.0
    /**
     * A new dialog is built on each showDeclareDialog call, so this holds only the latest one.
     */
    private lateinit var mDeclareDialog: AlertDialog
    /**
     * Set true only by a successful description load. The cancel icon and the dismiss listener set
     * it back to false.
     */
    var isShowDialog = false
    /**
     * Replaced on each accepted description response and read only by showDeclareDialog.
     */
    lateinit var mEntityDescription : EntityDescription
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityShipOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "委託單")
        // Clears the activity label so the toolbar shows no title text.
        title = ""
        setSupportActionBar(binding.toolbar)

        //set back button in the action bar
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        // Runs after setContentView because the request's onStart callback already touches binding
        // views.
        GetMyShipOrderByAuctionId()
    }
    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "委託單")
        // The check is needed because the dialog exists only if the declare text was tapped and
        // the description loaded.
        if (::mDeclareDialog.isInitialized)
            mDeclareDialog.dismiss()
        super.onDestroy()

    }

    internal fun setViews(){
        binding.tvDeclare.setOnClickListener {
            // While the flag is true, taps do not request the description again. It becomes true
            // only once the description has loaded, and closing the dialog resets it.
            if(!isShowDialog)
                getDescription()

        }
        binding.viewItemBid.sdvImage.setImageURI(Image1)
        AppUtil(this).setPlatform(aucorder_platform_id, binding.viewItemBid.tvAucorderPlatform)
        binding.viewItemBid.tvAucorderTitle.text = aucorder_title
        binding.viewItemBid.tvAucorderMaxBid.text = String.format(
            getString(R.string.value_mybiding_yen),
            aucorder_maxbid
        )
        if (mEntityShipOrderInfo.listItems.isNotEmpty()) {
            // Shows only the text before the first space of the won time, for example "A B"
            // becomes "A". A value with no space is shown whole.
            binding.viewItemBid.tvItemEndTime.text = String.format(
                getString(R.string.value_ship_order_won_date),
                mEntityShipOrderInfo.listItems[0].aucorder_wontimeLocal.split(" ")[0]
            )
        }
        // This listener is set before the empty-list return below, so the item card stays
        // clickable even when the order has no items.
        binding.viewItemBid.rlContainer.setOnClickListener {
            // only Yahoo auction items open the item detail page
            if(aucorder_platform_id == PlatformType.YAHOO_AUCTION.id) {
                ActivityShopItemDetailStarter.start(this, aucorder_itemid, false, false, false)
            }
        }

        // With no items the header card is filled, but the order fields, parsed amounts and case
        // rows are left untouched.
        if(mEntityShipOrderInfo.listItems.isEmpty())
            return

        binding.tvOrderNum.text = String.format(
            getString(R.string.title_order_num),
            mEntityShipOrderInfo.listItems[0].aucshiporder_packingid
        )
        binding.tvWonPriceJPY.text = mEntityShipOrderInfo.listItems[0].aucshiporder_wonprice
        binding.tvWonQuantity.text = mEntityShipOrderInfo.listItems[0].aucorder_quantity
        binding.tvExchangeRate.text = mEntityShipOrderInfo.listItems[0].aucshiporder_exchangerate
        binding.tvWonPriceRMB.text = mEntityShipOrderInfo.listItems[0].aucshiporder_wonpriceLocal
        binding.tvOrderFee.text = mEntityShipOrderInfo.listItems[0].aucshiporder_servicefee
        binding.tvOrderBonus.text = mEntityShipOrderInfo.listItems[0].aucshiporder_reward
        binding.tvSection1Payment.text = mEntityShipOrderInfo.step1shouldpay

        // The same step1shouldpay string is shown in three places: the section, the top summary
        // and the not-enough-balance row.
        binding.tvSection1PaymentTop.text = mEntityShipOrderInfo.step1shouldpay
        // The case title is shown only when there is at least one service-type entry, matching the
        // rows addCases adds.
        if (mEntityShipOrderInfo.mServiceTypeStatusList.isNotEmpty())
            binding.llCaseTitleLayout.visibility = View.VISIBLE
        else
            binding.llCaseTitleLayout.visibility = View.GONE

        binding.tvNotEnougnPayable.text = mEntityShipOrderInfo.step1shouldpay
        binding.tvNotEnougnAccountBalance.text = mEntityShipOrderInfo.member_accountbalance

        mRewardAmount = mEntityShipOrderInfo.member_rewardbalance.toDouble()
        mPayableAmount = mEntityShipOrderInfo.step1shouldpay.toDouble()
        mServiceFee = mEntityShipOrderInfo.listItems[0].aucshiporder_servicefee.toDouble()
        // The root is also made visible in onFinish. Here it happens only when there is at least
        // one item.
        binding.svRoot.visibility = View.VISIBLE

        binding.tvDelayPayment.text = if(mEntityShipOrderInfo.listItems[0].aucshiporder_paydelay) {
            getString(R.string.ok)
        } else {
            getString(R.string.no)
        }

        // addCases appends to llCaseContainer without clearing it first. It is safe only because
        // setViews runs once per load, and the load runs once per onCreate.
        addCases()
    }

    private fun addCases() {
        // Inflates one item_case_info row for each entry, in list order.
        for(i in mEntityShipOrderInfo.mServiceTypeStatusList){
            val caseView: View = View.inflate(this@ActivityShipOrderDetail, R.layout.item_case_info, null)
            val tvTitle = caseView.findViewById(R.id.tvTitle) as TextView
            val tvContent = caseView.findViewById(R.id.tvContent) as TextView

            tvTitle.text = i.servicetype_name
            // apptext is rendered as HTML, so its tags become formatting instead of literal text.
            tvContent.text = Html.fromHtml(i.apptext)
            // service type "3" opens its images in the photo viewer
            if(i.servicetype_wms_id == "3"){
                tvContent.setOnClickListener {
                    // Each row's listener captures its own entry, so it opens that entry's img.
                    PhotosActivityStarter.start(this, i.img, getString(R.string.special_pics) )
                }
            }
            binding.llCaseContainer.addView(caseView)
        }
    }

    private fun GetMyShipOrderByAuctionId() {
        // The lambda returns the listener that receives this request's lifecycle callbacks.
        serverApiRepository.getMyShipOrderByAuctionId(AuthInfo.id, aucorder_id) {
            object : OnCallServerListener {
                override fun onStart() {
                    if(isFinishing)
                        return
                    // Hides the content and shows the loading view until onFinish reverses both.
                    binding.svRoot.visibility = View.GONE
                    binding.viewLoading.root.visibility = View.VISIBLE
                }

                override fun onSuccessful(result: JSONObject) {
                    if(isFinishing)
                        return
                    mEntityShipOrderInfo = EntityShipOrderInfo(result)
                    setViews()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isFinishing)
                        return
                    // A failure shows the server's own message. onError below shows a generic
                    // system-error string instead.
                    Toast.makeText(this@ActivityShipOrderDetail, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if(isFinishing)
                        return
                    Toast.makeText(this@ActivityShipOrderDetail, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {
                    if(isFinishing)
                        return
                    binding.svRoot.visibility = View.VISIBLE
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        }
    }

    private fun getDescription() {
        // No loading view is shown for this request; the tap gives no visible feedback until the
        // dialog opens or a toast appears.
        serverApiRepository.getDescription() {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    if(isFinishing)
                        return
                    // Several taps made before the first response arrives each send a request. The
                    // first success sets the flag, so later responses return here and only one
                    // dialog opens.
                    if(isShowDialog)
                        return
                    mEntityDescription = EntityDescription(result)
                    isShowDialog = true
                    showDeclareDialog()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isFinishing)
                        return
                    Toast.makeText(this@ActivityShipOrderDetail, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if(isFinishing)
                        return
                    Toast.makeText(this@ActivityShipOrderDetail, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {

                }

                override fun onStart() {

                }

            }
        }
    }

    internal fun showDeclareDialog() {
        BaiduUtil.recordEvent(this, "委託單：聲明", "委託單：聲明")
            // Uses the FullScreenDialog2 style for the dialog.
            val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.FullScreenDialog2)
            val dialogLayout: View = View.inflate(this, R.layout.dialog_declare, null)
            val toolbar_title: TextView = dialogLayout.findViewById(R.id.toolbar_title) as TextView
            toolbar_title.text = getString(R.string.declare)

            val tvContent: TextView = dialogLayout.findViewById(R.id.tvContent) as TextView
            // HTML treats a plain newline as a space, so each newline becomes a break tag to keep
            // the lines. For example, "a\nb" becomes "a<br>b".
            val content = mEntityDescription.impontant_content.replace("\n", "<br>")
            tvContent.text = Html.fromHtml(content)
            // Lets long declaration text scroll inside the TextView.
            tvContent.movementMethod = ScrollingMovementMethod()

            val ivCancel: ImageView = dialogLayout.findViewById(R.id.ivCancel) as ImageView
            ivCancel.setOnClickListener {
                // The dismiss listener set below also clears the flag. That covers closing by back
                // press or an outside tap, which skip this handler.
                isShowDialog = false
                mDeclareDialog.dismiss()
            }

            builder.setView(dialogLayout)
            mDeclareDialog = builder.create()
            mDeclareDialog.setOnDismissListener { isShowDialog = false }
            // Sets the slide animation on the created dialog's window before show, so it applies
            // to this opening.
            mDeclareDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideRightToLeft
            mDeclareDialog.show()
    }
}
