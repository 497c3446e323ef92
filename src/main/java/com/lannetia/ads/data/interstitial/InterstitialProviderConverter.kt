/*
 * Maps a server provider id to a provider: 1 is YANDEX, while null or any other id is UNDEFINED.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialProvider

object InterstitialProviderConverter {
    fun toProvider(providerId: Long?): InterstitialProvider {
        return when (providerId) {
            1L -> InterstitialProvider.YANDEX
            else -> InterstitialProvider.UNDEFINED
        }
    }
}
