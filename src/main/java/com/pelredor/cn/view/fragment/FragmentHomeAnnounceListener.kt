/*
 * Server-call callback that parses a successful JSON result into an EntityAnnounce and passes it
 * to the home fragment; start, failure, error and finish are ignored.
 */
package com.pelredor.cn.view.fragment

import com.pelredor.cn.data.remote.entity.EntityAnnounce
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class FragmentHomeAnnounceListener(
    private val home: FragmentHome
) : OnCallServerListener {
    override fun onStart() {}

    override fun onSuccessful(result: JSONObject) {
        // Skips the update when the fragment is no longer added, because the response may arrive
        // after it detaches.
        if (home.isAdded) {
            val announce = EntityAnnounce(result)
            home.updateAnnounceUi(announce)
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {}

    override fun onError(message: String) {}

    override fun onFinish() {}
}
