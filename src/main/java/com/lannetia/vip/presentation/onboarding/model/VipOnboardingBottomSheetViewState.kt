/*
 * Holds what the VIP onboarding bottom sheet shows: an avatar, one entry per VIP level, a list of
 * gift values and an auto-scroll delay in milliseconds. The companion builds a fixed sample state
 * for previews.
 */
package com.lannetia.vip.presentation.onboarding.model

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.getAnimatedFrameResId
import drug.vokrug.user.UserVipLevel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

data class VipOnboardingBottomSheetViewState(
    val avatarSource: ImageSource,
    val vipLevelViewStates: ImmutableList<VipLevelOnboardingViewState>,
    val vipGifts: ImmutableList<Long>,
    val autoScrollDelayMs: Long,
) {

    companion object {
        /**
         * Sample data only: it uses the avatar preview image, three equal gift values and a 3000
         * ms auto-scroll delay.
         */
        fun preview(): VipOnboardingBottomSheetViewState {
            return VipOnboardingBottomSheetViewState(
                avatarSource = ImageSource.avatarPreview(),
                vipLevelViewStates = UserVipLevel.entries
                    .filter { it != UserVipLevel.NONE }
                    .sortedDescending()
                    .map {
                        // The level name is the raw enum constant name.
                        VipLevelOnboardingViewState(
                            animatedFrameResId = getAnimatedFrameResId(it),
                            levelName = it.name
                        )
                    }
                    .toImmutableList(),
                vipGifts = persistentListOf(2650L, 2650L, 2650L),
                autoScrollDelayMs = 3000L
            )
        }
    }

}
