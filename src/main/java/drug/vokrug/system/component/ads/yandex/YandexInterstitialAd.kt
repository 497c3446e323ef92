/*
 * Wraps the Yandex mobile ads interstitial loader behind the app's InterstitialAd contract.
 * loadAdInternal starts a load whose result is reported through the given processor. A single
 * inner listener handles both the load callbacks and the shown-ad callbacks. It stores the loaded
 * ad in the ad field, which show() then displays. Dismissal or a failed load clears that field
 * through release().
 */
package drug.vokrug.system.component.ads.yandex

import android.app.Activity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.ads.InterstitialAd

import io.reactivex.processors.FlowableProcessor

@StabilityInferred(parameters = 0)
class YandexInterstitialAd(
    @UnifyStatistics.Source private val source: String,
    private val activity: Activity,
    private val blockId: String?
) : InterstitialAd() {

    /**
     * Set only in onAdLoaded and cleared by release(); while it is null, show() skips the SDK
     * call.
     */
    private var ad: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    /**
     * Kept in a field because the same object must be attached again as the event listener once
     * the ad arrives.
     */
    private var interstitialAdListener: InterstitialAdListener? = null

    override fun getProvider(): String {
        return "YandexMediation"
    }

    /**
     * Called once per load attempt; subscribers to publisher get either this ad followed by
     * completion, or completion alone.
     */
    override fun loadAdInternal(publisher: FlowableProcessor<Any>) {
        val adLoader = InterstitialAdLoader(activity)
        interstitialAdListener = InterstitialAdListener(publisher)
        adLoader.setAdLoadListener(interstitialAdListener)
        // A null blockId falls back to DEFAULT_BLOCK_ID.
        val adRequestConfig =
            AdRequestConfiguration.Builder(blockId ?: DEFAULT_BLOCK_ID)
                .build()
        adLoader.loadAd(adRequestConfig)
    }

    /**
     * Detaches the event listener before dropping the reference, so a released ad sends no more
     * callbacks into this object.
     */
    override fun release() {
        if (ad != null) {
            ad!!.setAdEventListener(null)
        }
        ad = null
    }

    /**
     * The base class show() always runs first, even when no ad has loaded.
     */
    override fun show() {
        super.show()
        if (ad != null) {
            ad!!.show(activity)
        }
    }

    internal inner class InterstitialAdListener(
        private val publisher: FlowableProcessor<Any>
    ) : InterstitialAdEventListener, InterstitialAdLoadListener {

        /**
         * Attaches itself as the event listener before publishing, so impression and dismiss
         * events from the shown ad reach this object.
         */
        override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
            ad = interstitialAd
            if (ad != null) {
                ad!!.setAdEventListener(interstitialAdListener)
            }
            publisher.onNext(this@YandexInterstitialAd)
            publisher.onComplete()
        }

        /**
         * Completes without emitting, so a subscriber sees an empty stream rather than an error.
         */
        override fun onAdFailedToLoad(request: AdRequestError) {
            publisher.onComplete()
            release()
        }

        /**
         * Метод, вызываемый при получении данных о показе объявления в приложении.
         *
         * @param impressionData Данные о показе объявления.
         */
        @Keep
        override fun onAdImpression(impressionData: ImpressionData?) {
            // The stats use case may be null, in which case the impression is not recorded.
            Components.getImpressionDataStatsUseCase()?.run {
                sendILRDStat(
                    impressionData,
                    source,
                    "interstitial"
                )
            }
        }

        override fun onAdShown() {
            // A shown ad is reported through the same onClick() path as a real click.
            onClick()
        }

        override fun onAdFailedToShow(adError: AdError) {}

        override fun onAdClicked() {
            onClick()
        }

        override fun onAdDismissed() {
            // Dismissing the ad releases it, so a later show() has nothing to display until
            // another load.
            release()
        }
    }

    companion object {
        private const val DEFAULT_BLOCK_ID = "YANDEX_BLOCK_ID_PLACEHOLDER"
    }
}
