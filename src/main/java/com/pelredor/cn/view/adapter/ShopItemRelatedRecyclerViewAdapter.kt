/*
 * Shows up to four related shop items on the item detail screen, each with its title, yen price,
 * bid count, remaining time, image and a wishlist star. The adapter and every ViewHolder hold the
 * same list, so when a star click flips an item's in_wishlist flag, later binds of that row read
 * the new value. An image click opens the detail screen for that item's auctionID. A star click
 * either toggles the wishlist through the hosting activity or, when nobody is logged in, opens the
 * login screen.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShopItemRelated
import com.pelredor.cn.utiliy.TimeUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetail
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The activity is both the inflation context and the receiver of the wishlist calls, so it must be
 * an ActivityShopItemDetail and not just any Context.
 */
class ShopItemRelatedRecyclerViewAdapter(val activity: ActivityShopItemDetail, private val mList :  List<EntityShopItemRelated.ListItem>) : RecyclerView.Adapter<ShopItemRelatedRecyclerViewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemRelatedRecyclerViewAdapter.ViewHolder {
        val itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_shopitem_related, parent, false)
        return ShopItemRelatedRecyclerViewAdapter.ViewHolder(activity ,itemView, mList)
    }

    override fun onBindViewHolder(holder: ShopItemRelatedRecyclerViewAdapter.ViewHolder, position: Int){

        holder.title.text = mList.get(position).title
        holder.currentPrice.text = String.format(activity.getString(R.string.value_yen), mList.get(position).currentPrice)
        holder.bids.text = mList.get(position).bids

        // The end time is first turned into the milliseconds that remain, and that count is then
        // formatted as text using the activity's resources.
        holder.endTime.text = TimeUtil.formatRemainingTimeOne(activity,TimeUtil.getRemainMillis(mList.get(position).endTime))
        holder.image.setImageURI(mList.get(position).image)

        val in_wishlist = mList.get(position).in_wishlist
        // Only "0" and "1" set the star; any other value leaves whatever icon the view already
        // showed.
        if(in_wishlist == "0"){
            holder.ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
        }else if(in_wishlist == "1") {
            holder.ivfavoriteIcon.setImageResource(R.drawable.star)
        }

    }

    // At most four related items are shown
    override fun getItemCount(): Int {
        // For example, a list of seven gives 4, a list of two gives 2, and an empty list gives 0.
        if(mList.size >= 4)
            return 4
        else
            return mList.size
    }

    class ViewHolder(activity: ActivityShopItemDetail, itemView: View, val list :  List<EntityShopItemRelated.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var card_view: CardView = itemView.findViewById(R.id.card_view)
        val image : SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val currentPrice : TextView = itemView.findViewById(R.id.tvPrice)
        val title : TextView = itemView.findViewById(R.id.tvTitle)
        val endTime : TextView = itemView.findViewById(R.id.tvItemEndTime)
        val bids : TextView = itemView.findViewById(R.id.tvBids)
        val ivfavoriteIcon : ImageView = itemView.findViewById(R.id.ivfavoriteIcon)

        /**
         * The listeners are set once per holder and look up the row through adapterPosition when
         * clicked, so a recycled view acts on the item it shows now.
         */
        init {
            image.setOnClickListener {
                ActivityShopItemDetailStarter.start(activity, list.get(adapterPosition).auctionID, true , false, true)
            }
            ivfavoriteIcon.setOnClickListener {
                if(AuthInfo.isLogin()){
                    val in_wishlist = list.get(adapterPosition).in_wishlist
                    if(in_wishlist == "0"){
                        // The icon changes first, then the activity is asked to add the item, and
                        // last the shared flag is set, so a later rebind keeps showing the filled
                        // star.
                        ivfavoriteIcon.setImageResource(R.drawable.star)
                        activity.addWishList(list.get(adapterPosition).auctionID)
                        list.get(adapterPosition).in_wishlist = "1"
                    }else if(in_wishlist == "1") {
                        ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
                        activity.deleteWishList(list.get(adapterPosition).auctionID)
                        list.get(adapterPosition).in_wishlist = "0"
                    }
                }else{
                    ToolsUtil.ChangeActivity(activity, LoginActivity::class.java ,null)
                }
            }
        }
    }

}
