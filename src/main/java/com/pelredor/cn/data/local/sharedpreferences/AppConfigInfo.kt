/*
 * Stores app configuration in SharedPreferences through Kotpref, with one delegated property per
 * setting. URLs, phone numbers and info text are plain strings, while app info and the two
 * transfer step-2 blocks are objects serialized with Gson. Every get or set of a property reads or
 * writes the preference store directly.
 */
package com.pelredor.cn.data.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.gsonPref
import com.pelredor.cn.data.remote.entity.AppConfigEntity

/**
 * As a Kotlin object this is a single process-wide instance, and Kotpref must be initialized with
 * a context before any property is accessed.
 */
object AppConfigInfo: KotprefModel() {

    var api_version by stringPref()
    var api_original_url by stringPref()
    var seller_rating_url by stringPref()
    var seller_good_rating_url by stringPref()
    var seller_bad_rating_url by stringPref()
    var auction_qanda_url by stringPref()
    var auction_description_url by stringPref()
    var membership_terms_url by stringPref()
    var translate_url by stringPref()
    var bid_specification_url by stringPref()
    var general_tel by stringPref()
    var emergency_tel by stringPref()
    var taobao_recharge_step1_url by stringPref()
    var taobao_recharge_step3_url by stringPref()
    var weixin_transfer_step2_url by stringPref()
    var alipay_transfer_step1_origin_url by stringPref()
    var alipay_transfer_step2_url by stringPref()
    var weixin_info by stringPref()
    var member_forgot_password_url by stringPref()
    var weixin_transfer_step1_url by stringPref()
    var alipay_transfer_step1_url by stringPref()
    var translate_url_qna by stringPref()
    /**
     * Saved as Gson JSON. The freshly constructed instance is returned when nothing has been
     * stored under this key yet.
     */
    var app_info by gsonPref(AppConfigEntity.AppInfo())
    var alipay_transfer_step2 by gsonPref(AppConfigEntity.TransferStep2())
    var weixin_transfer_step2 by gsonPref(AppConfigEntity.TransferStep2())

    //ebay
    var ebay_auction_description_translate_url by stringPref()
    var ebay_auction_description_url by stringPref()
}
