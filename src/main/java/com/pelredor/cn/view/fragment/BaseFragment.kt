package com.pelredor.cn.view.fragment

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
