/*
 * Shows the category breadcrumb trail as a row of names. Tapping a name logs an analytics event
 * and asks the hosting activity to reload its items for that breadcrumb's id and name. The adapter
 * reads the list by position and never changes it.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityCategoryItem
import com.pelredor.cn.view.activity.ActivityShowItemsByCategory

class CategoryBreadcrumbRecyclerViewAdapter(private val activity: ActivityShowItemsByCategory, private val mList: List<EntityCategoryItem.Breadcrumb>) : RecyclerView.Adapter<CategoryBreadcrumbRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_breadcrumb_category, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCategoryName.text = mList[position].name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategoryName: TextView

        init {
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName)
            // The click handler reads adapterPosition when the tap happens, not when the holder is
            // built, so a recycled holder reloads the breadcrumb it currently shows.
            tvCategoryName.setOnClickListener {
                BaiduUtil.recordEvent(itemView.context, "搜尋結果：分類麵包屑","搜尋結果：分類麵包屑")
                activity.reloadDataByNewCategory(mList[adapterPosition].id, mList[adapterPosition].name)
            }
        }
    }

}
