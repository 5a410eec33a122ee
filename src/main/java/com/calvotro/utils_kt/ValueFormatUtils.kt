/*
 * Formats doubles as money or percentage text with at most two decimals, and recapitalizes names.
 */
package com.calvotro.utils_kt

import java.text.DecimalFormat
import java.util.Locale

object ValueFormatUtils {

    fun valueToMoneyString(value: Double): String {
        return "$ " + DecimalFormat("#.##").format(value)
    }

    fun valueToMoneyNegativeString(value: Double): String {
        // Math.abs keeps a single minus sign, so -12.5 and 12.5 both give "-$ 12.5".
        return "-$ " + DecimalFormat("#.##").format(Math.abs(value))
    }

    fun valueToPercentageString(value: Double): String {
        return DecimalFormat("#.##").format(value) + "%"
    }

    fun textToCapitalizedNameString(text: String): String {
        // The text must be non-empty, because substring(0, 1) throws on an empty string.
        val firstLetter = text.substring(0, 1)
        return firstLetter.toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase(Locale.getDefault())
    }
}
