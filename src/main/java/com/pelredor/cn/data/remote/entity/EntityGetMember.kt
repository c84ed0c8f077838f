/*
 * Parses a member-profile server response and copies the values into the shared MemberInfo fields.
 * Every constructor parameter defaults to a read from the response's "data" object, so building
 * the entity from just the JSONObject parses it and, through init, overwrites MemberInfo in one
 * step. Only the account balance, reward balance and shipment status remain readable on the
 * instance.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.utiliy.JsonConvert
import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

/**
 * Defaults are evaluated in declaration order, and each one calls response.getJSONObject("data")
 * again. A response with no "data" object therefore throws JSONException before init runs, and
 * MemberInfo is left as it was. Shipment status is true only for an int of exactly 1, so 2 gives
 * false. isAuthIdCard is true for any positive int, so 2 gives true. Both pass 0 as the fallback
 * argument to JsonConvert.optInt, and 0 yields false in either case. A caller's named argument
 * replaces its default, and that value is what reaches MemberInfo.
 */
class EntityGetMember(
    response: JSONObject,
    member_level: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_level"),
    member_bidnum: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_bidnum"),
    member_specialseller: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_specialseller"),
    orderinfo_specialcount: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "orderinfo_specialcount"),
    member_name: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_name"),
    member_sexual: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_sexual"),
    member_birthday: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_birthday"),
    member_username: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_username"),
    member_email: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_email"),
    member_profilegid: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_profilegid"),
    member_profilezipcode: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_profilezipcode"),
    member_cityname: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_cityname"),
    member_provincename: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_provincename"),
    member_areaname: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_areaname"),
    member_profileaddress: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_profileaddress"),
    member_countryid: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_countryid"),
    member_mphone: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_mphone"),
    member_mphoneisauth: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_mphoneisauth"),
    val member_accountbalance: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_accountbalance"),
    val member_rewardbalance: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_rewardbalance"),
    member_messengertype: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_messengertype"),
    member_qq: String = ToolsUtil.getJsonValue(response.getJSONObject("data"), "member_qq"),
    val member_shipmentstatus: Boolean = JsonConvert.optInt(response.getJSONObject("data"), "member_shipmentstatus", 0) == 1,
    isAuthIdCard: Boolean = JsonConvert.optInt(response.getJSONObject("data"), "member_idcardisauth", 0) > 0
) {

    // Runs after every default is computed and writes each value into MemberInfo, so later readers
    // see this response. MemberInfo fields that are not assigned here keep whatever they already
    // held.
    init {

        MemberInfo.member_level = member_level
        MemberInfo.member_bidnum = member_bidnum
        MemberInfo.orderinfo_specialcount = orderinfo_specialcount
        MemberInfo.member_specialseller = member_specialseller
        MemberInfo.member_name = member_name
        MemberInfo.member_sexual = member_sexual
        MemberInfo.member_birthday = member_birthday
        MemberInfo.member_username = member_username
        MemberInfo.member_email= member_email
        MemberInfo.member_profilegid = member_profilegid
        MemberInfo.member_profilezipcode = member_profilezipcode
        MemberInfo.member_cityname = member_cityname
        MemberInfo.member_provincename = member_provincename
        MemberInfo.member_areaname = member_areaname
        MemberInfo.member_profileaddress = member_profileaddress
        MemberInfo.member_countryid = member_countryid
        MemberInfo.member_mphone = member_mphone
        // Stored as a Boolean: only the exact string "1" gives true, so "0", "" and " 1" all give
        // false.
        MemberInfo.member_mphoneisauth = member_mphoneisauth == "1"
        MemberInfo.member_accountbalance = member_accountbalance
        MemberInfo.member_messengertype = member_messengertype
        MemberInfo.member_qq = member_qq
        MemberInfo.isAuthIdCard = isAuthIdCard
    }
}
