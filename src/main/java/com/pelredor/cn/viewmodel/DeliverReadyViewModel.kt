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

/**
 * 発送待ちページViewModel
 */
class DeliverReadyViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

    companion object {
        private const val DEFAULT_PAGE_VALUE = 1
        private const val DEFAULT_LIMIT_VALUE = 30
        /**
         * Equals Int.MAX_VALUE, so no last page is known until an empty page arrives.
         */
        private const val MAXIMUM_PAGE_VALUE = 2147483647
    }

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue: Int = DEFAULT_PAGE_VALUE
    override val defaultLimitValue: Int = DEFAULT_LIMIT_VALUE
    override val maximumPageValue: Int = MAXIMUM_PAGE_VALUE
    override val reservedReload: Int = 10
    override var currentPage: Int = DEFAULT_PAGE_VALUE
    override var previousPage: Int = DEFAULT_PAGE_VALUE
    override var maximumPage: Int = MAXIMUM_PAGE_VALUE

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()

    /**
     * Loads the first page once, when the owner is created, not on every resume.
     */
    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun refreshData() {
        super.refreshData()
    }

    override fun reloadData(position: Int, itemCount: Int) {
        super.reloadData(position, itemCount)
    }

    /**
     * A null value before any request counts as not loading.
     */
    override fun isLoadingState(): Boolean {
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getMyShipOrderList()
    }

    /**
     * 発送待ちページ一覧を取得する
     */
    private fun getMyShipOrderList() {
        // Set before the request, so isLoadingState() reports true while it is in flight.
        isLoading.value = true
        serverApiRepository.getMyShipOrderList(
            currentPage,
            defaultLimitValue,
            type = "9",
            sort = "secconfirmtime_DESC",
            { object : OnCallServerListener {
                override fun onStart() {
                    super.onStart()
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun onSuccessful(result: JSONObject) {
                    val shipOrderList = EntityShipOrderList(result)
                    // The page advances only on a non-empty result. For example, page 3 with items
                    // sets previousPage to 3 and currentPage to 4.
                    if (shipOrderList.listItems.isNotEmpty()) {
                        shipOrderList.also { data ->
                            entityShipOrderList.value = data
                        }
                        previousPage = currentPage
                        currentPage++
                    } else {
                        // An empty page marks currentPage as the last one, and currentPage is not
                        // advanced.
                        maximumPage = currentPage
                        if (currentPage == 1) { // No ship orders at all.
                            // Null tells observers there are no orders. An empty later page keeps
                            // the items already shown.
                            entityShipOrderList.value = null
                        }
                    }
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // onError posts null, while onFailed posts the server message, so observers
                    // can tell the two apart.
                    failedMessage.postValue(null)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.postValue(message)
                }

            } }
        )
    }

}
