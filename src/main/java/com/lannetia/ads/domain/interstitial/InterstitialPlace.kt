package com.lannetia.ads.domain.interstitial

/**
 * Selects per-place state and block id in the repository and use cases.
 */
enum class InterstitialPlace {
    UNDEFINED,
    ON_START_STREAM,
    ON_END_STREAM
}
