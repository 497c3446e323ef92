package com.lannetia.vip.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The content the animated gift benefit crossfades to: the gift's animation, played in the
 * benefit's image slot. A tint applies to icon benefits only, so the animation shows untinted.
 */
@Composable
fun GiftCrossfadeContent(modifier: Modifier, giftId: Long, needTint: Boolean) {
    // The caller's modifier passes straight through, so the benefit's image slot sets the
    // animation's size and placement.
    VipGiftAnimation(modifier = modifier, giftId = giftId)
}
