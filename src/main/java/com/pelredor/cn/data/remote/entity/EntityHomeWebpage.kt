/*
 * Parses a home-page JSON response into two lists, recently viewed products and categories. The
 * constructor reads "data", walks "viewlog_result" and then "category_result", and wraps each
 * element in an inner class whose default constructor arguments pull the fields out of that
 * element. Both lists keep array order. Any missing object, array or integer flag throws a
 * JSONException out of the constructor, so no partly built instance is returned.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONObject

class EntityHomeWebpage(response: JSONObject) {
    var viewlog_result_list = ArrayList<ViewLogResult>()
    var category_result_list = ArrayList<CategoryResult>()

    init {
        // getJSONObject and getJSONArray throw when the key is absent or holds another type;
        // nothing here catches that.
        val mjsondata = response.getJSONObject("data")
        val viewlog_result = mjsondata.getJSONArray("viewlog_result")
        for (i in 0 until viewlog_result.length()) {
            val jsonObject = viewlog_result.getJSONObject(i)
            viewlog_result_list.add(ViewLogResult(jsonObject))
        }

        // Reached only after every view-log entry parsed, so one bad view-log element also stops
        // category parsing.
        val category_result = mjsondata.getJSONArray("category_result")
        for (i in 0 until category_result.length()) {
            val jsonObject = category_result.getJSONObject(i)
            category_result_list.add(CategoryResult(jsonObject))
        }
    }

    /**
     * As an inner class, each entry keeps a reference to its EntityHomeWebpage. Fields are default
     * arguments evaluated from jsonObject. in_wishlist is true only for the integer 1, so 0 and 2
     * both give false, and getInt throws if the key is missing. endTimeLocal is read from the key
     * "EndTimeLocal".
     */
    inner class ViewLogResult(
        jsonObject: JSONObject,
        var viewlog_productid: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_productid"),
        var viewlog_productname: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_productname"),
        var viewlog_productimage: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_productimage"),
        var viewlog_platfomurl: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_platfomurl"),
        var viewlog_platformid: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_platformid"),
        var viewlog_categoryid: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_categoryid"),
        var viewlog_endtime: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_endtime"),
        var viewlog_current_price: String = ToolsUtil.getJsonValue(jsonObject, "viewlog_current_price"),
        var in_wishlist: Boolean = jsonObject.getInt("in_wishlist")==1,
        var Year: String = ToolsUtil.getJsonValue(jsonObject, "Year"),
        var Month: String = ToolsUtil.getJsonValue(jsonObject, "Month"),
        var Day: String = ToolsUtil.getJsonValue(jsonObject, "Day"),
        var Hour: String = ToolsUtil.getJsonValue(jsonObject, "Hour"),
        var Minute: String = ToolsUtil.getJsonValue(jsonObject, "Minute"),
        var Second: String = ToolsUtil.getJsonValue(jsonObject, "Second"),
        var endTimeLocal: String = ToolsUtil.getJsonValue(jsonObject, "EndTimeLocal")
    )

    /**
     * customcategory_selected follows the same ==1 rule, so a value of 2 counts as not selected.
     */
    inner class CategoryResult(
        jsonObject: JSONObject,
        var customcategory_cid: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_cid"),
        var customcategory_cpid: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_cpid"),
        var customcategory_scid: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_scid"),
        var yahoocategory_name: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_name"),
        var yahoocategory_nameenus: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_nameenus"),
        var yahoocategory_namezhcn: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_namezhcn"),
        var yahoocategory_namezhtw: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_namezhtw"),
        var customcategory_selected: Boolean = jsonObject.getInt("customcategory_selected")==1,
        var searchcon_name: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_name")
    )
}
