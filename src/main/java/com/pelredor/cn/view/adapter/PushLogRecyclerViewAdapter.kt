/*
 * Binds each push log entry to a row showing its title, short date string, content text and a
 * thumbnail image. Rows have no click handling. ViewHolder only caches the views looked up once
 * per inflated row, so onBindViewHolder can fill them for whatever position a recycled holder is
 * given.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityPushLog
import com.pelredor.cn.utiliy.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class PushLogRecyclerViewAdapter(private val context: Context, private val mList: List<EntityPushLog.ListItem>): RecyclerView.Adapter<PushLogRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_push_log, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_notification_title.text = mList[position].pushnotification_title
        // shortDateStr is shown as the entity provides it; no date formatting happens here.
        holder.tv_notification_time.text = mList[position].shortDateStr
        holder.tv_shopitem_name.text = mList[position].pushnotification_content
        // Called on every bind, like the text fields, so a recycled row's image is requested again
        // for its new position.
        ViewUtil.showThumb(holder.sdvPushLogImage, mList[position].pushnotification_img)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Not an inner class and holds no list, so the row views are only filled by onBindViewHolder.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val sdvPushLogImage: SimpleDraweeView = itemView.findViewById(R.id.sdvPushLogImage)
        val tv_notification_title: TextView = itemView.findViewById(R.id.tv_notification_title)
        val tv_notification_time: TextView = itemView.findViewById(R.id.tv_notification_time)
        val tv_shopitem_name: TextView = itemView.findViewById(R.id.tv_shopitem_name)
    }
}
