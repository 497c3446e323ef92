/*
 * Routes the app's VIP entry points and VIP-related sheets. Each launchFrom method maps its caller
 * to a LaunchSource, an optional prefix and a benefit, then funnels into launchVip. launchVip
 * stops if loyalty is disabled, shows the onboarding sheet once (tracked by a preference flag) and
 * otherwise logs statistics and starts VipScreenActivity with VipScreenArgs. The show methods put
 * bottom sheets and dialogs on a given FragmentManager, and tags stop duplicates stacking.
 * launchVipLevelUpgrade opens the billing flow for the upgrade service of a level.
 */
package drug.vokrug.activity.vip

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment
import com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment
import com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment
import drug.vokrug.activity.vip.data.VipScreenArgs
import drug.vokrug.activity.vip.presentation.VipScreenActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.currency.DvCurrency
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.widget.image.getVipIcon3d
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.VipStreamGiftUnavailableBottomSheetFragment
import drug.vokrug.vip.AdSource
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.vip.model.VipBenefit
import io.reactivex.Maybe
import java.util.Locale

/**
 * Keeps no mutable state of its own; the onboarding flag lives in prefs and the upgraded-sheet
 * flag in the benefits use case.
 */
@UserScope
class VipNavigatorImpl(
    val currentUser: CurrentUserInfo,
    private val prefsUseCases: IPrefsUseCases,
    private val billingNavigator: IBillingStoreNavigator,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : IVipNavigator {

    override fun launchVipLevelUpgrade(activity: FragmentActivity, desiredLevel: UserVipLevel) {
        val service = vipBenefitsUseCase.getVipUpgradePaidService(desiredLevel)
        // Both purchase callbacks answer SUCCESS at once, so no extra work runs after a purchase
        // through either path.
        val executor = object : IPurchaseExecutor() {

            override fun purchased(): Maybe<AnswerType> = Maybe.just(AnswerType.SUCCESS)

            override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> = Maybe.just(AnswerType.SUCCESS)

        }
        // Billing is shown in diamonds, and the 3D VIP icon of the desired level is passed as a
        // Long.
        billingNavigator.showNewBilling(
            activity,
            service,
            executor,
            DvCurrency.DIAMOND,
            getVipIcon3d(desiredLevel).toLong(),
            "loyalty"
        )
        // Logged as soon as billing is shown, whether or not the purchase later completes.
        UnifyStatistics.clientLoyaltyLevelUp("Loyalty")
    }

    /**
     * Reads the flag that launchVip sets after the first onboarding; showVipOnboardingBs itself
     * never writes it.
     */
    override fun needToShowVipOnboarding() = !prefsUseCases.get("vip.onboarding.shown.key", false)

    override fun showVipOnboardingBs(source: String, fragmentManager: FragmentManager, isFromVipScreen: Boolean, onDismissCallback: (() -> Unit)?) {
        // Searches the fragments currently added for this tag; if one is found, nothing is shown
        // or logged.
        val bsShowing = fragmentManager.fragments.firstOrNull { fragment -> fragment.tag == "VipOnboardingBsFragment" } != null
        if (bsShowing) return
        VipOnboardingBsFragment.create(isFromVipScreen, onDismissCallback).show(fragmentManager, "VipOnboardingBsFragment")
        UnifyStatistics.clientLoyaltyOnboarding(source)
    }

    override fun tryShowVipUpgradedBottomSheet(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
        val needToShow = vipBenefitsUseCase.needShowVipUpgradedBottomSheet()
        // True while the current user's level code is below LEVEL_1, which blocks the sheet.
        val noVipUpgradedNow = currentUser.vipLevel.levelCode < UserVipLevel.LEVEL_1.levelCode
        val bsShowing = fragmentManager.fragments.firstOrNull { fragment -> fragment.tag == "VipUpgradeBottomSheetFragment" } != null
        // Shows the sheet only when the use case asks for it, the user is at LEVEL_1 or above and
        // no sheet with this tag is present. It then marks the sheet as shown so later calls skip
        // it.
        if (needToShow && !noVipUpgradedNow && !bsShowing) {
            val fragment = VipUpgradeBottomSheetFragment()
            fragment.onDismissCallback = onDismiss
            fragment.show(fragmentManager, "VipUpgradeBottomSheetFragment")
            vipBenefitsUseCase.setVipUpgradedBottomSheetShown(true)
        }
    }

    override fun showVipUpgradedBottomSheet(fragmentManager: FragmentManager) {
        // Unlike tryShowVipUpgradedBottomSheet, this shows the sheet with no checks and leaves the
        // shown flag untouched.
        VipUpgradeBottomSheetFragment().show(fragmentManager, "VipUpgradeBottomSheetFragment")
    }

    override fun showVipBenefitInfo(fragmentManager: FragmentManager, benefitIndex: Long, vipLevel: UserVipLevel, checkUnlocked: Boolean) {
        val statSource = VipBenefit.parseToStatSource(benefitIndex)
        VipBenefitsDialogFragment.create(benefitIndex, vipLevel, checkUnlocked).show(fragmentManager, "VipBenefitsDialogFragment")
        UnifyStatistics.clientBenefitScreen(statSource, vipLevel.levelCode, "Loyalty")
    }

    override fun showVipGiftUnavailableBottomSheet(fragmentManager: FragmentManager, isVipHidden: Boolean, giftId: Long, giftVipLevel: UserVipLevel, onConfirm: () -> Unit) {
        // The confirm callback is set after create and before show.
        val fragment = VipStreamGiftUnavailableBottomSheetFragment.create(isVipHidden, giftId, giftVipLevel.levelCode)
        fragment.onConfirmCallback = onConfirm
        fragment.show(fragmentManager, "VipStreamGiftUnavailableBottomSheetFragment")
    }

    override fun launchFromFavorites(activity: FragmentActivity, prefixSource: String) {
        // FAVORITES is the only source whose stat string in launchVip comes from the caller's
        // prefix.
        launchVip(activity, LaunchSource.FAVORITES, prefixSource, VipBenefit.FAVORITE)
    }

    override fun launchFromChat(activity: FragmentActivity, initial: Boolean) {
        UnifyStatistics.clientTapVipNoReplies(if (initial) "initial" else "return")
        launchVip(activity, LaunchSource.CHAT, benefit = VipBenefit.AUTO_DIALOGS)
    }

    override fun launchFromProfile(activity: FragmentActivity, userId: Long?, vipLevel: UserVipLevel?, launchSourceIsProfile: Boolean) {
        // PROFILE applies when viewing another user or when the caller says so; MY_PROFILE applies
        // only when userId is null and the flag is false.
        val source = when (userId != null || launchSourceIsProfile) {
            true -> LaunchSource.PROFILE
            false -> LaunchSource.MY_PROFILE
        }
        // A non-null userId skips onboarding in launchVip, so another user's VIP screen opens
        // directly.
        launchVip(activity, source, benefit = VipBenefit.NONE, userId = userId, initialVipLevel = vipLevel, needHighlightButton = true)
    }

    override fun launchFromInvisibilitySpan(activity: FragmentActivity, tag: String) {
        // Only the exact tag "search" maps to SEARCH; any other tag maps to GUESTS.
        val (sourceString, source) = if (tag == "search") {
            "SearchResults" to LaunchSource.SEARCH
        } else {
            "Guests" to LaunchSource.GUESTS
        }
        UnifyStatistics.clientTapEnableIncognito(sourceString)
        launchVip(activity, source, "invisible.", VipBenefit.GHOST)
    }

    override fun launchFromInternalAd(activity: FragmentActivity) {
        launchVip(activity, LaunchSource.INTERNAL_AD, benefit = VipBenefit.NO_ADS)
    }

    override fun launchFromStickers(activity: FragmentActivity, source: String) {
        launchVip(activity, LaunchSource.STICKERS, "${source.lowercase(Locale.getDefault())}.", VipBenefit.STICKERS)
    }

    override fun launchFromPaidRating(activity: FragmentActivity, showVipActivity: Boolean) {
        launchVip(activity, LaunchSource.PAID_RATING, benefit = VipBenefit.AUTO_DIALOGS)
    }

    override fun launchFromBanner(activity: FragmentActivity) {
        launchVip(activity, LaunchSource.BANNER, benefit = VipBenefit.NONE)
    }

    override fun launchFromMenu(activity: FragmentActivity) {
        launchVip(activity, LaunchSource.MENU, benefit = VipBenefit.NONE)
    }

    override fun launchFromAdClose(activity: FragmentActivity, source: AdSource) {
        // Any AdSource other than the three listed falls back to AD_WALL.
        val launchSource = when(source) {
            AdSource.WALL -> LaunchSource.AD_WALL
            AdSource.SEARCH -> LaunchSource.AD_SEARCH
            AdSource.EVENT -> LaunchSource.AD_EVENTS
            else -> LaunchSource.AD_WALL
        }
        // The prefix is the source's toString in lowercase with a dot appended.
        launchVip(activity, launchSource, "${source.toString().lowercase(Locale.getDefault())}.", VipBenefit.NO_ADS)
    }

    override fun launchFromSettings(activity: FragmentActivity) {
        // Uses the same "invisible." prefix and GHOST benefit as launchFromInvisibilitySpan.
        launchVip(activity, LaunchSource.SETTINGS,"invisible.", VipBenefit.GHOST)
    }

    override fun launchFromDeeplink(
        activity: FragmentActivity,
        advantage: VipBenefit,
        initialVipLevel: UserVipLevel?,
        needHighlightButton: Boolean
    ) {
        launchVip(activity, LaunchSource.DEEPLINK, benefit = advantage, initialVipLevel = initialVipLevel, needHighlightButton = needHighlightButton)
    }

    private fun launchVip(activity: FragmentActivity, launchSource: LaunchSource, prefixSource: String = "", benefit: VipBenefit = VipBenefit.NONE, userId: Long? = null, initialVipLevel: UserVipLevel? = null, needHighlightButton: Boolean = false) {
        // For example, MENU gives "MainMenu", while FAVORITES uses the caller's prefix unchanged.
        val sourceString = when(launchSource) {
            LaunchSource.FAVORITES -> prefixSource
            else -> launchSource.statLaunchSource
        }
        // With loyalty disabled, the method returns before any onboarding, statistics or screen
        // start.
        if (!vipBenefitsUseCase.isLoyaltyEnabled()) return
        // The onboarding is shown once instead of the own VIP screen
        if (!prefsUseCases.get("vip.onboarding.shown.key", false) && userId == null) {
            showVipOnboardingBs(sourceString, activity.supportFragmentManager)
            // The flag is written even when showVipOnboardingBs returned early because a sheet was
            // already present. Either way, the next launch goes to the VIP screen.
            prefsUseCases.put("vip.onboarding.shown.key", true)
        } else {
            val benefitName = VipBenefit.parseToStatSource(benefit.benefitIndex)
            // Counted as the user's own VIP when there is no userId or it matches the current
            // user; other users are logged by their id.
            val isMyVip = userId == null || userId == currentUser.userId
            if (!isMyVip) {
                UnifyStatistics.clientLoyaltyUserScreen(userId.toString())
            } else {
                UnifyStatistics.clientLoyaltyScreen(benefitName, sourceString)
            }
            // source receives prefixSource itself, not the sourceString computed above.
            val args = VipScreenArgs(
                source = prefixSource,
                unifyStatKey = launchSource.unifyStatKey,
                advantage = benefit.benefitIndex,
                userId = userId,
                initialVipLevel = initialVipLevel,
                needHighlightButton = needHighlightButton
            )
            VipScreenActivity.start(activity, args)
        }
    }

    /**
     * statLaunchSource is the statistics label; AD_WALL, AD_SEARCH and AD_EVENTS share "adClose"
     * and are told apart only by unifyStatKey.
     */
    enum class LaunchSource(val statLaunchSource: String) {
        SEARCH("search"),
        GUESTS("guests"),
        CHAT("chat"),
        MY_PROFILE("CurrentUserProfile"),
        PROFILE("LoyaltyUser"),
        STICKERS("StickersPack"),
        INTERNAL_AD("internalAds"),
        BANNER("banner"),
        AD_WALL("adClose"),
        AD_SEARCH("adClose"),
        AD_EVENTS("adClose"),
        SETTINGS("ProfileSettings"),
        MENU("MainMenu"),
        PAID_RATING("PaidRating"),
        FAVORITES("Bookmarks"),
        DEEPLINK("push");

        val unifyStatKey
            get() = when (this) {
                // The ad entries turn underscores into dots (AD_WALL gives "ad.wall"); the others
                // keep them (INTERNAL_AD gives "internal_ad").
                AD_WALL, AD_SEARCH, AD_EVENTS -> this.toString().lowercase(Locale.getDefault()).replace("_", ".")
                else -> this.toString().lowercase(Locale.getDefault())
            }
    }
}
