/*
 * Extensions for EditText: one clears focus and hides the keyboard, the other installs input
 * filters with a surrogate-blocking filter placed first.
 */
package com.pelredor.cn.enumeration

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Returning "" drops the whole inserted text, while returning null keeps it as typed.
 */
private val INPUT_FILTER_BY_EMOJI = InputFilter { source, start, end, _, _, _ ->
    for (index in start until end - 1) {
        // A surrogate character (e.g. part of an emoji) blocks the input
        if (Character.getType(source[index]) == Character.SURROGATE.toInt()) return@InputFilter ""
    }
    null
}

fun EditText.clearFocusAndHideSoftInput(view: View) {
    if (isFocused) {
        clearFocus()
        //hide soft input
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Replaces any filters already set, so callers must pass every filter they need; the surrogate
 * filter is placed ahead of them.
 */
fun EditText.setInputFilter(vararg inputFilter: InputFilter) {
    val filters = arrayListOf(INPUT_FILTER_BY_EMOJI).apply {
        addAll(inputFilter)
    }.toTypedArray()
    this.filters = filters
}
