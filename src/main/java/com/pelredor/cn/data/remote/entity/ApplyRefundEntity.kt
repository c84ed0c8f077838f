/*
 * Reads a refund application from a response and exposes it through properties that only the
 * constructor sets. When "data" is a JSON object, the refund account, name, price, reason type and
 * other reason are copied and isApplying becomes true. Otherwise every field keeps its empty
 * default.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.enumeration.ApplyRefundType
import com.pelredor.cn.utiliy.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ApplyRefundEntity(response: JSONObject) {
    var refundAccount: String = ""
        private set
    var refundName: String = ""
        private set

    var refundPrice: String = ""
        private set

    var refundOtherReason: String = ""
        private set
    var applyRefundType: ApplyRefundType? = null
        private set

    var isApplying: Boolean = false
        private set

    init {
        try {
            // get throws a JSONException when "data" is missing; the catch below handles it and
            // isApplying stays false. A non-object value, such as an array, takes the else branch.
            if (response.get("data") is JSONObject) {
                val data = response.getJSONObject("data")
                refundAccount = JsonConvert.optString(data, "refund_bankaccount", "")
                refundName = JsonConvert.optString(data, "refund_bankownername", "")
                refundPrice = JsonConvert.optString(data, "refund_price", "")
                applyRefundType = ApplyRefundType.getApplyRefundType(JsonConvert.optString(data, "refund_reason", ""))
                refundOtherReason = JsonConvert.optString(data, "refund_otherreason", "")

                // This is set only after all fields are read, so a JSONException thrown above
                // leaves it false.
                isApplying = true
            } else {
                isApplying = false
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}
