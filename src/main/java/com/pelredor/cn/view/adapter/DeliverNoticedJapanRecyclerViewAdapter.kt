/*
 * Binds each group of an EntityShipOrderList to a selectable row. Each row has a checkbox labelled
 * with the group's weight, a counter showing how many items the group holds, and one item_package
 * view inflated per item into the row's container. Selection lives in each group's isSelected
 * flag. Row clicks (through setSelected) and selectAll write that flag, and getSelectedItem,
 * getSelectedItemWeight, getSelectedPackage and checkSelectAll read it. After every selection
 * change the fragment's setTips and checkButtonStatus are called.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.view.fragment.FragmentDeliverNoticed_Japan
import com.facebook.drawee.view.SimpleDraweeView
import java.text.DecimalFormat

class DeliverNoticedJapanRecyclerViewAdapter(private val fragment: FragmentDeliverNoticed_Japan, private val mEntityShipOrderList: EntityShipOrderList) :
        RecyclerView.Adapter<DeliverNoticedJapanRecyclerViewAdapter.ViewHolder>() {

     /**
      * Binding reads groups through this field, while the other methods go through
      * mEntityShipOrderList.groups.
      */
     val mGroups : ArrayList<EntityShipOrderList.Group> = mEntityShipOrderList.groups
    // 創建新view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_deliver_noticed_japan, parent, false)

        return ViewHolder(fragment, itemView, mEntityShipOrderList, this)
    }

    // 將資料與view綁定
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Holders are recycled, so package views added for an earlier group are removed first;
        // without this a reused row would show old and new items together.
        holder.llContainer.removeAllViews()

        // Weight is read from the first item only, so each group needs at least one item; the
        // pattern keeps two decimals, e.g. 3.5 becomes "3.50".
        holder.cbCheck.text = String.format(fragment.getString(R.string.value_weight), DecimalFormat("#####0.00").format(mGroups[position].items[0].aucshiporder_weight.toDouble()))
        holder.tvCount.text = String.format(fragment.getString(R.string.value_item), mGroups[position].items.size)

        // Each item gets a freshly inflated view, so every field below is set on a new view rather
        // than a recycled one.
        for (packageItem in mGroups[position].items) {

            val view = View.inflate(fragment.context, R.layout.item_package, null)


            val sdvImage = view.findViewById<SimpleDraweeView>(R.id.sdvImage)
            val tvAucorderPlatform = view.findViewById<TextView>(R.id.tvAucorderPlatform)
            val tvAucorderTitle = view.findViewById<TextView>(R.id.tvAucorderTitle)
            val tvStatus = view.findViewById<TextView>(R.id.tvStatus)

            val tvAucshiporderWonprice = view.findViewById<TextView>(R.id.tvAucshiporderWonprice)
            val tvAucshiporderWonpriceLocal = view.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)
            val tvAucshiporderReceivetimeLocal = view.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)
            val tvShipOrderNum = view.findViewById<TextView>(R.id.tvShipOrderNum)

            sdvImage.setImageURI(packageItem.image1)

            val appUtil = AppUtil(holder.itemView.context)

            appUtil.setPlatform(packageItem.aucshiporder_platform_id, tvAucorderPlatform)
            tvAucorderTitle.text = packageItem.aucorder_title

            tvAucshiporderWonprice.text = String.format(holder.itemView.context.getString(R.string.value_yen), packageItem.aucshiporder_wonprice)
            tvAucshiporderWonpriceLocal.text = String.format(holder.itemView.context.getString(R.string.value_rmb), packageItem.aucshiporder_wonpriceLocal)
            // Only the text before the first space is shown, e.g. "A B" shows "A"; a value with no
            // space is shown whole.
            tvAucshiporderReceivetimeLocal.text = String.format(holder.itemView.context.getString(R.string.value_ship_order_won_date), packageItem.aucshiporder_receivetimeLocal.split(" ")[0])

            tvShipOrderNum.text = String.format(holder.itemView.context.getString(R.string.value_order_id), packageItem.aucshiporder_packingid)

            // The status label is visible only while a special service exists and is not yet
            // finished; in both other cases it is cleared and set to GONE so it takes no space.
            if (packageItem.hasSpeicalService) {
                tvStatus.visibility = View.VISIBLE

                if (!packageItem.hasSpecialServiceFinished) {
                    tvStatus.text = fragment.getString(R.string.special_case_processing)
                }else{
                    tvStatus.text = ""
                    tvStatus.visibility = View.GONE
                }

            } else {
                tvStatus.text = ""
                tvStatus.visibility = View.GONE
            }


            // A view can have only one parent; detaching first keeps addView from throwing if the
            // view is already attached.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }

            holder.llContainer.addView(view)
            // Runs once per item but always writes the group's own flag, so the checkbox ends up
            // matching isSelected.
            holder.cbCheck.isChecked = mGroups[position].isSelected
        }
    }

    // 獲取資料的數量
    override fun getItemCount() = mEntityShipOrderList.groups.size


    /**
     * Flattens the items of every selected group into one new list, keeping group order and then
     * item order.
     */
    fun getSelectedItem(): ArrayList<EntityShipOrderList.ListItem> {
        var selectedItems = ArrayList<EntityShipOrderList.ListItem>()
        for (group in mEntityShipOrderList.groups) {
            if (group.isSelected) {
                for (item in group.items) {
                    selectedItems.add(item)
                }
            }
        }
        return selectedItems
    }

    /**
     * Sums group.weight over selected groups, not the first-item weight shown on the checkbox; no
     * selection gives 0.0.
     */
    fun getSelectedItemWeight(): Double {
        var weight: Double = 0.0
        for (group in mEntityShipOrderList.groups) {
            if (group.isSelected) {

                weight += group.weight

            }
        }
        return weight
    }


    /**
     * Returns the packingId of each selected group in list order; duplicates are kept if two
     * groups share an id.
     */
    fun getSelectedPackage(): ArrayList<String> {
        val packList: ArrayList<String> = ArrayList()
        for (group in mEntityShipOrderList.groups) {
            if (group.isSelected) {
                packList.add(group.packingId)
            }
        }
        return packList
    }

    /**
     * A group changes only when its packingId matches and its receiveId contains every given id.
     * Called with a group's own receiveId, that group always matches, and any other group with the
     * same packingId whose receiveId covers those ids gets the same state. It is private but
     * called from the nested ViewHolder, which Kotlin allows.
     */
    private fun setSelected(receiver_ids: ArrayList<String>, packingId: String, check: Boolean) {
        val count = mEntityShipOrderList.groups.size

        for (i in 0 until count) {
            if (mEntityShipOrderList.groups[i].packingId.equals(packingId)) {
                if (mEntityShipOrderList.groups[i].receiveId.containsAll(receiver_ids)) {
                    mEntityShipOrderList.groups[i].isSelected = check
                }
            }
        }
    }

    /**
     * Sets every group's flag and rebinds all rows so the checkboxes redraw, then notifies the
     * fragment the same way the row handlers do.
     */
    fun selectAll(selectall: Boolean) {
        if (selectall) {

            for (i in 0 until mEntityShipOrderList.groups.size) {
                mEntityShipOrderList.groups[i].isSelected = true
            }

        } else {
            for (i in 0 until mEntityShipOrderList.groups.size) {
                mEntityShipOrderList.groups[i].isSelected = false
            }
        }

        notifyDataSetChanged()

        fragment.setTips()
        fragment.checkButtonStatus()
    }

    /**
     * Compares the count of selected groups with the total; an empty list returns true because 0
     * equals 0.
     */
    fun checkSelectAll(): Boolean {

        var countSelect = 0


        for (i in 0 until mEntityShipOrderList.groups.size) {
            if (mEntityShipOrderList.groups[i].isSelected) {
                countSelect++
            }
        }

        return countSelect == mEntityShipOrderList.groups.size
    }

    /**
     * Holds a row's views and wires its two click paths, both of which write selection through the
     * adapter.
     */
    class ViewHolder(
            val fragment: FragmentDeliverNoticed_Japan,
            itemView: View,
            val entity: EntityShipOrderList,
            adapter: DeliverNoticedJapanRecyclerViewAdapter) : RecyclerView.ViewHolder(itemView) {

        var rlContainer : RelativeLayout
        var llContainer: LinearLayout
        var cbCheck: CheckBox
        var tvCount: TextView
        var rlCheckLayout : RelativeLayout

        init {
            rlContainer = itemView.findViewById(R.id.rlContainer) as RelativeLayout
            llContainer = itemView.findViewById(R.id.llContainer) as LinearLayout
            cbCheck = itemView.findViewById(R.id.cbCheck) as CheckBox
            tvCount = itemView.findViewById(R.id.tvCount) as TextView
            rlCheckLayout = itemView.findViewById(R.id.rlCheckLayout) as RelativeLayout

            rlCheckLayout.visibility = View.VISIBLE

            // Tapping the surrounding layout does not toggle the checkbox, so the new state is
            // passed as the negation first and the checkbox is flipped afterwards to match.
            rlCheckLayout.setOnClickListener {
                adapter.setSelected(entity.groups[adapterPosition].receiveId, entity.groups[adapterPosition].packingId, !cbCheck.isChecked)
                cbCheck.isChecked = !cbCheck.isChecked

                // mListener must be set on the fragment before a row is tapped, since the !!
                // throws otherwise; it receives whether all groups are now selected.
                fragment.mListener!!.updateSelectAllMenu(adapter.checkSelectAll())

                fragment.setTips()
                fragment.checkButtonStatus()
            }

            // The checkbox has already toggled when this listener runs, so its current state is
            // the new selection.
            cbCheck.setOnClickListener {
                adapter.setSelected(entity.groups[adapterPosition].receiveId, entity.groups[adapterPosition].packingId, cbCheck.isChecked)

                fragment.mListener!!.updateSelectAllMenu(adapter.checkSelectAll())

                fragment.setTips()
                fragment.checkButtonStatus()
            }
        }

    }
}
