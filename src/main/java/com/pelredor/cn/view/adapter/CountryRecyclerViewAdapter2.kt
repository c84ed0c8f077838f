/*
 * Lists countries by name and reports a tapped row back to ActivityChooseCountry2. The adapter's
 * context must be that activity, because onCreateViewHolder casts it before handing it to each
 * holder along with the adapter's list. A tap on a row's root layout calls setSelectedCountryItem
 * with the list item at the holder's current adapter position.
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
import com.pelredor.cn.view.activity.ActivityChooseCountry2

class CountryRecyclerViewAdapter2 (private val context:Context, private val mList: List<EntityGetCountryList.ListItem>): RecyclerView.Adapter<CountryRecyclerViewAdapter2.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(this.context)
                .inflate(R.layout.item_country,parent,false)
        // The cast throws ClassCastException if the adapter was built with any other context, and
        // inflation uses this stored context rather than parent.context.
        return ViewHolder(view,mList,context as ActivityChooseCountry2)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].name
    }
    override fun getItemCount(): Int {
        return mList.size
    }
    class ViewHolder(itemView: View, private val list: List<EntityGetCountryList.ListItem>, var activity: ActivityChooseCountry2): RecyclerView.ViewHolder(itemView),View.OnClickListener{
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
        init{
            llRoot.setOnClickListener(this)
        }
        /**
         * The when compares the clicked view with llRoot, the only view given this listener, so
         * any other view does nothing.
         */
        override fun onClick(p0: View?) {
            when(p0){
                llRoot->{
                    activity.setSelectedCountryItem(list[adapterPosition])
                }
            }
        }
    }
}
