/*
 * Shows the member's questions about shop items as a RecyclerView list. Each row has the item
 * thumbnail, title, a platform badge, the asker's name, the question and, when present, the
 * translated answer with its date. Rows live in a private list that grows only through add, which
 * appends and reports the inserted range, and empties through clear. The ViewHolder is an inner
 * class, so its click handler can read that list by adapter position and open the item's detail
 * screen.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetDeputyQuestionByMember
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.facebook.drawee.view.SimpleDraweeView

class QuestionsListRecyclerViewAdapter : RecyclerView.Adapter<QuestionsListRecyclerViewAdapter.ViewHolder>() {
    /**
     * Only add and clear change this list, and each is followed by the matching notify call so
     * RecyclerView's positions stay in step with it.
     */
    private val items = arrayListOf<EntityGetDeputyQuestionByMember.ListItem>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_question_normal, parent, false);
        return ViewHolder(view);
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position];
        //顯示商品圖示
        ViewUtil.showThumb(holder.sdvImage, item.img);
        //商品名稱
        holder.tvItemName.text = item.title;
        //platform
        val platform = PlatformType.getPlatformType(item.platform_id);
        // Every branch sets both the badge background and its text, because a recycled holder
        // keeps whatever the previous row set.
        when (platform) {
            PlatformType.YAHOO_AUCTION -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_blue);
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0001);

            }
            PlatformType.EBAY -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange);
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0002);
            }
            PlatformType.YAHOO_SHOPPING -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange);
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0003);

            }
            PlatformType.RAKUTEN_JP -> {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_bg_orange);
                holder.tvPlatform.text = holder.itemView.context.getString(R.string.platform_p0004);
            }
            else -> {
                // Fallback label: the custom platform template filled with the platform_p0001
                // text. Any background left from a previous platform is cleared here.
                holder.tvPlatform.background = null;
                holder.tvPlatform.text = String.format(holder.itemView.context.getString(R.string.custom_category_platform), holder.itemView.context.getString(R.string.platform_p0001))
            }
        }

        //user name
        holder.tvUserName.text = MemberInfo.member_username;
        //question
        holder.tvQuestion.text = item.qu_original;
        //question date
        holder.tvAskDate.text = ToolsUtil.formatTimeString(item.createdate);
        // An empty translated answer hides the whole answer block and returns early, leaving the
        // old answer texts unchanged; because holders are recycled, rows that do have an answer
        // must set the block back to VISIBLE below.
        if (item.ans_translated.isEmpty()) {
            holder.llAnswerBlock.visibility = View.GONE;
            return;
        }
        //answer
        holder.tvAnswer.text = item.ans_translated;
        //answer date
        holder.tvAnswerDate.text = ToolsUtil.formatTimeString(item.updatedate);
        holder.llAnswerBlock.visibility = View.VISIBLE;
    }

    override fun getItemCount(): Int = items.size;


    /**
     * Appends the rows after the existing ones without checking for duplicates.
     */
    fun add(items: List<EntityGetDeputyQuestionByMember.ListItem>) {
        this.items.addAll(items);
        // The start index is computed after addAll: with 10 existing and 5 new rows the size is
        // 15, so rows 10 to 14 are reported as inserted.
        notifyItemRangeInserted(this.items.size - items.size, items.size);
    }

    fun clear() {
        items.clear()
        // The old size is gone once the list is cleared, so a full data-set change is reported
        // instead of a removed range.
        notifyDataSetChanged()
    }

    /**
     * Declared inner so the click handler can index the adapter's items.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage);
        private val llItemInfo: LinearLayout = itemView.findViewById(R.id.llItemInfo);
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName);
        val tvPlatform: TextView = itemView.findViewById(R.id.tvPlatform);

        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName);
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion);

        val llAnswerBlock: LinearLayout = itemView.findViewById(R.id.llAnswerBlock);
        val tvAskDate: TextView = itemView.findViewById(R.id.tvAskDate);
        val tvAnswer: TextView = itemView.findViewById(R.id.tvAnswer);
        val tvAnswerDate: TextView = itemView.findViewById(R.id.tvAnswerDate);

        init {
            llItemInfo.setOnClickListener {
                // While the holder is being removed or its position is pending, adapterPosition is
                // NO_POSITION (-1), and the guard skips the click instead of indexing items with
                // -1.
                val position = adapterPosition;
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener;
                ActivityShopItemDetailStarter.start(it.context, items[position].itemid, false, false, false);
            }
        }
    }
}
