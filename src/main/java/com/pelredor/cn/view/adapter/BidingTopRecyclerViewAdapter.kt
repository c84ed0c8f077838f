/*
 * Shows a list of auction entries as rows built from item_biding_top, each with a title, platform,
 * three prices in yen and local currency, a remaining-time label and a thumbnail. The adapter
 * inflates rows and fills their text in onBindViewHolder. The ViewHolder looks up its views once
 * and sets up two click handlers. Adapter and holders read the same list by position, so changes
 * to it must be reported to the adapter. Tapping a row opens the item detail screen, and the rebid
 * button passes the item id to the owning activity's biding.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail.ListItem
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.BaseBidingActivity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The list is kept by reference, so getItemCount and every bind read its current contents.
 */
class BidingTopRecyclerViewAdapter(private val activity: BaseBidingActivity, private val mList : List<ListItem>)
    : RecyclerView.Adapter<BidingTopRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_biding_top, parent, false)
        // The holder gets the activity and the list so its click handlers can find the tapped
        // entry without going back through the adapter.
        return ViewHolder(activity, v, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        AppUtil(activity).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        // Each price line fills one format resource with one field: the yen-side values use their
        // own resources, while all three local amounts share value_rmb.
        holder.tvAucorderMaxBid.text = String.format(activity.getString(R.string.value_yen), mList[position].aucorder_maxbid)
        holder.tvAucorderCurrentPrice.text = String.format(activity.getString(R.string.value_aucorder_current_price), mList[position].aucorder_currentprice)
        holder.tvAucorderBidOrBuy.text = String.format(activity.getString(R.string.value_aucorder_bidorbuy), mList[position].aucorder_bidorbuy)
        holder.tvAucorderMaxBidLocal.text = String.format(activity.getString(R.string.value_rmb), mList[position].aucorder_maxbidLocal)
        holder.tvAucorderCurrentPriceLocal.text = String.format(activity.getString(R.string.value_rmb), mList[position].aucorder_currentpriceLocal)
        holder.tvAucorderBidOrBuyLocal.text = String.format(activity.getString(R.string.value_rmb), mList[position].aucorder_bidorbuyLocal)
        // Remaining time is worked out from endTimeLocalYmd only when the row is bound, so the
        // label stays the same until the row is bound again.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Views are found once here and reused each time a recycled holder is bound to another entry.
     */
    class ViewHolder(activity: BaseBidingActivity, itemView: View, val list: List<ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        val sdvImage: SimpleDraweeView
        val tvAucorderPlatform: TextView
        val tvAucorderTitle: TextView
        val tvAucorderMaxBid: TextView
        val tvAucorderCurrentPrice: TextView
        val tvAucorderBidOrBuy: TextView
        val tvAucorderMaxBidLocal: TextView
        val tvAucorderCurrentPriceLocal: TextView
        val tvAucorderBidOrBuyLocal: TextView
        val tvItemEndTime: TextView
        val btnBidingRebid : Button

        init {
            rlContainer = itemView.findViewById(R.id.rlContainer)
            sdvImage = itemView.findViewById(R.id.sdvImage)
            tvAucorderPlatform = itemView.findViewById(R.id.tvAucorderPlatform)
            tvAucorderTitle = itemView.findViewById(R.id.tvAucorderTitle)
            tvAucorderMaxBid = itemView.findViewById(R.id.tvAucorderMaxBid)
            tvAucorderCurrentPrice = itemView.findViewById(R.id.tvAucorderCurrentPrice)
            tvAucorderBidOrBuy = itemView.findViewById(R.id.tvAucorderBidOrBuy)
            tvAucorderMaxBidLocal = itemView.findViewById(R.id.tvAucorderMaxBidLocal)
            tvAucorderCurrentPriceLocal = itemView.findViewById(R.id.tvAucorderCurrentPriceLocal)
            tvAucorderBidOrBuyLocal = itemView.findViewById(R.id.tvAucorderBidOrBuyLocal)
            tvItemEndTime = itemView.findViewById(R.id.tvItemEndTime)
            btnBidingRebid = itemView.findViewById(R.id.btnBidingRebid)

            // adapterPosition is read at click time rather than stored at creation, because a
            // recycled holder shows different entries over its life.
            rlContainer.setOnClickListener {
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid,
                    false,
                    false,
                    false
                )
            }
            // The holder hands only the item id to the activity, which carries out the bid.
            btnBidingRebid.setOnClickListener{
                activity.biding(list[adapterPosition].aucorder_itemid)
            }
        }
    }
}
