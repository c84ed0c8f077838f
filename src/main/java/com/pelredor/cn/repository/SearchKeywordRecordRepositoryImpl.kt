/*
 * Keeps the search-keyword history in memory and mirrors it into SearchKeywordRecord as a JSON
 * array of objects with KEYWORD and DATE fields. The constructor loads the stored array once.
 * putKeyword, removeKeyword and clear each edit the list and then call save. save reorders the
 * list by date, largest first, and rewrites the whole stored string.
 */
package com.pelredor.cn.repository

import com.pelredor.cn.data.local.entity.SearchKeyword
import com.pelredor.cn.data.local.sharedpreferences.SearchKeywordRecord
import com.pelredor.cn.repository.interfaces.SearchKeywordRecordRepository

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

class SearchKeywordRecordRepositoryImpl : SearchKeywordRecordRepository {
    companion object {
        private const val KEY_KEYWORD = "KEYWORD"
        private const val KEY_DATE = "DATE"
    }

    /**
     * The same mutable instance that getSearchKeywords hands out, so callers see the order left by
     * the last save.
     */
    private val searchKeywords: ArrayList<SearchKeyword>

    init {
        searchKeywords = ArrayList()

        // If any element is malformed, the stored data is wiped, but entries parsed before it stay
        // in memory until the next save writes them back.
        try {
            val json = JSONArray(SearchKeywordRecord.data)
            for (i in 0 until json.length()) {
                this.getSearchKeywords().add(
                    SearchKeyword(
                        json.getJSONObject(i).getString(KEY_KEYWORD),
                        json.getJSONObject(i).getLong(KEY_DATE)
                    )
                )
            }
        } catch (e: Exception) {
            SearchKeywordRecord.clearData()
            Timber.e(e)
        }
    }

    override fun getSearchKeywords(): ArrayList<SearchKeyword> = searchKeywords

    override fun putKeyword(keyword: String) {
        val trimKeyword = keyword.trim()

        // Keywords are compared after trimming and are case-sensitive; only the first match is
        // removed, then a fresh entry is appended, so searching a term again updates it instead of
        // duplicating it.
        getSearchKeywords().firstOrNull { it.keyword == trimKeyword }
            ?.apply { getSearchKeywords().remove(this) }

        getSearchKeywords().add(SearchKeyword(trimKeyword))

        save()
    }

    override fun removeKeyword(keyword: String) {
        val trimKeyword = keyword.trim()

        getSearchKeywords().firstOrNull { it.keyword == trimKeyword }
            ?.apply { getSearchKeywords().remove(this) }

        save()
    }

    override fun clear() {
        getSearchKeywords().clear()

        save()
    }

    override fun save() {
        val searchKeywords = getSearchKeywords()
        // The sort is stable, so dates 5, 9, 7 become 9, 7, 5 and equal dates keep their order.
        // The list is refilled in place because callers hold this same instance.
        val sortedKeywords = searchKeywords.sortedByDescending { it.date }
        searchKeywords.clear()
        searchKeywords.addAll(sortedKeywords)

        val json = JSONArray()
        for (searchKeyword in getSearchKeywords()) {
            val keywordJson = JSONObject()
            keywordJson.put(KEY_KEYWORD, searchKeyword.keyword)
            keywordJson.put(KEY_DATE, searchKeyword.date)

            json.put(keywordJson)
        }

        // The full list is serialized on every save, replacing the previous stored value.
        SearchKeywordRecord.data = json.toString()
    }
}
