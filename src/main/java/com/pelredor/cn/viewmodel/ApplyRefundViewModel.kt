/*
 * Drives a refund application screen by loading the signed-in member, then that member's refund
 * record, and by submitting a new refund request. Loading is a chain: getApplyRefund runs only
 * after getMember succeeds, and isLoading stays true across both calls until the second one
 * finishes or either one fails. A successful submission reruns the same chain, so the shown data
 * is refreshed. Every result is sent with postValue, so repository callbacks may arrive on any
 * thread.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.ApplyRefundEntity
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.enumeration.ApplyRefundType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import org.json.JSONObject

import timber.log.Timber

class ApplyRefundViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the message from a failed load; null is posted when a call errors without a server
     * message.
     */
    val failedMessage = MutableLiveData<String?>()
    val entityGetMember = MutableLiveData<EntityGetMember>()
    val applyRefundEntity = MutableLiveData<ApplyRefundEntity>()
    /**
     * Starts as null, and applyRefund sends nothing until selectApplyRefundType has stored a
     * reason here.
     */
    val selectApplyRefundType = MutableLiveData<ApplyRefundType?>(null)
    /**
     * Holds only the outcome of the latest submission; load failures go to failedMessage instead.
     */
    val applyRefundState = MutableLiveData<ApplyRefundState>()
    data class ApplyRefundState(val isSuccess: Boolean, val failedMessage: String?)
    /**
     * Runs only when this object is registered as an observer of a lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getMember()
    }

    fun selectApplyRefundType(applyRefundType: ApplyRefundType) {
        selectApplyRefundType.value = applyRefundType
    }

    fun applyRefund(refundAccount: String, refundName: String, refundPrice: Float, refundReasonOther: String) {
        val applyRefundType = selectApplyRefundType.value

        // With no reason chosen, the let block is skipped and the elvis branch only logs, so no
        // request is sent and no loading state is set.
        applyRefundType?.let { refundReasonType ->
            val refuseRefundReasonOther = if (refundReasonType == ApplyRefundType.OTHER) {
                refundReasonOther
            } else {
                ""
            }
            isLoading.postValue(true)
            // The remaining arguments, including 0F, are fixed literals that are the same on every
            // request.
            serverApiRepository.applyRefund(AuthInfo.id,
                "支付宝",
                refundAccount,
                refundName,
                "支付宝",
                refundPrice,
                refundReasonType,
                refuseRefundReasonOther,
                "使用者透過Android申請退款",
                0F,
                "使用者透過Android申請退款") {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // isLoading is not cleared here because retry sets it again and the reload
                        // chain clears it.
                        applyRefundState.postValue(ApplyRefundState(isSuccess = true, failedMessage = null))
                        retry()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        applyRefundState.postValue(ApplyRefundState(isSuccess = false, failedMessage = message))
                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        applyRefundState.postValue(ApplyRefundState(isSuccess = false, failedMessage = null))
                        isLoading.postValue(false)
                    }
                }
            }
        } ?: Timber.w("applyRefundType is null.")

    }

    private fun getMember() {
        isLoading.postValue(true)
        serverApiRepository.getMember {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    entityGetMember.postValue(EntityGetMember(result))
                    getApplyRefund()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(null)
                    isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Called only from getMember's success path; it never sets isLoading to true and relies on the
     * value posted there.
     */
    private fun getApplyRefund() {
        serverApiRepository.getApplyRefund(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    isLoading.postValue(false)
                    applyRefundEntity.postValue(ApplyRefundEntity(result))
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(null)
                    isLoading.postValue(false)
                }
            }
        }
    }

}
