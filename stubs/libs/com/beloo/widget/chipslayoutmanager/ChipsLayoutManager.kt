// Stand-in for ChipsLayoutManager (library not served by any registry): chips in rows of at most
// maxViewsInRow, handed on to RecyclerView's GridLayoutManager; the gravity resolver is kept but
// every row is laid out from the start.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver

class ChipsLayoutManager private constructor(context: Context, maxViewsInRow: Int) :
    GridLayoutManager(context, maxViewsInRow) {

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
