package com.lannetia.vip.presentation

import androidx.compose.runtime.MutableState
import com.lannetia.vip.presentation.benefits.model.VipBenefitViewState
import kotlinx.coroutines.delay

/**
 * How long each animated and exclusive gift stays on its benefit tile before the next one of its
 * kind takes its place.
 */
private const val GIFT_ROTATION_PERIOD_MS = 5_000L

/**
 * Steps both gift indexes (animated first, exclusive second) to the next gift of their kind, one
 * step per period, wrapping round at the end of each list; a list of one or no gifts keeps its
 * index at 0. Runs until the calling coroutine is cancelled.
 */
internal suspend fun rotateGiftIndexes(
    giftIndexes: MutableState<Pair<Int, Int>>,
    animatedGifts: List<VipBenefitViewState.AnimatedGift>,
    exclusiveGifts: List<VipBenefitViewState.ExclusiveGift>
) {
    // With no list longer than one, every step would land on 0 again, so the loop never starts.
    if (animatedGifts.size <= 1 && exclusiveGifts.size <= 1) return
    while (true) {
        // The delay comes first, so the first gifts stay a full period before the first step.
        delay(GIFT_ROTATION_PERIOD_MS)
        // The indexes are read again each turn, so an index set elsewhere is stepped from where it
        // now stands.
        val (animatedIndex, exclusiveIndex) = giftIndexes.value
        // With 3 animated and 2 exclusive gifts, (0, 0) becomes (1, 1), then (2, 0), then (0, 1).
        giftIndexes.value =
            (if (animatedGifts.isEmpty()) 0 else (animatedIndex + 1) % animatedGifts.size) to
                (if (exclusiveGifts.isEmpty()) 0 else (exclusiveIndex + 1) % exclusiveGifts.size)
    }
}
