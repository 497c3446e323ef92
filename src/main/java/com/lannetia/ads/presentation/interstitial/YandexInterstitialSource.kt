/*
 * Placements whose sourceName labels impression stats and stat decorators.
 */
package com.lannetia.ads.presentation.interstitial

enum class YandexInterstitialSource(val sourceName: String) {
    STREAM_START("StreamStart"),
    PROFILE("Profile"),
    CHAT("Chat"),
    STREAM_END("StreamEnd")
}
