/*
 * Shows purchase notes with an agreement control that stays disabled for a five-second countdown,
 * then records a reminder on the server when a logged-in user agrees. The activity or fragment
 * calls init first, because it fills the lateinit ids that actionAgreement uses to build the
 * ReminderEntity. The observed lifecycle starts the timer in onCreate and cancels it in onDestroy.
 * Timer ticks reach the view through agreementData, and the agreement result arrives through
 * checkAbsentNoticeState, with isLoading set around the server call.
 */
package com.pelredor.cn.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.input.ReminderEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PurchaseNotesOnBindingModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    data class AgreementData(val isEnable: Boolean, val countDownTimerOfSecond: Long)
    data class CheckAbsentNoticeState(val isSuccess: Boolean, val failedMessage: String?)

    private lateinit var platformId: String
    private lateinit var sellerId: String

    val isLoading = MutableLiveData<Boolean>()
    val purchaseNotes = MutableLiveData<List<String>>()
    val agreementData = MutableLiveData<AgreementData>()
    val checkAbsentNoticeState = MutableLiveData<CheckAbsentNoticeState>()

    companion object {
        private const val DISPLAY_TIME_MILLISECOND = 5000L
        private const val DISPLAY_INTERVAL_TIME_MILLISECOND = 1000L
    }

    /**
     * Ticks roughly every 1000 ms across 5000 ms, posting a disabled state with the seconds left,
     * then an enabled state with 0 on finish; postValue lets the timer publish without setting the
     * value directly.
     */
    private val agreementCountDownTimer = object : CountDownTimer(DISPLAY_TIME_MILLISECOND, DISPLAY_INTERVAL_TIME_MILLISECOND) {
        override fun onTick(millisecond: Long) {
            // Truncated seconds plus one, so the countdown shows the remaining time rounded up
            val second = TimeUnit.SECONDS.convert(millisecond, TimeUnit.MILLISECONDS) + 1
            agreementData.postValue(AgreementData(false, second))
        }

        override fun onFinish() {
            agreementData.postValue(AgreementData(true, 0L))
        }
    }

    /**
     * Must run before actionAgreement, since reading platformId or sellerId before assignment
     * throws UninitializedPropertyAccessException; it sets purchaseNotes with value, so call it on
     * the main thread.
     */
    fun init(platformId: String, sellerId: String, purchaseNotes: List<String>) {
        this.platformId = platformId
        this.sellerId = sellerId
        this.purchaseNotes.value = purchaseNotes
    }

    override fun onCreate(owner: LifecycleOwner) {
        agreementCountDownTimer.start()
    }

    /**
     * Does nothing while logged out, so no state is published; an unchecked box reports success
     * without contacting the server.
     */
    fun actionAgreement(checkByAgreement: Boolean) {
        if (AuthInfo.isLogin()) {
            if (checkByAgreement) {
                isLoading.value = true
                val reminderEntity = ReminderEntity(platformId, sellerId)
                serverApiRepository.setReminder(AuthInfo.id, reminderEntity, { object : OnCallServerListener {

                    override fun onSuccessful(result: JSONObject) {
                        checkAbsentNoticeState.value = CheckAbsentNoticeState(isSuccess = true, failedMessage = null)
                        isLoading.value = false
                    }

                    /**
                     * A server-side failure carries its message, while onError below publishes a
                     * null message, letting observers tell the two cases apart.
                     */
                    override fun onFailed(message: String, statusCode: StatusCode) {
                        checkAbsentNoticeState.value = CheckAbsentNoticeState(isSuccess = false, failedMessage = message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        checkAbsentNoticeState.value = CheckAbsentNoticeState(isSuccess = false, failedMessage = null)
                        isLoading.value = false
                    }
                } })
            } else {
                checkAbsentNoticeState.value = CheckAbsentNoticeState(isSuccess = true, failedMessage = null)
            }
        }
    }

    /**
     * Cancelling stops further posts to agreementData after the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        agreementCountDownTimer.cancel()
    }
}
