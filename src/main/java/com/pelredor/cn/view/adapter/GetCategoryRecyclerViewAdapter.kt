/*
 * Lists category names and, when a row is tapped, passes the chosen category entry back to the
 * hosting ActivityChooseCategory through setSelectedCategory.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCategory
import com.pelredor.cn.view.activity.ActivityChooseCategory

class GetCategoryRecyclerViewAdapter(
        private val context: Context,
        private val mList: MutableList<EntityGetCategory.ListItem>
) : RecyclerView.Adapter<GetCategoryRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)
        return ViewHolder(v)
    }

    /**
     * Only the name is shown; the rest of the entry is used only when it is handed back on tap.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCategoryTitle.text = mList[position].name
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCategoryTitle: TextView = itemView.findViewById(R.id.tvCategoryTitle)

        init {
            // The cast assumes the adapter was built with an ActivityChooseCategory as its
            // context; any other context throws ClassCastException on the first tap. The item is
            // fetched through adapterPosition at tap time, so it matches the row's current place
            // in the list.
            llRoot.setOnClickListener {
                (context as ActivityChooseCategory).setSelectedCategory(mList[adapterPosition])
            }
        }
    }
}
