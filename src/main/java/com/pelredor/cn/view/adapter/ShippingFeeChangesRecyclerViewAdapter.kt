/*
 * Lists shipping-fee change entries, each showing a ship type and a date, and shows one
 * placeholder row when there are none. getItemCount and getItemViewType work together so that an
 * empty list gives exactly one VIEW_TYPE_EMPTY row at position 0. Otherwise each entry is one
 * VIEW_TYPE_ITEM row. Data changes only through addFeeAdjustmentDate and clearData, and both
 * redraw the whole list.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.databinding.ItemShippingFeeChangesBinding
import com.pelredor.cn.databinding.ItemShippingFeeChangesEmptyBinding

class ShippingFeeChangesRecyclerViewAdapter : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * The adapter keeps its own list. Entries passed in are copied into it by addAll, so later
     * changes to the caller's list are not seen here.
     */
    private val feeAdjustmentDateList = ArrayList<ShipFeeByAddressIdEntity.FeeAdjustmentDate>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (VIEW_TYPE_ITEM == viewType) {
            val binding = ItemShippingFeeChangesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            ItemViewHolder(binding)
        } else {
            val binding = ItemShippingFeeChangesEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            EmptyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The placeholder row needs no binding, so only VIEW_TYPE_ITEM rows are filled.
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                val feeAdjustmentDate = feeAdjustmentDateList[position];
                val holder: ItemViewHolder = viewHolder as ItemViewHolder

                holder.textViewShipMethod.text = feeAdjustmentDate.shipType
                holder.textViewChangeDate.text = feeAdjustmentDate.date
                //dividerの表示設定
                holder.viewDivider.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder can be shown.
        if (feeAdjustmentDateList.isEmpty()) {
            return 1
        }

        return feeAdjustmentDateList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && feeAdjustmentDateList.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_ITEM
        }
    }

    fun addFeeAdjustmentDate(feeAdjustmentDateListEntity: List<ShipFeeByAddressIdEntity.FeeAdjustmentDate>) {
        // Entries are appended, not replaced, so call clearData first to show a fresh set.
        feeAdjustmentDateList.addAll(feeAdjustmentDateListEntity)
        this.notifyDataSetChanged()
    }

    fun clearData() {
        feeAdjustmentDateList.clear()
        this.notifyDataSetChanged()
    }

    inner class ItemViewHolder(binding: ItemShippingFeeChangesBinding) : ViewHolder(binding.root) {
        val textViewShipMethod: TextView = binding.textViewShipMethod
        val textViewChangeDate: TextView = binding.textViewChangeDate
        val viewDivider: View = binding.viewDivider
    }

    inner class EmptyViewHolder(binding: ItemShippingFeeChangesEmptyBinding) : ViewHolder(binding.root)
}
