/*
 * Loads the member record for the deposit screen and exposes it through LiveData that a view
 * observes. Once this ViewModel is added as a lifecycle observer, the owner's creation calls
 * retry, then getMember. getMember raises isLoading and asks the repository for the member. The
 * listener callbacks then publish either a parsed EntityGetMember or a failure, and every path
 * clears isLoading.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import org.json.JSONObject

class DepositViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server's message when the request fails and null when it errors without one, so
     * observers can tell the two apart.
     */
    val failedMessage = MutableLiveData<String?>()
    val entityGetMember = MutableLiveData<EntityGetMember?>()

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

    override fun onCreate(owner: LifecycleOwner) {
        // Fetching here loads the member once per creation of the owner, not on every resume.
        retry()
    }

    fun retry(){
        getMember()
    }

    private fun getMember() {
        isLoading.value = true
        // The callbacks set LiveData with value, so the repository must invoke them on the main
        // thread.
        serverApiRepository.getMember({ object : OnCallServerListener {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccessful(result: JSONObject) {
                entityGetMember.value = EntityGetMember(result)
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
        } })
    }

}
