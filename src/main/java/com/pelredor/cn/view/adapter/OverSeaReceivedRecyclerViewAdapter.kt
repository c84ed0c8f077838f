/*
 * Shows a growable list of ship-order rows, each with title, platform, won price in two currency
 * formats, receive date, packing id, a thumbnail and a status label that appears only while a
 * special service is still in progress. The adapter owns a single mutable list that add appends to
 * and clear empties. Every view holder is handed that same list object rather than a copy. A click
 * reads the item at the holder's current adapter position and opens the ship-order detail screen
 * with that item's ids, title, price, image and packing id.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShipOrderDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class OverSeaReceivedRecyclerViewAdapter : RecyclerView.Adapter<OverSeaReceivedRecyclerViewAdapter.ViewHolder>() {
    /**
     * Mutated in place by add and clear and never reassigned, so the list reference each
     * ViewHolder keeps always sees the current rows.
     */
    private val items: ArrayList<EntityShipOrderList.ListItem> = arrayListOf()


    /**
     * The holder stores the adapter's list instead of a bound item, so click handling must look
     * the item up by adapterPosition at click time.
     */
    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucshiporderWonprice: TextView = itemView.findViewById(R.id.tvAucshiporderWonprice)
        val tvCurrentPriceLocal: TextView =itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvAucshiporderReceivetimeLocal: TextView = itemView.findViewById(R.id.tvAucshiporderReceivetimeLocal)
        val tvShipOrderNum: TextView = itemView.findViewById(R.id.tvShipOrderNum)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)

        init {
            rlContainer.setOnClickListener {
                // A click can arrive after the row was removed or before layout, when
                // adapterPosition is NO_POSITION (-1); indexing the list with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Seven fields of the clicked item are passed: aucorder id, item id, title,
                // platform id, won price, first image and packing id.
                ActivityShipOrderDetailStarter.start(itemView.context,
                        list[adapterPosition].aucshiporder_aucorderid, list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_title, list[adapterPosition].aucshiporder_platform_id,
                        list[adapterPosition].aucshiporder_wonprice, list[adapterPosition].image1, list[adapterPosition].aucshiporder_packingid)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverSeaReceivedRecyclerViewAdapter.ViewHolder {
        val viewHolder = ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_over_sea_received, parent, false),
                items
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: OverSeaReceivedRecyclerViewAdapter.ViewHolder, position: Int) {
        val item = items[position]
        holder.tvAucorderTitle.text = item.aucorder_title
        AppUtil(holder.itemView.context).setPlatform(item.aucshiporder_platform_id, holder.tvAucorderPlatform)
        holder.tvAucshiporderWonprice.text = String.format(holder.itemView.context.getString(R.string.value_yen), item.aucshiporder_wonprice)
        holder.tvCurrentPriceLocal.text = String.format(holder.itemView.context.getString(R.string.value_rmb), item.aucshiporder_wonpriceLocal)
        // Only the text before the first space is shown, e.g. "day time" becomes "day"; a value
        // with no space is shown whole.
        holder.tvAucshiporderReceivetimeLocal.text = String.format(holder.itemView.context.getString(R.string.value_receive_date), item.aucshiporder_receivetimeLocal.split(" ")[0])
        holder.tvShipOrderNum.text = String.format(holder.itemView.context.getString(R.string.value_order_id), item.aucshiporder_packingid)

        ViewUtil.showThumb(holder.sdvImage, item.image1)
        // The label is visible only when hasSpeicalService is true and hasSpecialServiceFinished
        // is false; every other combination clears and hides it, and both cases set visibility
        // because holders are reused between rows.
        if (item.hasSpeicalService) {
            holder.tvStatus.visibility = View.VISIBLE
            if (!item.hasSpecialServiceFinished) {
                holder.tvStatus.text = holder.itemView.context.getString(R.string.special_case_processing)
            } else {
                holder.tvStatus.text = ""
                holder.tvStatus.visibility = View.GONE
            }
        } else {
            holder.tvStatus.text = ""
            holder.tvStatus.visibility = View.GONE
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The parameter shadows the field, hence this.items; the start index is read before addAll so
     * the notified range begins at the old size, e.g. 5 existing plus 3 new gives
     * notifyItemRangeInserted(5, 3).
     */
    fun add(items: List<EntityShipOrderList.ListItem>) {
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * Removes every row and redraws the whole list, since no specific range is reported.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
