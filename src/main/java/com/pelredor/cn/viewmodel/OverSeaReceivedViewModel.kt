/*
 * Requests ship orders from ServerApiRepository one page at a time and hands each page to
 * observers through entityShipOrderList. Creation of the lifecycle owner triggers refreshData from
 * ReloadDataEvent. reloadAction asks for currentPage using a fixed filter string and sort key.
 * Pages with items advance currentPage, and an empty page sets maximumPage. isLoading is true
 * during a request and is cleared on every callback path.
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

class OverSeaReceivedViewModel constructor(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver,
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
     * Page to fetch on the next reloadAction. It moves forward one step per non-empty page.
     */
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    /**
     * Starts unbounded at Int.MAX_VALUE and takes the number of the first empty page returned.
     */
    override var maximumPage: Int = maximumPageValue
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()

    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }

    /**
     * Treats an unset isLoading as not loading.
     */
    override fun isLoadingState(): Boolean = isLoading.value ?: false

    override fun reloadAction() {
        getMyShipOrderList()
    }


    private fun getMyShipOrderList() {
        isLoading.value = true
        serverApiRepository.getMyShipOrderList(currentPage, defaultLimitValue, "6", "receivetime_DESC") {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    with(EntityShipOrderList(result)) {
                        if (listItems.isNotEmpty()) {
                            // bind to ui for data

                            entityShipOrderList.value = this

                            previousPage = currentPage
                            // For example, after page 3 arrives with items, previousPage is 3 and
                            // the following request asks for page 4.
                            currentPage += 1
                        } else {
                            // reach to maximum page
                            maximumPage = currentPage

                            // reach to end of page and it is first page
                            if (currentPage == 1) {
                                // Only an empty page 1 clears the published list to null. An empty
                                // later page keeps what is already shown.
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
                    // Delivers null rather than the message text to observers.
                    failedMessage.postValue(null)
                }
            }
        }

    }

}
