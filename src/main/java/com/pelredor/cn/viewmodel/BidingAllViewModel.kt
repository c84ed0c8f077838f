/*
 * Keeps the user's auction detail list fresh by fetching it when the lifecycle is created, again
 * every 30 seconds, and on each resume. Every fetch goes through retry to getMyAuctionDetail,
 * which does nothing unless the user is logged in and writes results straight into LiveData.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityMyAuctionDetail
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

class BidingAllViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val entityMyAuctionDetail = MutableLiveData<EntityMyAuctionDetail>()
    /**
     * Holds the polling coroutine so that a repeated onCreate does not start a second loop.
     */
    private var refreshJob: Job? = null
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startRefreshing()
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs in addition to the timer, so on first start the list is fetched by both the loop
        // and this call.
        retry()
    }
    fun retry() {
        getMyAuctionDetail()
    }

    // Reloads the auction details periodically while the view model is alive
    private fun startRefreshing() {
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            // The loop stops when viewModelScope is cancelled; retry runs before the delay, so the
            // first fetch does not wait.
            while (isActive) {
                retry()
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    private fun getMyAuctionDetail() {
        // When logged out, nothing is requested and isLoading keeps its previous value.
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getMyAuctionDetail(1, 100, "2", "endtime_ASC") {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        entityMyAuctionDetail.value = EntityMyAuctionDetail(result)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        failedMessage.value = message
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        // Null marks an error with no server message, unlike onFailed.
                        failedMessage.value = null
                    }
                }
            }
        }
    }
    companion object {
        const val REFRESH_INTERVAL_MS = 30000L
    }
}
