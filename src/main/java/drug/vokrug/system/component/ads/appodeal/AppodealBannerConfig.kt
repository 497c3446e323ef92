/*
 * Appodeal banner display options with defaults, plus the nested cold-start experiment settings.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealBannerConfig(
        val autoCacheNativeMedia: Boolean = true,
        val smartBanners: Boolean = false,
        val big728x90Banners: Boolean = false,
        val coldStartExperiment: AppodealBannerColdStartSegmentationExperimentConfig = AppodealBannerColdStartSegmentationExperimentConfig()
): IJsonConfig {
    /**
     * Always passes; the nested experiment's own validate is not called from here.
     */
    override fun validate(): Boolean {
        return true
    }
}
