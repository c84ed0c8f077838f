/*
 * Drives the splash screen: when the lifecycle creates it, it records the open time and publishes
 * whether the usage instructions were accepted. Calling init starts background jobs that store the
 * device, network, root and install details in AppInfo, and it sends two listener-based requests:
 * one for the app config and one to an external service for the public IP. A successful config
 * response leads to an update check, which reaches the view through appUpdateData. Config failures
 * and errors go to failedMessage. The IO jobs run in viewModelScope with no order among them, so
 * init returns before any of them finishes.
 */
package com.pelredor.cn.viewmodel

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.cn.App
import com.pelredor.cn.data.local.entity.AppUpdateData
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.remote.entity.AppConfigEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.extension.getAppInstallData
import com.pelredor.cn.extension.getAppUpdateData
import com.pelredor.cn.extension.getConnectNetworkTransportState
import com.pelredor.cn.extension.getNetworkOperatorName
import com.pelredor.cn.extension.iso8601Format
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ExternalServerApiRepository
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.JsonConvert
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.Calendar

/**
 * The class must be added as an observer to an owner's lifecycle for onCreate to run and seed the
 * approval flag.
 */
class SplashViewModel(
    private val serverApiRepository: ServerApiRepository,
    private val externalServerApiRepository: ExternalServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Only the config listener's onFailed and onError write here, both through postValue; a failed
     * public IP request never reaches this field.
     */
    val failedMessage = MutableLiveData<String>()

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

    /**
     * The approval flag is set directly with value, while the date write is pushed to an IO
     * coroutine.
     */
    override fun onCreate(owner: LifecycleOwner) {
        setLastOpenedDate()
        isApproveByUseInstructions.value = AppInfo.isApproveByUseInstructions
    }

    /**
     * Mirrors AppInfo.isApproveByUseInstructions; onCreate seeds it, and the only other write, in
     * approveUseInstructions, sets it to true.
     */
    val isApproveByUseInstructions = MutableLiveData<Boolean>()
    /**
     * Persists first and then republishes the stored value, so observers and AppInfo agree; it
     * uses value, so call it on the main thread.
     */
    fun approveUseInstructions() {
        AppInfo.isApproveByUseInstructions = true
        isApproveByUseInstructions.value = AppInfo.isApproveByUseInstructions
    }

    /**
     * Every call reruns all six steps; the four IO jobs and two requests overlap, and whichever
     * write to AppInfo lands last wins.
     */
    fun init(context: Context) {

        App.initMonitor()

        setAndroidId(context)

        rootCheck(context)

        setNetworkState(context)

        setAppInstallInfo(context)

        getPublicIpAddress()

        getAppConfig()

    }

    private fun getAppConfig() {
        serverApiRepository.getAppConfig(
            { object : OnCallServerListener {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onStart() {
                    super.onStart()
                }

                /**
                 * The response is handed to AppConfigEntity before the version check, so the check
                 * runs only after a successful config call.
                 */
                override fun onSuccessful(result: JSONObject) {
                    AppConfigEntity(result)
                    //Check Update
                    checkAppVersion()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(message)
                }

            } }
        )
    }

    private fun checkAppVersion() {
        // Posted rather than set, since this runs inside the config callback.
        appUpdateData.postValue(getAppUpdateData())
    }

    val appUpdateData: MutableLiveData<AppUpdateData> = MutableLiveData()

    /**
     * Saves the current time, formatted by iso8601Format, as the last-opened date each time
     * onCreate runs.
     */
    private fun setLastOpenedDate() {
        viewModelScope.launch(Dispatchers.IO) {
            val date = Calendar.getInstance().time
            AppInfo.lastOpenedDate = date.iso8601Format()
        }
    }

    private fun setAndroidId(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Falls back to an empty string both when the setting is null and when the lookup
            // throws, so AppInfo.androidId always receives a String.
            val androidId = try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }

            AppInfo.androidId = androidId
            Timber.d("androidId: $androidId")
        }
    }

    private fun rootCheck(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs RootBeer's root detection in the IO coroutine and stores the resulting boolean
            // unchanged.
            val isRooted = RootBeer(context).isRooted
            AppInfo.isRooted = isRooted
            Timber.d("isRooted: $isRooted")

        }
    }

    private fun setNetworkState(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val networkOperatorName = context.getNetworkOperatorName()
            val connectNetworkTransportState = context.getConnectNetworkTransportState()
            AppInfo.saveNetworkInfo(networkOperatorName, connectNetworkTransportState)
            Timber.d("networkOperatorName: $networkOperatorName, connectNetworkTransportState: $connectNetworkTransportState")
        }
    }

    private fun setAppInstallInfo(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val appInstallData = context.getAppInstallData()
            // When there is no install data, all three fields are saved as empty strings, so
            // earlier stored values are still replaced.
            if (appInstallData != null) {
                AppInfo.saveInstallInfo(
                    appInstallData.installer,
                    appInstallData.firstInstallOnIso8601,
                    appInstallData.lastUpdateOnIso8601
                )
            } else {
                AppInfo.saveInstallInfo(
                    "",
                    "",
                    ""
                )
            }
            Timber.d("appInstallData: $appInstallData")
        }
    }

    private fun getPublicIpAddress() {
        externalServerApiRepository.getPublicIpAddress(
            { object : OnCallServerListener {
                /**
                 * The error, failure and lifecycle callbacks only defer to the listener defaults,
                 * so a failed IP lookup leaves AppInfo.publicIpAddress as it was.
                 */
                override fun onError(s: String) {
                    super.onError(s)
                }

                override fun onFailed(s: String, code: StatusCode) {
                    super.onFailed(s, code)
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccessful(result: JSONObject) {
                    // Reads the ip field, passing an empty-string default to
                    // JsonConvert.optString, and stores the result as the public address.
                    val ip = JsonConvert.optString(result, "ip", "")
                    AppInfo.publicIpAddress = ip
                }
            } }
        )
    }
}
