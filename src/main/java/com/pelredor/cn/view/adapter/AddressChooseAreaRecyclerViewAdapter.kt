/*
 * Lists child areas by name in item_country rows. Tapping a row passes that row's ChildList to the
 * activity's setSelectedArea.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCountryAreaTreeByCode.ChildList
import com.pelredor.cn.view.activity.ActivityChooseCountry

class AddressChooseAreaRecyclerViewAdapter(
  private val activityChooseCountry: ActivityChooseCountry,
  private val mList: List<ChildList>
) : RecyclerView.Adapter<AddressChooseAreaRecyclerViewAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val v = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_country, parent, false)
    return ViewHolder(v, activityChooseCountry)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.tvCountryName.text = mList[position].name
  }

  override fun getItemCount(): Int {
    return mList.size
  }

  /**
   * This is an inner class so the click handler can read the adapter's mList directly.
   */
  inner class ViewHolder(itemView: View, var activityChooseCountry: ActivityChooseCountry) :
      RecyclerView.ViewHolder(itemView) {
    /**
     * This is set at its declaration, which runs before the init block below, so llRoot is ready
     * when the listener is attached.
     */
    private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
    val tvCountryName: TextView

    init {
      tvCountryName = itemView.findViewById(R.id.tvCountryName)
      llRoot.setOnClickListener {
        // adapterPosition is read when the tap happens, so a holder that has been rebound to
        // another row selects its current item.
        this@ViewHolder.activityChooseCountry.setSelectedArea(mList[adapterPosition])
      }
    }
  }
}
