/*
 * Keeps an auction list current by polling the server, but only while the user is logged in.
 * onCreate starts a coroutine in viewModelScope that calls retry at once and then every 30 seconds
 * until the scope is cancelled. onResume triggers one more request on top of the loop. Each
 * successful response replaces entityMyAuctionDetail whole, and no paging state is kept.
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

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

class BidingOverPricedViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val entityMyAuctionDetail: MutableLiveData<EntityMyAuctionDetail> = MutableLiveData()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startRefreshing()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        retry()
    }

    fun retry() {
        getMyAuctionDetail()
    }

    // Refreshes every 30 seconds while the view model scope is active
    private fun startRefreshing() {
        viewModelScope.launch {
            while (isActive) {
                retry()
                // 1000 ms times 30 gives the 30-second interval. delay suspends, so cancelling
                // viewModelScope when the view model is cleared ends the loop at this point.
                delay(1000L * 30)
            }
        }
    }


    private fun getMyAuctionDetail() {
        // Without a login, nothing is requested and isLoading keeps its previous value.
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            // Only page 1 is requested, with a limit of 100, so every poll fetches the same first
            // page again.
            serverApiRepository.getMyAuctionDetail(
                1,
                100,
                "2",
                "endtime_ASC",
                { object : OnCallServerListener {
                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        val entityMyAuctionDetail = EntityMyAuctionDetail(result)
                        // Unlike in the paged view models, an empty list is still published here
                        // and is not mapped to null.
                        this@BidingOverPricedViewModel.entityMyAuctionDetail.value = entityMyAuctionDetail
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        // failedMessage is set directly rather than posted, so observers get it
                        // right after the isLoading change. onError stores null instead of its
                        // message.
                        failedMessage.value = null
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        failedMessage.value = message
                    }
                } })
        }
    }
}
