/*
 * Holds casino promo settings read as a JSON config, each field having a fallback default.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

data class CasinoPromoConfig(
        val displayDelayMills: Long = 1000,
        val displayTimesCount: Long = 3,
        val promoGameId: String = "15",
        val displayEnterBonusChips: Boolean = false,
        val enableBanners: Boolean = true
): IJsonConfig {
    /**
     * Returns true for every set of values, so validation never rejects a parsed config.
     */
    override fun validate(): Boolean {
        return true
    }
}
