/*
 * Loads fixed 320x50 Yandex banners for the shared BannerLoader flow and reports their events back
 * to it. createBannerView builds the view for the configured block id. loadBanner checks the
 * config and the per-placement update period, then returns a Maybe that attaches an event listener
 * and starts the load on the UI thread. The listener emits true on load and false on failure, and
 * it forwards clicks and impressions to the base tracking. destroyBanner detaches the listener
 * before it destroys the view.
 */
package drug.vokrug.system.component.ads.yandex

import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.ad.BannerZone
import drug.vokrug.dagger.Components
import drug.vokrug.system.component.ads.BannerConfig
import drug.vokrug.system.component.ads.BannerLoader


import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

class YandexBannerLoader(bannerConfig: BannerConfig?, private val blockId: String) :
    BannerLoader<BannerAdView>(bannerConfig) {
    /**
     * Wall-clock millis of the last successful load made with checkPeriod set, and 0 until such a
     * load happens.
     */
    private var lastTimeLoaded: Long = 0

    override val provider: String
        get() = "YandexMediation"

    override fun createBannerView(
        activity: FragmentActivity,
        bannerHolder: FrameLayout,
        placementId: String
    ): BannerAdView {
        //Уточнить, что за Zone, и что использовать в ID
        val bannerAdView = BannerAdView(activity)
        bannerAdView.id = R.id.banner
        bannerAdView.setAdSize(BannerAdSize.fixedSize(activity, 320, 50))
        bannerAdView.setAdUnitId(blockId)
        return bannerAdView
    }

    override fun destroyBanner(banner: BannerAdView?) {
        super.destroyBanner(banner)
        banner ?: return
        banner.setBannerAdEventListener(null)
        banner.destroy()
    }

    public override fun loadBanner(
        banner: BannerAdView?,
        @BannerZone placementId: String,
        checkPeriod: Boolean
    ): Maybe<Boolean> {
        banner ?: return Maybe.just(false)
        val config = config ?: return Maybe.just(false)
        val updatePeriod = config.getUpdatePeriod(placementId)
        val curTime = System.currentTimeMillis()
        // With an updatePeriod of 30000 and a load 20000 ms ago, 20000 <= 30000 returns false
        // without loading, and exact equality also skips.
        if (checkPeriod && curTime - lastTimeLoaded <= updatePeriod) {
            return Maybe.just(false)
        }


        // Создание объекта таргетирования рекламы.
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Nothing runs until subscription, and subscribeOn puts the listener setup and loadAd on
        // the UI thread; the result then comes from the listener's callbacks.
        return Maybe.create<Boolean> { subscriber ->
            startBannerLoad(banner, adRequest, this, checkPeriod, placementId, subscriber)
        }
            .subscribeOn(UIScheduler.uiThread())
    }

    companion object {

        private fun startBannerLoad(banner: BannerAdView?,
                                    adRequest: AdRequest,
                                    loader: YandexBannerLoader,
                                    checkPeriod: Boolean,
                                    @BannerZone placementId: String?,
                                    subscriber: MaybeEmitter<Boolean>
        ) {
            banner?.setBannerAdEventListener(object : BannerAdEventListener {

                override fun onAdLoaded() {
                    // Only checked loads move the timestamp, so forced loads do not delay the next
                    // periodic refresh.
                    if (checkPeriod) loader.lastTimeLoaded = System.currentTimeMillis()
                    loader.onSuccessLoading(banner, placementId!!)
                    subscriber.onSuccess(true)
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    loader.onFailureLoading(adRequestError.description, banner)
                    // A failure is emitted as false rather than as an error, so subscribers see no
                    // onError from this path.
                    subscriber.onSuccess(false)
                }

                override fun onAdClicked() {
                }

                override fun onLeftApplication() {
                    // Leaving the app, not onAdClicked, is what gets tracked as a click.
                    loader.trackEvent(State.CLICK, placementId!!)
                }

                override fun onReturnedToApplication() {
                }

                @Keep
                override fun onImpression(impressionData: ImpressionData?) {
                    // The use case may be null, and in that case only the shown event is tracked.
                    Components.getImpressionDataStatsUseCase()?.sendILRDStat(impressionData, placementId!!, "banner")
                    loader.trackEvent(State.SUCCESSFULLY_SHOWN, placementId!!)
                }
            })

            banner?.loadAd(adRequest)
        }
    }
}
