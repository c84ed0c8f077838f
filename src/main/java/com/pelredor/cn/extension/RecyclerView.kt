/*
 * Reads the last visible position and the item count from a linear layout manager and hands both
 * to a callback.
 */
package com.pelredor.cn.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The cast throws unless the layout manager is a LinearLayoutManager.
 */
fun RecyclerView.reloadData(function: (lastVisibleItemPosition: Int, itemCount: Int) -> Unit) {
    var itemCount: Int
    var lastVisibleItemPosition: Int

    (layoutManager as LinearLayoutManager).let { layout ->
        lastVisibleItemPosition = layout.findLastVisibleItemPosition()
        itemCount = layout.itemCount
    }

    function.invoke(lastVisibleItemPosition, itemCount)
}
