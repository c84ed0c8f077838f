/*
 * Server-call listener that, while the payment step activity is still alive, shows its progress
 * dialog on start and hides it on finish. On success it rebuilds the shipping part of an open
 * dialog from a ShipFeeByAddressIdEntity parsed from the response. Failures toast the server
 * message, while errors toast a generic system-error string instead. Every callback checks
 * isFinishing first, so nothing touches the dialogs or toasts of an activity that is closing.
 */
package com.pelredor.cn.view.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

/**
 * The views and watcher are held only so the success handler can pass these same instances back to
 * activity.updateShipView.
 */
class DatePickerCallback(
    private val activity: ActivitySecondPaymentStep1,
    private val dialogView: View,
    private val viewDeliverMemoOnPostal: View,
    private val ivNeedInsurance: ImageView,
    private val editTextDeliverMemoOnPostal: EditText,
    private val textWatcherByDeliverMemoOnPostal: DeliverMemoTextWatcher
) :
    OnCallServerListener {

    override fun onStart() {
        if (!activity.isFinishing) {
            activity.progressDialog.show()
        }
    }

    override fun onSuccessful(result: JSONObject) {

        if (!activity.isFinishing) {

            activity.updateShipView(
                dialogView,
                viewDeliverMemoOnPostal,
                activity,
                ivNeedInsurance,
                editTextDeliverMemoOnPostal,
                textWatcherByDeliverMemoOnPostal,
                ShipFeeByAddressIdEntity(
                    result
                )
            )

        }

    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(message: String) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, R.string.common_system_err, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFinish() {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
    }
}
