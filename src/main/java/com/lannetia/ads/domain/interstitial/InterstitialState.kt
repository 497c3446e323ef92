package com.lannetia.ads.domain.interstitial

/**
 * Idle means no ad; NeedShowInterstitial carries which provider should show it.
 */
sealed class InterstitialState {
    object Idle : InterstitialState()
    data class NeedShowInterstitial(val provider: InterstitialProvider = InterstitialProvider.UNDEFINED) : InterstitialState()
}
