/*
 * Shows favourite search keywords as a checklist in which the user marks rows for deletion. Each
 * item's own isSelected flag carries its selection state. A tap on a row flips that flag in the
 * shared list and reports the item to FragmentFavoriteKeywordDelete through setDeleteList. It then
 * redraws all rows, and onBindViewHolder reads the flag back to tick or clear the checkbox.
 * Because the state sits on the item objects rather than on views, it survives view recycling and
 * is visible to anyone holding the same list.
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
import com.pelredor.cn.data.remote.entity.EntityGetSearchList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.fragment.FragmentFavoriteKeywordDelete

class FavoriteKeywordDeleteRecyclerViewAdapter(private val context: Context, private val mList: List<EntityGetSearchList.ListItem>, val fragment: FragmentFavoriteKeywordDelete)
    : RecyclerView.Adapter<FavoriteKeywordDeleteRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_category_delete, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteKeywordDeleteRecyclerViewAdapter.ViewHolder, position: Int) {

        // The query is placed into the keyword_format string resource rather than shown raw.
        holder.tvCategoryName.text = String.format(context.getString(R.string.keyword_format), mList[position].q)
        // The badge comes from platform_id. EBAY, YAHOO_SHOPPING and RAKUTEN_JP share the orange
        // background but each has its own label. YAHOO_AUCTION, and any value matching none of the
        // listed cases, gets the blue background and the platform_p0001 label.
        when(PlatformType.getPlatformType(mList[position].platform_id)) {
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

        // This is set on every bind because holders are reused. Without it, a recycled row would
        // keep the tick of the row it showed before.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Listeners are attached once per holder in init. They look up the item through
     * adapterPosition at click time, so a recycled holder always acts on the row it currently
     * displays.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llCategoryRoot: LinearLayout = itemView.findViewById(R.id.llCategoryRoot)
        val tvCategoryPlatform: TextView = itemView.findViewById(R.id.tvCategoryPlatform)
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
        val cbSelectDelete: CheckBox = itemView.findViewById(R.id.cbSelectDelete)

        init
        {
            // The whole row takes the tap, not just the checkbox. Example: the item at index 2 has
            // isSelected false. The tap sets it to true, calls setDeleteList(item, true), and the
            // rebind that follows shows its checkbox ticked.
            llCategoryRoot.setOnClickListener {

                if(mList[adapterPosition].isSelected) {
                    mList[adapterPosition].isSelected = false
                    fragment.setDeleteList(mList[adapterPosition], false)
                }
                else {
                    mList[adapterPosition].isSelected = true
                    fragment.setDeleteList(mList[adapterPosition], true)
                }

                // The listener never touches cbSelectDelete itself. This full refresh is what
                // makes onBindViewHolder redraw the checkbox from the new flag value.
                notifyDataSetChanged()
            }
        }
    }
}
