/*
 * Connects Appodeal to the app's AdHolder contract and hands banners, interstitials and native ads
 * to three separate loaders. The banner and interstitial loaders are built in init, and building
 * them applies their SDK settings at once. The native loader exists only after
 * setupNativeAdsRequestActivity, so loadAd emits nothing until then. destroy tears down the base
 * holder and then each loader.
 */
package drug.vokrug.system.component.ads.appodeal

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.appodeal.ads.Appodeal

import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IInterstitialAd
import drug.vokrug.stats.Statistics
import drug.vokrug.system.component.ads.BannerConfig

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class AppodealAdHolder(private val config: AppodealConfig) : AdHolder() {
    private val bannerLoader: AppodealBannerLoader
    private val interstitialLoader: AppodealInterstitialLoader
    private var nativeLoader: AppodealNativeAdsLoader? = null

    init {
        bannerLoader = AppodealBannerLoader(config.banner)
        interstitialLoader = AppodealInterstitialLoader(config.interstitial)
    }

    /**
     * Destroys any earlier native loader before building a new one, so only the latest activity
     * serves native requests.
     */
    fun setupNativeAdsRequestActivity(activity: Activity) {
        nativeLoader?.destroy()
        nativeLoader = AppodealNativeAdsLoader(holder = this, requestActivity = activity, config = config.native)
    }

    override fun adShown(ad: IAd?, zone: String?) {
        // The statistic key ends with the zone, for example zone "feed" gives
        // "ad.Appodeal.adShown.feed".
        Statistics.systemAction("ad." + NAME + ".adShown." + zone)
    }

    override fun loadAd(emitter: FlowableEmitter<in IAd>, zone: String) {
        nativeLoader?.loadAd(emitter)
    }

    /**
     * Emits the SDK's banner view as a single item. A null activity throws at the !! before
     * anything is emitted.
     */
    override fun getBanner(activity: FragmentActivity?, placementId: String?): Flowable<out View> =
            Flowable.just(Appodeal.getBannerView(activity!!))

    override fun attachBanner(activity: FragmentActivity, bannerHolder: FrameLayout, @BannerConfig.BannerZone placementId: String) {
        // The SDK places the banner itself through the loader, so bannerHolder is not touched
        // here.
        bannerLoader.attachBanner(activity, placementId)
    }

    fun hideBannerIfShown() {
        bannerLoader.hideBannerIfShown()
    }

    override fun createInterstitialAd(activity: FragmentActivity): IInterstitialAd =
            interstitialLoader.createAd(activity)

    override fun getName(): String = NAME

    override fun destroy() {
        super.destroy()
        bannerLoader.destroy()
        nativeLoader?.destroy()
        interstitialLoader.destroy()
    }

    companion object {
        const val NAME = "Appodeal"
    }
}
