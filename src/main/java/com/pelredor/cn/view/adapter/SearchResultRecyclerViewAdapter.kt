/*
 * Binds search-result auction items into a list or grid of cards, opening the item detail screen
 * on tap and toggling the wishlist star through the server. The adapter reads and changes the
 * mList that the owning fragment passed in, and reads the fragment's mIsGrid when creating
 * holders. Each star tap disables the star, calls the add or delete wishlist endpoint, flips
 * in_wishlist on success and re-enables the star when the call finishes. Binding every tenth
 * position asks the load-more listener for the next page, so setOnLoadMoreListener must be called
 * before the tenth item is bound.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityCategoryItem
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.listener.OnLoadMoreListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.fragment.FragmentSearchResult
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchResultRecyclerViewAdapter(
    private val context:Context,
    private val mList:MutableList<EntityCategoryItem.ListItem>,
    private val fragment: FragmentSearchResult
):RecyclerView.Adapter<SearchResultRecyclerViewAdapter.ViewHolder>(), KoinComponent {
    /**
     * Koin resolves the repository lazily on first access, so a ServerApiRepository must be
     * registered before the first star tap.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Stays uninitialized until setOnLoadMoreListener is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener:OnLoadMoreListener

    /**
     * Declared inner so the holder can reach the adapter's context, list, fragment and repository.
     */
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val sdvImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvImage)
        val tvNew = itemView.findViewById<TextView>(R.id.tvNew)
        private val llRoot = itemView.findViewById<LinearLayout>(R.id.llRoot)
        val tvItemName = itemView.findViewById<TextView>(R.id.tvItemName)
        val tvCurrentPrice = itemView.findViewById<TextView>(R.id.tvCurrentPrice)
        val tvDay = itemView.findViewById<TextView>(R.id.tvDay)
        val tvBidCount = itemView.findViewById<TextView>(R.id.tvBidCount)
        val imgFavorite = itemView.findViewById<ImageView>(R.id.imgFavorite)

        init {
            // Records the tapped position on the fragment before opening the detail screen for
            // that auctionID; adapterPosition is read at click time, so it reflects inserts and
            // removals made after binding.
            llRoot.setOnClickListener {
                fragment.setSelectedPosition(adapterPosition)
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].auctionID,
                    true, false, false)
            }
            imgFavorite.setOnClickListener {
                setWishList(imgFavorite)
            }
        }
        /**
         * Logged-out users are sent to the login screen instead; for logged-in users the star
         * stays disabled until onFinish, so repeated taps are ignored while the request runs.
         */
        private fun setWishList(selectedImageView: ImageView?){
            if (AuthInfo.isLogin()) {
                selectedImageView?.isEnabled = false
                // The current state picks the call: an item already in the wishlist is deleted,
                // otherwise it is added.
                if (mList[adapterPosition].in_wishlist) {
                    doCallAPI(true, selectedImageView!!, adapterPosition)
                } else {
                    doCallAPI(false, selectedImageView!!, adapterPosition)
                }
            } else {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            }
        }

        /**
         * The position is captured at tap time, so the callbacks update that list index even if
         * this holder has been rebound since.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, position: Int) {
            val onCallServerListener: OnCallServerListener = object : OnCallServerListener {
                override fun onStart() {}
                override fun onSuccessful(result: JSONObject) {
                    // Callbacks can arrive after the fragment is detached, and all UI work is
                    // skipped in that case.
                    if (fragment.isAdded) {
                        try {
                            // After a delete, isDelete is true, so in_wishlist becomes false and
                            // the unchecked star is shown; after an add, it becomes true and the
                            // filled star is shown.
                            mList[position].in_wishlist = !isDelete
                            if (mList[position].in_wishlist) {
                                selectedImageView.setImageResource(R.drawable.star)
                            } else {
                                selectedImageView.setImageResource(R.drawable.staruncheck)
                            }
                        } catch (e: JSONException) {
                            Toast.makeText(
                                context,
                                R.string.common_system_err,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onError(message: String) {
                    if (fragment.isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                // Shows the server's own message, while onError shows a generic system-error text.
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (fragment.isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onFinish() {
                    // Re-enables the star that setWishList disabled; this is skipped if the
                    // fragment is gone.
                    if (fragment.isAdded) {
                        selectedImageView.isEnabled = true
                    }
                }
            }
            // Both endpoints take the auctionID of the captured position.
            if (isDelete) {
                serverApiRepository.deleteWishListV2(mList[position].auctionID) { onCallServerListener }
            } else {
                serverApiRepository.addWishListV2(mList[position].auctionID) { onCallServerListener }
            }
        }
    }

    /**
     * The layout is chosen from fragment.mIsGrid at creation time, and holders that already exist
     * keep the layout they were created with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        var view:View
        if (fragment.mIsGrid){
            view = inflater.inflate(R.layout.item_category_item_grid,parent,false)
        }else{
            view = inflater.inflate(R.layout.item_category_item,parent,false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewUtil.showThumb(holder.sdvImage,mList[position].bImage)
        // The "new" tag is shown only when icon_option.is_New is set.
        if (mList[position].icon_option.is_New){
            holder.tvNew.visibility = View.VISIBLE
        }else{
            holder.tvNew.visibility = View.GONE
        }
        holder.tvItemName.text = mList[position].title
        // The formatted price is inserted into a string resource and the result is parsed as HTML,
        // so markup in the resource is rendered.
        holder.tvCurrentPrice.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price),ToolsUtil.formattedPrice(mList[position].currentPrice)))

        // The remaining time is the milliseconds from now until endTimeLocal, formatted for
        // display.
        holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal))
        holder.tvBidCount.text = mList[position].bids
        // The star reflects in_wishlist, which the wishlist callbacks keep in sync.
        if (mList[position].in_wishlist){
            holder.imgFavorite.setImageResource(R.drawable.star)
        }else{
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }

        // Request the next page after every tenth item
        if ((position + 1) % 10 == 0) {
            // Positions 9, 19 and 29 (the 10th, 20th and 30th items) trigger this, so a list of 9
            // items never requests more.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount() = mList.size

    fun setOnLoadMoreListener(mOnLoadMoreListener:OnLoadMoreListener){
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }
}
