/*
 * Enumerates a sale's popup modes, each paired with a numeric code.
 */
package com.lannetia.billing.sales

enum class SalePopupType(val code: Long) {
    NO_SHOW(0L),
    ONLY_TIMER(1L),
    TIMER_WITH_TIERS(2L)
}
