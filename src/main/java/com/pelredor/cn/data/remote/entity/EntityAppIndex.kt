/*
 * Turns a JSON response's "data" object into typed lists and strings in one pass, all inside the
 * EntityAppIndex constructor. The init block reads two exchange rates, then walks the viewLogs,
 * recentReviewLog, customCategory and banner arrays in that order, building one entry per element
 * mostly through ToolsUtil.getJsonValue. Each CustomCategory is an inner class and reaches back
 * into the outer dataObj to load its own products from customCategoryProducts at the same position
 * as the category. Keys read with the org.json getters (getJSONObject, getJSONArray, getString,
 * getInt) throw JSONException when missing, so a response lacking them fails construction instead
 * of producing a half-filled object.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

/**
 * Callers get a fully populated object or an exception; there is no separate parse step to call
 * after construction.
 */
class EntityAppIndex( response: JSONObject ) {

    /**
     * Initialized before the init block because property initializers and init blocks run in
     * source order, and CustomCategory's init also reads this field, so it must be set before any
     * category is built.
     */
    val dataObj: JSONObject                     = response.getJSONObject("data")

    /**
     * These collections are declared above init so they already exist when init appends to them;
     * moving init above them would leave them uninitialized during parsing.
     */
    var viewLogs                                = ArrayList<ViewLogs>()
    var recentReviewLog                         = ArrayList<RecentReviewLog>()
    var customCategory                          = ArrayList<CustomCategory>()
    /**
     * Stays empty only until init overwrites it; a missing "exchangeRate" object or currency key
     * throws rather than leaving the empty string.
     */
    var exchangeRateJPY                         = ""
    var exchangeRateUSD                         = ""
    var bannerList                              = ArrayList<ImageList>()

    init {

        // Both rates are read as strings from the same nested object, so any numeric conversion is
        // left to the code that uses them.
        exchangeRateJPY                         = dataObj.getJSONObject("exchangeRate").getString("JPY")
        exchangeRateUSD                         = dataObj.getJSONObject("exchangeRate").getString("USD")

        // One ViewLogs per array element, kept in server order; an empty array leaves viewLogs
        // empty.
        val viewLogsList                        = dataObj.getJSONArray("viewLogs")
        for (i in 0 until viewLogsList.length()) {

            val title                           = ToolsUtil.getJsonValue( viewLogsList.getJSONObject(i), "title")
            val image                           = ToolsUtil.getJsonValue( viewLogsList.getJSONObject(i), "image")
            val url                             = ToolsUtil.getJsonValue( viewLogsList.getJSONObject(i), "url")
            val platformId                      = ToolsUtil.getJsonValue( viewLogsList.getJSONObject(i), "platformId")
            val itemId                          = ToolsUtil.getJsonValue( viewLogsList.getJSONObject(i), "itemId")

            // Arguments are positional and must match the ViewLogs constructor order: title,
            // image, url, platformId, itemId.
            viewLogs.add(ViewLogs( title, image, url, platformId, itemId))

        }

        // This local has the same name as the list field, so inside this loop the bare name means
        // the JSON array and the field must be reached as this.recentReviewLog.
        val recentReviewLog                     = dataObj.getJSONArray("recentReviewLog")
        for (i in 0 until recentReviewLog.length()) {

            val mId                             = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "mId")
            val prodId                          = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "prodId")
            val prodName                        = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "prodName")
            val prodImage                       = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "prodImage")
            val categoryId                      = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "categoryId")
            val aucEndTime                      = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "aucEndTime")
            // Strips a ".00" suffix for display, e.g. "1500.00" becomes "1500", while "1500.50" is
            // left unchanged.
            val aucCurrentPrice                 = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "aucCurrentPrice").replace(".00","")
            val platformId                      = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "platformId")
            val bidCount                        = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "bidCount")
            val platfrom_currency               = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "platfrom_currency")
            val platformAucPrice                = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "platformAucPrice")
            // Date and time parts are kept as separate strings exactly as sent, alongside
            // aucEndTime and EndTimeLocal, with no parsing here.
            val Year                            = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "Year")
            val Month                           = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "Month")
            val Day                             = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "Day")
            val Hour                            = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "Hour")
            val Minute                          = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "Minute")
            val Second                          = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "Second")
            val endTimeLocal                    = ToolsUtil.getJsonValue(recentReviewLog.getJSONObject(i), "EndTimeLocal")

            var isFavorite                      = false
            // Read with getInt, so the key must be present and numeric; any value above zero, such
            // as 1 or 2, counts as a favorite, while 0 or a negative number does not.
            if ( recentReviewLog.getJSONObject(i).getInt("isFavorite") > 0) {
                isFavorite                      = true
            }

            // The this qualifier is required because the local JSON array shadows the field; the
            // 19 arguments go in the same order as RecentReviewLog's parameters.
            this.recentReviewLog.add(RecentReviewLog( mId, prodId, prodName, prodImage, categoryId, aucEndTime, aucCurrentPrice, platformId, bidCount, platfrom_currency, platformAucPrice, Year, Month, Day, Hour, Minute, Second, endTimeLocal, isFavorite))

        }

        val customCategoryList                  = dataObj.getJSONArray("customCategory")
        // Iterating a range that starts at 0 with withIndex makes index equal to i on every pass,
        // e.g. the third element gives index 2 and i 2; index is what links a category to its
        // product array.
        for ((index,i) in (0 until customCategoryList.length()).withIndex()) {
            val customCategory_cid                      = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "customcategory_cid")
            val customCategory_cpid                     = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "customcategory_cpid")
            val customCategory_scid                     = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "customcategory_scid")
            val customCategory_selected                 = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "customcategory_selected")
            val yahooCategory_name                      = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "yahoocategory_name")
            val yahooCategory_nameenus                  = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "yahoocategory_nameenus")
            val yahooCategory_namezhcn                  = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "yahoocategory_namezhcn")
            val yahooCategory_namezhtw                  = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "yahoocategory_namezhtw")
            val searchcon_name                          = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_name")
            val searchcon_q                             = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_q")
            val searchcon_aucminprice                   = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_aucminprice")
            val searchcon_aucmaxprice                   = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_aucmaxprice")
            val searchcon_store                         = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_store")
            val searchcon_itemstatus                    = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_itemstatus")
            val searchcon_buynow                        = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_buynow")
            val searchcon_offer                         = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_offer")
            val searchcon_new                           = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_new")
            val searchcon_mode                          = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_mode")
            val searchcon_cid                           = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "searchcon_cid")
            val platform_id                             = ToolsUtil.getJsonValue(customCategoryList.getJSONObject(i), "platform_id")
            // Every field is passed explicitly, so CustomCategory's default expressions are not
            // evaluated on this path and isSelected keeps its false default. The raw JSONObject is
            // still passed because those defaults need it.
            customCategory.add(CustomCategory( index, customCategoryList.getJSONObject(i), customCategory_cid, customCategory_cpid, customCategory_scid, customCategory_selected, yahooCategory_name, yahooCategory_nameenus, yahooCategory_namezhcn, yahooCategory_namezhtw, searchcon_name, searchcon_q, searchcon_aucminprice, searchcon_aucmaxprice, searchcon_store, searchcon_itemstatus, searchcon_buynow, searchcon_offer, searchcon_new, searchcon_mode, searchcon_cid, platform_id))
        }

        // Also shadows a field of the same name, which is why the add below goes through
        // this.bannerList.
        val bannerList                          = dataObj.getJSONArray("banner")

        for( i in 0 until bannerList.length() ) {

            val info = bannerList.getJSONObject(i);

            val imageList                   = ToolsUtil.getJsonValue(info, "image_url")
            val linkUrl                   = ToolsUtil.getJsonValue(info, "link_url")

          // The already-extracted image and link values override ImageList's own defaults, which
          // would read the same two keys from info.
          this.bannerList.add(ImageList( info, imageList, linkUrl))
        }


    }

    /**
     * All fields default to empty strings, so an instance can also be created with no arguments.
     */
    data class ViewLogs (
        var title                               : String = "",
        var image                               : String = "",
        var url                                 : String = "",
        var platformId                          : String = "",
        var itemId                              : String = ""
    )

    /**
     * isFavorite is the only non-string field; prices, counts and date parts all stay as strings.
     */
    data class RecentReviewLog (
            var mId                         : String = "",
            var prodId                      : String = "",
            var prodName                    : String = "",
            var prodImage                   : String = "",
            var categoryId                  : String = "",
            var aucEndTime                  : String = "",
            var aucCurrentPrice             : String = "",
            var platformId                  : String = "",
            var bidCount                    : String = "",
            var platfrom_currency           : String = "",
            var platformAucPrice            : String = "",
            var Year                        : String = "",
            var Month                       : String = "",
            var Day                         : String = "",
            var Hour                        : String = "",
            var Minute                      : String = "",
            var Second                      : String = "",
            var endTimeLocal                : String = "",
            var isFavorite                  : Boolean = false
    )

    /**
     * Declared inner so its init can read the enclosing instance's dataObj; because of that, a
     * CustomCategory can only be created through an EntityAppIndex instance. The index and
     * jsonObject parameters are not stored as properties; they are used only during construction,
     * jsonObject in the defaults and index in init.
     */
    inner class CustomCategory (
        index                                       : Int,
        jsonObject                                  : JSONObject,
        var customcategory_cid                      : String = ToolsUtil.getJsonValue(jsonObject, "customcategory_cid"),
        var customcategory_cpid                     : String = ToolsUtil.getJsonValue(jsonObject, "customcategory_cpid"),
        var customcategory_scid                     : String = ToolsUtil.getJsonValue(jsonObject, "customcategory_scid"),
        var customcategory_selected                 : String = ToolsUtil.getJsonValue(jsonObject, "customcategory_selected"),
        var yahoocategory_name                      : String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_name"),
        var yahoocategory_nameenus                  : String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_nameenus"),
        var yahoocategory_namezhcn                  : String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_namezhcn"),
        var yahoocategory_namezhtw                  : String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_namezhtw"),
        var searchcon_name                          : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_name"),
        var searchcon_q                             : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_q"),
        var searchcon_aucminprice                   : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_aucminprice"),
        var searchcon_aucmaxprice                   : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_aucmaxprice"),
        var searchcon_store                         : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_store"),
        var searchcon_itemstatus                    : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_itemstatus"),
        var searchcon_buynow                        : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_buynow"),
        var searchcon_offer                         : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_offer"),
        var searchcon_new                           : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_new"),
        var searchcon_mode                          : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_mode"),
        var searchcon_cid                           : String = ToolsUtil.getJsonValue(jsonObject, "searchcon_cid"),
        var platform_id                             : String = ToolsUtil.getJsonValue(jsonObject, "platform_id"),
        var isSelected                              : Boolean = false
    ) {

        // Filled once in init from the product array that matches this category's position; it is
        // never reloaded afterwards.
        val customCategoryProducts: ArrayList<CustomCategoryProducts> = ArrayList<CustomCategoryProducts>()

        init {

            // Relies on customCategoryProducts being an array of arrays parallel to
            // customCategory: the category at position 2 reads the products at position 2. If the
            // outer array has fewer elements than there are categories, getJSONArray throws and
            // construction of EntityAppIndex fails.
            val products = dataObj.getJSONArray("customCategoryProducts").getJSONArray( index)
            for (id in 0 until products.length()) {
                val mAUCItemID  = ToolsUtil.getJsonValue(products.getJSONObject(id), "item_id")
                val mTitle      = ToolsUtil.getJsonValue(products.getJSONObject(id), "title")
                val mImage      = ToolsUtil.getJsonValue(products.getJSONObject(id), "big_images")
                // Read with getInt and compared with zero like isFavorite above, so "in_wishlist"
                // must be present and numeric in every product entry.
                val inWishlist  = products.getJSONObject(id).getInt("in_wishlist") > 0
                // Same ".00" stripping as aucCurrentPrice, e.g. "980.00" becomes "980"; the
                // local-currency price on the next line is kept exactly as sent.
                val mCurrentPrice = ToolsUtil.getJsonValue(products.getJSONObject(id), "current_price").replace(
                    ".00",
                    ""
                )
                val mCurrentPriceLocal = ToolsUtil.getJsonValue(products.getJSONObject(id), "current_priceLocal")
                // Arguments follow the CustomCategoryProducts constructor order, so the item_id
                // value lands in auctionID and the big_images value lands in bImage.
                this.customCategoryProducts.add(CustomCategoryProducts(mAUCItemID, mTitle, mImage, inWishlist, mCurrentPrice, mCurrentPriceLocal))
            }

        }



    }

    /**
     * A plain value holder; every field has a default, so it can be built with any subset of its
     * values.
     */
    data class CustomCategoryProducts (
        var auctionID               : String = "",
        var title                   : String = "",
        var bImage                  : String = "",
        var in_wishlist             : Boolean= false,
        var currentPrice            : String = "",
        var currentPriceLocal       : String = ""
    )

    /**
     * Its defaults read image_url and link_url from the given JSONObject, so a caller that passes
     * only the object still gets both values filled.
     */
    inner class ImageList (jsonObject: JSONObject, var image_url: String = ToolsUtil.getJsonValue(jsonObject, "image_url"), var link_url: String = ToolsUtil.getJsonValue(jsonObject, "link_url"))


}
