/*
 * Shows a growing list of shipment order entries as cards with a platform label, the date part of
 * a confirm time, a package count, an order id and a thumbnail. Tapping a card opens the order
 * detail screen with several fields of that entry. The adapter owns the backing list and gives the
 * same list object to every ViewHolder, so click handlers read the data that add and clear change.
 * Entries are appended in batches through add and dropped all at once through clear.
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
import com.pelredor.cn.view.activity.ActivityOrderDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class DeliverReadyRecyclerViewAdapter : RecyclerView.Adapter<DeliverReadyRecyclerViewAdapter.ViewHolder>() {
    /**
     * Shared by reference with each ViewHolder; add and clear are the only methods here that
     * change it.
     */
    private val items = mutableListOf<EntityShipOrderList.ListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_deliver_ready, parent, false)
        // Passing the list itself rather than an item lets the click listener look up the entry at
        // the holder's position when the tap happens.
        return ViewHolder(v, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        AppUtil(holder.itemView.context).setPlatform(item.aucshiporder_platform_id, holder.tvAucorderPlatform)
        // Keeps only the text before the first space of the confirm time, so "A B" shows as "A";
        // with no space, the whole string is used.
        holder.tvReceivetime.text = String.format(holder.itemView.context.getString(R.string.value_payment_date), item.aucshippackage_secconfirmtime.split(" ")[0])
        holder.tvTotal.text = String.format(holder.itemView.context.getString(R.string.value_pack), item.packagecnt)
        holder.tvOocid.text = String.format(holder.itemView.context.getString(R.string.value_noticed_no), item.aucshiporder_oocid)

        ViewUtil.showThumb(holder.sdvImage, item.image1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends after the current end and notifies only the new range: with 10 items and 5 added,
     * start is 10 and positions 10 to 14 are inserted. Start is read before addAll for this
     * reason.
     */
    fun add(items: MutableList<EntityShipOrderList.ListItem>) {
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * Every position disappears, so the whole data set is reported as changed.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View, val list: MutableList<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvReceivetime: TextView = itemView.findViewById(R.id.tvReceivetime)
        val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        val tvOocid: TextView = itemView.findViewById(R.id.tvOocid)

        init {
            // The listener is attached once per holder and reads the entry through adapterPosition
            // at click time, so a recycled holder opens the order it currently shows.
            rlContainer.setOnClickListener {
                ActivityOrderDetailStarter.start(
                    itemView.context,
                    2,
                    list[adapterPosition].aucshiporder_oocid,
                    list[adapterPosition].aucshiporder_packingid,
                    list[adapterPosition].aucshiporder_enhancecharge,
                    list[adapterPosition].aucshiporder_receivertransportoversea,
                    list[adapterPosition].aucshiporder_mmsmemo,
                    ""
                )
            }
        }
    }
}
