/*
 * Random number helpers built on kotlin.random.Random.
 */
package com.calvotro.utils_kt

import kotlin.random.Random

object RandomNumberUtils {
    /**
     * Returns 1 to maxValue inclusive; nextInt throws unless maxValue is positive.
     */
    fun randomIncluded(maxValue: Int): Int {
        return Random.nextInt(maxValue) + 1
    }

    fun randomIncludedBetween(minValue: Int, maxValue: Int): Int {
        // nextInt's bound is exclusive, so widen it to include maxValue
        val upperBound = maxValue + 1
        // For 1500 and 3000, nextInt(1501) yields 0 to 1500, and adding 1500 gives 1500 to 3000.
        return Random.nextInt(upperBound - minValue) + minValue
    }

    fun randomIncludedBetweenDecimals(minValue: Double, maxValue: Double): Double {
        // nextDouble is below 1, so results lie in [minValue, maxValue) and maxValue itself never
        // comes back.
        return (maxValue - minValue) * Random.nextDouble() + minValue
    }
}
