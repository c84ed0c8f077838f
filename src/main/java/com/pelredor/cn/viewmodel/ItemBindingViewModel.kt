/*
 * Loads one shop item's detail by id and wraps each outcome in an EntityShopItemDetailState, which
 * carries a success flag, a failure message and the parsed detail together. init stores the id.
 * Every resume of the owner calls retry and then getShopItemDetail, so the item is fetched again
 * each time the screen returns.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import org.json.JSONObject

class ItemBindingViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShopItemDetailState = MutableLiveData<EntityShopItemDetailState>()
    private var itemId = ""

    /**
     * Must run before the owner first resumes, because onResume sends the request with whatever id
     * is stored.
     */
    fun init(itemId:String) {
        this.itemId = itemId
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    fun retry() {
        getShopItemDetail()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        retry()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun getItemId(): String {
        return itemId
    }

    private fun getShopItemDetail() {
        // The loading flag is raised only while no detail is held, so refetches after a success
        // update quietly.
        if(entityShopItemDetailState.value?.entityShopItemDetail == null) {
            isLoading.value = true
        }
        serverApiRepository.getItem(itemId, { object : OnCallServerListener {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccessful(result: JSONObject) {
                // A true isSuccess always comes with a parsed detail and a null message.
                entityShopItemDetailState.value = EntityShopItemDetailState(
                    true,
                    null,
                    EntityShopItemDetail(result)
                )
                isLoading.value = false
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.value = false
                // A failure replaces any earlier detail with null, so the next retry shows the
                // loading state again.
                entityShopItemDetailState.value = EntityShopItemDetailState(
                    false,
                    message,
                    null
                )
            }

            override fun onError(message: String) {
                isLoading.value = false
                // An error carries neither a message nor a detail, which is how observers tell it
                // apart from onFailed.
                entityShopItemDetailState.value = EntityShopItemDetailState(
                    false,
                    null,
                    null
                )
            }
        } })
    }

    data class EntityShopItemDetailState(
        val isSuccess: Boolean,
        val failedMessage: String?,
        val entityShopItemDetail: EntityShopItemDetail?
    )
}
