/*
 * Handles the ship fee lookup for one address and, on success, opens the shipment dialog with the
 * parsed fee entity. The order id, address id, box number and expected date given at construction
 * are not used for the request here. They are only carried through unchanged to
 * showShipmentDialog. Progress handling and error toasts follow the same pattern as the other
 * callbacks in this package.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.ShipFeeByAddressIdEntity
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject
import java.util.Date

class GetShipFeeByAddressIdCallback(
    private val activity: ActivitySecondPaymentStep1,
    private val oocId: String,
    private val addressId: String,
    private val boxNumber: String,
    private val expectDate: Date
) :
    OnCallServerListener {

    override fun onStart() {
        if (!activity.isFinishing) {
            activity.progressDialog.show()
        }
    }

    override fun onSuccessful(result: JSONObject) {

        if (!activity.isFinishing) {

            // Parsing happens only on success, so a failed or erroring call never opens the
            // dialog.
            val entityShipment = ShipFeeByAddressIdEntity(result)

            activity.showShipmentDialog(oocId, addressId, boxNumber, expectDate, entityShipment)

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
