/*
 * Shows a reorderable list of custom categories, one row each with a type label and a platform
 * label. Rows can be dragged only by their handle. A long-press on the handle records that row's
 * root view in mSelectedView, passes it to ViewUtil.viewSelected, and hands the holder to
 * dragStartListener so the owner can begin the drag. While the drag runs, onItemMove rearranges
 * mList in place. onItemDragged then passes the row to ViewUtil.viweDrop and sends the reordered
 * mList to fragment.updateCustomCategory.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.helper.CustomItemTouchHelperCallback
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.fragment.FragmentCustomCategoryList

import java.util.ArrayList

class CustomCategoryRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<EntityAppIndex.CustomCategory>,
    private val dragStartListener: OnDragStartListener,
    val fragment: FragmentCustomCategoryList
) :
    RecyclerView.Adapter<CustomCategoryRecyclerViewAdapter.ViewHolder>(),
    CustomItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * Root view of the row whose handle was last long-pressed. It is never set back to null, so
     * after the first long-press every later onItemDragged call reports the list to the fragment.
     */
    private var mSelectedView: View? = null

    /**
     * Receives the holder whose drag handle was long-pressed, so the owner can start the actual
     * drag.
     */
    interface OnDragStartListener {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_custom_category, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tmpMessage: CharSequence
        // The category's yahoocategory_namezhcn is used unless it is empty, in which case
        // searchcon_name is shown instead; both go through the same custom_category_type template.
        tmpMessage = if (mList!![position]!!.yahoocategory_namezhcn.length == 0) {
            String.format(
                context.getString(R.string.custom_category_type),
                mList!![position]!!.searchcon_name
            )
        } else {
            String.format(context.getString(R.string.custom_category_type), mList!![position]!!
                .yahoocategory_namezhcn)
        }
        holder.tvType.text = tmpMessage
        val enumPlatformType = PlatformType.getPlatformType(
            mList!![position]!!
                .platform_id
        )
        // Each of the four known platforms gets its own name string; any other value falls through
        // to the same label as YAHOO_AUCTION.
        when (enumPlatformType) {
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
            else -> holder.tvPlatform.text = String.format(
                context.getString(R.string.custom_category_platform),
                context.getString(R.string.platform_p0001)
            )
        }
        // The handle appears only when there are at least two rows, since a single row has nothing
        // to swap with. Rows are recycled, so the else branch must hide a handle that an earlier
        // bind showed.
        if (mList!!.size > 1) {
            holder.imgDrag.visibility = View.VISIBLE
            holder.imgDrag.setOnLongClickListener { // Start a drag when the handle is long-pressed
                mSelectedView = holder.rlItemRoot
                ViewUtil.viewSelected(mSelectedView!!)
                dragStartListener.onDragStarted(holder)
                true
            }
        } else {
            holder.imgDrag.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Removes the item, then reinserts it at toPosition in the shortened list. For example, moving
     * 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A], matching what notifyItemMoved tells
     * RecyclerView.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val category: EntityAppIndex.CustomCategory = mList!![fromPosition]!!
        mList!!.removeAt(fromPosition)
        mList!!.add(toPosition, category)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Runs when a drag ends. It does nothing until some handle has been long-pressed, because
     * mSelectedView starts as null.
     */
    override fun onItemDragged() {
        if (mSelectedView != null) {
            ViewUtil.viweDrop(mSelectedView!!)
            fragment.updateCustomCategory(mList)
        }
    }

    /**
     * Looks up the row's four views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlItemRoot: RelativeLayout
        val tvType: TextView
        val tvPlatform: TextView
        val imgDrag: ImageView

        init {
            rlItemRoot = itemView.findViewById(R.id.rlItemRoot)
            tvType = itemView.findViewById(R.id.tvType)
            tvPlatform = itemView.findViewById(R.id.tvPlatform)
            imgDrag = itemView.findViewById(R.id.imgDrag)
        }
    }
}
