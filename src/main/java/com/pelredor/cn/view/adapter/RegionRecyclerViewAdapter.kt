/*
 * Shows a list of country items as rows of names and hands a tapped row's item back to the hosting
 * activity. The adapter inflates each row and sets its name text on bind. Each view holder keeps
 * the same list and the activity so that its click handler can pass the tapped item on.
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
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.view.activity.ActivityChooseRegion

class RegionRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityGetCountryList.ListItem>
) :
    RecyclerView.Adapter<RegionRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewLayoutItem = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        // The context given to the adapter must be an ActivityChooseRegion, or this cast throws a
        // ClassCastException when the first row is created.
        return ViewHolder(viewLayoutItem, mList, context as ActivityChooseRegion)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View, private val list: List<EntityGetCountryList.ListItem>, var activity: ActivityChooseRegion) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvCountryName: TextView
        private val llRoot: LinearLayout

        init {
            llRoot = itemView.findViewById(R.id.llRoot)
            tvCountryName = itemView.findViewById(R.id.tvCountryName)
            llRoot.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v) {
                llRoot -> {
                    // The item is looked up by the holder's position at click time, not by a
                    // position captured during binding.
                    activity.setSelectedCountryItem(list[adapterPosition])
                }
            }
        }
    }
}
