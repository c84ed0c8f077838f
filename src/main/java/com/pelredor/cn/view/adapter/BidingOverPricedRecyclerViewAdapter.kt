/*
 * Shows a fixed list of auction entries as rows, each with the title, platform, three prices with
 * their local-currency counterparts, remaining time and a thumbnail. The list is handed in at
 * construction and this adapter never changes it. Each ViewHolder gets the same list and the
 * activity, so its click handlers look up the entry at click time. A row tap opens the item detail
 * screen, and the rebid button hands the item id back to the activity's biding method.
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
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.BidingOverPricedActivity
import com.facebook.drawee.view.SimpleDraweeView

class BidingOverPricedRecyclerViewAdapter(
    private val activity: BidingOverPricedActivity,
    private val mList: List<EntityMyAuctionDetail.ListItem>
) : RecyclerView.Adapter<BidingOverPricedRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching here
        // would add it to the parent twice.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_biding_overpriced, parent, false)
        // The activity and list are passed so the holder's listeners can act on whichever entry
        // the holder is showing when clicked, not on the entry present at creation.
        return ViewHolder(activity, v, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is built on every bind and fills the platform TextView from the entry's
        // platform id.
        AppUtil(activity).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        // Each price line fills a string resource template with a field taken as is. The yen-side
        // and local-side values come from separate fields and are not converted here.
        holder.tvAucorderMaxBid.text = String.format(activity.getString(R.string.value_yen), mList[position].aucorder_maxbid)
        holder.tvAucorderCurrentPrice.text = String.format(activity.getString(R.string.value_aucorder_current_price), mList[position].aucorder_currentprice)
        holder.tvAucorderBidOrBuy.text = String.format(activity.getString(R.string.value_aucorder_bidorbuy), mList[position].aucorder_bidorbuy)
        holder.tvAucorderMaxBidLocal.text = String.format(activity.getString(R.string.value_rmb), mList[position].aucorder_maxbidLocal)
        holder.tvAucorderCurrentPriceLocal.text = String.format(activity.getString(R.string.value_rmb), mList[position].aucorder_currentpriceLocal)
        holder.tvAucorderBidOrBuyLocal.text = String.format(activity.getString(R.string.value_rmb), mList[position].aucorder_bidorbuyLocal)
        // The remaining time is computed only when the row is bound, so the text stays the same
        // until the row is bound again.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(activity: BidingOverPricedActivity, itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvAucorderCurrentPrice: TextView = itemView.findViewById(R.id.tvAucorderCurrentPrice)
        val tvAucorderBidOrBuy: TextView = itemView.findViewById(R.id.tvAucorderBidOrBuy)
        val tvAucorderMaxBidLocal: TextView = itemView.findViewById(R.id.tvAucorderMaxBidLocal)
        val tvAucorderCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvAucorderCurrentPriceLocal)
        val tvAucorderBidOrBuyLocal: TextView = itemView.findViewById(R.id.tvAucorderBidOrBuyLocal)
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val btnBidingRebid: Button = itemView.findViewById(R.id.btnBidingRebid)

        /**
         * The listeners are set once per holder. Reading list[adapterPosition] inside them means a
         * recycled holder acts on the entry it currently shows.
         */
        init {
            rlContainer.setOnClickListener {
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid, false, false, false)
            }
            btnBidingRebid.setOnClickListener {
                activity.biding(list[adapterPosition].aucorder_itemid)
            }
        }
    }
}
