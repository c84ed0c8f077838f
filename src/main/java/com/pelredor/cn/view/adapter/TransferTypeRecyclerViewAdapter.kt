/*
 * Fills rows of ship-order items into the receiver-address item layout. The platform label is set
 * through AppUtil, and two text fields are formatted from string resources. Each holder looks up
 * its views once in init. Binding then only writes text for the row at the given position.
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

class TransferTypeRecyclerViewAdapter(
        private val context: Context,
        private val mList: List<EntityShipOrderList.ListItem>
) : RecyclerView.Adapter<TransferTypeRecyclerViewAdapter.ViewHolder>() {
    class ViewHolder(
            itemView: View,
            val list: List<EntityShipOrderList.ListItem>
    ) : RecyclerView.ViewHolder(itemView) {

        var card_view: CardView
        val tvTitle: TextView
        val tvTime: TextView
        val tvPrice: TextView
        val ivCheck: ImageView

        /**
         * Looking views up once per holder means a recycled row is rebound without repeating
         * findViewById calls.
         */
        init {
            card_view = itemView.findViewById(R.id.card_view)
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvTime = itemView.findViewById(R.id.tvTime)
            tvPrice = itemView.findViewById(R.id.tvPrice)
            ivCheck = itemView.findViewById(R.id.ivCheck)
            // The card consumes clicks without acting on them
            card_view.setOnClickListener { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_receiver_address, parent, false), mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new AppUtil is made on every bind from the adapter's context, to set the title text
        // from the item's platform id.
        AppUtil(context).setPlatform(mList!!.get(position).aucshiporder_platform_id, holder.tvTitle!!)
        // String.format puts the item's value into the resource pattern, so the pattern needs a
        // placeholder for the value to appear. A placeholder whose conversion does not fit the
        // value's type makes formatting throw.
        holder.tvTime!!.text= java.lang.String.format(
                context.getString(R.string.value_yen),
                mList.get(position).aucshiporder_wonprice
        )
        holder.tvPrice!!.text= java.lang.String.format(
                context.getString(R.string.value_ship_order_won_date),
                mList.get(position).aucshiporder_receivetimeLocal
        )

    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

}
