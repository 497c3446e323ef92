package drug.vokrug.system.component.ads

import android.app.Activity
import com.appodeal.ads.Appodeal
import drug.vokrug.dagger.Components
import drug.vokrug.system.component.ads.appodeal.AppodealConfig
import drug.vokrug.system.component.ads.fyber.FyberWrapper

class AdsSdkInitializer {

    companion object {

        // Runs the action only when the ads component reports the provider as available
        private fun init(adsProviderName: String, initAction: () -> Unit) {
            // A null ads component counts as unavailable, so the action is skipped.
            if (Components.getAdsComponent()?.isProviderAvailable(adsProviderName) == true) {
                initAction()
            }
        }

        /**
         * Starts the Appodeal SDK for banners, interstitials and native ads with the app key of
         * the Appodeal config.
         */
        @JvmStatic
        fun initAppodeal(activity: Activity) {
            init("Appodeal") {
                Appodeal.initialize(activity, AppodealConfig().appodealKey,
                    Appodeal.BANNER or Appodeal.INTERSTITIAL or Appodeal.NATIVE)
            }
        }

        @JvmStatic
        fun initFyber(activity: Activity) {
            init("Fyber") {
                FyberWrapper.getInstance().start(activity)
            }
        }
    }
}
