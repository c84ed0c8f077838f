/*
 * Binds address book entries to item_address rows that show the member name, the combined address
 * and the country. Tapping a row calls the fragment listener's toEditAddress with true and that
 * row's item. The adapter and each holder share the same list. The holder looks up the item when
 * the tap happens, through adapterPosition, so the tap uses the item that is in that row at that
 * moment.
 */
package com.pelredor.cn.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAddressBook.ListItem
import com.pelredor.cn.view.fragment.FragmentMemAddressList

class AddressBookRecyclerViewAdapter(
  val fragment: FragmentMemAddressList,
  private val context: Context,
  private val mList: List<ListItem>
) :
    RecyclerView.Adapter<AddressBookRecyclerViewAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val v = LayoutInflater.from(context)
        .inflate(R.layout.item_address, parent, false)

    return ViewHolder(v, fragment, mList)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.tvAddressName.text = mList[position].address_membername
    // The format resource gets four arguments in this order: province, city, area, then the street
    // address.
    holder.tvAddress.text = String.format(
        context.getString(R.string.common_combine_str_address_list),
        mList[position].address_provincename,
        mList[position].address_cityname,
        mList[position].address_areaname,
        mList[position].address_address
    )
    holder.tvCountry.text = mList[position].address_countryname
  }

  override fun getItemCount(): Int {
    return mList.size
  }


  /**
   * This is a nested class, not an inner one, so it cannot reach the adapter's fields; the
   * fragment and the list are passed in.
   */
  class ViewHolder(
    itemView: View,
    val fragment: FragmentMemAddressList,
    private val list: List<ListItem>
  ) :
      RecyclerView.ViewHolder(itemView) {
    val tvAddressName: TextView
    val tvAddress: TextView
    val tvCountry: TextView
    private val llRoot: LinearLayout


    init {
      tvAddressName = itemView.findViewById(R.id.tvAddressName)
      tvAddress = itemView.findViewById(R.id.tvAddress)
      tvCountry = itemView.findViewById(R.id.tvCountry)
      llRoot = itemView.findViewById(R.id.llRoot)
      // The listener is set once for each holder when it is created, not on every bind. The
      // position is looked up when the tap happens.
      llRoot.setOnClickListener {
        // mListener must be set on the fragment before any row is tapped; otherwise the !! throws.
        fragment.mListener!!.toEditAddress(true, list[adapterPosition])
      }
    }
  }
}
