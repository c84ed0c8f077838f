package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityGetMatrixRecord
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import org.json.JSONObject

/**
 * 支払宝への入金するためのアプリの View Model
 */
class DepositAliPayViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * One state per submission. On success, isSuccess is true with a null message. On failure it
     * is false, with a message from onFailed or null from onError.
     */
    data class CreateMatrixBankRecordState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityGetMatrixRecord = MutableLiveData<EntityGetMatrixRecord>()
    val createMatrixBankRecordState = MutableLiveData<CreateMatrixBankRecordState>()

    /**
     * Loads the payment screen data when the owner is created. retry() reruns the same request.
     */
    override fun onCreate(owner: LifecycleOwner) {
        retry()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Retry for error
     */
    fun retry() {
        getMatrixRecord()
    }


    /**
     * Payment screen
     *
     * Submit the deposit record.
     *
     * @param aliPayAccount Alipay account
     * @param price Amount
     * @param date Date
     * @param time Time
     */
    fun createMatrixBankRecord(
        aliPayAccount: String,
        price: String,
        date: String,
        time: String,
    ) {
        // isLoading is shared with getMatrixRecord. Each callback sets it false when its own
        // request ends.
        isLoading.value = true
        serverApiRepository.createMatrixBankRecord(aliPayAccount, price, date, time, { object : OnCallServerListener {
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
            }

            // The submission result goes to createMatrixBankRecordState, not failedMessage, so
            // observers can tell it apart from a load failure.
            override fun onSuccessful(result: JSONObject) {
                isLoading.value = false
                createMatrixBankRecordState.value = CreateMatrixBankRecordState(
                    isSuccess = true,
                    failedMessage = null
                )
            }

            override fun onError(message: String) {
                isLoading.value = false
                createMatrixBankRecordState.value = CreateMatrixBankRecordState(
                    isSuccess = false,
                    failedMessage = null
                )
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.value = false
                createMatrixBankRecordState.value = CreateMatrixBankRecordState(
                    isSuccess = false,
                    failedMessage = message
                )
            }

        } })
    }

    /**
     * Payment screen
     *
     * Get the information to be presented on the payment screen.
     */
    private fun getMatrixRecord() {
        isLoading.value = true
        serverApiRepository.getMatrixRecord({ object : OnCallServerListener {
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
            }

            // Loading is cleared before the record is published.
            override fun onSuccessful(result: JSONObject) {
                isLoading.value = false
                entityGetMatrixRecord.value = EntityGetMatrixRecord(result)
            }

            override fun onError(message: String) {
                isLoading.value = false
                // Null means there is no server message. onFailed below supplies one.
                failedMessage.value = null
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.value = false
                failedMessage.value = message
            }

        } })
    }

}
