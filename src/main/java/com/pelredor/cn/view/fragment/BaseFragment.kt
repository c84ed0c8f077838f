package com.pelredor.cn.view.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelredor.cn.R

/**
 * A simple [Fragment] subclass.
 */
abstract class BaseFragment: Fragment() {

    /**
     * Not cancelable, so back press and outside touch are ignored; only OK closes it.
     */
    fun showSimpleDialog(msg: String){
        AlertDialog.Builder(requireContext()).create().apply {
            setCancelable(false)
            setMessage(msg)
            setButton(AlertDialog.BUTTON_POSITIVE,getString(R.string.common_str_ok)) { dialog, which ->
                dialog.dismiss()
            }
        }.show()
    }

    abstract fun retryClick()

}

/**
 * Shows the layout's common_api_error view with the message; its retry button calls retryClick.
 * Extensions, so a fragment's own setError/hideError takes precedence.
 */
fun BaseFragment.setError(msg: String) {
    val tvErrorMsg = requireView().findViewById<TextView>(R.id.tvErrorMsg)
    tvErrorMsg.text = msg
    (tvErrorMsg.parent as View).visibility = View.VISIBLE
    requireView().findViewById<View>(R.id.btnDoRetry).setOnClickListener { retryClick() }
}

fun BaseFragment.hideError() {
    (requireView().findViewById<View>(R.id.tvErrorMsg).parent as View).visibility = View.GONE
}
