/*
 * A TimerTask that refreshes a countdown for ActivityShopItemDetail on each run once init has
 * supplied the activity, views, end time and extension flag. Until init sets isInit, run does
 * nothing, so scheduling the task early only produces empty runs. Each tick moves to the
 * activity's UI thread, because calcRemainTime writes to views and to the activity's isExpire
 * flag.
 */
package com.pelredor.cn.task

import android.view.View
import android.widget.TextView
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetail
import java.util.TimerTask

class RemainTimeTask: TimerTask() {
    var tvEndDate: TextView? = null
    var tvEndTime: TextView? = null
    var tvIsAutomaticExtension: TextView? = null
    var tvLose: TextView? = null
    var endtime: String? = null
    var IsAutomaticExtension: String = "0"

    var isInit = false
    var mActivity: ActivityShopItemDetail? = null

    fun init(activity: ActivityShopItemDetail, tvEndDate: TextView, tvEndTime: TextView, tvIsAutomaticExtension: TextView, endtime: String, IsAutomaticExtension: String, tvLose: TextView){
        mActivity = activity
        this.tvEndDate = tvEndDate
        this.tvEndTime = tvEndTime
        this.tvIsAutomaticExtension = tvIsAutomaticExtension
        this.endtime = endtime
        this.IsAutomaticExtension = IsAutomaticExtension
        this.tvLose = tvLose
        isInit = true
    }

    override fun run() {
        if(tvEndDate != null && isInit){
            mActivity!!.runOnUiThread {
                calcRemainTime()
            }
        }
    }

    private fun calcRemainTime(){

        val remainMillis: Long = ToolsUtil.getRemainMillis(endtime)

        // The extension label shows only for the exact string "1"; any other value, including the
        // default "0", hides it.
        tvIsAutomaticExtension!!.visibility = if (IsAutomaticExtension == "1") View.VISIBLE else View.GONE

        // With under one second left, the item counts as expired: tvLose appears and the extension
        // label is hidden again. The day and time texts keep their last values.
        if(remainMillis < 1000){

            tvLose!!.visibility = View.VISIBLE
            tvIsAutomaticExtension!!.visibility = View.GONE
            mActivity!!.isExpire = true
        }else{
            mActivity!!.isExpire = false

            tvEndDate!!.text = ToolsUtil.formatRemainingDay(remainMillis)
            tvEndTime!!.text = ToolsUtil.formatRemainingTimeWithoutDayCountDown(remainMillis)

        }
    }
}
