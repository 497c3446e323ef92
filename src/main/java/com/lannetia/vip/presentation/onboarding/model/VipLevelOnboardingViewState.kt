/*
 * Pairs one VIP level's animated frame drawable with its display name.
 */
package com.lannetia.vip.presentation.onboarding.model

import androidx.annotation.DrawableRes

data class VipLevelOnboardingViewState(
    @DrawableRes
    val animatedFrameResId: Int,
    val levelName: String,
)
