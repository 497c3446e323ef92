/*
 * Declares the entry points that open VIP screens from different parts of the app. Each launch
 * method takes the FragmentActivity to start from, plus context such as a source string, profile
 * user, VIP level, VipBenefit or AdSource. Bottom-sheet methods take a FragmentManager instead,
 * some with confirm or dismiss callbacks, and needToShowVipOnboarding can be checked before
 * calling showVipOnboardingBs. Defaults on launchFromFavorites, launchFromProfile and
 * showVipOnboardingBs let callers omit the optional context. The companion holds shared
 * statistics, deeplink and preference-key strings.
 */
package drug.vokrug.vip

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.model.VipBenefit

interface IVipNavigator {

    fun launchFromFavorites(activity: FragmentActivity, prefixSource: String = "")
    fun launchFromStickers(activity: FragmentActivity, source: String)
    fun launchFromChat(activity: FragmentActivity, initial: Boolean)
    fun launchFromSettings(activity: FragmentActivity)
    fun launchFromProfile(activity: FragmentActivity, userId: Long? = null, vipLevel: UserVipLevel? = null, launchSourceIsProfile: Boolean = false)
    fun launchFromPaidRating(activity: FragmentActivity, showVipActivity: Boolean)
    fun launchFromMenu(activity: FragmentActivity)
    fun launchFromInvisibilitySpan(activity: FragmentActivity, tag: String)
    fun launchFromInternalAd(activity: FragmentActivity)
    fun launchFromDeeplink(activity: FragmentActivity, advantage: VipBenefit, initialVipLevel: UserVipLevel?, needHighlightButton: Boolean)
    fun launchFromBanner(activity: FragmentActivity)
    fun launchFromAdClose(activity: FragmentActivity, source: AdSource)
    fun showVipBenefitInfo(fragmentManager: FragmentManager, benefitIndex: Long, vipLevel: UserVipLevel, checkUnlocked: Boolean)
    fun showVipGiftUnavailableBottomSheet(fragmentManager: FragmentManager,
                                          isVipHidden: Boolean, giftId: Long, giftVipLevel: UserVipLevel, onConfirm: () -> Unit)
    fun showVipOnboardingBs(source: String, fragmentManager: FragmentManager, isFromVipScreen: Boolean = false, onDismissCallback: (() -> Unit)? = null)
    fun showVipUpgradedBottomSheet(fragmentManager: FragmentManager)
    fun needToShowVipOnboarding(): Boolean
    fun launchVipLevelUpgrade(activity: FragmentActivity, desiredLevel: UserVipLevel)
    fun tryShowVipUpgradedBottomSheet(fragmentManager: FragmentManager, onDismiss: () -> Unit)

    companion object {
        // STAT_VIP_PREFIX ends with a dot and STAT_OPEN starts with one, so they join around a
        // middle segment without extra separators.
        const val STAT_VIP_PREFIX = "vip."
        const val STAT_OPEN = ".open"
        const val STAT_INVISIBLE = "invisible."

        // Command names for VIP deeplinks: buy a level, move to the next level, or onboarding.
        const val DEEPLINK_CMD_BUY_LEVEL = "buy"
        const val DEEPLINK_CMD_NEXT_LEVEL = "next"
        const val DEEPLINK_CMD_ONBOARDING = "onboarding"

        // Preference key string; renaming it would leave any value saved under the old key unread.
        const val VIP_ONBOARDING_SHOWN_KEY = "vip.onboarding.shown.key"
    }
}
