/*
 * Static helpers for an Android app: screen navigation, toasts, the clipboard and the soft
 * keyboard, MD5 hashing, finding the device's IP address, number and price formatting, and date
 * parsing for countdowns. For countdowns, getRemainMillis normalises an end-time string through
 * formatDateTo, parses it with one of two shared formatters and subtracts the current time.
 * calcRemainTime, _calcRemainTime and the formatRemaining* methods then turn those milliseconds
 * into display text. Search history and search conditions are kept as JSON strings in the
 * SearchRecordInfo and SearchConditionJson holders, and every read or write goes through those
 * fields. DATE_FORMAT and FULLUTC_FORMAT are shared by every caller, and getRemainMillis and
 * getDate_FullUtcFormat set FULLUTC_FORMAT's time zone before each parse.
 */
package com.pelredor.cn.utiliy

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.Time
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import com.pelredor.cn.data.local.sharedpreferences.ChannelIdInfo
import com.pelredor.cn.data.local.sharedpreferences.CustomCategoryChangedInfo
import com.pelredor.cn.data.local.sharedpreferences.HasViewItemInfo
import com.pelredor.cn.data.local.sharedpreferences.SearchConditionJson
import com.pelredor.cn.data.local.sharedpreferences.SearchRecordInfo

import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Has no instance state; every helper sits in the companion object and is called as
 * ToolsUtil.name.
 */
class ToolsUtil {

    companion object {

        /**
         * Matches a non-empty string made only of characters from U+4E00 to U+9FA5; the empty
         * string fails because of the +.
         */
        const val patternChinese = "^[\\u4e00-\\u9fa5]+$"

        /**
         * getRemainMillis uses this for end times that have no 'T'; it parses in the device's
         * default zone.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        /**
         * The Z field reads an RFC 822 offset such as +0800, so the offset in the text fixes the
         * instant; the formatter is shared by three methods.
         */
        private val FULLUTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

        fun ChangeActivity(context: Context, targetActivity: Class<*>, bundle: Bundle?) {
            val intent = Intent()
            // Extras are copied only when a bundle is given; a null bundle starts the target with
            // no extras.
            bundle?.let {
                intent.putExtras(bundle)
            }
            intent.setClass(context, targetActivity)
            context.startActivity(intent)
        }


        fun ChangeActivityForResult(activity: Activity, targetActivity: Class<*>, bundle: Bundle?, requestCode: Int) {
            val intent = Intent()
            bundle?.let {
                intent.putExtras(bundle)
            }
            intent.setClass(activity, targetActivity)
            // The result comes back to this activity's onActivityResult, tagged with requestCode.
            activity.startActivityForResult(intent, requestCode)
        }


        fun showToast(context: Context, msg: String) {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast.show()
        }

        fun md5(from: String): String {
            try {
                // Kotlin's toByteArray encodes as UTF-8, so the same text always gives the same
                // hash.
                var digester = MessageDigest.getInstance("MD5")
                digester.update(from.toByteArray())
                var hash = digester.digest()
                val hexString: StringBuilder = StringBuilder()

                for (aMessageDigest in hash) {
                    // The mask turns a signed byte into 0..255, so -1 gives "ff" rather than a
                    // negative value; the padding turns 10 ("a") into "0a", for 32 hex characters
                    // in all.
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    while (h.length < 2) h = "0$h"
                    hexString.append(h)
                }
                return hexString.toString().lowercase()
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e)
            }
            // Reached only when the MD5 algorithm is unavailable.
            return ""
        }

        fun UtcToLocalTime(utcTime: String): String {
            var utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // The input is read as UTC and then formatted in the device zone, so 00:00:00 UTC
            // prints as 08:00:00 on a UTC+8 device.
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            var date: Date
            var localDate: String = ""
            try {
                date = utcFormat.parse(utcTime)
                localDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            } catch (e: ParseException) {
                Timber.e(e)
            }
            // Stays "" when the text does not match yyyy-MM-dd HH:mm:ss.
            return localDate
        }


        fun formatUtcDatetimeToHumanReadableTimeString(fullDatetimeString: String): String {
            // Time takes the device's default zone, so the parsed instant prints as local
            // wall-clock time.
            val t = Time()
            return try {
                t.set(FULLUTC_FORMAT.parse(fullDatetimeString).time)
                t.format("%Y-%m-%d %H:%M:%S")
            } catch (e: ParseException) {
                Timber.e(e)
                // On a parse failure the caller gets its input back unchanged rather than an empty
                // string.
                fullDatetimeString
            }
        }

        /**
         * Returns the first non-loopback address of the requested family, in interface enumeration
         * order; "" when none is found or enumeration throws.
         */
        fun getIPAddress(useIPv4: Boolean): String {

            try {
                var interfaces = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    var addrs = Collections.list<InetAddress>(intf.inetAddresses)
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            var sAddr = addr.hostAddress
                            // Only IPv6 text contains ':', so its absence marks an IPv4 address.
                            var isIPv4 = sAddr.indexOf(':') < 0
                            if (useIPv4) {
                                if (isIPv4)
                                    return sAddr
                            } else {
                                if (!isIPv4) {
                                    var delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                    // Cuts the zone suffix and upper-cases the rest, so
                                    // "fe80::1%wlan0" becomes "FE80::1".
                                    return if (delim < 0) sAddr.uppercase() else sAddr.substring(0, delim).uppercase()
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }

            return ""
        }

        fun getDeviceIMEI(context: Context): String {
            return ""
        }

        fun getDeviceIMSI(context: Context): String {
            return ""
        }

        fun removeThousandSeparatorForInt(money_string: String): Int {
            val num: Int
            // All commas are removed, so "1,234" parses to 1234; decimals or values beyond Int
            // range fail and give 0.
            val money_formatted = money_string.replace(",", "")
            try {
                num = Integer.parseInt(money_formatted)
            } catch (ne: Exception) {
                Timber.e(ne)
                return 0
            }
            return num
        }

        fun removeThousandSeparatorForString(money_string: String): String {
            // Empty input returns "" at once; otherwise every comma is removed and nothing else
            // changes.
            if (TextUtils.isEmpty(money_string)) {
                return ""
            }
            var money_formatted = money_string.replace(",", "")
            return money_formatted
        }


        fun getMonthDateString(date: Date): String {
            // The pattern contains only numeric fields, and formatting uses the device's default
            // zone.
            return SimpleDateFormat("MM-dd", Locale.TAIWAN).format(date)

        }

        fun getYearMonthDateString(date: Date): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(date)
        }


        fun getJsonValue(jsonObject: JSONObject, key: String): String {
            // Gives "" both for a missing key and for an explicit JSON null; getString turns
            // numbers and booleans into text.
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else ""
        }


        fun hideSoftKeyboard(activity: Activity) {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only while the input method is active, using the window token of
            // the activity's content view.
            if (inputMethodManager.isActive) {
                inputMethodManager.hideSoftInputFromWindow(activity.findViewById<View>(android.R.id.content).windowToken, 0)
            }
        }

        fun loadJSONFile(context: Context): String {
            try {
                // Reads the asset country.json into one buffer sized by available() and decodes it
                // as UTF-8; an IOException gives "".
                var `is` = context.assets.open("country.json")
                var size = `is`.available()
                var buffer = ByteArray(size)

                `is`.read(buffer)

                `is`.close()

                var charset = Charset.forName("UTF-8")
                return String(buffer, charset)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return ""
            }
        }

        fun saveChannelId(channelId: String) {
            ChannelIdInfo.channelId = channelId
        }

        fun getVersionInfo(context: Context): String {
            var version: String? = ""

            try{
                // versionName may be null, so the elvis operator below turns that case into "".
                version = context.packageManager.getPackageInfo(context.packageName,0).versionName
            }catch (ne: PackageManager.NameNotFoundException){
                Timber.e(ne)
            }
            return version ?: ""
        }

        fun copyTextShowMsg(text: String, context: Context, msgId: Int) {
            var clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has an empty label; the toast text is the string resource msgId.
            var clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, context.getString(msgId), Toast.LENGTH_SHORT).show()
        }


        /**
         * Shows only the largest non-zero unit, followed by that unit's suffix character.
         * 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, so only the day count 1 is shown;
         * 3,700,000 ms gives the hour count 1. Anything under one second returns "".
         */
        fun formatRemainingTimeFirstBigText(millis: Long): String {
            if (millis < 1000) {
                return ""
            }

            var totalSeconds = millis / 1000
            val SECONDS_IN_DAY: Long = 60 * 60 * 24
            val SECONDS_IN_HOUR: Long = 60 * 60
            val SECONDS_IN_MINUTE: Long = 60

            // Each step takes whole units and subtracts them, so hours, minutes and seconds are
            // all remainders below their next unit.
            var days = totalSeconds / SECONDS_IN_DAY
            totalSeconds -= days * SECONDS_IN_DAY
            var hours = totalSeconds / SECONDS_IN_HOUR
            totalSeconds -= hours * SECONDS_IN_HOUR
            var minutes = totalSeconds / SECONDS_IN_MINUTE
            var seconds = totalSeconds - minutes * SECONDS_IN_MINUTE

            var builder = StringBuilder()
            if (days > 0) {
                builder.append(String.format("%d", days)).append("\u65E5")
            }else if(hours >0){
                builder.append(String.format("%d", hours)).append("\u65F6")
            }else if(minutes >0){
                builder.append(String.format("%d", minutes)).append("\u5206")
            }else{
                builder.append(String.format("%d", seconds)).append("\u79D2")
            }
            return builder.toString()
        }

        /**
         * Counts whole days, rounding down: 172,799,000 ms is 1 day. Anything under a day gives
         * "".
         */
        fun formatRemainingDay(millis: Long): String {
            var totalSeconds = millis / 1000
            var SECONDS_IN_DAY: Long = 60 * 60 * 24

            var days = totalSeconds / SECONDS_IN_DAY
            if (days > 0) {
                return String.format("%d", days) + "日"
            }
            return ""
        }

        /**
         * Counts total hours, not hours within the day: 90,000,000 ms gives "25时". Anything under
         * an hour gives "".
         */
        fun formatRemainingHour(millis: Long): String {
            var totalSeconds = millis / 1000
            var SECONDS_IN_HOUR: Long = 60 * 60

            var hours = totalSeconds / SECONDS_IN_HOUR
            if (hours > 0) {
                return String.format("%d", hours) + "时"
            }
            return ""
        }

        /**
         * Returns end time minus now. A past end time gives a negative value. Null, empty or
         * unparseable input gives 0, which callers cannot tell apart from "ending now".
         */
        fun getRemainMillis(time: String?): Long {
            if (time == null || time.length == 0) {
                return 0
            }

            // Slashes become dashes, so yyyy/MM/dd text fits the dash patterns.
            var edtime = time.replace('/', '-')
            var edTimeMillis = 0L;
            var nowTime = System.currentTimeMillis()
            var remain: Long

            try {
                // A 'T' after the first character selects the offset-bearing ISO form; anything
                // else is read with DATE_FORMAT.
                if (edtime.indexOf('T') > 0) {
                    var zoneId = TimeZone.getDefault().id
                    FULLUTC_FORMAT.timeZone = TimeZone.getTimeZone(zoneId)
                    // ISO text already contains ':', so formatDateTo only swaps slashes here.
                    edTimeMillis = FULLUTC_FORMAT.parse(formatDateTo(edtime)).time

                } else {
                    edTimeMillis = DATE_FORMAT.parse(formatDateTo(edtime)).time
                }

            } catch (e: ParseException) {
                Timber.e(e)
                return 0
            }
            remain = edTimeMillis - nowTime
            return remain
        }


        /**
         * Gives h:mm:ss without the day count. 90,061,000 ms prints "1:01:01", the hours within
         * the day. Under a day, leading zero units are left out: 3,661,000 ms gives "1:01:01",
         * 61,000 gives "01:01" and 5,000 gives "05".
         */
        fun formatRemainingTimeWithoutDayCountDown(millis: Long): String {
            if (millis < 1000) {
                return ""
            }

            var totalSeconds = millis / 1000
            val SECONDS_IN_DAY: Long = 60 * 60 * 24
            val SECONDS_IN_HOUR: Long = 60 * 60
            val SECONDS_IN_MINUTE: Long = 60

            var days = totalSeconds / SECONDS_IN_DAY
            totalSeconds -= days * SECONDS_IN_DAY
            var hours = totalSeconds / SECONDS_IN_HOUR
            totalSeconds -= hours * SECONDS_IN_HOUR
            var minutes = totalSeconds / SECONDS_IN_MINUTE
            var seconds = totalSeconds - minutes * SECONDS_IN_MINUTE

            var builder = StringBuilder()
            if (days > 0) {
                builder.append(String.format("%d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds))
            } else {

                if (hours > 0) {
                    builder.append(String.format("%d", hours)).append(":")
                }
                if (hours > 0 || minutes > 0) {
                    builder.append(String.format("%02d", minutes)).append(":")
                }
                builder.append(String.format("%02d", seconds))
            }

            return builder.toString()
        }

        /**
         * Under one second, or when the end time can't be parsed, gives "-". A day or more shows
         * whole days. Less than a day shows whole hours, which is "" under one hour.
         */
        fun _calcRemainTime(endtime: String): String {
            var millis = getRemainMillis(endtime)
            if (millis < 1000) {
                return "-"
            }

            var totalSeconds = millis / 1000
            val SECONDS_IN_DAY: Long = 60 * 60 * 24

            if (totalSeconds >= SECONDS_IN_DAY) {
                return formatRemainingDay(millis)
            } else if (totalSeconds < SECONDS_IN_DAY) {
                return formatRemainingHour(millis)
            }
            return "-";
        }

        /**
         * Less than one second left, or an unparseable end time, gives the fixed ended label.
         * Otherwise hours are not padded: 90,061,000 ms gives "1日 1:01:01" and 3,661,000 ms gives
         * "1:01:01".
         */
        fun calcRemainTime(endtime: String): String {
            var millis = getRemainMillis(endtime)
            if (millis < 1000) {
                return "已结标";
            }

            var totalSeconds = millis / 1000
            val SECONDS_IN_DAY: Long = 60 * 60 * 24
            val SECONDS_IN_HOUR: Long = 60 * 60
            val SECONDS_IN_MINUTE: Long = 60

            var days = totalSeconds / SECONDS_IN_DAY
            totalSeconds -= days * SECONDS_IN_DAY
            var hours = totalSeconds / SECONDS_IN_HOUR
            totalSeconds -= hours * SECONDS_IN_HOUR
            var minutes = totalSeconds / SECONDS_IN_MINUTE
            var seconds = totalSeconds - minutes * SECONDS_IN_MINUTE

            var builder = StringBuilder()
            if (days > 0) {
                builder.append(String.format("%d", days)).append("日 ")
            }
            builder.append(String.format("%d", hours)).append(":")
                    .append(String.format("%02d", minutes)).append(":")
                    .append(String.format("%02d", seconds))
            return builder.toString()
        }

        /**
         * Any text without ':' is taken as date-only and given midnight, so the date-time patterns
         * can parse it.
         */
        private fun formatDateTo(datetime: String): String {
            var dt = datetime.replace('/', '-');
            var ix = dt.indexOf(':')
            if (ix < 0) {
                dt += " 00:00:00"
            }
            return dt
        }

        fun getDate_FullUtcFormat(utcDate: String): Date? {
            var zoneId = TimeZone.getDefault().id
            // Resets the shared formatter's zone to the device default before each parse; failures
            // give null.
            FULLUTC_FORMAT.timeZone = TimeZone.getTimeZone(zoneId)
            return try {
                FULLUTC_FORMAT.parse(utcDate)
            } catch (e: ParseException) {
                Timber.e(e)
                null
            }

        }

        fun formattedPrice(price: String): String {
            try {
                // Groups digits by the default locale's rules, so "1234567.5" gives "1,234,567.5"
                // in an English locale. Non-numeric text is returned as given.
                return NumberFormat.getInstance().format((price.toDouble()))
            } catch (e: Exception) {
                return price
            }
        }

        private val chineseNumber = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

        /**
         * Indexed by place value counted from the right, 0 for units; index 4 is the ten-thousand
         * unit and index 8 the hundred-million unit.
         */
        private val chineseUnit = arrayOf("", "十", "佰", "仟", "萬", "拾萬", "佰萬", "仟萬", "億", "拾億")

        /**
         * Expects a string of ASCII digits. Each nonzero digit is written with its place unit. A
         * run of zeros becomes one zero character before the next nonzero digit, and trailing
         * zeros add nothing. "105" gives "一佰零五", "20" gives "二十", and "0" falls through to "零".
         */
        fun numToChinese(number: String): String {
            val builder = StringBuffer()
            var lastBoolean = false
            var lastValue = number.length

            number.toCharArray().forEach { c ->
                var thisInt = c.toInt() - 48
                lastValue--

                if (thisInt > 0) {
                    if (lastBoolean) {
                        builder.append(chineseNumber[0])
                        lastBoolean = false
                    }

                    builder.append(chineseNumber[thisInt]).append(chineseUnit[lastValue])
                } else {
                    lastBoolean = true
                }
                // If the ten-thousand unit (or, from the ninth place up, the hundred-million unit)
                // now appears twice, the first copy is deleted. For "150000", "一拾萬五萬" becomes
                // "一拾五萬".
                var lastValueIsMore4 = lastValue > 7
                var unitValue = chineseUnit[if (lastValueIsMore4) 8 else 4]
                val index = builder.indexOf(unitValue)
                if (index != builder.lastIndexOf(unitValue)) {
                    builder.deleteCharAt(index)
                }
            }

            if (builder.isEmpty()) {
                builder.append(chineseNumber[0])
            }

            return builder.toString()
        }


        /**
         * Puts the new text first, drops older entries equal to it and keeps at most 15 entries.
         * Stored ["a","b","c"] plus "b" becomes ["b","a","c"]. Empty text changes nothing.
         */
        fun addSearchRecord(searchText: String) {

            if (searchText.length == 0) {
                return
            }
            var jsonArray = JSONArray()
            var saveJsonArray = JSONArray()

            jsonArray.put(searchText)

            if (loadSearchRecord().length != 0) {
                var dataJson = JSONArray(loadSearchRecord())
                var indexList = ArrayList<Int>()

                for (i in 0 until dataJson.length()) {
                    // Entries are compared with equals, so an earlier copy of searchText is
                    // skipped and the new one stays at the front.
                    if (dataJson[i] != searchText) {
                        indexList.add(i)
                    }
                }

                for (i in indexList) {
                    jsonArray.put(dataJson[i])
                }
                // Only the first 15 entries are kept, so the oldest ones past that count are
                // dropped.
                if (jsonArray.length() > 15) {
                    for (i in 0 until 15) {
                        saveJsonArray.put(jsonArray[i])

                    }

                    jsonArray = saveJsonArray
                }
            }

            SearchRecordInfo.search_record = jsonArray.toString()

        }

        /**
         * Stores json under keyword in one JSON object, replacing any earlier entry for the same
         * keyword. It also adds category_name to the caller's json object when that name is
         * non-empty.
         */
        fun addSearchRecordJson(keyword: String, json: JSONObject, category_name: String) {
            if (category_name.length > 0)
                json.put("category_name", category_name)

            var savedJson: JSONObject
            // An empty stored string means no conditions yet, so the map starts from a new object.
            if (SearchConditionJson.searchConditionJson.length == 0) {
                savedJson = JSONObject()
            } else {
                savedJson = JSONObject(SearchConditionJson.searchConditionJson)
            }

            savedJson.put(keyword, json)

            Timber.d("savedJson = $savedJson")

            SearchConditionJson.searchConditionJson = savedJson.toString()
        }

        /**
         * Returns the raw JSON array text, or "" after clearRecord.
         */
        fun loadSearchRecord(): String {
            return SearchRecordInfo.search_record
        }

        fun clearRecord() {
            SearchRecordInfo.search_record = ""
        }

        fun clearSearchConditionRecord() {
            SearchConditionJson.searchConditionJson = ""
        }

        fun hasCustomCategoryChanged(hasChanged: Boolean) {
            CustomCategoryChangedInfo.custom_category_changed = hasChanged
        }

        fun hasViewItem(hasView: Boolean) {
            HasViewItemInfo.has_view_item = hasView
        }


        /**
         * Splitting on commas and joining the pieces removes every comma, so "1,234" gives "1234";
         * trailing empty pieces would add nothing anyway.
         */
        fun priceformat(price: String): String {
            var datas = price.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
            var formatprice = StringBuffer("")
            datas.forEach { s ->
                formatprice.append(s)
            }
            return formatprice.toString()
        }

        /**
         * The returned watcher edits the EditText in place to keep a price form. Each setText
         * fires onTextChanged again, so the rules run once more on the corrected text.
         */
        fun getPriceWatcher(editText: EditText): TextWatcher {
            return object : TextWatcher {
                var digits = 2
                override fun afterTextChanged(S: Editable) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    var charSequence = s
                    var temp = s.toString();
                    var posDot = temp.indexOf(".")
                    var len = s.length;

                    if (temp.contains(".")) {
                        // Keeps at most digits (2) places after the dot, so "1.234" becomes "1.23"
                        // and the cursor moves to the end.
                        if (len - 1 - posDot > digits) {
                            charSequence = s.subSequence(0, posDot + digits + 1)
                            editText.setText(charSequence)
                            editText.setSelection(charSequence.length)
                        }
                    }
                    //如果首位输入后小数点 补个零
                    if (temp == ".") {
                        charSequence = "0$charSequence"
                        editText.setText(charSequence)
                        editText.setSelection(2)
                    }
                    //如果首位是零 那么第二位只能是小数点
                    if (temp.startsWith("0")) {
                        // A leading zero followed by anything but a dot is cut back to "0", so
                        // typing "05" leaves "0".
                        if (temp.length > 1 && temp.substring(1, 2) != ".") {
                            editText.setText(charSequence.subSequence(0, 1))
                            editText.setSelection(1)
                        }
                    }
                    //如果全文只能出现一个或者零个小数点 如果有两个小数点 删除后面的
                    var last = len - temp.replace(".", "").length;
                    if (last > 1) {
                        editText.setText(charSequence.subSequence(0, charSequence.length - 1))
                        editText.setSelection(charSequence.length - 1)
                    }

                }
            }
        }

        fun checkIsItemId(text: String): Boolean {
            // Accepts one lowercase letter or digit followed by 7 to 11 digits, 8 to 12 characters
            // in all: "a1234567" matches, "A1234567" does not.
            return Regex("^[a-z0-9]{1}[0-9]{7,11}\$").matches(text)
        }

        /**
         * Reads ISO text with an offset and writes it as yyyy-MM-dd HH:mm:ss in the device zone.
         * Empty input, or a parse failure, gives "". A new formatter is made on each call, so the
         * shared FULLUTC_FORMAT is not used.
         */
        fun formatTimeString(strDate: String): String {

            var indate: Date
            var strdate = ""
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

            try {
                if (strDate.length > 0) {
                    indate = formatter.parse(strDate)
                    strdate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(indate)
                } else {
                    strdate = ""
                }
            } catch (ne: ParseException) {
                Timber.e(ne)
            }

            return strdate
        }
    }


}
