/*
 * Shows the items of one shipping order as rows, each with a thumbnail, a platform label, the
 * shipping id, the title and the won price in yen and in local currency. The adapter and every
 * ViewHolder read the same listItems list. A row click uses the holder's adapterPosition to pick
 * the item, then passes its ids, title, platform, price, image and packing id to
 * ActivityShipOrderDetailStarter.start.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShipOrderDetailStarter
import com.pelredor.cn.view.fragment.FragmentCommodity
import com.facebook.drawee.view.SimpleDraweeView

class CommodityRecyclerViewAdapter(
    private val fragment: FragmentCommodity,
    private val mEntityShipOrder: EntityShipOrder
) : RecyclerView.Adapter<CommodityRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds the same list the adapter binds from, so the position reported at click time points to
     * the item shown in the row.
     */
    class ViewHolder(
        val fragment: FragmentCommodity,
        itemView: View, val list: List<EntityShipOrder.ListItem>
    ): RecyclerView.ViewHolder(itemView) {

        var llContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llContainer)

        var sdvImage: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        var tvAucorderPlatform: TextView = itemView.findViewById<TextView>(R.id.tvAucorderPlatform)
        var tvShiporderid: TextView = itemView.findViewById<TextView>(R.id.tvShiporderid)
        var tvAucorderTitle: TextView = itemView.findViewById<TextView>(R.id.tvAucorderTitle)
        var tvAucshiporderWonprice: TextView = itemView.findViewById<TextView>(R.id.tvAucshiporderWonprice)
        var tvAucshiporderWonpriceLocal: TextView = itemView.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)


        init {
            llContainer.setOnClickListener {
                // Every argument is read when the click happens, not captured at bind time, so a
                // recycled holder opens the item it shows now.
                ActivityShipOrderDetailStarter.start(itemView.context,
                    list[adapterPosition].aucshiporder_aucorderid,
                    list[adapterPosition].aucorder_itemid,
                    list[adapterPosition].aucorder_title,
                    list[adapterPosition].aucshiporder_platform_id,
                    list[adapterPosition].aucshiporder_wonprice,
                    list[adapterPosition].image1,
                    list[adapterPosition].aucshiporder_packingid
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(fragment.context)
            .inflate(R.layout.item_commodity, parent, false)
        return ViewHolder(
            fragment,
            view,
            mEntityShipOrder.listItems
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewUtil.showThumb(holder.sdvImage,
            mEntityShipOrder.listItems[position].image1
        )

        // A new AppUtil is built on each bind from the row's context; setPlatform gets the
        // platform id and the label it fills.
        AppUtil(holder.itemView.context).setPlatform(
            mEntityShipOrder.listItems[position].aucshiporder_platform_id,
            holder.tvAucorderPlatform
        )
        holder.tvShiporderid.text = mEntityShipOrder.listItems[position].aucshiporder_id
        holder.tvAucorderTitle.text = mEntityShipOrder.listItems[position].aucorder_title

        // The won price goes through the value_yen format string and the local price through
        // value_rmb. Both use fragment.getString, which needs the fragment attached to a context.
        holder.tvAucshiporderWonprice.text = String.format(fragment.getString(R.string.value_yen),
            mEntityShipOrder.listItems[position].aucshiporder_wonprice)

        holder.tvAucshiporderWonpriceLocal.text = String.format(fragment.getString(R.string.value_rmb),
            mEntityShipOrder.listItems[position].aucshiporder_wonpriceLocal)
    }

    /**
     * The row count comes from the order's listItems on every call, so it follows whatever that
     * list holds when the adapter is asked.
     */
    override fun getItemCount(): Int {
        return mEntityShipOrder.listItems.size
    }

}
