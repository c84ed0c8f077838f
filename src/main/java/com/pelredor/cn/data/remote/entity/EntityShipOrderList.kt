/*
 * Parses a ship-order list response into ListItem records and can cluster them into Group objects
 * by packing id and shared receive ids. The constructor fills listItems from data.list, but groups
 * stays empty until setGroups is called. setGroups rebuilds groups by walking listItems in order:
 * createGroup first makes sure a suitable group exists, then addItemToGroup puts the item into the
 * first matching group. Each ListItem holds PackageItem records, and each of those holds Info
 * entries. Info and PackageItem catch JSON errors and keep partly filled fields, while ListItem
 * and this constructor let JSONException propagate to the caller.
 */
package com.pelredor.cn.data.remote.entity

import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The constructor throws JSONException when the response has no data object or when any ListItem
 * fails to parse, because neither step catches it.
 */
class EntityShipOrderList(response: JSONObject) : Serializable {
    /**
     * Keeps the response order, which grouping depends on: the first matching head item and the
     * first matching group always win.
     */
    val listItems: ArrayList<ListItem> = ArrayList()
    /**
     * Stays empty after construction and is filled only by setGroups.
     */
    val groups: ArrayList<Group> = ArrayList()

    init {
        val data = response.getJSONObject("data")
        // An absent or JSON-null list leaves listItems empty, so setGroups then produces no
        // groups.
        if (data.has("list") && !data.isNull("list")) {
            val list = data.getJSONArray("list")
            for (i in 0 until list.length()) {
                val jsonObject = list.getJSONObject(i)
                listItems.add(ListItem(jsonObject))
            }
        }
    }

    /**
     * Clearing first means repeated calls rebuild groups instead of appending to them. createGroup
     * must run before addItemToGroup, because addItemToGroup only looks up groups that already
     * exist. Example: A (id 1, packing 1, receive [r1]) and B (id 2, packing 1, receive [r1]). For
     * A, head A seeds Group(A). For B, that group holds all of A's receive ids and shares r1, so
     * no group is added and B joins it. The result is one group [A, B].
     */
    fun setGroups(){
        groups.clear()

        listItems.forEach { item ->
            createGroup(item)
            addItemToGroup(item)
        }
    }

    // Creates a group for the item unless a group sharing its packing and receive ids already exists
    private fun createGroup(item: ListItem) {
        // The head is the first item whose own id equals this item's packing id. An item whose id
        // equals its packing id is its own head.
        val expectedGroup = listItems.find { groupItem -> groupItem.aucshiporder_id == item.aucshiporder_packingid }
        if (expectedGroup != null) {
            // A group counts as the head's when it has the head's packing id and holds every one
            // of the head's receive ids.
            val findGroup =
                groups.find { group -> group.packingId == expectedGroup.aucshiporder_packingid && group.receiveId.containsAll(
                    expectedGroup.mReceivedId) }

            if (findGroup != null) {
                val find = findGroup.receiveId.find { receiveId ->
                    item.mReceivedId.contains(
                        receiveId
                    )
                }
                // A second group is made only when the head's group shares no receive id with the
                // item. For example, a head group with [r1] and an item with [r2] gives a new
                // Group(item).
                if (find == null) {
                    groups.add(Group(item))
                }
            } else {
                // The group seeded here takes the head's packing id and receive ids, not the
                // item's. The return skips the check below.
                if (expectedGroup.mReceivedId.any { receiveId -> item.mReceivedId.contains(receiveId) }) {
                    groups.add(Group(expectedGroup))
                    return
                }
                // Otherwise a new group is made only if no group with the item's packing id shares
                // a receive id with the item.
                val findGroup3 = groups.find { group -> group.packingId == item.aucshiporder_packingid && group.receiveId.filter { receiveId -> (item.mReceivedId.contains(receiveId)) }.isNotEmpty() }
                if (findGroup3 == null) {
                    groups.add(Group(item))
                }
            }
        } else {
            // With no head in the list, the item seeds a new group unless a group with its packing
            // id already shares one of its receive ids.
            if (groups.none { group -> group.packingId == item.aucshiporder_packingid && group.receiveId.any { receiveId -> item.mReceivedId.contains(receiveId) } }) {
                groups.add(Group(item))
            }
        }
    }

    private fun addItemToGroup(item: ListItem) {
        // Matches the first group with the item's packing id that shares at least one receive id.
        // An item with an empty receive-id list never matches here.
        val findGroup =
            groups.find { group -> group.packingId == item.aucshiporder_packingid && group.receiveId.filter { receiveId -> (item.mReceivedId.contains(receiveId)) }.isNotEmpty() }

        if (findGroup != null) {
            // Checking by aucshiporder_id stops the seeding item from being added a second time,
            // since the Group constructor already put it in items.
            val find = findGroup.items.find { groupItem ->
                groupItem.aucshiporder_id == item.aucshiporder_id
            }
            if (find == null) {
                findGroup.items.add(item)
            }
        } else {
            // When no group matches, the item is only logged, and this step does not place it
            // anywhere.
            Timber.w(
                "findGroup is null. item.aucshiporder_packingid.packingId: ${item.aucshiporder_packingid}, item.mReceivedId: ${item.mReceivedId}"
            )
        }
    }

    /**
     * One line of a package. Each field stays an empty string unless its key is present.
     */
    class Info(jsonObject: JSONObject) : Serializable {
        var aucshippackageinfo_id: String = ""
        var aucshippackageinfo_aucshippackagepackageid: String = ""
        var aucshippackageinfo_shiporderid: String = ""
        var aucshippackageinfo_itemid: String = ""
        var aucshippackageinfo_title: String = ""
        var aucshippackageinfo_img: String = ""
        var aucshippackageinfo_price: String = ""
        var aucshippackageinfo_quantity: String = ""
        var aucshippackageinfo_createdate: String = ""
        var platform: String = ""

        init {
            // getString returns numeric JSON values as text. If an exception occurs, fields read
            // before the failing key keep their values and later ones stay empty.
            try {
                if (jsonObject.has("aucshippackageinfo_id"))
                    aucshippackageinfo_id = jsonObject.getString("aucshippackageinfo_id")
                if (jsonObject.has("aucshippackageinfo_aucshippackagepackageid"))
                    aucshippackageinfo_aucshippackagepackageid =
                        jsonObject.getString("aucshippackageinfo_aucshippackagepackageid")
                if (jsonObject.has("aucshippackageinfo_shiporderid"))
                    aucshippackageinfo_shiporderid =
                        jsonObject.getString("aucshippackageinfo_shiporderid")
                if (jsonObject.has("aucshippackageinfo_itemid"))
                    aucshippackageinfo_itemid = jsonObject.getString("aucshippackageinfo_itemid")
                if (jsonObject.has("aucshippackageinfo_title"))
                    aucshippackageinfo_title = jsonObject.getString("aucshippackageinfo_title")
                if (jsonObject.has("aucshippackageinfo_img"))
                    aucshippackageinfo_img = jsonObject.getString("aucshippackageinfo_img")
                if (jsonObject.has("aucshippackageinfo_price"))
                    aucshippackageinfo_price = jsonObject.getString("aucshippackageinfo_price")
                if (jsonObject.has("aucshippackageinfo_quantity"))
                    aucshippackageinfo_quantity =
                        jsonObject.getString("aucshippackageinfo_quantity")
                if (jsonObject.has("aucshippackageinfo_createdate"))
                    aucshippackageinfo_createdate =
                        jsonObject.getString("aucshippackageinfo_createdate")
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * As an inner class, each instance holds a reference to its enclosing EntityShipOrderList, so
     * serializing one also serializes that outer object.
     */
    inner class PackageItem(jsonObject: JSONObject) : Serializable {
        var aucshippackage_packageid: String = ""
        var aucshippackage_aucshiporderoocid: String = ""
        var totalweight: String = ""
        var volumn: String = ""
        var aucshippackage_shipmentno: String = ""
        var aucshippackage_shipmenttime: String = ""
        var totalpackagefee: String = ""
        var aucshippackage_transportlocal: String = ""
        /**
         * JSONObject is not Serializable, so this field is left out of Java serialization and is
         * null after deserializing. The four address strings copied from it are the values that
         * survive.
         */
        @Transient
        var aucshippackage_addressid: JSONObject = JSONObject()
        var address_membername: String = ""
        var address_address: String = ""
        var address_mphone: String = ""
        var address_phone: String = ""
        var aucshippackage_isinsurance: String = ""
        var aucshippackage_hopeshipdate: String = ""
        var aucshippackage_overseatransport: String = ""
        var transportoverseaUrl: String = ""
        var infoList: ArrayList<Info> = ArrayList()
        var itemCount: Int = 0

        init {
            try {
                infoList = ArrayList()
                if (jsonObject.has("aucshippackage_packageid"))
                    aucshippackage_packageid = jsonObject.getString("aucshippackage_packageid")
                if (jsonObject.has("aucshippackage_aucshiporderoocid"))
                    aucshippackage_aucshiporderoocid =
                        jsonObject.getString("aucshippackage_aucshiporderoocid")
                if (jsonObject.has("totalweight"))
                    totalweight = jsonObject.getString("totalweight")
                if (jsonObject.has("volumn"))
                    volumn = jsonObject.getString("volumn")
                if (jsonObject.has("aucshippackage_shipmentno"))
                    aucshippackage_shipmentno =
                        jsonObject.getString("aucshippackage_shipmentno")
                if (jsonObject.has("aucshippackage_shipmenttime"))
                    aucshippackage_shipmenttime =
                        jsonObject.getString("aucshippackage_shipmenttime")
                if (jsonObject.has("totalpackagefee"))
                    totalpackagefee = jsonObject.getString("totalpackagefee")
                if (jsonObject.has("aucshippackage_transportlocal"))
                    aucshippackage_transportlocal =
                        jsonObject.getString("aucshippackage_transportlocal")
                // All four address keys must be present. A missing one throws, and every field
                // from aucshippackage_isinsurance onward keeps its default.
                if (jsonObject.has("aucshippackage_addressid")) {
                    aucshippackage_addressid = jsonObject.getJSONObject("aucshippackage_addressid")
                    address_membername =
                        aucshippackage_addressid.getString("address_membername")
                    address_address = aucshippackage_addressid.getString("address_address")
                    address_mphone = aucshippackage_addressid.getString("address_mphone")
                    address_phone = aucshippackage_addressid.getString("address_phone")
                }
                if (jsonObject.has("aucshippackage_isinsurance"))
                    aucshippackage_isinsurance =
                        jsonObject.getString("aucshippackage_isinsurance")
                if (jsonObject.has("aucshippackage_hopeshipdate"))
                    aucshippackage_hopeshipdate =
                        jsonObject.getString("aucshippackage_hopeshipdate")
                if (jsonObject.has("aucshippackage_overseatransport"))
                    aucshippackage_overseatransport =
                        jsonObject.getString("aucshippackage_overseatransport")
                if (jsonObject.has("transportoverseaUrl"))
                    transportoverseaUrl = jsonObject.getString("transportoverseaUrl")
                // The info array is required. If it is missing, the catch leaves itemCount 0 and
                // infoList empty. If a later element is not an object, itemCount keeps the full
                // array length while infoList holds fewer entries.
                itemCount = jsonObject.getJSONArray("info").length()
                repeat(itemCount) { i ->
                    infoList.add(
                        Info(
                            jsonObject.getJSONArray("info").getJSONObject(i)
                        )
                    )
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }

    }

    /**
     * Every field is read through a default argument, so callers pass only the JSON object.
     * Missing keys give empty strings, but an imgs object without image1 throws.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var aucshiporder_id: String = if (jsonObject.has("aucshiporder_id")) jsonObject.getString(
            "aucshiporder_id"
        ) else "",
        var aucshiporder_aucorderid: String = if (jsonObject.has("aucshiporder_aucorderid")) jsonObject.getString(
            "aucshiporder_aucorderid"
        ) else "",
        var aucshiporder_packingid: String = if (jsonObject.has("aucshiporder_packingid")) jsonObject.getString(
            "aucshiporder_packingid"
        ) else "",
        var aucshiporder_wonprice: String = if (jsonObject.has("aucshiporder_wonprice")) jsonObject.getString(
            "aucshiporder_wonprice"
        ) else "",
        var aucshiporder_wonpriceLocal: String = if (jsonObject.has("aucshiporder_wonpriceLocal")) jsonObject.getString(
            "aucshiporder_wonpriceLocal"
        ) else "",
        var aucshiporder_receivetimeLocal: String = if (jsonObject.has("aucshiporder_receivetimeLocal")) jsonObject.getString(
            "aucshiporder_receivetimeLocal"
        ) else "",
        var aucshiporder_platform_id: String = if (jsonObject.has("aucshiporder_platform_id")) jsonObject.getString(
            "aucshiporder_platform_id"
        ) else "",
        var aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
        var aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
        var image1: String = if (jsonObject.has("imgs")) jsonObject.getJSONObject("imgs")
            .getString("Image1") else "",
        var aucshiporder_weight: String = if (jsonObject.has("aucshiporder_weight")) jsonObject.getString(
            "aucshiporder_weight"
        ) else "",
        var aucshiporder_receivetime: String = if (jsonObject.has("aucshiporder_receivetime")) jsonObject.getString(
            "aucshiporder_receivetime"
        ) else "",
        var aucshiporder_oocid: String = if (jsonObject.has("aucshiporder_oocid")) jsonObject.getString(
            "aucshiporder_oocid"
        ) else "",
        var ptotal: String = if (jsonObject.has("ptotal")) jsonObject.getString("ptotal") else "",
        var aucshiporder_enhancecharge: String = if (jsonObject.has("aucshiporder_enhancecharge")) jsonObject.getString(
            "aucshiporder_enhancecharge"
        ) else "",
        var aucshiporder_receivertransportoversea: String = if (jsonObject.has("aucshiporder_receivertransportoversea")) jsonObject.getString(
            "aucshiporder_receivertransportoversea"
        ) else "",
        var aucshiporder_mmsmemo: String = if (jsonObject.has("aucshiporder_mmsmemo")) jsonObject.getString(
            "aucshiporder_mmsmemo"
        ) else "",
        var aucshippackage_shipmentno: String = if (jsonObject.has("aucshippackage_shipmentno")) jsonObject.getString(
            "aucshippackage_shipmentno"
        ) else "",
        var aucshippackage_shipmenttimeLocal: String = if (jsonObject.has("aucshippackage_shipmenttimeLocal")) jsonObject.getString(
            "aucshippackage_shipmenttimeLocal"
        ) else "",
        var is_customerposint: String = if (jsonObject.has("is_customerposint")) jsonObject.getString(
            "is_customerposint"
        ) else "",
        var aucshippackage_secinformtime: String = if (jsonObject.has("aucshippackage_secinformtime")) jsonObject.getString(
            "aucshippackage_secinformtime"
        ) else "",
        var aucshippackage_secconfirmtime: String = if (jsonObject.has("aucshippackage_secconfirmtime")) jsonObject.getString(
            "aucshippackage_secconfirmtime"
        ) else "",
        var aucshiporder_updatedateLocal: String = if (jsonObject.has("aucshiporder_updatedateLocal")) jsonObject.getString(
            "aucshiporder_updatedateLocal"
        ) else "",
        var aucshiporder_informtimeLocal: String = if (jsonObject.has("aucshiporder_informtimeLocal")) jsonObject.getString(
            "aucshiporder_informtimeLocal"
        ) else "",
        var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString(
            "aucorder_wontimeLocal"
        ) else "",
        var shiptolocal_confirm: String = if (jsonObject.has("shiptolocal_confirm")) jsonObject.getString(
            "shiptolocal_confirm"
        ) else ""
    ) : Serializable {
        // Holds the receive ids that drive grouping. The list stays empty when the key is absent.
        var mReceivedId: ArrayList<String> = ArrayList()
        var hasSpecialServiceFinished: Boolean = true
        var packageItems: ArrayList<PackageItem> = ArrayList()
        var packagecnt: String = "0"
        var hasSpeicalService: Boolean = false

        init {
            if (jsonObject.has("aucshiporder_receiveid")) {
                // Accepts either an array, with each element stored as its text, or a single value
                // stored as one entry. For example, [5, 6] gives ["5", "6"].
                if (jsonObject["aucshiporder_receiveid"] is JSONArray) {
                    val array = jsonObject.getJSONArray("aucshiporder_receiveid")
                    repeat(array.length()) { i ->
                        mReceivedId.add(array[i].toString())
                    }
                } else {
                    mReceivedId.add(jsonObject.getString("aucshiporder_receiveid"))
                }
            }
            // When the key is present, it must hold an object with a detail array, otherwise the
            // JSONException escapes the constructor. hasSpecialServiceFinished starts true and
            // becomes false only as below.
            if (jsonObject.has("servicetype_status")) {
                hasSpeicalService = true
                val jsonArrayDetail =
                    jsonObject.getJSONObject("servicetype_status").getJSONArray("detail")
                if (jsonArrayDetail.length() > 0) {
                    for (i in 0 until jsonArrayDetail.length()) {
                        val status = jsonArrayDetail.getJSONObject(i).getString("s_status")
                        // The first detail entry whose s_status text is "null" marks the service
                        // unfinished, and the loop stops there.
                        if (status == "null"){
                            hasSpecialServiceFinished = false
                            break
                        }
                    }
                } else {
                    // An empty detail array counts as no special service.
                    // hasSpecialServiceFinished keeps its value of true.
                    hasSpeicalService = false
                }
            }
            // Each element must be a JSON object. PackageItem catches its own errors, so a bad
            // package yields partly filled fields instead of an exception.
            if (jsonObject.has("package")) {
                val jsonArrayPackageInfo =
                    jsonObject.getJSONArray("package")
                repeat(jsonArrayPackageInfo.length()) { i ->
                    val jsonObjectPackageInfo = jsonArrayPackageInfo.getJSONObject(i)
                    packageItems.add(
                        PackageItem(
                            jsonObjectPackageInfo
                        )
                    )
                }
            }
            // Holds the count as text and stays "0" when the key is absent.
            if (jsonObject.has("packagecnt")) {
                packagecnt = jsonObject.getString("packagecnt")
            }
        }

        // Group.toString and the warning in addItemToGroup print items in this form.
        override fun toString(): String {
            return "aucshiporder_id: $aucshiporder_id, aucshiporder_packingid: $aucshiporder_packingid"
        }
    }

    /**
     * A cluster of list items that share a packing id and overlap in receive ids. It is always
     * seeded with one item.
     */
    class Group(item: ListItem) : Serializable {
        var packingId: String = ""
        var receiveId: ArrayList<String> = ArrayList()
        var items: ArrayList<ListItem> = ArrayList()
        var weight: Double = 0.0
        /**
         * Starts false and is not changed anywhere in this class.
         */
        var isSelected = false

        init {
            packingId = item.aucshiporder_packingid
            // This assigns the seeding item's own list, not a copy, so the group and that item
            // share one receive-id list.
            receiveId = item.mReceivedId
            // A missing (empty string) or non-numeric weight counts as 0. The weight comes from
            // the seeding item only, and items added later are not summed in.
            weight = item.aucshiporder_weight.toDoubleOrNull() ?: 0.0
            // The seeding item is always the first entry, which is why addItemToGroup checks ids
            // before adding.
            items.add(item)
        }

        override fun toString(): String {
            return "packingId: $packingId, receiveIds: ${receiveId.joinToString()}, items: ${items.joinToString()}"
        }
    }
}
