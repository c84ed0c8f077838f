/*
 * Lists closed shipping orders as RecyclerView rows and lets the user open an order's detail or
 * start an evaluation. The adapter owns a growing ArrayList, filled through add and emptied
 * through clear, and passes that same list reference to each ViewHolder so that click handlers see
 * every appended item. Binding sets the platform, package count, receive date, order number and
 * thumbnail, and the evaluation button shows unless is_customerposint is "1". The evaluation
 * button opens a CustomerDialog whose callback asks FragmentCaseClosed to refreshData, while a
 * flag on the holder blocks a second dialog until the first is dismissed.
 */
package com.pelredor.cn.view.adapter

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.utiliy.AppUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityOrderDetailStarter
import com.pelredor.cn.view.customer.CustomerDialog
import com.pelredor.cn.view.fragment.FragmentCaseClosed
import com.facebook.drawee.view.SimpleDraweeView

class CaseClosedRecyclerViewAdapter(private val fragment: FragmentCaseClosed) : RecyclerView.Adapter<CaseClosedRecyclerViewAdapter.ViewHolder>() {
    private val items: ArrayList<EntityShipOrderList.ListItem> = ArrayList()

    override fun getItemCount(): Int{
        return items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_case_closed, parent, false)
        val holder = ViewHolder(fragment!!, view, items)



        return holder
    }

    /**
     * Inside this method, items is the parameter and this.items is the adapter's list. Only the
     * new range is notified: with 10 rows and 5 added, the size becomes 15, so the range starts at
     * 15 - 5 = 10 with a count of 5.
     */
    fun add(items: List<EntityShipOrderList.ListItem>) {
        this.items.addAll(items)
        // new rows are appended at the end of the list
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    /**
     * The list is cleared in place rather than replaced, so every holder keeps the same list
     * reference; notifyDataSetChanged then redraws all rows.
     */
    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = items?.get(position)

        AppUtil(holder.itemView.context).setPlatform(item!!.aucshiporder_platform_id!!, holder.tvAucorderPlatform!!)
        holder.tvTotal.setText(String.format(holder.itemView.context.getString(R.string.value_pack), item.packagecnt))
        // Only the text before the first space of aucshiporder_updatedateLocal is shown, so "A B"
        // shows "A", and a value with no space is shown whole.
        holder.tvReceivetime.setText(String.format(holder.itemView.context.getString(R.string.value_receive_date), item.aucshiporder_updatedateLocal.split(" ")[0]))
        holder.tvOocid.setText(String.format(holder.itemView.context.getString(R.string.value_noticed_no), item.aucshiporder_oocid))

        ViewUtil.showThumb(holder.sdvImage, item.image1)

        // Only the exact string "1" hides the button, and any other value, null included, shows
        // it. Both branches set visibility, so a recycled row never keeps the last item's state.
        if(item!!.is_customerposint == "1"){
            holder!!.btnEvaluation.visibility = View.GONE
        }else{
            holder!!.btnEvaluation.visibility = View.VISIBLE
        }
    }

    class ViewHolder(var fragment: FragmentCaseClosed, itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        val sdvImage: SimpleDraweeView
        val tvAucorderPlatform: TextView
        val tvReceivetime: TextView
        val tvTotal: TextView
        val tvOocid: TextView
        val btnEvaluation: TextView
        /**
         * This flag stops repeated taps from opening several dialogs. It lives on the holder, so
         * it applies to whichever item the holder shows while a dialog is open.
         */
        private var isShowDialog = false

        init {
            rlContainer = itemView!!.findViewById(R.id.rlContainer) as RelativeLayout
            sdvImage = itemView!!.findViewById(R.id.sdvImage) as SimpleDraweeView
            tvAucorderPlatform = itemView!!.findViewById(R.id.tvAucorderPlatform) as TextView
            tvReceivetime = itemView!!.findViewById(R.id.tvReceivetime) as TextView
            tvTotal = itemView!!.findViewById(R.id.tvTotal) as TextView
            tvOocid = itemView!!.findViewById(R.id.tvOocid) as TextView
            btnEvaluation = itemView!!.findViewById(R.id.btnEvaluation) as TextView

            rlContainer!!.setOnClickListener(View.OnClickListener {
                // The constant 2 and the trailing empty string are passed as they stand. The other
                // arguments are fields of the tapped row, read through adapterPosition at click
                // time.
                ActivityOrderDetailStarter.start(itemView.context, 2,
                        list!!.get(adapterPosition).aucshiporder_oocid, list!!.get(adapterPosition).aucshiporder_packingid,
                        list!!.get(adapterPosition).aucshiporder_enhancecharge,
                        list!!.get(adapterPosition).aucshiporder_receivertransportoversea,
                        list!!.get(adapterPosition).aucshiporder_mmsmemo, "")
            })
            btnEvaluation!!.setOnClickListener(View.OnClickListener {
                if (!isShowDialog) {
                    isShowDialog = true
                    showCustomerDialog(list!!.get(adapterPosition).aucshiporder_oocid)
                }
            })
        }

        /**
         * Opens a full-screen CustomerDialog for the order, and when the dialog invokes its
         * callback the fragment reloads its data. However the dialog is dismissed, isShowDialog is
         * cleared so the button works again.
         */
        private fun showCustomerDialog(shiporder_oocid: String?) {
            val cb = object : CustomerDialog.Callback {
                override fun call() {
                    fragment.refreshData()
                }
            }
            var dialogCustomer = CustomerDialog(shiporder_oocid!!, itemView.context, R.style.FullScreenDialog2, cb)
            dialogCustomer.setOnDismissListener(DialogInterface.OnDismissListener {
                isShowDialog = false
            })
            dialogCustomer.show()
        }
    }
}
