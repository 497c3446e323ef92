/*
 * Wraps an interstitial event listener. Each callback is passed to the wrapped listener first and
 * is then recorded through UnifyStatistics, with "yandexMediation" and "interstitial" as the other
 * arguments of the call. Impressions count as successful shows, separately from the shown event. A
 * failure to show is forwarded but never recorded. With no source, or a source without a name,
 * callbacks are still forwarded and no statistics are sent.
 */
package com.lannetia.ads.presentation.interstitial

import androidx.annotation.Keep

import com.lannetia.ads.presentation.interstitial.YandexInterstitialEvents.*
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import drug.vokrug.stats.UnifyStatistics

class YandexInterstitialEventStatDecorator(
    private val eventListener: InterstitialAdEventListener,
    private val source: YandexInterstitialSource? = null
    ) : InterstitialAdEventListener {

    private fun sendStat(event: YandexInterstitialEvents) {
        // The lambda parameter shadows the field; a null source or null sourceName skips the stat
        // entirely.
        source?.sourceName?.let { source ->
            when (event) {
                AD_LOADED -> {
                    UnifyStatistics.clientAdvertisingLoaded(
                        "",
                        "",
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                AD_FAILED_TO_LOAD -> {
                    UnifyStatistics.clientAdvertisingErrorLoading(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                AD_SHOWN -> {
                    UnifyStatistics.clientAdvertisingShow(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                AD_DISMISSED -> {
                    UnifyStatistics.clientAdvertisingDismissedByUser(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                AD_CLICK -> {
                    UnifyStatistics.clientAdvertisingClick(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                SUCCESSFULLY_SHOWN -> {
                    UnifyStatistics.clientAdvertisingSuccessfullyShown(
                        "yandexMediation",
                        source,
                        "interstitial"
                    )
                }
            }
        }
    }

    /**
     * The wrapped listener runs before the stat, so an exception from the statistics call cannot
     * stop delivery to it.
     */
    override fun onAdClicked() {
        eventListener.onAdClicked()
        sendStat(AD_CLICK)
    }

    override fun onAdDismissed() {
        eventListener.onAdDismissed()
        sendStat(AD_DISMISSED)
    }

    /**
     * Keep stops code shrinking from removing or renaming this override.
     */
    @Keep
    override fun onAdImpression(impressionData: ImpressionData?) {
        eventListener.onAdImpression(impressionData)
        // An impression is recorded as SUCCESSFULLY_SHOWN, distinct from the AD_SHOWN sent by
        // onAdShown.
        sendStat(SUCCESSFULLY_SHOWN)
    }

    override fun onAdShown() {
        eventListener.onAdShown()
        sendStat(AD_SHOWN)
    }

    /**
     * Forwarded only; no statistic is recorded for show failures.
     */
    override fun onAdFailedToShow(adError: AdError) {
        eventListener.onAdFailedToShow(adError)
    }
}
