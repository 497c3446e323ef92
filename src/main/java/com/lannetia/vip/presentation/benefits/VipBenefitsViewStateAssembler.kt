/*
 * Turns one level's benefit data into a view state for the benefits dialog. It works out which
 * benefit is highlighted, decides whether the benefit counts as active from the current user's
 * level, and picks a variant by which gift id is set. Every variant falls back to the title when
 * there is no short title.
 */
package com.lannetia.vip.presentation.benefits

import com.lannetia.vip.presentation.benefits.model.VipBenefitViewState
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit
import drug.vokrug.vip.model.VipLevelBenefitData

class VipBenefitsViewStateAssembler(
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val userUseCases: IUserUseCases
) {

    fun getVipBenefitViewState(
        vipLevel: UserVipLevel,
        vipBenefit: VipLevelBenefitData,
        checkUnlocked: Boolean,
        highlightedBenefitId: Long? = null
    ): VipBenefitViewState = with(vipBenefit) {
        // An explicit highlightedBenefitId takes priority; the use case is asked for the level's
        // highlighted id only when that argument is null.
        val hightLightBenefitId = highlightedBenefitId
            ?: vipBenefitsUseCase.getHighlightedBenefitIdForLevel(vipLevel)
        // Locked only when checking is requested and the current user's level is below the benefit's level
        val isBenefitActive =
            !(checkUnlocked && userUseCases.getSharedCurrentUser().vipLevel.levelCode < vipLevel.levelCode)
        // Order matters: the animated gift id is checked first, so data carrying both ids becomes
        // AnimatedGift, and data with neither becomes a plain Benefit, whose last argument is
        // false only for VIP_ICON.
        when {
            animatedGiftId != null -> VipBenefitViewState.AnimatedGift(
                benefit.benefitIndex,
                titleText,
                descriptionText,
                shortTitleText ?: titleText,
                vipLevel,
                hightLightBenefitId == benefit.benefitIndex,
                isBenefitActive,
                animatedGiftId ?: 0L
            )
            // Reached only when animatedGiftId is null and exclusiveGiftId is set.
            exclusiveGiftId != null -> VipBenefitViewState.ExclusiveGift(
                benefit.benefitIndex,
                titleText,
                descriptionText,
                shortTitleText ?: titleText,
                vipLevel,
                hightLightBenefitId == benefit.benefitIndex,
                isBenefitActive,
                exclusiveGiftId ?: 0L
            )
            else -> VipBenefitViewState.Benefit(
                benefit.benefitIndex,
                titleText,
                descriptionText,
                shortTitleText ?: titleText,
                vipLevel,
                hightLightBenefitId == benefit.benefitIndex,
                isBenefitActive,
                iconResId,
                benefit != VipBenefit.VIP_ICON
            )
        }
    }
}
