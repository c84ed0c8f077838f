/*
 * Shows a list of shop items with image, name, formatted current price, remaining time, bid count
 * and a favourite star, and lets the user toggle the star through the wish-list API. The adapter
 * requires its Context to be an ActivityShowRecentReview, and both click handlers first report the
 * tapped position to that activity. A star tap runs setWishList, which checks login, disables the
 * star and chooses delete or add from the item's current isFavorite. The server listener then
 * updates that item in mList and the star image, and re-enables the star in onFinish.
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
import com.pelredor.cn.data.remote.entity.EntityRecentReview
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.ActivityShowRecentReview
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentReviewRecyclerViewAdapter(private val context: Context, private val mList: List<EntityRecentReview.ListItem>) : RecyclerView.Adapter<RecentReviewRecyclerViewAdapter.ViewHolder>(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * The cast runs at construction, so any other Context type throws ClassCastException as soon
     * as the adapter is created.
     */
    val activity: ActivityShowRecentReview = context as ActivityShowRecentReview

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.sdvImage.setImageURI(mList[position].prodImage)
        holder.tvItemName.text = mList[position].prodName
        // ToolsUtil formats the price, the result is inserted into the string template, and the
        // whole string is parsed as HTML so the template can carry markup.
        holder.tvCurrentPrice.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].aucCurrentPrice)))

        // The remaining time is computed from endTimeLocal in milliseconds and then turned into
        // display text.
        holder.tvDay.text = ToolsUtil.formatRemainingTimeFirstBigText(ToolsUtil.getRemainMillis(mList[position].endTimeLocal))
        holder.tvBidCount.text = mList[position].bidCount

        // Both branches set the image, because a recycled holder would otherwise keep the previous
        // row's star.
        if (mList[position].isFavorite) {
            holder.imgFavorite.setImageResource(R.drawable.star)
        } else {
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)
        val tvBidCount: TextView = itemView.findViewById(R.id.tvBidCount)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorite)

        init {
            imgFavorite.setOnClickListener {
                // The activity is told which row was tapped before the wish-list action starts.
                activity.setSelectedPosition(adapterPosition)
                setWishList(imgFavorite)
            }

            llRoot.setOnClickListener {
                activity.setSelectedPosition(adapterPosition)
                ActivityShopItemDetailStarter.start(context, mList[adapterPosition].prodId, true, false, false);
            }
        }


        private fun setWishList(ivSelectedWishList: ImageView?) {
            if (AuthInfo.isLogin()) {
                // The star is disabled so repeated taps cannot start a second request; onFinish
                // enables it again.
                ivSelectedWishList?.isEnabled = false

                // The current state chooses the request: a favourite item gets a delete and any
                // other item gets an add.
                if (mList[adapterPosition].isFavorite) {
                    doCallAPI(true, mList[adapterPosition].prodId, ivSelectedWishList!!, adapterPosition);
                } else {
                    doCallAPI(false, mList[adapterPosition].prodId, ivSelectedWishList!!, adapterPosition);
                }



            } else {
                // When the user is not logged in, no request is made and the activity's login flow
                // takes over.
                activity.toLoginActivity(8702)
            }
        }

        /**
         * The position is passed in at call time, so the callback updates the row that was tapped
         * even if this holder is bound to another row later.
         */
        private fun doCallAPI(isDelete: Boolean, id: String, selectedImageView: ImageView, position: Int) {
            val listener = object : OnCallServerListener {
                override fun onStart() {
            }

                override fun onSuccessful(result: JSONObject) {
                    try {
                    // On success the flag becomes the opposite of isDelete. For example, a delete
                    // sets isFavorite to false and shows staruncheck on the captured ImageView,
                    // with no adapter notify.
                    mList[position].isFavorite = !isDelete

                    if (mList[position].isFavorite) {
                        selectedImageView.setImageResource(R.drawable.star)
                    } else {
                        selectedImageView.setImageResource(R.drawable.staruncheck)
                    }

                    } catch (ex: JSONException) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                    }
                    override fun onFailed(message: String, statusCode: StatusCode) {
                    // Failure and error toasts are skipped once the activity is finishing.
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
                // Runs after the request ends, whatever the outcome, so the star can be tapped
                // again.
                selectedImageView.isEnabled = true
            }

        }
            // isDelete selects which wish-list call receives the item id.
            if (isDelete) {
                serverApiRepository.deleteWishListV2(id) {listener}
            } else {
                serverApiRepository.addWishListV2(id) {listener}
            }
        }
    }
}
