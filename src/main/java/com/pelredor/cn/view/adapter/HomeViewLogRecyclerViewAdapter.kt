/*
 * Shows the home screen's recently viewed items as rows, each with a thumbnail, a title and a
 * platform label. Binding maps the entry's platformId through PlatformType.getPlatformType and
 * gives each known platform its own background drawable and name string. Tapping a row opens the
 * item detail screen for that entry's itemId when the user is logged in, and the login screen
 * otherwise.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.facebook.drawee.view.SimpleDraweeView

class HomeViewLogRecyclerViewAdapter(private val context: Context, private val mList: List<EntityAppIndex.ViewLogs>) :
    RecyclerView.Adapter<HomeViewLogRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewLogRecyclerViewAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_view_log, parent, false))
    }

    override fun onBindViewHolder(holder: HomeViewLogRecyclerViewAdapter.ViewHolder, position: Int) {
        ViewUtil.showThumb(holder.sdvItemPic, mList[position].image)
        holder.tvItemName.text = mList[position].title

        // Every branch sets both the background and the text, so a recycled holder never shows the
        // label of its previous row. Yahoo auctions get the blue shape, and eBay, Yahoo shopping
        // and Rakuten get the orange one.
        when (PlatformType.getPlatformType(mList[position].platformId)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = context.getString(R.string.platform_p0001)
            }
            PlatformType.EBAY -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0003)
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0004)
            }
            else -> {
                // An unrecognised platform id clears any background left from a previous row. It
                // shows the custom_category_platform text filled with the platform_p0001 name.
                holder.tvPlatform.background = null
                holder.tvPlatform.text = String.format(context.getString(R.string.custom_category_platform), context.getString(R.string.platform_p0001))
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Declared inner so the click handler can read the adapter's context and mList.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvItemPic: SimpleDraweeView
        private val llItemRoot: LinearLayout
        val tvPlatform: TextView
        val tvItemName: TextView

        init {
            sdvItemPic = itemView.findViewById(R.id.sdvItemPic)
            llItemRoot = itemView.findViewById(R.id.llItemRoot)
            tvPlatform = itemView.findViewById(R.id.tvPlatform)
            tvItemName = itemView.findViewById(R.id.tvItemName)

            llItemRoot.setOnClickListener {
                if (AuthInfo.isLogin()) {
                    // adapterPosition is read when the tap happens, so the id comes from whatever
                    // entry the row shows at that moment.
                    ActivityShopItemDetailStarter.start(context, mList[adapterPosition].itemId, true, false, false)
                } else {
                    ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
                }
            }
        }
    }
}
