/*
 * Lists province items by name and, on a tap, hands the tapped item to the hosting
 * ActivityChooseProvince through setSelectedProvinceItem. The adapter passes its list and the
 * activity into each ViewHolder, and the holder looks up the item itself when clicked.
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
import com.pelredor.cn.data.remote.entity.EntityCountryLevelTreeByCode
import com.pelredor.cn.view.activity.ActivityChooseProvince

class ProvinceRecyclerViewAdapter (private val context: Context, private val mList: List<EntityCountryLevelTreeByCode.Item>): RecyclerView.Adapter<ProvinceRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        // The context given to the constructor must be an ActivityChooseProvince, because any
        // other Context makes this cast throw a ClassCastException.
        val activity = context as ActivityChooseProvince
        return ViewHolder(view, mList, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCountryName.text = mList[position].name
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View, private val list: List<EntityCountryLevelTreeByCode.Item>, var activity: ActivityChooseProvince): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvCountryName: TextView = itemView.findViewById(R.id.tvCountryName)

        init {
            llRoot.setOnClickListener(this)
        }

        /**
         * Reads adapterPosition when the tap happens rather than at bind time, so the chosen item
         * matches the row's current place in the list.
         */
        override fun onClick(v: View?) {
            if(v == llRoot){
                activity.setSelectedProvinceItem(list[adapterPosition])
            }
        }
    }
}
