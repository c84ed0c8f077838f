/*
 * Fills the view-history list in ActivityViewLog, with each row showing a thumbnail, the title and
 * a coloured platform badge. Tapping a row opens the item detail screen for that entry's itemId.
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
import com.pelredor.cn.data.remote.entity.EntityHistory
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.ActivityViewLog
import com.facebook.drawee.view.SimpleDraweeView

class HistoryRecyclerViewAdapter(
    private val context: Context,
    private val mList: MutableList<EntityHistory.ListItem>
) : RecyclerView.Adapter<HistoryRecyclerViewAdapter.ViewHolder>() {

    /**
     * The cast throws ClassCastException if the adapter is built with any context other than an
     * ActivityViewLog.
     */
    val activity: ActivityViewLog = context as ActivityViewLog


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvItemPic: SimpleDraweeView = itemView.findViewById(R.id.sdvItemPic)
        private val llItemRoot: LinearLayout = itemView.findViewById(R.id.llItemRoot)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform)

        init {
            llItemRoot.setOnClickListener {
                // The entry is looked up by adapterPosition when tapped and opened with the same
                // three flags the category adapter uses.
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].itemId, true, false, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_view_log, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        ViewUtil.showThumb(holder.sdvItemPic, mList[position].image)

        holder.tvItemName.text = mList[position].title

        // platformId is mapped through PlatformType.getPlatformType. YAHOO_AUCTION gets a blue
        // badge, while EBAY, YAHOO_SHOPPING and RAKUTEN_JP get orange ones. Every branch sets both
        // background and text, so a reused row never keeps the previous item's badge.
        when (PlatformType.getPlatformType(mList[position].platformId)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.setText(context.getString(R.string.platform_p0001))
            }
            PlatformType.EBAY -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.setText(context.getString(R.string.platform_p0002))
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.setText(context.getString(R.string.platform_p0003))
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.setText(context.getString(R.string.platform_p0004))
            }
            else -> {
                // Any platform not matched above gets the same blue badge and platform_p0001 label
                // as YAHOO_AUCTION.
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.setText(context.getString(R.string.platform_p0001))
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
