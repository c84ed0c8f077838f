/*
 * Lists the fixed MoreItem menu entries, one row per enum constant in declaration order, each row
 * showing that constant's icon and string-resource title. Taps go to the optional OnItemListener
 * with the row position and the constant. Rows come straight from MoreItem.values(), so the
 * adapter keeps no list of its own.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ItemMoreItemBinding

class MoreItemRecyclerViewAdapter(
    private val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<MoreItemRecyclerViewAdapter.ViewHolder>()  {

    /**
     * Adding, removing or reordering a constant changes the rows shown, since getItemCount and
     * onBindViewHolder both index values() by position.
     */
    enum class MoreItem(val titleResource: Int, val iconResource: Int) {
        HOME(R.string.more_item_title_home, R.drawable.index_icon),
        SEARCH(R.string.more_item_title_search, R.drawable.search_icon),
        MY_MESSAGE(R.string.more_item_title_my_message, R.drawable.message_icon),
        SHARE(R.string.more_item_title_share,R.drawable.share_icon)
    }


    interface OnItemListener {
        fun onItemClick(position: Int, moreItem: MoreItem)
    }

    inner class ViewHolder(binding: ItemMoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageViewIcon: AppCompatImageView = binding.imageViewIcon
        val textViewTitle: AppCompatTextView = binding.textViewTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return MoreItem.values().size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = MoreItem.values()[position]
        viewHolder.imageViewIcon.setImageResource(item.iconResource)
        viewHolder.textViewTitle.text = viewHolder.itemView.context.getString(item.titleResource)
        viewHolder.itemView.setOnClickListener {
            // The ?. skips the callback when the adapter was built without a listener, so taps
            // then do nothing.
            onItemListener?.onItemClick(position, item)
        }
    }
}
