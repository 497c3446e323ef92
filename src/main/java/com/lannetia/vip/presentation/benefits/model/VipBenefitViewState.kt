/*
 * Describes the VIP benefit rows a screen can show as one sealed type with three variants. All
 * variants carry the same identity, text, level and highlight or unlock flags. Plain benefits add
 * a drawable icon and a tint flag, while both gift variants add a gift id.
 */
package com.lannetia.vip.presentation.benefits.model

import androidx.annotation.DrawableRes
import drug.vokrug.uikit.R
import drug.vokrug.user.UserVipLevel
import kotlin.random.Random

/**
 * Each subclass overrides every open property and passes the same values to this constructor, so
 * base and subclass views always agree. A `when` over this type must cover exactly three cases.
 */
sealed class VipBenefitViewState(
    open val benefitId: Long,
    open val titleText: String,
    open val descriptionText: String,
    open val shortTitle: String,
    open val vipLevel: UserVipLevel,
    open val isHighlighted: Boolean,
    open val isUnlocked: Boolean,
) {

    data class Benefit(
        override val benefitId: Long,
        override val titleText: String,
        override val descriptionText: String,
        override val shortTitle: String,
        override val vipLevel: UserVipLevel,
        override val isHighlighted: Boolean,
        override val isUnlocked : Boolean,
        @DrawableRes val iconResId: Int,
        val needTintIcon: Boolean,
    ) : VipBenefitViewState(benefitId, titleText, descriptionText, shortTitle, vipLevel, isHighlighted, isUnlocked) {
        companion object {
            /**
             * A random `benefitId` per call makes two previews unequal under data-class equality
             * even with identical other fields.
             */
            fun preview(isUnlocked: Boolean = true) = Benefit(
                benefitId = Random.nextLong(),
                titleText = "Нет рекламы",
                descriptionText = "Нет рекламы - это круто. Плати нам больше денег",
                shortTitle = "Ноу реклама",
                vipLevel = UserVipLevel.LEVEL_7,
                isHighlighted = false,
                isUnlocked = isUnlocked,
                iconResId = R.drawable.ic_vip_no_ads,
                needTintIcon = true
            )
        }
    }

    data class AnimatedGift(
        override val benefitId: Long,
        override val titleText: String,
        override val descriptionText: String,
        override val shortTitle: String,
        override val vipLevel: UserVipLevel,
        override val isHighlighted: Boolean,
        override val isUnlocked : Boolean,
        val giftId: Long
    ) : VipBenefitViewState(benefitId, titleText, descriptionText, shortTitle, vipLevel, isHighlighted, isUnlocked)

    /**
     * Same shape as `AnimatedGift` but a distinct type, so equality never matches across the two
     * gift kinds.
     */
    data class ExclusiveGift(
        override val benefitId: Long,
        override val titleText: String,
        override val descriptionText: String,
        override val shortTitle: String,
        override val vipLevel: UserVipLevel,
        override val isHighlighted: Boolean,
        override val isUnlocked: Boolean,
        val giftId: Long
    ) : VipBenefitViewState(benefitId, titleText, descriptionText, shortTitle, vipLevel, isHighlighted, isUnlocked)
}
