/*
 * Pins the locale to US and the time zone to UTC around every test, so formatted dates and numbers
 * come out as fixed strings. The tests then check every date pattern against one timestamp, along
 * with money, percentage and name formatting, the bounds of the random helpers and the
 * seconds-to-millis conversion. The saved defaults are read when the test instance is built,
 * before the Before hook runs, and the After hook puts them back.
 */
package com.calvotro.utils_kt

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

/**
 * DateTimeUtils, ValueFormatUtils, RandomNumberUtils and TimestampUtils.
 */
@RunWith(RobolectricTestRunner::class)
class ValueUtilsTest {

    /**
     * Read at construction, before fixLocale runs, so these fields hold the JVM's own defaults.
     */
    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @Before
    fun fixLocale() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun formatsTimestampsWithEachPattern() {
        // 2023-11-14 22:13:20 UTC, a Tuesday
        val time = 1700000000000L
        // Each expected string depends on the US locale and UTC zone set above; for example, the
        // same instant gives 22 in 24-hour form and 10:13 PM in 12-hour form.
        assertEquals("2023-11-14", DateTimeUtils.getDateByCustomFormatFromTimestamp("yyyy-MM-dd", time))
        assertEquals("22h", DateTimeUtils.getTimeByCustomFormatFromTimestamp("HH'h'", time))
        assertEquals("14/11/23", DateTimeUtils.getDateFromTimestamp(time))
        assertEquals("10:13 PM", DateTimeUtils.getTimeFromTimestamp(time))
        assertEquals("22:13", DateTimeUtils.get24hTimeFromTimestamp(time))
        assertEquals("22:13:20", DateTimeUtils.getFull24hTimeFromTimestamp(time))
        assertEquals("14/11/23 10:13 PM", DateTimeUtils.getDateTimeFromTimestamp(time))
        assertEquals("14/11/23 22:13", DateTimeUtils.getDate24TimeFromTimestamp(time))
        assertEquals("14/11/23 22:13:20", DateTimeUtils.getDateFull24TimeFromTimestamp(time))
        assertEquals("Tuesday", DateTimeUtils.getDayFromTimestamp(time))
        // The words de and del come through unchanged, while the day and month names follow the US
        // locale.
        assertEquals("Tuesday 14 de November del 2023", DateTimeUtils.getFullDateFromTimestamp(time))
    }

    @Test
    fun formatsValues() {
        // Whole values drop their decimals, so 5.0 gives $ 5; 5.125 gives 5.12, so the third
        // decimal is not rounded half-up.
        assertEquals("$ 5", ValueFormatUtils.valueToMoneyString(5.0))
        assertEquals("$ 5.12", ValueFormatUtils.valueToMoneyString(5.125))
        assertEquals("-$ 3.5", ValueFormatUtils.valueToMoneyNegativeString(-3.5))
        assertEquals("12.5%", ValueFormatUtils.valueToPercentageString(12.5))
        // The rest of the word is lowercased: jOHN gives John.
        assertEquals("John", ValueFormatUtils.textToCapitalizedNameString("jOHN"))
    }

    @Test
    fun randomNumbersReachAndStayInsideTheirBounds() {
        // 300 draws go into a set that must equal {1, 2, 3}, so both ends are reached and nothing
        // outside them appears.
        val included = List(300) { RandomNumberUtils.randomIncluded(3) }.toSet()
        assertEquals(setOf(1, 2, 3), included)
        val between = List(300) { RandomNumberUtils.randomIncludedBetween(5, 7) }.toSet()
        assertEquals(setOf(5, 6, 7), between)
        repeat(300) {
            val decimal = RandomNumberUtils.randomIncludedBetweenDecimals(1.5, 2.0)
            // The decimal range includes its lower bound and excludes its upper bound.
            assertTrue(decimal >= 1.5 && decimal < 2.0)
        }
    }

    @Test
    fun convertsSecondsAndMillis() {
        assertEquals(1700000L, TimestampUtils.secondsToMillisTimestamp(1700))
        // Millis to seconds truncates: 1999 gives 1, not 2.
        assertEquals(1L, TimestampUtils.millisToSecondsTimestamp(1999))
    }
}
