/*
 * Shows the details of one balance record passed in as an activity argument: its date converted
 * from UTC to local time, abstract, in and out amounts and balance, plus fee and bank rows that
 * appear only when they have values. Baidu page timing starts in onCreate and ends in finish under
 * the same page name, so both strings must stay identical.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetAccount
import com.pelredor.cn.databinding.ActivityBalanceRecordInfoBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.marcinmoskala.activitystarter.argExtra
import timber.log.Timber

class ActivityBalanceRecordInfo : BaseActivity() {

    // DataBinding
    private lateinit var binding: ActivityBalanceRecordInfoBinding

    /**
     * Read from the launching intent's extras, so the caller must always supply this item.
     */
    @Arg
    var mInfoItem: EntityGetAccount.ListItem by argExtra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // DataBinding
        binding = ActivityBalanceRecordInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaiduUtil.recordPageStart(this, "收支紀錄明細") // Baidu page statistics

        // Toolbar
        title = ""
        // The blank title set just before keeps the toolbar from showing the activity label beside
        // the up arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBalanceRecordInfo,
                R.drawable.color_action_bar
            ))
        }
        binding.tvBalanceDate.text = ToolsUtil.UtcToLocalTime(mInfoItem.account_datetime)
        binding.tvBalanceAbstract.text = mInfoItem.`abstract`
        binding.tvBalanceIn.text = mInfoItem.checkin
        binding.tvBalanceOut.text = mInfoItem.checkout
        binding.tvBalance.text = mInfoItem.balance
        // The surcharge is parsed from text, so "0.00" hides the fee row and "15" shows it. A
        // non-numeric string throws NumberFormatException.
        if (mInfoItem.surcharge.toDouble() > 0.0) {
            binding.tvBalanceFee.text = mInfoItem.surcharge
            binding.rlFee.visibility = View.VISIBLE
        } else binding.rlFee.visibility = View.GONE

        // An empty account string hides the bank row instead of showing a blank value.
        if (mInfoItem.bank_account.isEmpty()) binding.rlBank.visibility = View.GONE
        else {
            binding.rlBank.visibility = View.VISIBLE
            binding.tvBalanceBank.text = mInfoItem.bank_account
        }
    }

    override fun finish() {
        super.finish()
        // Paired with recordPageStart in onCreate, so the page's visit is timed up to the moment
        // it closes.
        BaiduUtil.recordPageEnd(this, "收支紀錄明細")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
