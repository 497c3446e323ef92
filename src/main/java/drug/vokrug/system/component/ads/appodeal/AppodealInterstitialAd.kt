/*
 * Implements an InterstitialAd on top of Appodeal's single, SDK-wide interstitial. If an ad is
 * already loaded, loadAdInternal emits this object and completes at once. Otherwise it installs
 * callbacks that emit on load or report no ad on failure. Either way, they then complete the
 * publisher and remove themselves. show asks the SDK to display the ad only when one is loaded.
 */
package drug.vokrug.system.component.ads.appodeal

import androidx.fragment.app.FragmentActivity

import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks

import drug.vokrug.system.component.ads.InterstitialAd

import io.reactivex.processors.ReplayProcessor

class AppodealInterstitialAd(private val activity: FragmentActivity, private val config: AppodealInterstitialConfig) : InterstitialAd() {

    protected override fun loadAdInternal(publisher: ReplayProcessor<InterstitialAd>) {
        if (!Appodeal.isLoaded(3)) {
            // The callbacks are SDK-wide, so a second request made before this one finishes
            // replaces these and leaves this publisher uncompleted.
            Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
                override fun onInterstitialLoaded(isPrecache: Boolean) {
                    publisher.onNext(this@AppodealInterstitialAd)
                    finishRequest()
                }

                override fun onInterstitialFailedToLoad() {
                    onNoAd()
                    finishRequest()
                }

                override fun onInterstitialShown() {

                }

                // After the callbacks are cleared here, onInterstitialClicked no longer reaches
                // onClick for this ad.
                fun finishRequest() {
                    Appodeal.setInterstitialCallbacks(null)
                    publisher?.onComplete()
                }

                override fun onInterstitialClicked() {
                    onClick()
                }

                override fun onInterstitialClosed() {
                }

                override fun onInterstitialExpired() {
                }
            })
            // With auto-cache on, the SDK loads by itself and these callbacks just wait for the
            // result.
            if (!config.autoCacheEnabled) {
                Appodeal.cache(activity, 3)
            }
        } else {
            publisher.onNext(this@AppodealInterstitialAd)
            publisher.onComplete()
        }
    }

    override fun show() {
        // super.show runs even when nothing is loaded and the SDK call is skipped.
        super.show()
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(activity, 3)
        }
    }

    override fun getProvider(): String {
        return AppodealAdHolder.NAME
    }
}
