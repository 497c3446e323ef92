/*
 * Numeric helpers that normalize optional values into bounded or rounded doubles.
 */
package com.solrivia.mobile.js

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * NaN becomes null rather than being clamped to a bound.
 */
fun Double?.clamp01(): Double? =
    when {
        this == null || this.isNaN() -> null
        this < 0.0 -> 0.0
        this > 1.0 -> 1.0
        else -> this
    }

/**
 * Null counts as 0, so null with divider 255.0 gives 0.0, and 255 gives 1.0.
 */
fun Int?.from0to255ToUnit(divider: Double): Double {
    return (this ?: 0) / divider
}

/**
 * Rounds half up through BigDecimal.valueOf, so 0.125 becomes 0.13.
 */
fun Double?.round2(): Double? = this?.let { BigDecimal.valueOf(it).setScale(2, RoundingMode.HALF_UP).toDouble() }
