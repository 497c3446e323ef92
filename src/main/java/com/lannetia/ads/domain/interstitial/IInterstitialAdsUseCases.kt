package com.lannetia.ads.domain.interstitial

interface IInterstitialAdsUseCases {
    /**
     * Idle means no interstitial should be shown for this place.
     */
    fun getShowAdState(place: InterstitialPlace): InterstitialState
    fun getBlockId(place: InterstitialPlace): String
    fun sendAdShowEvent(place: InterstitialPlace)
}
