package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.MyMessageEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import org.json.JSONObject

/**
 * 発送管理ページView Model
 */
class DeliverManagementViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        private const val DEFAULT_LIMIT_VALUE = 30
    }

    val myMessageState = MutableLiveData<MyMessageState>()

    data class MyMessageState(val isAllRead: Boolean)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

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

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, so coming back to this page refetches the unread state.
        getMyMessage()
    }

    /**
     * メッセージ一覧を取得する
     */
    private fun getMyMessage() {
        // Logged-out users send no request, so myMessageState keeps its last value, or stays
        // unset.
        if (AuthInfo.isLogin()) {
            // Requests page 1 with at most DEFAULT_LIMIT_VALUE (30) messages.
            serverApiRepository.getMyMessage(
                AuthInfo.id,
                1,
                DEFAULT_LIMIT_VALUE,
                null,
                { object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        val entityMyMessage = MyMessageEntity(result)
                        // isAllRead is true only when the unread count is exactly zero.
                        myMessageState.value = MyMessageState(entityMyMessage.unreadCount == 0)
                    }

                    // Errors and failures leave myMessageState unchanged.
                    override fun onError(message: String) {

                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {

                    }

                } })
        }
    }


}
