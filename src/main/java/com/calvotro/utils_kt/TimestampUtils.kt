/*
 * Converts timestamps between seconds and milliseconds.
 */
package com.calvotro.utils_kt

object TimestampUtils {
    fun secondsToMillisTimestamp(timestampInSeconds: Long): Long {
        return timestampInSeconds * 1000
    }

    fun millisToSecondsTimestamp(timestampInMillis: Long): Long {
        // Integer division truncates toward zero, so 1999 ms gives 1 s and -1999 ms gives -1 s.
        return timestampInMillis / 1000
    }
}
