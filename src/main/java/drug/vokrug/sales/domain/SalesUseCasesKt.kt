/*
 * Resolves an appearance id and a placement to appearance, text and style settings, with each
 * lookup falling back to the "default" entry and then to an empty config.
 */
@file:JvmName("SalesUseCasesKt")

package drug.vokrug.sales.domain

internal fun SalesConfig.getAppearance(appearanceId: String): SaleAppearanceConfig = appearances[appearanceId] ?: appearances["default"] ?: SaleAppearanceConfig()

internal fun SalesConfig.getTextConfig(appearanceId: String): SaleTextConfig = getAppearance(appearanceId).let { appearanceConfig ->
    prompts[appearanceConfig.prompt] ?: prompts["default"]
} ?: SaleTextConfig()

internal fun SalesConfig.getStyleConfig(appearanceId: String, placement: SalePlacement): SaleStyleConfig {
    val appearanceConfig: SaleAppearanceConfig = getAppearance(appearanceId)
    val styleId: String = appearanceConfig.zoneAndStyles[placement.placementName] ?: "default"
    return displayStyles[styleId] ?: displayStyles["default"] ?: SaleStyleConfig()
}

/**
 * A placement that is unmapped or mapped to "none" counts as disabled.
 */
internal fun SaleAppearanceConfig.isPlacementEnabled(placement: SalePlacement): Boolean {
    val possibleStyleName = zoneAndStyles[placement.placementName]
    return possibleStyleName != null && possibleStyleName != "none"
}
