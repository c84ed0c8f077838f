/*
 * Shows a list of won auction items as cards, each with title, platform, won price in yen and in
 * local currency, won date, status and image. The adapter fills the views on each bind. The
 * ViewHolder keeps a reference to the same list and looks up the tapped item by its current
 * adapter position at click time. Tapping the card opens the item detail screen, and the button
 * opens ship order creation for that item.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.view.activity.ActivityCreateShipOrderDetailStarter
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class CreateShipOrderRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityMyAuctionDetail.ListItem>
) : RecyclerView.Adapter<CreateShipOrderRecyclerViewAdapter.ViewHolder>() {

    /**
     * The parent is passed so the item gets proper layout params, but attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_bided_createshiporder,
                parent, false
            ), mList
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvAucorderTitle.text = mList[position].aucorder_title
        // The platform label is written by the AppUtil helper rather than set directly here, so
        // this adapter does not hold the id-to-name mapping.
        AppUtil(context).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        holder.tvAucorderMaxBid.text = String.format(
            context.getString(R.string.value_mybiding_yen),
            mList[position].wonprice
        )
        holder.tvCurrentPriceLocal.text = String.format(
            context.getString(R.string.value_rmb),
            mList[position].wonpriceLocal
        )
        // Only the date part of the won time is shown
        holder.tvItemEndTime.text = String.format(
            context.getString(R.string.value_ship_order_won_date),
            mList[position].aucorder_wontimeLocal.split(" ")[0]
        )
        // The status text is taken from the item as given and not derived from other fields.
        holder.tvAucorderStatus.text = mList[position].appstatusText
        holder.sdvImage.setImageURI(mList[position].image1)

    }

    /**
     * The count follows the list passed in at construction; the adapter never adds or removes
     * items itself.
     */
    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Listeners are set once per holder in init, so they must resolve the item from
     * adapterPosition when clicked, not capture it at bind time, since the holder is reused for
     * other rows.
     */
    class ViewHolder(itemView: View, list: List<EntityMyAuctionDetail.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer) as RelativeLayout
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage) as SimpleDraweeView
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform) as TextView
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle) as TextView
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid) as TextView
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal) as TextView
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime) as TextView
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus) as TextView
        val btnCreateShipOrder: Button = itemView.findViewById(R.id.btnCreateShipOrder) as Button

        /**
         * This is the same list reference the adapter binds from, so clicks and bindings see the
         * same items.
         */
        val list = list

        val llActionLayout: LinearLayout = itemView.findViewById(R.id.llActionLayout) as LinearLayout

        init {
            rlContainer.setOnClickListener {
                ActivityShopItemDetailStarter.start(itemView.context, list[adapterPosition].aucorder_itemid, false, false, false)
            }
            btnCreateShipOrder.setOnClickListener {
                // Both the auction id and the packing id of the tapped item are passed to the ship
                // order screen.
                ActivityCreateShipOrderDetailStarter.start(itemView.context, list[adapterPosition].aucorder_id, list[adapterPosition].aucshiporder_packingid)
            }
            // The action row is made visible for every holder here, whatever the layout's default
            // visibility.
            llActionLayout.visibility = View.VISIBLE
        }
    }
}
