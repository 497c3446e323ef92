/*
 * Settings for an Appodeal banner cold-start experiment: an on/off switch, a period length and a
 * segment parameter name, each with a default. Validation fails only for a negative period.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealBannerColdStartSegmentationExperimentConfig(
    val enabled: Boolean = false,
    val coldStartPeriod: Long = 10_000,
    val segmentParameterName: String = "banner_no_price_floor"
): IJsonConfig {
    override fun validate(): Boolean {
        return coldStartPeriod >= 0
    }
}
