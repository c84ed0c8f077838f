/*
 * Drives a three-step account deletion flow made of a back stack of sub-pages, a password check
 * and the final delete request. The page stack starts at step 1 and is published to
 * recordDeleteAccountSubPage on onCreate and on each forward or back move. checkPassword sends the
 * trimmed password to deleteAccount with the flag set to true and stores it only when the server
 * accepts it. deleteAccount later reuses that stored password with the flag set to false, so it
 * only logs a warning until a check has succeeded. Both requests report through their own state
 * LiveData and toggle isLoading, and neither runs unless AuthInfo reports a login.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import timber.log.Timber

class DeleteAccountViewModel(
    private val serverApiRepository: ServerApiRepository,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Outcome of the password check: true with a null message on acceptance, false with the server
     * message on a failed response, and false with null on an error.
     */
    data class CheckPasswordState(
        val isSuccess: Boolean,
        val failedMessage: String?,
    )

    /**
     * Same shape for the delete request; false with a null message means the error callback fired
     * rather than onFailed.
     */
    data class DeleteAccountState(
        val isSuccess: Boolean,
        val failedMessage: String?,
    )

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()

    val recordDeleteAccountSubPage: MutableLiveData<List<DeleteAccountSubPage>> = MutableLiveData()
    enum class DeleteAccountSubPage {
        DELETE_ACCOUNT_STEP1,
        DELETE_ACCOUNT_STEP2,
        DELETE_ACCOUNT_STEP3
    }
    /**
     * Back stack whose last element is the current page. The same ArrayList instance is posted
     * every time, so observers receive the mutated list itself rather than a copy.
     */
    private val recordPages : ArrayList<DeleteAccountSubPage> = arrayListOf(DeleteAccountSubPage.DELETE_ACCOUNT_STEP1)

    /**
     * Pushes without checking the current top, so two calls produce STEP1, STEP2, STEP2.
     */
    fun toDeleteAccountStep2() {
        recordPages.add(DeleteAccountSubPage.DELETE_ACCOUNT_STEP2)
        recordDeleteAccountSubPage.value = recordPages
    }

    fun toDeleteAccountStep3() {
        recordPages.add(DeleteAccountSubPage.DELETE_ACCOUNT_STEP3)
        recordDeleteAccountSubPage.value = recordPages
        // Resets the previous check result so observers see null on entering step 3 instead of an
        // earlier result.
        checkPasswordState.value = null
    }

    /**
     * Pops the top page. Popping from [STEP1] publishes an empty list, and any further call only
     * logs a warning.
     */
    fun onBack() {
        if(recordPages.isNotEmpty()) {
            recordPages.removeAt(recordPages.lastIndex)
            recordDeleteAccountSubPage.value = recordPages
        } else {
            Timber.w("recordPages is empty.")
        }
    }

    val checkPasswordState: MutableLiveData<CheckPasswordState> = MutableLiveData()

    /**
     * Filled only after the server accepts a check, and read by deleteAccount. Being internal, it
     * can also be read or set from elsewhere in the module.
     */
    internal var password: String = ""
    fun checkPassword(password: String) {
        if(AuthInfo.isLogin().not()) {
            return
        }
        // Trimming makes input such as "   " count as empty. That case is only logged and no state
        // is posted, so observers see no change.
        val passwordByTrim = password.trim()
        if(passwordByTrim.isNotEmpty()
            && AuthInfo.isLogin()
        ) {
            isLoading.value = true
            // Verification-only call; the password is kept for the actual deletion once it is accepted
            serverApiRepository.deleteAccount(
                AuthInfo.id,
                passwordByTrim,
                true,
                { object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }
                    override fun onSuccessful(result: JSONObject) {
                        // The trimmed value is the one stored, so deleteAccount later sends the
                        // same text that passed the check.
                        this@DeleteAccountViewModel.password = passwordByTrim
                        checkPasswordState.value = CheckPasswordState(true, null)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        checkPasswordState.value = CheckPasswordState(false, message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        checkPasswordState.value = CheckPasswordState(false, null)
                        isLoading.value = false
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }
                } }
            )
        } else {
            Timber.w("passwordByTrim is empty.")
        }
    }

    val deleteAccountState: MutableLiveData<DeleteAccountState> = MutableLiveData()

    /**
     * Uses the stored password instead of a parameter. If no check has succeeded, password is
     * still empty and the method only logs.
     */
    fun deleteAccount() {
        if(AuthInfo.isLogin().not()) {
            return
        }
        if(password.isNotEmpty()) {
            isLoading.value = true
            serverApiRepository.deleteAccount(
                AuthInfo.id,
                password,
                false,
                { object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }
                    override fun onSuccessful(result: JSONObject) {
                        deleteAccountState.value = DeleteAccountState(true, null)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        deleteAccountState.value = DeleteAccountState(false, message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        deleteAccountState.value = DeleteAccountState(false, null)
                        isLoading.value = false
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }
                } }
            )
        } else {
            Timber.w("password is empty.")
        }
    }

    /**
     * Publishes the initial stack [STEP1] when the owner is created, since the LiveData is
     * constructed without a value.
     */
    override fun onCreate(owner: LifecycleOwner) {
        recordDeleteAccountSubPage.value = recordPages
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
