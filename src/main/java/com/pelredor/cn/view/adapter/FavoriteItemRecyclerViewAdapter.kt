/*
 * Shows a growing list of favourite items, with a header line in the first row that gives the
 * overall total. Pages are appended with add and dropped with clear, and each of these sends the
 * matching RecyclerView notification. setTotalItem stores the total and refreshes only row 0. Each
 * row shows a platform badge, a title, the current price and an optional bid-or-buy price, each in
 * raw and local form, plus the bid count and the remaining time. Row taps go to the OnItemListener
 * supplied by the caller.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class FavoriteItemRecyclerViewAdapter(private val onItemListener: OnItemListener) : RecyclerView.Adapter<FavoriteItemRecyclerViewAdapter.ViewHolder>() {
    /**
     * Change this through add and clear so that the RecyclerView notifications stay in step with
     * the contents.
     */
    val entityFavoriteItemItemList = ArrayList<EntityFavoriteItem.ListItem>()
    /**
     * The total is supplied by the caller and can differ from the number of items loaded so far.
     * It is only ever drawn in row 0.
     */
    private var totalItem = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = entityFavoriteItemItemList[position]

        ViewUtil.showThumb(holder.sdvItemPic, item.image1)

        // Only row 0 shows the count. Other rows set it to GONE, so a holder that was once row 0
        // hides the header when it is reused further down.
        if (position == 0) {
            holder.tvItemAmount.visibility = View.VISIBLE
            // The total is put into the favorite_item_amount format, and the result is parsed as
            // legacy-mode HTML so that markup in the resource is rendered.
            holder.tvItemAmount.text = HtmlCompat.fromHtml(String.format(holder.itemView.context.getString(R.string.favorite_item_amount), totalItem.toString()),HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            holder.tvItemAmount.visibility = View.GONE

        }


        // The badge mapping matches the category adapter: blue with platform_p0001 for
        // YAHOO_AUCTION and for anything unmatched, orange with its own label for the other three.
        when (PlatformType.getPlatformType(item.aucorder_platform_id)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0001)
            }

            PlatformType.EBAY -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0002)
            }

            PlatformType.YAHOO_SHOPPING -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0003)
            }

            PlatformType.RAKUTEN_JP -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0004)
            }

            else -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0001)
            }

        }

        holder.tvItemName.text = item.aucorder_title
        // favorite_current_price takes two arguments, the raw price and the local price, each
        // passed through ToolsUtil.formattedPrice before the HTML is parsed.
        holder.tvCurrentPrice.text = HtmlCompat.fromHtml(String.format(holder.itemView.context.getString(R.string.favorite_current_price),ToolsUtil.formattedPrice(item.aucorder_currentprice),ToolsUtil.formattedPrice(item.aucorder_currentpriceLocal)),HtmlCompat.FROM_HTML_MODE_LEGACY)


        // Only the exact string "0" hides the bid-or-buy line. Any other value shows it with its
        // raw and local prices.
        if (item.aucorder_bidorbuy == "0") {
            holder.tvBidOrBuy.visibility = View.GONE
        } else {
            holder.tvBidOrBuy.visibility = View.VISIBLE
            holder.tvBidOrBuy.text = HtmlCompat.fromHtml(String.format(holder.itemView.context.getString(R.string.favorite_bidorbuy), ToolsUtil.formattedPrice(item.aucorder_bidorbuy),ToolsUtil.formattedPrice(item.aucorder_bidorbuyLocal)),HtmlCompat.FROM_HTML_MODE_LEGACY)
        }


        holder.tvBidCount.text = item.aucorder_bids
        // An empty remaining-time text counts as ended, and time_expire is shown in its place.
        if (ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(item.endTimeLocal)).isEmpty()) {
            holder.tvDay.text = holder.itemView.context.getString(R.string.time_expire)
        } else {
            holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(item.endTimeLocal))

        }


        // The listener is set again on every bind and reports the position the row had when it was
        // bound.
        holder.llItemRoot.setOnClickListener {
            onItemListener.onCheck(position)
        }

    }

    override fun getItemCount(): Int {
        return entityFavoriteItemItemList.size
    }

    /**
     * Only the first row displays the total, so refreshing row 0 is enough to show a new count.
     */
    fun setTotalItem(totalItem: Int) {
        this.totalItem = totalItem
        notifyItemChanged(0)
    }

    /**
     * The insert starts at the new size minus the added count. For example, with 20 items loaded
     * and 10 added, the range starts at 20 and covers 10 rows.
     */
    fun add(items: List<EntityFavoriteItem.ListItem>) {
        entityFavoriteItemItemList.addAll(items)
        notifyItemRangeInserted(entityFavoriteItemItemList.size - items.size, items.size)

    }

    /**
     * A full refresh follows because every row has gone.
     */
    fun clear() {
        entityFavoriteItemItemList.clear()
        notifyDataSetChanged()

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItemRoot: LinearLayout = itemView.findViewById(R.id.llItemRoot)
        val sdvItemPic: SimpleDraweeView = itemView.findViewById(R.id.sdvItemPic)
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvBidOrBuy: TextView = itemView.findViewById(R.id.tvBidOrBuy)
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById(R.id.tvBidCount)
        val tvItemAmount: TextView = itemView.findViewById(R.id.tvItemAmount)

    }

    /**
     * The caller implements this to react to row taps, receiving the tapped row's position.
     */
    interface OnItemListener {
        fun onCheck(position: Int)
    }
}
