/*
 * Shows a seller's delivered auction orders as rows with image, title, platform, max bid, local
 * won price, won date and status, and opens a detail screen when a row is tapped. The adapter and
 * every ViewHolder hold the same list reference. onBindViewHolder fills the views by position. The
 * holder's click handler reads entries from that same list when it runs.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.view.activity.ActivitySellerDeliveredDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class SellerDeliveredRecyclerViewAdapter(private val context: Context, private val mList: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<SellerDeliveredRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot false so RecyclerView can attach it itself. The
        // holder also gets the list so its click handler can look up the tapped entry.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_seller_delivered, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        // The platform text comes from AppUtil.setPlatform, given the platform id and the target
        // view; a new AppUtil is built on every bind.
        AppUtil(context).setPlatform(mList[position].aucorder_platform_id,holder.tvAucorderPlatform)
        holder.tvAucorderMaxBid.text = String.format(context.getString(R.string.value_mybiding_yen),mList[position].aucorder_maxbid)
        holder.tvCurrentPriceLocal.text = String.format(context.getString(R.string.value_rmb),mList[position].wonpriceLocal)
        // Only the text before the first space of the won time is shown, so a "day time" value
        // shows its day part; with no space the whole string is used.
        holder.tvItemEndTime.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucorder_wontimeLocal.split(" ")[0])
        holder.tvAucorderStatus.text = mList[position].appstatusText
        holder.sdvImage.setImageURI(mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View, val list: List<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView){
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus)

        init {
            // The tapped entry is looked up through adapterPosition when the click happens, not
            // captured when the holder is made, because holders are recycled across rows. The same
            // day-part split used in binding is applied to the won time before it is passed on.
            rlContainer.setOnClickListener{
                ActivitySellerDeliveredDetailStarter.start(
                    itemView.context,
                    list[adapterPosition].aucorder_id,
                    list[adapterPosition].aucorder_itemid,
                    list[adapterPosition].aucorder_title,
                    list[adapterPosition].aucorder_platform_id,list[adapterPosition].aucorder_maxbid, list[adapterPosition].wonpriceLocal, list[position].aucorder_wontimeLocal.split(" ")[0], list[adapterPosition].image1,
                list[adapterPosition].aucshiporder_packingid
                )
            }
        }
    }

}
