/*
 * Shows lost auction bids in a RecyclerView and lets the caller grow or empty the list over time.
 * The adapter owns a mutable list that starts empty and changes only through add, which appends
 * and reports the inserted range, and clear, which empties it and refreshes every row. Each
 * ViewHolder shares that same list, so a row tap opens the detail screen for whatever item is at
 * the holder's current adapterPosition. Binding copies title, platform, yen and local prices, end
 * date, status text and thumbnail from the item into the row.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class BidingLoseRecyclerViewAdapter() :
    RecyclerView.Adapter<BidingLoseRecyclerViewAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until add is called.
     */
    private val items: ArrayList<EntityMyAuctionDetail.ListItem> = arrayListOf()

    /**
     * The holder is given the adapter's own list, not a copy, so it sees changes made by add and
     * clear.
     */
    class ViewHolder(itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
        var rlContainer = itemView.findViewById<RelativeLayout>(R.id.rlContainer)
        val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        val tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
        val tvAucorderTitle = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
        val tvAucorderMaxBid = itemView.findViewById<TextView>(R.id.tvAucorderMaxBid)
        val tvAucorderCurrentPrice = itemView.findViewById<TextView>(R.id.tvAucorderCurrentPrice)
        val tvAucorderMaxBidLocal = itemView.findViewById<TextView>(R.id.tvAucorderMaxBidLocal)
        val tvAucorderCurrentPriceLocal =
            itemView.findViewById<TextView>(R.id.tvAucorderCurrentPriceLocal)
        val tvItemEndTime = itemView.findViewById<TextView>(R.id.tvItemEndTime)
        val tvAucorderStatus = itemView.findViewById<TextView>(R.id.tvAucorderStatus)

        init {
            // Tapping the row opens the detail screen for the item's aucorder_itemid, with all
            // three flags false.
            rlContainer.setOnClickListener { v ->
                ActivityShopItemDetailStarter.start(
                    itemView.context
                    , list[adapterPosition].aucorder_itemid, false, false, false
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_biding_lose, parent, false)
        return ViewHolder(view, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvAucorderTitle.text = item.aucorder_title
        // The row's own context is used for AppUtil and all string templates, because this adapter
        // keeps no activity reference.
        AppUtil(holder.itemView.context).setPlatform(
            item.aucorder_platform_id,
            holder.tvAucorderPlatform
        )
        // Both yen prices use value_yen here, while the local prices below use value_rmb.
        holder.tvAucorderMaxBid.text = String.format(
            holder.itemView.context.getString(R.string.value_yen),
            item.aucorder_maxbid
        )
        holder.tvAucorderCurrentPrice.text = String.format(
            holder.itemView.context.getString(R.string.value_yen),
            item.aucorder_currentprice
        )
        // The end date is put into the value_endtime template as it is, not turned into a
        // remaining time.
        holder.tvItemEndTime.text =
            String.format(holder.itemView.context.getString(R.string.value_endtime), item.endTimeLocalYmd)
        holder.tvAucorderMaxBidLocal.text = String.format(
            holder.itemView.context.getString(R.string.value_rmb),
            item.aucorder_maxbidLocal
        )
        holder.tvAucorderCurrentPriceLocal.text = String.format(
            holder.itemView.context.getString(R.string.value_rmb),
            item.aucorder_currentpriceLocal
        )
        // The status text comes ready-made from the item instead of being derived from a status
        // code.
        holder.tvAucorderStatus.text = item.appstatusText

        ViewUtil.showThumb(holder.sdvImage, item.image1)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Example: with 10 rows already shown and 5 new items, the new rows are reported as inserted
     * at positions 10 to 14, and the existing rows are not rebound.
     */
    fun add(items: List<EntityMyAuctionDetail.ListItem>) {
        // New rows start right after the existing ones
        val positionStart = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    /**
     * Every row is dropped at once, so only a full refresh can be reported.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
