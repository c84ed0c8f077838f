/*
 * Keeps a counter label in step with the postal delivery memo field by reformatting a string
 * resource after each edit.
 */
package com.pelredor.cn.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.pelredor.cn.R

class DeliverMemoTextWatcher(private val textViewDeliverMemoOnPostalCounter:TextView, private val activity: ActivitySecondPaymentStep1) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // The format gets the current length and a fixed 15, so typing "abc" gives 3 and 15, and
        // the result is parsed as legacy HTML.
        textViewDeliverMemoOnPostalCounter.text = HtmlCompat.fromHtml(String.format(activity.getString(R.string.second_payment_deliver_memo_counter_on_postal),s.toString().length,15), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
