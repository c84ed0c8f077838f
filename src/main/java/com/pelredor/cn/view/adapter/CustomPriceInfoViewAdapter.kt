/*
 * Shows shipping order entries as cards in a RecyclerView. For each entry, AppUtil.setPlatform
 * fills tvPackageNumber, and the won price (yen), weight, package shipment number and local
 * receive time are written into the other four text views through format string resources. The
 * holder also keeps a reference to the full list it was created with.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.utiliy.AppUtil

class CustomPriceInfoViewAdapter
    (private val context: Context, private val mList: List<EntityShipOrderList.ListItem?>) :
    RecyclerView.Adapter<CustomPriceInfoViewAdapter.ViewHolder>() {
    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // create a new view
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_custom_price_info, parent, false)
        // Every holder receives the same list object that the adapter binds from.
        return ViewHolder(v, mList)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        AppUtil(context).setPlatform(mList!![position]!!.aucshiporder_platform_id, holder.tvPackageNumber)
        // tvPackageId shows the won price through the value_yen template. The element type is
        // nullable, so a null entry in mList throws NullPointerException at the !! here.
        holder.tvPackageId.text = String.format(
            context!!.getString(R.string.value_yen),
            mList!![position]!!.aucshiporder_wonprice
        )
        holder.tvPackageWeight.text = String.format(
            context.getString(R.string.value_weight),
            mList!![position]!!.aucshiporder_weight
        )
        // The package shipment number goes through its own template before display.
        holder.tvAucshippackageShipmentno.text = String.format(
            context.getString(R.string.value_aucshippackage_shipmentno),
            mList!![position]!!.aucshippackage_shipmentno
        )
        // tvTotalMoney shows the local receive time, formatted with the value_ship_order_won_date
        // template.
        holder.tvTotalMoney.text =  String.format(
            context.getString(R.string.value_ship_order_won_date),
            mList!![position]!!.aucshiporder_receivetimeLocal
        )
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return mList.size
    }

    // Static nested holder: it doesn't touch the adapter, so the list is passed in explicitly.
    class ViewHolder(itemView: View, list: List<EntityShipOrderList.ListItem?>) :
        RecyclerView.ViewHolder(itemView) {
        var card_view: CardView
        val tvPackageNumber: TextView
        val tvPackageId: TextView
        val tvPackageWeight: TextView
        val tvAucshippackageShipmentno: TextView
        val tvTotalMoney: TextView
        val list: List<EntityShipOrderList.ListItem?>

        init {
            this.list = list
            card_view = itemView.findViewById(R.id.card_view)
            tvPackageNumber = itemView.findViewById(R.id.tvPackageNumber)
            tvPackageId = itemView.findViewById(R.id.tvPackageId)
            tvPackageWeight = itemView.findViewById(R.id.tvPackageWeight)
            tvAucshippackageShipmentno = itemView.findViewById(R.id.tvAucshippackageShipmentno)
            tvTotalMoney = itemView.findViewById(R.id.tvTotalMoney)
            // Setting a listener marks the card clickable, so it takes taps while doing nothing
            // with them.
            card_view.setOnClickListener { }
        }
    }
}
