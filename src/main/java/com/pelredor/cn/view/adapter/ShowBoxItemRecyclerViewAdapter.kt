/*
 * Lists the packages of a ship order, showing each package's title, platform label, yen price,
 * creation day, ship order id and a thumbnail. The list is also passed to each ViewHolder, so the
 * click handler reads the row's platform_id and item id from the same data the bind used. A row
 * click opens the item detail page only for one platform; rows from other platforms ignore the
 * click.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class ShowBoxItemRecyclerViewAdapter(private val context: Context, private val mList :  List<EntityShipOrder.Info>) : RecyclerView.Adapter<ShowBoxItemRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowBoxItemRecyclerViewAdapter.ViewHolder {
        val itemView = LayoutInflater.from(this.context).inflate(R.layout.item_showboxitem, parent, false)
        return ShowBoxItemRecyclerViewAdapter.ViewHolder(context ,itemView, mList)
    }

    override fun onBindViewHolder(holder: ShowBoxItemRecyclerViewAdapter.ViewHolder, position: Int){

        //先設定顯示其餘欄位
        holder.tvAucorderTitle.text = mList.get(position).aucshippackageinfo_title
        // A new AppUtil is built on every bind, and it fills the platform text view from
        // platform_id.
        AppUtil(context).setPlatform(mList.get(position).platform_id, holder.tvAucorderPlatform)
        holder.tvAucshiporderWonprice.text = String.format(context.getString(R.string.value_yen),mList.get(position).aucshippackageinfo_price)

        // Only the text before the first space of the creation date is shown, so a value like "A
        // B" displays "A"; a value with no space is shown whole.
        holder.tvAucshiporderReceivetimeLocal.text = String.format(context.getString(R.string.value_ship_order_won_date),mList.get(position).aucshippackageinfo_createdate.split(" ").get(0))
        holder.tvShipOrderNum.text = String.format(context.getString(R.string.value_order_id),mList.get(position).aucshippackageinfo_shiporderid)

        //處理圖片uri
        ViewUtil.showThumb(holder.sdvImage, mList[position].aucshippackageinfo_img)
    }

    override fun getItemCount(): Int {
        // Unlike the related-items adapter, there is no cap, so every entry in the list gets a
        // row.
        return mList.size
    }


    class ViewHolder(var context: Context, itemView: View, val list :  List<EntityShipOrder.Info>) : RecyclerView.ViewHolder(itemView) {
        val llContainer : LinearLayout = itemView.findViewById(R.id.llContainer)

        val sdvImage : SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform : TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle : TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucshiporderWonprice : TextView = itemView.findViewById(R.id.tvAucshiporderWonprice)
        val tvCurrentPriceLocal : TextView = itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvAucshiporderReceivetimeLocal : TextView = itemView.findViewById(R.id.tvAucshiporderReceivetimeLocal)
        val tvShipOrderNum : TextView = itemView.findViewById(R.id.tvShipOrderNum)

        init {
            // Only Yahoo auction items open the item detail page
            llContainer.setOnClickListener {
                // The id passed on is aucshippackageinfo_itemid, and all three flags are false,
                // unlike the image click in the related-items adapter.
                when(list.get(adapterPosition).platform_id) {
                    PlatformType.YAHOO_AUCTION.id -> {
                        ActivityShopItemDetailStarter.start(itemView.context, list.get(adapterPosition).aucshippackageinfo_itemid, false , false, false)
                    }
                }
            }
        }
    }
}
