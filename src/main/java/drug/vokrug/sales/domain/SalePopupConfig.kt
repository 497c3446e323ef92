/*
 * Popup display limits and timings; validate always returns true, so any parsed values are
 * accepted.
 */
package drug.vokrug.sales.domain

import drug.vokrug.config.IJsonConfig

class SalePopupConfig(
    val displayLimit: Long = 2,
    val loginCount: Long = 1,
    val closeTimeSec: Long = 3,
    val afterLoginPeriod: Long = 5000L
) : IJsonConfig{
    override fun validate(): Boolean = true
}
