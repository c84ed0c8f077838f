/*
 * Reads the unread message total and the message list from one response. Any JSONException is
 * logged, and the object then holds whatever was parsed before the error.
 */
package com.pelredor.cn.data.remote.entity

import com.pelredor.cn.utiliy.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MyMessageEntity(response: JSONObject) {
  var unreadCount = 0
  var items = arrayListOf<Item>()

  init {
    try {
      val data = response.getJSONObject("data")
      val cnt = data.getJSONArray("cnt")
      // Only the first cnt entry is read. An empty cnt throws, leaving unreadCount 0 and items
      // empty.
      val countObject = cnt.getJSONObject(0)
      unreadCount = JsonConvert.optInt(countObject, "unreadtotal", 0)
      val msg = data.getJSONArray("msg")
      msg.let {
        val count = it.length()
        for (i in 0 until count) {
          val msgObject = msg.getJSONObject(i)
          items.add(Item(msgObject))
        }
      }
    } catch (e: JSONException) {
      Timber.e(e)
    }
  }

  /**
   * As a data class, equality also compares the raw jsonObject, not just the three parsed fields.
   */
  data class Item(
    val jsonObject: JSONObject,
    val admin: String = JsonConvert.optString(jsonObject, "admin", ""),
    val createDate: String = JsonConvert.optString(jsonObject, "dt", ""),
    val message: String = JsonConvert.optString(jsonObject, "msg", "")
  )
}
