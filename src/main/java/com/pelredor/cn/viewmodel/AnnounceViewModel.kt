/*
 * Loads announcements page by page through the server repository and exposes the results as
 * LiveData for a lifecycle owner to observe. Resuming calls refreshData, and reloadAction fetches
 * the current page. isLoading is set true before each request and back to false in every result
 * callback. The page counters come from the ReloadDataEvent interface and move only on success: a
 * page with items advances currentPage, and an empty page records maximumPage.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityAnnounce
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

class AnnounceViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent,
    DefaultLifecycleObserver {
    /**
     * view model parameter
     */
    override val clearAllItem = MutableLiveData<Boolean>()

    /**
     * Paging starts at page 1, has no page cap until an empty page is seen, and asks for 30 items
     * per call.
     */
    override val defaultPageValue = DEFAULT_PAGE_VALUE
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    override val maximumPageValue = MAXIMUM_PAGE_VALUE
    override val reservedReload = 10
    /**
     * currentPage is the next page to request, previousPage is the last page that returned items,
     * and maximumPage falls from Int.MAX_VALUE to the first page that came back empty.
     */
    override var currentPage = defaultPageValue
    override var previousPage = defaultPageValue
    override var maximumPage = maximumPageValue

    /**
     * view model live data
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Carries the server message on failure and null on error.
     */
    val failedMessage = MutableLiveData<String?>()
    /**
     * Holds the latest page that had items, and is set to null only when page 1 comes back empty.
     */
    val entityAnnounce = MutableLiveData<EntityAnnounce?>()

    /**
     * ---------------------------------------------------------------
     *  Event
     * ---------------------------------------------------------------
     */
    /**
     * Resume Process
     */
    override fun onResume(owner: LifecycleOwner) {
        refreshData()
    }

    /**
     * is current Data List Loading
     *
     * @return true if currently loading
     */
    override fun isLoadingState(): Boolean {
        // Before the first request isLoading has no value, so this reports false.
        return isLoading.value ?: false
    }

    /**
     * Reload Data By User
     */
    override fun reloadAction() {
        getAnnounces()
    }

    /**
     * ---------------------------------------------------------------
     *  Private Method
     * ---------------------------------------------------------------
     */
    /**
     * Fetch Announces
     */
    private fun getAnnounces() {
        isLoading.value = true
        val model = this
        // The last argument is a lambda that returns the callback object, and model lets that
        // object reach this view model.
        serverApiRepository.getNotice(currentPage, "", DEFAULT_LIMIT_VALUE, { object : OnCallServerListener {
            override fun onFinish() {
                super.onFinish()
            }
            override fun onStart() {
                super.onStart()
            }
            /**
             * Called on Successful
             *
             * @param result JSONObject
             */
            override fun onSuccessful(result: JSONObject) {
                val announce = EntityAnnounce(result)
                // Example: at currentPage 3 with items, previousPage becomes 3 and currentPage
                // becomes 4; if page 4 is then empty, maximumPage becomes 4 and page 3 stays
                // shown.
                if (announce.itemList.isNotEmpty()) {
                    model.entityAnnounce.value = announce
                    model.previousPage = model.currentPage
                    model.currentPage++
                } else {
                    model.maximumPage = model.currentPage
                    if (model.currentPage == 1) {
                        model.entityAnnounce.value = null
                    }
                }
                model.isLoading.value = false
            }
            /**
             * Called On Failed
             *
             * @param message message
             * @param statusCode status code
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                // isLoading uses setValue, which LiveData allows only on the main thread, while
                // failedMessage uses postValue.
                model.isLoading.value = false
                model.failedMessage.postValue(message)
            }
            /**
             * Called On Error
             *
             * @param message message
             */
            override fun onError(message: String) {
                model.isLoading.value = false
                model.failedMessage.postValue(null)
            }
        } })
    }

    /**
     * ---------------------------------------------------------------
     *  Companion Object
     * ---------------------------------------------------------------
     */
    companion object {
        private const val DEFAULT_PAGE_VALUE = 1
        private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
        private const val DEFAULT_LIMIT_VALUE = 30
    }
}
