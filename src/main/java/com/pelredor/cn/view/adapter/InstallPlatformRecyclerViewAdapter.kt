/*
 * Shows a fixed list of AppConfigEntity.Installation entries, one row per entry in list order,
 * each row with its image and title. Binding wires each row so that a tap hands its position and
 * entry to the OnItemClickListener given at construction, and the adapter offers no way to change
 * the list afterwards.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.AppConfigEntity
import com.pelredor.cn.databinding.ItemInstallPlatformBinding

class InstallPlatformRecyclerViewAdapter(
    private val installations: List<AppConfigEntity.Installation>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<InstallPlatformRecyclerViewAdapter.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int, installation: AppConfigEntity.Installation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInstallPlatformBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val installation = installations[position]
        val binding = holder.binding

        // Glide shows pic_lostimage both while the image loads and when the load fails.
        Glide.with(binding.root.context).load(installation.imageUrl).placeholder(R.drawable.pic_lostimage).error(
            R.drawable.pic_lostimage)
            .into(binding.imageView)

        binding.textViewTitle.text = installation.title

        // The lambda captures the position from this bind, so it reports the index the row had
        // when it was last bound.
        binding.root.setOnClickListener {
            onItemClickListener.onItemClick(position, installation)
        }
    }

    override fun getItemCount(): Int {
        return installations.size
    }

    class ViewHolder(val binding: ItemInstallPlatformBinding) : RecyclerView.ViewHolder(binding.root)
}
