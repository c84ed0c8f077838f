/*
 * Fetches ship orders page by page from ServerApiRepository and exposes them through LiveData.
 * onCreate hands off to refreshData from ReloadDataEvent, and reloadAction requests the page held
 * in currentPage. A non-empty page is published and moves the page counters forward, while an
 * empty page records maximumPage instead. isLoading is set for the length of each request, and
 * failures are reported through failedMessage.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

class NoticedShipViewModel constructor(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver,
    ReloadDataEvent {

    companion object {
        private const val DEFAULT_PAGE_VALUE = 1
        private const val DEFAULT_LIMIT_VALUE = 30
        private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
    }

    override val clearAllItem: MutableLiveData<Boolean> = MutableLiveData()
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = 30
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload: Int = 10
    /**
     * Page number the next request asks for. It starts at 1 and grows by one after each non-empty
     * page.
     */
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    /**
     * Int.MAX_VALUE means no end has been found yet. It is replaced by the first page number that
     * comes back empty.
     */
    override var maximumPage: Int = maximumPageValue
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()

    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }

    /**
     * Reports false while no request has ever set isLoading.
     */
    override fun isLoadingState(): Boolean = isLoading.value ?: false

    override fun reloadAction() {
        getMyShipOrderList()
    }

    private fun getMyShipOrderList() {
        isLoading.value = true
        serverApiRepository.getMyShipOrderList(currentPage, defaultLimitValue, "7", "informtime_DESC") {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    with(EntityShipOrderList(result)) {
                        if (listItems.isNotEmpty()) {
                            // bind to ui for data

                            entityShipOrderList.value = this

                            // For example, loading page 2 with items leaves previousPage at 2 and
                            // currentPage at 3, so the next reloadAction asks for page 3.
                            previousPage = currentPage
                            currentPage += 1
                        } else {
                            // reach to maximum page
                            maximumPage = currentPage

                            // reach to end of page and it is first page
                            if (currentPage == 1) {
                                // Null is published only when page 1 is empty, so observers see no
                                // list at all. An empty later page keeps the last published list.
                                entityShipOrderList.value = null
                            }
                        }
                    }

                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.postValue(message)
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // Posts null rather than the message, so observers receive no text in this
                    // case.
                    failedMessage.postValue(null)
                }
            }
        }

    }
}
