/*
 * Fetches the user's ship orders from the server repository page by page and exposes the merged
 * list, a loading flag and a failure message as LiveData. refreshData resets the paging counters
 * and starts getAllMyShipOrder. That method loops on the IO dispatcher and calls
 * getMyShipOrderList once per page. getMyShipOrderList turns the repository's callback listener
 * into a suspend call, and as a side effect it either advances currentPage or caps maximumPage.
 * The loop depends on those shared counters to know when to stop. The first load starts in
 * onCreate, once this view model is registered as a lifecycle observer.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeliverNoticedStep1ViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        private const val DEFAULT_PAGE_VALUE = 1
        private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
        /**
         * Each request asks for up to 80 items. Paging ends on an empty page, not a short one, so
         * a short last page still costs one more request.
         */
        private const val DEFAULT_LIMIT_VALUE = 80
    }

    /**
     * Outcome of one page request. isEndPage is null on failure, and isSuccess false with a null
     * failedMessage means onError fired rather than onFailed.
     */
    data class MyShipOrderState(
        val isSuccess: Boolean,
        val entityShipOrderList: EntityShipOrderList?,
        val isEndPage: Boolean?,
        val failedMessage: String?
    )

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val entityShipOrderList: MutableLiveData<EntityShipOrderList> = MutableLiveData()

    private var currentPage: Int = DEFAULT_PAGE_VALUE
    private var previousPage: Int = DEFAULT_PAGE_VALUE
    /**
     * Starts unbounded and is set to the page number that came back empty; the loop condition
     * relies on this to terminate.
     */
    private var maximumPage: Int = MAXIMUM_PAGE_VALUE

    /**
     * Loading begins only when this instance observes a lifecycle that reaches the created state.
     */
    override fun onCreate(owner: LifecycleOwner) {
        refreshData()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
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
     * Counters are reset before loading so each refresh starts again from page 1.
     */
    fun refreshData() {
        currentPage = DEFAULT_PAGE_VALUE
        previousPage = DEFAULT_PAGE_VALUE
        maximumPage = MAXIMUM_PAGE_VALUE
        getAllMyShipOrder()
    }

    // Loads page after page and merges them until an empty page marks the end.
    private fun getAllMyShipOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            // Accumulator. The first non-empty page's object is kept as is, and the items of later
            // pages are appended to its listItems.
            var tempEntityShipOrderList: EntityShipOrderList? = null
            withContext(Dispatchers.Main) {
                isLoading.postValue(true)
            }
            while (true) {
                // Example: pages 1 and 2 return items and page 3 is empty. currentPage ends at 3
                // and maximumPage is set to 3, so this check breaks on the next pass.
                if (currentPage >= maximumPage) {
                    break
                }
                getMyShipOrderList().apply {
                    if (isSuccess) {
                        entityShipOrderList?.let {
                            if (tempEntityShipOrderList == null) {
                                tempEntityShipOrderList = it
                            } else {
                                tempEntityShipOrderList!!.listItems.addAll(it.listItems)
                            }
                        }
                        isEndPage?.let {
                            withContext(Dispatchers.Main) {
                                if (it) {
                                    // setGroups runs once on the fully merged list just before it
                                    // is published. If page 1 was already empty, the accumulator
                                    // is still null and null is posted.
                                    tempEntityShipOrderList?.setGroups()
                                    this@DeliverNoticedStep1ViewModel.entityShipOrderList.postValue(tempEntityShipOrderList)
                                    isLoading.postValue(false)
                                }
                            }
                        }
                    } else if (failedMessage != null) {
                        withContext(Dispatchers.Main) {
                            isLoading.postValue(false)
                            this@DeliverNoticedStep1ViewModel.failedMessage.postValue(this@apply.failedMessage)
                        }
                        // Any failure ends the whole load, and pages merged so far are never
                        // posted.
                        return@launch
                    } else {
                        withContext(Dispatchers.Main) {
                            isLoading.postValue(false)
                            // An onError result reaches observers as a null failure message, which
                            // distinguishes it from a server failure with text.
                            this@DeliverNoticedStep1ViewModel.failedMessage.postValue(null)
                        }
                        return@launch
                    }
                }
            }
        }
    }

    private suspend fun getMyShipOrderList(): MyShipOrderState {
        // Suspends until the listener below resumes the continuation. Each of the three callbacks
        // resumes it exactly once with a MyShipOrderState.
        return suspendCoroutine { continuation ->
            serverApiRepository.getMyShipOrderList(
                currentPage,
                DEFAULT_LIMIT_VALUE,
                "6",
                "receivetime_DESC"
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val deliverNoticedStep1 = EntityShipOrderList(result)
                        if (deliverNoticedStep1.listItems.isNotEmpty()) {
                            // The counters move only on a non-empty page, so a failed request
                            // never advances past the page that failed.
                            previousPage = currentPage
                            currentPage += 1
                            continuation.resume(
                                MyShipOrderState(
                                    isSuccess = true,
                                    entityShipOrderList = deliverNoticedStep1,
                                    isEndPage = false,
                                    failedMessage = null
                                )
                            )
                        } else {
                            // Records the empty page's number as the limit, which makes the loop's
                            // currentPage check break after this result is handled.
                            maximumPage = currentPage
                            continuation.resume(
                                MyShipOrderState(
                                    isSuccess = true,
                                    entityShipOrderList = null,
                                    isEndPage = true,
                                    failedMessage = null
                                )
                            )
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(
                            MyShipOrderState(
                                isSuccess = false,
                                entityShipOrderList = null,
                                isEndPage = null,
                                failedMessage = message
                            )
                        )
                    }

                    override fun onError(message: String) {
                        continuation.resume(
                            MyShipOrderState(
                                isSuccess = false,
                                entityShipOrderList = null,
                                isEndPage = null,
                                failedMessage = null
                            )
                        )
                    }
                }
            }
        }
    }

}
