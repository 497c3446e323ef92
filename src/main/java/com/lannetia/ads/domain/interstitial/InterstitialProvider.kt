package com.lannetia.ads.domain.interstitial

/**
 * UNDEFINED is what NeedShowInterstitial carries when no provider is given.
 */
enum class InterstitialProvider {
    UNDEFINED,
    YANDEX
}
