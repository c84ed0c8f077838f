/*
 * Keeps a growing list of bid-history records and shows each one as a row with date, platform,
 * title, item id, max bid and a status label. The adapter owns the backing list: add appends a
 * batch and reports only the inserted range, while clear empties it and redraws everything. Every
 * ViewHolder holds the same list instance, so row taps resolve against the current contents and
 * open the item detail screen.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityBidingRecord
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter

class BidingRecordRecyclerViewAdapter : RecyclerView.Adapter<BidingRecordRecyclerViewAdapter.ViewHolder>() {
    /**
     * The adapter owns this list and passes the same instance to every holder. Changes made by add
     * and clear are therefore seen by click lookups without rebinding.
     */
    private val items= ArrayList<EntityBidingRecord.ListItem>()

    class ViewHolder(itemView: View, val list: List<EntityBidingRecord.ListItem>) :
        RecyclerView.ViewHolder(itemView) {
        val llRoot:LinearLayout=itemView.findViewById(R.id.llRoot)
        val tvBidLogDate: TextView = itemView.findViewById(R.id.tvBidLogDate)
        val tvBidLogPlatform: TextView = itemView.findViewById(R.id.tvBidLogPlatform)
        val tvBidLogItemName: TextView = itemView.findViewById(R.id.tvBidLogItemName)
        val tvBidLogId: TextView = itemView.findViewById(R.id.tvBidLogId)
        val tvBidLogStatus: TextView = itemView.findViewById(R.id.tvBidLogStatus)
        val tvBidLogBidingPrice: TextView = itemView.findViewById(R.id.tvBidLogBidingPrice)

        init {
            llRoot.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the holder is not currently bound to an item, for example
                // while it is being removed after clear. Indexing the list with it would fail, so
                // the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    ActivityShopItemDetailStarter.start(itemView.context, list[position].aucbidhistory_itemid,false,false,false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_biding_record, parent, false),items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=items[position]

        // Keeps only the text before the first space of the converted time. A value of the form "A
        // B" shows just "A", and a value with no space is shown whole.
        holder.tvBidLogDate.text=ToolsUtil.UtcToLocalTime(item.aucbidhistory_createdate).split(" ")[0]
        AppUtil(holder.itemView.context).setPlatform(item.aucbidhistory_platform_id,holder.tvBidLogPlatform)
        holder.tvBidLogItemName.text=item.aucbidhistory_title
        holder.tvBidLogId.text=String.format(holder.itemView.context.getString(R.string.shopitem_id),item.aucbidhistory_itemid)
        holder.tvBidLogBidingPrice.text=String.format(holder.itemView.context.getString(R.string.value_yen),item.maxbid)
        // Status codes are compared as strings. Any code not listed here, including null, gives an
        // empty label, so the template below is filled with an empty string.
        val status= when(item.aucbidhistory_bidstatus){
            "1"  -> holder.itemView.context.getString(R.string.bid_log_type_1)
            "2"  -> holder.itemView.context.getString(R.string.bid_log_type_2)
            "4"  -> holder.itemView.context.getString(R.string.bid_log_type_4)
            "7"  -> holder.itemView.context.getString(R.string.bid_log_type_7)
            "8"  -> holder.itemView.context.getString(R.string.bid_log_type_8)
            "12" -> holder.itemView.context.getString(R.string.bid_log_type_12)
            "13" -> holder.itemView.context.getString(R.string.bid_log_type_13)
            "14" -> holder.itemView.context.getString(R.string.bid_log_type_14)
            else -> ""
        }
        holder.tvBidLogStatus.text= String.format(holder.itemView.context.getString(R.string.value_bidtype), status)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun add(items: List<EntityBidingRecord.ListItem>) {
        // The parameter items shadows the field, so this.items is the adapter's list and
        // items.size is the batch size. With 10 rows present and 5 added, the notification covers
        // positions 10 to 14.
        val positionStart = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(positionStart,items.size)

    }

    fun clear() {
        this.items.clear()
        // A full data-set change rebinds all visible rows instead of animating removals.
        notifyDataSetChanged()
    }
}
