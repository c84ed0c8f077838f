/*
 * Loads the logged-in user's ship order list page by page and prepares payment for a chosen order.
 * Paging state comes from ReloadDataEvent: reloadAction fetches currentPage, each non-empty reply
 * is published and moves to the next page, and an empty reply records the last page. onCreate
 * starts the first load through refreshData. payment fetches member info and publishes it with the
 * item in paymentData, which checkActionOnPaymentData resets once handled. isLoading turns true
 * when a request starts and false on each callback path.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONObject

class SecondPaymentViewModel(
  private val serverApiRepository: ServerApiRepository
) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

  companion object {
    // Default value reference
    private const val DEFAULT_PAGE_VALUE = 1
    private const val DEFAULT_LIMIT_VALUE = 30
    /**
     * maximumPage starts here, so no end is known until an empty page comes back.
     */
    private const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
  }

  // -------- Live data model ---------
  val isLoading: MutableLiveData<Boolean> = MutableLiveData()
  val entityShipOrderList: MutableLiveData<EntityShipOrderList> = MutableLiveData()
  val failedMessage: MutableLiveData<String> = MutableLiveData()
  override val clearAllItem = MutableLiveData<Boolean>()

  // -------- Live data used only for sending events ---------
  val paymentData: MutableLiveData<PaymentData> = MutableLiveData()

  // -------- Live data inner ---------
  override val defaultPageValue: Int get() = DEFAULT_PAGE_VALUE
  override val defaultLimitValue: Int get() = DEFAULT_LIMIT_VALUE
  override val maximumPageValue: Int get() = MAXIMUM_PAGE_VALUE
  override val reservedReload: Int get() = 10
  /**
   * currentPage is the next page to request; previousPage is the last page that returned items.
   */
  override var currentPage: Int = DEFAULT_PAGE_VALUE
  override var previousPage: Int = DEFAULT_PAGE_VALUE
  override var maximumPage: Int = MAXIMUM_PAGE_VALUE

  // ----------- DefaultLifecycleObserver implement -----------
  override fun onCreate(owner: LifecycleOwner) {
    refreshData()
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

  // ----------- Public function -----------
  fun payment(item: EntityShipOrderList.ListItem) {
    // When not logged in, the call does nothing: no loading state and no event.
    if (AuthInfo.isLogin()) {
      isLoading.value = true
      // fetch member info for the payment
      serverApiRepository.getMember({ object : OnCallServerListener {
        override fun onSuccessful(result: JSONObject) {
          paymentData.value = PaymentData(item, EntityGetMember(result))
          isLoading.value = false
        }

        override fun onFailed(message: String, statusCode: StatusCode) {
          isLoading.value = false
          failedMessage.postValue(message)
        }

        override fun onError(message: String) {
          isLoading.value = false
          // onError posts null, not its message, so observers get no text for this case.
          failedMessage.postValue(null)
        }
      } })
    }
  }

  fun checkActionOnPaymentData() {
    // Clearing the handled event stops a re-attached observer from receiving the same payment data
    // again.
    paymentData.value = null
  }

  // ----------- Private function -----------
  private fun getMyShipOrderList() {
    isLoading.value = true
    serverApiRepository.getMyShipOrderList(currentPage, defaultLimitValue,
        "8", "informtime_DESC", { object : OnCallServerListener {
      override fun onSuccessful(result: JSONObject) {
        val shipOrderList = EntityShipOrderList(result)
        // Example: page 1 returns items, so previousPage becomes 1 and currentPage 2, and the next
        // reload requests page 2.
        if (shipOrderList.listItems.isNotEmpty()) {
          entityShipOrderList.value = shipOrderList
          previousPage = currentPage
          currentPage += 1
        } else {
          // Example: page 3 comes back empty, so maximumPage becomes 3 and currentPage stays 3.
          maximumPage = currentPage // is equal max page size
          // no items on the first page: clear the list
          if (currentPage == 1)
            entityShipOrderList.value = null
        }
        isLoading.value = false
      }

      override fun onFailed(message: String, statusCode: StatusCode) {
        isLoading.value = false
        failedMessage.postValue(message)
      }

      override fun onError(message: String) {
        isLoading.value = false
        failedMessage.postValue(null)
      }
    } })
  }

  // ------------ Implemented ReloadDataEvent ------------
  override fun isLoadingState(): Boolean {
    // Before any request isLoading holds null, which counts as not loading.
    return isLoading.value ?: false
  }

  override fun reloadAction() {
    getMyShipOrderList()
  }

  // ------------ Inner class ------------
  data class PaymentData(
    val item: EntityShipOrderList.ListItem,
    val entityGetMember: EntityGetMember
  )

}
