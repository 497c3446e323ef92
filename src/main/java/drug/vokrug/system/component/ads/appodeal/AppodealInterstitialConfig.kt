/*
 * Interstitial caching switches for Appodeal; validate accepts every combination.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealInterstitialConfig(
        val usePrecached: Boolean = true,
        val autoCacheEnabled: Boolean = false
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
