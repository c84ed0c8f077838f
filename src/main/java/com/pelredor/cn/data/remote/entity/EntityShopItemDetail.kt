package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.enumeration.PurchaseType
import com.pelredor.cn.utiliy.JsonConvert
import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONArray
import org.json.JSONObject

class EntityShopItemDetail(response: JSONObject) {

    var item: Item = Item()
    var bidstatus = ""
    var bidstatustext = ""
    var platform_id: String = ""
    var bidtype: String = ""
    /**
     * The lists are replaced only during init, since their setters are private.
     */
    var tips: ArrayList<String> = ArrayList()
    private set
    var topTips: ArrayList<String> = ArrayList()
    private set
    var warningTips: List<String> = listOf()
    private set

    var EnableToBid = true
    var EnableToPurchase = true
    var purchaseType: PurchaseType?
    var isBlackSellerBySystem: Boolean
    var collected: Int = 0
    lateinit var mMembercollect: Membercollect
    var ReservedNotMet = false

    var isShowWarningTip = false
    private set

    init {
        val data = response.getJSONObject("data")
        purchaseType = PurchaseType.getPurchaseType(JsonConvert.optString(data,"PurchaseType",""))
        // The key must be present, because get throws JSONException when it is missing. An Int
        // counts as true only when it is above zero. Any value that is neither Int nor Boolean
        // leaves the default of true.
        if (data.get("EnableToBid") is Int) {
            EnableToBid = data.getInt("EnableToBid") > 0
        } else if (data.get("EnableToBid") is Boolean) {
            EnableToBid = data.getBoolean("EnableToBid")
        }
        // Same rule as EnableToBid: the key is required, Int above zero or Boolean true enables
        // it, and any other type keeps the default true.
        if (data.get("EnableToPurchase") is Int) {
            EnableToPurchase = data.getInt("EnableToPurchase") > 0
        } else if (data.get("EnableToPurchase") is Boolean) {
            EnableToPurchase = data.getBoolean("EnableToPurchase")
        }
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

        // A missing or null value gives false. Only an integer above zero marks the seller as
        // blacklisted.
        isBlackSellerBySystem = data.has("isBlackSellerBySystem") && !data.isNull("isBlackSellerBySystem") && (data.getInt("isBlackSellerBySystem") > 0)
        bidstatustext = if (!data.has("bidstatustext") || data.isNull("bidstatustext")) "" else data.getString("bidstatustext")
        bidstatus = if (!data.has("bidstatus") || data.isNull("bidstatus")) "" else data.getString("bidstatus")
        // A missing collected key gives 0.
        collected = if (data.has("collected")) data.getInt("collected") else 0
        platform_id = if (!data.has("platform_id") || data.isNull("platform_id")) "" else data.getString("platform_id")
        // Unlike the neighbouring fields, bidtype is required, and a missing key throws.
        bidtype = data.getString("bidtype")
        // A missing ReservedNotMet key gives false.
        ReservedNotMet = if (data.has("ReservedNotMet")) data.getBoolean("ReservedNotMet") else false

        val dataItem = data.getJSONObject("item")
        //buynow price
        item.Bidorbuy = dataItem.getString("Bidorbuy")
        item.Bids = dataItem.getString("Bids")
        // Thousands separators are stripped, so "12,500" becomes "12500".
        item.mintobid = dataItem.getString("mintobid").replace(",","")
        item.CurrentPrice = dataItem.getString("CurrentPrice").replace(",","" )
        // An array here is taken to mean no images, whatever it holds. An object is read as
        // numbered Image keys.
        if (dataItem.get("Img") is JSONArray) {
            item.Img = ArrayList()
        } else {
            item.Img = parseImgs(dataItem.getJSONObject("Img"))
        }
        item.Title = dataItem.getString("Title")
        data.let{
            // The warning tip shows only when muteWarningTip is exactly 0. A missing key falls
            // back to -1, so it stays hidden.
            val muteWarningTip = JsonConvert.optInt(data,"muteWarningTip", -1)
            isShowWarningTip = muteWarningTip == 0
        }
        item.ItemStatus.itemstatus = JsonConvert.optString(dataItem.getJSONObject("ItemStatus"),"Condition","")
        item.AuctionID = dataItem.getString("AuctionID")
        item.CurrentPriceLocal = dataItem.getString("CurrentPriceLocal").replace(",", "")
        item.BidorbuyLocal = dataItem.getString("BidorbuyLocal")
        item.description = dataItem.getString("Description")
        item.Location = dataItem.getString("Location")
        item.EndTimeLocal = dataItem.getString("EndTimeLocal")
        item.Quantity = dataItem.getString("Quantity")
        item.Seller = Seller(dataItem.getJSONObject("Seller"))
        item.AnsweredQAndANum = dataItem.getString("AnsweredQAndANum")
        item.StartTime = dataItem.getString("StartTime")
        // When ItemReturnable is absent, Allowed defaults to false.
        item.ItemReturnable = if (dataItem.has("ItemReturnable")) ItemReturnable(dataItem.getJSONObject("ItemReturnable")) else ItemReturnable()
        item.HighestBidders = HighestBidders(dataItem.getJSONObject("HighestBidders"))
        item.Initprice = dataItem.getString("Initprice")
        item.CategoryID = dataItem.getString("CategoryID")
        item.AuctionItemUrl = dataItem.getString("AuctionItemUrl")
        item.isstore = dataItem.getString("isstore")
        item.IsEarlyClosing = dataItem.getString("IsEarlyClosing")
        item.IsAutomaticExtension = dataItem.getString("IsAutomaticExtension")
        item.seller_ratintg = dataItem.getString("seller_ratintg")
        item.IsOffer = dataItem.getBoolean("IsOffer")
        item.exrate = dataItem.getString("exrate")
        item.ShareItemUrl = dataItem.getString("ShareItemUrl")

        // mMembercollect is assigned only when Member.Membercollect exists. Otherwise it stays
        // uninitialised, and reading it throws UninitializedPropertyAccessException.
        if(data.has("Member") && data.getJSONObject("Member").has("Membercollect")){
            mMembercollect = Membercollect(data.getJSONObject("Member").getJSONObject("Membercollect"))
        }
    }

    fun parseImgs(img: JSONObject): ArrayList<String> {
        val tempList = ArrayList<String>()
        val length = img.length()
        // Keys are expected as Image1..ImageN, with N being the key count. For example, 3 keys are
        // read as Image1, Image2 and Image3. A gap in the numbering makes getString throw.
        for (i in 1..length) {
            tempList.add(img.getString("Image$i"))
        }
        return tempList
    }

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

    data class HighestBidders(var highestBidders: JSONObject = JSONObject()) {
        var displayName = ArrayList<String>()
        var Point = ArrayList<String>()

        init {
            if (highestBidders.has("Bidder")) {
                // Bidder comes either as an array of bidders or as a single object. Both lists are
                // filled in step, so index i of displayName matches index i of Point.
                val any = highestBidders.get("Bidder")
                if (any is JSONArray) {
                    val bidder = any
                    for (i in 0 until bidder.length()) {
                        displayName.add(bidder.getJSONObject(i).getString("DisplayName"))
                        Point.add(bidder.getJSONObject(i).getJSONObject("Rating").getString("Point"))
                    }
                } else if (any is JSONObject) {
                    // A single bidder contributes its Id rather than a DisplayName.
                    displayName.add(any.getString("Id"))
                    Point.add(any.getJSONObject("Rating").getString("Point"))
                }
            }
        }
    }

    data class Seller(var seller: JSONObject = JSONObject()) {
        val Id: String = if (seller.has("Id")) seller.getString("Id") else ""
        val name: String = JsonConvert.optString(seller,"DisplayName","")
        val Rating: Ratings = if (seller.has("Rating")) Ratings(seller.getJSONObject("Rating")) else Ratings()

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
     * This is an inner class, so each Item keeps a reference to its EntityShopItemDetail. These
     * defaults remain only for fields the init block does not overwrite.
     */
    inner class Item {
        var Bidorbuy: String = "0"
        var Bids: String = "0"
        var mintobid: String = "0"
        var CurrentPrice: String = "0"
        var Img: ArrayList<String> = ArrayList()
        var Title: String = ""
        var ItemStatus: ItemStatus = ItemStatus()
        var AuctionID: String = ""
        var CurrentPriceLocal: String = "0"
        var BidorbuyLocal: String = "0"
        var description: String = ""
        var Location: String = ""
        var EndTimeLocal: String = ""
        var Quantity: String = "0"
        var Seller: Seller = Seller()
        var AnsweredQAndANum: String = "0"
        var StartTime: String = ""
        var ItemReturnable: ItemReturnable = ItemReturnable()
        var HighestBidders: HighestBidders = HighestBidders()
        var Initprice: String = ""
        var CategoryID: String = ""
        var AuctionItemUrl: String = ""
        var isstore: String = ""
        var IsEarlyClosing: String = ""
        var IsAutomaticExtension: String = ""
        var seller_ratintg: String = ""
        var IsOffer = false
        var exrate: String = "1"
        var ShareItemUrl: String = ""
    }

    inner class ItemStatus {
        var itemstatus: String = ""
    }

    data class ItemReturnable(var itemReturnable: JSONObject = JSONObject()) {
        var Allowed: Boolean = if (itemReturnable.has("Allowed")) itemReturnable.getBoolean("Allowed") else false
    }

    /**
     * Each flag is true only when its key exists and holds an integer above zero. The memo is
     * empty when its key is absent.
     */
    inner class Membercollect(
        jsonObject: JSONObject,
        var seller: Boolean = jsonObject.has("seller") && jsonObject.getInt("seller") > 0,
        var block: Boolean = jsonObject.has("block") && jsonObject.getInt("block") > 0,
        var memo: String = if(jsonObject.has("memo")) ToolsUtil.getJsonValue(jsonObject,"memo") else ""
    )

}
