/*
 * Holds JSON-loaded settings for the native-ad duplicate-prevention experiment, which is off by
 * default.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealNativeAdsPreventDuplicatesExperimentConfig(
    val enabled: Boolean = false,
    val duplicatesBufferSize: Int = 10,
    val duplicatesLimit: Int = 1,
    val segmentParameterName: String = "network_disabling"
) : IJsonConfig {
    /**
     * A buffer size of zero passes, but the duplicate limit must be at least one.
     */
    override fun validate(): Boolean = duplicatesBufferSize >= 0 && duplicatesLimit > 0
}
