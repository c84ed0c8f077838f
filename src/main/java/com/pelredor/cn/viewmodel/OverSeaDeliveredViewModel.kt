/*
 * Loads ship orders from ServerApiRepository in pages of 30 and publishes each page through
 * LiveData. When the lifecycle is created it calls refreshData from ReloadDataEvent, and
 * reloadAction fetches the page stored in currentPage. A page with items is published and advances
 * currentPage. An empty page fixes maximumPage at that number. isLoading marks each request in
 * flight, and failedMessage carries failures.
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

class OverSeaDeliveredViewModel constructor(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver,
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
     * Next page to request. It is bumped by one only after a successful, non-empty response.
     */
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    /**
     * Holds Int.MAX_VALUE until an empty page reveals where the list ends.
     */
    override var maximumPage: Int = maximumPageValue
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()

    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }

    override fun isLoadingState(): Boolean = isLoading.value ?: false

    override fun reloadAction() {
        getMyShipOrderList()
    }


    private fun getMyShipOrderList() {
        // setValue is used here and in the success and failure paths, so these calls must happen
        // on the main thread.
        isLoading.value = true
        serverApiRepository.getMyShipOrderList(currentPage, defaultLimitValue, "10", "shiptime_DESC") {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    with(EntityShipOrderList(result)) {
                        if (listItems.isNotEmpty()) {
                            // bind to ui for data

                            entityShipOrderList.value = this

                            previousPage = currentPage
                            // Example: a page 1 request that returns items sets previousPage to 1
                            // and currentPage to 2.
                            currentPage += 1
                        } else {
                            // reach to maximum page
                            maximumPage = currentPage

                            // reach to end of page and it is first page
                            if (currentPage == 1) {
                                // An empty first page publishes null, so the list shows nothing.
                                // Later empty pages leave the earlier list untouched.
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
                    // Sends null instead of the message, unlike onFailed.
                    failedMessage.postValue(null)
                }
            }
        }

    }

}
