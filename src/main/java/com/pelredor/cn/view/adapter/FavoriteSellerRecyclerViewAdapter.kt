/*
 * Shows a list of favorite sellers, with each row giving the seller's name, memo and a coloured
 * platform badge. It sends taps on a row to ActivitySellerStore and taps on the memo icon to the
 * owning fragment's update dialog. The adapter and its inner ViewHolder share mList. Click
 * handlers read that list at tap time through adapterPosition, so the list must stay in step with
 * what the adapter was last told to display.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetSellerList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.activity.ActivitySellerStore
import com.pelredor.cn.view.fragment.FragmentFavoriteSeller

/**
 * The caller owns the mutable list. The holders read it by index, so any change to it needs a
 * matching notify call before the next tap or bind.
 */
class FavoriteSellerRecyclerViewAdapter(
        private val context: Context,
        private val mList: MutableList<EntityGetSellerList.ListItem>,
        val fragment: FragmentFavoriteSeller
) : RecyclerView.Adapter<FavoriteSellerRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_favorite_seller, parent, false)
        return ViewHolder(v)
    }

    /**
     * Text fields are overwritten on every bind, so a recycled holder never shows the previous
     * seller's name or memo.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvFavoriteSellerName.text = mList[position].name
        holder.tvFavoriteSellerMemo.text = mList[position].memo

        // Each branch sets both the background and the text, because a reused row would otherwise
        // keep the badge of whatever seller it showed before. YAHOO_AUCTION and any unmatched
        // value get a blue badge with platform_p0001 text. EBAY, YAHOO_SHOPPING and RAKUTEN_JP
        // each get an orange badge with their own string.
        when (PlatformType.getPlatformType(mList[position].platform_id)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0001)
            }
            PlatformType.EBAY -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0003)
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0004)
            }
            else -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0001)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Declared inner so its click listeners can reach the adapter's mList, context and fragment.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFavoriteSellerPlatform: TextView = itemView.findViewById(R.id.tvFavoriteSellerPlatform)
        val tvFavoriteSellerName: TextView = itemView.findViewById(R.id.tvFavoriteSellerName)
        val tvFavoriteSellerMemo: TextView = itemView.findViewById(R.id.tvFavoriteSellerMemo)
        private val imgEditSellerMemo: ImageView = itemView.findViewById(R.id.imgEditSellerMemo)
        private val rlFavoriteSeller: RelativeLayout = itemView.findViewById(R.id.rlFavoriteSeller)

        init {
            // The listener is attached once per holder, not per bind, so it looks up the current
            // item through adapterPosition when tapped instead of capturing a position.
            rlFavoriteSeller.setOnClickListener {
                val intent = Intent(itemView.context, ActivitySellerStore::class.java)
                val bundle = Bundle()
                // These extra key strings are how the opened screen finds the values, so renaming
                // one here needs the same change where it is read.
                bundle.putString("EXTRA_SELLER_ID", mList[adapterPosition].id)
                bundle.putString("EXTRA_PLATFORM_ID", mList[adapterPosition].platform_id)
                bundle.putString("EXTRA_SELLER_NAME", mList[adapterPosition].name)
                intent.putExtras(bundle)
                // The launch uses the row view's own context rather than the adapter's constructor
                // context.
                itemView.context.startActivity(intent)
            }
            imgEditSellerMemo.setOnClickListener {
                // Baidu Event
                BaiduUtil.recordEvent(context, "備註：收藏賣家", "備註：收藏賣家")

                // Hands over the list element itself, not a copy of its fields, so the dialog
                // receives the entry at this row's current position.
                fragment.showUpdateDialog(mList[adapterPosition])
            }

        }
    }
}
