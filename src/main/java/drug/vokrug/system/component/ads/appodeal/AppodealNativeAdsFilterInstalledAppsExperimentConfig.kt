/*
 * Holds JSON-loaded settings for filtering native ads by installed app packages; validation
 * accepts any values.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealNativeAdsFilterInstalledAppsExperimentConfig(
    val enabled: Boolean = true,
    internal val packageToTitles: Map<String, List<String>> = emptyMap(),
) : IJsonConfig {
    override fun validate(): Boolean = true
}
