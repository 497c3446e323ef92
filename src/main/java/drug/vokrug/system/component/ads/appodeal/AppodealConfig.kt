/*
 * Top-level Appodeal settings: the app key, nested native, banner and interstitial configs, the
 * log level and the targeting age and gender limits, each with a default.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealConfig(
    val appodealKey: String = "YOUR_APPODEAL_APP_KEY",
    val native: AppodealNativeConfig = AppodealNativeConfig(),
    val banner: AppodealBannerConfig = AppodealBannerConfig(),
    val interstitial: AppodealInterstitialConfig = AppodealInterstitialConfig(),
    val logLevel: Int = 0,
    val targetingMinAge: Int = 0,
    val targetingMaxAge: Int = Int.MAX_VALUE,
    val targetingGender: Boolean = true
): IJsonConfig {
    /**
     * Always passes, without checking the nested configs or the age range.
     */
    override fun validate(): Boolean {
        return true
    }
}
