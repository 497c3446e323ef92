/*
 * Holds ARGB hex color strings and a button visibility flag for an ad item, each with a default;
 * validate() accepts every instance.
 */
package drug.vokrug.system.component.ads.config

import drug.vokrug.config.IJsonConfig

class AdItemAppearanceConfig(
    val titleColor: String = "#FFDD8A00",
    val buttonVisibility: Boolean = true,
    val buttonTextColor: String = "#FFFFFFFF",
    val buttonBgColor: String = "#FF0EB470",
    val buttonStrokeColor: String = "#FF0EB470"
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
