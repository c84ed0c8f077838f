/*
 * Shows won auction items in a list and opens a detail screen when a row is tapped. The adapter
 * inflates item_contact_seller rows. onBindViewHolder fills each row from the item at the bound
 * position: title, platform, won price, local price, won time, status text and image. Each
 * ViewHolder holds the same list as the adapter, so its click listener can read the tapped item by
 * adapterPosition and pass its fields to ActivityContactSellerDetailStarter.start. The list is
 * never changed here, so item count and positions follow it exactly as given.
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
import com.pelredor.cn.view.activity.ActivityContactSellerDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class ContactSellerRecyclerViewAdapter(private val mList: List<EntityMyAuctionDetail.ListItem>): RecyclerView.Adapter<ContactSellerRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactSellerRecyclerViewAdapter.ViewHolder {
        val view= LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_seller,parent,false)
        // The adapter's list goes to every holder, so the click handler can look up row data
        // itself instead of storing it at bind time.
        return ViewHolder(view,mList)
    }
    override fun onBindViewHolder(holder: ContactSellerRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        // A new AppUtil is built from the row's context on each bind, and setPlatform gets the
        // platform id and the TextView to fill.
        AppUtil(holder.itemView.context).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        holder.tvAucorderMaxBid.text = String.format(holder.itemView.context.getString(R.string.value_mybiding_yen),
                mList[position].wonprice)
        holder.tvCurrentPriceLocal.text = String.format(holder.itemView.context.getString(R.string.value_rmb),
                mList[position].wonpriceLocal)
        // Only the text before the first space of the local won time is shown; for "a b" this
        // shows "a", and a value without a space is shown whole.
        holder.tvItemEndTime.text = String.format(holder.itemView.context.getString(R.string.value_ship_order_won_date),
                mList[position].aucorder_wontimeLocal.split(" ")[0])
        holder.tvAucorderStatus.text = mList[position].appstatusText
        // image1 is handed to the Fresco drawee view as a URI string, and the view loads the
        // image.
        holder.sdvImage.setImageURI(mList[position].image1)
    }
    override fun getItemCount(): Int {
        return mList.size
    }
    /**
     * Holds the row's views, looked up once per inflated layout so that binds reuse them instead
     * of searching the view tree again.
     */
    class ViewHolder(itemView: View, val list:List<EntityMyAuctionDetail.ListItem>): RecyclerView.ViewHolder(itemView){
        var rlContainer:RelativeLayout= itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus)
        init{
            // The listener is set once per holder in init, so it reads the position when the tap
            // happens, which gives the row currently shown rather than the one present at
            // creation.
            rlContainer.setOnClickListener {
                // Arguments are passed positionally, so their order must match the starter's
                // parameter order.
                ActivityContactSellerDetailStarter.start(itemView.context,
                        list[adapterPosition].aucorder_id,
                        list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_title,
                        list[adapterPosition].aucorder_platform_id,
                        list[adapterPosition].aucorder_maxbid,
                        list[adapterPosition].wonpriceLocal,
                        list[position].aucorder_wontimeLocal.split(" ")[0],
                        list[adapterPosition].image1,
                        list[adapterPosition].aucshiporder_packingid)
            }

        }
    }
}
