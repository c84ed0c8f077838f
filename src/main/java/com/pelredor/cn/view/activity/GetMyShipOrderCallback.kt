/*
 * Fetches the ship order, stores it on the activity as mEntityShipOrder and then calls setViews,
 * so setViews runs only after that field has been assigned. The progress dialog brackets the call,
 * failures toast the server message and errors toast a generic system-error string.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrder
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class GetMyShipOrderCallback(private val activity: ActivitySecondPaymentStep1) :
    OnCallServerListener {

    override fun onStart() {
        if (!activity.isFinishing) {
            activity.progressDialog.show()
        }
    }

    /**
     * Both steps are skipped while the activity is finishing, leaving mEntityShipOrder unchanged.
     */
    override fun onSuccessful(result: JSONObject) {

        if (!activity.isFinishing) {
            // 取得した注文情報を保持
            activity.mEntityShipOrder = EntityShipOrder(result)
            // 取得した注文情報から画面を構成
            activity.setViews()
        }

    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(message: String) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onFinish() {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
    }

}
