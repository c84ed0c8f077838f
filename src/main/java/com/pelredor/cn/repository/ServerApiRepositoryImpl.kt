/*
 * Turns each ServerApiRepository call into a JSON request. An endpoint method passes its arguments
 * as name/value pairs to post, which builds a JSONObject, appends the endpoint name to
 * BuildConfig.API_URL and calls send. send reads the token from AuthInfo at that moment and logs
 * the outgoing request under a fresh uuid. It then wraps the caller's listener factory in one
 * ServerApiResponseListener that also carries the request details and this repository.
 * getNewAccessTokenAndRetryApi reuses the same post path for refreshToken and keeps the original
 * verb, url and body in a RefreshTokenRetryListener. All requests share one HttpClient, and
 * downloadFile goes to it directly, outside the JSON path.
 */
package com.pelredor.cn.repository

import android.content.Context
import com.pelredor.cn.BuildConfig
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.remote.entity.input.ReminderEntity
import com.pelredor.cn.enumeration.ApplyRefundType
import com.pelredor.cn.enumeration.BidingType
import com.pelredor.cn.enumeration.InsuranceType
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.extension.getUuid
import com.pelredor.cn.extension.latencyTime
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.network.HttpClient
import com.pelredor.cn.network.HttpMethod
import com.pelredor.cn.network.listener.OnHttpDownloadListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Every call is POST BuildConfig.API_URL + method name, with the parameters as a JSON object
 * under their interface names, and the access token in the Authorization header. The answer goes
 * through ServerApiResponseListener; an expired token is refreshed and the call re-sent.
 */
class ServerApiRepositoryImpl : ServerApiRepository {
    /**
     * Formats a one-line summary of a request: verb, url, the number from
     * requestDate.latencyTime() followed by ms, the header count and the raw body. For example, a
     * POST with a stored token and body {"page":1} prints as POST, the url, (120ms), 1 headers,
     * {"page":1}. Header values are only counted, never printed.
     */
    companion object {
        fun sendResponseLog(
            httpMethod: HttpMethod,
            url: String,
            headerDataList: ArrayList<HttpClient.HeaderData>,
            requestBody: String,
            requestDate: Date
        ): String = "$httpMethod $url (${requestDate.latencyTime()}ms), ${headerDataList.size} headers, $requestBody"
    }

    /**
     * One client for the repository's lifetime; every request and download from this instance goes
     * through it.
     */
    private val httpClient = HttpClient()

    /**
     * Builds the headers, logs, and dispatches one request. The listener factory is not invoked
     * here; it is passed on inside ServerApiResponseListener.
     */
    fun send(httpMethod: HttpMethod, url: String, requestBody: String, onCallServerListener: () -> OnCallServerListener) {
        // A fresh uuid per request labels the outgoing log line and is also handed to the response
        // listener.
        val uuid = getUuid()
        val headerDataList = ArrayList<HttpClient.HeaderData>()
        // The token is read at send time, not when the repository is built, so a login or refresh
        // between calls changes the header of later calls. With an empty token the list stays
        // empty and no Authorization header is sent.
        if (AuthInfo.accessToken.isNotEmpty()) {
            headerDataList.add(HttpClient.HeaderData("Authorization", "Bearer ${AuthInfo.accessToken}"))
        }
        Timber.d("$uuid, --> $httpMethod $url $requestBody")
        // Built once before dispatch, so the lambda below returns the same listener every time it
        // is called. It captures the send time through Date(), the uuid, the full request and this
        // repository.
        val listener = ServerApiResponseListener(
            onCallServerListener, Date(), uuid, httpMethod, url, headerDataList, requestBody, this
        )
        httpClient.request(httpMethod, url, headerDataList, requestBody) { listener }
    }

    /**
     * Posts refreshToken with the stored member id and refresh token. The original verb, full url,
     * body and listener factory are kept in a RefreshTokenRetryListener, whose factory is passed
     * through post as the refresh call's listener. Because this goes through send, the refresh
     * request itself carries the current access token header if one is stored.
     */
    fun getNewAccessTokenAndRetryApi(httpMethod: HttpMethod, url: String, requestBody: String, onCallServerListener: () -> OnCallServerListener) {
        val retryListener = RefreshTokenRetryListener(this, httpMethod, url, requestBody, onCallServerListener)
        post("refreshToken", { retryListener }, "member_id" to AuthInfo.id, "refresh_token" to AuthInfo.refreshToken)
    }

    /**
     * Collects the pairs into one JSONObject. A repeated name keeps the later value, and a null
     * value removes the key under Android's org.json put, so that field is absent rather than
     * null. With no pairs the body is {}.
     */
    private fun post(method: String, onCallServerListener: () -> OnCallServerListener, vararg fields: Pair<String, Any?>) {
        val json = JSONObject()
        fields.forEach { json.put(it.first, it.second) }
        // No separator is added, so for getNotice the url is BuildConfig.API_URL immediately
        // followed by getNotice.
        send(HttpMethod.POST, BuildConfig.API_URL + method, json.toString(), onCallServerListener)
    }

    /**
     * A new SimpleDateFormat per call, so no formatter instance is shared between threads.
     * Locale.US keeps ASCII digits whatever the device locale, and the day is taken in the
     * device's default time zone. A date on the fifth of March prints as its year followed by
     * -03-05.
     */
    private fun dateFormat(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /**
     * With no pairs the body sent is the empty object {}.
     */
    override fun appIndex(onCallServerListener: () -> OnCallServerListener) =
        post("appIndex", onCallServerListener)

    override fun getDescription(onCallServerListener: () -> OnCallServerListener) =
        post("getDescription", onCallServerListener)

    /**
     * All four fields are sent even when they are empty strings. post drops a key only for null,
     * and none of these parameters can be null.
     */
    override fun sendResetPwd(mode: String, member_email: String, member_mobile: String, member_country: String, onCallServerListener: () -> OnCallServerListener) =
        post("sendResetPwd", onCallServerListener, "mode" to mode, "member_email" to member_email, "member_mobile" to member_mobile, "member_country" to member_country)

    override fun getCSA(onCallServerListener: () -> OnCallServerListener) =
        post("getCSA", onCallServerListener)

    /**
     * page and count go out as JSON numbers and notice_type as a string: getNotice(2, "n", 10)
     * gives {"page":2,"notice_type":"n","count":10}.
     */
    override fun getNotice(page: Int, notice_type: String, count: Int, onCallServerListener: () -> OnCallServerListener) =
        post("getNotice", onCallServerListener, "page" to page, "notice_type" to notice_type, "count" to count)

    /**
     * The credentials go in the body as strings. send still adds an Authorization header if an
     * older token is stored.
     */
    override fun memberLogin(email: String, password: String, onCallServerListener: () -> OnCallServerListener) =
        post("memberLogin", onCallServerListener, "email" to email, "password" to password)

    override fun getMember(onCallServerListener: () -> OnCallServerListener) =
        post("getMember", onCallServerListener)

    /**
     * Carries no fields, so the only per-user data in the request is the Authorization header that
     * send adds.
     */
    override fun memberLogout(onCallServerListener: () -> OnCallServerListener) =
        post("memberLogout", onCallServerListener)

    override fun getNewData(onCallServerListener: () -> OnCallServerListener) =
        post("getNewData", onCallServerListener)

    override fun getDepositList(type: String, onCallServerListener: () -> OnCallServerListener) =
        post("getDepositList", onCallServerListener, "type" to type)

    override fun getCountryListV2(onCallServerListener: () -> OnCallServerListener) =
        post("getCountryListV2", onCallServerListener)

    /**
     * page and limit are JSON numbers; type and sort are forwarded as the strings given.
     */
    override fun getMyShipOrderList(page: Int, limit: Int, type: String, sort: String, onCallServerListener: () -> OnCallServerListener) =
        post("getMyShipOrderList", onCallServerListener, "page" to page, "limit" to limit, "type" to type, "sort" to sort)

    /**
     * Five string fields; an empty string is still sent as a key with an empty value.
     */
    override fun getMyShipOrder(memId: String, aucshiporder_packingid: String, auctionid: String, aucshiporder_oocid: String, type: String, onCallServerListener: () -> OnCallServerListener) =
        post("getMyShipOrder", onCallServerListener, "memId" to memId, "aucshiporder_packingid" to aucshiporder_packingid, "auctionid" to auctionid, "aucshiporder_oocid" to aucshiporder_oocid, "type" to type)

    /**
     * The item and platform ids travel as single strings, so a batch is whatever joined form the
     * caller builds. This method neither splits nor checks them.
     */
    override fun batchDeleteWishList(itemIdStr: String, platFormIdStr: String, onCallServerListener: () -> OnCallServerListener) =
        post("batchDeleteWishList", onCallServerListener, "itemIdStr" to itemIdStr, "platFormIdStr" to platFormIdStr)

    /**
     * Differs from createAddressBookV1 only by address_id. The city and area keys come in a
     * different order than in the create call, which makes no difference to key lookup in the JSON
     * object.
     */
    override fun updateAddressBookV2(memName: String, country: String, provinceId: String, address: String, zipcode: String, mphone: String, phone: String, country_name: String, province_name: String, address_id: String, city: String, area: String, city_name: String, area_name: String, id_number: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateAddressBookV2", onCallServerListener, "memName" to memName, "country" to country, "provinceId" to provinceId, "address" to address, "zipcode" to zipcode, "mphone" to mphone, "phone" to phone, "country_name" to country_name, "province_name" to province_name, "address_id" to address_id, "city" to city, "area" to area, "city_name" to city_name, "area_name" to area_name, "id_number" to id_number)

    override fun deleteAddressBook(address_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("deleteAddressBook", onCallServerListener, "address_id" to address_id)

    override fun createAddressBookV1(memName: String, country: String, provinceId: String, address: String, zipcode: String, mphone: String, phone: String, country_name: String, province_name: String, city: String, city_name: String, area: String, area_name: String, id_number: String, onCallServerListener: () -> OnCallServerListener) =
        post("createAddressBookV1", onCallServerListener, "memName" to memName, "country" to country, "provinceId" to provinceId, "address" to address, "zipcode" to zipcode, "mphone" to mphone, "phone" to phone, "country_name" to country_name, "province_name" to province_name, "city" to city, "city_name" to city_name, "area" to area, "area_name" to area_name, "id_number" to id_number)

    /**
     * insurance and customs are plain strings here, not the InsuranceType or JSONArray forms that
     * other calls in this class send.
     */
    override fun updatePackageCustoms(memId: String, oocId: String, packageinfoid: String, customs: String, packageCustoms: String, insurance: String, packageid: String, onCallServerListener: () -> OnCallServerListener) =
        post("updatePackageCustoms", onCallServerListener, "memId" to memId, "oocId" to oocId, "packageinfoid" to packageinfoid, "customs" to customs, "packageCustoms" to packageCustoms, "insurance" to insurance, "packageid" to packageid)

    override fun getAllAddressBook(onCallServerListener: () -> OnCallServerListener) =
        post("getAllAddressBook", onCallServerListener)

    override fun getCategoryList(category: String, platform_id: String, sortby: String, sortasc: String, onCallServerListener: () -> OnCallServerListener) =
        post("getCategoryList", onCallServerListener, "category" to category, "platform_id" to platform_id, "sortby" to sortby, "sortasc" to sortasc)

    /**
     * Sends id and platform, while getCategoryList sends category and platform_id. Each endpoint
     * has its own key names.
     */
    override fun getCategory(id: String, platform: String, onCallServerListener: () -> OnCallServerListener) =
        post("getCategory", onCallServerListener, "id" to id, "platform" to platform)

    /**
     * page is the only numeric field. Price bounds and flags such as buynow and offer are sent as
     * the strings given, and an empty string is still sent as a key.
     */
    override fun getItemByCategory(page: Int, cid: String, platform_id: String, sort_type: String, item_status: String, seller_type: String, price_type: String, price_min: String, price_max: String, buynow: String, offer: String, itemIds: String, onCallServerListener: () -> OnCallServerListener) =
        post("getItemByCategory", onCallServerListener, "page" to page, "cid" to cid, "platform_id" to platform_id, "sort_type" to sort_type, "item_status" to item_status, "seller_type" to seller_type, "price_type" to price_type, "price_min" to price_min, "price_max" to price_max, "buynow" to buynow, "offer" to offer, "itemIds" to itemIds)

    /**
     * Same filter fields as getItemByCategory, with seller in place of cid.
     */
    override fun listYProductBySeller(seller: String, platform_id: String, sort_type: String, page: Int, item_status: String, seller_type: String, price_type: String, price_min: String, price_max: String, buynow: String, offer: String, itemIds: String, onCallServerListener: () -> OnCallServerListener) =
        post("listYProductBySeller", onCallServerListener, "seller" to seller, "platform_id" to platform_id, "sort_type" to sort_type, "page" to page, "item_status" to item_status, "seller_type" to seller_type, "price_type" to price_type, "price_min" to price_min, "price_max" to price_max, "buynow" to buynow, "offer" to offer, "itemIds" to itemIds)

    override fun getShipOrderTransferWay(onCallServerListener: () -> OnCallServerListener) =
        post("getShipOrderTransferWay", onCallServerListener)

    /**
     * start_month and end_month are sent unparsed, so the caller decides their text form.
     */
    override fun getAccount(start_month: String, end_month: String, onCallServerListener: () -> OnCallServerListener) =
        post("getAccount", onCallServerListener, "start_month" to start_month, "end_month" to end_month)

    /**
     * onlyCheckPassword goes out as a JSON boolean, true or false, not as a string.
     */
    override fun deleteAccount(memberId: String, password: String, onlyCheckPassword: Boolean, onCallServerListener: () -> OnCallServerListener) =
        post("deleteAccount", onCallServerListener, "memberId" to memberId, "password" to password, "onlyCheckPassword" to onlyCheckPassword)

    /**
     * price and surcharge are Floats boxed into JSON numbers. org.json rejects NaN and infinite
     * values with a JSONException thrown from post before anything is sent. The refund reason is
     * sent as applyRefundType.type, not as the enum name.
     */
    override fun applyRefund(memberId: String, bankName: String, account: String, owner: String, extName: String, price: Float, applyRefundType: ApplyRefundType, otherReason: String, refundRemark: String, surcharge: Float, memo: String, onCallServerListener: () -> OnCallServerListener) =
        post("applyRefund", onCallServerListener, "memberId" to memberId, "bankName" to bankName, "account" to account, "owner" to owner, "extName" to extName, "price" to price, "applyRefundType" to applyRefundType.type, "otherReason" to otherReason, "refundRemark" to refundRemark, "surcharge" to surcharge, "memo" to memo)

    override fun getApplyRefund(memberId: String, onCallServerListener: () -> OnCallServerListener) =
        post("getApplyRefund", onCallServerListener, "memberId" to memberId)

    /**
     * aucshiporder_receiveids is put as a JSONArray, so it nests as an array in the body instead
     * of being quoted. The other fields are strings.
     */
    override fun getInformShip(memId: String, aucshiporder_ids: String, aucshiporder_status: String, aucshiporder_enhancecharge: String, aucshiporder_receivertransportoversea: String, send_countryid: String, send_country: String, aucshiporder_mmsmemo: String, aucshiporder_receiveids: JSONArray, onCallServerListener: () -> OnCallServerListener) =
        post("getInformShip", onCallServerListener, "memId" to memId, "aucshiporder_ids" to aucshiporder_ids, "aucshiporder_status" to aucshiporder_status, "aucshiporder_enhancecharge" to aucshiporder_enhancecharge, "aucshiporder_receivertransportoversea" to aucshiporder_receivertransportoversea, "send_countryid" to send_countryid, "send_country" to send_country, "aucshiporder_mmsmemo" to aucshiporder_mmsmemo, "aucshiporder_receiveids" to aucshiporder_receiveids)

    override fun updateShipOrder(memId: String, aucshiporder_oocid: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateShipOrder", onCallServerListener, "memId" to memId, "aucshiporder_oocid" to aucshiporder_oocid)

    /**
     * All four fields are JSONArrays, nested as arrays in the body exactly as the caller built
     * them.
     */
    override fun getInsuranceFeeMulti(is_insurance: JSONArray, shiptype: JSONArray, receivecountry: JSONArray, customs: JSONArray, onCallServerListener: () -> OnCallServerListener) =
        post("getInsuranceFeeMulti", onCallServerListener, "is_insurance" to is_insurance, "shiptype" to shiptype, "receivecountry" to receivecountry, "customs" to customs)

    override fun getMyOrderCount(onCallServerListener: () -> OnCallServerListener) =
        post("getMyOrderCount", onCallServerListener)

    override fun getMatrixRecord(onCallServerListener: () -> OnCallServerListener) =
        post("getMatrixRecord", onCallServerListener)

    /**
     * price, date and time are strings, unlike the Date that getShipFeeByAddressId formats, so the
     * caller supplies their text.
     */
    override fun createMatrixBankRecord(aliPayAccount: String, price: String, date: String, time: String, onCallServerListener: () -> OnCallServerListener) =
        post("createMatrixBankRecord", onCallServerListener, "aliPayAccount" to aliPayAccount, "price" to price, "date" to date, "time" to time)

    override fun createQuestion(platform: String, itemid: String, qu_original: String, onCallServerListener: () -> OnCallServerListener) =
        post("createQuestion", onCallServerListener, "platform" to platform, "itemid" to itemid, "qu_original" to qu_original)

    override fun getQuestionByItem(sort: String, itemid: String, platform: String, onCallServerListener: () -> OnCallServerListener) =
        post("getQuestionByItem", onCallServerListener, "sort" to sort, "itemid" to itemid, "platform" to platform)

    override fun getCustomerPoint(memId: String, aucshiporder_oocid: String, comment: String, point: String, onCallServerListener: () -> OnCallServerListener) =
        post("getCustomerPoint", onCallServerListener, "memId" to memId, "aucshiporder_oocid" to aucshiporder_oocid, "comment" to comment, "point" to point)

    /**
     * aucorder_updateuser is taken from the caller, not read from AuthInfo.
     */
    override fun cancelAuctionPrice(aucorder_itemid: String, aucorder_updateuser: String, platform_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("cancelAuctionPrice", onCallServerListener, "aucorder_itemid" to aucorder_itemid, "aucorder_updateuser" to aucorder_updateuser, "platform_id" to platform_id)

    /**
     * Same body as updateShipOrder, memId and aucshiporder_oocid; only the endpoint name differs.
     */
    override fun secondPayConfirm(memId: String, aucshiporder_oocid: String, onCallServerListener: () -> OnCallServerListener) =
        post("secondPayConfirm", onCallServerListener, "memId" to memId, "aucshiporder_oocid" to aucshiporder_oocid)

    override fun backReceived(oocid: String, onCallServerListener: () -> OnCallServerListener) =
        post("backReceived", onCallServerListener, "oocid" to oocid)

    /**
     * Skips post and send, so there is no JSON body, no Authorization header from this class and
     * no request log line. url is used as given, not joined to API_URL.
     */
    override fun downloadFile(url: String, file: File, onHttpDownloadListener: () -> OnHttpDownloadListener) {
        httpClient.downloadFile(url, file, onHttpDownloadListener)
    }

    override fun getSearchList(onCallServerListener: () -> OnCallServerListener) =
        post("getSearchList", onCallServerListener)

    override fun removeSearch(id: String, onCallServerListener: () -> OnCallServerListener) =
        post("removeSearch", onCallServerListener, "id" to id)

    override fun updateSearch(id: String, memo: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateSearch", onCallServerListener, "id" to id, "memo" to memo)

    override fun getSellerList(sortby: String, sortasc: String, onCallServerListener: () -> OnCallServerListener) =
        post("getSellerList", onCallServerListener, "sortby" to sortby, "sortasc" to sortasc)

    override fun removeSeller(sellerIdStr: String, platFormIdStr: String, onCallServerListener: () -> OnCallServerListener) =
        post("removeSeller", onCallServerListener, "sellerIdStr" to sellerIdStr, "platFormIdStr" to platFormIdStr)

    override fun createSellerlist(seller: String, platform_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("createSellerlist", onCallServerListener, "seller" to seller, "platform_id" to platform_id)

    override fun updateSeller(seller: String, platform_id: String, memo: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateSeller", onCallServerListener, "seller" to seller, "platform_id" to platform_id, "memo" to memo)

    override fun removeCategory(category: String, platform: String, platform_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("removeCategory", onCallServerListener, "category" to category, "platform" to platform, "platform_id" to platform_id)

    /**
     * updateCategory and createCategory send the same four keys; removeCategory sends the same
     * keys without memo.
     */
    override fun updateCategory(category: String, platform: String, platform_id: String, memo: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateCategory", onCallServerListener, "category" to category, "platform" to platform, "platform_id" to platform_id, "memo" to memo)

    override fun createCategory(category: String, platform: String, platform_id: String, memo: String, onCallServerListener: () -> OnCallServerListener) =
        post("createCategory", onCallServerListener, "category" to category, "platform" to platform, "platform_id" to platform_id, "memo" to memo)

    override fun createCustomCategory(customcategory_cid: String, customcategory_cpid: String, onCallServerListener: () -> OnCallServerListener) =
        post("createCustomCategory", onCallServerListener, "customcategory_cid" to customcategory_cid, "customcategory_cpid" to customcategory_cpid)

    override fun deleteCustomCategory(customcategory_cid: String, customcategory_cpid: String, customcategory_scid: String, onCallServerListener: () -> OnCallServerListener) =
        post("deleteCustomCategory", onCallServerListener, "customcategory_cid" to customcategory_cid, "customcategory_cpid" to customcategory_cpid, "customcategory_scid" to customcategory_scid)

    /**
     * Same three keys as deleteCustomCategory; only the endpoint name tells the two apart.
     */
    override fun updateCustomCategoryOrder(customcategory_cid: String, customcategory_cpid: String, customcategory_scid: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateCustomCategoryOrder", onCallServerListener, "customcategory_cid" to customcategory_cid, "customcategory_cpid" to customcategory_cpid, "customcategory_scid" to customcategory_scid)

    /**
     * Eleven string fields, all sent even when empty.
     */
    override fun updateMemberDetail(name: String, sexual: String, birthday: String, message_type: String, message_id: String, profile_id: String, province: String, city: String, area: String, address: String, zipcode: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateMemberDetail", onCallServerListener, "name" to name, "sexual" to sexual, "birthday" to birthday, "message_type" to message_type, "message_id" to message_id, "profile_id" to profile_id, "province" to province, "city" to city, "area" to area, "address" to address, "zipcode" to zipcode)

    override fun updateMemberLevel(level_id: String, type: String, onCallServerListener: () -> OnCallServerListener) =
        post("updateMemberLevel", onCallServerListener, "level_id" to level_id, "type" to type)

    /**
     * oldMd5 and newMd5 are forwarded as the caller computed them; no hashing happens here.
     */
    override fun editMphone(countryId: String, phone: String, oldMd5: String, newMd5: String, onCallServerListener: () -> OnCallServerListener) =
        post("editMphone", onCallServerListener, "countryId" to countryId, "phone" to phone, "oldMd5" to oldMd5, "newMd5" to newMd5)

    override fun getRelated(cataid: String, onCallServerListener: () -> OnCallServerListener) =
        post("getRelated", onCallServerListener, "cataid" to cataid)

    /**
     * The widest filter call in this class: page is a number, isTranslate is a JSON boolean, and
     * the other fourteen fields are strings.
     */
    override fun getItemByKeyword(page: Int, cid: String, q: String, platform_id: String, sort_type: String, item_status: String, seller_type: String, price_type: String, price_min: String, price_max: String, buynow: String, offer: String, itemIds: String, category_name: String, seller: String, isTranslate: Boolean, onCallServerListener: () -> OnCallServerListener) =
        post("getItemByKeyword", onCallServerListener, "page" to page, "cid" to cid, "q" to q, "platform_id" to platform_id, "sort_type" to sort_type, "item_status" to item_status, "seller_type" to seller_type, "price_type" to price_type, "price_min" to price_min, "price_max" to price_max, "buynow" to buynow, "offer" to offer, "itemIds" to itemIds, "category_name" to category_name, "seller" to seller, "isTranslate" to isTranslate)

    override fun getItem(auctionID: String, onCallServerListener: () -> OnCallServerListener) =
        post("getItem", onCallServerListener, "auctionID" to auctionID)

    /**
     * Uses the same auctionID key as getItem, with its capital ID spelling.
     */
    override fun getItemQNA(auctionID: String, onCallServerListener: () -> OnCallServerListener) =
        post("getItemQNA", onCallServerListener, "auctionID" to auctionID)

    /**
     * dateTime is the one nullable argument here. A null makes post drop the key, so the body then
     * holds only memberId, page and limit.
     */
    override fun getMyMessage(memberId: String, page: Int, limit: Int, dateTime: String?, onCallServerListener: () -> OnCallServerListener) =
        post("getMyMessage", onCallServerListener, "memberId" to memberId, "page" to page, "limit" to limit, "dateTime" to dateTime)

    override fun allReadOnLeaveMessage(memberId: String, onCallServerListener: () -> OnCallServerListener) =
        post("allReadOnLeaveMessage", onCallServerListener, "memberId" to memberId)

    /**
     * createUser is supplied by the caller, not read from AuthInfo.
     */
    override fun leaveMessage(memberId: String, message: String, createUser: String, onCallServerListener: () -> OnCallServerListener) =
        post("leaveMessage", onCallServerListener, "memberId" to memberId, "message" to message, "createUser" to createUser)

    /**
     * bidingType is sent as its type property. getWishList(t, 1, 20, s) sends page 1 and limit 20
     * as numbers.
     */
    override fun getWishList(bidingType: BidingType, page: Int, limit: Int, sort: String, onCallServerListener: () -> OnCallServerListener) =
        post("getWishList", onCallServerListener, "bidingType" to bidingType.type, "page" to page, "limit" to limit, "sort" to sort)

    /**
     * Takes only pid, while deleteWishListV2 keys by aucorder_itemid.
     */
    override fun addWishListV2(pid: String, onCallServerListener: () -> OnCallServerListener) =
        post("addWishListV2", onCallServerListener, "pid" to pid)

    /**
     * The keys differ from the entity's property names: reminder_type carries reminderType.state
     * and value carries jsonObjectByValue.
     */
    override fun setReminder(memberId: String, reminderEntity: ReminderEntity, onCallServerListener: () -> OnCallServerListener) =
        post("setReminder", onCallServerListener, "memberId" to memberId, "reminder_type" to reminderEntity.reminderType.state, "value" to reminderEntity.jsonObjectByValue)

    override fun getHistoryByPlatform(onCallServerListener: () -> OnCallServerListener) =
        post("getHistoryByPlatform", onCallServerListener)

    /**
     * bidCount is sent as a string, not a number.
     */
    override fun createHistoryViewProduct(aucorder_itemid: String, aucorder_title: String, aucorder_img: String, aucorder_categoryid: String, aucorder_endtime: String, bidCount: String, onCallServerListener: () -> OnCallServerListener) =
        post("createHistoryViewProduct", onCallServerListener, "aucorder_itemid" to aucorder_itemid, "aucorder_title" to aucorder_title, "aucorder_img" to aucorder_img, "aucorder_categoryid" to aucorder_categoryid, "aucorder_endtime" to aucorder_endtime, "bidCount" to bidCount)

    override fun memberCreate(context: Context, member_email: String, phone: String, name: String, member_username: String, messenger_type: String, instant_messager: String, password: String, onCallServerListener: () -> OnCallServerListener) =
        post("memberCreate", onCallServerListener, "member_email" to member_email, "phone" to phone, "name" to name, "member_username" to member_username, "messenger_type" to messenger_type, "instant_messager" to instant_messager, "password" to password)

    override fun recentReview(onCallServerListener: () -> OnCallServerListener) =
        post("recentReview", onCallServerListener)

    override fun verifyIdNumber(name: String, idNumber: String, onCallServerListener: () -> OnCallServerListener) =
        post("verifyIdNumber", onCallServerListener, "name" to name, "idNumber" to idNumber)

    override fun checkPhoneAuthCode(auth_code: String, onCallServerListener: () -> OnCallServerListener) =
        post("checkPhoneAuthCode", onCallServerListener, "auth_code" to auth_code)

    /**
     * confirmedToBuy is a JSON boolean; the bid amount and quantity are strings.
     */
    override fun placeAuctionPrice(aucorder_itemid: String, aucorder_bidtype: String, aucorder_maxbid: String, aucorder_quantity: String, platform_id: String, confirmedToBuy: Boolean, onCallServerListener: () -> OnCallServerListener) =
        post("placeAuctionPrice", onCallServerListener, "aucorder_itemid" to aucorder_itemid, "aucorder_bidtype" to aucorder_bidtype, "aucorder_maxbid" to aucorder_maxbid, "aucorder_quantity" to aucorder_quantity, "platform_id" to platform_id, "confirmedToBuy" to confirmedToBuy)

    override fun sendResetPwdEmail(email: String, onCallServerListener: () -> OnCallServerListener) =
        post("sendResetPwdEmail", onCallServerListener, "email" to email)

    override fun resetPasswordByMail(reset_code: String, email: String, password: String, mphone: String, onCallServerListener: () -> OnCallServerListener) =
        post("resetPasswordByMail", onCallServerListener, "reset_code" to reset_code, "email" to email, "password" to password, "mphone" to mphone)

    /**
     * expectDate is the only Date argument turned into text here. dateFormat renders it as
     * yyyy-MM-dd in the device time zone.
     */
    override fun getShipFeeByAddressId(oocId: String, addressId: String, boxNumber: String, expectDate: Date, onCallServerListener: () -> OnCallServerListener) =
        post("getShipFeeByAddressId", onCallServerListener, "oocId" to oocId, "addressId" to addressId, "boxNumber" to boxNumber, "expectDate" to dateFormat(expectDate))

    /**
     * A null insurancePrice becomes JSONObject.NULL, so the key is sent with a JSON null, unlike
     * getMyMessage, where a null drops the key. insuranceType goes out as its state.
     */
    override fun setBoxShippingInfo(oocId: String, quotationId: String, id: String, addressId: String, shipCode: String, isInsurance: String, hopeShipDate: String, shipMemo: String, insuranceType: InsuranceType, insurancePrice: Int?, onCallServerListener: () -> OnCallServerListener) =
        post("setBoxShippingInfo", onCallServerListener, "oocId" to oocId, "quotationId" to quotationId, "id" to id, "addressId" to addressId, "shipCode" to shipCode, "isInsurance" to isInsurance, "hopeShipDate" to hopeShipDate, "shipMemo" to shipMemo, "insuranceType" to insuranceType.state, "insurancePrice" to (insurancePrice ?: JSONObject.NULL))

    override fun getCountryAreaTreeByCode(country_code: String, onCallServerListener: () -> OnCallServerListener) =
        post("getCountryAreaTreeByCode", onCallServerListener, "country_code" to country_code)

    override fun getCountryLevelTreeByCode(onCallServerListener: () -> OnCallServerListener) =
        post("getCountryLevelTreeByCode", onCallServerListener)

    /**
     * The key auctionId here is camelCase, while getMyShipOrder sends auctionid. The body carries
     * exactly the spelling written.
     */
    override fun getMyShipOrderByAuctionId(memId: String, auctionId: String, onCallServerListener: () -> OnCallServerListener) =
        post("getMyShipOrderByAuctionId", onCallServerListener, "memId" to memId, "auctionId" to auctionId)

    /**
     * Same page, limit, type and sort shape as getMyShipOrderList, on a different endpoint.
     */
    override fun getMyAuctionDetail(page: Int, limit: Int, type: String, sort: String, onCallServerListener: () -> OnCallServerListener) =
        post("getMyAuctionDetail", onCallServerListener, "page" to page, "limit" to limit, "type" to type, "sort" to sort)

    /**
     * sDate and eDate are strings passed through, not formatted with dateFormat.
     */
    override fun getMyAuctionPrice(page: Int, limit: Int, sDate: String, eDate: String, onCallServerListener: () -> OnCallServerListener) =
        post("getMyAuctionPrice", onCallServerListener, "page" to page, "limit" to limit, "sDate" to sDate, "eDate" to eDate)

    /**
     * payDelay is the only number; the rest are strings.
     */
    override fun createShipOrder(memId: String, aucorder_id: String, aucshiporder_packingid: String, aucshiporder_reward: String, aucshiporder_servicetype: String, payDelay: Int, memo: String, onCallServerListener: () -> OnCallServerListener) =
        post("createShipOrder", onCallServerListener, "memId" to memId, "aucorder_id" to aucorder_id, "aucshiporder_packingid" to aucshiporder_packingid, "aucshiporder_reward" to aucshiporder_reward, "aucshiporder_servicetype" to aucshiporder_servicetype, "payDelay" to payDelay, "memo" to memo)

    override fun getSupportedService(platform_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("getSupportedService", onCallServerListener, "platform_id" to platform_id)

    /**
     * The two getTaobaoRequest calls share order_id; only this one carries name, idNumber and
     * identityType.
     */
    override fun getTaobaoRequestStep1(order_id: String, name: String, idNumber: String, identityType: String, onCallServerListener: () -> OnCallServerListener) =
        post("getTaobaoRequestStep1", onCallServerListener, "order_id" to order_id, "name" to name, "idNumber" to idNumber, "identityType" to identityType)

    override fun getTaobaoRequestStep2(order_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("getTaobaoRequestStep2", onCallServerListener, "order_id" to order_id)

    override fun getItemManageNum(onCallServerListener: () -> OnCallServerListener) =
        post("getItemManageNum", onCallServerListener)

    override fun getBlockList(platform_id: String, onCallServerListener: () -> OnCallServerListener) =
        post("getBlockList", onCallServerListener, "platform_id" to platform_id)

    override fun getFillOutBidDetail(memberId: String, auctionId: String, onCallServerListener: () -> OnCallServerListener) =
        post("getFillOutBidDetail", onCallServerListener, "memberId" to memberId, "auctionId" to auctionId)

    /**
     * setMemberReaded is a string, not a boolean like onlyCheckPassword.
     */
    override fun getDeputyQuestionByMember(page: Int, limit: Int, sort: String, setMemberReaded: String, onCallServerListener: () -> OnCallServerListener) =
        post("getDeputyQuestionByMember", onCallServerListener, "page" to page, "limit" to limit, "sort" to sort, "setMemberReaded" to setMemberReaded)

    override fun getAppConfig(onCallServerListener: () -> OnCallServerListener) =
        post("getAppConfig", onCallServerListener)

    /**
     * deleteWishList sends aucorderItemId while deleteWishListV2 sends aucorder_itemid, so each
     * endpoint gets its own key spelling.
     */
    override fun deleteWishList(aucorderItemId: String, onCallServerListener: () -> OnCallServerListener) =
        post("deleteWishList", onCallServerListener, "aucorderItemId" to aucorderItemId)

    override fun deleteWishListV2(aucorder_itemid: String, onCallServerListener: () -> OnCallServerListener) =
        post("deleteWishListV2", onCallServerListener, "aucorder_itemid" to aucorder_itemid)

    override fun listPopularKeywords(onCallServerListener: () -> OnCallServerListener) =
        post("listPopularKeywords", onCallServerListener)

    /**
     * platformType is sent as its id property, a different field from the type and state sent for
     * the other enums here.
     */
    override fun createSearchKeyword(memberId: String, platformType: PlatformType, keyword: String, onCallServerListener: () -> OnCallServerListener) =
        post("createSearchKeyword", onCallServerListener, "memberId" to memberId, "platformType" to platformType.id, "keyword" to keyword)
}
