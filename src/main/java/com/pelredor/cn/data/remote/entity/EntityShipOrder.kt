/*
 * Turns a ship-order JSON response into one object that holds order-level amounts, a list of
 * ListItem entries and a list of PackageItem entries. It also stores the raw response text in
 * CacheData. The constructor reads the "data" object key by key and builds ListItems from "list"
 * before it builds PackageItems from "package". The nested classes are inner classes, so each
 * ListItem adds its packing id to the outer mPackingIds, and each Info inside a package looks up
 * its matching ListItem in the outer listItems. The outer constructor logs any failure instead of
 * throwing, so callers may receive an order with only some fields filled.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.data.local.sharedpreferences.CacheData
import com.pelredor.cn.utiliy.JsonConvert
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityShipOrder : Serializable {
    var listItems = arrayListOf<ListItem>()
    var listPackages = arrayListOf<PackageItem>()
    /**
     * Filled only as a side effect of constructing a ListItem. Each new item adds its
     * aucshiporder_packingid unless the id is already present. The list therefore holds distinct
     * packing ids in first-seen order, and an item without the key adds "".
     */
    var  mPackingIds = arrayListOf<String>()
    /**
     * ListItem declares fields with these same two names. Assignments inside ListItem's init go to
     * the item's own fields, not to these.
     */
    var  hasSpeicalService:Boolean = false
    var hasSpecialServiceFinished = true


    /**
     * The amount fields below keep the server's text unchanged and stay "" when their key is
     * absent. Code that converts them to numbers must handle empty text.
     */
    var  fsshouldpayLocal  = ""

    var  fsshouldpay  = ""

    var  shouldpaytotal = ""

    var  ptotal = ""

    var  step2Total  = ""

    var  step2TotalLocal  = ""

    var  totalpackagefee_originalLocal  = ""

    var  totalshipfeeLocal  = ""

    var  member_accountbalance  = ""

    /**
     * Both fine values stay "0" unless a "fine" object supplies them.
     */
    var  totalStorageFine  = "0"

    var  delayDaysOfStep2Pay  = "0"

    /**
     * getDouble accepts a JSON number or numeric text. Anything else throws and ends the parse
     * here.
     */
    var  step2Exrate = 0.0
    var  platform_id  = ""

    var weightTotal = ""

    constructor(response: JSONObject) {
        try {
            // Stored before any parsing, so the cache holds the full response even when every read
            // below fails.
            CacheData.extraByShipOrder = response.toString()
            // A missing or non-object "data" throws at once. The catch at the end then leaves
            // every field at its default.
            var jObj = response.getJSONObject("data")


            if(jObj.has("step2Exrate")){
                step2Exrate = jObj.getDouble("step2Exrate")
            }

            if(jObj.has("fsshouldpayLocal")){
                fsshouldpayLocal = jObj.getString("fsshouldpayLocal")

            }

            if(jObj.has("fsshouldpay")){
                fsshouldpay = jObj.getString("fsshouldpay")
            }

            if(jObj.has("step2Total")){
                step2Total = jObj.getString("step2Total")
            }

            if(jObj.has("step2TotalLocal")){
                step2TotalLocal = jObj.getString("step2TotalLocal")
            }

            if(jObj.has("totalpackagefee_originalLocal")){
                totalpackagefee_originalLocal = jObj.getString("totalpackagefee_originalLocal")
            }

            if(jObj.has("totalshipfeeLocal")){
                totalshipfeeLocal = jObj.getString("totalshipfeeLocal")
            }


            if(jObj.has("common")){
                val jObjCommon = jObj.getJSONObject("common")
                // Once "common" is present, member_accountbalance is required. If it is missing,
                // getString throws and everything after it (fine, list, package, platform,
                // weightTotal) is skipped.
                member_accountbalance =  jObjCommon.getString("member_accountbalance")

            }

            // Once "fine" exists, both keys are required. If totalStorageFine is read and
            // delayDaysOfStep2Pay then fails, the first keeps its new value while list, package,
            // platform and WeightTotal are all skipped.
            if(jObj.has("fine")){
                val jObjFine = jObj.getJSONObject("fine")
                totalStorageFine =  jObjFine.getString("totalStorageFine")
                delayDaysOfStep2Pay =  jObjFine.getString("delayDaysOfStep2Pay")
            }


            // "list" must be parsed before "package", because Info objects built inside each
            // PackageItem search listItems for their ship order. Reordering these blocks would
            // leave platform_id, currency and orderId empty on every Info.
            if (jObj.has("list")) {
                val myJsonArray: JSONArray = jObj.getJSONArray("list")
                for (i in 0 until myJsonArray.length()) {
                    val oneObject: JSONObject = myJsonArray.getJSONObject(i)
                    // Constructing a ListItem also registers its packing id in mPackingIds. If one
                    // item throws, the items already added stay in the list, and the rest of the
                    // list and all packages are skipped.
                    listItems.add(ListItem(oneObject))
                }
            }
            // A JSONException inside a PackageItem is caught by that item, so the item is still
            // added with the fields read before the failure.
            if (jObj.has("package")) {
                val myJsonArray = jObj.getJSONArray("package")
                for (i in 0 until myJsonArray.length()) {
                    val oneObject = myJsonArray.getJSONObject(i)
                    listPackages.add(PackageItem(oneObject))
                }
            }


            if (jObj.has("platform")) {
                // "platform" must be an object that contains "id". Otherwise this throws and
                // WeightTotal is not read.
                platform_id =  jObj.getJSONObject("platform").getString("id")
            }

            // The response key starts with a capital W, unlike the field.
            if (jObj.has("WeightTotal")) {
                weightTotal =  jObj.getString("WeightTotal")
            }


        } catch (e: Exception) {
            // Because this catches every Exception, the constructor never throws. Values parsed
            // before the failure are kept and later fields keep their defaults.
            Timber.e(e)
        }
    }

    /**
     * Scans listItems in order and returns a new list of the items whose packing id equals the
     * argument, or an empty list if none match. For example, items with packing ids "A", "B", "A"
     * and the argument "A" return the first and third items.
     */
    fun GetItemByPackingId(packingId:String):ArrayList<ListItem>{
        val items = arrayListOf<ListItem>()
        for (i in 0 until listItems.size) {
            if(listItems[i].aucshiporder_packingid == packingId)  {
                items.add(listItems[i])
            }
        }
        return items
    }


    /**
     * Each default reads its key only when present. A key holding a non-string value is converted
     * to text by getString. If "imgs" is present, it must be an object containing image1, or the
     * constructor throws and the outer parse stops at this item.
     */
    inner class ListItem @Throws(JSONException::class) constructor(
        jObj: JSONObject,
        var aucorder_id: String = if (jObj.has("aucorder_id")) jObj.getString("aucorder_id") else "",
        var aucshiporder_id: String = if (jObj.has("aucshiporder_id")) jObj.getString("aucshiporder_id") else "",
        var aucshiporder_title: String = if (jObj.has("aucshiporder_title")) jObj.getString("aucshiporder_title") else "",
        var aucshiporder_aucorderid: String = if (jObj.has("aucshiporder_aucorderid")) jObj.getString("aucshiporder_aucorderid") else "",
        var aucshiporder_packingid: String = if (jObj.has("aucshiporder_packingid")) jObj.getString("aucshiporder_packingid") else "",
        var aucshiporder_wonprice: String = if (jObj.has("aucshiporder_wonprice")) jObj.getString("aucshiporder_wonprice") else "",
        var aucshiporder_wonpriceLocal: String = if (jObj.has("aucshiporder_wonpriceLocal")) jObj.getString("aucshiporder_wonpriceLocal") else "",
        var aucshiporder_receiveid: String = if (jObj.has("aucshiporder_receiveid")) jObj.getString("aucshiporder_receiveid") else "",
        var aucshiporder_servicetype: String = if (jObj.has("aucshiporder_servicetype")) jObj.getString("aucshiporder_servicetype") else "",
        var aucshiporder_receivetimeLocal: String = if (jObj.has("aucshiporder_receivetimeLocal")) jObj.getString("aucshiporder_receivetimeLocal") else "",
        var aucshiporder_platform_id: String = if (jObj.has("aucshiporder_platform_id")) jObj.getString("aucshiporder_platform_id") else "",
        var aucshiporder_platform: String = if (jObj.has("aucshiporder_platform")) jObj.getString("aucshiporder_platform") else "",
        var aucshiporder_currency: String = if (jObj.has("aucshiporder_currency")) jObj.getString("aucshiporder_currency") else "",
        var aucorder_title: String = if (jObj.has("aucorder_title")) jObj.getString("aucorder_title") else "",
        var aucorder_itemid: String = if (jObj.has("aucorder_itemid")) jObj.getString("aucorder_itemid") else "",
        var image1: String = if (jObj.has("imgs")) jObj.getJSONObject("imgs").getString("Image1") else "",
        var aucshiporder_weight: String = if (jObj.has("aucshiporder_weight")) jObj.getString("aucshiporder_weight") else "",
        var aucshiporder_receivetime: String = if (jObj.has("aucshiporder_receivetime")) jObj.getString("aucshiporder_receivetime") else "",
        var aucshiporder_oocid: String = if (jObj.has("aucshiporder_oocid")) jObj.getString("aucshiporder_oocid")else "",
        var ptotal: String = if (jObj.has("ptotal")) jObj.getString("ptotal") else "",
        var list_subtotal: String = if (jObj.has("list_subtotal")) jObj.getString("list_subtotal") else "",
        var aucshiporder_receivertransportoversea: String = if (jObj.has("aucshiporder_receivertransportoversea")) jObj.getString("aucshiporder_receivertransportoversea") else "",
        var aucorder_wontimeLocal: String = if (jObj.has("aucorder_wontimeLocal")) jObj.getString("aucorder_wontimeLocal") else "",
        var aucshiporder_item_id: String = if (jObj.has("aucshiporder_item_id")) jObj.getString("aucshiporder_item_id") else ""
    ): Serializable {
        // The fields below are per-item state. Being an inner class, each item also keeps a
        // reference to its EntityShipOrder, so Java serialization of an item writes the outer
        // order too.
        var isSelected = false
        var mReceivedId = arrayListOf<String>()
        var hasSpeicalService = false
        var hasSpecialServiceFinished = true

        // Both stay "0" unless their keys are present.
        var storageFine = "0"
        var delayDaysOfInform = "0"

        // These int fees default to 0. When their key is present, the value must be numeric,
        // because getInt throws on JSON null or non-numeric text. The throw escapes init and
        // aborts this item and, through the outer catch, the rest of the parse.
        var aucshiporder_taxjp = 0
        //ค่าขนส่งภายในประเทศ
        var aucshiporder_expresschargejp = 0
        //ค่าธรรมเนียมชำระ
        var aucshiporder_remittancechargejp = 0
        //ค่าใช้จ่ายอื่น ๆ ภายในประเทศ
        var aucshiporder_otherchargejp = 0
        //ค่าเก็บรักษา
        var aucshiporder_storagefee = 0
        var aucshiporder_alcoholstrengthenfee = 0
        //ค่าโอนแข๊ง (เกินน้ำหนัก)
        var aucshiporder_overweightfee = 0
        //ค่าบริการเสริม
        var aucshiporder_spservicefee = 0

        init {
            // Skipping ids already in the list keeps mPackingIds free of duplicates when several
            // items share a package.
            if(!mPackingIds.contains(aucshiporder_packingid)){
                mPackingIds.add(aucshiporder_packingid)
            }

            // When "servicetype_status" is present, it must be an object with a "detail" array, or
            // the item fails to build. The item counts as having a special service only if that
            // array is non-empty.
            if(jObj.has("servicetype_status")) {
                hasSpeicalService = true

                val jObjFine = jObj.getJSONObject("servicetype_status")
                val jObjFineDetail = jObjFine.getJSONArray("detail")

                // An empty detail array clears the service flag, and hasSpecialServiceFinished
                // stays true.
                if(jObjFineDetail.length() > 0) {
                    for (i in 0 until jObjFineDetail.length()) {
                        // Stops at the first detail whose s_status text is not "1". For example,
                        // statuses "1", "0", "1" set finished to false at index 1. All "1" leaves
                        // it true.
                        if (!jObjFineDetail.getJSONObject(i).getString("s_status").equals("1")) {
                            hasSpecialServiceFinished = false
                            break
                        }
                    }
                }
                else{
                    hasSpeicalService = false
                }

            }

            if(jObj.has("aucshiporder_taxjp")){
                aucshiporder_taxjp = jObj.getInt("aucshiporder_taxjp")
            }

            if(jObj.has("aucshiporder_expresschargejp")){
                aucshiporder_expresschargejp = jObj.getInt("aucshiporder_expresschargejp")
            }

            if(jObj.has("aucshiporder_remittancechargejp")){
                aucshiporder_remittancechargejp = jObj.getInt("aucshiporder_remittancechargejp")
            }

            if(jObj.has("aucshiporder_otherchargejp")){
                aucshiporder_otherchargejp = jObj.getInt("aucshiporder_otherchargejp")
            }

            if(jObj.has("aucshiporder_storagefee")){
                aucshiporder_storagefee = jObj.getInt("aucshiporder_storagefee")
            }

            if(jObj.has("storageFine")){
                storageFine = jObj.getString("storageFine")
            }

            if(jObj.has("delayDaysOfInform")){
                delayDaysOfInform = jObj.getString("delayDaysOfInform")
            }


            if(jObj.has("aucshiporder_alcoholstrengthenfee")){
                // JSONObject.NULL prints as "null", so a JSON null here gives 0 instead of making
                // getInt throw. A string value "null" also gives 0.
                if(jObj.get("aucshiporder_alcoholstrengthenfee").toString().equals("null")){
                    aucshiporder_alcoholstrengthenfee = 0
                }
                else {
                    aucshiporder_alcoholstrengthenfee = jObj.getInt("aucshiporder_alcoholstrengthenfee")
                }
            }
            


            if(jObj.has("aucshiporder_overweightfee")){
                if(jObj.get("aucshiporder_overweightfee").toString().equals("null")){
                    aucshiporder_overweightfee = 0
                }
                else {
                    aucshiporder_overweightfee = jObj.getInt("aucshiporder_overweightfee")
                }
            }


            if(jObj.has("aucshiporder_spservicefee")){
                // A JSON null leaves the default 0. The effect is the same as the "null" text
                // check above, although it does not treat a "null" string as null.
                if(jObj.isNull("aucshiporder_spservicefee")){
                }
                else {
                    aucshiporder_spservicefee = jObj.getInt("aucshiporder_spservicefee")
                }
            }
        }
    }

    /**
     * Holds one package content line. Its init copies platform_id, currency and orderId from the
     * ListItem whose aucshiporder_id equals this line's ship order id, so listItems must already
     * be filled when an Info is built.
     */
    inner class Info(jObj: JSONObject): Serializable {
        val aucshippackageinfo_id       = JsonConvert.optString(jObj, "aucshippackageinfo_id", "")
        val aucshippackageinfo_aucshippackagepackageid = JsonConvert.optString(jObj,"aucshippackageinfo_aucshippackagepackageid", "")
        val aucshippackageinfo_shiporderid = JsonConvert.optString(jObj,"aucshippackageinfo_shiporderid", "")
        val aucshippackageinfo_itemid	= JsonConvert.optString(jObj,"aucshippackageinfo_itemid", "")
        val aucshippackageinfo_title = JsonConvert.optString(jObj,"aucshippackageinfo_title", "")
        val aucshippackageinfo_img = JsonConvert.optString(jObj,"aucshippackageinfo_img", "")
        val aucshippackageinfo_price	 = JsonConvert.optString(jObj,"aucshippackageinfo_price", "")
        val aucshippackageinfo_quantity  = JsonConvert.optString(jObj,"aucshippackageinfo_quantity", "")
        val aucshippackageinfo_createdate = JsonConvert.optString(jObj,"aucshippackageinfo_createdate", "")

        var platform_id = ""
        var currency = ""
        var orderId = ""


        /**
         * Both values stay 0 until setCustomsFeeAndTotal is called.
         */
        var customsFee = 0
        var totalCustomsFee = 0

        fun setCustomsFeeAndTotal(customFee:Int){
            customsFee = customFee
            // aucshippackage_quantity must hold integer text. An empty or non-numeric value makes
            // toInt throw NumberFormatException. Example: customFee 150 with quantity "3" gives
            // totalCustomsFee 450.
            totalCustomsFee = customFee * aucshippackageinfo_quantity.toInt()
        }

        init {

            try {
                // If several items match, the last match wins. If none match, the three fields
                // stay "". For example, shiporderid "42" copies the values from the item with
                // aucshiporder_id "42".
                for (i in 0 until listItems.size) {
                    if(listItems[i].aucshiporder_id ==  aucshippackageinfo_shiporderid){
                        platform_id = listItems[i].aucshiporder_platform_id
                        currency = listItems[i].aucshiporder_currency
                        orderId =  listItems[i].aucorder_id
                    }
                }
            }
            catch (e:JSONException){
                Timber.e(e)
            }
        }
    }

    /**
     * Built from one entry of the "package" array. The address and per-package fees come from the
     * entry itself, and each "info" element becomes an Info bound to the outer listItems.
     */
    inner class PackageItem: Serializable{
        /**
         * Not set by the constructor. It must be assigned before it is read, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var deliverDate:   String

        var needInsurance    = false

        var aucshippackage_packageid = ""
        var aucshippackage_volume = ""
        var aucshippackage_weight = ""
        var aucshippackage_shipmentno	= ""
        var aucshippackage_shipmenttime	 = ""
        var aucshippackage_customs   = ""
        var aucshippackage_transportlocal = ""
        /**
         * Starts as an address built from an empty object, so all its fields are "" until the
         * response supplies an address.
         */
        var aucshippackage_addressid = AucshipPackageAddressid(JSONObject())
        var address_membername	= ""
        var address_address	 = ""
        var address_mphone = ""
        var  address_phone = ""
        var aucshippackage_isinsurance = ""
        var aucshippackage_hopeshipdate	 = ""
        var aucshippackage_insurance  = 0
        var aucshippackage_wonprice  = ""
        var packagefeetotal = ""
        var packsubtotal = ""
        var shipsubtotal = ""
        var mTotalCustomsFee= "0"
        var mInsuranceFee= "0"
        var aucshippackage_alcoholenhancefee = 0
        var aucshippackage_enhancefee = 0
        var aucshippackage_overseatransportfee = 0
        var transportoverseaUrl = ""
        var aucshippackage_aucshiporderoocid = ""
        var aucshippackage_shipmemo = ""
        var aucshippackage_transportlocalText = ""
        var aucshippackage_transportoverseaText = ""
        var aucshippackage_packfee = 0
        var shipsubtotal_currency = ""
        var aucshiporder_receivertransportoversea = ""

        var totalpackagefee_currency = ""

        /**
         * Holds one Info per element of the "info" array. itemCount equals its size once parsing
         * succeeds.
         */
        var infoList: ArrayList<Info> = ArrayList()
        var itemCount = 0

        var aucshiporder_alcoholstrengthenfee = 0

        //ค่าโอนแข๊ง (เกินน้ำหนัก)
        var aucshiporder_overweightfee = 0

        //ค่าบริการเสริม
        var aucshiporder_spservicefee = 0

        var aucshiporder_platform_id = ""

        var aucshippackage_localshipfee = 0

        var shipmentInfo: ShipFeeByAddressIdEntity.Fee? = null
        var deliverAddress: EntityAddressBook.ListItem? = null

        /**
         * JSONException is caught inside, so the annotation does not reach callers in that case.
         * Other exceptions still propagate, and for packages from "package" they reach the outer
         * catch.
         */
        @Throws(JSONException::class)
        constructor(jObj: JSONObject){
            try {
                infoList = ArrayList()

                if (jObj.has("aucshippackage_aucshiporderoocid")) {
                    aucshippackage_aucshiporderoocid = jObj.getString("aucshippackage_aucshiporderoocid")

                }

                if (jObj.has("aucshippackage_shipmemo")) {
                    aucshippackage_shipmemo = jObj.getString("aucshippackage_shipmemo")

                }

                if (jObj.has("aucshippackage_packageid")) {
                    aucshippackage_packageid = jObj.getString("aucshippackage_packageid")

                }
                if (jObj.has("aucshippackage_volume")) {
                    aucshippackage_volume = jObj.getString("aucshippackage_volume")

                }

                if (jObj.has("aucshippackage_weight")) {
                    aucshippackage_weight = jObj.getString("aucshippackage_weight")

                }

                if (jObj.has("aucshippackage_shipmentno")) {
                    aucshippackage_shipmentno = jObj.getString("aucshippackage_shipmentno")

                }

                if (jObj.has("aucshippackage_shipmenttime")) {
                    aucshippackage_shipmenttime = jObj.getString("aucshippackage_shipmenttime")

                }
                if (jObj.has("aucshippackage_transportlocal")) {
                    aucshippackage_transportlocal = jObj.getString("aucshippackage_transportlocal")

                }


                // A JSON null address keeps the empty default instead of throwing in
                // getJSONObject.
                if (jObj.has("aucshippackage_addressid")) {
                    if(!jObj.isNull("aucshippackage_addressid")){
                        val address = jObj.getJSONObject("aucshippackage_addressid")
                        aucshippackage_addressid= AucshipPackageAddressid(address)
                    }
                }



                if (jObj.has("aucshippackage_isinsurance")) {
                    aucshippackage_isinsurance = jObj.getString("aucshippackage_isinsurance")

                }
                if (jObj.has("aucshippackage_hopeshipdate")) {
                    aucshippackage_hopeshipdate = jObj.getString("aucshippackage_hopeshipdate")

                }


                if (jObj.has("aucshippackage_customs")) {
                    aucshippackage_customs = jObj.getString("aucshippackage_customs")

                }

                if (jObj.has("transportoverseaUrl")) {
                    transportoverseaUrl = jObj.getString("transportoverseaUrl")

                }

                if (jObj.has("aucshippackage_transportlocalText")) {
                    aucshippackage_transportlocalText = jObj.getString("aucshippackage_transportlocalText")

                }


                // "info" must be an array. A non-array value throws JSONException here, and the
                // remaining fields of this package keep their defaults.
                if (jObj.has("info")) {
                    itemCount = jObj.getJSONArray("info").length()
                }

                for (i in 0 until itemCount) {
                    // Each Info runs its listItems lookup as it is built. If one element is not an
                    // object, the loop stops, and Info entries built before it stay in infoList.
                    infoList.add(Info(jObj.getJSONArray("info").getJSONObject(i)))
                }




                if (jObj.has("packagefeetotal")) {
                    packagefeetotal = jObj.getString("packagefeetotal")

                }

                if (jObj.has("packsubtotal")) {
                    packsubtotal = jObj.getString("packsubtotal")

                }

                if (jObj.has("shipsubtotal")) {
                    shipsubtotal = jObj.getString("shipsubtotal")

                }

                if (jObj.has("aucshippackage_wonprice")) {
                    aucshippackage_wonprice = jObj.getString("aucshippackage_wonprice")

                }

                // These getInt reads have no null check, so a JSON null throws and skips every
                // later field of this package.
                if (jObj.has("aucshippackage_insurance")) {
                    aucshippackage_insurance = jObj.getInt("aucshippackage_insurance")
                }

                if (jObj.has("aucshippackage_alcoholenhancefee")) {
                    aucshippackage_alcoholenhancefee = jObj.getInt("aucshippackage_alcoholenhancefee")
                }

                if (jObj.has("aucshippackage_enhancefee")) {
                    aucshippackage_enhancefee = jObj.getInt("aucshippackage_enhancefee")
                }

                if (jObj.has("aucshippackage_overseatransportfee")) {
                    aucshippackage_overseatransportfee = jObj.getInt("aucshippackage_overseatransportfee")
                }

                if (jObj.has("aucshippackage_packfee")) {
                    aucshippackage_packfee = jObj.getInt("aucshippackage_packfee")
                }

                // Each of the four otherfeeinfo blocks requires "otherfeeinfo" to be an object and
                // skips absent or null entries, leaving their defaults of 0 or "".
                if (jObj.has("otherfeeinfo")) {
                    if(jObj.getJSONObject("otherfeeinfo").has("aucshiporder_overweightfee")) {
                        if (!jObj.getJSONObject("otherfeeinfo").isNull("aucshiporder_overweightfee")) {
                            aucshiporder_overweightfee =
                                    jObj.getJSONObject("otherfeeinfo").getInt("aucshiporder_overweightfee")
                        }
                    }
                }

                if (jObj.has("otherfeeinfo")) {
                    if(jObj.getJSONObject("otherfeeinfo").has("aucshiporder_alcoholstrengthenfee")) {
                        if (!jObj.getJSONObject("otherfeeinfo").isNull("aucshiporder_alcoholstrengthenfee")) {
                            aucshiporder_alcoholstrengthenfee =
                                    jObj.getJSONObject("otherfeeinfo").getInt("aucshiporder_alcoholstrengthenfee")
                        }
                    }
                }


                if (jObj.has("otherfeeinfo")) {
                    if(jObj.getJSONObject("otherfeeinfo").has("aucshiporder_spservicefee")) {
                        if (!jObj.getJSONObject("otherfeeinfo").isNull("aucshiporder_spservicefee")) {
                            aucshiporder_spservicefee =
                                    jObj.getJSONObject("otherfeeinfo").getInt("aucshiporder_spservicefee")
                        }
                    }
                }

                if (jObj.has("otherfeeinfo")) {
                    if(jObj.getJSONObject("otherfeeinfo").has("aucshiporder_platform_id")) {
                        if (!jObj.getJSONObject("otherfeeinfo").isNull("aucshiporder_platform_id")) {
                            aucshiporder_platform_id =
                                    jObj.getJSONObject("otherfeeinfo").getString("aucshiporder_platform_id")
                        }
                    }
                }


                if (jObj.has("totalpackagefee_currency")) {
                    totalpackagefee_currency = jObj.getString("totalpackagefee_currency")

                }

                if (jObj.has("aucshippackage_transportoverseaText")) {
                    aucshippackage_transportoverseaText = jObj.getString("aucshippackage_transportoverseaText")

                }

                if (jObj.has("shipsubtotal_currency")) {
                    shipsubtotal_currency = jObj.getString("shipsubtotal_currency")

                }


                if (jObj.has("aucshippackage_localshipfee")) {
                    aucshippackage_localshipfee = jObj.getInt("aucshippackage_localshipfee")
                }

                if (jObj.has("aucshiporder_receivertransportoversea")) {
                    aucshiporder_receivertransportoversea = jObj.getString("aucshiporder_receivertransportoversea")

                }
            }
            catch (e:JSONException){
                // Logs the failure only. The package keeps the values read so far and is still
                // returned to the caller.
                Timber.e(e)
            }
        }
    }

    /**
     * Copies seven address keys, using "" for each one that is missing. Built with an empty
     * object, it gives an address whose fields are all "".
     */
    inner class AucshipPackageAddressid: Serializable{
        var address_membername = ""
        var address_zipcode = ""
        var address_countryname = ""
        var address_provincename = ""
        var address_address	 = ""
        var address_mphone = ""
        var  address_phone = ""
        @Throws(JSONException::class)
        constructor(jObj:JSONObject){
            address_membername = if (jObj.has("address_membername")) jObj.getString("address_membername") else ""
            address_zipcode = if (jObj.has("address_zipcode")) jObj.getString("address_zipcode") else ""
            address_countryname = if (jObj.has("address_countryname")) jObj.getString("address_countryname") else ""
            address_provincename = if (jObj.has("address_provincename")) jObj.getString("address_provincename") else ""
            address_address = if (jObj.has("address_address")) jObj.getString("address_address") else ""
            address_mphone = if (jObj.has("address_mphone")) jObj.getString("address_mphone") else ""
            address_phone = if (jObj.has("address_phone")) jObj.getString("address_phone") else ""

        }
    }

}
