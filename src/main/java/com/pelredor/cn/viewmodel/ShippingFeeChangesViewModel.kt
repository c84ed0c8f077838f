package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import java.util.Date

import org.json.JSONObject

import timber.log.Timber

/**
 * 運賃の変更にて使用するViewModel
 */
class ShippingFeeChangesViewModel(
    private val serverApiRepository: ServerApiRepository
): ViewModel(), DefaultLifecycleObserver {

    // 運賃再取得に必要なパラメータクラス
    data class ShipFeeParameter(
        val oocId: String,
        val addressId: String,
        val boxNumber: String,
        val expectDate: Date
    )

    // LiveData ----------

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Stays null after an error callback and carries the server message after a failed one, so
     * observers can tell the two cases apart.
     */
    val failedMessage = MutableLiveData<String?>()

    val shipFeeByAddressId = MutableLiveData<ShipFeeByAddressIdEntity>()

    // パラメータ --------------------

    private var shipFeeParameter: ShipFeeParameter? = null

    // Ext ----------

    override fun onCreate(owner: LifecycleOwner) {
    }

    // Initialize ----------

    fun init(shipFeeParameter: ShipFeeParameter) {
        this.shipFeeParameter = shipFeeParameter

        // The fee is requested as soon as the parameters are stored. Calling retry() before init()
        // only logs a warning.
        retry()
    }

    fun retry() {
        // 運賃の再取得
        requestShipFeeByAddressId()
    }

    // Call Server ----------

    /**
     * 配送先IDから運賃の再取得
     */
    @Suppress("UNREACHABLE_CODE")
    private fun requestShipFeeByAddressId() {
        val thisModel = this
        // Without parameters no request is made and isLoading is never set, so the loading state
        // stays as it was.
        shipFeeParameter?.let { param ->
            isLoading.postValue(true)
            serverApiRepository.getShipFeeByAddressId(
                param.oocId,
                param.addressId,
                param.boxNumber,
                param.expectDate
            ) {
                // The repository takes this listener from the lambda. Every outcome posts
                // isLoading false so the spinner always ends.
                object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        // postValue lets this callback run off the main thread.
                        thisModel.shipFeeByAddressId.postValue(ShipFeeByAddressIdEntity(result))
                        thisModel.isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        thisModel.failedMessage.postValue(message)
                        thisModel.isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        thisModel.failedMessage.postValue(null)
                        thisModel.isLoading.postValue(false)
                    }
                }
            }
        } ?: run {
            Timber.w("shipFeeParameter is null.")
        }
    }
}
