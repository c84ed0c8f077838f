/*
 * Turns a shipping-order JSON response into Kotlin fields. The constructor reads the "data" object
 * and builds one ListItem for each entry of "list" and one ServiceTypeStatus for each entry of
 * "servicetype_status". It then copies the two balance strings from "common". Missing optional
 * keys fall back to defaults, but a missing "data", "common" or balance key makes the org.json
 * getter throw JSONException out of the constructor.
 */
package com.pelredor.cn.data.remote.entity

import org.json.JSONArray
import org.json.JSONObject

class EntityShipOrderInfo(response: JSONObject) {

    /**
     * Each field reads its key when present, otherwise "", except the two service fees, which
     * default to "0". The reward drops every ".00" substring, so "150.00" becomes "150". Paydelay
     * is true only for a present key with int value 1. Image1 requires "imgs" to be an object
     * holding "Image1".
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) jsonObject.getString("aucshiporder_wonprice") else "",
        var aucshiporder_packingid: String = if (jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid") else "",
        var aucshiporder_servicefee: String = if (jsonObject.has("aucshiporder_servicefee")) jsonObject.getString("aucshiporder_servicefee") else "0",
        val aucshiporder_discount_servicefee: String = if (jsonObject.has("aucshiporder_discount_servicefee")) jsonObject.getString("aucshiporder_discount_servicefee") else "0",
        var aucorder_quantity: String = if (jsonObject.has("aucorder_quantity")) jsonObject.getString("aucorder_quantity") else "",
        var aucshiporder_exchangerate: String = if (jsonObject.has("aucshiporder_exchangerate")) jsonObject.getString("aucshiporder_exchangerate") else "",
        var aucshiporder_reward: String = if (jsonObject.has("aucshiporder_reward")) jsonObject.getString("aucshiporder_reward").replace(".00", "") else "",
        var aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString("aucshiporder_wonpriceLocal") else "",
        var aucshiporder_paydelay: Boolean = jsonObject.has("aucshiporder_paydelay") && jsonObject.getInt("aucshiporder_paydelay") == 1,
        var aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) jsonObject.getString("aucshiporder_platform_id") else "",
        var aucshiporder_currency: String = if (jsonObject.has("aucshiporder_currency")) jsonObject.getString("aucshiporder_currency") else "",
        var aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
        var image1: String = if (jsonObject.has("imgs")) jsonObject.getJSONObject("imgs").getString("Image1") else "",
        var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else ""
    )

    /**
     * Each text field reads its key when present, otherwise "".
     */
    inner class ServiceTypeStatus(
        jsonObject: JSONObject,
        var shiporderid: String = if (jsonObject.has("shiporderid")) jsonObject.getString("shiporderid") else "",
        var serviceid: String = if (jsonObject.has("serviceid")) jsonObject.getString("serviceid") else "",
        var note: String = if (jsonObject.has("note")) jsonObject.getString("note") else "",
        var servicetype_wms_id: String = if (jsonObject.has("servicetype_wms_id")) jsonObject.getString("servicetype_wms_id") else "",
        var servicetype_name: String = if (jsonObject.has("servicetype_name")) jsonObject.getString("servicetype_name") else "",
        var apptext: String = if (jsonObject.has("apptext")) jsonObject.getString("apptext") else ""
    ) {
        var img = ArrayList<String>()

        init {
            // "pics" holds the array as JSON text, so it is read as a string and parsed a second
            // time by JSONArray.
            if (jsonObject.has("img")) {
                val jsonObjectImg = jsonObject.getJSONObject("img")
                val jsonArray = JSONArray(jsonObjectImg.getString("pics"))
                // Replaces the empty default and pre-sizes it. When "img" is absent, the list
                // stays empty.
                img = ArrayList(jsonArray.length())
                for (i in 0 until jsonArray.length()) {
                    val s = jsonArray.get(i).toString()
                    // scheme-less image URLs get an http: prefix
                    if (!s.startsWith("http:") && !s.startsWith("https:")) {
                        img.add(i, "http:$s")
                    }else{
                        // Reads the same element as s, so the value is stored unchanged.
                        img.add(i, jsonArray.get(i).toString())
                    }
                }
            }
        }

    }

    /**
     * Filled in response order by init. It stays empty when "list" is absent.
     */
    var listItems = ArrayList<ListItem>()
    var mServiceTypeStatusList = ArrayList<ServiceTypeStatus>()
    /**
     * These keep "" only if init sets nothing. Both balances are always overwritten or the
     * constructor throws.
     */
    var step1shouldpay = ""
    var member_rewardbalance = ""
    var member_accountbalance = ""

    init {
        // The "data" object is required; without it, getJSONObject throws before any field is
        // filled.
        val jsonObject = response.getJSONObject("data")
        step1shouldpay = if (jsonObject.has("step1shouldpay")) jsonObject.getString("step1shouldpay") else ""
        if (jsonObject.has("list")) {
            val jsonArrayList = jsonObject.getJSONArray("list")
            for (i in 0 until jsonArrayList.length()) {
                listItems.add(ListItem(jsonArrayList.getJSONObject(i)))
            }
        }
        if (jsonObject.has("servicetype_status")) {
            val jsonArrayServiceStatus = jsonObject.getJSONArray("servicetype_status")
            for (i in 0 until jsonArrayServiceStatus.length()) {
                mServiceTypeStatusList.add(ServiceTypeStatus(jsonArrayServiceStatus.getJSONObject(i)))
            }
        }
        // The "common" object and both balance keys are required, unlike the optional keys above.
        val memberInfo = jsonObject.getJSONObject("common")
        member_rewardbalance = memberInfo.getString("member_rewardbalance")
        member_accountbalance = memberInfo.getString("member_accountbalance")
    }
}
