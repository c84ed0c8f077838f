/*
 * Builds a list of question-and-answer pairs from a server JSON response found under data.QandA,
 * which may hold either an array of entries or a single entry. Each ListItem wraps a required
 * Question and an optional Answer, both parsed as DataObj, and each DataObj carries a nested
 * Rating. All parsing happens in the constructors, so itemList is complete once the object is
 * built, and it is empty when data or QandA is missing.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetItemQandA(response: JSONObject) {
    var itemList=ArrayList<ListItem>()

    init {
        if(!response.isNull("data")){
            if(response.getJSONObject("data").has("QandA")){
                // "QandA" may be a list or a single object
                if(response.getJSONObject("data").get("QandA") is JSONArray){
                    val jsonArray= response.getJSONObject("data").getJSONArray("QandA")
                    try {

                        // Errors inside this loop are only logged, so entries parsed before a bad
                        // one are kept.
                        for(i in 0..jsonArray.length()-1){
                            val jsonObject= jsonArray.getJSONObject(i)
                            val item=ListItem(jsonObject)
                            itemList.add(item)


                        }
                    }catch (e: JSONException){
                        Timber.e(e)
                    }
                }else{
                    // Every value that is not an array reaches this branch, which sits outside the
                    // try, so a QandA value that is not an object throws out of the constructor.
                    val jsonObject=response.getJSONObject("data").getJSONObject("QandA")
                    val item=ListItem(jsonObject)
                    itemList.add(item)
                }
            }
        }
    }

    inner class ListItem(jsonObject: JSONObject){
        /**
         * Question is required, and so is Rating inside DataObj, because getJSONObject throws when
         * either is missing. A missing Answer only leaves mAnswer null.
         */
        val mQuestion=DataObj(jsonObject.getJSONObject("Question"))
        val mAnswer=if(jsonObject.has("Answer")) DataObj(jsonObject.getJSONObject("Answer")) else null
    }
    inner class DataObj(jsonObject: JSONObject,
        var comment: String=ToolsUtil.getJsonValue(jsonObject,"Comment"),
        var date: String=ToolsUtil.getJsonValue(jsonObject,"Date").replace("\t","").replace("\n",""),
        var id: String=ToolsUtil.getJsonValue(jsonObject,"Id"),
        var rating: Rating=Rating(jsonObject.getJSONObject("Rating"))
    )
    inner class Rating(jsonObject: JSONObject,
        var point: String=ToolsUtil.getJsonValue(jsonObject,"Point")
    )
}
