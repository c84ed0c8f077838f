/*
 * Shows the packages of one ship order inside FragmentPackageDetail, reading rows straight from
 * mEntityShipOrder.listPackages so the row count and contents follow that list. Each row shows a
 * Chinese ordinal box label, package id, volume and weight, an optional shipment number, either
 * the shipment date or the hoped ship date, item count, receiver details, delivery way, insurance
 * flag and an optional memo. Tapping a row opens the box-item screen with the row's adapter
 * position. getCNText builds the label from the 1-based position using getCNNum for digits and
 * getCNNum2 for place units.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.databinding.ItemPackageDetailV2Binding
import com.pelredor.cn.view.activity.ActivityShowBoxItemStarter
import com.pelredor.cn.view.fragment.FragmentPackageDetail

class PackageDetailRecyclerViewAdapter(
    private val fragment: FragmentPackageDetail,
    private val mEntityShipOrder: EntityShipOrder
) : RecyclerView.Adapter<PackageDetailRecyclerViewAdapter.ViewHolder>() {

    /**
     * The click passes only the adapter position as an index, not a package id, so the started
     * screen must read packages in the same order as listPackages.
     */
    class ViewHolder(val fragment: FragmentPackageDetail, val binding: ItemPackageDetailV2Binding, val list: ArrayList<EntityShipOrder.PackageItem>) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rlProductDetailLayout.setOnClickListener {
                ActivityShowBoxItemStarter.start(fragment.context, adapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LayoutInflater.from(fragment.context).inflate(R.layout.item_package_detail_v2, parent, false)
        val binding = ItemPackageDetailV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(fragment, binding, mEntityShipOrder.listPackages)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mEntityShipOrder.listPackages[position]
        // Positions are 0-based, so adding 1 makes the first row read 第一箱.
        holder.binding.tvPackageNumber.text = getCNText(position + 1)
        holder.binding.tvPackageId.text = item.aucshippackage_packageid
        holder.binding.tvPackageWeight.text = String.format(fragment.getString(R.string.second_payment_box_size), item.aucshippackage_volume, item.aucshippackage_weight)

        // The comparison is against the literal text "null"; a shipment number holding that text
        // hides the tracking row, while any other value, including an empty one, is shown.
        if (item.aucshippackage_shipmentno != "null") {
            holder.binding.tvAucshippackageShipmentno.text = item.aucshippackage_shipmentno
            holder.binding.rlAucshippackageShipmentnoLayout.visibility = View.VISIBLE
        } else {
            holder.binding.rlAucshippackageShipmentnoLayout.visibility = View.GONE
        }

        // An empty shipment time switches the caption to second_payment_deliver_date and shows the
        // hoped ship date instead.
        if (item.aucshippackage_shipmenttime != "") {
            holder.binding.tvShipDate.text = fragment.getString(R.string.deliver_date2)
            holder.binding.tvReceiveDate.text = item.aucshippackage_shipmenttime
        } else {
            holder.binding.tvShipDate.text = fragment.getString(R.string.second_payment_deliver_date)
            holder.binding.tvReceiveDate.text = item.aucshippackage_hopeshipdate
        }

        holder.binding.tvProductDetail.text = String.format(fragment.getString(R.string.value_item3), item.itemCount)
        holder.binding.tvReceiver.text = item.aucshippackage_addressid.address_membername
        holder.binding.tvReceiveAddress.text = item.aucshippackage_addressid.address_address
        holder.binding.tvMobileNum.text = item.aucshippackage_addressid.address_mphone
        holder.binding.tvDeliverWay.text = item.aucshippackage_transportlocalText
        // Only the exact string "1" shows the ok text; every other value shows no.
        holder.binding.tvInsurance.text = if (item.aucshippackage_isinsurance == "1") fragment.getString(R.string.ok) else fragment.getString(R.string.no)

        // Hidden first on every bind so a reused holder does not keep a memo from the row it
        // showed before.
        holder.binding.viewDeliverMemoOnPostal.visibility = View.GONE
        item.aucshippackage_shipmemo.let {
            if (it.isNotEmpty()) {
                holder.binding.textViewDeliverMemoOnPostal.text = it
                holder.binding.viewDeliverMemoOnPostal.visibility = View.VISIBLE
            }
        }
    }


    override fun getItemCount(): Int {
        return mEntityShipOrder.listPackages.size
    }

    // Builds the Chinese box label, e.g. 第一箱
    private fun getCNText(number: Int): String {
        // Each place unit from 10000 down to 1 that fits adds its digit and unit character and
        // keeps the remainder, e.g. 12 gives 十 then 二, so 第十二箱, and 21 gives 二十一, so 第二十一箱.
        var number = number
        val builder = StringBuilder()
        for (unit in intArrayOf(10000, 1000, 100, 10, 1)) {
            if (number >= unit) {
                val digit = number / unit
                // A leading 1 in the tens place is dropped so 10 to 19 read 十, 十一 and so on rather
                // than 一十; the check on an empty builder keeps the 一 in larger numbers such as
                // 110.
                if (!(unit == 10 && digit == 1 && builder.isEmpty())) {
                    builder.append(getCNNum(digit))
                }
                builder.append(getCNNum2(unit))
                number %= unit
            }
        }
        return "第" + builder + "箱"
    }

    /**
     * Maps 1 to 9 to their Chinese digit; any other value gives an empty string.
     */
    private fun getCNNum(number: Int): String {
        when (number) {
            1 -> return "一"
            2 -> return "二"
            3 -> return "三"
            4 -> return "四"
            5 -> return "五"
            6 -> return "六"
            7 -> return "七"
            8 -> return "八"
            9 -> return "九"
            else -> return ""
        }
    }

    /**
     * Maps a place value to its unit character; the ones place (1) gets no character, so the last
     * digit stands alone.
     */
    private fun getCNNum2(number: Int): String {
        if (number >= 10000) {
            return "萬"
        } else if (number >= 1000) {
            return "千"
        } else if (number >= 100) {
            return "百"
        } else if (number >= 10) {
            return "十"
        } else {
            return ""
        }
    }
}
