package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.SalePlacement

/**
 * Lookup falls back to the "default" appearance, then to an empty config, so callers never get
 * null.
 */
fun SalesConfig.getAppearance(appearanceId: String): SaleAppearanceConfig {
    return appearances[appearanceId] ?: appearances["default"] ?: SaleAppearanceConfig()
}

private fun SalesConfig.appearanceConfig(appearanceId: String): SaleAppearanceConfig {
    return getAppearance(appearanceId)
}

/**
 * A placement missing from zoneAndStyles resolves to the "default" style here. isPlacementEnabled
 * treats the same case as disabled.
 */
fun SalesConfig.getStyleConfig(appearanceId: String, placement: SalePlacement): SaleStyleConfig {
    val styleName = appearanceConfig(appearanceId).zoneAndStyles[placement.placementName] ?: "default"
    return displayStyles[styleName] ?: displayStyles["default"] ?: SaleStyleConfig()
}

fun SalesConfig.getTextConfig(appearanceId: String): SaleTextConfig {
    val appearance = appearanceConfig(appearanceId)
    return prompts[appearance.prompt] ?: prompts["default"] ?: SaleTextConfig()
}

fun SaleAppearanceConfig.isPlacementEnabled(placement: SalePlacement): Boolean {
    // An unlisted placement is disabled, and the style name "none" disables it explicitly.
    val styleName = zoneAndStyles[placement.placementName] ?: return false
    return styleName != "none"
}
