/*
 * Formats epoch-millisecond timestamps into strings through two general formatters that take a
 * SimpleDateFormat pattern, plus fixed-pattern shortcuts that delegate to them. Every call builds
 * a fresh formatter with the device's default locale and a Calendar in the default time zone, so
 * the same timestamp can give different text on different devices.
 */
package com.calvotro.utils_kt

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtils {

    fun getDateByCustomFormatFromTimestamp(
        datePattern: String,
        timestamp: Long
    ): String {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers; an invalid pattern makes this constructor throw IllegalArgumentException.
        val sdf = SimpleDateFormat(datePattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return sdf.format(calendar.time)
    }

    /**
     * Same steps as the date variant; the two differ only in the parameter name.
     */
    fun getTimeByCustomFormatFromTimestamp(
        timePattern: String,
        timestamp: Long
    ): String {
        val sdf = SimpleDateFormat(timePattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return sdf.format(calendar.time)
    }

    fun getDateFromTimestamp(
        timestamp: Long
    ): String {
        return getDateByCustomFormatFromTimestamp(
            datePattern = "dd/MM/yy",
            timestamp = timestamp
        )
    }

    fun getTimeFromTimestamp(
        timestamp: Long
    ): String {
        // 12-hour clock with an AM/PM marker: 14:05 local time gives "02:05 PM" in an English
        // locale, while the HH patterns below give "14:05".
        return getTimeByCustomFormatFromTimestamp(
            timePattern = "hh:mm aa",
            timestamp = timestamp
        )
    }

    fun get24hTimeFromTimestamp(
        timestamp: Long
    ): String {
        return getTimeByCustomFormatFromTimestamp(
            timePattern = "HH:mm",
            timestamp = timestamp
        )
    }

    fun getFull24hTimeFromTimestamp(
        timestamp: Long
    ): String {
        return getTimeByCustomFormatFromTimestamp(
            timePattern = "HH:mm:ss",
            timestamp = timestamp
        )
    }

    fun getDateTimeFromTimestamp(
        timestamp: Long
    ): String {
        return getDateByCustomFormatFromTimestamp(
            datePattern = "dd/MM/yy hh:mm aa",
            timestamp = timestamp
        )
    }

    fun getDate24TimeFromTimestamp(
        timestamp: Long
    ): String {
        return getDateByCustomFormatFromTimestamp(
            datePattern = "dd/MM/yy HH:mm",
            timestamp = timestamp
        )
    }

    fun getDateFull24TimeFromTimestamp(
        timestamp: Long
    ): String {
        return getDateByCustomFormatFromTimestamp(
            datePattern = "dd/MM/yy HH:mm:ss",
            timestamp = timestamp
        )
    }

    fun getDayFromTimestamp(
        timestamp: Long
    ): String {
        // EEEE yields the full weekday name in the default locale's language.
        return getDateByCustomFormatFromTimestamp(
            datePattern = "EEEE",
            timestamp = timestamp
        )
    }

    fun getFullDateFromTimestamp(
        timestamp: Long
    ): String {
        // The quoted 'de' and 'del' are copied literally, while weekday and month names follow the
        // default locale.
        return getDateByCustomFormatFromTimestamp(
            datePattern = "EEEE dd 'de' MMMM 'del' yyyy",
            timestamp = timestamp
        )
    }
}
