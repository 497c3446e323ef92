/*
 * Describes one page of the VIP level pager: its title, its level, a raw resource for the level
 * frame, its benefits and whether it is unlocked.
 */
package com.lannetia.vip.presentation.mainpage.model

import androidx.annotation.RawRes
import com.lannetia.vip.presentation.benefits.model.VipBenefitViewState
import drug.vokrug.uikit.R
import drug.vokrug.user.UserVipLevel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class VipLevelPageViewState(
        val titleText: String,
        val vipLevel: UserVipLevel,
        @RawRes val vipLevelFrameResId: Int,
        val vipLevelBenefits: ImmutableList<VipBenefitViewState>,
        val isUnlocked: Boolean
) {
    companion object {
        /**
         * Builds a sample unlocked page with two preview benefits. The level defaults to LEVEL_7,
         * and MyVipScreenViewState.preview() passes LEVEL_1 to LEVEL_6 explicitly.
         */
        fun preview(vipLevel: UserVipLevel = UserVipLevel.LEVEL_7) = VipLevelPageViewState(
                titleText = "Вы получили",
                vipLevel = vipLevel,
                vipLevelFrameResId = R.raw.anim_circle,
                vipLevelBenefits = persistentListOf(
                        VipBenefitViewState.Benefit.preview(),
                        VipBenefitViewState.Benefit.preview()
                ),
                isUnlocked = true
        )
    }
}
