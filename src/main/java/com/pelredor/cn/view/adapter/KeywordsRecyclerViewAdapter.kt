/*
 * Shows popular keyword names and, on tap, asks the hosting ActivitySearch to run a hot-keyword
 * search for that keyword. ViewHolder is an inner class so its click listener can reach the
 * adapter's list and activity. It reads the item by adapterPosition at click time rather than
 * capturing it at bind time.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityPopularKeywords
import com.pelredor.cn.view.activity.ActivitySearch
import com.pelredor.cn.view.fragment.FragmentSearchResult

class KeywordsRecyclerViewAdapter(private val context: Context, internal val mList: List<EntityPopularKeywords.ListItem>): RecyclerView.Adapter<KeywordsRecyclerViewAdapter.ViewHolder>() {
    /**
     * Cast once at construction, so building the adapter with any context other than an
     * ActivitySearch throws immediately.
     */
    val activity = context as ActivitySearch

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_keyword_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvKeyword.text = mList[position].keywordtr_name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvKeyword: TextView = itemView.findViewById(R.id.tvKeyword)
        init{
            tvKeyword.setOnClickListener {
                activity.toSearchResult(mList[adapterPosition].keywordtr_name, FragmentSearchResult.SearchType.HOT_KEYWORD)
            }
        }
    }
}
