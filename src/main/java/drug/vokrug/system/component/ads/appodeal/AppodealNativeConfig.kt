/*
 * Groups the JSON-loaded native-ad settings: refresh period, how many ads to load and show,
 * pre-caching, holder appearance and per-zone view templates. The two experiment configs nest
 * inside it with their own defaults.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig
import drug.vokrug.system.component.ads.config.AdItemAppearanceConfig

data class AppodealNativeConfig(
        val nativeUpdatePeriod: Long = 600L,
        val nativeCount: Int = 5,
        val nativeCountToShow: Int = 1,
        val nativePreCache: Boolean = false,
        val holderStyle: AdItemAppearanceConfig = AdItemAppearanceConfig(),
        val zoneViewTemplate: Map<String, String> = emptyMap(),
        val preventDuplicatesExperiment: AppodealNativeAdsPreventDuplicatesExperimentConfig = AppodealNativeAdsPreventDuplicatesExperimentConfig(),
        val packagesFilterExperiment: AppodealNativeAdsFilterInstalledAppsExperimentConfig = AppodealNativeAdsFilterInstalledAppsExperimentConfig()
) : IJsonConfig {

    /**
     * Only the period and the two counts must be positive. This check does not call the nested
     * experiment configs' validate.
     */
    override fun validate() = nativeUpdatePeriod > 0 && nativeCount > 0 && nativeCountToShow > 0
}
