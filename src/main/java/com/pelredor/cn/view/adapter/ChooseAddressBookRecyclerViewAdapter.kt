/*
 * Lists address book entries so the user can pick one delivery address, keeping at most one entry
 * flagged as selected. A row click reads that row's flag, clears every flag through the adapter,
 * sets the flag back on only if it was off, and copies the result into the activity's
 * mSelectedAddress. Each click ends with a full rebind, so onBindViewHolder redraws every check
 * icon from the isSelected flags.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.view.activity.ActivitySecondPaymentStep1

class ChooseAddressBookRecyclerViewAdapter(
    val activity: ActivitySecondPaymentStep1,
    private val mList: List<EntityAddressBook.ListItem>
) : RecyclerView.Adapter<ChooseAddressBookRecyclerViewAdapter.ViewHolder>() {

    /**
     * Self reference handed to every ViewHolder so its click listener can call refreshAllCheck and
     * notifyDataSetChanged on this adapter.
     */
    var mAdapter: ChooseAddressBookRecyclerViewAdapter = this

    class ViewHolder(
        itemView: View,
        val activity: ActivitySecondPaymentStep1,
        private val list: List<EntityAddressBook.ListItem>,
        val mAdapter: ChooseAddressBookRecyclerViewAdapter
    ) :
        RecyclerView.ViewHolder(itemView) {

        val llRoot: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.llRoot)
        val tvReceiver: TextView = itemView.findViewById<TextView>(R.id.tvReceiver)
        val tvReceiveAddress: TextView = itemView.findViewById<TextView>(R.id.tvReceiveAddress)
        val tvMobileNum: TextView = itemView.findViewById<TextView>(R.id.tvMobileNum)

        val ivCheck: ImageView = itemView.findViewById<ImageView>(R.id.ivCheck)

        init {
            llRoot.setOnClickListener {

                // The flag must be read before refreshAllCheck clears it. Read afterward, every
                // click would look like a new selection, and a checked row could never be
                // unchecked.
                val wasSelected = list[adapterPosition].isSelected
                mAdapter.refreshAllCheck()
                if (wasSelected) {
                    ivCheck.setImageResource(R.drawable.checkcircle)
                    this.list[adapterPosition].isSelected = false
                    activity.mSelectedAddress = null

                } else {
                    ivCheck.setImageResource(R.drawable.checkradio)
                    this.list[adapterPosition].isSelected = true
                    activity.mSelectedAddress = list[adapterPosition]
                }
                // Rebinds every row so the row that was checked before, whose flag refreshAllCheck
                // just cleared, also changes back to the circle icon.
                mAdapter.notifyDataSetChanged()

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_choose_address, parent, false)
        return ViewHolder(
            view,
            activity,
            mList,
            mAdapter
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvReceiver.text = mList[position].address_membername
        // Joins zip code, country, province, city, area and street address in that order, with
        // nothing between the parts.
        holder.tvReceiveAddress.text = mList[position].address_zipcode +
                mList[position].address_countryname +
                mList[position].address_provincename +
                mList[position].address_cityname +
                mList[position].address_areaname +
                mList[position].address_address
        holder.tvMobileNum.text = mList[position].address_mphone


        if (mList[position].isSelected)
            holder.ivCheck.setImageResource(R.drawable.checkradio)
        else
            holder.ivCheck.setImageResource(R.drawable.checkcircle)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Only clears the flags. Callers must notify the adapter themselves before the icons change.
     */
    fun refreshAllCheck() {
        for (i in mList.indices) {
            mList[i].isSelected = false
        }
    }

    /**
     * Returns the first flagged entry, or null. The click handler keeps at most one flag set, so
     * this is the current choice.
     */
    fun getSelectedItem(): EntityAddressBook.ListItem? {
        for (i in mList.indices) {
            if (mList[i].isSelected) {
                return mList[i]
            }
        }
        return null

    }
}
