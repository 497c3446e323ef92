/*
 * Applies the interstitial auto-cache and precache settings to Appodeal once, builds an
 * AppodealInterstitialAd per activity sharing this config, and destroys the SDK interstitial on
 * destroy.
 */
package drug.vokrug.system.component.ads.appodeal

import androidx.fragment.app.FragmentActivity

import com.appodeal.ads.Appodeal

import drug.vokrug.system.component.ads.InterstitialAd

class AppodealInterstitialLoader(private val config: AppodealInterstitialConfig) {
    init {
        Appodeal.setAutoCache(3, config.autoCacheEnabled)
        Appodeal.setTriggerOnLoadedOnPrecache(3, config.usePrecached)
    }

    fun destroy() = Appodeal.destroy(3)

    fun createAd(activity: FragmentActivity): InterstitialAd = AppodealInterstitialAd(activity, config)
}
