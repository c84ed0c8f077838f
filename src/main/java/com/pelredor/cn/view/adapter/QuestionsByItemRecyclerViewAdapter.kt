/*
 * Builds one card per question-and-answer entry: a numbered heading, the asker's id and rating,
 * the question with its formatted date, and an answer block when one exists. Text comes from
 * string resource formats filled per position, and dates go through ToolsUtil.formatTimeString.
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
import com.pelredor.cn.data.remote.entity.EntityGetItemQandA
import com.pelredor.cn.utiliy.ToolsUtil

class QuestionsByItemRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityGetItemQandA.ListItem>
) : RecyclerView.Adapter<QuestionsByItemRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_question_by_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Numbering starts at 1, so the row at position 0 fills the format with "1".
        holder.tvQuestionIndex.text =
            String.format(
                context.getString(R.string.ask_for_user_question_format),
                (position + 1).toString()
            )
        // Fills item_qna_format with the question's id and then its rating point, so the format's
        // placeholders must accept those two values in that order.
        holder.tvSellerInfo.text = String.format(
            context.getString(R.string.item_qna_format),
            mList[position].mQuestion.id,
            mList[position].mQuestion.rating.point
        )

        holder.tvQuestion.text = mList[position].mQuestion.comment
        holder.tvAskDate.text = ToolsUtil.formatTimeString(mList[position].mQuestion.date)

        // Visibility is set in both branches because holders are recycled, and a row without an
        // answer would otherwise keep the answer block from the item it showed before.
        if (mList[position].mAnswer != null) {
            holder.tvAnswer.text = mList[position].mAnswer!!.comment
            holder.tvAnswerDate.text = ToolsUtil.formatTimeString(mList[position].mAnswer!!.date)

            holder.llAnswerBlock.visibility = View.VISIBLE
        } else {
            holder.llAnswerBlock.visibility = View.GONE

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestionIndex: TextView = itemView.findViewById(R.id.tvQuestionIndex)
        val tvSellerInfo: TextView = itemView.findViewById(R.id.tvSellerInfo)
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvAskDate: TextView = itemView.findViewById(R.id.tvAskDate)
        val llAnswerBlock: LinearLayout = itemView.findViewById(R.id.llAnswerBlock)
        val tvAnswer: TextView = itemView.findViewById(R.id.tvAnswer)
        val tvAnswerDate: TextView = itemView.findViewById(R.id.tvAnswerDate)
    }
}
