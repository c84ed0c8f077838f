/*
 * Maps server codes onto views. An auction order status string sets a status label's text and
 * colour and changes the bid button, and a platform id sets a badge's background and name. Both
 * methods only write to the views they are given, with text and colours taken from string and
 * colour resources through the held context.
 */
package com.pelredor.cn.utiliy

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.enumeration.PlatformType

class AppUtil(var context: Context) {


    fun setAppstatusText(aucorder_status: String, tvAucorderStatus: TextView, btnBiding: Button) {

        // Each status sets its own button text: "1" uses biding_editbid, while "2" and "3" use
        // biding_rebid. Of the four known statuses, only "3" uses color_FF0000.
        when(aucorder_status){
            "1" ->{
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_1)
                tvAucorderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                btnBiding.text = context.getString(R.string.biding_editbid)
            }
            "2" ->{
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_2)
                tvAucorderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                btnBiding.text = context.getString(R.string.biding_rebid)
            }
            "3" ->{
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_3)
                tvAucorderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
                btnBiding.text = context.getString(R.string.biding_rebid)
            }
            "255" ->{
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_255)
                tvAucorderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                // Status "255" hides the button and leaves its text alone. No branch sets the
                // button to VISIBLE, so a view reused for another status stays hidden.
                btnBiding.visibility = View.GONE
            }
            else ->{
                // An unknown status clears the label but keeps its previous colour and leaves the
                // button unchanged.
                tvAucorderStatus.text = ""
            }
        }
    }

    fun setPlatform(platformId: String, textview: TextView) {
        // PlatformType.getPlatformType picks the branch. Any id outside the five listed types gets
        // the same blue badge and platform_p0001 text as YAHOO_AUCTION.
        when(PlatformType.getPlatformType(platformId)) {
            PlatformType.YAHOO_AUCTION ->{

                textview.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                textview.text = context.getString(R.string.platform_p0001)
            }
            // EBAY and the three branches after it all use the orange background and differ only
            // in their text resource.
            PlatformType.EBAY ->{

                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING ->{

                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0003)
            }

            PlatformType.RAKUTEN_JP ->{

                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0004)
            }
            PlatformType.AMAZON ->{

                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0005)
            }
            else -> {

                textview.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                textview.text = context.getString(R.string.platform_p0001)
            }
        }
    }
}
