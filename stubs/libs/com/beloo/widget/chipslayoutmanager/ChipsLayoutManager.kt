// Stand-in for ChipsLayoutManager (library not served by any registry): chips laid out by their own
// width, a chip that doesn't fit starting the next row, at most maxViewsInRow in a row; handed on to
// Flexbox's FlexboxLayoutManager. The gravity resolver is kept but every row is laid out from the start.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.view.View
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ChipsLayoutManager private constructor(context: Context, private val maxViewsInRow: Int) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {

    /** The row the last chip went into. */
    private var row: FlexLine? = null

    override fun onNewFlexItemAdded(view: View, index: Int, indexInFlexLine: Int, flexLine: FlexLine) {
        super.onNewFlexItemAdded(view, index, indexInFlexLine, flexLine)
        row = flexLine
    }

    // Flexbox asks this only to decide whether the chip at index fits in the row; a chip that would
    // follow maxViewsInRow others is made too wide for it, so it starts the next row.
    override fun getDecorationLengthMainAxis(view: View, index: Int, indexInFlexLine: Int): Int {
        val full = row?.let { it.firstIndex + it.itemCount == index && it.itemCount >= maxViewsInRow } == true
        return if (full) Int.MAX_VALUE / 2 else super.getDecorationLengthMainAxis(view, index, indexInFlexLine)
    }

    class Builder internal constructor(private val context: Context) {
        private var maxViewsInRow = 1

        fun setMaxViewsInRow(maxViewsInRow: Int) = apply { this.maxViewsInRow = maxViewsInRow }

        fun setGravityResolver(gravityResolver: IChildGravityResolver) = this

        fun build(): ChipsLayoutManager = ChipsLayoutManager(context, maxViewsInRow)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
