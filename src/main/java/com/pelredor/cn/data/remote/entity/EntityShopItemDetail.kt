/*
 * Turns an auction-item JSON response into a mutable model. The constructor reads the "data"
 * object and fills the top-level flags and tip lists. It then copies the fields of data.item into
 * the inner Item, building Seller, HighestBidders, ItemReturnable and Membercollect from nested
 * objects. Keys read with throwing getters are required, so a missing "tips", "bidtype" or "item"
 * aborts construction with a JSONException, while guarded keys fall back to defaults.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.enumeration.PurchaseType
import com.pelredor.cn.utiliy.JsonConvert
import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONArray
import org.json.JSONObject

class EntityShopItemDetail(response: JSONObject) {

    /**
     * Starts with Item's defaults and is filled field by field in init; being inner, each Item
     * keeps a reference to this outer object.
     */
    var item: Item = Item()
    var bidstatus = ""
    var bidstatustext = ""
    var platform_id: String = ""
    var bidtype: String = ""
    var tips: ArrayList<String> = ArrayList()
    private set
    var topTips: ArrayList<String> = ArrayList()
    private set
    var warningTips: List<String> = listOf()
    private set

    var enableToBid = true
    var enableToPurchase = true
    /**
     * Assigned at the start of init from the "PurchaseType" string through
     * PurchaseType.getPurchaseType; the nullable type lets that lookup yield no value.
     */
    var purchaseType: PurchaseType?
    var isBlackSellerBySystem: Boolean
    var collected: Int = 0
    /**
     * Set only when data.Member.Membercollect exists, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMembercollect: Membercollect
    var reservedNotMet = false

    var isShowWarningTip = false
    private set

    init {
        val data = response.getJSONObject("data")
        purchaseType = PurchaseType.getPurchaseType(JsonConvert.optString(data,"PurchaseType",""))
        // get throws if EnableToBid is missing; an Int enables only above zero (0 gives false, 2
        // gives true), and a String "1" keeps the default true.
        if (data.get("EnableToBid") is Int) {
            enableToBid = data.getInt("EnableToBid") > 0
        } else if (data.get("EnableToBid") is Boolean) {
            enableToBid = data.getBoolean("EnableToBid")
        }
        // Same rule as enableToBid: the key is required, Int above zero or Boolean true enables
        // it, and any other type keeps the default true.
        if (data.get("EnableToPurchase") is Int) {
            enableToPurchase = data.getInt("EnableToPurchase") > 0
        } else if (data.get("EnableToPurchase") is Boolean) {
            enableToPurchase = data.getBoolean("EnableToPurchase")
        }
        // tips, toptips and warningTips are required arrays; an empty array gives an empty list,
        // and element order is kept.
        val arrayTips = data.getJSONArray("tips")
        tips = parseTips(arrayTips)
        val arrayToptips = data.getJSONArray("toptips")
        topTips = parseToptips(arrayToptips)
        val list = mutableListOf<String>()
        val jsonArray = data.getJSONArray("warningTips")
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(i))
        }
        warningTips = list

        // True only when the key is present, not JSON null and its number is above zero; a value
        // getInt cannot read as a number throws.
        isBlackSellerBySystem = data.has("isBlackSellerBySystem") && !data.isNull("isBlackSellerBySystem") && (data.getInt("isBlackSellerBySystem") > 0)
        bidstatustext = if (!data.has("bidstatustext") || data.isNull("bidstatustext")) "" else data.getString("bidstatustext")
        bidstatus = if (!data.has("bidstatus") || data.isNull("bidstatus")) "" else data.getString("bidstatus")
        // Guards only with has, not isNull, so "collected": null makes getInt throw instead of
        // giving 0.
        collected = if (data.has("collected")) data.getInt("collected") else 0
        platform_id = if (!data.has("platform_id") || data.isNull("platform_id")) "" else data.getString("platform_id")
        // Required, unlike the guarded fields just above it.
        bidtype = data.getString("bidtype")
        // A missing reservedNotMet key gives false.
        reservedNotMet = if (data.has("ReservedNotMet")) data.getBoolean("ReservedNotMet") else false

        val dataItem = data.getJSONObject("item")
        //buynow price
        item.bidorbuy = dataItem.getString("Bidorbuy")
        item.bids = dataItem.getString("Bids")
        // All commas are removed from mintobid, CurrentPrice and CurrentPriceLocal, so "1,234,500"
        // becomes "1234500"; Bidorbuy and BidorbuyLocal keep theirs.
        item.mintobid = dataItem.getString("mintobid").replace(",","")
        item.currentPrice = dataItem.getString("CurrentPrice").replace(",","" )
        // An array here gives an empty image list whatever it holds; only an object of
        // Image1..ImageN keys yields URLs.
        if (dataItem.get("Img") is JSONArray) {
            item.img = ArrayList()
        } else {
            item.img = parseImgs(dataItem.getJSONObject("Img"))
        }
        item.title = dataItem.getString("Title")
        data.let{
            // The default -1 means only an explicit 0 shows the warning tip; a missing key or any
            // other number hides it.
            val muteWarningTip = JsonConvert.optInt(data,"muteWarningTip", -1)
            isShowWarningTip = muteWarningTip == 0
        }
        // ItemStatus must be an object, but its Condition key is optional; the existing ItemStatus
        // instance is kept and only its field is set.
        item.itemStatus.itemstatus = JsonConvert.optString(dataItem.getJSONObject("ItemStatus"),"Condition","")
        item.auctionID = dataItem.getString("AuctionID")
        item.currentPriceLocal = dataItem.getString("CurrentPriceLocal").replace(",", "")
        item.bidorbuyLocal = dataItem.getString("BidorbuyLocal")
        item.description = dataItem.getString("Description")
        item.location = dataItem.getString("Location")
        item.endTimeLocal = dataItem.getString("EndTimeLocal")
        item.quantity = dataItem.getString("Quantity")
        // Seller and HighestBidders must be objects here, although their classes tolerate missing
        // inner keys.
        item.seller = Seller(dataItem.getJSONObject("Seller"))
        item.answeredQAndANum = dataItem.getString("AnsweredQAndANum")
        item.startTime = dataItem.getString("StartTime")
        // When itemReturnable is absent, Allowed defaults to false.
        item.itemReturnable = if (dataItem.has("ItemReturnable")) ItemReturnable(dataItem.getJSONObject("ItemReturnable")) else ItemReturnable()
        item.highestBidders = HighestBidders(dataItem.getJSONObject("HighestBidders"))
        item.initprice = dataItem.getString("Initprice")
        item.categoryID = dataItem.getString("CategoryID")
        item.auctionItemUrl = dataItem.getString("AuctionItemUrl")
        item.isstore = dataItem.getString("isstore")
        item.isEarlyClosing = dataItem.getString("IsEarlyClosing")
        item.isAutomaticExtension = dataItem.getString("IsAutomaticExtension")
        item.seller_ratintg = dataItem.getString("seller_ratintg")
        // org.json's getBoolean also accepts the strings "true" and "false", in any case; anything
        // else throws.
        item.isOffer = dataItem.getBoolean("IsOffer")
        item.exrate = dataItem.getString("exrate")
        item.shareItemUrl = dataItem.getString("ShareItemUrl")

        // If Member is present but not an object, getJSONObject throws.
        if(data.has("Member") && data.getJSONObject("Member").has("Membercollect")){
            mMembercollect = Membercollect(data.getJSONObject("Member").getJSONObject("Membercollect"))
        }
    }

    /**
     * Reads Image1 through ImageN where N is the key count, so {"Image1":"a","Image2":"b"} gives
     * [a, b] and an empty object gives an empty list; every key must follow that numbering without
     * gaps or getString throws.
     */
    fun parseImgs(img: JSONObject): ArrayList<String> {
        val tempList = ArrayList<String>()
        val length = img.length()
        for (i in 1..length) {
            tempList.add(img.getString("Image$i"))
        }
        return tempList
    }

    /**
     * Copies each array element as a string in array order; parseToptips does the same for
     * toptips.
     */
    fun parseTips(tips: JSONArray): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (i in 0 until tips.length()) {
            arrayList.add(tips.getString(i))
        }
        return arrayList
    }

    fun parseToptips(toptips: JSONArray): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (i in 0 until toptips.length()) {
            arrayList.add(toptips.getString(i))
        }
        return arrayList
    }

    /**
     * displayName and Point are parallel lists, so index i names a bidder and that bidder's rating
     * point. A missing Bidder key, or one of another type, leaves both empty.
     */
    data class HighestBidders(var highestBidders: JSONObject = JSONObject()) {
        var displayName = ArrayList<String>()
        var Point = ArrayList<String>()

        init {
            if (highestBidders.has("Bidder")) {
                val any = highestBidders.get("Bidder")
                if (any is JSONArray) {
                    val bidder = any
                    for (i in 0 until bidder.length()) {
                        displayName.add(bidder.getJSONObject(i).getString("DisplayName"))
                        Point.add(bidder.getJSONObject(i).getJSONObject("Rating").getString("Point"))
                    }
                } else if (any is JSONObject) {
                    // A single bidder contributes its id rather than a DisplayName.
                    displayName.add(any.getString("Id"))
                    Point.add(any.getJSONObject("Rating").getString("Point"))
                }
            }
        }
    }

    /**
     * Id and Rating are optional: an absent Id gives "", and an absent Rating gives a Ratings
     * whose fields are all "".
     */
    data class Seller(var seller: JSONObject = JSONObject()) {
        val id: String = if (seller.has("Id")) seller.getString("Id") else ""
        val name: String = JsonConvert.optString(seller,"DisplayName","")
        val rating: Ratings = if (seller.has("Rating")) Ratings(seller.getJSONObject("Rating")) else Ratings()

        /**
         * Every rating value is kept as a string and is "" when its key is absent.
         */
        data class Ratings(var rating: JSONObject = JSONObject()) {
            var Point: String = if (rating.has("Point")) rating.getString("Point") else ""
            var TotalGoodRating: String = if (rating.has("TotalGoodRating")) rating.getString("TotalGoodRating") else ""
            var TotalNormalRating: String = if (rating.has("TotalNormalRating")) rating.getString("TotalNormalRating") else ""
            var TotalBadRating: String = if (rating.has("TotalBadRating")) rating.getString("TotalBadRating") else ""
            var IsSuspended: String = if (rating.has("IsSuspended")) rating.getString("IsSuspended") else ""
            var IsDeleted: String = if (rating.has("IsDeleted")) rating.getString("IsDeleted") else ""
        }
    }

    /**
     * Count and price fields default to "0" and exrate to "1"; these hold only until init
     * overwrites them, which it does for every field except itemStatus.
     */
    inner class Item {
        var bidorbuy: String = "0"
        var bids: String = "0"
        var mintobid: String = "0"
        var currentPrice: String = "0"
        var img: ArrayList<String> = ArrayList()
        var title: String = ""
        var itemStatus: ItemStatus = ItemStatus()
        var auctionID: String = ""
        var currentPriceLocal: String = "0"
        var bidorbuyLocal: String = "0"
        var description: String = ""
        var location: String = ""
        var endTimeLocal: String = ""
        var quantity: String = "0"
        var seller: Seller = Seller()
        var answeredQAndANum: String = "0"
        var startTime: String = ""
        var itemReturnable: ItemReturnable = ItemReturnable()
        var highestBidders: HighestBidders = HighestBidders()
        var initprice: String = ""
        var categoryID: String = ""
        var auctionItemUrl: String = ""
        var isstore: String = ""
        var isEarlyClosing: String = ""
        var isAutomaticExtension: String = ""
        var seller_ratintg: String = ""
        var isOffer = false
        var exrate: String = "1"
        var shareItemUrl: String = ""
    }

    inner class ItemStatus {
        var itemstatus: String = ""
    }

    /**
     * Equality of this data class compares only the wrapped JSON object; Allowed uses getBoolean,
     * so a non-boolean value throws.
     */
    data class ItemReturnable(var itemReturnable: JSONObject = JSONObject()) {
        var Allowed: Boolean = if (itemReturnable.has("Allowed")) itemReturnable.getBoolean("Allowed") else false
    }

    /**
     * The defaults are computed from jsonObject, so seller and block are true only when present
     * with an Int above zero. memo comes from ToolsUtil.getJsonValue only when the key exists, and
     * is "" otherwise. A caller passing explicit arguments overrides these defaults.
     */
    inner class Membercollect(
        jsonObject: JSONObject,
        var seller: Boolean = jsonObject.has("seller") && jsonObject.getInt("seller") > 0,
        var block: Boolean = jsonObject.has("block") && jsonObject.getInt("block") > 0,
        var memo: String = if(jsonObject.has("memo")) ToolsUtil.getJsonValue(jsonObject,"memo") else ""
    )

}
