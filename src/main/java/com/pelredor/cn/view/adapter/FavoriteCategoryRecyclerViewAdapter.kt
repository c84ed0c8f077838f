/*
 * Binds category entries into rows that show a name, a memo and a platform badge whose colour and
 * label depend on the entry's platform id. The list and the FragmentFavoriteCategory come in
 * through the constructor, and the adapter never changes the list. Tapping a row asks the fragment
 * to show that category's items. Tapping the edit icon records a BaiduUtil event first and then
 * asks the fragment to open its update dialog. Each holder sets its listeners once, when it is
 * created.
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
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetCategoryList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.fragment.FragmentFavoriteCategory

class FavoriteCategoryRecyclerViewAdapter(private val context: Context, private val mList: List<EntityGetCategoryList.ListItem>, val fragment: FragmentFavoriteCategory) : RecyclerView.Adapter<FavoriteCategoryRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_favorite_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvCategoryListName.setText(mList[position].name)
        holder.tvCategoryListMemo.setText(mList[position].memo)

        // Every branch sets both the background and the text, so a recycled row never keeps the
        // badge of the entry it showed before.
        when (PlatformType.getPlatformType(mList[position].platform_id)) {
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
                // Any platform type not matched above gets the same blue badge and platform_p0001
                // label as YAHOO_AUCTION.
                holder.tvCategoryListPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0001)
            }

        }


    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The holder is inner so its click listeners can reach mList, context and fragment of the
     * enclosing adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rlCategoryList: RelativeLayout = itemView.findViewById(R.id.rlCategoryList)
        private val imgEditCategoryList: ImageView = itemView.findViewById(R.id.imgEditCategoryList)
        val tvCategoryListPlatform: TextView = itemView.findViewById(R.id.tvCategoryListPlatform)
        val tvCategoryListName: TextView = itemView.findViewById(R.id.tvCategoryListName)
        val tvCategoryListMemo: TextView = itemView.findViewById(R.id.tvCategoryListMemo)

        init {

            // adapterPosition is read when the click happens, not when the holder is built, so a
            // recycled holder acts on the entry it currently shows.
            rlCategoryList.setOnClickListener {
                fragment.showCategoryItems(mList[adapterPosition])
            }
            imgEditCategoryList.setOnClickListener {
                // The event is recorded before the dialog opens, so it is logged even if the
                // update is cancelled afterwards.
                BaiduUtil.recordEvent(context, "備註：收藏分類", "備註：收藏分類")
                fragment.showUpdateDialog(mList[adapterPosition])
            }
        }
    }
}
