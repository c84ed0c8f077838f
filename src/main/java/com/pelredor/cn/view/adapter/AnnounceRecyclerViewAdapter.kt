/*
 * Shows announcement rows in a RecyclerView. onBindViewHolder copies each ListItem's date and
 * title into its row and sets the top, important and promotion badges from notice_top and
 * notice_type. Row taps go to the OnItemListener as a position. announceItems is the shared
 * backing list: add appends a page and reports only the new range, while clear empties it and
 * redraws every row.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.data.remote.entity.EntityAnnounce.ListItem
import com.pelredor.cn.databinding.ItemAnnounceBinding

class AnnounceRecyclerViewAdapter(private val onItemListener: OnItemListener) : RecyclerView.Adapter<AnnounceRecyclerViewAdapter.ViewHolder>() {


    /**
     * This list is public and can be changed from outside; add and clear are the only methods here
     * that also notify the adapter of a change.
     */
    val announceItems = ArrayList<ListItem>()

    class ViewHolder(binding: ItemAnnounceBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvAnnounceDate = binding.tvAnnounceDate
        val tvAnnounceTitle = binding.tvAnnounceTitle
        val tvAnnTypeTop = binding.tvAnnTypeTop
        val tvAnnTypeImportant = binding.tvAnnTypeImportant
        val tvAnnTypePromotion = binding.tvAnnTypePromotion
    }

    interface OnItemListener{
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAnnounceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holdeviewHolder: ViewHolder, position: Int) {
        val announceItem = announceItems[position]

        holdeviewHolder.tvAnnounceDate.text = announceItem.notice_createdate
        holdeviewHolder.tvAnnounceTitle.text = announceItem.notice_title

        // Both branches set the visibility because holders are recycled, so a reused row would
        // otherwise keep the previous item's top badge.
        if(announceItem.notice_top){
            holdeviewHolder.tvAnnTypeTop.visibility = View.VISIBLE
        }else{
            holdeviewHolder.tvAnnTypeTop.visibility = View.GONE
        }

        // Only "1", "2" and "3" set the two type badges; any other value leaves them as the
        // recycled row last had them.
        when(announceItem.notice_type){
            "1" -> {
                holdeviewHolder.tvAnnTypeImportant.visibility = View.VISIBLE
                holdeviewHolder.tvAnnTypePromotion.visibility = View.GONE

            }
            "2" -> {

                holdeviewHolder.tvAnnTypeImportant.visibility = View.GONE
                holdeviewHolder.tvAnnTypePromotion.visibility = View.GONE
            }
            "3" -> {
                holdeviewHolder.tvAnnTypeImportant.visibility = View.GONE
                holdeviewHolder.tvAnnTypePromotion.visibility = View.VISIBLE

            }
        }

        // The listener gets the position from this bind, not the item, and looks the item up in
        // announceItems itself.
        holdeviewHolder.itemView.setOnClickListener {
            onItemListener.onClick(position)
        }

    }

    override fun getItemCount(): Int {
        return announceItems.size
    }

    fun add(items: List<ListItem>) {
        announceItems.addAll(items)
        // Example: with 10 items, adding 5 gives a size of 15, so the range starts at 15 - 5 = 10
        // and rows 10 to 14 are inserted.
        notifyItemRangeInserted(announceItems.size-items.size,items.size)
    }

    fun clear() {
        announceItems.clear()
        notifyDataSetChanged()
    }
}
