/*
 * Builds one card per member question, where the question and the answer can each come in an
 * original form and a translated form. An empty string means that form is absent, so its sub-block
 * is hidden, and the whole answer block is hidden only when both answer forms are empty. Every
 * visibility is set on each bind so that recycled rows do not keep state from their previous item.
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
import com.pelredor.cn.data.remote.entity.EntityGetQuestionByItem
import com.pelredor.cn.utiliy.ToolsUtil

class QuestionsByMemRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<EntityGetQuestionByItem.ListItem>
) : RecyclerView.Adapter<QuestionsByMemRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_question_by_mem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses the same numbering that starts at 1, so position 2 shows "3".
        holder.tvQuestionIndex.text =
            String.format(
                context.getString(R.string.ask_for_user_question_format),
                (position + 1).toString()
            )

        holder.tvUserName.text = mList[position].username
        // An empty original hides its row while the translated row is checked on its own, so a
        // question can show one form, both forms or neither.
        if (mList[position].qu_original.isEmpty()) {
            holder.llQuestionOri.visibility = View.GONE
        } else {
            holder.tvQuestionOri.text = mList[position].qu_original
            holder.llQuestionOri.visibility = View.VISIBLE
        }

        if (mList[position].qu_translated.isEmpty()) {
            holder.llQuestionTranslate.visibility = View.GONE
        } else {
            holder.tvQuestionTranslate.text = mList[position].qu_translated
            holder.llQuestionTranslate.visibility = View.VISIBLE
        }

        // The asked date comes from createdate, while the answer date below uses updatedate.
        holder.tvAskDate.text = ToolsUtil.formatTimeString(mList[position].createdate)

        // Example: ans_original "" and ans_translated "ok" skip this branch, so the answer block
        // is shown, llAnswerOri is hidden and only the translated row is filled.
        if(mList[position].ans_original.isEmpty() && mList[position].ans_translated.isEmpty()){
            holder.llAnswerBlock.visibility = View.GONE
        }else{
            if (mList[position].ans_original.isEmpty()) {
                holder.llAnswerOri.visibility = View.GONE
            } else {
                holder.tvAnswerOri.text = mList[position].ans_original
                holder.llAnswerOri.visibility = View.VISIBLE
            }

            if (mList[position].ans_translated.isEmpty()) {
                holder.llAnswerTranslate.visibility = View.GONE
            } else {
                holder.tvAnswerTranslate.text = mList[position].ans_translated
                holder.llAnswerTranslate.visibility = View.VISIBLE
            }
            // The answer date is set only when some answer text exists, so in the hidden branch
            // the view keeps whatever text it had, and that text is not seen.
            holder.tvAnswerDate.text = ToolsUtil.formatTimeString(mList[position].updatedate)

            holder.llAnswerBlock.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Each original or translated text sits inside its own LinearLayout wrapper, and bind toggles
     * the wrapper's visibility, not the TextView's.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestionIndex: TextView = itemView.findViewById(R.id.tvQuestionIndex)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)

        val llQuestionOri: LinearLayout = itemView.findViewById(R.id.llQuestionOri)
        val tvQuestionOri: TextView = itemView.findViewById(R.id.tvQuestionOri)

        val llQuestionTranslate: LinearLayout = itemView.findViewById(R.id.llQuestionTranslate)
        val tvQuestionTranslate: TextView = itemView.findViewById(R.id.tvQuestionTranslate)

        val tvAskDate: TextView = itemView.findViewById(R.id.tvAskDate)

        val llAnswerBlock: LinearLayout = itemView.findViewById(R.id.llAnswerBlock)

        val llAnswerOri: LinearLayout = itemView.findViewById(R.id.llAnswerOri)
        val tvAnswerOri: TextView = itemView.findViewById(R.id.tvAnswerOri)

        val llAnswerTranslate: LinearLayout = itemView.findViewById(R.id.llAnswerTranslate)
        val tvAnswerTranslate: TextView = itemView.findViewById(R.id.tvAnswerTranslate)

        val tvAnswerDate: TextView = itemView.findViewById(R.id.tvAnswerDate)
    }
}
