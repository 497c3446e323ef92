/*
 * IronSource JSON settings with an app id and per-language placements; validate rejects a blank id
 * or an empty map.
 */
package com.lannetia.offerwall.domain.ironsource

import drug.vokrug.config.IJsonConfig

class IronSourceOfferwallConfig(
    val appId: String = "IRONSOURCE_APP_KEY",
    val placement: Map<String, String> = mapOf("ru" to "dgvg_coins_ru", "en" to "dgvg_coins_en")
): IJsonConfig {
    override fun validate(): Boolean = appId.isNotBlank() && placement.isNotEmpty()
}
