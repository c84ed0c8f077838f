/*
 * Exposes two pieces of screen state as LiveData: app update data taken after the app config
 * request succeeds, and whether the logged-in user has no unread messages. Both requests are sent
 * again on every onResume, so the state is refreshed each time the screen returns to the
 * foreground. getMyMessage is public and can also be called directly. A logged-out user gets the
 * all-read state at once, with no request sent.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.entity.AppUpdateData
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.AppConfigEntity
import com.pelredor.cn.data.remote.entity.MyMessageEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.extension.getAppUpdateData
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject

class MainViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * isAllRead is true when the server reports zero unread messages, and also when no user is
     * logged in.
     */
    data class MyMessageState(val isAllRead: Boolean)

    companion object {
        /**
         * Sent as the limit on the message request; only the unread count from the response is
         * used here.
         */
        private const val DEFAULT_LIMIT_VALUE = 30
    }

    val appUpdateData: MutableLiveData<AppUpdateData> = MutableLiveData()
    val myMessageState: MutableLiveData<MyMessageState> = MutableLiveData()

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
        // The config request and the message request are started independently, so their results
        // can arrive in either order.
        getAppConfig()
        getMyMessage()
    }

    fun getMyMessage() {
        if (AuthInfo.isLogin()) {
            serverApiRepository.getMyMessage(AuthInfo.id, 1, DEFAULT_LIMIT_VALUE, null) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val item = MyMessageEntity(result)
                        // The value is assigned directly, which LiveData allows only on the main
                        // thread, while appUpdateData below uses postValue.
                        myMessageState.value = MyMessageState(item.unreadCount == 0)
                    }

                    /**
                     * onError and onFailed leave myMessageState unchanged, so observers keep the
                     * last state they received.
                     */
                    override fun onError(message: String) {
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                    }
                }
            }
        } else {
            myMessageState.value = MyMessageState(true)
        }
    }

    private fun getAppConfig() {
        serverApiRepository.getAppConfig {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The entity is built from the response before getAppUpdateData is called, and
                    // the update data is posted only on success.
                    AppConfigEntity(result)

                    // app update
                    appUpdateData.postValue(getAppUpdateData())
                }
            }
        }
    }
}
