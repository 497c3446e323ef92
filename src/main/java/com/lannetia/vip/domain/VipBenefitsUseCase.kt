/*
 * Builds the per-level VIP benefit lists and upgrade prices from the loyalty JSON config, and
 * exposes the loyalty and VIP visibility switches. Each level's benefit indices are looked up in a
 * fixed catalogue of localized entries, and the level's gift ids are appended as gift benefits.
 * Price and availability queries read the raw level entries rather than the built map. The upgrade
 * bottom-sheet flag and the VIP visibility flag live in preferences. Loyalty enablement combines
 * the config flag with an account capability, either as a single read or as a stream.
 */
package com.lannetia.vip.domain

import androidx.compose.runtime.internal.StabilityInferred

import com.lannetia.vip.R

import drug.vokrug.L10n
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.widget.image.getVipIcon3d
import drug.vokrug.uikit.widget.image.getVipLevelTitle
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipRepository
import drug.vokrug.vip.model.VipBenefit
import drug.vokrug.vip.model.VipLevelBenefitData

import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
@UserScope
class VipBenefitsUseCase constructor(
    private val configUseCases: IConfigUseCases,
    private val balanceRepository: IBalanceRepository,
    private val accountUseCases: IAccountUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val vipRepository: IVipRepository
): IVipBenefitsUseCase {

    /**
     * This preference holds whether the bottom sheet still needs showing, so it stores the inverse
     * of the "shown" flag passed to the setter.
     */
    private val vipUpgradeBsShownPrefKey = "vipUpgradeBsShownPrefKey"

    /**
     * Parsed on first access, and because vipBenefitsMap reads it while the object is being built,
     * that first access happens when the class is created.
     */
    private val config: VipLevelsConfig by lazy {
        configUseCases.getSafeJson(Config.LOYALTY, VipLevelsConfig::class.java)
    }

    /**
     * Catalogue that config benefit indices are resolved against. It must stay declared above
     * vipBenefitsMap, because property initializers run in order and the map is built from this
     * list during construction. Icon, animated-gift and exclusive-gift entries depend on the
     * level, so they are built per level and are not in this list.
     */
    private val allVipBenefits: List<VipLevelBenefitData> = listOf(
        VipLevelBenefitData(
            VipBenefit.GHOST,
            R.drawable.ic_vip_ghost,
            L10n.localize("vip_benefit_ghost_title"),
            L10n.localize("vip_benefit_ghost_description")
        ),
        VipLevelBenefitData(
            VipBenefit.FAVORITE,
            R.drawable.ic_vip_star,
            L10n.localize("vip_benefit_favorites_title"),
            L10n.localize("vip_benefit_favorites_description")
        ),
        VipLevelBenefitData(
            VipBenefit.STICKERS,
            R.drawable.ic_vip_stickers,
            L10n.localize("vip_benefit_stickers_title"),
            L10n.localize("vip_benefit_stickers_description"),
            L10n.localize("vip_benefit_stickers_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.NO_STREAM_ADS,
            R.drawable.ic_vip_no_ads,
            L10n.localize("vip_benefit_no_ads_stream_title"),
            L10n.localize("vip_benefit_no_ads_stream_description"),
            L10n.localize("vip_benefit_no_ads_stream_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.STREAM_VIEWERS,
            R.drawable.ic_vip_loyality_user,
            L10n.localize("vip_benefit_viewers_title"),
            L10n.localize("vip_benefit_viewers_description"),
            L10n.localize("vip_benefit_viewers_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.STREAM_JOIN_MESSAGE,
            R.drawable.ic_vip_enter_stream,
            L10n.localize("vip_benefit_stream_join_message_title"),
            L10n.localize("vip_benefit_stream_join_message_description"),
            L10n.localize("vip_benefit_stream_join_message_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.NO_ADS,
            R.drawable.ic_vip_no_ads,
            L10n.localize("vip_benefit_no_ads_title"),
            L10n.localize("vip_benefit_no_ads_description")
        ),
        VipLevelBenefitData(
            VipBenefit.STREAM_JOIN_ANIMATION_SIMPLE,
            R.drawable.ic_vip_enter_stream,
            L10n.localize("vip_benefit_stream_join_animation_title"),
            L10n.localize("vip_benefit_stream_join_animation_description"),
            L10n.localize("vip_benefit_stream_join_animation_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.STREAM_COMMENTS_HIGHLIGHT,
            R.drawable.ic_vip_stream_comment,
            L10n.localize("vip_benefit_stream_comments_title"),
            L10n.localize("vip_benefit_stream_comments_description"),
            L10n.localize("vip_benefit_stream_comments_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.STREAM_JOIN_ANIMATION_FULL,
            R.drawable.ic_vip_enter_stream,
            L10n.localize("vip_benefit_stream_join_animation_title"),
            L10n.localize("vip_benefit_stream_join_animation_description"),
            L10n.localize("vip_benefit_stream_join_animation_short_title")
        ),
        VipLevelBenefitData(
            VipBenefit.AUTO_DIALOGS,
            R.drawable.ic_vip_message,
            L10n.localize("vip_benefit_instant_messages_title"),
            L10n.localize("vip_benefit_instant_messages_description"),
            L10n.localize("vip_benefit_instant_messages_short_title")
        )
    )

    /**
     * Keys come from each level's code, and if two config entries share an id, associate keeps the
     * later one.
     */
    private val vipBenefitsMap: Map<UserVipLevel, List<VipLevelBenefitData>> = config.levels.associate {
        UserVipLevel.parseFromCode(it.id) to parseBenefitsForLevel(it)
    }

    private fun getAnimatedGiftBenefit(giftId: Long) = VipLevelBenefitData(
        benefit      = VipBenefit.ANIMATED_GIFT,
        iconResId        = R.drawable.ic_vip_gift,
        titleText         = L10n.localize("vip_benefit_animated_gifts_title"),
        descriptionText  = L10n.localize("vip_benefit_animated_gifts_description"),
        shortTitleText    = L10n.localize("vip_benefit_animated_gifts_short_title"),
        animatedGiftId = giftId
    )

    private fun getExclusiveGiftBenefit(giftId: Long) = VipLevelBenefitData(
        benefit = VipBenefit.EXCLUSIVE_GIFT,
        iconResId = R.drawable.ic_vip_gift,
        titleText = L10n.localize("vip_benefit_exclusive_gift_title"),
        descriptionText = L10n.localize("vip_benefit_exclusive_gift_description"),
        shortTitleText = L10n.localize("vip_benefit_exclusive_gift_short_title"),
        exclusiveGiftId = giftId
    )

    /**
     * The icon depends on the level, which is why this benefit is built here rather than held in
     * the catalogue.
     */
    private fun getIconBenefit(vipLevelCode: Long) = VipLevelBenefitData(
        benefit         = VipBenefit.VIP_ICON,
        iconResId           = getVipIcon3d(UserVipLevel.parseFromCode(vipLevelCode)),
        titleText            = L10n.localize("vip_benefit_frame_title"),
        descriptionText     = L10n.localize("vip_benefit_frame_description")
    )

    /**
     * Indices keep their config order, and indices with no catalogue entry are dropped by
     * mapNotNull. Gift ids follow, animated gifts first and then exclusive gifts. For example,
     * benefits [VIP_ICON's index, an unknown index] with gifts [5] and vipGifts [7] yield the
     * level icon, an animated gift 5 and an exclusive gift 7.
     */
    private fun parseBenefitsForLevel(vipLevelConfig: VipLevelConfig): List<VipLevelBenefitData> {
        val benefits = vipLevelConfig.benefits
        return benefits.mapNotNullTo(arrayListOf()) {
            if (it == VipBenefit.VIP_ICON.benefitIndex) {
                getIconBenefit(vipLevelCode = vipLevelConfig.id)
            } else {
                allVipBenefits.find { localBenefit -> localBenefit.benefit.benefitIndex == it }
            }
        }.apply {
            addAll(vipLevelConfig.gifts.map { getAnimatedGiftBenefit(it) })
        }.apply {
            addAll(vipLevelConfig.vipGifts.map { getExclusiveGiftBenefit(it) })
        }
    }

    /**
     * Returns -1 when no level config entry has this code.
     */
    override fun getHighlightedBenefitIdForLevel(vipLevel: UserVipLevel): Long {
        val levels = config.levels
        return levels.find {
            it.id == vipLevel.levelCode
        }?.highlightedBenefit ?: -1
    }

    /**
     * A level that is absent from the config gives an empty list rather than null.
     */
    override fun getVipBenefitsForVipLevel(vipLevel: UserVipLevel): List<VipLevelBenefitData> = getVipBenefitsMap()[vipLevel].orEmpty()

    override fun getVipBenefitsMap(): Map<UserVipLevel, List<VipLevelBenefitData>> = vipBenefitsMap

    /**
     * An unknown level falls back to a price of 100 score points. For example, a price of 500, a
     * current score of 200 and a ratio of 0.5 give round(150.0) = 150 diamonds, and a max tier of
     * 100 would lower that to 100.
     */
    override fun getVipUpgradePaidService(desiredLevel: UserVipLevel): PaidService {
        val vScorePrice = config.levels.find {
            it.id == desiredLevel.levelCode
        }?.points ?: 100

        val currentScore = balanceRepository.getBalance().vipScore
        // Missing vip score converted to diamonds, capped at the highest tier
        val diamondsAmount = Math.round((vScorePrice - currentScore) * config.vipScoreToDiamondsRatio)
            .coerceAtMost(config.maxDiamondsTier.toLong())
            .toInt()

        return PaidService(
            PaidService.Type.UPGRADE_VIP_LEVEL.code,
            diamondsAmount,
            DvCurrency.DIAMOND,
            getVipLevelTitle(desiredLevel)
        )
    }

    /**
     * Benefits accumulate upward, so a benefit listed on any level whose code is at or below the
     * given one counts. If only level 2 lists it, level 3 gets true and level 1 gets false. The
     * check reads raw config indices, so gift benefits built from gift ids are not seen here.
     */
    override fun isBenefitAvailable(vipLevel: UserVipLevel, benefit: VipBenefit): Boolean {
        return config.levels.any{ it.id <= vipLevel.levelCode && it.benefits.contains(benefit.benefitIndex) }
    }

    /**
     * This reads the cached config, so later config changes reach only the flow variant below.
     */
    override fun isLoyaltyEnabled(): Boolean = config.enabled && !accountUseCases.hasCapability(Capability.DISABLE_LOYALTY)

    /**
     * combineLatest emits only after both the config flow and the capability flow have emitted
     * once, and then again on every change of either.
     */
    override fun isLoyaltyEnabledFlow(): Flowable<Boolean> {
        return Flowable.combineLatest(
            configUseCases.getJsonFlow(Config.LOYALTY, VipLevelsConfig::class.java).map { it.enabled },
            accountUseCases.hasCapabilityFlow(Capability.DISABLE_LOYALTY)
        ) { isConfigEnabled, isDisabledCapability -> isConfigEnabled && !isDisabledCapability }
    }

    /**
     * An unset preference reads as false, so the level counts as hidden until the preference is
     * stored as true.
     */
    override fun isVipLevelHidden(): Boolean = !prefsUseCases.get(drug.vokrug.uikit.R.string.vip_visibility, false)

    override fun needShowVipUpgradedBottomSheet(): Boolean = prefsUseCases.get(vipUpgradeBsShownPrefKey, true)

    /**
     * Marking the sheet as shown stores false, which makes needShowVipUpgradedBottomSheet return
     * false from then on.
     */
    override fun setVipUpgradedBottomSheetShown(isShown: Boolean) {
        prefsUseCases.put(vipUpgradeBsShownPrefKey, !isShown)
    }

    /**
     * Stores the inverted flag locally, then passes the original value to the repository.
     */
    override fun setVipVisibilityEnabled(isEnabled: Boolean) {
        prefsUseCases.put(R.string.vip_visibility, !isEnabled)
        vipRepository.setVipVisibilityEnabled(isEnabled)
    }
}
