/*
 * Declares the app's calls to its server API. No method returns a value. Every method except
 * downloadFile takes a factory for an OnCallServerListener as its last argument, and results come
 * back through whatever that factory returns. downloadFile instead takes a factory for an
 * OnHttpDownloadListener. Most arguments are plain strings passed positionally, so argument order
 * matters wherever several strings sit side by side. Methods marked with JSONException force Java
 * callers to catch or declare it, while Kotlin callers are not forced to.
 */
package com.pelredor.cn.repository.interfaces

import android.content.Context
import com.pelredor.cn.network.listener.OnHttpDownloadListener
import com.pelredor.cn.data.remote.entity.input.ReminderEntity
import com.pelredor.cn.enumeration.ApplyRefundType
import com.pelredor.cn.enumeration.BidingType
import com.pelredor.cn.enumeration.InsuranceType
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.listener.OnCallServerListener
import java.io.File
import java.util.Date
import org.json.JSONArray
import org.json.JSONException

interface ServerApiRepository {
    fun appIndex(onCallServerListener: () -> OnCallServerListener)
    fun getDescription(onCallServerListener: () -> OnCallServerListener)
    /**
     * All four values are non-null Strings, so a field that a given mode does not use still has to
     * be supplied.
     */
    fun sendResetPwd(mode: String, member_email: String, member_mobile: String, member_country: String, onCallServerListener: () -> OnCallServerListener)
    fun getCSA(onCallServerListener: () -> OnCallServerListener)
    /**
     * page and count are plain Ints; no range is set by this signature.
     */
    fun getNotice(page: Int, notice_type: String, count: Int, onCallServerListener: () -> OnCallServerListener)
    fun memberLogin(email: String, password: String, onCallServerListener: () -> OnCallServerListener)
    fun getMember(onCallServerListener: () -> OnCallServerListener)
    fun memberLogout(onCallServerListener: () -> OnCallServerListener)
    fun getNewData(onCallServerListener: () -> OnCallServerListener)
    fun getDepositList(type: String, onCallServerListener: () -> OnCallServerListener)
    fun getCountryListV2(onCallServerListener: () -> OnCallServerListener)
    /**
     * Paging is by page and limit; type and sort are passed as strings.
     */
    fun getMyShipOrderList(page: Int, limit: Int, type: String, sort: String, onCallServerListener: () -> OnCallServerListener)
    fun getMyShipOrder(memId: String, aucshiporder_packingid: String, auctionid: String, aucshiporder_oocid: String, type: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Item and platform ids each arrive as one String; how several ids are packed into them is
     * left to caller and implementation.
     */
    fun batchDeleteWishList(itemIdStr: String, platFormIdStr: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Same fields as createAddressBookV1 plus address_id, but in a different order. Here city and
     * area come before city_name and area_name, while createAddressBookV1 puts each name right
     * after its id. Since all are Strings, positional calls copied between the two compile but
     * swap values; named arguments keep them apart.
     */
    fun updateAddressBookV2(memName: String, country: String, provinceId: String, address: String, zipcode: String, mphone: String, phone: String, country_name: String, province_name: String, address_id: String, city: String, area: String, city_name: String, area_name: String, id_number: String, onCallServerListener: () -> OnCallServerListener)
    fun deleteAddressBook(address_id: String, onCallServerListener: () -> OnCallServerListener)
    fun createAddressBookV1(memName: String, country: String, provinceId: String, address: String, zipcode: String, mphone: String, phone: String, country_name: String, province_name: String, city: String, city_name: String, area: String, area_name: String, id_number: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Declares JSONException; Java callers must catch or rethrow it.
     */
    @Throws(JSONException::class)
    fun updatePackageCustoms(memId: String, oocId: String, packageinfoid: String, customs: String, packageCustoms: String, insurance: String, packageid: String, onCallServerListener: () -> OnCallServerListener)
    fun getAllAddressBook(onCallServerListener: () -> OnCallServerListener)


    /**
     * sortby and sortasc are both Strings, not an enum and a Boolean.
     */
    fun getCategoryList(category: String, platform_id: String, sortby: String, sortasc: String, onCallServerListener: () -> OnCallServerListener)
    fun getCategory(id: String, platform: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Shares its filters with listYProductBySeller, but here page comes first and platform_id
     * follows cid. listYProductBySeller instead takes seller first and puts page after sort_type.
     * Prices and flags such as buynow are Strings.
     */
    fun getItemByCategory(
        page: Int,
        cid: String,
        platform_id: String,
        sort_type: String,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buynow: String,
        offer: String,
        itemIds: String,
        onCallServerListener: () -> OnCallServerListener
    )

    /**
     * Page sits fourth here, after sort_type, unlike in getItemByCategory and getItemByKeyword.
     */
    fun listYProductBySeller(
        seller: String,
        platform_id: String,
        sort_type: String,
        page: Int,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buynow: String,
        offer: String,
        itemIds: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun getShipOrderTransferWay(onCallServerListener: () -> OnCallServerListener)
    /**
     * The range is given as two month Strings.
     */
    fun getAccount(start_month: String, end_month: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * onlyCheckPassword is passed alongside the password.
     */
    fun deleteAccount(memberId: String, password: String, onlyCheckPassword: Boolean, onCallServerListener: () -> OnCallServerListener)
    /**
     * price and surcharge are Floats, so amounts carry binary rounding; for example, 0.1f is
     * stored as roughly 0.10000000149. The reason is chosen through ApplyRefundType, with
     * otherReason as free text.
     */
    @Throws(JSONException::class)
    fun applyRefund(
        memberId: String,
        bankName: String,
        account: String,
        owner: String,
        extName: String,
        price: Float,
        applyRefundType: ApplyRefundType,
        otherReason: String,
        refundRemark: String,
        surcharge: Float,
        memo: String,
        onCallServerListener: () -> OnCallServerListener
    )

    /**
     * Declares JSONException, like applyRefund.
     */
    @Throws(JSONException::class)
    fun getApplyRefund(memberId: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * aucshiporder_receiveids is the only JSONArray here; every other field is a String.
     */
    fun getInformShip(memId: String, aucshiporder_ids: String, aucshiporder_status: String, aucshiporder_enhancecharge: String, aucshiporder_receivertransportoversea: String, send_countryid: String, send_country: String, aucshiporder_mmsmemo: String, aucshiporder_receiveids: JSONArray, onCallServerListener: () -> OnCallServerListener)
    fun updateShipOrder(memId: String, aucshiporder_oocid: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * All four inputs are JSONArrays; the signature does not require their lengths to match.
     */
    fun getInsuranceFeeMulti(
        is_insurance: JSONArray,
        shiptype: JSONArray,
        receivecountry: JSONArray,
        customs: JSONArray,
        onCallServerListener: () -> OnCallServerListener
    )

    fun getMyOrderCount(onCallServerListener: () -> OnCallServerListener)
    fun getMatrixRecord(onCallServerListener: () -> OnCallServerListener)
    /**
     * price, date and time are separate Strings rather than a number and a Date.
     */
    fun createMatrixBankRecord(
        aliPayAccount: String,
        price: String,
        date: String,
        time: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun createQuestion(platform: String, itemid: String, qu_original: String, onCallServerListener: () -> OnCallServerListener)
    fun getQuestionByItem(sort: String, itemid: String, platform: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * point is a String, not a number.
     */
    fun getCustomerPoint(memId: String, aucshiporder_oocid: String, comment: String, point: String, onCallServerListener: () -> OnCallServerListener)
    fun cancelAuctionPrice(aucorder_itemid: String, aucorder_updateuser: String, platform_id: String, onCallServerListener: () -> OnCallServerListener)
    fun secondPayConfirm(memId: String, aucshiporder_oocid: String, onCallServerListener: () -> OnCallServerListener)
    fun backReceived(oocid: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Takes a destination File and reports through an OnHttpDownloadListener factory, the one
     * method here not using OnCallServerListener.
     */
    fun downloadFile(url: String, file: File, onHttpDownloadListener: () -> OnHttpDownloadListener)

    fun getSearchList(onCallServerListener: () -> OnCallServerListener)

    // Search function
    fun removeSearch(id: String, onCallServerListener: () -> OnCallServerListener)
    fun updateSearch(id: String, memo: String, onCallServerListener: () -> OnCallServerListener)

    // Seller function
    fun getSellerList(sortby: String, sortasc: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Ids come as one String each, the same shape as batchDeleteWishList.
     */
    fun removeSeller(sellerIdStr: String, platFormIdStr: String, onCallServerListener: () -> OnCallServerListener)
    fun createSellerlist(seller: String, platform_id: String, onCallServerListener: () -> OnCallServerListener)
    fun updateSeller(seller: String, platform_id: String, memo: String, onCallServerListener: () -> OnCallServerListener)

    // Category function
    fun removeCategory(category: String, platform: String, platform_id: String, onCallServerListener: () -> OnCallServerListener)
    fun updateCategory(category: String, platform: String, platform_id: String, memo: String, onCallServerListener: () -> OnCallServerListener)
    fun createCategory(category: String, platform: String, platform_id: String, memo: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Takes two ids, whereas deleteCustomCategory and updateCustomCategoryOrder also take
     * customcategory_scid.
     */
    fun createCustomCategory(customcategory_cid: String, customcategory_cpid: String, onCallServerListener: () -> OnCallServerListener)
    fun deleteCustomCategory(customcategory_cid: String, customcategory_cpid: String, customcategory_scid: String, onCallServerListener: () -> OnCallServerListener)
    fun updateCustomCategoryOrder(customcategory_cid: String, customcategory_cpid: String, customcategory_scid: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * Eleven profile fields are sent in one call as Strings, birthday included.
     */
    fun updateMemberDetail(
        name: String,
        sexual: String,
        birthday: String,
        message_type: String,
        message_id: String,
        profile_id: String,
        province: String,
        city: String,
        area: String,
        address: String,
        zipcode: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun updateMemberLevel(level_id: String, type: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * oldMd5 and newMd5 arrive as finished Strings from the caller; nothing in this signature
     * computes them.
     */
    fun editMphone(
        countryId: String,
        phone: String,
        oldMd5: String,
        newMd5: String,
        onCallServerListener: () -> OnCallServerListener,
    )

    fun getRelated(cataid: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * Extends the getItemByCategory filters with q, category_name, seller and isTranslate, with q
     * placed third, between cid and platform_id.
     */
    fun getItemByKeyword(
        page: Int,
        cid: String,
        q: String,
        platform_id: String,
        sort_type: String,
        item_status: String,
        seller_type: String,
        price_type: String,
        price_min: String,
        price_max: String,
        buynow: String,
        offer: String,
        itemIds: String,
        category_name: String,
        seller: String,
        isTranslate: Boolean,
        onCallServerListener: () -> OnCallServerListener
    )

    fun getItem(auctionID: String, onCallServerListener: () -> OnCallServerListener)

    fun getItemQNA(auctionID: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * dateTime is the one nullable String parameter in this interface, so callers may pass null.
     */
    fun getMyMessage(memberId: String, page: Int, limit: Int, dateTime: String?, onCallServerListener: () -> OnCallServerListener)

    /**
     * Declares JSONException, so Java callers must handle it.
     */
    @Throws(JSONException::class)
    fun allReadOnLeaveMessage(memberId: String, onCallServerListener: () -> OnCallServerListener)

    fun leaveMessage(memberId: String, message: String, createUser: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * The list is chosen by a BidingType value and paged by page and limit.
     */
    fun getWishList(
        bidingType: BidingType,
        page: Int,
        limit: Int,
        sort: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun addWishListV2(pid: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Takes a ReminderEntity in place of loose fields.
     */
    fun setReminder(memberId: String, reminderEntity: ReminderEntity, onCallServerListener: () -> OnCallServerListener)
    fun getHistoryByPlatform(onCallServerListener: () -> OnCallServerListener)
    /**
     * bidCount and aucorder_endtime are Strings, as given by the caller.
     */
    fun createHistoryViewProduct(aucorder_itemid: String, aucorder_title: String, aucorder_img: String, aucorder_categoryid: String, aucorder_endtime: String, bidCount: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * The only method that needs a Context.
     */
    fun memberCreate(
        context: Context,
        member_email: String,
        phone: String,
        name: String,
        member_username: String,
        messenger_type: String,
        instant_messager: String,
        password: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun recentReview(onCallServerListener: () -> OnCallServerListener)

    fun verifyIdNumber(
        name: String,
        idNumber: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun checkPhoneAuthCode(auth_code: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * The bid amount and quantity are Strings; confirmedToBuy is the one Boolean.
     */
    fun placeAuctionPrice(
        aucorder_itemid: String,
        aucorder_bidtype: String,
        aucorder_maxbid: String,
        aucorder_quantity: String,
        platform_id: String,
        confirmedToBuy: Boolean,
        onCallServerListener: () -> OnCallServerListener
    )

    fun sendResetPwdEmail(email: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * Takes the reset code with the new password and mphone.
     */
    fun resetPasswordByMail(reset_code: String, email: String, password: String, mphone: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * expectDate is a Date, while setBoxShippingInfo takes hopeShipDate as a String, so formatting
     * happens on different sides for the two calls.
     */
    fun getShipFeeByAddressId(
        oocId: String,
        addressId: String,
        boxNumber: String,
        expectDate: Date,
        onCallServerListener: () -> OnCallServerListener
    )

    /**
     * insurancePrice is a nullable Int and insuranceType an InsuranceType enum; isInsurance is
     * also passed as a String.
     */
    fun setBoxShippingInfo(
        oocId: String,
        quotationId: String,
        id: String,
        addressId: String,
        shipCode: String,
        isInsurance: String,
        hopeShipDate: String,
        shipMemo: String,
        insuranceType: InsuranceType,
        insurancePrice: Int?,
        onCallServerListener: () -> OnCallServerListener
    )

    fun getCountryAreaTreeByCode(country_code: String, onCallServerListener: () -> OnCallServerListener)

    fun getCountryLevelTreeByCode(onCallServerListener: () -> OnCallServerListener)
    fun getMyShipOrderByAuctionId(memId: String, auctionId: String, onCallServerListener: () -> OnCallServerListener)
    fun getMyAuctionDetail(page: Int, limit: Int, type: String, sort: String, onCallServerListener: () -> OnCallServerListener)
    fun getMyAuctionPrice(page: Int, limit: Int, sDate: String, eDate: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * payDelay is the only Int here; the rest are Strings.
     */
    fun createShipOrder(
        memId: String,
        aucorder_id: String,
        aucshiporder_packingid: String,
        aucshiporder_reward: String,
        aucshiporder_servicetype: String,
        payDelay: Int,
        memo: String,
        onCallServerListener: () -> OnCallServerListener
    )

    /**
     * Declares JSONException; Java callers must handle it.
     */
    @Throws(JSONException::class)
    fun getSupportedService(platform_id: String, onCallServerListener: () -> OnCallServerListener)
    /**
     * Takes identity fields with order_id, while getTaobaoRequestStep2 takes only order_id.
     */
    fun getTaobaoRequestStep1(
        order_id: String,
        name: String,
        idNumber: String,
        identityType: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun getTaobaoRequestStep2(order_id: String, onCallServerListener: () -> OnCallServerListener)

    fun getItemManageNum(onCallServerListener: () -> OnCallServerListener)
    fun getBlockList(platform_id: String, onCallServerListener: () -> OnCallServerListener)
    fun getFillOutBidDetail(memberId: String, auctionId: String, onCallServerListener: () -> OnCallServerListener)

    /**
     * setMemberReaded is a String, not a Boolean.
     */
    fun getDeputyQuestionByMember(
        page: Int,
        limit: Int,
        sort: String,
        setMemberReaded: String,
        onCallServerListener: () -> OnCallServerListener
    )

    fun getAppConfig(onCallServerListener: () -> OnCallServerListener)
    /**
     * Has the same argument shape as deleteWishListV2; both are declared, and either may be
     * called.
     */
    fun deleteWishList(aucorderItemId: String, onCallServerListener: () -> OnCallServerListener)
    fun deleteWishListV2(aucorder_itemid: String, onCallServerListener: () -> OnCallServerListener)
    fun listPopularKeywords(onCallServerListener: () -> OnCallServerListener)
    /**
     * The platform is given as a PlatformType enum rather than an id String.
     */
    fun createSearchKeyword(memberId: String, platformType: PlatformType, keyword: String, onCallServerListener: () -> OnCallServerListener)
}
