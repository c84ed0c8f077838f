/*
 * Holds a real-name verification form: setName and setIdNumber trim the input and publish whether
 * it is complete, submit sends the name and ID number to the server, and getMember reloads the
 * member's verification state. getMember runs when the observing lifecycle is created and again
 * after a successful submit. Each server call sets isLoading to true and clears it in every
 * listener branch. Failures publish the server message to failedMessage, and errors publish null.
 */
package com.pelredor.cn.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.json.JSONObject
import timber.log.Timber

class RealNameAuthenticationViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val isDataCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set only by getMember, with the verification flag, name and profile ID read from MemberInfo.
     */
    val realNameAuthenticationState: MutableLiveData<RealNameAuthenticationState> =
        MutableLiveData()
    private var inputName: String = ""
    private var inputIdNumber: String = ""

    data class RealNameAuthenticationState(
        val isVerified: Boolean, val name: String, val idNumber: String
    )

    companion object {
        const val INIT_MINIMUM_NAME_LENGTH: Int = 2
        private const val MID_DOT: String = "·"
        /**
         * Matches a name that does not start with the middle dot, continues with one or more
         * characters from the U+4E00–U+9FA5 range or middle dots, and ends with a character from
         * that range. A dot may sit inside the name but not at either end, and a match needs at
         * least two characters.
         */
        const val PATTERN_CHINESE: String = "^(?!$MID_DOT)([\\u4e00-\\u9fa5$MID_DOT]{1,})([\\u4e00-\\u9fa5])$"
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

    /**
     * Loads the current verification state as soon as the observing lifecycle is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        getMember()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun setName(name: String) {
        inputName = name.trim()
        isDataCompleted.value = checkDataCompleted()
    }

    fun setIdNumber(idNumber: String) {
        inputIdNumber = idNumber.trim()
        isDataCompleted.value = checkDataCompleted()
    }

    fun submit() {
        // Checks the inputs again rather than reading isDataCompleted, so a call with incomplete
        // input only logs a warning.
        if (checkDataCompleted()) {
            isLoading.value = true
            serverApiRepository.verifyIdNumber(
                inputName,
                inputIdNumber
            ) { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    isLoading.value = false
                    // Reloads the member so realNameAuthenticationState shows the result of the
                    // verification.
                    getMember()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.value = message
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // Publishes null instead of the message, unlike onFailed.
                    failedMessage.value = null
                }
            }}
        } else {
            Timber.w(
                "Value is empty. inputName: $inputName, inputIdNumber: $inputIdNumber"
            )
        }
    }

    /**
     * True only when the trimmed name matches PATTERN_CHINESE and has at least
     * INIT_MINIMUM_NAME_LENGTH characters, and the ID number is non-empty. The ID number's format
     * is not checked.
     */
    private fun checkDataCompleted(): Boolean =
        inputName.matches(
            Regex(PATTERN_CHINESE)
        ) && inputName.length >= INIT_MINIMUM_NAME_LENGTH && inputIdNumber.isNotEmpty()

    internal fun getMember() {
        isLoading.value = true
        serverApiRepository.getMember { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                isLoading.value = false
                // The entity is built from the response, but the published values are read from
                // MemberInfo, not from the entity's own fields.
                EntityGetMember(result).run {
                    val isVerified: Boolean = MemberInfo.isAuthIdCard
                    val member_name: String = MemberInfo.member_name
                    // The profile ID becomes the state's idNumber.
                    val member_profilegid: String = MemberInfo.member_profilegid
                    realNameAuthenticationState.value = RealNameAuthenticationState(
                        isVerified,
                        member_name,
                        member_profilegid
                    )
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.value = false
                failedMessage.value = message
            }

            override fun onError(message: String) {
                isLoading.value = false
                failedMessage.value = null
            }
        }}
    }
}
