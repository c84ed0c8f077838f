/*
 * Displays customer-service staff, one row each, with a formatted name and extension. For each of
 * two chat channels, a boolean from the entity decides whether the online or the offline indicator
 * is visible.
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
import com.pelredor.cn.data.remote.entity.EntityGetCSA

class GetCSARecyclerViewAdapter(
        private val context: Context,
        private val mList: MutableList<EntityGetCSA.ListItem>
) : RecyclerView.Adapter<GetCSARecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_online_service, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The format string receives cs_name first and cs_phoneext second, so its placeholders
        // must accept values in that order.
        holder.tvServiceName.text = String.format(context.getString(R.string.online_service_name), mList[position].cs_name, mList[position].cs_phoneext)
        // Both views of the pair are set in each branch, which leaves exactly one visible. Setting
        // only one would let a recycled row keep the other's old visibility.
        if (mList[position].cs_taobaostatus) {
            holder.llWangWangOnline.visibility = View.VISIBLE
            holder.llWangWangOffline.visibility = View.GONE
        } else {
            holder.llWangWangOnline.visibility = View.GONE
            holder.llWangWangOffline.visibility = View.VISIBLE
        }
        // Same two-way toggle as above, driven by cs_qqstatus for the QQ indicators.
        if (mList[position].cs_qqstatus) {
            holder.llQQOnline.visibility = View.VISIBLE
            holder.llQQOffline.visibility = View.GONE
        } else {
            holder.llQQOnline.visibility = View.GONE
            holder.llQQOffline.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Looks up every row view once when the holder is created, so binding only assigns text and
     * visibility.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceName)
        val llQQOnline: LinearLayout = itemView.findViewById(R.id.llQQOnline)
        val llQQOffline: LinearLayout = itemView.findViewById(R.id.llQQOffline)
        val llWangWangOnline: LinearLayout = itemView.findViewById(R.id.llWangWangOnline)
        val llWangWangOffline: LinearLayout = itemView.findViewById(R.id.llWangWangOffline)

        init {
            llRoot.setOnClickListener {
            }
        }
    }
}
