/*
 * Lists a seller store's shop items in a layout picked by the hosting activity, with price, bid
 * count, remaining time, image and a wishlist star, and asks for more items as rows are bound.
 * Every bind of a row whose position plus one is a multiple of ten calls the load-more listener.
 * That listener must be registered through setOnLoadMoreListener before such a row is bound.
 * Wishlist taps call the activity's addWishList or deleteWishList and flip in_wishlist in the
 * shared list, so the next bind shows the new star.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityShopItem
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.utiliy.TimeUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivitySellerStore
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.facebook.drawee.view.SimpleDraweeView

class SellerStoreShopItemRecyclerViewAdapter(val activity: ActivitySellerStore, private val mList: List<EntityShopItem.ListItem>) : RecyclerView.Adapter<SellerStoreShopItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * There is no default. Reading it before setOnLoadMoreListener has run throws, which first
     * happens when position 9 is bound.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(activity)
        // The layout is chosen per holder at creation from activity.isListType: true gives the
        // grid item and false the row item. Holders already created keep their layout.
        val view: View = if (activity.isListType) {
            inflater.inflate(R.layout.item_shopitem_grid, parent, false)
        } else {
            inflater.inflate(R.layout.item_shopitem, parent, false)
        }
        return ViewHolder(activity, view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = mList[position].title
        // The price is turned into a Double and truncated to Int before formatting, so 1234.9 is
        // shown as 1234.
        holder.currentPrice.text = String.format(activity.getString(R.string.value_yen), mList[position].current_price.toDouble().toInt())
        holder.bids.text = mList[position].bid_count
        // The remaining time is worked out from end_time when the row is bound, so the text only
        // changes on a later bind.
        holder.endTime.text = TimeUtil.formatRemainingTimeOne(activity, TimeUtil.getRemainMillis(mList[position].end_time))
        holder.image.setImageURI(mList[position].big_images)

        //wishlist状態に応じたアイコン設定
        when (mList[position].in_wishlist) {
            "0" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.staruncheck)
            }
            "1" -> {
                holder.ivfavoriteIcon.setImageResource(R.drawable.star)
            }
        }
        // This fires for positions 9, 19, 29 and so on, once for each block of ten items. For
        // example, binding row 19 calls onLoadMore(19). It fires again whenever such a row is
        // rebound while scrolling.
        if ((position + 1) % 10 == 0) {
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    class ViewHolder(activity: ActivitySellerStore, itemView: View, val list: List<EntityShopItem.ListItem>) : RecyclerView.ViewHolder(itemView) {
        val llContainer: LinearLayout = itemView.findViewById(R.id.llContainer)
        val image: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val currentPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val endTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val bids: TextView = itemView.findViewById(R.id.tvBids)
        val ivfavoriteIcon: ImageView = itemView.findViewById(R.id.ivfavoriteIcon)

        init {
            llContainer.setOnClickListener {
                ActivityShopItemDetailStarter.start(
                        itemView.context,
                        list[adapterPosition].item_id
                        ,true,
                        true,
                        false
                )
            }
            ivfavoriteIcon.setOnClickListener {
                if(AuthInfo.isLogin()) {
                    // The icon is disabled before the activity call and is passed to that call
                    // along with the item id.
                    ivfavoriteIcon.isEnabled = false
                    when (list[adapterPosition].in_wishlist) {
                        //is not wishlist
                        "0" -> {
                            activity.addWishList(list[adapterPosition].item_id, ivfavoriteIcon)
                            // The local flag is flipped as soon as the activity call returns, so a
                            // later bind shows the new state.
                            list[adapterPosition].in_wishlist = "1"
                        }
                        //is wishlist
                        "1" -> {
                            activity.deleteWishList(list[adapterPosition].item_id, ivfavoriteIcon)
                            list[adapterPosition].in_wishlist = "0"
                        }
                    }
                }else{
                    // A user who is not logged in is sent to the login screen, and the icon and
                    // flag stay unchanged.
                    ToolsUtil.ChangeActivity(activity, LoginActivity::class.java, null)
                }

            }

        }
    }

}
