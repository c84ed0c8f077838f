/*
 * Turns a JSON server response into read-only string fields for display. The constructor reads the
 * "data" object and keeps only the first entry of its "products" array. It copies two top-level
 * values and builds the fee-summary and account sections. The three inner classes fill their
 * properties from the object passed in, through default parameter values evaluated at
 * construction. Every value stays a string from ToolsUtil.getJsonValue, so number formatting and
 * arithmetic are left to callers.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

/**
 * With org.json, getJSONObject and getJSONArray throw JSONException when a key is missing or has
 * the wrong type. So a response lacking "data", "products", "productFeeInfo" or "myAccount" fails
 * the whole constructor rather than giving a partly filled object.
 */
class EntityGetFillOutBidDetail(response: JSONObject) {
    /**
     * Assigned only when "products" has at least one entry. For an empty array it stays
     * uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var firstProduct: Product
        private set
    /**
     * The empty default is replaced in init with whatever getJsonValue returns for the key.
     */
    var averageExchangeRate  = ""
        private set

    var totalSecondPayShouldPay = ""
        private set
    /**
     * Declared without an initializer, so init must assign it exactly once. Construction fails if
     * the nested object is absent.
     */
    val productFeeInfo : ProductFeeInfo
    val myAccount : MyAccount

    init {
        val data = response.getJSONObject("data")
        //product
        val products = data.getJSONArray("products")
        // Any products after index 0 are ignored. For example, a three-item array yields only the
        // first item's fields.
        if (products.length() > 0) {
            firstProduct = Product(products.getJSONObject(0))
        }
        averageExchangeRate = ToolsUtil.getJsonValue(data, "averageExchangeRate")
        totalSecondPayShouldPay = ToolsUtil.getJsonValue(data, "totalSecondPayShouldPay")
        productFeeInfo = ProductFeeInfo(data.getJSONObject("productFeeInfo"))
        myAccount = MyAccount(data.getJSONObject("myAccount"))
    }

    /**
     * Being inner, each instance holds a reference to the enclosing object and can only be created
     * through one. A caller that passes an explicit argument overrides the JSON lookup for that
     * property.
     */
    inner class MyAccount(
        jsonObject: JSONObject,
        val rewardbalance: String = ToolsUtil.getJsonValue(jsonObject, "rewardbalance"),
        val rewardbalanceMax: String = ToolsUtil.getJsonValue(jsonObject, "rewardbalanceMax"),
        val accountbalance: String = ToolsUtil.getJsonValue(jsonObject, "accountbalance")
    )

    /**
     * Every property is read directly from the given product object. Only productFee is altered
     * after reading.
     */
    inner class Product(
        jsonObject: JSONObject,
        val productName: String = ToolsUtil.getJsonValue(jsonObject, "productName"),
        val productImage: String = ToolsUtil.getJsonValue(jsonObject, "productImage"),
        // strip a trailing ".00" from the fee
        val productFee: String = ToolsUtil.getJsonValue(jsonObject, "productFee").replace(".00",""),
        val productFeeLocal: String = ToolsUtil.getJsonValue(jsonObject, "productFeeLocal"),
        val proudctOriginUrl: String = ToolsUtil.getJsonValue(jsonObject, "proudctOriginUrl"),
        val itemId: String = ToolsUtil.getJsonValue(jsonObject, "itemId"),

        val qty: String = ToolsUtil.getJsonValue(jsonObject, "qty"),
        val spec: String = ToolsUtil.getJsonValue(jsonObject, "spec"),
        val memo: String = ToolsUtil.getJsonValue(jsonObject, "memo"),
        val csMemo: String = ToolsUtil.getJsonValue(jsonObject, "csMemo"),
        val exchangeRate: String = ToolsUtil.getJsonValue(jsonObject, "exchangeRate"),
        val productTax: String = ToolsUtil.getJsonValue(jsonObject, "productTax"),
        val expressChargeFee: String = ToolsUtil.getJsonValue(jsonObject, "expressChargeFee"),//運費
        val remittanceFee: String = ToolsUtil.getJsonValue(jsonObject, "remittanceFee"),//匯款手續費
        val informStorageFee: String = ToolsUtil.getJsonValue(jsonObject, "informStorageFee"),
        val informStorageDays: String = ToolsUtil.getJsonValue(jsonObject, "informStorageDays"),
        val secPayStorageFee: String = ToolsUtil.getJsonValue(jsonObject, "secPayStorageFee"),
        val secPayStorageDays: String = ToolsUtil.getJsonValue(jsonObject, "secPayStorageDays"),
        val otherFee: String = ToolsUtil.getJsonValue(jsonObject, "otherFee"),
        val serviceFee: String = ToolsUtil.getJsonValue(jsonObject, "serviceFee"),
        val serviceFeeDiscount: String = ToolsUtil.getJsonValue(jsonObject, "serviceFeeDiscount"),
        val reward: String = ToolsUtil.getJsonValue(jsonObject, "reward"),
        val packingId: String = ToolsUtil.getJsonValue(jsonObject, "packingId"),
        val platformId: String = ToolsUtil.getJsonValue(jsonObject, "platformId"),
        val status: String = ToolsUtil.getJsonValue(jsonObject, "status"),
        val spServiceFee: String = ToolsUtil.getJsonValue(jsonObject, "spServiceFee"),
        val overWeightFee: String = ToolsUtil.getJsonValue(jsonObject, "overWeightFee"),
        val alcoholStrengthenFee: String = ToolsUtil.getJsonValue(jsonObject, "alcoholStrengthenFee"),
        val customStorageFee: String = ToolsUtil.getJsonValue(jsonObject, "customStorageFee"),
        val wonTime: String = ToolsUtil.getJsonValue(jsonObject, "wonTime")
    )

    /**
     * Each property reads the "fee" field of its own nested object. For example,
     * {"totalServiceFee":{"fee":"30"}} gives totalServiceFee = "30". If any of the fourteen nested
     * objects is missing, getJSONObject throws and construction stops.
     */
    inner class ProductFeeInfo(
        jsonObject: JSONObject,
        val totalProductFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalProductFee"), "fee"),
        val totalProductFeeLocal: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalProductFeeLocal"), "fee"),
        val totalServiceFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalServiceFee"), "fee"),
        val totalServiceFeeDiscount: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalServiceFeeDiscount"), "fee"),
        val totalUseReward: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalUseReward"), "fee"),
        val firstPayableFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("firstPayableFee"), "fee"),
        val firstPaidFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("firstPaidFee"), "fee"),
        val totalTaxFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalTaxFee"), "fee"),
        val totalExpressChargeFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalExpressChargeFee"), "fee"),
        val totalRemittanceFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalRemittanceFee"), "fee"),
        val totalOtherFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalOtherFee"), "fee"),
        val totalLocalFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalLocalFee"), "fee"),
        val totalStorgeFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("totalStorgeFee"), "fee"),
        val secTotalFee: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("secTotalFee"), "fee")
    )
}
