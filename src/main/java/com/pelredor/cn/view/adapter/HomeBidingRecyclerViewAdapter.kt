/*
 * Shows the home screen's recent review log entries as rows, each with a thumbnail, a product
 * name, two formatted prices and a favorite star. Binding reads each row from mList by position,
 * while the holder's click handlers read the entry at adapterPosition when the tap happens.
 * Tapping a row opens the item detail screen for a logged-in user and the login screen otherwise.
 * Tapping the star disables it and asks the repository to add or delete the wish list entry,
 * depending on the current isFavorite. The listener flips that flag in mList and the star image on
 * success, and it re-enables the star in onFinish.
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
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.fragment.FragmentHome
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeBidingRecyclerViewAdapter(val context: Context, val mList: List<EntityAppIndex.RecentReviewLog>, val fragment: FragmentHome) :
    RecyclerView.Adapter<HomeBidingRecyclerViewAdapter.ViewHolder>(), KoinComponent {
    /**
     * Resolved lazily through Koin the first time a favorite call reads it, which works because
     * the adapter implements KoinComponent.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBidingRecyclerViewAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_biding, parent, false))
    }

    override fun onBindViewHolder(holder: HomeBidingRecyclerViewAdapter.ViewHolder, position: Int) {
        ViewUtil.showThumb(holder.sdvImage, mList[position].prodImage)
        holder.tvItemName.text = mList[position].prodName
        // Each price is formatted, inserted into a string resource template and passed through
        // Html.fromHtml, so the template may carry markup. The first line uses aucCurrentPrice and
        // the second uses platformAucPrice.
        holder.tvCurrentPrice.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].aucCurrentPrice)))
        holder.tvRMBPrice.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_rmb_price), ToolsUtil.formattedPrice(mList[position].platformAucPrice)))

        // 收藏
        if (mList[position].isFavorite) {
            // Both branches set an image, so a recycled holder never keeps the star from the row
            // it showed before.
            holder.imgFavorite.setImageResource(R.drawable.star)
        } else {
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Declared inner so its click handlers can reach the adapter's context, mList, fragment and
     * serverApiRepository.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView
        private val llRoot: LinearLayout
        val tvItemName: TextView
        val tvCurrentPrice: TextView
        val tvRMBPrice: TextView
        val imgFavorite: ImageView

        init {
            sdvImage = itemView.findViewById(R.id.sdvImage)
            llRoot = itemView.findViewById(R.id.llRoot)
            tvItemName = itemView.findViewById(R.id.tvItemName)
            tvCurrentPrice = itemView.findViewById(R.id.tvCurrentPrice)
            tvRMBPrice = itemView.findViewById(R.id.tvRMBPrice)
            imgFavorite = itemView.findViewById(R.id.imgFavorite)

            llRoot.setOnClickListener {
                if (AuthInfo.isLogin()) {
                    // The login check and adapterPosition are both read at tap time, so the detail
                    // screen opens the product in the row's current place.
                    ActivityShopItemDetailStarter.start(context, mList[adapterPosition].prodId, true, false, false)
                } else {
                    ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
                }
            }

            imgFavorite.setOnClickListener {
                setWishList(imgFavorite)
            }
        }

        /**
         * The star is disabled before the request so further taps are ignored until onFinish
         * enables it again.
         */
        private fun setWishList(selectedImageView: ImageView?) {
            if (AuthInfo.isLogin()) {
                if (selectedImageView != null) {
                    selectedImageView.isEnabled = false
                }
                // The current flag chooses the call: a favorited entry is deleted (isDelete true),
                // and an unfavorited entry is added.
                if (mList[adapterPosition].isFavorite) {
                    doCallAPI(true, selectedImageView!!, adapterPosition)
                } else {
                    doCallAPI(false, selectedImageView!!, adapterPosition)
                }

            } else {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            }
        }


        /**
         * Builds a new listener for each request, capturing isDelete, the star view and the
         * position the tap was made at.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, position: Int) {
            val onCallServerListener = object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    try {
                        // On success the flag becomes the opposite of isDelete. A delete leaves
                        // isFavorite false and shows staruncheck, and an add leaves it true and
                        // shows star. The view is changed directly, without notifying the adapter.
                        mList[position].isFavorite = !isDelete
                        if (mList[position].isFavorite) {
                            selectedImageView.setImageResource(R.drawable.star)
                        } else {
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }

                    } catch (e: JSONException) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // Failure and error toasts are shown only while the fragment is still added,
                    // so a reply that arrives after it has left shows nothing.
                    if (fragment.isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (fragment.isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onStart() {
                }

                override fun onFinish() {
                    // The star is re-enabled here, so it stays disabled only from the tap until
                    // the request finishes.
                    selectedImageView.isEnabled = true
                }
            }

            if (isDelete) {
                // The repository receives the product id at adapterPosition and a lambda that
                // returns the listener built above.
                serverApiRepository.deleteWishListV2(mList[adapterPosition].prodId, { onCallServerListener })
            } else {
                serverApiRepository.addWishListV2(mList[adapterPosition].prodId, { onCallServerListener })
            }
        }
    }
}
