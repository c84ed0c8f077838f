/*
 * Shows message history as one list in which each day's message rows are followed by a date header
 * row for that day. add() parses each item's createDate, groups the batch by year and then by day
 * of year, newest first, and appends MessageData rows to messageDataList, which alone drives
 * getItemCount and onBindViewHolder. onBindViewHolder turns the one inflated layout into either a
 * header or an admin or customer bubble by toggling visibility. clear() empties both lists.
 */
package com.pelredor.cn.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.MyMessageEntity.Item
import com.pelredor.cn.databinding.ItemMyMessageBinding
import com.pelredor.cn.utiliy.ToolsUtil
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyMessageRecyclerViewAdapter : RecyclerView.Adapter<MyMessageRecyclerViewAdapter.ViewHolder>() {
    enum class DataType {
        GROUP_DATE,
        MESSAGE_CONTENT
    }

    /**
     * One list row: GROUP_DATE rows take their date from item, while MESSAGE_CONTENT rows show the
     * item itself.
     */
    data class MessageData(val dataType: DataType, val item: Item)

    class ViewHolder(binding: ItemMyMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewPreviousDate: View = binding.viewPreviousDate
        val textViewPreviousDate = binding.textViewPreviousDate

        val viewAdmin: View = binding.viewAdmin
        val textViewAdminTime = binding.textViewAdminTime
        val textViewAdminMessage = binding.textViewAdminMessage

        val viewCustomer: View = binding.viewCustomer
        val textViewCustomerTime = binding.textViewCustomerTime
        val textViewCustomerMessage = binding.textViewCustomerMessage
    }

    /**
     * Every Item passed to add, in call order and ungrouped; the adapter itself only appends to it
     * and clears it.
     */
    val items = ArrayList<Item>()
    private val messageDataList = ArrayList<MessageData>()

    /**
     * Shared parser for the string ToolsUtil.UtcToLocalTime returns from createDate; add and
     * onBindViewHolder both depend on this pattern matching that string.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messageDataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val messageData = messageDataList[position]
        val item = messageData.item

        when(messageData.dataType) {
            DataType.GROUP_DATE -> {
                viewHolder.viewPreviousDate.visibility = View.VISIBLE
                try {
                    val date = simpleDateFormat.parse(ToolsUtil.UtcToLocalTime(item.createDate))
                    date?.let {
                        val nowCalendar = Calendar.getInstance()
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // Same year: "MM/dd", with the today string when the day of year also
                        // matches and the group string otherwise; other years use the group string
                        // with "yyyy/MM/dd".
                        viewHolder.textViewPreviousDate.text = if(calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                            val simpleDateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
                            if(calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                                String.format(viewHolder.itemView.context.getString(R.string.my_message_today), simpleDateFormat.format(date),getDayOfWeekByChinese(calendar.get(Calendar.DAY_OF_WEEK)))
                            } else {
                                String.format(viewHolder.itemView.context.getString(R.string.my_message_group_day_of_year), simpleDateFormat.format(date),getDayOfWeekByChinese(calendar.get(
                                    Calendar.DAY_OF_WEEK)))
                            }
                        } else {
                            String.format(viewHolder.itemView.context.getString(R.string.my_message_group_day_of_year), SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date),getDayOfWeekByChinese(calendar.get(
                                Calendar.DAY_OF_WEEK)))
                        }
                    }
                } catch (e:Exception) {
                    // On a parse failure, or a null date, the header text is not set, so a
                    // recycled holder keeps its earlier text.
                    Timber.e(e)
                }

                // Both bubbles are hidden on every header bind so a recycled message holder does
                // not show through.
                viewHolder.viewAdmin.visibility = View.GONE
                viewHolder.viewCustomer.visibility = View.GONE
            }
            DataType.MESSAGE_CONTENT -> {
                viewHolder.viewPreviousDate.visibility = View.GONE

                // A non-empty admin marks an admin message; the customer check below is its exact
                // inverse, so exactly one bubble shows.
                viewHolder.viewAdmin.visibility = if(item.admin.isNotEmpty()) {
                    viewHolder.textViewAdminTime.text = HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.my_message_admin_title), ToolsUtil.UtcToLocalTime(item.createDate)), 0)
                    viewHolder.textViewAdminMessage.text = item.message
                    View.VISIBLE
                } else {
                    View.GONE
                }

                viewHolder.viewCustomer.visibility = if(item.admin.isNotEmpty()) {
                    View.GONE
                } else {
                    viewHolder.textViewCustomerTime.text = HtmlCompat.fromHtml(String.format(viewHolder.itemView.context.getString(R.string.my_message_customer_title), ToolsUtil.UtcToLocalTime(item.createDate)), 0)
                    viewHolder.textViewCustomerMessage.text = item.message
                    View.VISIBLE
                }

            }

        }
    }

    fun add(items: List<Item>) {
        try {
            this.items.addAll(items)
            // Rows appended by this call start at this index, which the insert notification at the
            // end uses.
            val index = messageDataList.size
            val calendar = Calendar.getInstance()
            // 整理資料
            val tempYear = mutableMapOf<Int, MutableList<Item>>()
            for(t in items) {
                // A createDate that fails to parse throws here, before any row is added: items
                // already holds the batch, but messageDataList and the notification are left
                // untouched.
                val date = simpleDateFormat.parse(ToolsUtil.UtcToLocalTime(t.createDate))!!
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)
                tempYear.getOrPut(year) { mutableListOf() }.add(t)

            }

            // Only this batch is grouped; rows from earlier add calls are not merged, so a day
            // spread over two batches gets a header in each.
            tempYear.keys.sortedDescending().forEach { year ->
                tempYear[year]?.let { items ->
                    val tempMonth = mutableMapOf<Int, MutableList<Item>>()
                    items.forEach { item ->
                        val date = simpleDateFormat.parse(ToolsUtil.UtcToLocalTime(item.createDate))!!
                        calendar.time = date
                        // The key is Calendar.DAY_OF_YEAR, so each group holds the messages of one
                        // day of this year.
                        val month = calendar.get(Calendar.DAY_OF_YEAR)
                        tempMonth.getOrPut(month) { mutableListOf() }.add(item)
                    }

                    tempMonth.keys.sortedDescending().forEach { month ->
                        tempMonth[month]!!.let { items2 ->
                            items2.forEach { item ->
                                messageDataList.add(MessageData(DataType.MESSAGE_CONTENT, item))
                            }
                            // The header follows its day's messages and uses that day's last item.
                            // Example: days 41 (messages a, b) and 40 (message c) give a, b,
                            // header(b), c, header(c).
                            messageDataList.add(MessageData(DataType.GROUP_DATE, items2.last()))
                        }
                    }
                }
            }
            notifyItemRangeInserted(index, messageDataList.size - index)
        } catch (e:Exception) {
            Timber.e(e)
        }
    }

    /**
     * Every row is removed, so a full-change notification is used instead of a range.
     */
    fun clear() {
        items.clear()
        messageDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values to the single character used in the header strings; any
     * other value yields an empty string.
     */
    private fun getDayOfWeekByChinese(dayOfWeek:Int) : String {
        return when(dayOfWeek) {
            Calendar.MONDAY -> {
                "一"
            }
            Calendar.TUESDAY -> {
                "二"
            }
            Calendar.WEDNESDAY -> {
                "三"
            }
            Calendar.THURSDAY -> {
                "四"
            }
            Calendar.FRIDAY -> {
                "五"
            }
            Calendar.SATURDAY -> {
                "六"
            }
            Calendar.SUNDAY -> {
                "日"
            }
            else -> {""}
        }
    }
}
