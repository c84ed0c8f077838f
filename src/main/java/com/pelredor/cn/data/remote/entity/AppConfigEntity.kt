/*
 * Parses a config response and writes each value into the AppConfigInfo store as a side effect of
 * construction, and the entity instance itself keeps nothing. The constructor reads the "data"
 * object and copies its top-level URL and phone strings. It then builds two TransferStep2 values
 * from nested "android" objects, and finally an AppInfo with its Installation list from
 * "app_info"."android". All steps run in sequence inside one try block, so a missing required
 * nested object stops every later assignment, while values already written stay stored.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.enumeration.AppInstallType
import com.pelredor.cn.utiliy.JsonConvert
import org.json.JSONObject
import timber.log.Timber

class AppConfigEntity(response: JSONObject) {
    /**
     * Android app version data, built from "app_info"."android". Without arguments,
     * days_for_flexible_update is 0 and installations is an empty list.
     */
    data class AppInfo(
        var version: String = "",
        val last_force_upgrade_version: String = "",
        var update_date: String = "",
        var update_desc: String = "",

        val days_for_flexible_update: Int = 0,
        val installations: List<Installation> = listOf()
    )

    /**
     * Pair of strings read from a transfer step's "android" object under the keys "installed" and
     * "not_installed".
     */
    data class TransferStep2(
        var installed: String = "",
        var not_installed: String = ""
    )

    /**
     * One entry of the installation array: imageUrl comes from key "img_url" and installUrl from
     * "install_url". appInstallType holds whatever geAppInstallType returns for the "type" string,
     * which its declared type allows to be null.
     */
    data class Installation(
        val title: String = "",
        val imageUrl: String = "",
        val installUrl: String = "",
        val appInstallType: AppInstallType? = null
    )

    init {
        try {
            // getJSONObject throws if "data" is absent or not an object, which skips every
            // assignment below.
            val data = response.getJSONObject("data")
            AppConfigInfo.api_version = JsonConvert.optString(data, "api_version", "")
            AppConfigInfo.api_original_url = JsonConvert.optString(data, "api_original_url", "")

            AppConfigInfo.seller_rating_url = JsonConvert.optString(data, "seller_rating_url", "")
            AppConfigInfo.seller_good_rating_url =
                JsonConvert.optString(data, "seller_good_rating_url", "")
            AppConfigInfo.seller_bad_rating_url =
                JsonConvert.optString(data, "seller_bad_rating_url", "")
            AppConfigInfo.auction_qanda_url = JsonConvert.optString(data, "auction_qanda_url", "")
            AppConfigInfo.auction_description_url = JsonConvert.optString(data, "auction_description_url", "")
            AppConfigInfo.membership_terms_url = JsonConvert.optString(data, "membership_terms_url", "")
            AppConfigInfo.translate_url = JsonConvert.optString(data, "translate_url", "")
            AppConfigInfo.bid_specification_url = JsonConvert.optString(data, "bid_specification_url", "")
            AppConfigInfo.general_tel = JsonConvert.optString(data, "general_tel", "")
            AppConfigInfo.emergency_tel = JsonConvert.optString(data, "emergency_tel", "")
            AppConfigInfo.taobao_recharge_step1_url =
                JsonConvert.optString(data, "taobao_recharge_step1_url", "")
            AppConfigInfo.taobao_recharge_step3_url =
                JsonConvert.optString(data, "taobao_recharge_step3_url", "")

            AppConfigInfo.weixin_transfer_step2_url =
                JsonConvert.optString(data, "weixin_transfer_step2_url", "")

            // Both "weixin_transfer_step2" and its "android" child are required here, unlike the
            // optString reads: a missing one throws and leaves the alipay, app_info and ebay
            // fields unset.
            var weixinTransferStep2Android =
                data.getJSONObject("weixin_transfer_step2").getJSONObject("android")
            var installed = JsonConvert.optString(weixinTransferStep2Android, "installed", "")
            var not_installed = JsonConvert.optString(weixinTransferStep2Android, "not_installed", "")
            AppConfigInfo.weixin_transfer_step2 = TransferStep2(installed, not_installed)

            AppConfigInfo.alipay_transfer_step1_origin_url =
                JsonConvert.optString(data, "alipay_transfer_step1_origin_url", "")
            AppConfigInfo.alipay_transfer_step2_url =
                JsonConvert.optString(data, "alipay_transfer_step2_url", "")

            var alipayTransferStep2Android =
                data.getJSONObject("alipay_transfer_step2").getJSONObject("android")
            // installed and not_installed are reused from the weixin block, and both are
            // overwritten before the new TransferStep2 is built.
            installed = JsonConvert.optString(alipayTransferStep2Android, "installed", "")
            not_installed = JsonConvert.optString(alipayTransferStep2Android, "not_installed", "")
            AppConfigInfo.alipay_transfer_step2 = TransferStep2(installed, not_installed)

            AppConfigInfo.weixin_info = JsonConvert.optString(data, "weixin_info", "")
            AppConfigInfo.member_forgot_password_url =
                JsonConvert.optString(data, "member_forgot_password_url", "")
            AppConfigInfo.weixin_transfer_step1_url =
                JsonConvert.optString(data, "weixin_transfer_step1_url", "")
            AppConfigInfo.alipay_transfer_step1_url =
                JsonConvert.optString(data, "alipay_transfer_step1_url", "")

            AppConfigInfo.translate_url_qna =
                JsonConvert.optString(data, "translate_url_qna", "")

            val appInfo = data.getJSONObject("app_info").getJSONObject("android")

            val installation = ArrayList<Installation>()
            // An absent or JSON-null "installation" key leaves the list empty instead of failing,
            // so AppInfo then gets installations = [].
            if (appInfo.has("installation") && !appInfo.isNull("installation")) {
                val installations = appInfo.getJSONArray("installation")
                // Each element must be a JSON object, because a non-object element throws and
                // drops every later assignment. For example, an array of two objects adds two
                // Installation entries in array order.
                for (i in 0 until installations.length()) {
                    val installationTitle =
                        JsonConvert.optString(installations.getJSONObject(i), "title", "")
                    val installImageUrl =
                        JsonConvert.optString(installations.getJSONObject(i), "img_url", "")
                    val installUrl =
                        JsonConvert.optString(installations.getJSONObject(i), "install_url", "")
                    val installType = AppInstallType.geAppInstallType(
                        JsonConvert.optString(
                            installations.getJSONObject(i),
                            "type",
                            ""
                        )
                    )
                    installation.add(
                        Installation(
                            installationTitle,
                            installImageUrl,
                            installUrl,
                            installType
                        )
                    )
                }
            }
            val version = JsonConvert.optString(appInfo, "version", "")
            val last_force_upgrade_version = JsonConvert.optString(appInfo, "last_force_upgrade_version", "")
            val update_date = JsonConvert.optString(appInfo, "update_date", "")
            val update_desc = JsonConvert.optString(appInfo, "update_desc", "")
            // Integer read with 0 passed as the default argument.
            val days_for_flexible_update = JsonConvert.optInt(appInfo, "days_for_flexible_update", 0)

            AppConfigInfo.app_info =
                AppInfo(
                    version,
                    last_force_upgrade_version,
                    update_date,
                    update_desc,
                    days_for_flexible_update,
                    installation
                )

            // These two ebay URLs are set after app_info, so any failure while parsing app_info or
            // its installations leaves them at their earlier stored values.
            AppConfigInfo.ebay_auction_description_translate_url = JsonConvert.optString(data, "ebay_auction_description_translate_url", "")
            AppConfigInfo.ebay_auction_description_url = JsonConvert.optString(data, "ebay_auction_description_url", "")
        } catch (e: Exception) {
            // Every Exception is only logged here, so the constructor still returns normally even
            // with partial data written.
            Timber.e(e)
        }
    }
}
