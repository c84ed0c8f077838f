/*
 * Loads the fill-out bid detail for one auction order, then the supported services for the
 * platform of that detail's first product, and exposes both as LiveData for a screen to observe.
 * Calling init stores the order id and starts the chain. The second request is started only from
 * the first request's success callback. isLoading is set true once at the start and is cleared by
 * whichever callback ends the chain, so a successful detail keeps the flag on until the services
 * request reports back. Failed responses post the server message to failedMessage, while errors
 * post null.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetFillOutBidDetail
import com.pelredor.cn.data.remote.entity.EntityGetSupportedService
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject

class CreateShipOrderDetailViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Order id read by getFillOutBidDetail. It is empty until init assigns it, and init assigns it
     * before starting the request.
     */
    private var aucorderId : String = ""

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()

    val entityGetFillOutBidDetail: MutableLiveData<EntityGetFillOutBidDetail> = MutableLiveData()
    val entityGetSupportedService: MutableLiveData<EntityGetSupportedService> = MutableLiveData()

    /**
     * Each call replaces the stored id and starts a new request chain, so calling it twice issues
     * two sets of requests.
     */
    fun init(aucorderId: String) {
        this.aucorderId = aucorderId
        getFillOutBidDetail()
    }

    private fun getFillOutBidDetail() {
        isLoading.value = true
        serverApiRepository.getFillOutBidDetail(
            AuthInfo.id,
            aucorderId,
            { object : OnCallServerListener{
                override fun onStart() {
                    super.onStart()
                }
                /**
                 * isLoading is left true on this path; it is cleared later by a callback of
                 * getSupportedService.
                 */
                override fun onSuccessful(result: JSONObject) {
                    // Load the supported services of the first product's platform before publishing the detail
                    entityGetFillOutBidDetail.value = EntityGetFillOutBidDetail(result).let {
                        getSupportedService(it.firstProduct.platformId)
                        return@let it
                    }
                }
                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.value = message
                }
                override fun onError(message: String) {
                    isLoading.value = false
                    // Posts null instead of the message argument, which is not used here.
                    failedMessage.value = null
                }
                override fun onFinish() {
                    super.onFinish()
                }
            } }
        )
    }

    /**
     * Second step of the chain, reached only after a successful detail response. It does not set
     * isLoading itself because the flag is already true.
     */
    private fun getSupportedService(platformId: String) {
        serverApiRepository.getSupportedService(
            platformId,
            { object : OnCallServerListener{
                override fun onStart() {
                    super.onStart()
                }
                override fun onSuccessful(result: JSONObject) {
                    // The services entity is posted before the loading flag drops, so an observer
                    // reacting to isLoading false already has this value available.
                    entityGetSupportedService.value = EntityGetSupportedService(result)
                    isLoading.value = false
                }
                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.value = message
                }
                override fun onError(message: String) {
                    isLoading.value = false
                    failedMessage.value = null
                }
                override fun onFinish() {
                    super.onFinish()
                }
            } })
    }

    /**
     * Empty, and unlike the other lifecycle overrides it does not call super.
     */
    override fun onCreate(owner: LifecycleOwner) {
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
}
