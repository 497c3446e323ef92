/*
 * Pairs the diamond region settings with a currency info map. validate accepts every parsed
 * instance.
 */
package com.lannetia.billing.balance.domain

import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.config.IJsonConfig
import drug.vokrug.config.RegionConfig

data class CurrencyConfig(
    val diamondsRegions: RegionConfig,
    val currencies: Map<String?, CurrencyInfo?>
) : IJsonConfig {
    override fun validate() = true
}
