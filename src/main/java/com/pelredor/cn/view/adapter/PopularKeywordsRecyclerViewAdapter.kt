/*
 * Shows a list of keyword names as clickable rows and reports the tapped row's index to the
 * supplied OnItemListener, which decides what a click does.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.PopularKeywordEntity

class PopularKeywordsRecyclerViewAdapter(
    private val popularKeywords: MutableList<PopularKeywordEntity.PopularKeywords>,
    private val onItemListener: OnItemListener
): RecyclerView.Adapter<PopularKeywordsRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_keyword, parent, false)
        return ViewHolder(view)
    }

    /**
     * The click listener is set again on each bind, so a recycled row reports the position it was
     * last bound with, not one from an item it showed earlier.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvKeyword.text = popularKeywords[position].name

        viewHolder.itemView.setOnClickListener {
            onItemListener.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return popularKeywords.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvKeyword: TextView = itemView.findViewById(R.id.tvKeyword)
    }

    /**
     * Callback that receives the adapter index of the tapped row.
     */
    interface OnItemListener{
        fun onClick(position: Int)
    }
}
