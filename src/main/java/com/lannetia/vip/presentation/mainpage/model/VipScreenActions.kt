/*
 * Closed set of actions the VIP main page can pass around, each either a singleton or a data class
 * carrying its arguments. Because the interface is sealed, a `when` over these cases can be
 * exhaustive without an else branch.
 */
package com.lannetia.vip.presentation.mainpage.model

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.user.UserVipLevel

sealed interface VipScreenActions {
    @StabilityInferred(parameters = 1)
    object None: VipScreenActions

    /**
     * launchSourceIsProfile defaults to false, so callers that leave it out get the non-profile
     * case.
     */
    @StabilityInferred(parameters = 1)
    data class ShowMyVipScreen(
        val vipLevel: UserVipLevel,
        val launchSourceIsProfile: Boolean = false
    ): VipScreenActions

    @StabilityInferred(parameters = 1)
    data class UpgradeLevel(val desiredLevel: UserVipLevel) : VipScreenActions

    @StabilityInferred(parameters = 1)
    object ShowInfo: VipScreenActions

    @StabilityInferred(parameters = 1)
    object Close: VipScreenActions

    @StabilityInferred(parameters = 1)
    object ScrollPages: VipScreenActions

    @StabilityInferred(parameters = 1)
    data class SetAnimationPlay(val isPlaying: Boolean): VipScreenActions

    @StabilityInferred(parameters = 1)
    data class ShowBenefit(
        val benefitIndex: Long,
        val vipLevel: UserVipLevel,
        val checkUnlocked: Boolean
    ): VipScreenActions
}
