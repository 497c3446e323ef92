package adsmodel

import com.lannetia.ads.domain.interstitial.InterstitialState

/**
 * The interstitial state of one place together with the block id the server named for it.
 */
data class AdState(
    val state: InterstitialState,
    val blockId: String,
)
