/*
 * Loads ship orders page by page with fixed filter and sort arguments, and publishes each page,
 * the loading state and failures through LiveData. onCreate calls refreshData, and refreshData and
 * reloadData defer to the ReloadDataEvent defaults. reloadAction is the hook that requests
 * currentPage. currentPage advances only after a non-empty page. An empty page pins maximumPage to
 * the current page, and an empty first page publishes null. Each non-empty page replaces the
 * LiveData value rather than appending to it.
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

class CaseClosedViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue = DEFAULT_PAGE_VALUE
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    override val maximumPageValue = MAXIMUM_PAGE_VALUE
    override val reservedReload = 10

    /**
     * currentPage is the next page to request. maximumPage stays at Int.MAX_VALUE, meaning no
     * known last page, until an empty page sets it.
     */
    override var currentPage = defaultPageValue
    override var previousPage = defaultPageValue
    override var maximumPage = maximumPageValue

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()

    companion object{
        private const val DEFAULT_PAGE_VALUE = 1
        private const val DEFAULT_LIMIT_VALUE = 30
        private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The first page loads when the owner is created; resuming triggers no reload.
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

    override fun reloadData(position: Int, size: Int) {
        super.reloadData(position, size)
    }

    override fun isLoadingState(): Boolean {
        // Before any request the value is null, which reads as not loading.
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        // Each reload asks for currentPage with a limit of 30, so the page fetched depends on how
        // many non-empty pages came back before.
        getMyShipOrderList()
    }

    private fun getMyShipOrderList(){
        // Set synchronously before the call, so isLoadingState reports true while the request is
        // in flight.
        isLoading.value = true
        serverApiRepository.getMyShipOrderList(
            currentPage,
            defaultLimitValue,
            "11",
            "updatedate_DESC",
            { object : OnCallServerListener{
                override fun onSuccessful(result: JSONObject) {
                    val entityShipOrderList = EntityShipOrderList(result)

                    // An empty page marks the last page; an empty first page clears the list
                    if(entityShipOrderList.listItems.isNotEmpty()){
                        this@CaseClosedViewModel.entityShipOrderList.value = entityShipOrderList
                        // Example: page 1 with 30 items publishes them and sets previousPage to 1
                        // and currentPage to 2. An empty page 2 then sets maximumPage to 2 and
                        // leaves currentPage at 2, so a later reload asks for page 2 again.
                        previousPage = currentPage
                        currentPage++
                    }else{
                        maximumPage = currentPage
                        if (currentPage == defaultPageValue){
                            // An empty page after page 1 leaves the last published page in place;
                            // only an empty first page publishes null.
                            this@CaseClosedViewModel.entityShipOrderList.value = null
                        }
                    }
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    // The message uses postValue while isLoading uses value. The flag therefore
                    // drops at once, and the message reaches observers on a later main-thread
                    // pass. If several posts happen before then, only the last is delivered.
                    failedMessage.postValue(message)
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // onError posts null instead of its message, so observers see null here and
                    // the server message from onFailed.
                    failedMessage.postValue(null)
                }

            } }
        )
    }
}
