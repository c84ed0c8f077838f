/*
 * Handles the recent review request for `ActivityShowRecentReview` by driving its loading,
 * content, error and refresh views. `onStart` marks the call as running and schedules a check that
 * shows the loading view 600 ms later. Success, failure, error and `onFinish` each clear that
 * flag, so a call that ends sooner never shows the loader. Every callback apart from `onStart`
 * does nothing once the activity is finishing.
 */
package com.pelredor.cn.view.activity

import android.view.View
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityRecentReview
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONException
import org.json.JSONObject

class RecentReviewListener(private val review: ActivityShowRecentReview) : OnCallServerListener {

    override fun onStart() {
        review.mIsCallAPI = true
        // Show the loading view only if the call is still running after a short delay
        review.binding.viewLoading.root.postDelayed({
            if (!review.isFinishing) {
                if (review.mIsCallAPI) {
                    review.binding.viewLoading.root.visibility = View.VISIBLE
                }
            }
        }, 600L)
    }

    override fun onSuccessful(result: JSONObject) {
        if (!review.isFinishing) {
            try {
                review.mEntityRecentReview = EntityRecentReview(result)
                review.setView()
                review.binding.viewError.root.visibility = View.GONE
            } catch (e: JSONException) {
                val errorMsg = review.getString(R.string.common_system_err)
                review.setError(errorMsg)
            }
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (!review.isFinishing) {
            review.mIsCallAPI = false
            review.setError(message)
        }
    }

    override fun onError(message: String) {
        if (!review.isFinishing) {
            review.mIsCallAPI = false
            review.setError(message)
        }
    }

    /**
     * Hides the loader and stops the swipe spinner whatever the outcome was.
     */
    override fun onFinish() {
        if (!review.isFinishing) {
            review.mIsCallAPI = false
            review.binding.viewLoading.root.visibility = View.GONE
            review.binding.swipe.isRefreshing = false
        }
    }
}
