/*
 * Shows a list of state entries, one row each with the entry's name, and hands the tapped entry
 * back to the hosting country-choosing activity. Each holder gets the same list the adapter binds
 * from. When a row's root layout is clicked, the holder looks up its own item by adapter position.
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
import com.pelredor.cn.data.remote.entity.EntityState
import com.pelredor.cn.view.activity.ActivityChooseCountry

class StateRecyclerViewAdapter(
        private val context: Context,
        private val mList: List<EntityState.Item>
) : RecyclerView.Adapter<StateRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds the row's views and the activity to notify, and acts as the click listener for the
     * row's root layout.
     */
    class ViewHolder(
            itemView: View,
            private val list: List<EntityState.Item>,
            var activity: ActivityChooseCountry
    ) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {

        private val llRoot: LinearLayout
        val tvCountryName: TextView

        init {
            llRoot = itemView.findViewById(R.id.llRoot)
            tvCountryName = itemView.findViewById(R.id.tvCountryName)
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v == llRoot) {
                // adapterPosition indexes the same list used in binding, so the selected item is
                // the one whose name this row shows.
                activity.setSelectedStateItem(list[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_country, parent, false)
        // This cast throws ClassCastException unless the adapter was built with an
        // ActivityChooseCountry as its context.
        val activity = context as ActivityChooseCountry
        return ViewHolder(view, mList, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].cnName

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
