/*
 * Shows auctions that are awaiting bids as RecyclerView rows, each with a title, platform, prices,
 * local-currency prices, remaining time and a thumbnail. The adapter receives its list once from
 * BidingWaitActivity and hands that same list reference to every ViewHolder, so rows and click
 * handlers read the same data. onBindViewHolder fills the views for a position. The holder's
 * listeners are wired once when it is created and look up their item by adapterPosition at tap
 * time. A container tap opens the shop item detail, and a rebid tap calls back into the activity's
 * biding method.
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
import com.pelredor.cn.view.activity.BidingWaitActivity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The adapter keeps no copy of the list and has no method to change it, so the row count is always
 * the size of the list the activity passed in.
 */
class BidingWaitRecyclerViewAdapter(private val activity: BidingWaitActivity, private val mList: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<BidingWaitRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidingWaitRecyclerViewAdapter.ViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_biding_wait, parent, false)
        // Passing the activity and the list lets the holder's click listeners find the tapped item
        // and call the activity without going through the adapter.
        return ViewHolder(activity, view, mList)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder!!.tvAucorderTitle.text = mList!![position].aucorder_title

        // A new AppUtil is built on every bind, and it writes the platform display for
        // aucorder_platform_id into tvAucorderPlatform.
        AppUtil(activity).setPlatform(mList!![position].aucorder_platform_id, holder!!.tvAucorderPlatform!!)

        holder!!.tvAucorderMaxBid.text = String.format(activity!!.getString(R.string.value_yen), mList!![position].aucorder_maxbid)
        holder!!.tvAucorderCurrentPrice.text = String.format(activity!!.getString(R.string.value_aucorder_current_price), mList!![position].aucorder_currentprice)
        // The buy-it-now row shows only for a non-empty value whose integer form is not zero. An
        // empty value or "0" hides it, and "3000" shows it.
        var big_or_buy = mList!![position].aucorder_bidorbuy
        if (big_or_buy.isEmpty() || big_or_buy!!.toInt() == 0) {
            holder.viewBidorBuy.visibility = View.GONE
        } else {
            holder!!.viewBidorBuy.visibility = View.VISIBLE
        }
        // The bidorbuy text is set whether or not its row is visible, so a recycled holder never
        // keeps an older value behind the hidden view.
        holder!!.tvAucorderBidOrBuy.setText(String.format(activity!!.getString(R.string.value_aucorder_bidorbuy), mList!![position].aucorder_bidorbuy))
        holder!!.tvAucorderMaxBidLocal.text = String.format(activity.getString(R.string.value_rmb), mList!![position].aucorder_maxbidLocal)
        holder!!.tvAucorderCurrentPriceLocal.text = String.format(activity.getString(R.string.value_rmb), mList!![position].aucorder_currentpriceLocal)
        holder!!.tvAucorderBidOrBuyLocal.text = String.format(activity.getString(R.string.value_rmb), mList!![position].aucorder_bidorbuyLocal)
        // The remaining time is worked out from endTimeLocalYmd when the row is bound, so it
        // changes only when the row is bound again.
        holder!!.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList.get(position).endTimeLocalYmd)
        // This is called on every bind, so each recycled row is given the current item's image1.
        ViewUtil.showThumb(holder.sdvImage, mList.get(position).image1)
    }

    /**
     * Child views are found once and listeners attached once. Because holders are reused across
     * positions, the listeners read adapterPosition when tapped rather than keeping a position
     * from here.
     */
    class ViewHolder(activity: BidingWaitActivity, itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        val sdvImage: SimpleDraweeView
        val tvAucorderPlatform: TextView
        val tvAucorderTitle: TextView
        val tvAucorderMaxBid: TextView
        val tvAucorderCurrentPrice: TextView
        val viewBidorBuy: View
        val tvAucorderBidOrBuy: TextView
        val tvAucorderMaxBidLocal: TextView
        val tvAucorderCurrentPriceLocal: TextView
        val tvAucorderBidOrBuyLocal: TextView
        val tvItemEndTime: TextView
        val btnBidingRebid: Button

        init {
            rlContainer = itemView!!.findViewById(R.id.rlContainer) as RelativeLayout
            sdvImage = itemView!!.findViewById(R.id.sdvImage) as SimpleDraweeView
            tvAucorderPlatform = itemView!!.findViewById(R.id.tvAucorderPlatform) as TextView
            tvAucorderTitle = itemView!!.findViewById(R.id.tvAucorderTitle) as TextView
            tvAucorderMaxBid = itemView!!.findViewById(R.id.tvAucorderMaxBid) as TextView
            tvAucorderCurrentPrice = itemView!!.findViewById(R.id.tvAucorderCurrentPrice) as TextView
            viewBidorBuy = itemView!!.findViewById(R.id.viewBidorBuy)
            tvAucorderBidOrBuy = itemView!!.findViewById(R.id.tvAucorderBidOrBuy) as TextView
            tvAucorderMaxBidLocal = itemView!!.findViewById(R.id.tvAucorderMaxBidLocal) as TextView
            tvAucorderCurrentPriceLocal = itemView!!.findViewById(R.id.tvAucorderCurrentPriceLocal) as TextView
            tvAucorderBidOrBuyLocal = itemView!!.findViewById(R.id.tvAucorderBidOrBuyLocal) as TextView
            tvItemEndTime = itemView!!.findViewById(R.id.tvItemEndTime) as TextView
            btnBidingRebid = itemView!!.findViewById(R.id.btnBidingRebid) as Button

            rlContainer!!.setOnClickListener {
                // The three false flags go unchanged to the detail starter; only aucorder_itemid
                // depends on the tapped row.
                ActivityShopItemDetailStarter.start(itemView!!.context, list.get(adapterPosition).aucorder_itemid, false, false, false)
            }
            btnBidingRebid!!.setOnClickListener {
                // Rebidding is handed to BidingWaitActivity.biding with the item id, and this
                // adapter does not update its rows afterwards.
                activity.biding(list.get(adapterPosition).aucorder_itemid)
            }
        }
    }
}
