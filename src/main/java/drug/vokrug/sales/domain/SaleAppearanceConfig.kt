/*
 * Maps each placement name to a style and names a prompt; by default every placement maps to NONE.
 */
package drug.vokrug.sales.domain

import drug.vokrug.config.IJsonConfig

class SaleAppearanceConfig(
    val zoneAndStyles: Map<String, String> = mapOf(*(SalePlacement.values().map {
            it.placementName to NONE
        }.toTypedArray())),
    val prompt: String = DEFAULT
) : IJsonConfig{
    // Valid only with a non-blank prompt and at least one placement entry.
    override fun validate(): Boolean =
        prompt.isNotBlank() && zoneAndStyles.isNotEmpty()
}
