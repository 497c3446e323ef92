package adsmodel

import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider

/**
 * A server push on command 362: which provider should show an interstitial at which place, and
 * from which block.
 */
data class ShowAdEventCommandResponse(
    val provider: InterstitialProvider,
    val place: InterstitialPlace,
    val blockId: String,
)
