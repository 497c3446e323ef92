/*
 * Declares VIP benefit queries keyed by UserVipLevel: per-level benefit lists, availability of a
 * VipBenefit, the PaidService for upgrading, and flags for hidden VIP level, loyalty and the
 * upgraded bottom sheet. Loyalty is offered both as a one-off Boolean and as a Flowable stream.
 */
package drug.vokrug.vip

import drug.vokrug.billing.PaidService
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.model.VipBenefit
import drug.vokrug.vip.model.VipLevelBenefitData
import io.reactivex.Flowable

interface IVipBenefitsUseCase {

    fun getVipBenefitsForVipLevel(vipLevel: UserVipLevel): List<VipLevelBenefitData>
    fun isBenefitAvailable(vipLevel: UserVipLevel, benefit: VipBenefit): Boolean
    fun getVipUpgradePaidService(desiredLevel: UserVipLevel): PaidService
    fun setVipVisibilityEnabled(isEnabled: Boolean)
    fun isVipLevelHidden(): Boolean
    fun isLoyaltyEnabled(): Boolean
    fun isLoyaltyEnabledFlow(): Flowable<Boolean>
    fun getHighlightedBenefitIdForLevel(vipLevel: UserVipLevel): Long
    fun needShowVipUpgradedBottomSheet(): Boolean
    fun setVipUpgradedBottomSheetShown(isShown: Boolean)
    fun getVipBenefitsMap(): Map<UserVipLevel, List<VipLevelBenefitData>>
}
