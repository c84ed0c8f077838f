/*
 * Turns an order-count response into one string per order stage, read from the first object of the
 * response's "data" array. Each count is copied as text, except that a count of exactly "0" is
 * blanked. If the array is empty, every field keeps its empty default. Construction is a single
 * pass in init, with no later state changes.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

class EntityOrderCount(response: JSONObject) {
    /**
     * Every count field starts as an empty string, so it reads as blank both when the array is
     * empty and when the server reports zero.
     */
    var waitbidcnt: String = ""
    var biddingcnt: String = ""
    var highbidcnt: String = ""
    var lowbidcnt: String = ""
    var won_not_fill: String = ""
    var losecnt: String = ""
    var won_fillcnt: String = ""
    var seller_sendcnt: String = ""
    var receivecnt: String = ""
    var informcnt: String = ""
    var secpaycnt: String = ""
    var readycnt: String = ""
    var shipcnt: String = ""
    var finichcnt: String = ""
    var overseasPaid: String = ""

    init {
        // getJSONArray throws JSONException if "data" is missing or not an array, and this class
        // does not catch it, so the constructor fails.
        val jsonArray = response.getJSONArray("data")
        // A count of "0" is stored as an empty string
        if (jsonArray.length() > 0) {
            // Each count follows the same pattern: getString reads the value twice and compares it
            // to "0". For example, "3" is kept as "3", while "0" becomes "". A missing key makes
            // getString throw JSONException, which aborts construction.
            waitbidcnt =
                if (jsonArray.getJSONObject(0).getString("waitbidcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("waitbidcnt")
            biddingcnt =
                if (jsonArray.getJSONObject(0).getString("biddingcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("biddingcnt")
            highbidcnt =
                if (jsonArray.getJSONObject(0).getString("highbidcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("highbidcnt")
            lowbidcnt =
                if (jsonArray.getJSONObject(0).getString("lowbidcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("lowbidcnt")

            won_not_fill =
                if (jsonArray.getJSONObject(0).getString("won_not_fill") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("won_not_fill")
            losecnt =
                if (jsonArray.getJSONObject(0).getString("losecnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("losecnt")
            won_fillcnt =
                if (jsonArray.getJSONObject(0).getString("won_fillcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("won_fillcnt")
            seller_sendcnt =
                if (jsonArray.getJSONObject(0).getString("seller_sendcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("seller_sendcnt")

            receivecnt =
                if (jsonArray.getJSONObject(0).getString("receivecnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("receivecnt")
            informcnt =
                if (jsonArray.getJSONObject(0).getString("informcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("informcnt")
            secpaycnt =
                if (jsonArray.getJSONObject(0).getString("secpaycnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("secpaycnt")
            readycnt =
                if (jsonArray.getJSONObject(0).getString("readycnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("readycnt")

            shipcnt =
                if (jsonArray.getJSONObject(0).getString("shipcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("shipcnt")
            finichcnt =
                if (jsonArray.getJSONObject(0).getString("finichcnt") == "0") "" else jsonArray.getJSONObject(
                    0
                ).getString("finichcnt")
            // Unlike the other counts, overseasPaid is read through ToolsUtil.getJsonValue, called
            // twice with the same arguments, and the same "0" to empty-string rule is applied to
            // its result.
            overseasPaid =
                if (ToolsUtil.getJsonValue(
                        jsonArray.getJSONObject(0),
                        "overseasPaid"
                    ) == "0"
                ) "" else ToolsUtil.getJsonValue(
                    jsonArray.getJSONObject(0),
                    "overseasPaid"
                )
        }
    }
}
