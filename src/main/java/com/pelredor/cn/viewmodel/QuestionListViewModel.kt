/*
 * Loads the member's deputy questions one page of 30 at a time and publishes each non-empty page
 * through entityGetDeputyQuestionByMember. Paging state comes from ReloadDataEvent: onCreate calls
 * its refreshData, and reloadAction fetches whatever currentPage holds. A non-empty page advances
 * currentPage, and an empty one fixes maximumPage at that page. isLoading is true while a request
 * is in flight, and failedMessage reports failures.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.remote.entity.EntityGetDeputyQuestionByMember
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONObject

class QuestionListViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent,
    DefaultLifecycleObserver {

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue = DEFAULT_PAGE_VALUE
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    override val maximumPageValue = MAXIMUM_PAGE_VALUE
    override val reservedReload = 10

    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    /**
     * Starts at Int.MAX_VALUE, so paging has no upper bound until an empty page is returned.
     */
    override var maximumPage: Int = maximumPageValue

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityGetDeputyQuestionByMember = MutableLiveData<EntityGetDeputyQuestionByMember>()

    companion object {
        private const val DEFAULT_PAGE_VALUE = 1
        private const val DEFAULT_LIMIT_VALUE = 30
        private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
    }

    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }

    override fun isLoadingState(): Boolean {
        // A null value before the first request counts as not loading.
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getDeputyQuestionByMember()
    }

    private fun getDeputyQuestionByMember() {
        isLoading.value = true
        // Requests currentPage with the limit of 30.
        serverApiRepository.getDeputyQuestionByMember(
            currentPage,
            defaultLimitValue,
            "0",
            "1",
            { object : OnCallServerListener {

                override fun onSuccessful(result: JSONObject) {
                    val model = EntityGetDeputyQuestionByMember(result)
                    // For example, when page 1 has items it is published, previousPage becomes 1
                    // and currentPage becomes 2; if page 3 then comes back empty, maximumPage
                    // becomes 3 and currentPage stays 3.
                    if (model.itemList.isNotEmpty()) {
                        entityGetDeputyQuestionByMember.value = model
                        previousPage = currentPage
                        currentPage++
                    } else {
                        // An empty page marks the last page
                        maximumPage = currentPage
                        // Only an empty first page publishes null, so an empty result replaces
                        // earlier data; an empty later page leaves the last loaded page in place.
                        if (currentPage == 1) {
                            entityGetDeputyQuestionByMember.value = null
                        }
                    }
                    isLoading.value = false
                }

                /**
                 * Failures leave currentPage unchanged, so the next reloadAction asks for the same
                 * page again.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.postValue(message)
                }

                /**
                 * A null message marks an error that has no server message.
                 */
                override fun onError(message: String) {
                    isLoading.value = false
                    failedMessage.postValue(null)
                }
            } }
        )
    }
}
