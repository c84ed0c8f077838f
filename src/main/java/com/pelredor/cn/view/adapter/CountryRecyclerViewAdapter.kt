/*
 * Lists countries by name and, when a row is tapped, hands that row's item to the hosting
 * ActivityChooseCountry. The adapter passes its list and the activity into each ViewHolder. The
 * ViewHolder registers itself as the row's click listener once, when it is created. At click time
 * it looks up the item by the holder's current adapter position, so a recycled holder reports the
 * row it now shows.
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
import com.pelredor.cn.data.remote.entity.EntityCountry
import com.pelredor.cn.view.activity.ActivityChooseCountry

class CountryRecyclerViewAdapter(private val context: Context, private val mList: List<EntityCountry.CountryItem>): RecyclerView.Adapter<CountryRecyclerViewAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        // The context must be an ActivityChooseCountry; any other context makes this cast throw
        // when the first row is created.
        return ViewHolder(itemView, mList, this.context as ActivityChooseCountry)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].cnName
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(
            itemView: View,
            private val list: List<EntityCountry.CountryItem>,
            var activity: ActivityChooseCountry
    ): RecyclerView.ViewHolder(itemView),
            View.OnClickListener
    {

        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Only the root layout has this listener, so this check guards against other views
            // being wired to it.
            if(view==llRoot){
                activity.setSelectedCountryItem(list[adapterPosition])
            }
        }
    }
}
