/*
 * Shows up to ten saved search keywords as rows and forwards row taps and icon taps to a listener
 * supplied by the caller. Each row's trailing icon and its click action depend on the current
 * state: COPY shows an arrow that calls onCopy, and DELETE shows a delete icon that calls
 * onDelete. Assigning a new keyword list or a new state redraws every row, so listeners bound with
 * old positions are replaced.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.local.entity.SearchKeyword

class SearchKeywordRecordRecyclerViewAdapter(
    searchKeywords: List<SearchKeyword>,
    private val onItemListener: OnItemListener,
    searchKeywordRecordState: SearchKeywordRecordState = SearchKeywordRecordState.COPY
) : RecyclerView.Adapter<SearchKeywordRecordRecyclerViewAdapter.ViewHolder>() {

    companion object {
        /**
         * Upper bound on the rows shown, enforced by getItemCount; keywords at index 10 or later
         * are never bound.
         */
        private const val MAXIMUM_ITEM = 10
    }

    enum class SearchKeywordRecordState {
        COPY, DELETE
    }

    interface OnItemListener {
        fun onClickItem(position: Int, keyword: String)
        fun onCopy(position: Int, keyword: String)
        fun onDelete(position: Int, keyword: String)
    }

    var searchKeywords: List<SearchKeyword> = searchKeywords
        set(value) {
            // Each assignment triggers a full rebind rather than item-level change notifications.
            field = value
            notifyDataSetChanged()
        }
    var searchKeywordRecordState: SearchKeywordRecordState = searchKeywordRecordState
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSearchRecord: TextView = itemView.findViewById<TextView>(R.id.tvSearchRecord)
        val imageViewSearch: ImageView = itemView.findViewById<ImageView>(R.id.imageViewSearch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_keyword_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val keyword = searchKeywords[position]
        viewHolder.tvSearchRecord.text = keyword.keyword
        // These listeners close over the position and keyword from this bind, so they report the
        // row's place at bind time; they are set again on every bind because row views are reused.
        viewHolder.itemView.setOnClickListener {
            onItemListener.onClickItem(position, keyword.keyword)
        }
        when (searchKeywordRecordState) {
            SearchKeywordRecordState.COPY -> {
                viewHolder.imageViewSearch.setImageResource(R.drawable.appicon_searcharrow)
                viewHolder.imageViewSearch.setOnClickListener {
                    onItemListener.onCopy(position, keyword.keyword)
                }
            }
            SearchKeywordRecordState.DELETE -> {
                viewHolder.imageViewSearch.setImageResource(R.drawable.app_delete)
                viewHolder.imageViewSearch.setOnClickListener {
                    onItemListener.onDelete(position, keyword.keyword)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 15 stored keywords give 10 rows, and 4 give 4.
        if (searchKeywords.size > MAXIMUM_ITEM) {
            return MAXIMUM_ITEM
        } else {
            return searchKeywords.size
        }
    }

}
