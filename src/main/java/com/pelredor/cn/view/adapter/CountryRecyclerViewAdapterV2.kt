/*
 * Lists countries by name for ActivityChooseCountry and passes the tapped item to its
 * setSelectedCountry. ViewHolder is an inner class, so it reads the adapter's mList directly
 * rather than receiving the list as a constructor parameter. onCreateViewHolder casts the
 * adapter's context to that activity, so the adapter must be created with it.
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
import com.pelredor.cn.view.activity.ActivityChooseCountry

class CountryRecyclerViewAdapterV2 (private val context:Context, private val mList: List<EntityGetCountryList.ListItem>)
    : RecyclerView.Adapter<CountryRecyclerViewAdapterV2.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryRecyclerViewAdapterV2.ViewHolder{
        val view= LayoutInflater.from(this.context)
                .inflate(R.layout.item_country,parent,false)
        // Throws ClassCastException when the adapter was created with a context that is not an
        // ActivityChooseCountry.
        return ViewHolder(view,context as ActivityChooseCountry)
    }
    override fun onBindViewHolder(holder: CountryRecyclerViewAdapterV2.ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].name
    }
    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View, var activity: ActivityChooseCountry): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)
        init{
            // The qualified this names the holder itself, which implements View.OnClickListener
            // and so handles the row's clicks.
            llRoot.setOnClickListener(this@ViewHolder)
        }
        override fun onClick(p0: View?) {
            when(p0){
                llRoot->{
                    // adapterPosition is read when the tap happens, so the selected item matches
                    // the row's current index in mList.
                    activity.setSelectedCountry(mList[adapterPosition])
                }
            }
        }
    }
}
