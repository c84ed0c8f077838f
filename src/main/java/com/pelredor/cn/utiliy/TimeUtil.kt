/*
 * Converts an end-time string into the milliseconds left from now, and formats a span as its
 * single largest unit. getRemainMillis changes slashes to dashes and pads a value that has no time
 * to midnight. It then parses with the offset pattern when a 'T' appears after the first
 * character, and with the plain pattern otherwise. Both SimpleDateFormat instances are shared
 * companion state.
 */
package com.pelredor.cn.utiliy

import android.content.Context
import com.pelredor.cn.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

open class TimeUtil {

    companion object {
        private val DATE_FORMAT = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        )
        private val FULLUTC_FORMAT = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()
        )


        fun getRemainMillis(endTime: String?): Long {
            // Null or empty input returns 0, the same result as an unparsable value.
            if (endTime == null || endTime.isEmpty()) {
                return 0
            }
            try {
                val c1Millis: Long
                val c2Time: Long
                val c2: String = endTime.replace('/', '-')
                if (c2.indexOf(('T')) > 0) {
                    c1Millis = System.currentTimeMillis()
                    val timezone: String = TimeZone.getDefault().id
                    // The shared format's zone is reset to the device default before each parse. A
                    // 'Z' in the pattern still requires an explicit offset in the input.
                    FULLUTC_FORMAT.setTimeZone(TimeZone.getTimeZone(timezone))
                    c2Time = FULLUTC_FORMAT.parse(formatDateTo(c2)).getTime()
                } else {
                    c1Millis = System.currentTimeMillis()
                    c2Time = DATE_FORMAT.parse(formatDateTo(c2)).getTime()
                }
                // The result turns negative once the end time has passed.
                val diff = c2Time - c1Millis
                return diff
            } catch (e: ParseException) {
                Timber.e(e)
                return 0
            }
        }


        /**
         * Shows only the largest nonzero unit. For example, 90061000 ms is 1 day 1 hour 1 minute 1
         * second, and it prints "1" plus time_day. Exactly 3600000 ms prints "1" plus time_hour.
         */
        fun formatRemainingTimeOne(context: Context, ms: Long): String {
            if (ms < 1000) {
                return context.getString(R.string.time_expire)
            } else if (ms < 60000) {
                return "< 1" + context.getString(R.string.time_minute)
            }
            val s0: Long = ms / 1000
            val minute = s0 / 60 % 60
            val hour = s0 / 3600 % 24
            val d = s0 / 86400
            val sb = StringBuilder()
            if (d > 0) {
                sb.append(String.format("%d", d)).append(context.getString(R.string.time_day))
            } else if (hour > 0) {
                sb.append(String.format("%d", hour)).append(context.getString(R.string.time_hour))
            } else if (minute > 0) {
                sb.append(String.format("%d", minute)).append(context.getString(R.string.time_minute))
            }
            return sb.toString()
        }
        private fun formatDateTo(datetime: String): String {
            var ret = datetime.replace('/', '-')
            // Any value without a colon gets " 00:00:00" appended, so a date-only string parses as
            // midnight.
            if (ret.indexOf(':') < 0) {
                ret += " 00:00:00"
            }
            return ret
        }
    }
}
