/*
 * Shows ship orders awaiting a second payment, one card per entry, and forwards pay-button taps to
 * an optional listener. The adapter owns its item list: add appends a page and notifies only the
 * inserted range, while clear empties the list and redraws everything. Each bind fills the
 * platform, package count, notice date and order number from the item's fields.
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
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The listener defaults to null, in which case pay taps do nothing.
 */
class SecondPaymentRecyclerViewAdapter(
    private val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<SecondPaymentRecyclerViewAdapter.ViewHolder>() {
    /**
     * Only add and clear change this list, which keeps getItemCount and the change notifications
     * in step.
     */
    private val items = ArrayList<EntityShipOrderList.ListItem>()

    interface OnItemListener {
        fun onPaymentClick(position: Int, item: EntityShipOrderList.ListItem)
    }

    inner class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        val tvAucorderPlatform = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
        val tvReceivetime = itemView.findViewById<TextView>(R.id.tvReceivetime)
        val tvTotal = itemView.findViewById<TextView>(R.id.tvTotal)
        val tvOocid = itemView.findViewById<TextView>(R.id.tvOocid)

        val btnStartPay = itemView.findViewById<TextView>(R.id.btnStartPay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_second_payment, parent, false)
        return ViewHolder(view, items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        // Platform display is delegated to AppUtil, which is built with the row's context.
        AppUtil(context).setPlatform(item.aucshiporder_platform_id, holder.tvAucorderPlatform)
        holder.tvTotal.text =
            String.format(holder.itemView.context.getString(R.string.value_pack), item.packagecnt)

        // Keeps only the text before the first space of aucshippackage_secinformtime; for "A B" it
        // shows "A", and text with no space is shown whole.
        holder.tvReceivetime.text = String.format(
            holder.itemView.context.getString(R.string.value_deliver_date),
            item.aucshippackage_secinformtime.split(" ")[0]
        )

        holder.tvOocid.text = String.format(
            holder.itemView.context.getString(R.string.value_noticed_no),
            item.aucshiporder_oocid
        )
        ViewUtil.showThumb(holder.sdvImage, item.image1)
        // The listener receives the position and item as they were at this bind.
        holder.btnStartPay.setOnClickListener {
            onItemListener?.onPaymentClick(position, item)
        }
    }

    override fun getItemCount() = items.size

    /**
     * With 5 items held and 3 added, start is 5, and positions 5 through 7 are reported as
     * inserted.
     */
    fun add(items: List<EntityShipOrderList.ListItem>) {
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * Uses a full redraw because every position is removed at once.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
