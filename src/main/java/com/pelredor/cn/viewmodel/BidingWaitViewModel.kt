/*
 * Keeps the logged-in user's auction detail current and exposes it through LiveData, together with
 * a loading flag and a failure message. Once attached to a lifecycle, onCreate launches a loop in
 * viewModelScope that fetches, waits 30 seconds and repeats. onResume also fetches once on its
 * own. Each request raises isLoading, and the repository listener lowers it and stores either the
 * parsed entity or the failure text.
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

class BidingWaitViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Raised when a request is issued and lowered by whichever listener callback answers it.
     */
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityMyAuctionDetail = MutableLiveData<EntityMyAuctionDetail>()

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Every onCreate call starts a separate polling loop, which ends only when viewModelScope
        // is cancelled on clearing.
        startRefreshing()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // An extra fetch on each resume, independent of the timer, so the data is refreshed
        // whenever the screen comes back.
        retry()
    }

    fun retry(){
        getMyAuctionDetail()
    }

    // Reloads the auction list every 30 seconds while the view model is alive
    private fun startRefreshing() {
        viewModelScope.launch {
            while (isActive) {
                // Fetching before the delay means the loop's first request is immediate rather
                // than 30 seconds later.
                retry()
                delay(15 * 2000L)
            }
        }
    }

    private fun getMyAuctionDetail(){
        // A logged-out user triggers no request, and isLoading, the entity and the message all
        // keep their previous values.
        if(AuthInfo.isLogin()){
            // Setting value needs the main thread, and viewModelScope's main dispatcher keeps the
            // loop there.
            isLoading.value = true
            // Fixed arguments make every poll identical, and a success overwrites the previous
            // entity instead of merging into it.
            serverApiRepository.getMyAuctionDetail(1, 100, "2", "endtime_ASC", { object : OnCallServerListener{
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
                    // onError sets null rather than forwarding its message, unlike onFailed, so
                    // null distinguishes this path.
                    failedMessage.value = null
                }

            } })
        }

    }

}
