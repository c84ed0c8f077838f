/*
 * Lists custom categories on the delete screen, each row showing its type, its platform and a
 * checkbox that mirrors the item's isSelected flag. Tapping a row flips isSelected on the shared
 * list item. The change is then reported to the hosting ActivityCustomCategoryDelete through
 * setDeleteList, and every row is redrawn. The activity therefore ends up holding the set of rows
 * to delete, while this adapter only keeps the flags in sync.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.view.activity.ActivityCustomCategoryDelete

class CustomCategoryDeleteRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<EntityAppIndex.CustomCategory>
) : RecyclerView.Adapter<CustomCategoryDeleteRecyclerViewAdapter.ViewHolder>() {

    /**
     * Click handlers report selection changes here, so the context passed in must be this activity
     * type.
     */
    val activity: ActivityCustomCategoryDelete

    init {
        // A context of any other type makes this cast throw when the adapter is constructed.
        activity = context as ActivityCustomCategoryDelete
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_category_delete, parent, false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When the localized category name is empty, the search condition name is shown instead,
        // for example an empty name with searchcon_name "abc" shows "abc" in the type format.
        holder.tvType.text = if (mList[position].yahoocategory_namezhcn.isEmpty()) {
            String.format(context.getString(R.string.custom_category_type), mList[position].searchcon_name)
        } else {
            String.format(context.getString(R.string.custom_category_type), mList[position].yahoocategory_namezhcn)
        }
        // Four known platform ids each map to their own name string.
        when (PlatformType.getPlatformType(mList[position].platform_id)) {
            PlatformType.YAHOO_AUCTION -> holder.tvPlatform.text = String.format(
                context.getString(R.string.custom_category_platform),
                context.getString(R.string.platform_p0001)
            )
            PlatformType.EBAY -> holder.tvPlatform.text = String.format(
                context.getString(R.string.custom_category_platform),
                context.getString(R.string.platform_p0002)
            )
            PlatformType.YAHOO_SHOPPING -> holder.tvPlatform.text = String.format(
                context.getString(R.string.custom_category_platform),
                context.getString(R.string.platform_p0003)
            )
            PlatformType.RAKUTEN_JP -> holder.tvPlatform.text = String.format(
                context.getString(R.string.custom_category_platform),
                context.getString(R.string.platform_p0004)
            )
            // Unknown platforms are shown as the first platform
            else -> holder.tvPlatform.text = String.format(
                context.getString(R.string.custom_category_platform),
                context.getString(R.string.platform_p0001)
            )
        }
        // Holders are recycled, so the checkbox must be reset from the model on every bind or it
        // would keep a previous row's state.
        holder.cbSelectDelete.isChecked = mList[position].isSelected
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * The class is inner so the click handler can reach mList, activity and notifyDataSetChanged
     * of the adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvType: TextView = itemView.findViewById(R.id.tvType) as TextView
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform) as TextView
        val cbSelectDelete: CheckBox = itemView.findViewById(R.id.cbSelectDelete) as CheckBox
        private val llCategoryRoot: LinearLayout = itemView.findViewById(R.id.llCategoryRoot) as LinearLayout

        init {
            // The whole row is the click target, and the model flag, not the checkbox, is the
            // source of truth.
            llCategoryRoot.setOnClickListener {
                if (mList[adapterPosition].isSelected) {
                    mList[adapterPosition].isSelected = false
                    activity.setDeleteList(mList[adapterPosition], false)
                    // All rows are rebound so the checkbox picks up the new flag.
                    notifyDataSetChanged()
                } else {
                    mList[adapterPosition].isSelected = true
                    // Selecting passes true so the activity adds the item, and deselecting above
                    // passes false.
                    activity.setDeleteList(mList[adapterPosition], true)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
