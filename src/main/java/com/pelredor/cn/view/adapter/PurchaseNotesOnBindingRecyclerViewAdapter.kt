/*
 * Renders each string of a list as one row through view binding, one note per row in list order.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.databinding.ItemPurchaseNotesOnBindingBinding

class PurchaseNotesOnBindingRecyclerViewAdapter(
    private val purchaseNotes: List<String> // ตั้งเป็น List<String>
) : RecyclerView.Adapter<PurchaseNotesOnBindingRecyclerViewAdapter.ViewHolder>() {

    /**
     * Keeps the generated binding so onBindViewHolder can reach textViewPurchaseNote without
     * calling findViewById.
     */
    inner class ViewHolder(val binding: ItemPurchaseNotesOnBindingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchaseNotesOnBindingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.textViewPurchaseNote.text = purchaseNotes[position]
    }

    /**
     * The row count follows the list size, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = purchaseNotes.size
}
