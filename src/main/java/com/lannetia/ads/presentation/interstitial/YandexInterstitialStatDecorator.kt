/*
 * Wraps a Yandex interstitial listener and reports statistics for each placement. Each overridden
 * callback first forwards to the wrapped listener. It then sends one advertising statistics event,
 * tagged with the placement source. onReturnedToApplication only forwards, and onAdClicked does
 * nothing.
 */
package com.lannetia.ads.presentation.interstitial

import androidx.annotation.Keep
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import drug.vokrug.stats.UnifyStatistics

class YandexInterstitialStatDecorator(
    private val target: InterstitialAdEventListener,
    private val source: YandexInterstitialSource? = null
) : InterstitialAdEventListener {
    /**
     * Holds the event value sent for each callback. LEFT_APPLICATION reports "click", and
     * SUCCESSFULLY_SHOWN is sent from onImpression rather than onAdShown.
     */
    enum class AdStatEvent(val statValue: String) {
        AD_LOADED("loaded"),
        AD_SHOWN("show"),
        AD_FAILED_TO_LOAD("error_loading"),
        AD_DISMISSED("dismissed_by_user"),
        LEFT_APPLICATION("click"),
        SUCCESSFULLY_SHOWN("successfully_shown")
    }
    /**
     * sourceName becomes the placement argument of every reported event.
     */
    enum class YandexInterstitialSource(val sourceName: String) {
        STREAM_START("StreamStart"),
        PROFILE("Profile"),
        CHAT("Chat"),
        STREAM_END("StreamEnd")
    }

    /**
     * With a null source nothing is reported, so a decorator built with the default only forwards
     * callbacks.
     */
    private fun sendStat(event: AdStatEvent) {
        source?.sourceName?.let {
            UnifyStatistics.clientAdvertising(
                event.statValue,
                "yandexMediation",
                it,
                "interstitial"
            )
        }
    }

    override fun onAdLoaded() {
        // The target is called before the stat, so an exception thrown by the target skips the
        // report.
        target.onAdLoaded()
        sendStat(AdStatEvent.AD_LOADED)
    }

    override fun onAdFailedToLoad(errorCode: AdRequestError) {
        target.onAdFailedToLoad(errorCode)
        sendStat(AdStatEvent.AD_FAILED_TO_LOAD)
    }

    override fun onAdShown() {
        target.onAdShown()
        sendStat(AdStatEvent.AD_SHOWN)
    }

    override fun onAdDismissed() {
        target.onAdDismissed()
        sendStat(AdStatEvent.AD_DISMISSED)
    }

    override fun onAdClicked() {}

    override fun onLeftApplication() {
        target.onLeftApplication()
        sendStat(AdStatEvent.LEFT_APPLICATION)
    }

    override fun onReturnedToApplication() {
        target.onReturnedToApplication()
    }

    @Keep
    override fun onImpression(impressionData: ImpressionData?) {
        target.onImpression(impressionData)
        sendStat(AdStatEvent.SUCCESSFULLY_SHOWN)
    }
}
