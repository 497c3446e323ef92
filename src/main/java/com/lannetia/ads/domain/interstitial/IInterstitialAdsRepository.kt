package com.lannetia.ads.domain.interstitial

/**
 * Per-place source of interstitial state, ad block ids and show events.
 */
interface IInterstitialAdsRepository {
    fun getInterstitialState(place: InterstitialPlace): InterstitialState
    fun getBlockId(place: InterstitialPlace): String
    fun handleAdShownEvent(place: InterstitialPlace)
}
