/*
 * Loads the logged-in user's message thread in pages and lets the user send a message, reporting
 * loading, failure, the latest page and the send outcome through LiveData. The first load starts
 * in onCreate, and reloadAction continues from the creation time of the last item of the previous
 * full page. A page of exactly DEFAULT_LIMIT_VALUE items advances currentPage and records that
 * time. A shorter or empty page sets maximumPage to currentPage. A successful send, like the first
 * load, restarts from page one, which clears the list and marks messages read on the server.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.MyMessageEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyMessageViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    ReloadDataEvent,
    DefaultLifecycleObserver {

    /**
     * failedMessage holds the server's message after onFailed and is null both on success and
     * after onError.
     */
    data class SendMessageState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )

    companion object {
        /**
         * A response with exactly this many items is taken to mean more may follow.
         */
        const val DEFAULT_LIMIT_VALUE: Int = 30
    }

    /**
     * Set to true whenever a load restarts from the first page.
     */
    override val clearAllItem: MutableLiveData<Boolean> = MutableLiveData()

    // setting for reload
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = DEFAULT_LIMIT_VALUE
    /**
     * maximumPage starts at this unbounded value until a short page caps it.
     */
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload: Int = 10
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    override var maximumPage: Int = maximumPageValue

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val myMessageEntity: MutableLiveData<MyMessageEntity> = MutableLiveData()
    val sendMessageState: MutableLiveData<SendMessageState> = MutableLiveData()

    private val simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Holds the time of the last item of the most recent full page and is reused as the cursor by
     * reloadAction; until a full page arrives, it holds the time the view model was created.
     */
    private val calendarOnRecordLastItemCreateTime: Calendar = Calendar.getInstance()

    override fun onCreate(owner: LifecycleOwner) {
        getMyMessage()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    override fun isLoadingState(): Boolean {
        // A null value before any load counts as not loading.
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getMyMessage(calendarOnRecordLastItemCreateTime.time)
    }

    override fun refreshData() {
        super.refreshData()
    }

    override fun reloadData(page: Int, limit: Int) {
        super.reloadData(page, limit)
    }

    fun sendMessage(message: String) {
        // If the trimmed text is empty or no user is logged in, nothing is sent and no state is
        // posted.
        val messageText = message.trim()
        val memberUserName = MemberInfo.member_username

        if (AuthInfo.isLogin() && messageText.isNotEmpty()) {
            isLoading.postValue(true)

            serverApiRepository.leaveMessage(AuthInfo.id, messageText, memberUserName) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        sendMessageState.postValue(
                            SendMessageState(
                                isSuccess = true,
                                failedMessage = null
                            )
                        )
                        // Restarts from the first page; isLoading stays true until that load posts
                        // false.
                        getMyMessage()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        sendMessageState.postValue(
                            SendMessageState(
                                isSuccess = false,
                                failedMessage = message
                            )
                        )

                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        sendMessageState.postValue(
                            SendMessageState(
                                isSuccess = false,
                                failedMessage = null
                            )
                        )

                        isLoading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * A null time means a fresh load that resets paging; a non-null time continues after that
     * item.
     */
    private fun getMyMessage(lastItemCreateTime: Date? = null) {
        try {
            if (AuthInfo.isLogin()) {
                isLoading.postValue(true)
                var lastItemCreateTimeString: String? = null

                if (lastItemCreateTime != null) {
                    lastItemCreateTimeString = simpleDateFormat.format(lastItemCreateTime)
                } else {
                    currentPage = defaultPageValue
                    previousPage = defaultPageValue
                    maximumPage = maximumPageValue
                    clearAllItem.value = true
                }

                // The page argument is always 1; the position comes only from the time cursor, or
                // from the absence of one.
                serverApiRepository.getMyMessage(
                    AuthInfo.id,
                    1,
                    defaultLimitValue,
                    lastItemCreateTimeString
                ) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // all read on leave message
                            if (currentPage == defaultPageValue) {
                                // currentPage still equals the default only for the response to a
                                // fresh load, because the increment below happens after this
                                // check, so messages are marked read once per restart.
                                allReadOnLeaveMessage()
                            }

                            // This refers to the same LiveData as myMessageEntity.
                            val requestResultData = myMessageEntity
                            val item = MyMessageEntity(result)

                            if (item.items.isNotEmpty()) {
                                // With a limit of 30, a 30-item response on page 1 sets
                                // previousPage to 1 and currentPage to 2 and records the 30th
                                // item's createDate. A 12-item response instead sets maximumPage
                                // to the current page and keeps the old cursor.
                                if (item.items.size == defaultLimitValue) {
                                    previousPage = currentPage
                                    currentPage++
                                    val itemLastItem = item.items.last()
                                    // The record is updated only when parse returns a date;
                                    // otherwise the previous cursor stays.
                                    simpleDateFormat.parse(itemLastItem.createDate)?.let {
                                        calendarOnRecordLastItemCreateTime.time = it
                                    }
                                } else {
                                    maximumPage = currentPage
                                }
                            } else {
                                maximumPage = currentPage
                            }

                            requestResultData.value = item
                            isLoading.postValue(false)
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessage.postValue(message)
                            isLoading.postValue(false)
                        }

                        override fun onError(message: String) {
                            // Posts null instead of a text, so observers cannot show a server
                            // message for this case.
                            failedMessage.postValue(null)
                            isLoading.postValue(false)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions thrown while starting the request are logged and not rethrown.
            Timber.e(ex)
        }
    }

    /**
     * Tells the server that the user's messages are read; all three outcomes are ignored.
     */
    private fun allReadOnLeaveMessage() {
        if (AuthInfo.isLogin()) {
            serverApiRepository.allReadOnLeaveMessage(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onError(message: String) { }

                    override fun onFailed(message: String, statusCode: StatusCode) { }

                    override fun onSuccessful(result: JSONObject) { }
                }
            }
        }
    }
}
