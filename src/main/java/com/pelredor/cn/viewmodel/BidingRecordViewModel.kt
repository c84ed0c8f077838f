/*
 * Loads a paged list of bidding records within a date range and exposes it with loading and error
 * LiveData. By default the range runs from one year ago up to today, formatted as yyyy-MM-dd.
 * setDateRange replaces the range and then calls refreshData from ReloadDataEvent. reloadAction
 * fetches the current page: a non-empty page moves currentPage forward, and an empty page fixes
 * maximumPage, following the paging fields inherited from ReloadDataEvent.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityBidingRecord
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BidingRecordViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver, ReloadDataEvent {

    /* Paging  */
    override val clearAllItem = MutableLiveData<Boolean>()
    override var currentPage = DEFAULT_PAGE_VALUE
    override var previousPage = DEFAULT_PAGE_VALUE
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    override val defaultPageValue = DEFAULT_PAGE_VALUE
    override val maximumPageValue = MAXIMUM_PAGE_VALUE
    override val reservedReload = 10
    override var maximumPage = MAXIMUM_PAGE_VALUE

    /* General */
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityBidingRecord = MutableLiveData<EntityBidingRecord>()

    /* Default startDate and endDate */
    private val calendar = Calendar.getInstance()
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var endDate = simpleDateFormat.format(calendar.time)
    private var startDate = calendar.let {
        it.add(Calendar.YEAR, -1)
        simpleDateFormat.format(it.time)
    }

    override fun isLoadingState(): Boolean {
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getMyAuctionPrice()
    }

    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }

    /**
     * The strings are stored without any check and passed to getMyAuctionPrice as given, so they
     * need to match the yyyy-MM-dd form used for the defaults.
     */
    fun setDateRange(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        refreshData()
    }

    private fun getMyAuctionPrice() {
        isLoading.value = true
        // The dates are read at request time, so a range set through setDateRange applies to every
        // later page.
        serverApiRepository.getMyAuctionPrice(
            currentPage,
            defaultLimitValue,
            startDate,
            endDate,
            { object : OnCallServerListener {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccessful(result: JSONObject) {
                    val bidingRecord = EntityBidingRecord(result)
                    // Example: if pages 1 and 2 are non-empty, currentPage ends at 3 and
                    // previousPage at 2. An empty page 3 then sets maximumPage to 3.
                    if (bidingRecord.list.isNotEmpty()) {
                        entityBidingRecord.value = bidingRecord
                        previousPage = currentPage
                        currentPage++
                    } else {
                        maximumPage = currentPage
                        // Null marks an empty first page. On later pages, the records published
                        // earlier stay in place.
                        if (currentPage == 1) {
                            entityBidingRecord.value = null
                        }
                    }
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // postValue is asynchronous, so isLoading turns false before failedMessage
                    // reaches observers. onError reports null instead of its message.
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
}
