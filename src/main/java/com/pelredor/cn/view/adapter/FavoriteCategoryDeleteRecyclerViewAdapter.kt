/*
 * Lists saved categories so the user can mark them for deletion, each row showing a platform
 * badge, the category name and a checkbox. Tapping anywhere on a row flips the item's isSelected
 * flag, reports the item and its new state to the fragment's setDeleteList, and rebinds every row.
 * The checkbox is never read; its checked state is set only from the flag during binding. The flag
 * on the shared list items is therefore the single record of what is marked.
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
import com.pelredor.cn.data.remote.entity.EntityGetCategoryList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.fragment.FragmentFavoriteCategoryDelete

class FavoriteCategoryDeleteRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityGetCategoryList.ListItem>,
    val fragment: FragmentFavoriteCategoryDelete
) : RecyclerView.Adapter<FavoriteCategoryDeleteRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_favorite_category_delete, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Inserts the category name into the custom_category_type format string.
        holder.tvCategoryName.text = String.format(context.getString(R.string.custom_category_type), mList[position].name)
        // Each of the four known platform types gets its own label and badge colour. Yahoo Auction
        // gets blue, and the other three get orange. Any other result, including an id that
        // matches none of them, falls back to the same blue badge and p0001 label as
        // YAHOO_AUCTION.
        when (PlatformType.getPlatformType(mList[position].platform_id)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvCategoryPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0001)
            }
            PlatformType.EBAY -> {
                holder.tvCategoryPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvCategoryPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0003)
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvCategoryPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0004)
            }
            else -> {
                holder.tvCategoryPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvCategoryPlatform.text = context.getString(R.string.platform_p0001)
            }
        }
        // Driven only by the flag, so a rebind after each toggle keeps the box in step with the
        // selection.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Inner so the row listener can change mList, call the fragment and trigger
     * notifyDataSetChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llCategoryRoot: LinearLayout = itemView.findViewById(R.id.llCategoryRoot)
        val tvCategoryPlatform: TextView = itemView.findViewById(R.id.tvCategoryPlatform)
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
        val cbSelectDelete: CheckBox = itemView.findViewById(R.id.cbSelectDelete)

        init {
            llCategoryRoot.setOnClickListener {
                // Toggles the flag: a selected item becomes unselected and is reported with false,
                // and an unselected one becomes selected and is reported with true. The flag is
                // changed before the fragment is told, so setDeleteList sees the new value on the
                // item.
                if (mList[adapterPosition].isSelected) {
                    mList[adapterPosition].isSelected = false
                    fragment.setDeleteList(mList[adapterPosition], false)
                    // Rebinds all rows, not just the tapped one, which redraws the checkbox from
                    // the updated flag.
                    notifyDataSetChanged()
                } else {
                    mList[adapterPosition].isSelected = true
                    fragment.setDeleteList(mList[adapterPosition], true)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
