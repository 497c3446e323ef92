/*
 * Holds the IronSource offerwall settings: an app key and placement names keyed by language code.
 * validate rejects a blank key or an empty map.
 */
package com.lannetia.offerwall.domain

import drug.vokrug.config.IJsonConfig

class IronSourceOfferwallConfig(
    val appId: String = "IRONSOURCE_APP_KEY",
    val placement: Map<String, String> = mapOf(
        "ru" to "dgvg_coins_ru",
        "en" to "dgvg_coins_en"
    )
) : IJsonConfig {

    override fun validate(): Boolean {
        return appId.isNotBlank() && placement.isNotEmpty()
    }
}
