/*
 * Confirms a shipment choice. On success it clears the activity's dialog flag and closes both the
 * shipment and address dialogs. It then passes the chosen fee, the insurance toggle, the delivery
 * date, the displayed date text, the fee entity and the optional postal memo to setDeliverInfo.
 * Progress and error handling follow the same pattern as the other callbacks.
 */
package com.pelredor.cn.view.activity

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class ShipmentDialogCallback(
    private val activity: ActivitySecondPaymentStep1,
    private val ivNeedInsurance: ImageView,
    private val tvSelectedDate: TextView,
    private val entityShipment: ShipFeeByAddressIdEntity,
    private val deliverMemoOnPostal: String?
) :
    OnCallServerListener {

    override fun onStart() {
        if (!activity.isFinishing) {
            activity.progressDialog.show()
        }
    }

    override fun onSuccessful(result: JSONObject) {

        if (!activity.isFinishing) {
            // isShowDialog is cleared before the dismissals, so it already reads false as the
            // dialogs close.
            activity.isShowDialog = false
            activity.shipmentDialog.dismiss()
            activity.AddressDialog.dismiss()

            // Insurance is read from the image view's selected state and the date from the text
            // view when the response arrives, not when the request was made, so any change in
            // between is what gets passed.
            activity.setDeliverInfo(
                activity.selectedFeeEntity,
                ivNeedInsurance.isSelected,
                activity.mSelectedDeliverDate,
                tvSelectedDate.text.toString(),
                entityShipment,
                deliverMemoOnPostal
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
