/*
 * Wraps an interstitial load listener so that every load outcome is passed to the wrapped listener
 * first and then recorded through UnifyStatistics as loaded or error-loading. Each call names the
 * source together with "yandexMediation" and "interstitial". When the source or its name is null,
 * results are still forwarded and no statistics are sent. The loaded ad object goes only to the
 * wrapped listener, so the statistic carries no details of the ad.
 */
package com.lannetia.ads.presentation.interstitial

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

import drug.vokrug.stats.UnifyStatistics

class YandexInterstitialLoadStatDecorator(
    private val loadListener: InterstitialAdLoadListener,
    private val source: YandexInterstitialSource? = null
) : InterstitialAdLoadListener {

    private fun sendStat(event: YandexInterstitialEvents) {
        // A null source or sourceName means nothing is sent; the lambda parameter shadows the
        // field with the plain name string.
        source?.sourceName?.let { source ->
            when (event) {
                YandexInterstitialEvents.AD_LOADED -> {
                    UnifyStatistics.clientAdvertisingLoaded(
                        "",
                        "",
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                YandexInterstitialEvents.AD_FAILED_TO_LOAD -> {
                    UnifyStatistics.clientAdvertisingErrorLoading(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                YandexInterstitialEvents.AD_SHOWN -> {
                    UnifyStatistics.clientAdvertisingShow(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                YandexInterstitialEvents.AD_DISMISSED -> {
                    UnifyStatistics.clientAdvertisingDismissedByUser(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                YandexInterstitialEvents.AD_CLICK -> {
                    UnifyStatistics.clientAdvertisingClick(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
                YandexInterstitialEvents.SUCCESSFULLY_SHOWN -> {
                    UnifyStatistics.clientAdvertisingSuccessfullyShown(
                        "yandexMediation",
                        source,
                        "interstitial",
                    )
                }
            }
        }
    }

    /**
     * Forwarding comes first, so the wrapped listener gets the error even if the statistics call
     * throws.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        loadListener.onAdFailedToLoad(adRequestError)
        sendStat(YandexInterstitialEvents.AD_FAILED_TO_LOAD)

    }

    /**
     * The ad goes to the wrapped listener before the loaded stat is sent, so the stat comes after
     * the listener has handled the ad.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        loadListener.onAdLoaded(interstitialAd)
        sendStat(YandexInterstitialEvents.AD_LOADED)
    }
}
