/*
 * Fills a list of auction items from one category in ActivityShowItemsByCategory, with each row
 * showing the image, a new-item tag, prices, time left, bid count and a wishlist star. Tapping a
 * row records the position on the activity and opens the item detail screen. Tapping the star adds
 * the item to the wishlist or removes it through ServerApiRepository, then updates the same mList
 * entry so later binds show the new state. The host activity drives the adapter through its grid
 * flag, and a load-more listener must be set before binding reaches the tenth item.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityCategoryItem
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.ActivityShowItemsByCategory
import com.pelredor.cn.view.activity.LoginActivity
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetItemByCategoryRecyclerViewAdapter(val context: Context , val mList: MutableList<EntityCategoryItem.ListItem>)
        : RecyclerView.Adapter<GetItemByCategoryRecyclerViewAdapter.ViewHolder>(), KoinComponent {

    /**
     * The cast throws ClassCastException unless the context is an ActivityShowItemsByCategory,
     * which the adapter needs for setSelectedPosition, mIsGrid and isFinishing.
     */
    val activity = context as ActivityShowItemsByCategory
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Read in onBindViewHolder without a check, so setOnLoadMoreListener must be called before
     * position 9 is bound or UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvNew: TextView = itemView.findViewById(R.id.tvNew)
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvBuyNowPrice: TextView = itemView.findViewById(R.id.tvBuyNowPrice)
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById(R.id.tvBidCount)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorite)

        init {
            llRoot.setOnClickListener(View.OnClickListener {
                // adapterPosition is read when the row is tapped, so the position and auctionID
                // match the row as it is at that moment.
                activity.setSelectedPosition(adapterPosition)
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].auctionID, true, false ,false)
            })
            imgFavorite.setOnClickListener(View.OnClickListener {
                setWishList(imgFavorite)
            })

        }

        /**
         * When logged in, the icon is disabled until the request's onFinish enables it again,
         * which blocks repeated taps. The current in_wishlist flag picks the call: true sends a
         * delete and false sends an add. Logged-out users go to LoginActivity instead.
         */
        private fun setWishList(selectedImageView: ImageView?) {
            if (AuthInfo.isLogin()) {
                if (selectedImageView != null) {
                    selectedImageView.isEnabled = false
                }
                if (mList[adapterPosition].in_wishlist) {
                    // adapterPosition is passed in here so the callback updates the entry that was
                    // tapped.
                    doCallAPI(true, mList[adapterPosition].auctionID, selectedImageView!!, adapterPosition)
                } else {
                    doCallAPI(false, mList[adapterPosition].auctionID, selectedImageView!!, adapterPosition)
                }
            } else {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            }
        }

        private fun doCallAPI(isDelete: Boolean, id: String, selectedImageView: ImageView, position: Int) {
            val onCallServerListener: OnCallServerListener = object : OnCallServerListener {
                override fun onStart() {}
                override fun onFinish() {
                    selectedImageView.isEnabled = true
                }

                override fun onSuccessful(result: JSONObject) {
                    try {
                        // A delete sets in_wishlist to false and an add sets it to true, so the
                        // stored flag and the star icon only change once the server call succeeds.
                        mList[position].in_wishlist = !isDelete
                        if (mList[position].in_wishlist){
                            selectedImageView.setImageResource(R.drawable.star)
                        }else{
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }
                    } catch (e: JSONException) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // The toast is skipped once the activity is finishing, so no message appears
                    // while the screen closes.
                    if (!activity.isFinishing) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if (!activity.isFinishing) Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                }
            }
            if (isDelete) {
                serverApiRepository.deleteWishListV2(id) { onCallServerListener }
            } else {
                serverApiRepository.addWishListV2(id) { onCallServerListener }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        // The layout is picked when the holder is created, so changing mIsGrid only affects
        // holders created afterwards.
        val view = if (activity.mIsGrid) {
            inflater.inflate(R.layout.item_category_item_grid, parent, false)
        } else {
            inflater.inflate(R.layout.item_category_item, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.sdvImage.setImageURI(mList[position].bImage)
        if (mList[position].icon_option.is_New){
            holder.tvNew.visibility = View.VISIBLE
        }else{
            holder.tvNew.visibility = View.GONE
        }
        holder.tvItemName.setText(mList[position].title)

        // The localized template gets the formatted price and is parsed as HTML in legacy mode
        // (flag 0), so markup in the string resource is styled.
        holder.tvCurrentPrice.text = HtmlCompat.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price),ToolsUtil.formattedPrice(mList[position].currentPrice)), 0)

        if (mList[position].buy_now_price.isNotEmpty()) {
            holder.tvBuyNowPrice.text = HtmlCompat.fromHtml(String.format(context.getString(R.string.category_item_buy_now), ToolsUtil.formattedPrice(mList[position].buy_now_price)), 0)
        }else{
            // Holders are reused, so without this empty text a row with no buy-now price would
            // show the previous item's price.
            holder.tvBuyNowPrice.text = ""
        }

        // Time left is worked out from endTimeLocal only when the row is bound and is not
        // refreshed until the row is bound again.
        holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal))
        holder.tvBidCount.text = mList[position].bids
        if(mList[position].in_wishlist){
            holder.imgFavorite.setImageResource(R.drawable.star);
        }else{
            holder.imgFavorite.setImageResource(R.drawable.staruncheck);
        }
        // Ask for the next page on every tenth item
        if ((position + 1) % 10 == 0) {
            // For example, position 9 gives (9 + 1) % 10 == 0 and passes 9, and positions 19 and
            // 29 pass 19 and 29. Scrolling back over these rows calls the listener again.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }
}
