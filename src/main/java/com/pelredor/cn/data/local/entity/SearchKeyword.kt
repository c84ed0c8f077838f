/*
 * Pairs a search keyword with a timestamp that defaults to the creation time in epoch
 * milliseconds.
 */
package com.pelredor.cn.data.local.entity

import java.util.Date

data class SearchKeyword(
    val keyword:String,
    val date:Long = Date().time
)
