/*
 * Keeps interstitial state and block id per place in an in-memory map. Storing a show-ad event
 * marks a place as needing an ad. Cleaning resets that place to idle but keeps its block id. A
 * place that was never stored reads as idle with the default block id.
 */
package com.lannetia.ads.data.interstitial

import adsmodel.AdState
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState

class InterstitialAdsInMemoryDataSource : IInterstitialAdsLocalDataSource {

    private val streamInterstitialState = mutableMapOf<InterstitialPlace, AdState>()

    private val defaultState: InterstitialState.Idle
        get() = InterstitialState.Idle

    /**
     * The fallback for an unknown place is built on each call and is not put in the map.
     */
    private fun getStateWithBlockId(place: InterstitialPlace): AdState {
        return streamInterstitialState[place] ?: createDefaultStreamState()
    }

    override fun getInterstitialState(place: InterstitialPlace): InterstitialState {
        return getStateWithBlockId(place).state
    }

    override fun getBlockId(place: InterstitialPlace): String {
        return getStateWithBlockId(place).blockId
    }

    /**
     * Does nothing for a place that was never stored, since such a place already reads as idle.
     */
    override fun cleanShowAdEvent(place: InterstitialPlace) {
        streamInterstitialState[place]?.apply {
            streamInterstitialState[place] = AdState(defaultState, this.blockId)
        }
    }

    override fun storeShowAdEvent(
        provider: InterstitialProvider,
        place: InterstitialPlace,
        blockId: String
    ) {
        streamInterstitialState[place] =
            AdState(InterstitialState.NeedShowInterstitial(provider), blockId = blockId)
    }

    private fun createDefaultStreamState() =
        AdState(defaultState, InterstitialAdsRepositoryImpl.DEFAULT_BLOCK_ID)
}
