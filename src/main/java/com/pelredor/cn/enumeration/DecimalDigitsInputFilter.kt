package com.pelredor.cn.enumeration

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalDigitsInputFilter(maxDecimalPlaces: Int) : InputFilter {

    /**
     * The fraction quantifier is the max: maxDecimalPlaces = 2 gives {0,2}, and zero or less
     * gives {0}.
     */
    private val pattern =
        Pattern.compile("[0-9]*(\\.[0-9]{0," + (if (maxDecimalPlaces > 0) maxDecimalPlaces else 0) + "})?")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Checks the text as it will be after this edit
        val result = StringBuilder(dest).replace(dstart, dend, source?.subSequence(start, end)?.toString() ?: "")
        val matcher = pattern.matcher(result)
        // An empty string drops the inserted text, and null keeps it.
        if (!matcher.matches()) {
            return ""
        }
        return null
    }
}
