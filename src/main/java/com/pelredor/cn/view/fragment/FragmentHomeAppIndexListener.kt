/*
 * Drives the home screen's loading, content and error views from the app-index server call.
 * onStart sets the fragment's mIsCallAPI flag and hides the content. Success stores the parsed
 * EntityAnnounce-free mEntityAppIndex and calls setView, while failures pass their message to
 * setError. onFinish clears the flag and hides the loader, and each callback first checks isAdded.
 */
package com.pelredor.cn.view.fragment

import android.view.View
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FragmentHomeAppIndexListener(
    private val home: FragmentHome
) : OnCallServerListener {

    override fun onStart() {
        if (home.isAdded) {
            home.mIsCallAPI = true
            // Show the loading view only if the call is still running after the delay
            home.binding.viewLoading.root.postDelayed(
                {
                    // The flag is checked again because onFinish may have run within the 600 ms,
                    // so a call that ends sooner never shows the loader.
                    if (home.isAdded && home.mIsCallAPI) {
                        home.binding.viewLoading.root.visibility = View.VISIBLE
                    }
                },
                600
            )
            home.binding.svHome.visibility = View.GONE
        }
    }

    override fun onSuccessful(result: JSONObject) {
        if (home.isAdded) {
            try {
                home.mEntityAppIndex = EntityAppIndex(result)
                home.setView()
                home.binding.viewError.root.visibility = View.GONE
                home.binding.svHome.visibility = View.VISIBLE
            } catch (e: JSONException) {
                Timber.e(e)
                home.binding.svHome.visibility = View.GONE
                home.setError(home.getString(R.string.common_system_err))
            }
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (home.isAdded) {
            home.binding.svHome.visibility = View.GONE
            home.setError(message)
        }
    }

    override fun onError(message: String) {
        if (home.isAdded) {
            home.binding.svHome.visibility = View.GONE
            home.setError(message)
        }
    }

    override fun onFinish() {
        if (home.isAdded) {
            home.mIsCallAPI = false
            home.binding.viewLoading.root.visibility = View.GONE
        }
    }
}
