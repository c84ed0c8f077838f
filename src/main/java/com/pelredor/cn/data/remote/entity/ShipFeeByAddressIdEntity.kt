/*
 * Parses the first element of the response's data array into a FeeInfo and a list of
 * FeeAdjustmentDate entries. The FeeInfo holds one Fee per shipping type plus an express fee and
 * its currency. Parsing happens once in init, and the private setters leave callers only reading
 * the results. On a JSONException the error is logged and whatever was set before the failure
 * remains.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class ShipFeeByAddressIdEntity(response: JSONObject) : Serializable {
    var feeInfo: FeeInfo = FeeInfo()
        private set
    var feeAdjustmentDateList: ArrayList<FeeAdjustmentDate> = arrayListOf()
        private set

    init {
        try {
            // On an empty data array, getJSONObject(0) throws, which leaves both fields at their
            // empty defaults.
            val data = response.getJSONArray("data").getJSONObject(0)
            val feeInfoJson = data.getJSONObject("feeInfo")
            val feeJsonArray = feeInfoJson.getJSONArray("fee")
            val feeInfoArray = arrayListOf<Fee>()
            for (i in 0 until feeJsonArray.length()) {
                val feeJsonObject = feeJsonArray.getJSONObject(i)
                feeInfoArray.add(Fee(feeJsonObject))
            }
            val expressFee: String = com.pelredor.cn.utiliy.JsonConvert.optString(feeInfoJson, "expressfee", "")
            val expressFeeCurrency: String = com.pelredor.cn.utiliy.JsonConvert.optString(feeInfoJson, "expressfeecurrency", "")
            // feeInfo is replaced only after every fee entry parses, so a bad entry leaves the
            // empty default FeeInfo, not a partial one.
            feeInfo = FeeInfo(feeInfoArray, expressFee, expressFeeCurrency)

            val feeAdjustmentDateJsonArray = data.getJSONArray("feeAdjustmentDate")
            for (i in 0 until feeAdjustmentDateJsonArray.length()) {
                val shipType: String = com.pelredor.cn.utiliy.JsonConvert.optString(feeAdjustmentDateJsonArray.getJSONObject(i), "shiptype", "")
                val date: String = com.pelredor.cn.utiliy.JsonConvert.optString(feeAdjustmentDateJsonArray.getJSONObject(i), "date", "")
                // Entries go straight into the field, so a failure partway keeps the earlier
                // entries, and feeInfo is already set by then.
                feeAdjustmentDateList.add(FeeAdjustmentDate(shipType, date))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    inner class FeeInfo(val feeList: ArrayList<Fee> = arrayListOf(),
                        var expressFee: String = "",
                        var expressFeeCurrency: String = "") : Serializable

    /**
     * For insurance, only a value of 1 gives canBuyInsurance true; any other value gives false, as
     * does the -1 default passed to optInt. canMemo follows the same rule.
     */
    inner class Fee(jsonObject: JSONObject,
                    val price: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "price", ""),
                    val shipType: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "shiptype", ""),
                    val currency: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "currency", ""),
                    val minDays: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "min_days", ""),
                    val maxDays: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "max_days", ""),
                    val shipTypeName: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "shiptypename", ""),
                    val canBuyInsurance: Boolean = com.pelredor.cn.utiliy.JsonConvert.optInt(jsonObject, "insurance", -1) == 1,
                    val shipTypeCode: String = com.pelredor.cn.utiliy.JsonConvert.optString(jsonObject, "shiptypecode", ""),
                    val canMemo: Boolean = com.pelredor.cn.utiliy.JsonConvert.optInt(jsonObject, "canmemo", -1) == 1
    ) : Serializable

    inner class FeeAdjustmentDate(val shipType: String, val date: String) : Serializable
}
