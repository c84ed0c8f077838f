/*
 * Parses a server config response and writes each value straight into the AppConfigInfo store
 * while the object is constructed; the EntityAppConfig instance itself keeps no fields. The init
 * block reads the "data" object and copies plain strings as they are. It turns three image arrays
 * into ImageList lists and stores each as a JSON string made with Gson. It builds TransferStep2
 * and AppInfo values from nested "android" objects. The org.json getters used here throw on a
 * missing key, so one absent field stops construction partway, and the assignments made before it
 * stay in AppConfigInfo.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.google.gson.Gson
import org.json.JSONObject

class EntityAppConfig(response: JSONObject) {

    init {
        // Every later value comes from this object; getJSONObject throws a JSONException if "data"
        // is absent or is not an object.
        val dataObj = response.getJSONObject("data")
        AppConfigInfo.api_version = response.getJSONObject("data").getString("api_version")
        AppConfigInfo.api_original_url = response.getJSONObject("data").getString("api_original_url")

        // Each array element becomes one ImageList, and the list is stored as a JSON string, so an
        // empty array stores "[]" rather than leaving the old value.
        val advertisement = dataObj.getJSONArray("advertisement")
        val advertisements: MutableList<ImageList> = ArrayList()
        var i = 0
        while (i < advertisement.length()) {
            advertisements.add(ImageList(advertisement.getJSONObject(i)))
            i++
        }
        AppConfigInfo.advertisement = Gson().toJson(advertisements)

        val banner = dataObj.getJSONArray("banner")
        val banners: MutableList<ImageList> = ArrayList()
        var i1 = 0
        while (i1 < banner.length()) {
            banners.add(ImageList(banner.getJSONObject(i1)))
            i1++
        }
        // Same conversion as the advertisement list; the result goes to the banner setting.
        AppConfigInfo.banner = Gson().toJson(banners)

        AppConfigInfo.seller_rating_url = dataObj.getString("seller_rating_url")
        AppConfigInfo.seller_good_rating_url = dataObj.getString("seller_good_rating_url")
        AppConfigInfo.seller_bad_rating_url = dataObj.getString("seller_bad_rating_url")
        AppConfigInfo.auction_qanda_url = dataObj.getString("auction_qanda_url")
        AppConfigInfo.auction_description_url = dataObj.getString("auction_description_url")
        AppConfigInfo.membership_terms_url = dataObj.getString("membership_terms_url")
        AppConfigInfo.translate_url = dataObj.getString("translate_url")
        AppConfigInfo.bid_specification_url = dataObj.getString("bid_specification_url")
        AppConfigInfo.general_tel = dataObj.getString("general_tel")
        AppConfigInfo.emergency_tel = dataObj.getString("emergency_tel")
        AppConfigInfo.taobao_recharge_step1_url = dataObj.getString("taobao_recharge_step1_url")
        AppConfigInfo.taobao_recharge_step3_url = dataObj.getString("taobao_recharge_step3_url")

        AppConfigInfo.weixin_transfer_step2_url = dataObj.getString("weixin_transfer_step2_url")
        // Only the "android" branch of weixin_transfer_step2 is read; its installed and
        // not_installed strings fill a TransferStep2 in that order.
        AppConfigInfo.weixin_transfer_step2 = TransferStep2(
            dataObj.getJSONObject("weixin_transfer_step2").getJSONObject("android").getString("installed"),
            dataObj.getJSONObject("weixin_transfer_step2").getJSONObject("android").getString("not_installed"))

        AppConfigInfo.alipay_transfer_step1_origin_url = dataObj.getString("alipay_transfer_step1_origin_url")
        AppConfigInfo.alipay_transfer_step2_url = dataObj.getString("alipay_transfer_step2_url")
        // Same shape as the weixin step above, read from alipay_transfer_step2.
        AppConfigInfo.alipay_transfer_step2 = TransferStep2(
            dataObj.getJSONObject("alipay_transfer_step2").getJSONObject("android").getString("installed"),
            dataObj.getJSONObject("alipay_transfer_step2").getJSONObject("android").getString("not_installed"))

        AppConfigInfo.weixin_info = dataObj.getString("weixin_info")
        AppConfigInfo.member_forgot_password_url = dataObj.getString("member_forgot_password_url")
        AppConfigInfo.weixin_transfer_step1_url = dataObj.getString("weixin_transfer_step1_url")
        AppConfigInfo.alipay_transfer_step1_url = dataObj.getString("alipay_transfer_step1_url")

        AppConfigInfo.translate_url_qna = dataObj.getString("translate_url_qna")
        // Seven strings from app_info.android are passed by position, so their order must match
        // the AppInfo constructor parameters.
        AppConfigInfo.app_info = AppInfo(
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("version"),
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("installation_url"),
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("upgrade"),
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("update_date"),
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("update_desc"),
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("error_code_version"),
            dataObj.getJSONObject("app_info").getJSONObject("android").getString("error_code_url"))

        AppConfigInfo.ebay_auction_description_translate_url = dataObj.getString("ebay_auction_description_translate_url")
        AppConfigInfo.ebay_auction_description_url = dataObj.getString("ebay_auction_description_url")

        //for top banner
        val top_banner = dataObj.getJSONArray("SDGB_2_top_banner")
        val topBanner: MutableList<ImageList> = ArrayList()
        var i2 = 0
        while (i2 < top_banner.length()) {
            topBanner.add(ImageList(top_banner.getJSONObject(i2)))
            i2++
        }
        // The top banner list is converted and serialised in the same way as the advertisement and
        // banner lists.
        AppConfigInfo.SDGB_2_top_banner = Gson().toJson(topBanner)

    }


    /**
     * Every property defaults to an empty string, so an AppInfo can be built with no arguments;
     * this parser always passes all seven.
     */
    data class AppInfo(
        var version: String = "",
        var installation_url: String = "",
        var upgrade: String = "",
        var update_date: String = "",
        var update_desc: String = "",
        var error_code_version: String = "",
        var error_code_url: String = "")

    /**
     * Defaults are computed from jsonObject at construction. image_url falls back to "" when the
     * key is absent or null, while link_url uses getString directly, so a missing link_url throws
     * and aborts the whole config parse.
     */
    inner class ImageList(
        jsonObject: JSONObject,
        var image_url: String = if (jsonObject.has("image_url") && !jsonObject.isNull("image_url")) jsonObject.getString("image_url") else "",
        var link_url: String = jsonObject.getString("link_url"))

    /**
     * Holds the installed and not_installed strings read from one transfer step's "android"
     * object.
     */
    data class TransferStep2(
        var installed: String = "",
        var not_installed: String = "")
}
