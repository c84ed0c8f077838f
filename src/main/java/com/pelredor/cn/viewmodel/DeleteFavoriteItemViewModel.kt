/*
 * Loads a filtered favorite list from a server repository page by page and deletes items from it,
 * reporting results through LiveData. Each time the owner resumes, refreshData cancels any running
 * load, resets the page counters and starts getAllWishList. That loop calls getWishList, which
 * turns the repository callback into a suspend call and advances the shared page counters, until
 * the last page arrives. A successful delete also triggers a full reload. init sets the sort type
 * and bidding type used by every request, so it should run before the first resume.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.enumeration.BidingType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeleteFavoriteItemViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Set to true when a load or delete starts and to false when it ends or fails; read through
     * isLoading().
     */
    private val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val favoriteItems = MutableLiveData<List<EntityFavoriteItem.ListItem>>()
    /**
     * Receives one DeleteState per delete callback; failedMessage is null when the repository
     * reports onError.
     */
    val deleteState = MutableLiveData<DeleteState>()

    /**
     * currentPage is the next page to request, and previousPage is the page last fetched
     * successfully.
     */
    internal var currentPage = 1
    internal var previousPage = 1
    /**
     * Starts at Int.MAX_VALUE so the loop runs until the first response supplies the real page
     * count. For example, with maxPage 3, pages 1, 2 and 3 are fetched, and currentPage then
     * becomes 4, which ends the loop.
     */
    internal var maximumPage = Integer.MAX_VALUE

    private var itemSortType: String = ""
    private var bidingType: BidingType = BidingType.TIME_NOT_OVER
    private var wishListJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Reloads from page 1 on every resume, so the list is fetched again whenever the screen comes
     * back.
     */
    override fun onResume(owner: LifecycleOwner) {
        refreshData()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Only stores the filters and does not start a load.
     */
    fun init(itemSortType: String, bidingType: BidingType) {
        this.itemSortType = itemSortType
        this.bidingType = bidingType
    }

    /**
     * The old job is cancelled first. A late response then sees its coroutine context as inactive
     * and leaves the freshly reset counters alone.
     */
    fun refreshData() {
        wishListJob?.cancel()
        currentPage = 1
        previousPage = 1
        maximumPage = Integer.MAX_VALUE
        getAllWishList()
    }

    fun deleteItem(itemIdStr: String, platFormIdStr: String) {
        isLoading.postValue(true)
        serverApiRepository.batchDeleteWishList(
            itemIdStr,
            platFormIdStr,
            onCallServerListener = {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoading.postValue(false)
                        deleteState.postValue(DeleteState(true, null))
                        // Reloads the whole list from page 1 so the deleted item disappears.
                        refreshData()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.postValue(false)
                        deleteState.postValue(DeleteState(false, message))
                    }

                    override fun onError(message: String) {
                        isLoading.postValue(false)
                        deleteState.postValue(DeleteState(false, null))
                    }
                }
            })
    }

    // Loads every page of the wish list and publishes the combined list once the last page arrives
    private fun getAllWishList() {
        // Each job gathers into its own list, so a refresh starts from an empty list.
        wishListJob = viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { isLoading.postValue(true) }
            val favoriteItemList = mutableListOf<EntityFavoriteItem.ListItem>()
            while (currentPage <= maximumPage) {
                val wishListDataState = getWishList()
                if (wishListDataState.isSuccess) {
                    wishListDataState.entityFavoriteItem?.let { favoriteItemList.addAll(it.itemList) }
                    // isEndPage is null only on failure; the combined list is posted only once the
                    // end page arrives, so partial results are never shown.
                    wishListDataState.isEndPage?.let { isEndPage ->
                        withContext(Dispatchers.Main) {
                            if (isEndPage) {
                                favoriteItems.postValue(favoriteItemList)
                                isLoading.postValue(false)
                            }
                        }
                    }
                } else {
                    // On failure, the pages collected so far are dropped and the message, or null,
                    // is posted.
                    wishListDataState.failedMessage?.let {
                        withContext(Dispatchers.Main) {
                            isLoading.postValue(false)
                            failedMessage.postValue(it)
                        }
                    } ?: kotlin.run {
                        withContext(Dispatchers.Main) {
                            isLoading.postValue(false)
                            failedMessage.postValue(null)
                        }
                    }
                    // Ends the job and the page loop after the first failed page.
                    return@launch
                }
            }
        }
    }

    /**
     * Requests currentPage with a page size of 30, and every listener branch resumes the
     * continuation with a WishItemState.
     */
    private suspend fun getWishList(): WishItemState {
        return suspendCoroutine { continuation ->
            serverApiRepository.getWishList(
                bidingType,
                currentPage,
                30,
                itemSortType,
                onCallServerListener = {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val entityFavoriteItem = EntityFavoriteItem(result)
                            // The page counters of a load that is still active are updated before the
                            // continuation is resumed, so the loop condition and isEndPage already see
                            // the new values.
                            if (continuation.context.isActive) {
                                maximumPage = entityFavoriteItem.maxPage
                                previousPage = currentPage
                                currentPage += 1
                            }
                            // isEndPage is computed after the counters have moved. For example, if
                            // page 2 of 2 has just arrived, currentPage is 3 and 3 > 2 gives true.
                            continuation.resume(
                                WishItemState(
                                    true,
                                    EntityFavoriteItem(result),
                                    currentPage > maximumPage,
                                    null
                                )
                            )
                        }

                        /**
                         * The status code is ignored; only the message is passed on.
                         */
                        override fun onFailed(message: String, statusCode: StatusCode) {
                            continuation.resume(
                                WishItemState(
                                    false,
                                    null,
                                    null,
                                    message
                                )
                            )
                        }

                        /**
                         * An error carries no message, so the loop posts null to failedMessage.
                         */
                        override fun onError(message: String) {
                            continuation.resume(
                                WishItemState(
                                    false,
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                    }
                })
        }
    }

    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * On failure, entityFavoriteItem and isEndPage are null, and failedMessage is set only from
     * onFailed.
     */
    data class WishItemState(
        val isSuccess: Boolean,
        val entityFavoriteItem: EntityFavoriteItem?,
        val isEndPage: Boolean?,
        val failedMessage: String?
    )

    /**
     * isSuccess is true only for onSuccessful.
     */
    data class DeleteState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )
}
