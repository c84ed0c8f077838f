/*
 * Builds invite-screen data from a JSON response: share links, invited friends and optional invite
 * statistics. The init block reads "data", copies three strings, parses "friends", then reads
 * "statistics". The three counters stay empty strings unless "inviteCount" is present.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityInviteInfo(response: JSONObject) {
    var inviteCount = ""
    var inviteReward = ""
    var countIsAuth = ""
    var description_url: String
    var url: String
    var shareId: String
    var friends = ArrayList<Friends>()

    init {
        val mydata = response.getJSONObject("data")
        description_url = ToolsUtil.getJsonValue(mydata, "description_url")
        url = ToolsUtil.getJsonValue(mydata, "url")
        shareId = ToolsUtil.getJsonValue(mydata, "shareId")
        // Fetched outside the try, so a missing "friends" array throws from the constructor. The
        // local name shadows the property, hence this.friends below.
        val friends = mydata.getJSONArray("friends")

        // A failing element is only logged, and entries added before it remain. With three friends
        // where the second lacks member_mphoneisauth, the list holds one.
        try {
            for (i in 0 until friends.length()) {
                val jsonObject = friends.getJSONObject(i)
                this.friends.add(Friends(jsonObject))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

        // Only inviteCount is checked. Once it exists, inviteReward and countIsAuth must exist
        // too, or getString throws.
        if (mydata.getJSONObject("statistics").has("inviteCount")) {
            inviteCount = mydata.getJSONObject("statistics").getString("inviteCount")
            inviteReward = mydata.getJSONObject("statistics").getString("inviteReward")
            countIsAuth = mydata.getJSONObject("statistics").getString("countIsAuth")
        }
    }

    /**
     * member_mphoneisauth is true for any positive integer, not just 1.
     */
    inner class Friends(
        jsonObject: JSONObject,
        var member_username: String = ToolsUtil.getJsonValue(jsonObject, "member_username"),
        var member_id: String = ToolsUtil.getJsonValue(jsonObject, "member_id"),
        var member_mphoneisauth: Boolean = jsonObject.getInt("member_mphoneisauth")>0
    )
}
