/*
 * Lists saved keyword searches, showing each one's query, memo and a platform badge, and passes
 * taps back to FragmentFavoriteKeyword. Each holder wires two listeners when it is created. A tap
 * anywhere on the row asks the fragment to show items for that search, and a tap on the edit icon
 * asks it to open the update dialog. The adapter only reads the list, changing no item and calling
 * no notify method. Any change to the data therefore has to be followed by a refresh from outside.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetSearchList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.fragment.FragmentFavoriteKeyword

class FavoriteSearchListRecyclerViewAdapter(private val context: Context, private val mList: List<EntityGetSearchList.ListItem>, val fragment: FragmentFavoriteKeyword)
    : RecyclerView.Adapter<FavoriteSearchListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteSearchListRecyclerViewAdapter.ViewHolder, position: Int) {
        // The query and memo go in unformatted, unlike the delete screen, which wraps the query in
        // keyword_format.
        holder.tvCategoryListName.text = mList[position].q
        holder.tvCategoryListMemo.text = mList[position].memo

        // Only EBAY, YAHOO_SHOPPING and RAKUTEN_JP get the orange background, each with its own
        // label. YAHOO_AUCTION and every unmatched platform_id share the blue background and the
        // platform_p0001 label.
        when(PlatformType.getPlatformType(mList[position].platform_id)) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvCategoryListPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0001)
            }
            PlatformType.EBAY -> {
                holder.tvCategoryListPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0002)
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvCategoryListPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0003)
            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvCategoryListPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0004)
            }
            else -> {
                holder.tvCategoryListPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0001)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Click handlers are set once here rather than in onBindViewHolder. They resolve the item
     * through adapterPosition when the tap happens, so reuse of the holder cannot point them at a
     * stale row.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rlCategoryList: RelativeLayout = itemView.findViewById(R.id.rlCategoryList)
        private val imgEditCategoryList: ImageView = itemView.findViewById(R.id.imgEditCategoryList)
        val tvCategoryListPlatform: TextView = itemView.findViewById(R.id.tvCategoryListPlatform)
        val tvCategoryListName: TextView = itemView.findViewById(R.id.tvCategoryListName)
        val tvCategoryListMemo: TextView = itemView.findViewById(R.id.tvCategoryListMemo)

        init
        {
            // Opening the search's items is the row's main action; editing is reached only through
            // the separate icon below.
            rlCategoryList.setOnClickListener {
                fragment.showItems(mList[adapterPosition])
            }

            imgEditCategoryList.setOnClickListener {
                // The tapped item is passed as-is, and any change made in the dialog is left to
                // the fragment.
                fragment.showUpdateDialog(mList[adapterPosition])

            }
        }
    }
}
