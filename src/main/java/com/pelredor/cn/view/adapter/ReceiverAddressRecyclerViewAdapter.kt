/*
 * Shows one card per ship order item with the order title, its platform, the won price and the
 * receive time. The views are filled as follows: tvReceiver with the title, tvReceiveAddress with
 * the platform, tvMobileNum with the price and tvContactPhone with the won date. ViewHolder caches
 * these views once per inflated row, and every value is set again on each bind for the row's
 * position.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.utiliy.AppUtil

class ReceiverAddressRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrderList.ListItem>) :
        RecyclerView.Adapter<ReceiverAddressRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_receiver_address, parent, false)
        return ViewHolder(itemView, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvReceiver.text = mList[position].aucorder_title
        // A new AppUtil is built for every bind; setPlatform gets the item's platform id and the
        // target view to fill.
        AppUtil(context).setPlatform(mList[position].aucshiporder_platform_id, holder.tvReceiveAddress)
        // The value_yen string is used as a format pattern with the won price as its only
        // argument, so the resource needs one placeholder that matches the price's type.
        holder.tvMobileNum.text = String.format(context.getString(R.string.value_yen), mList[position].aucshiporder_wonprice)
        // Same pattern with the local receive time and the value_ship_order_won_date resource.
        holder.tvContactPhone.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucshiporder_receivetimeLocal)
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView){
        var card_view: CardView = itemView.findViewById(R.id.card_view)
        val tvReceiver: TextView = itemView.findViewById(R.id.tvReceiver)
        val tvReceiveAddress: TextView = itemView.findViewById(R.id.tvReceiveAddress)
        val tvMobileNum: TextView = itemView.findViewById(R.id.tvMobileNum)
        val tvContactPhone: TextView = itemView.findViewById(R.id.tvContactPhone)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)

        init {
            card_view.setOnClickListener { }
        }
    }
}
