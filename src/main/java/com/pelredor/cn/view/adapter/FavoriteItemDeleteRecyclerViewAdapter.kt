/*
 * Lists favourite items as rows with a thumbnail, a title and a checkbox, so the user can pick
 * items to delete. The selection is kept in each item's own isSelected flag, not in the views. A
 * tap on a row flips that flag, reports the item and its new state to DeleteFavoriteItemFragment
 * through setDeleteList, and then redraws every row. The list is typed read-only, but its elements
 * are changed in place.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.fragment.DeleteFavoriteItemFragment
import com.facebook.drawee.view.SimpleDraweeView

class FavoriteItemDeleteRecyclerViewAdapter(private val items: List<EntityFavoriteItem.ListItem>,val fragmentFavoriteItemFragment:DeleteFavoriteItemFragment) : RecyclerView.Adapter<FavoriteItemDeleteRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_item_delete, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item= items[position]

        ViewUtil.showThumb(holder.sdvItemPic,item.image1)
        holder.tvItemName.setText(item.aucorder_title)
        // The checkbox is set from the model on every bind, so a recycled holder shows the tick
        // state of its current item rather than its previous one.
        holder.cbSelectDelete.isChecked = item.isSelected

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llItemRoot: LinearLayout=itemView.findViewById(R.id.llItemRoot)
         val sdvItemPic: SimpleDraweeView=itemView.findViewById(R.id.sdvItemPic)
         val cbSelectDelete: CheckBox=itemView.findViewById(R.id.cbSelectDelete)
         val tvItemName: TextView=itemView.findViewById(R.id.tvItemName)

        init {

            // The whole row toggles the selection. The checkbox changes only through the rebind
            // that follows, because it always mirrors isSelected.
            llItemRoot.setOnClickListener {
                if(items[adapterPosition].isSelected){
                    items[adapterPosition].isSelected=false
                    fragmentFavoriteItemFragment.setDeleteList(items[adapterPosition],false)
                    // notifyDataSetChanged rebinds every row, which is how the tapped row's
                    // checkbox picks up the new flag.
                    notifyDataSetChanged()
                }else{
                    items[adapterPosition].isSelected=true
                    fragmentFavoriteItemFragment.setDeleteList(items[adapterPosition],true)
                    notifyDataSetChanged()
                }

            }

        }
    }
}
