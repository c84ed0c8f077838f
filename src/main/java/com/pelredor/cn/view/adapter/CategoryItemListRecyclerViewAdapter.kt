/*
 * Shows category auction items as rows with image, new badge, title, price, remaining time, bid
 * count and a wish-list star. Tapping a row stores the selection in the hosting activity and opens
 * the item detail screen. Tapping the star adds or removes the item through the server repository,
 * then updates the shared list entry and the star image. The context must be an
 * ActivityShowCategoryItem. A load-more listener must be set before binding, because binding every
 * tenth row asks it for more data.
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
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.ActivityShowCategoryItem
import com.pelredor.cn.view.activity.LoginActivity
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryItemListRecyclerViewAdapter(internal val context: Context, internal val mList: List<EntityCategoryItem.ListItem>) : RecyclerView.Adapter<CategoryItemListRecyclerViewAdapter.ViewHolder>(), KoinComponent {
    /**
     * Koin injects this lazily on first access, which works because the class implements
     * KoinComponent.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * This is lateinit, so setOnLoadMoreListener must run before the row at position 9 is bound.
     * Otherwise that bind throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    val activity: ActivityShowCategoryItem

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    init {
        // The cast throws ClassCastException for any other context type. The activity is used for
        // row selection and for the isFinishing checks before toasts.
        activity = context as ActivityShowCategoryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemListRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryItemListRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.sdvImage.setImageURI(mList[position].bImage)
        if (mList[position].icon_option.is_New) {
            holder.tvNew.visibility = View.VISIBLE
        } else {
            holder.tvNew.visibility = View.GONE
        }
        holder.tvItemName.text = mList[position].title
        // The price is formatted by ToolsUtil, placed into the string resource format, then parsed
        // as HTML so that markup in the resource is styled.
        holder.tvCurrentPrice.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].currentPrice)))
        // Milliseconds left until endTimeLocal are converted to display text.
        holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal))
        holder.tvBidCount.text = mList[position].bids
        // The star follows in_wishlist, which doCallAPI flips on success, so rebinding a row keeps
        // the updated state.
        if (mList[position].in_wishlist) {
            holder.imgFavorite.setImageResource(R.drawable.star)
        } else {
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }
        // Ask for the next page every tenth item
        if ((position + 1) % 10 == 0) {
            // Positions 9, 19 and 29, the tenth, twentieth and thirtieth rows, trigger this. Any
            // rebind of those rows, for example after scrolling back, calls the listener again
            // with the same position.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView
        private val llRoot: LinearLayout
        val tvNew: TextView
        val tvItemName: TextView
        val tvCurrentPrice: TextView
        val tvDay: TextView
        val tvBidCount: TextView
        val imgFavorite: ImageView

        init {
            sdvImage = itemView.findViewById(R.id.sdvImage)
            llRoot = itemView.findViewById(R.id.llRoot)
            tvNew = itemView.findViewById(R.id.tvNew)
            tvItemName = itemView.findViewById(R.id.tvItemName)
            tvCurrentPrice = itemView.findViewById(R.id.tvCurrentPrice)
            tvDay = itemView.findViewById(R.id.tvDay)
            tvBidCount = itemView.findViewById(R.id.tvBidCount)
            imgFavorite = itemView.findViewById(R.id.imgFavorite)
            llRoot.setOnClickListener {
                // The selection is stored before the detail screen starts, using the row's
                // position at tap time.
                activity.setSelectedPosition(adapterPosition)
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].auctionID, true, false, false)
            }

            imgFavorite.setOnClickListener { setWishList(imgFavorite) }
        }


        /**
         * The star is disabled until onFinish re-enables it, which blocks repeat taps while a
         * request runs. The current in_wishlist picks delete or add. A logged-out user is sent to
         * LoginActivity and nothing changes.
         */
        private fun setWishList(selectedImageView: ImageView?) {
            if (AuthInfo.isLogin()) {
                selectedImageView?.isEnabled = false
                if (mList[adapterPosition].in_wishlist) {
                    doCallAPI(true, mList[adapterPosition].auctionID, selectedImageView!!, adapterPosition)
                } else {
                    doCallAPI(false, mList[adapterPosition].auctionID, selectedImageView!!, adapterPosition)
                }
            } else {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            }
        }

        /**
         * position is captured at tap time and used by the callbacks to update that list entry.
         */
        private fun doCallAPI(isDelete: Boolean, id: String, selectedImageView: ImageView, position: Int) {
            val o = object : OnCallServerListener {
                override fun onStart() {

                }

                override fun onSuccessful(result: JSONObject) {
                    try {

                        // Success sets the opposite of isDelete: a delete gives false and an add
                        // gives true.
                        mList[position].in_wishlist = !isDelete

                        if (mList[position].in_wishlist) {
                            selectedImageView.setImageResource(R.drawable.star)
                        } else {
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }
                    } catch (e: JSONException) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }

                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // Failure messages are shown only while the activity is not finishing.
                    if (!activity.isFinishing) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!activity.isFinishing) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    // This re-enables the star that setWishList disabled before the request.
                    selectedImageView.isEnabled = true

                }
            }
            // isDelete chooses the delete or add endpoint for the item's auctionID.
            if (isDelete) {
                serverApiRepository.deleteWishListV2(id) { o }
            } else {
                serverApiRepository.addWishListV2(id) { o }
            }

        }


    }
}
