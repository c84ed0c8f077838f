/*
 * Parses a country list response. The data array holds groups, and each group's children array
 * holds country objects, which CountryItem turns into an id, an English name, a Chinese name and a
 * display name.
 */
package com.pelredor.cn.data.remote.entity

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class EntityCountry: Serializable{

    class CountryItem(item: JSONObject) : Serializable {
        var cnName: String = ""
        var displayName: StringBuilder = StringBuilder()
        lateinit var id:String
        lateinit var enName: String

        init {
            try {
                id = item.getString("id")
                val jName = item.getJSONObject("text")
                enName = jName.getString("en")
                displayName.append(enName)

                // Traditional Chinese wins over simplified when both exist. For en "Japan" and
                // zh-tw "日本", displayName becomes "Japan 日本". With neither key, cnName stays empty
                // and displayName is just the English name.
                if(jName.has("zh-tw")) {
                    cnName = jName.getString("zh-tw")
                    displayName.append(" ").append(jName.getString("zh-tw"))
                } else if(jName.has("zh-cn")) {
                    cnName = jName.getString("zh-cn")
                    displayName.append(" ").append(jName.getString("zh-cn"))
                }
            }catch(e:JSONException){
                Timber.e(e)
            }
        }

        fun getDisplayName_2(): String {
            return displayName.toString()
        }
    }

    /**
     * countryList is declared below, but because there is no primary constructor its initializer
     * runs before this body. A JSONException stops parsing at that point and keeps the items
     * already added.
     */
    constructor(result: JSONObject) {
        try {
            val jResult = result.getJSONArray("data")
            for(i in 0 until jResult.length()){
                val jItem = jResult.getJSONObject(i).getJSONArray("children")
                for(j in 0 until jItem.length()){
                    countryList.add(CountryItem(jItem.getJSONObject(j)))
                }
            }
        }catch(e: JSONException){
            Timber.e(e)
        }
    }

    var countryList = ArrayList<CountryItem>()
}
