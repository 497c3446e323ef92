/*
 * Turns a user's VIP level stream into Compose state for a VIP level widget, decides when the
 * drawer widget's onboarding tooltip should appear, and routes clicks to the VIP navigator. A
 * userId of 0 makes it follow the current user. The tooltip flow emits only when the drawer opens,
 * so callers should call setTooltipShown once it is displayed.
 */
package com.lannetia.uikit.vip.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.vip.domain.VipOnboardingConfig
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase
import drug.vokrug.allTrue
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.widget.image.getVipLevelTitle
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import io.reactivex.Flowable

class VipLevelWidgetViewModel(
    private val isInDrawerMenu: Boolean,
    private val userId: Long,
    private val vipNavigator: IVipNavigator,
    private val prefsUseCases: IPrefsUseCases,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val drawerStateUseCase: DrawerStateUseCase,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
) : ViewModel(), IVipLevelWidgetViewModel {
    // Stores the VIP level code for which the onboarding tooltip was last shown
    private val vipOnboardingTooltipPrefKey = "vipOnboardingTooltip"
    /**
     * Read from the VIP onboarding config on first access only, then kept for the view model's
     * lifetime.
     */
    override val closeTooltipDelay: Long by lazy { readCloseTooltipDelay() }

    @Composable
    override fun getViewState(): State<VipLevelWidgetViewState> {
        // Levels are fetched on the IO scheduler, mapped to view states and delivered on the UI
        // thread; the default state shows until the first emission.
        val viewStateFlowable = IOScheduler.subscribeOnIO(getVipLevelFlow())
            .map(::mapToViewState)
            .observeOn(UIScheduler.uiThread())
        return viewStateFlowable.subscribeAsState(VipLevelWidgetViewState.default())
    }

    override fun needShowTooltipFlow(): Flowable<Boolean> {
        // Each drawer state change re-checks the tooltip conditions; false results are dropped, so
        // subscribers only ever receive true.
        return drawerStateUseCase.isDrawerOpenedFlow
            .map(::shouldShowTooltip)
            .filterIsTrue()
    }

    /**
     * A null activity returns without navigating. From a profile, the id is passed only for
     * another user; the viewer's own id or 0 becomes null.
     */
    override fun onClick(activity: FragmentActivity?) {
        if (isInDrawerMenu) {
            vipNavigator.launchFromMenu(activity ?: return)
        } else {
            vipNavigator.launchFromProfile(
                activity ?: return,
                userId.takeIf { it != userUseCases.getCurrentUserId() && it != 0L }
            )
        }
    }

    override fun setTooltipShown() {
        // shouldShowTooltip needs the stored code to be lower than the current one, so the tooltip
        // stays hidden until the level rises. For example, stored 2 and level 3 shows it again.
        prefsUseCases.put(vipOnboardingTooltipPrefKey, getCurrentUser().vipLevel.levelCode.toLong())
    }

    private fun getCurrentUser(): User {
        return userUseCases.getSharedCurrentUser()
    }

    private fun getVipLevelFlow(): Flowable<UserVipLevel> {
        val preparedUserId = userId.takeIf { it != 0L } ?: userUseCases.getCurrentUserId()
        return userUseCases.getSharedUserObserver(preparedUserId)
            .map { it.vipLevel }
    }

    private fun shouldShowTooltip(drawerOpened: Boolean): Boolean {
        // All four conditions must hold. The stored code defaults to 0, so a VIP user with nothing
        // stored qualifies once their level code is above 0.
        return listOf(
            drawerOpened,
            prefsUseCases.get(vipOnboardingTooltipPrefKey, 0L) < getCurrentUser().vipLevel.levelCode,
            getCurrentUser().isVip,
            isInDrawerMenu,
        ).allTrue()
    }

    /**
     * Level NONE gets a fixed localized title. The widget is disabled only when following the
     * current user (id 0) and loyalty is off.
     */
    fun mapToViewState(vipLevel: UserVipLevel) = VipLevelWidgetViewState(
        titleText = if (vipLevel == UserVipLevel.NONE) {
            L10n.localize("vip_level_widget_title_for_vip_none")
        } else {
            getVipLevelTitle(vipLevel)
        },
        vipLevel = vipLevel,
        isInDrawerMenu = isInDrawerMenu,
        isDisabled = (userId == 0L) && !vipBenefitsUseCase.isLoyaltyEnabled()
    )

    private fun readCloseTooltipDelay(): Long {
        return configUseCases.getSafeJson(Config.VIP_ONBOARDING, VipOnboardingConfig::class.java).closeTooltipDelayMs
    }
}
