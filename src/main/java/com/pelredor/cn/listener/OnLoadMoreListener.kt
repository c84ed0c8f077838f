/*
 * Single callback that asks for more items, given a position.
 */
package com.pelredor.cn.listener

interface OnLoadMoreListener {
    fun onLoadMore(position: Int)
}
