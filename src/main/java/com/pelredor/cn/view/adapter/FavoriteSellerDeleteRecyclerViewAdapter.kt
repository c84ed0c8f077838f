/*
 * Shows favourite sellers as a checklist for choosing which ones to delete. Each item's isSelected
 * flag is the single record of whether it is chosen. A tap on a row toggles that flag in the
 * shared list, tells FragmentFavoriteSellerDelete through setDeleteList, and then redraws every
 * row. onBindViewHolder reads the same flag to set the checkbox, so the tick always follows the
 * data, even after views are recycled.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetSellerList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.fragment.FragmentFavoriteSellerDelete

class FavoriteSellerDeleteRecyclerViewAdapter(private val context: Context, private val mList: List<EntityGetSellerList.ListItem>, val fragment: FragmentFavoriteSellerDelete)
    : RecyclerView.Adapter<FavoriteSellerDeleteRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_seller_delete, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteSellerDeleteRecyclerViewAdapter.ViewHolder, position: Int) {

        // The seller name is shown as stored, with no format resource applied.
        holder.tvFavoriteSellerName.text = mList[position].name
        // The platform badge depends only on platform_id. YAHOO_AUCTION and any value outside the
        // listed cases both fall to the blue background with the platform_p0001 label. The other
        // three named platforms use orange with their own labels.
        when(PlatformType.getPlatformType(mList[position].platform_id)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0001)
            }
            PlatformType.EBAY -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0003)
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0004)
            }
            else -> {
                holder.tvFavoriteSellerPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0001)
            }
        }

        // Because holders are reused, the checkbox must be reset on every bind, or a recycled row
        // would show the previous row's tick.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holds the row's views and attaches the toggle listener once when the holder is created. The
     * current item is found through adapterPosition when the tap happens.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvFavoriteSellerPlatform: TextView = itemView.findViewById(R.id.tvFavoriteSellerPlatform)
        val tvFavoriteSellerName: TextView = itemView.findViewById(R.id.tvFavoriteSellerName)
        val cbSelectDelete: CheckBox = itemView.findViewById(R.id.cbSelectDelete)

        init
        {
            // The whole row is the tap target. Example: the item at index 0 is selected, so the
            // tap sets isSelected to false and calls setDeleteList(item, false). The following
            // redraw clears its checkbox.
            llRoot.setOnClickListener {

                if(mList[adapterPosition].isSelected) {
                    mList[adapterPosition].isSelected = false
                    fragment.setDeleteList(mList[adapterPosition], false)
                }
                else {
                    mList[adapterPosition].isSelected = true
                    fragment.setDeleteList(mList[adapterPosition], true)
                }

                // This refresh is what moves the new flag into the checkbox, since the listener
                // itself never updates cbSelectDelete.
                notifyDataSetChanged()
            }
        }
    }
}
