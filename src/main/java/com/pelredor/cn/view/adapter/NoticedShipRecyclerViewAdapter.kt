/*
 * Shows ship orders as rows with a thumbnail, a platform label, the date part of a notice time, a
 * total and an order id, and tapping a row opens the order detail screen. The adapter owns one
 * mutable list, and every ViewHolder holds a reference to that same list, so click handlers read
 * whatever item sits at the row's current position. Callers grow the list with add and empty it
 * with clear, and each call notifies the RecyclerView.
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

/**
 * [RecyclerView.Adapter] that displays noticed ship orders.
 */
class NoticedShipRecyclerViewAdapter : RecyclerView.Adapter<NoticedShipRecyclerViewAdapter.ViewHolder>() {

    /**
     * Shared by reference with every ViewHolder, so change it only through add or clear to keep
     * the adapter's notifications in step with the data.
     */
    private val items = arrayListOf<EntityShipOrderList.ListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_noticed_ship, parent, false), items
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        AppUtil(holder.itemView.context).setPlatform(item.aucshiporder_platform_id, holder.tvAucorderPlatform)
        // split(" ")[0] keeps the text before the first space, so "a b" shows "a", and a value
        // without a space is shown whole.
        holder.tvReceivetime.text = String.format(holder.itemView.context.getString(R.string.value_deliver_date), item.aucshiporder_informtimeLocal.split(" ")[0])
        holder.tvTotal.text = String.format(holder.itemView.context.getString(R.string.value_item4), item.ptotal)
        holder.tvOocid.text = String.format(holder.itemView.context.getString(R.string.value_noticed_no), item.aucshiporder_oocid)

        ViewUtil.showThumb(holder.sdvImage, item.image1)
    }

    override fun getItemCount(): Int = items.size

    fun add(items: List<EntityShipOrderList.ListItem>) {
        this.items.addAll(items)
        // The range starts at the old size: with 5 rows and 3 added, the size becomes 8 and rows 5
        // to 7 are reported as inserted.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    fun clear() {
        items.clear()
        // Every row is gone, so a full refresh is reported instead of a removed range.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvReceivetime: TextView = itemView.findViewById(R.id.tvReceivetime)
        val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        val tvOocid: TextView = itemView.findViewById(R.id.tvOocid)

        init {
            // Opens the order detail screen for the clicked row
            rlContainer.setOnClickListener {
                // adapterPosition is read when the click happens, so the handler uses the row's
                // position at that moment rather than the one it was bound at.
                ActivityOrderDetailStarter.start(
                    itemView.context,
                    1,
                    list[adapterPosition].aucshiporder_oocid,
                    "",
                    list[adapterPosition].aucshiporder_enhancecharge,
                    list[adapterPosition].aucshiporder_receivertransportoversea,
                    list[adapterPosition].aucshiporder_mmsmemo,
                    list[adapterPosition].shiptolocal_confirm
                )
            }
        }
    }

}
