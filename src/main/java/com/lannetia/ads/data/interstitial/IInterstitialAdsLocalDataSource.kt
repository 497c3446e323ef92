/*
 * Defines per-place storage of interstitial state and ad block id. A show-ad event is stored with
 * its provider and block id, then cleaned once the ad has shown.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState

interface IInterstitialAdsLocalDataSource {
    fun getInterstitialState(place: InterstitialPlace): InterstitialState
    fun getBlockId(place: InterstitialPlace): String
    fun cleanShowAdEvent(place: InterstitialPlace)
    fun storeShowAdEvent(
        provider: InterstitialProvider,
        place: InterstitialPlace,
        blockId: String
    )
}
