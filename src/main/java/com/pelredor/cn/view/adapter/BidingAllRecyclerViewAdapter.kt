/*
 * Shows a user's auction bids in a RecyclerView, one row per EntityMyAuctionDetail.ListItem, with
 * prices, remaining time, platform, status and a thumbnail. The adapter holds the
 * BidingAllActivity and a fixed list given at construction, and passes both into every ViewHolder.
 * Each holder reads the list through adapterPosition when tapped, so the row opens the item detail
 * screen and the rebid button calls back into the activity with that row's item id. All field
 * filling happens in onBindViewHolder, which reads mList[position] for each field.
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
import com.pelredor.cn.view.activity.BidingAllActivity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The list is only read here; nothing in this adapter adds or removes rows, so getItemCount is
 * always the size of the list passed in.
 */
class BidingAllRecyclerViewAdapter(private val bidingAllActivity: BidingAllActivity, private val mList: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<BidingAllRecyclerViewAdapter.ViewHolder>() {

    /**
     * The holder keeps the same list reference as the adapter and looks up the row only when
     * clicked, using adapterPosition, so a recycled holder always acts on the item it currently
     * shows.
     */
    class ViewHolder(activity: BidingAllActivity, itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer = itemView.findViewById<RelativeLayout>(R.id.rlContainer)
        val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        val tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
        val tvAucorderTitle = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
        val tvAucorderMaxBid = itemView.findViewById<TextView>(R.id.tvAucorderMaxBid)
        val tvAucorderCurrentPrice = itemView.findViewById<TextView>(R.id.tvAucorderCurrentPrice)
        val viewBidOrBuy = itemView.findViewById<View>(R.id.viewBidOrBuy)
        val tvAucorderBidOrBuy = itemView.findViewById<TextView>(R.id.tvAucorderBidOrBuy)
        val tvAucorderMaxBidLocal = itemView.findViewById<TextView>(R.id.tvAucorderMaxBidLocal)
        val tvAucorderCurrentPriceLocal = itemView.findViewById<TextView>(R.id.tvAucorderCurrentPriceLocal)
        val tvAucorderBidOrBuyLocal = itemView.findViewById<TextView>(R.id.tvAucorderBidOrBuyLocal)
        val tvItemEndTime = itemView.findViewById<TextView>(R.id.tvItemEndTime)
        val tvAucorderStatus = itemView.findViewById<TextView>(R.id.tvAucorderStatus)
        val btnBidingRebid = itemView.findViewById<Button>(R.id.btnBidingRebid)

        init {


            // Tapping anywhere on the row opens the detail screen for this row's aucorder_itemid,
            // with all three flags false.
            rlContainer.setOnClickListener { v ->
                ActivityShopItemDetailStarter.start(
                    itemView!!.context
                    , list[adapterPosition].aucorder_itemid, false, false, false
                )
            }

            btnBidingRebid.setOnClickListener {
                // Rebidding is left to the activity, which receives only the item id of the tapped
                // row.
                activity.biding(list[adapterPosition].aucorder_itemid)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.item_biding_all, parent, false)
        // Every holder gets the same activity and list instances rather than copies.
        return ViewHolder(bidingAllActivity, view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is created on each bind, here and again for the status text below.
        AppUtil(bidingAllActivity).setPlatform(
            mList[position].aucorder_platform_id,
            holder.tvAucorderPlatform
        )
        holder.tvAucorderMaxBid.text = String.format(
            bidingAllActivity.getString(R.string.value_yen),
            mList[position].aucorder_maxbid
        )
        holder.tvAucorderCurrentPrice.text = String.format(
            bidingAllActivity.getString(R.string.value_aucorder_current_price),
            mList[position].aucorder_currentprice
        )

        // The bid-or-buy block is hidden when the value is empty or parses to zero: "" or "0"
        // gives GONE, "3000" gives VISIBLE. Its text is still set below even when the block is
        // hidden.
        holder.viewBidOrBuy.visibility =
            if (mList[position].aucorder_bidorbuy.isEmpty() || mList[position].aucorder_bidorbuy.toInt() == 0) View.GONE else View.VISIBLE
        holder.tvAucorderBidOrBuy.text = String.format(
            bidingAllActivity.getString(R.string.value_aucorder_bidorbuy),
            mList[position].aucorder_bidorbuy
        )


        // All three local-currency amounts share the value_rmb template, while the yen-side prices
        // use three different templates.
        holder.tvAucorderMaxBidLocal.text = String.format(
            bidingAllActivity.getString(R.string.value_rmb),
            mList[position].aucorder_maxbidLocal
        )
        holder.tvAucorderCurrentPriceLocal.text = String.format(
            bidingAllActivity.getString(R.string.value_rmb),
            mList[position].aucorder_currentpriceLocal
        )
        holder.tvAucorderBidOrBuyLocal.text = String.format(
            bidingAllActivity.getString(R.string.value_rmb),
            mList[position].aucorder_bidorbuyLocal
        )


        // Shows the time left, which ToolsUtil works out from endTimeLocalYmd, rather than the end
        // date itself.
        holder.tvItemEndTime.text = ToolsUtil.calcRemainTime(mList[position].endTimeLocalYmd)


        AppUtil(bidingAllActivity).setAppstatusText(
            mList[position].aucorder_status,
            holder.tvAucorderStatus,
            holder.btnBidingRebid
        )

        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        // This runs after setAppstatusText has been given the button, so the visibility set here
        // is the one that stays. Only status "255" hides the rebid button; "2" and every other
        // value show it. Because each branch sets visibility, a recycled holder never keeps a
        // hidden button from an earlier row.
        when (mList[position].aucorder_status) {
            "2" -> {
                holder.btnBidingRebid.visibility = View.VISIBLE
            }
            "255" -> {
                holder.btnBidingRebid.visibility = View.GONE
            }
            else -> {
                holder.btnBidingRebid.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
