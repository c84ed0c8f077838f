/*
 * Loads a paged list of auctions from the server and exposes it as LiveData, together with a
 * loading flag and an error message. The paging fields come from ReloadDataEvent, whose
 * reloadAction runs getMyAuctionDetail. Each non-empty page moves currentPage forward, and an
 * empty page records the last page in maximumPage. As a lifecycle observer, the class calls
 * refreshData when its owner is created.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

class BidingLoseViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver, ReloadDataEvent {

    override val clearAllItem: MutableLiveData<Boolean> = MutableLiveData()
    override var currentPage = DEFAULT_PAGE_VALUE
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    override val defaultPageValue = DEFAULT_PAGE_VALUE
    override val maximumPageValue = MAXIMUM_PAGE_VALUE
    override var previousPage = DEFAULT_PAGE_VALUE
    override val reservedReload = 10
    override var maximumPage = MAXIMUM_PAGE_VALUE

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val entityMyAuctionDetail: MutableLiveData<EntityMyAuctionDetail> = MutableLiveData()

    override fun isLoadingState(): Boolean {
        // A LiveData that has never been set counts as not loading.
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getMyAuctionDetail()
    }

    private fun getMyAuctionDetail() {
        isLoading.value = true
        // Requests the current page with defaultLimitValue (30) items and passes both string
        // literals as given. The last argument is a lambda that returns the listener.
        serverApiRepository.getMyAuctionDetail(
            currentPage,
            defaultLimitValue,
            "4",
            "endtime_DESC",
            { object : OnCallServerListener {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccessful(result: JSONObject) {
                    val entityMyAuctionDetail = EntityMyAuctionDetail(result)
                    // Example: at currentPage 1, a non-empty result publishes the page, sets
                    // previousPage to 1 and currentPage to 2. An empty result at page 2 then sets
                    // maximumPage to 2 and leaves the last published page in place.
                    if (entityMyAuctionDetail.list.isNotEmpty()) {
                        this@BidingLoseViewModel.entityMyAuctionDetail.value = entityMyAuctionDetail
                        previousPage = currentPage
                        currentPage++
                    } else {
                        maximumPage = currentPage
                        // Only an empty first page clears the published value to null, which lets
                        // observers tell that there are no results at all.
                        if (currentPage == 1) {
                            this@BidingLoseViewModel.entityMyAuctionDetail.value = null
                        }
                    }
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // onError publishes null, not its message. postValue delivers it later on the
                    // main thread, after isLoading has already been set to false synchronously.
                    failedMessage.postValue(null)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.postValue(message)
                }
            } })
    }

    companion object {
        private const val DEFAULT_LIMIT_VALUE = 30
        private const val DEFAULT_PAGE_VALUE = 1
        private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
    }

    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }
}
