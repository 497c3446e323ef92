/*
 * Holds popup display limits and timings with defaults; validation accepts any values.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SalePopupConfig(
    val displayLimit: Long = 2L,
    val loginCount: Long = 1L,
    val closeTimeSec: Long = 3L,
    val afterLoginPeriod: Long = 5000L
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
