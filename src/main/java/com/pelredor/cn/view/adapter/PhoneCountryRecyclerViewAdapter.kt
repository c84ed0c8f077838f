/*
 * Lists countries by name for picking a phone country; tapping a row passes that row's list item
 * to ActivityChoosePhoneCountry through setSelectedCountryItem. The list is used as given and is
 * not copied, so its order and size define the rows.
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
import com.pelredor.cn.view.activity.ActivityChoosePhoneCountry

class PhoneCountryRecyclerViewAdapter(private val context: Context, private val mList: List<EntityGetCountryList.ListItem>) : RecyclerView.Adapter<PhoneCountryRecyclerViewAdapter.ViewHolder>() {

    /**
     * Although declared inner, the holder receives the list and activity as parameters rather than
     * reading them from the adapter.
     */
    inner class ViewHolder(itemView: View, private val list: List<EntityGetCountryList.ListItem>, var activity: ActivityChoosePhoneCountry) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        init {
            llRoot.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            // The holder itself is the click listener, so it checks that the clicked view is the
            // row root before acting.
            if (p0 == llRoot) {
                activity.setSelectedCountryItem(list[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context is cast to ActivityChoosePhoneCountry here, so the adapter must be built
        // with that activity as its context or creating a row throws ClassCastException.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false), mList, context as ActivityChoosePhoneCountry)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList.get(position).name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
