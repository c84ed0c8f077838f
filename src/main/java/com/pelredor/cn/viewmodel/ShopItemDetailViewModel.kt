package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityShopItemDetail
import com.pelredor.cn.data.remote.entity.MyMessageEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository

import org.json.JSONObject

import timber.log.Timber

/**
 * SHOP:商品詳細にて使用
 */
class ShopItemDetailViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        // デフォルトのLimit値
        private const val DEFAULT_LIMIT_VALUE = 30
    }

    // LiveDataクラス ----------

    data class MyMessageState(val isAllRead: Boolean)

    data class EntityShopItemDetailState(
        val isSuccess: Boolean,
        val failedMessage: String?,
        val entityShopItemDetail: EntityShopItemDetail?
    )

    // LIVE DATA ----------

    /**
     * 未読メッセージの有無の状態
     */
    val myMessageState = MutableLiveData<MyMessageState>()

    val isLoading = MutableLiveData<Boolean>()

    val failedMessage = MutableLiveData<String>()

    val entityShopItemDetailState = MutableLiveData<EntityShopItemDetailState>()

    // パラメータ --------------------

    private var _itemId: String = ""
    val itemId: String
        get() = _itemId

    // Ext ----------

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume requests member, messages and detail again. init() must therefore run
        // before the first resume, or the detail request goes out without the intended item id.
        retry()
    }

    // Initialize ----------

    fun init(itemId: String) {
        _itemId = itemId
    }

    fun retry() {
        // ログイン情報の取得
        getMember()
        // 未読メッセージ有無の取得
        getMyMessage()
        // 商品詳細を取得
        getShopItemDetail()
    }

    // その他関数 ----------

    fun isShowPurchaseNotes(): Boolean {
        // Returns false before any detail has loaded and after a failed load, because the state
        // then holds no entity.
        val entityShopItemDetail = entityShopItemDetailState.value?.entityShopItemDetail
        return entityShopItemDetail?.let { entity ->
            entity.isShowWarningTip && entity.warningTips.isNotEmpty()
        } ?: run {
            Timber.w("entityShopItemDetail is null.")
            false
        }
    }

    // Call Server ----------

    /**
     * ログイン中の会員情報を取得
     * ・取得結果は使用しない
     */
    @Suppress("UNREACHABLE_CODE")
    private fun getMember() {
        // Only logged-in users are queried. The parsed member is discarded, so only the call
        // itself has any effect.
        serverApiRepository.takeIf { AuthInfo.isLogin() }?.also { repository ->
            repository.getMember {
                object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        EntityGetMember(result)
                    }

                    override fun onError(message: String) {
                        super.onError(message)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        super.onFailed(message, statusCode)
                    }
                }
            }
        }
    }

    /**
     * 指定ページに紐づくメッセージ一覧を取得
     */
    private fun getMyMessage() {
        if (AuthInfo.isLogin()) {
            // Requests page 1 with 30 items, and the unread count is read from that response.
            serverApiRepository.getMyMessage(AuthInfo.id, 1, DEFAULT_LIMIT_VALUE, null) {
                object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        val entity = MyMessageEntity(result)
                        // Uses setValue rather than postValue, so this callback must arrive on the
                        // main thread.
                        myMessageState.value =
                            ShopItemDetailViewModel.MyMessageState(entity.unreadCount == 0)
                    }

                    override fun onError(message: String) {
                        super.onError(message)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        super.onFailed(message, statusCode)
                    }
                }
            }
        } else {
            // A logged-out user counts as having no unread messages.
            myMessageState.value = MyMessageState(true)
        }
    }

    /**
     * 商品詳細を取得
     * ・AccountId不要
     */
    private fun getShopItemDetail() {
        // The spinner shows only while no detail is held. Refreshes on resume after a successful
        // load run silently, but after a failure the entity is null, so the spinner shows again.
        if (entityShopItemDetailState.value?.entityShopItemDetail == null) {
            // 初回実行時のみ
            isLoading.value = true
        }

        serverApiRepository.getItem(_itemId) {
            object : OnCallServerListener {
                override fun onStart() {
                    super.onStart()
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun onSuccessful(result: JSONObject) {
                    entityShopItemDetailState.value =
                        EntityShopItemDetailState(
                            isSuccess = true,
                            failedMessage = null,
                            entityShopItemDetail = EntityShopItemDetail(result)
                        )
                    // The state is set before loading is cleared here, while the failure paths
                    // clear loading first.
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    entityShopItemDetailState.value =
                        EntityShopItemDetailState(
                            isSuccess = false,
                            failedMessage = message,
                            entityShopItemDetail = null
                        )
                }

                /**
                 * failedMessage is left null here, so observers can tell an error without a
                 * message apart from a failure with the server's message.
                 */
                override fun onError(message: String) {
                    isLoading.value = false
                    entityShopItemDetailState.value =
                        EntityShopItemDetailState(
                            isSuccess = false,
                            failedMessage = null,
                            entityShopItemDetail = null
                        )
                }
            }
        }
    }

}
