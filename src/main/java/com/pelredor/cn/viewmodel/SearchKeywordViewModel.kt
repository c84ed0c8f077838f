package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.entity.SearchKeyword
import com.pelredor.cn.data.remote.entity.PopularKeywordEntity
import com.pelredor.cn.enumeration.KeywordOperate
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.SearchKeywordRecordRepository
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as both ViewModel and lifecycle observer; the owner must register it for the keyword lists
 * to load.
 */
class SearchKeywordViewModel(
  private val serverApiRepository: ServerApiRepository,
  private val searchKeywordRecordRepository: SearchKeywordRecordRepository
) : ViewModel(), DefaultLifecycleObserver {

  companion object {
    // Default value reference
    private val DEFAULT_KEYWORD_OPERATE = KeywordOperate.EDIT

    // Item id: one lowercase letter or digit followed by 7 to 11 digits
    fun isYahooAuctionFromItemId(itemId: String) = itemId.matches("^[a-z0-9]{1}[0-9]{7,11}$".toRegex())
  }

  // -------- Live data model ---------
  val searchWord: MutableLiveData<String> = MutableLiveData("")
  val isTranslate: MutableLiveData<Boolean> = MutableLiveData(false)
  val popularKeywordEntity: MutableLiveData<PopularKeywordEntity> = MutableLiveData()
  val searchKeywords: MutableLiveData<List<SearchKeyword>> = MutableLiveData()
  val keywordOperate: MutableLiveData<KeywordOperate> = MutableLiveData(DEFAULT_KEYWORD_OPERATE)


  // -------- Live data used only for sending events ---------
  val searchRuleState: MutableLiveData<SearchRuleState> = MutableLiveData()

  // ----------- DefaultLifecycleObserver implement -----------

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

  /**
   * Both lists are reloaded on every resume, so changes made elsewhere show when the screen
   * returns.
   */
  override fun onResume(owner: LifecycleOwner) {
    getPopularKeywords()
    getSearchKeywordRecord()
  }

  // ----------- Public function -----------
  fun init(searchWord: String, isTranslate: Boolean) {
    this.searchWord.value = searchWord
    this.isTranslate.value = isTranslate
  }

  fun changeTranslateState() {
    // Relies on isTranslate never holding null; it starts false and init only writes non-null
    // values.
    this.isTranslate.value = this.isTranslate.value!!.not()
  }

  fun clearSearchKeyword(keyword: String) {
    searchKeywordRecordRepository.removeKeyword(keyword)
    getSearchKeywordRecord()
  }

  fun clearAllSearchKeyword() {
    searchKeywordRecordRepository.clear()
    getSearchKeywordRecord()
  }

  fun switchKeywordOperate() {
    // Change from edit to finish perform.
    // Change from finish to edit perform.
    keywordOperate.value = keywordOperate.value?.let {
      // A null operate stays null; only EDIT and FINISH swap with each other.
      if (it == KeywordOperate.EDIT) KeywordOperate.FINISH else KeywordOperate.EDIT
    }
  }

  /**
   * Search rule design.
   * Stores the trimmed word as a keyword and posts the search rule state;
   * a Yahoo auction item id leads straight to its detail page.
   * */
  fun searchRule(platformType: PlatformType, word: String) {
    Timber.d("platformType: $platformType, word: $word")
    // Trimmed once so the stored keyword, the item id check and the posted word all agree; "
    // x12345678 " still counts as an item id.
    val verifiedWord = word.trim()
    // Stored before the state is posted, so the history list already holds the word when observers
    // act on the state.
    addNewKeyword(verifiedWord)
    // postValue delivers later on the main thread; if called twice before dispatch, only the last
    // state arrives.
    searchRuleState.postValue(
      when (true) {
        // For get specific yahoo auction item detail page
        isYahooAuctionFromItemId(verifiedWord) -> SearchRuleState(true, PlatformType.YAHOO_AUCTION, verifiedWord)
        else -> SearchRuleState(false, platformType, verifiedWord)
      }
    )
  }

  // ----------- Private function -----------
  private fun getSearchKeywordRecord() {
    val keywords = searchKeywordRecordRepository.getSearchKeywords()
    // Switch to default operate when list is empty
    if (keywords.isEmpty()) keywordOperate.value = DEFAULT_KEYWORD_OPERATE
    searchKeywords.value = keywords
  }

  private fun getPopularKeywords() {
    // Only success is handled; on failure the previous popular keywords stay in place.
    serverApiRepository.listPopularKeywords({ object : OnCallServerListener {
      override fun onSuccessful(result: JSONObject) {
        popularKeywordEntity.value = PopularKeywordEntity(result)
      }
    } })
  }

  private fun addNewKeyword(keyword: String) {
    searchKeywordRecordRepository.putKeyword(keyword)
    getSearchKeywordRecord()
  }

  // ----------- Inner class -----------
  data class SearchRuleState(
    val hasItemIdToDetailPage: Boolean,
    val platformType: PlatformType,
    val word: String
  )

}
