/*
 * Shows read-only auction item details and bid settings, each passed in as a String intent
 * argument through argExtra delegates. onCreate inflates the layout, records a page start with
 * BaiduUtil, configures the toolbar and then calls setViews. setViews copies each argument into
 * its TextView, turning flag values into the ok or no string and formatting times through
 * ToolsUtil. onDestroy records the page end with the same label, so the two calls are paired.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.ActivityShopItemInfoBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.marcinmoskala.activitystarter.argExtra
import timber.log.Timber

class ActivityShopItemInfo : BaseActivity() {
    private lateinit var binding : ActivityShopItemInfoBinding
    //itemInfo
    @get:Arg
    var ItemStatus: String by argExtra()
    @get:Arg
    var Quantity: String by argExtra()
    @get:Arg
    var Location: String by argExtra()
    @get:Arg
    var StartTime: String by argExtra()
    @get:Arg
    var EndTimeLocal: String by argExtra()
    @get:Arg
    var ItemReturnable: String by argExtra()

    //Bids
    @get:Arg
    var HighestBidders: String by argExtra()
    /**
     * This defaults to "0" when not passed; the other arguments without a default must be supplied
     * by the caller.
     */
    @get:Arg
    var HighestBiddersPoint: String by argExtra("0")
    @get:Arg
    var Initprice: String by argExtra()
    /**
     * This is a flag where only the exact value "1" counts as yes; it defaults to "0".
     */
    @get:Arg
    var IsAutomaticExtension: String by argExtra("0")
    @get:Arg
    var IsEarlyClosing: String by argExtra("0")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d( "onCreate()")
        binding = ActivityShopItemInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val act = this
        // Uses the same label as recordPageEnd in onDestroy so the start and end match.
        BaiduUtil.recordPageStart(act, "商品情報")
        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(false)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(act, R.drawable.color_action_bar))
        }
        setViews()
    }

    override fun onDestroy() {
        Timber.d( "onDestroy()")
        BaiduUtil.recordPageEnd(this, "商品情報")
        super.onDestroy()
    }


    private fun setViews() {

        binding.tvItemStatus.setText(ItemStatus)
        binding.tvQuantity.setText(Quantity)
        binding.tvLocation.setText(Location)
        setStartTime()
        setEndTimeLocal()
        // toBoolean is true only for "true" in any letter case, so a value such as "1" shows the
        // no string here, unlike the bid flags below.
        binding.tvItemReturnable.setText(if (ItemReturnable.toBoolean()) getString(R.string.ok) else getString(R.string.no))

        //Bids
        if (HighestBidders == "") binding.tvHighestBidders.setText(getString(R.string.empty))
        else {
            // The bidder name and points fill the two placeholders of topbidder_value; for example
            // a bidder "abc" with the default points "0" fills them as "abc" and "0". An empty
            // name shows the empty string resource instead.
            binding.tvHighestBidders.setText(String.format(getString(R.string.topbidder_value), HighestBidders, HighestBiddersPoint))
        }
        binding.tvInitprice.setText(Initprice)
        binding.tvAutoExtension.setText(if (IsAutomaticExtension == "1") getString(R.string.ok) else getString(R.string.no))
        binding.tvEarlyClosing.setText(if (IsEarlyClosing == "1") getString(R.string.ok) else getString(R.string.no))
    }

    /**
     * An empty StartTime leaves the field blank instead of passing it to the formatter.
     */
    private fun setStartTime() {
        var startTimeStr = ""
        if (StartTime.isNotEmpty()) {
            startTimeStr = String.format( resources.getString(R.string.value_datetime2),
                    ToolsUtil.formatUtcDatetimeToHumanReadableTimeString(StartTime))
        }
        binding.tvStartTime.setText(startTimeStr)
    }

    /**
     * This works the same as setStartTime, but for the end time.
     */
    private fun setEndTimeLocal() {
        var endTimeLocalStr = ""
        if (EndTimeLocal.isNotEmpty()) {
            endTimeLocalStr = String.format( resources.getString(R.string.value_datetime2),
                    ToolsUtil.formatUtcDatetimeToHumanReadableTimeString(EndTimeLocal))
        }
        binding.tvEndTimeLocal.setText(endTimeLocalStr)
    }
}
