/*
 * Tracks whether the current search keyword is saved as a favorite for the logged-in user, and
 * toggles it. init stores the keyword, and on each resume while logged in,
 * getFavoriteSearchKeyword fetches the saved search list and posts whether the keyword is in it,
 * along with its ID. favoriteToSearchKeyword reads that posted state to choose between creating
 * and removing. Each successful create or remove triggers another fetch, so isFavoriteFromKeyword
 * is updated from the server's list rather than set locally. Failures and errors go to the
 * listener interface's default handlers.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.EntityGetSearchList
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject

class SearchKeywordResultViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Stays unset until the first fetch finishes, so toggling before then does nothing.
     */
    val isFavoriteFromKeyword: MutableLiveData<FavoriteSearchKeyword> = MutableLiveData()
    /**
     * Must be set through init before onResume, because the list lookup compares items against it.
     */
    internal var searchKeyword: String = ""

    data class FavoriteSearchKeyword(val isFavorite: Boolean, val idByKeyword: String?)

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (AuthInfo.isLogin())
            getFavoriteSearchKeyword()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun init(searchKeyword: String) {
        this.searchKeyword = searchKeyword
    }

    fun favoriteToSearchKeyword() {
        if (AuthInfo.isLogin()) {
            // Inside run, isFavorite is read from the current FavoriteSearchKeyword. apply
            // switches the receiver back to the view model so the create and remove calls resolve
            // to its methods. Nothing happens when no state has been fetched yet.
            isFavoriteFromKeyword.value?.run { this@SearchKeywordResultViewModel.apply {
                if (isFavorite) removeFavoriteSearchKeyword() else createFavoriteSearchKeyword()
            } }
        }

    }

    internal fun getFavoriteSearchKeyword() {
        serverApiRepository.getSearchList { object : OnCallServerListener {
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccessful(result: JSONObject) {
                // Takes the first item whose q equals the keyword exactly. For example, a saved
                // "Shoes" does not count as a favorite for the keyword "shoes".
                EntityGetSearchList(result).itemList.firstOrNull { it.q == searchKeyword }.let {
                    val keyword: FavoriteSearchKeyword? = if (
                        it != null
                    ) FavoriteSearchKeyword(
                        true,
                        it.id
                    ) else FavoriteSearchKeyword(
                        false,
                        null
                    )
                    // postValue can be called from any thread, so the result is delivered even if
                    // the callback runs off the main thread.
                    isFavoriteFromKeyword.postValue(keyword)
                }
            }

            override fun onFailed(s: String, code: StatusCode) {
                super.onFailed(s, code)
            }

            override fun onError(s: String) {
                super.onError(s)
            }
        }}
    }

    private fun createFavoriteSearchKeyword() {
        // Saves the keyword under the stored user ID with a fixed platform type.
        serverApiRepository.createSearchKeyword(
            AuthInfo.id,
            PlatformType.YAHOO_AUCTION,
            searchKeyword
        ) { object : OnCallServerListener {
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccessful(result: JSONObject) {
                // Fetches the list again instead of setting the state directly, so the new entry's
                // server ID is available for a later removal.
                getFavoriteSearchKeyword()
            }

            override fun onFailed(s: String, code: StatusCode) {
                super.onFailed(s, code)
            }

            override fun onError(s: String) {
                super.onError(s)
            }
        } }
    }

    private fun removeFavoriteSearchKeyword() {
        // Removal needs the ID from the last fetch. If idByKeyword is null, no request is sent.
        isFavoriteFromKeyword.value?.let {
            it.idByKeyword?.let { id ->
                serverApiRepository.removeSearch(id) { object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }

                    override fun onSuccessful(result: JSONObject) {
                        getFavoriteSearchKeyword()
                    }

                    override fun onFailed(s: String, code: StatusCode) {
                        super.onFailed(s, code)
                    }

                    override fun onError(s: String) {
                        super.onError(s)
                    }
                } }
            }
        }
    }
}
