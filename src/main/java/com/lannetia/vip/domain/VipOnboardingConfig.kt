/*
 * Holds VIP onboarding timings in milliseconds as a JSON config; validate accepts any value.
 */
package com.lannetia.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipOnboardingConfig(
    val autoScrollDelayMs: Long = 3000L,
    val closeTooltipDelayMs: Long = 5000L
) : IJsonConfig {
    override fun validate(): Boolean = true
}
