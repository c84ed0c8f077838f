/*
 * Paging contract: reloadData calls reloadAction when scrolling nears the list end, and
 * refreshData resets the page counters, posts a clear through clearAllItem and reloads.
 */
package com.pelredor.cn.viewmodel.interfaces

import androidx.lifecycle.MutableLiveData

interface ReloadDataEvent {

    // 必须 reload 值定义
    val defaultPageValue: Int
    var currentPage: Int
    var previousPage: Int
    val defaultLimitValue: Int
    val maximumPageValue: Int
    var maximumPage: Int
    val clearAllItem: MutableLiveData<Boolean>
    val reservedReload: Int
    fun isLoadingState(): Boolean

    fun reloadData(
        lastVisibleItemPosition: Int,
        itemCount: Int
    ) {
        val nextItemPosition = lastVisibleItemPosition + 1
        if (!isLoadingState()) {
            val check = (itemCount - reservedReload) >= 0
            // With itemCount 20 and reservedReload 5, position 14 gives 15 >= 15 and passes.
            if (check && nextItemPosition >= itemCount - reservedReload) {
                if (currentPage < maximumPage) {

                    // Equal pages block reloading, so the state left by refreshData never triggers
                    // it here.
                    if (currentPage > previousPage) {
                        reloadAction()
                    }
                }
            }
        }
    }

    fun refreshData() {
        currentPage = defaultPageValue
        previousPage = defaultPageValue
        maximumPage = maximumPageValue
        clearAllItem.value = true
        reloadAction()
    }

    fun reloadAction()
}
