// Stand-in for ChipsLayoutManager's gravity resolver interface (library not served by any
// registry).
package com.beloo.widget.chipslayoutmanager.gravity

fun interface IChildGravityResolver {
    fun getItemGravity(position: Int): Int
}
