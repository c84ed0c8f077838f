/*
 * Renders balance history grouped by month, with one row for each MonthObj showing its month
 * label. onBindViewHolder fills that row's llListBlock with one child view per entry. Each child
 * shows the entry's UTC timestamp converted to local time and its in, out and balance amounts
 * filled into string templates. Tapping an entry's info block opens the balance record detail
 * screen for that entry. The month list is passed in and is only read here.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetAccount
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityBalanceRecordInfoStarter

class BalanceRecordRecyclerViewAdapter(private val mList: ArrayList<EntityGetAccount.MonthObj>) :
    RecyclerView.Adapter<BalanceRecordRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        val llListBlock: LinearLayout = itemView.findViewById(R.id.llListBlock)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_balance_record_month, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvMonth.text = mList[position].month
        // Holders are recycled, so the old children must be removed first; otherwise a reused row
        // would show the previous month's entries followed by the new ones.
        holder.llListBlock.removeAllViews()

        (0 until mList[position].listItem.size).forEach { index ->

            val view: View = View.inflate(holder.itemView.context, R.layout.item_balance_record_list, null)

            view.findViewById<TextView>(R.id.tvDate).text = ToolsUtil.UtcToLocalTime(
                mList[position].listItem[index].account_datetime
            )

            // Each string resource is used as a format template, with the entry's value as its
            // single argument.
            view.findViewById<TextView>(R.id.tvIn).text = String.format(holder.itemView.context.getString(
                R.string.balance_record_in_title), mList[position].listItem[index].checkin
            )

            view.findViewById<TextView>(R.id.tvOut).text = String.format(holder.itemView.context.getString(
                R.string.balance_record_out_title), mList[position].listItem[index].checkout
            )

            view.findViewById<TextView>(R.id.tvBalance).text = String.format(holder.itemView.context.getString(
                R.string.balance_record_amount), mList[position].listItem[index].balance
            )

            // The click lambda captures this bind's position and index, so a tap opens the detail
            // screen for the entry that was bound here.
            view.findViewById<RelativeLayout>(R.id.rlInfoBlock).setOnClickListener {
                ActivityBalanceRecordInfoStarter.start(
                    holder.itemView.context, mList[position].listItem[index]
                )
            }

            holder.llListBlock.addView(view)

        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
