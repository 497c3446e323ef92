/*
 * Holds VIP level settings as a JSON config, with a default for every field; validate accepts any
 * value.
 */
package com.lannetia.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipLevelsConfig(
    val enabled: Boolean = true,
    val levels: List<VipLevelConfig> = emptyList(),
    val maxDiamondsTier: Long = 250_000L,
    val vipScoreToDiamondsRatio: Double = 6.5,
) : IJsonConfig {
    override fun validate(): Boolean = true
}
