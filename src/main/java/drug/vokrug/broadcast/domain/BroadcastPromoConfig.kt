/*
 * Tunes promo tooltips with a day threshold, a day interval and a total show cap; validate accepts
 * any values.
 */
package drug.vokrug.broadcast.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.config.IJsonConfig

@StabilityInferred(parameters = 1)
data class BroadcastPromoConfig(
    val enabled: Boolean = true,
    val tooltipShowThresholdDays: Long = 3L,
    val tooltipShowIntervalDays: Long = 2L,
    val totalTooltipShowCount: Long = 5L
) : IJsonConfig {

    override fun validate(): Boolean = true
}
