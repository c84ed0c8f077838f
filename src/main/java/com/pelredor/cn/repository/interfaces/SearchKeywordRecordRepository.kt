/*
 * Declares a record of search keywords that can be added, removed, listed, cleared and saved.
 */
package com.pelredor.cn.repository.interfaces

import com.pelredor.cn.data.local.entity.SearchKeyword
import java.util.ArrayList

interface SearchKeywordRecordRepository {
    fun save()
    fun clear()
    fun putKeyword(keyword: String)
    fun removeKeyword(keyword: String)
    fun getSearchKeywords(): ArrayList<SearchKeyword>

}
