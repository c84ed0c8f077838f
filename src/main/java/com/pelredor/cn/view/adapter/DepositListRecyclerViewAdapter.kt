/*
 * Shows a fixed list of deposit options as selectable rows for FragmentAccUpgradeNormal. Each
 * item's isSelected flag drives both the row's selected state and its text colour when it is
 * bound. The adapter never changes that flag itself. A tap only reports the row position to the
 * fragment's setSelectedItem, and a row's appearance changes only when it is bound again.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityDepositList
import com.pelredor.cn.view.fragment.FragmentAccUpgradeNormal

class DepositListRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityDepositList.ListItem>,
    private var fragment: FragmentAccUpgradeNormal
) : RecyclerView.Adapter<DepositListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_depost, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvDepositName.text = mList[position].value
        // Selected rows get black text, and all other rows get color_8E8E93.
        holder.rlRoot.isSelected = mList[position].isSelected
        if (mList[position].isSelected) {
            holder.tvDepositName.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        } else {
            holder.tvDepositName.setTextColor(ContextCompat.getColor(context, R.color.color_8E8E93))
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Inner so the click handler can reach the owning fragment.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val tvDepositName: TextView = itemView.findViewById(R.id.tvDepositName)

        init {
            rlRoot.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Only taps on the root layout are reported, and it is the only view this holder
            // registers.
            if (view == rlRoot) {
                fragment.setSelectedItem(adapterPosition)
            }
        }
    }
}
