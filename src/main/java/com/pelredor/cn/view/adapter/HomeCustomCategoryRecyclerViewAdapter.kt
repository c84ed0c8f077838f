/*
 * Fills a RecyclerView with one row per custom category. Each row shows the category name, a
 * platform badge, and a preview of at most its first two products with prices and a wishlist star.
 * onBindViewHolder only reads the shared list, while the ViewHolder attaches its click listeners
 * once and looks up its current row through adapterPosition when tapped. Tapping the header opens
 * the category screen, tapping a product opens its detail screen, and tapping a star runs
 * setWishList and then doCallAPI. doCallAPI calls the repository and, on success, writes the new
 * wishlist flag back into the list entry that later binds read.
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

import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.activity.ActivityShowCategoryItemStarter
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.fragment.FragmentHome
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The list is held by reference, and wishlist callbacks change its product entries in place, so
 * the caller's product objects carry the updated in_wishlist flags.
 */
class HomeCustomCategoryRecyclerViewAdapter(private val context: Context,
                                             private val mList: List<EntityAppIndex.CustomCategory>,
                                             private val fragment: FragmentHome) : androidx.recyclerview.widget.RecyclerView.Adapter<HomeCustomCategoryRecyclerViewAdapter.ViewHolder>(),
    KoinComponent {

    /**
     * Koin's inject() resolves this lazily, so the repository is fetched on first use, which is
     * the first wishlist request rather than adapter construction.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_home_custom_category, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty yahoocategory_namezhcn falls back to searchcon_name. The header click listener
        // in ViewHolder makes the same choice when it passes the title to the category screen.
        holder.tvCustomCategoryName.text = if (mList[position].yahoocategory_namezhcn.isNotEmpty()) mList[position].yahoocategory_namezhcn else mList[position].searchcon_name
        // Any platform id not matched below falls through to else, which draws the same blue badge
        // and label as YAHOO_AUCTION.
        when (PlatformType.getPlatformType(mList[position].platform_id)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = context.getString(R.string.platform_p0001)
            }
            PlatformType.EBAY -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0003)
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvPlatform.text = context.getString(R.string.platform_p0004)
            }
            else -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvPlatform.text = context.getString(R.string.platform_p0001)
            }
        }

        // Show up to two products of the category
        holder.llCustomCategoryRoot.visibility = View.VISIBLE
        // The root is set back to VISIBLE just above because holders are recycled, and a holder
        // last bound to an empty category would otherwise stay GONE. Zero products hide the whole
        // row. One product leaves the second slot INVISIBLE, so it still takes its space. Two or
        // more show products 0 and 1 only; for example, five products still show two slots.
        when(mList[position].customCategoryProducts.size) {
            0 -> {
                holder.llCustomCategoryRoot.visibility = View.GONE
                holder.llItem01.visibility = View.GONE
                holder.llItem02.visibility = View.GONE
            }
            1 -> {
                holder.llItem01.visibility = View.VISIBLE
                holder.sdvImage01.setImageURI(mList[position].customCategoryProducts[0].bImage)
                holder.tvItemName01.text = mList[position].customCategoryProducts[0].title
                // The price is formatted by ToolsUtil.formattedPrice, put into the resource
                // template with String.format and parsed with Html.fromHtml, so any markup in the
                // template styles the shown text.
                holder.tvCurrentPrice01.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPrice)))
                holder.tvRMBPrice01.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_rmb_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPriceLocal)))

                // The star mirrors in_wishlist, which doCallAPI changes after a successful
                // request, so a later rebind shows the updated state.
                if (mList[position].customCategoryProducts[0].in_wishlist) {
                    holder.imgFavorite01.setImageResource(R.drawable.star)
                } else {
                    holder.imgFavorite01.setImageResource(R.drawable.staruncheck)
                }

                holder.llItem02.visibility = View.INVISIBLE
            }
            else -> {
                holder.llItem01.visibility = View.VISIBLE
                holder.sdvImage01.setImageURI(mList[position].customCategoryProducts[0].bImage)
                holder.tvItemName01.text = mList[position].customCategoryProducts[0].title
                holder.tvCurrentPrice01.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPrice)))
                holder.tvRMBPrice01.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_rmb_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[0].currentPriceLocal)))

                if (mList[position].customCategoryProducts[0].in_wishlist) {
                    holder.imgFavorite01.setImageResource(R.drawable.star)
                } else {
                    holder.imgFavorite01.setImageResource(R.drawable.staruncheck)
                }

                holder.llItem02.visibility = View.VISIBLE
                holder.sdvImage02.setImageURI(mList[position].customCategoryProducts[1].bImage)
                holder.tvItemName02.text = mList[position].customCategoryProducts[1].title
                holder.tvCurrentPrice02.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[1].currentPrice)))
                holder.tvRMBPrice02.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_rmb_price), ToolsUtil.formattedPrice(mList[position].customCategoryProducts[1].currentPriceLocal)))

                if (mList[position].customCategoryProducts[1].in_wishlist) {
                    holder.imgFavorite02.setImageResource(R.drawable.star)
                } else {
                    holder.imgFavorite02.setImageResource(R.drawable.staruncheck)
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Declared inner so its listeners can read the adapter's mList, context, fragment and
     * serverApiRepository.
     */
    inner class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        val llCustomCategoryRoot: LinearLayout = itemView.findViewById(R.id.llCustomCategoryRoot)
        val tvCustomCategoryName: TextView = itemView.findViewById(R.id.tvCustomCategoryName)
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform)
        private val llShowCategoryItem: LinearLayout = itemView.findViewById(R.id.llShowCategoryItem)
        val llItem01: LinearLayout = itemView.findViewById(R.id.llItem01)
        val sdvImage01: SimpleDraweeView = itemView.findViewById(R.id.sdvImage01)
        val tvItemName01: TextView = itemView.findViewById(R.id.tvItemName01)
        val tvCurrentPrice01: TextView = itemView.findViewById(R.id.tvCurrentPrice01)
        val tvRMBPrice01: TextView = itemView.findViewById(R.id.tvRMBPrice01)
        val imgFavorite01: ImageView = itemView.findViewById(R.id.imgFavorite01)
        val llItem02: LinearLayout = itemView.findViewById(R.id.llItem02)
        val sdvImage02: SimpleDraweeView = itemView.findViewById(R.id.sdvImage02)
        val tvItemName02: TextView = itemView.findViewById(R.id.tvItemName02)
        val tvCurrentPrice02: TextView = itemView.findViewById(R.id.tvCurrentPrice02)
        val tvRMBPrice02: TextView = itemView.findViewById(R.id.tvRMBPrice02)
        val imgFavorite02: ImageView = itemView.findViewById(R.id.imgFavorite02)

        init {

            // Listeners are attached once per holder and read adapterPosition at tap time, so they
            // act on whatever row the holder is currently bound to.
            llShowCategoryItem.setOnClickListener {
                ActivityShowCategoryItemStarter.start(context, mList[adapterPosition].customcategory_cid, if (mList[adapterPosition].yahoocategory_namezhcn.isEmpty()) mList[adapterPosition].searchcon_name else mList[adapterPosition].yahoocategory_namezhcn, mList[adapterPosition].platform_id, mList[adapterPosition].searchcon_q)
            }

            llItem01.setOnClickListener {
                // These size checks match what onBindViewHolder shows: slot one needs at least one
                // product and slot two at least two, so a tap never indexes past the product list.
                if (mList[adapterPosition].customCategoryProducts.size > 0) {
                    ActivityShopItemDetailStarter.start(context, mList[adapterPosition].customCategoryProducts[0].auctionID, true, false, false)
                }
            }

            imgFavorite01.setOnClickListener {
                if (mList[adapterPosition].customCategoryProducts.size > 0) {
                    setWishList(imgFavorite01, 0)
                }
            }

            llItem02.setOnClickListener {
                if (mList[adapterPosition].customCategoryProducts.size > 1) {
                    ActivityShopItemDetailStarter.start(context, mList[adapterPosition].customCategoryProducts[1].auctionID, true, false, false)
                }
            }

            imgFavorite02.setOnClickListener {
                if (mList[adapterPosition].customCategoryProducts.size > 1) {
                    setWishList(imgFavorite02, 1)
                }
            }
        }

        /**
         * Logged-out users are sent to LoginActivity and no request is made. Otherwise the star is
         * disabled until onFinish in doCallAPI re-enables it, which blocks repeat taps while a
         * request runs. The current flag picks the action: in_wishlist true removes the product,
         * false adds it.
         */
        private fun setWishList(selectedImageView: ImageView?, itemIndex: Int) {
            if (AuthInfo.isLogin()) {
                selectedImageView?.isEnabled = false
                if (mList[adapterPosition].customCategoryProducts[itemIndex].in_wishlist) {
                    doCallAPI(true, selectedImageView!!, itemIndex, adapterPosition)
                } else {
                    doCallAPI(false, selectedImageView!!, itemIndex, adapterPosition)
                }

            } else {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null)
            }
        }


        /**
         * The position argument is the adapterPosition read when the star was tapped, and the
         * callbacks below index mList with it rather than reading adapterPosition again.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, itemIndex: Int, position: Int) {
            val onCallServerListener = object : OnCallServerListener {
                override fun onStart() {

                }

                override fun onSuccessful(result: JSONObject) {
                    try {
                        // For example, tapping a product whose in_wishlist is true makes isDelete
                        // true, and on success the flag becomes false and the star shows
                        // staruncheck. An add turns the flag true and shows star.
                        mList[position].customCategoryProducts[itemIndex].in_wishlist = !isDelete
                        if (mList[position].customCategoryProducts[itemIndex].in_wishlist) {
                            selectedImageView.setImageResource(R.drawable.star)
                        } else {
                            selectedImageView.setImageResource(R.drawable.staruncheck)
                        }

                    } catch (e: JSONException) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // Messages are shown only while the fragment is still added, so a response
                    // that arrives after it has left produces no toast.
                    if (fragment.isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (fragment.isAdded) {
                        Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {
                    // Re-enables the star that setWishList disabled before the request, allowing
                    // the next tap.
                    selectedImageView.isEnabled = true
                }
            }

            // Both requests are keyed by the product's auctionID, and the same listener object
            // handles the result of either.
            if (isDelete) {
                serverApiRepository.deleteWishListV2(mList[position].customCategoryProducts[itemIndex].auctionID) { onCallServerListener }
            } else {
                serverApiRepository.addWishListV2(mList[position].customCategoryProducts[itemIndex].auctionID) { onCallServerListener }
            }
        }
    }

}
