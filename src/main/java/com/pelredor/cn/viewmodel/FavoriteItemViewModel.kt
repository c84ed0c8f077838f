/*
 * Pages through the signed-in user's wish list, filtered by a bidding type and ordered by a sort
 * string, and publishes one page at a time through entityFavoriteItem. The paging counters are
 * ReloadDataEvent properties. refreshData and reloadData defer to that interface, and its
 * reloadAction hook runs getWishList. getWishList requests currentPage, then either advances the
 * page or, on an empty page, records maximumPage. Changing either filter, or resuming the owner,
 * triggers refreshData.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.enumeration.BidingType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

class FavoriteItemViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

    companion object{
        const val DEFAULT_PAGE_VALUE = 1
        const val DEFAULT_LIMIT_VALUE = 30
        const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
    }

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue = DEFAULT_PAGE_VALUE
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    override val maximumPageValue = MAXIMUM_PAGE_VALUE
    override val reservedReload = 10
    override var currentPage: Int = DEFAULT_PAGE_VALUE
    override var previousPage: Int = DEFAULT_PAGE_VALUE
    /**
     * Starts unbounded and is lowered to the first page that comes back empty.
     */
    override var maximumPage: Int = MAXIMUM_PAGE_VALUE

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    private var sortType:String = ""
    private var bidingType: BidingType = BidingType.TIME_NOT_OVER
    val entityFavoriteItem = MutableLiveData<EntityFavoriteItem?>()
    fun setSortType(value:String){
        sortType = value
        refreshData()
    }

    fun getSortType(): String {
        return sortType
    }

    fun setBidingType(value: BidingType){
        bidingType = value
        refreshData()
    }

    fun getBidingType(): BidingType {
        return bidingType
    }


    /**
     * Unlike the setters, init stores both filters without refreshing, so the request follows on
     * the owner's next resume.
     */
    fun init(itemSortType:String, bidingType: BidingType){
        sortType = itemSortType
        this.bidingType = bidingType

    }

    override fun reloadData(page: Int, limit: Int) {
        super.reloadData(page, limit)

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }


    override fun onResume(owner: LifecycleOwner) {
        // Skipping super loses nothing, since the default observer methods are empty.
        refreshData()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Reports false until a load has started, because isLoading has no initial value.
     */
    override fun isLoadingState() = isLoading.value?:false

    override fun reloadAction() {
        getWishList()
    }

    override fun refreshData() {
        super.refreshData()
    }


    private fun getWishList() {
        // When not signed in, nothing is requested and isLoading is left as it was.
        if(AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getWishList(
                bidingType,
                currentPage,
                DEFAULT_LIMIT_VALUE,
                sortType,
                { object : OnCallServerListener {
                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        val item = EntityFavoriteItem(result)
                        // A non-empty page is published and the counters move on. For example,
                        // after page 1 succeeds, previousPage is 1 and currentPage is 2, so the
                        // next reload asks for page 2. Each emission carries only that page's
                        // items.
                        if (item.itemList.isNotEmpty()) {
                            entityFavoriteItem.value = item
                            previousPage = currentPage
                            currentPage++
                        } else {
                            // An empty page marks currentPage as the last one. If that is the
                            // first page, the list is empty and entityFavoriteItem becomes null.
                            maximumPage = currentPage
                            if(currentPage == defaultPageValue){
                                entityFavoriteItem.value = null
                            }
                        }
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        // postValue delivers the message later on the main thread, after isLoading
                        // has already been cleared directly.
                        failedMessage.postValue(message)
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        failedMessage.postValue(null)
                    }
                } })
        }
    }
}
