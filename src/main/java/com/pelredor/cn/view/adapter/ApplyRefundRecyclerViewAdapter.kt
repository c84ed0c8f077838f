/*
 * Lists every ApplyRefundType constant as a tappable row, in declaration order, and titles each
 * row with that type's string resource. A tap passes the row position and its matching type to the
 * optional OnItemListener. When no listener was given, taps do nothing.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.databinding.ItemApplyRefundBinding
import com.pelredor.cn.enumeration.ApplyRefundType

class ApplyRefundRecyclerViewAdapter(
    val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<ApplyRefundRecyclerViewAdapter.ViewHolder>() {

    /**
     * This list is built once, so each position, and getItemCount, maps directly onto the enum's
     * declaration order.
     */
    private val applyRefundTypeList = ApplyRefundType.values().toList()

    interface OnItemListener {
        fun onItemClick(position: Int, applyRefundType: ApplyRefundType)
    }

    inner class ViewHolder(binding: ItemApplyRefundBinding) : RecyclerView.ViewHolder(binding.root) {
        val textViewTitle = binding.textViewTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemApplyRefundBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val applyRefundType = applyRefundTypeList[position]
        viewHolder.textViewTitle.text =
            viewHolder.itemView.context.getString(applyRefundType.stringResource)

        viewHolder.itemView.setOnClickListener {
            // The type is captured at bind time, so the listener gets the constant directly and
            // does not need to index the enum again.
            onItemListener?.onItemClick(position, applyRefundType)
        }
    }

    override fun getItemCount() = applyRefundTypeList.size

}
