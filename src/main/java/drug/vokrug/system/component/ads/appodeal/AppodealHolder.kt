/*
 * Adapts Appodeal to AdHolder by handing banners, interstitials and native ads to three loaders
 * built from the matching config sections. The native loader exists only after
 * setupNativeAdsRequestActivity, so loadAd does nothing until then. destroy releases every loader
 * after the base cleanup.
 */
package drug.vokrug.system.component.ads.appodeal

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.view.View

import com.appodeal.ads.Appodeal

import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IInterstitialAd
import drug.vokrug.stats.Statistics
import drug.vokrug.system.component.ads.BannerConfig

import io.reactivex.FlowableEmitter
import io.reactivex.Observable

class AppodealHolder(private val config: AppodealConfig) : AdHolder() {

    companion object {
        const val NAME: String = "Appodeal"
    }

    private var nativeLoader: AppodealNativeAdsLoader? = null
    private val bannerLoader: AppodealBannerLoader = AppodealBannerLoader(config.banner)
    private val interstitialLoader: AppodealInterstitialLoader = AppodealInterstitialLoader(config.interstitial)

    /**
     * Destroys any earlier native loader first, so only the one tied to the latest activity
     * remains.
     */
    fun setupNativeAdsRequestActivity(activity: Activity) {
        nativeLoader?.destroy()
        nativeLoader = AppodealNativeAdsLoader(this, activity, config.native)
    }

    override fun adShown(ad: IAd?, zone: String?) {
        // The zone is put into the template as it is, so a null zone gives
        // ad.Appodeal.adShown.null.
        Statistics.systemAction("ad.$NAME.adShown.$zone")
    }

    override fun loadAd(emitter: FlowableEmitter<in IAd>, zone: String) {
        // The zone argument is not passed on to the loader.
        nativeLoader?.loadAd(emitter)
    }

    override fun getBanner(activity: FragmentActivity?, placementId: String?): Observable<out View> {
        // A null activity throws NullPointerException instead of reaching Appodeal.
        return Observable.just(Appodeal.getBannerView(activity ?: throw NullPointerException()))
    }

    fun attachBanner(activity: BaseFragmentActivity, @BannerConfig.BannerZone placementId: String) {
        bannerLoader.attachBanner(activity, placementId)
    }

    fun hideBannerIfShown() {
        bannerLoader.hideBannerIfShown()
    }

    override fun createInterstitialAd(activity: FragmentActivity): IInterstitialAd {
        return interstitialLoader.createAd(activity)
    }

    override fun destroy() {
        super.destroy()
        bannerLoader.destroy()
        nativeLoader?.destroy()
        interstitialLoader.destroy()
    }

}
