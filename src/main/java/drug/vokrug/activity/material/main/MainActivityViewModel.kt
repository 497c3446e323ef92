/*
 * Backs the main screen by turning many domain use cases into values, flows and navigation calls
 * for the activity. It builds the tab list and picks the starting tab, chooses tooltip text, and
 * decides whether the drawer badge shows. It also sequences onboarding and questionnaire steps and
 * routes deep links to page tags. Two pieces of mutable state live here. pendingTabPosition
 * carries a tab index across a questionnaire launch. onboardingTriggered, once set by
 * setupOnboardingStep, silences onboardingStepFlow for the rest of this instance's life.
 */
package drug.vokrug.activity.material.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.lannetia.statistics.domain.IOneLinkRepository
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase
import drug.vokrug.common.domain.IScreenPlacementUseCase
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.profile.IOnboardingNavigator
import drug.vokrug.stories.domain.IStoriesUseCases
import drug.vokrug.system.EventsComponent
import drug.vokrug.system.NotificationStorage
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.system.component.guests.GuestsComponent
import drug.vokrug.user.IUserSessionUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.IRecommendedStreamUseCase
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class MainActivityViewModel(
    val interstitialAdsUseCases: IInterstitialAdsUseCases,
    private val authStorage: AuthStorage,
    private val prefsUseCases: IPrefsUseCases,
    private val usersRepository: UsersRepository,
    private val guestsComponent: GuestsComponent,
    private val eventsComponent: EventsComponent,
    private val preferences: PreferencesComponent,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val geoSearchUseCases: IGeoSearchUseCases,
    private val userSessionUseCases: IUserSessionUseCases,
    private val deepLinkUseCases: IDeepLinkUseCases,
    private val storiesUseCases: IStoriesUseCases,
    private val gamesUseCases: IGamesUseCases,
    private val broadcastUseCases: IBroadcastUseCases,
    private val onboardingUseCases: IOnboardingUseCases,
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val screenPlacementUseCases: IScreenPlacementUseCase,
    private val appLifecycleObserver: IAppLifecycleObserver,
    private val deepLinkNavigator: IDeepLinkNavigator,
    private val onboardingNaigator: IOnboardingNavigator,
    private val oneLinkRepository: IOneLinkRepository,
    private val recommendedStreamUseCase: IRecommendedStreamUseCase,
    private val notificationsUseCases: INotificationsUseCases,
    private val drawerStateUseCase: DrawerStateUseCase,
    private val vipNavigator: IVipNavigator,
    private val broadcastPromoUseCase: BroadcastPromoUseCase,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
) : ViewModel() {
    // Lazy, so the JSON config is read once on first use. Later config changes are not seen by
    // this instance.
    private val tabsAlertConfig by lazy { provideTabsAlertConfig() }
    // Read once on first access and then cached for the life of the ViewModel.
    val forceAnalyzeContacts by lazy { provideForceAnalyzeContacts() }
    // Null means no tab is waiting. It is written only through setPendingTab,
    // clearPendingTabPosition and tryShowQuestionnaire.
    var pendingTabPosition: Int? = null
        private set
    // Starts false and is set to true only in setupOnboardingStep. Nothing here resets it.
    private var onboardingTriggered = false

    // Each access builds a new Flowable that shifts every lifecycle emission by 100 ms.
    val appLifecycleStateFlow get() = appLifecycleObserver.stateFlow
        .delay(100, TimeUnit.MILLISECONDS)

    val lastAuthKamaToken get() = authStorage.lastAuth?.kamaToken
    val currentUserBadgeId get() = userUseCases.getSharedCurrentUser().badgeId
    val lastOpenDataStatSource get() = deepLinkUseCases.lastOpenData.source
    // The rewarded NOTICE tooltip takes priority over the broadcast promo and has no description.
    // When neither is available, both parts are null.
    val noticeTooltipTitleAndDescription: Pair<String?, String?> get() {
        return if (rewardedActionUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.NOTICE, true)) {
            val title = L10n.localize("notice_main_tab_try_for_free")
            val desc = null
            title to desc
        } else if (broadcastPromoUseCase.isBroadcastMainTabToolTipAvailable()) {
            val title = L10n.localize("broadcast_promo_tooltip_title")
            val desc = L10n.localize("broadcast_promo_tooltip_description")
            title to desc
        } else {
            null to null
        }
    }
    // The flag is checked per emission, not at subscription. Once setupOnboardingStep runs, even
    // existing subscribers stop receiving steps.
    val onboardingStepFlow: Flowable<OnboardingStep> get() = onboardingUseCases.getOnboardingStep()
        .filterMainScreensFromOnboarding()
        .filter { !onboardingTriggered }
    val recommendedStreamMaybe get() = recommendedStreamUseCase.getRecommendedStreamMaybe()
    val onelinkFlow get() = oneLinkRepository.getOneLinksFlow()
    // combineLatest emits only after both counts have emitted at least once. It then re-evaluates
    // on every change from either source.
    val showBurgerNotificationFlow: Flowable<Boolean> get() =
        Flowable.combineLatest(
            guestsComponent.guestNotificationCount(),
            NotificationStorage
                .getInstance()
                .rxFriendsNotificationCount
                .toFlowable(BackpressureStrategy.LATEST)
        ) { guests, friends -> hasBurgerNotification(guests, friends as Int) }
    val storiesStateFlow get() = storiesUseCases.storiesStateFlow

    fun setNeedShowGeoSearchNotification(needShow: Boolean) =
        geoSearchUseCases.setNeedShowNotification(needShow)
    fun needShowGeoSearchNotification(): Boolean =
        geoSearchUseCases.isNeedShowNotification()

    fun isAlreadyEntered(): Boolean {
        return userSessionUseCases.isAlreadyEntered
    }

    fun setPendingTab(pendingTabPosition: Int) {
        this.pendingTabPosition = pendingTabPosition
    }

    fun clearPendingTabPosition() {
        pendingTabPosition = null
    }

    fun onSuccessfulEnter() {
        userSessionUseCases.onSuccessfullyEnter()
    }

    fun saveCurrentUserPhone(phone: String) {
        userUseCases.saveCurrentUserPhone(phone)
    }

    // Tag order follows the placement list. Tags for which PageFactory returns null are dropped,
    // so the result can be shorter than getTabs().
    fun createTabs(context: Context): List<MyTabHost.Tab> =
        screenPlacementUseCases.getTabs()
            .mapNotNull { tag ->
                val newTag = if (isGamesTab(tag)) {
                    "Games"
                } else {
                    tag
                }

                createTab(newTag, context)
            }

    // Scans the menu list, not the tab list, for the configured tab. It returns false if that tab
    // is absent or isEnabled rejects the current user with the stored version.
    fun checkTabsForAlerts(): Boolean {
        // The default of 0 applies when no version has been stored yet.
        val version = prefsUseCases.get(R.string.tab_alert_version, 0)
        for (tab in screenPlacementUseCases.getMenu()) {
            if (tab == tabsAlertConfig.tab &&
                tabsAlertConfig.isEnabled(usersRepository.getCurrentUser(), version)
            ) {
                // The config's version is written before returning true, so later calls pass the
                // new stored version to isEnabled.
                prefsUseCases.put(R.string.tab_alert_version, tabsAlertConfig.version)
                return true
            }
        }
        return false
    }

    fun setDrawerState(isOpened: Boolean) {
        drawerStateUseCase.setIDrawerOpened(isOpened)
    }

    fun stopRequestingRecommendedStream() = recommendedStreamUseCase.stopRequestingRecommendedStream()

    fun setBroadcastPromoToolTipShown() = broadcastPromoUseCase.setBroadcastMainTabToolTipShown()

    fun setBroadcastTabOpened() = broadcastPromoUseCase.setBroadcastTabOpened()

    // Marks the step finished and sets the flag that mutes onboardingStepFlow. It then returns the
    // page tag to open, or null for steps without a main page.
    fun setupOnboardingStep(step: OnboardingStep): String? {
        onboardingUseCases.setOnboardingStepFinished(step)
        onboardingTriggered = true
        return mapOnboardingStepToPage(step)
    }

    // The pending position is cleared first. Every early return therefore leaves it null, and only
    // a run that gets past both checks restores it.
    fun tryShowQuestionnaire(pendingTabPosition: Int, currentPageTag: String, context: Context) {
        clearPendingTabPosition()

        // With no server trigger there is nothing to show, and the pending position stays cleared.
        val trigger = onboardingUseCases.getOnboardingScreenTrigger() ?: return
        val pageStep = mapScreenTagToOnboardingStep(currentPageTag)

        // An unmapped page gives a null pageStep, so only an ANY_SCREEN trigger passes there. For
        // example, a CHATS trigger passes on "material_chats" but returns on "wall".
        if (setOf(pageStep, OnboardingStep.ANY_SCREEN).contains(trigger.onboardingStep).not()) return

        // The launched step depends on whether the current user already has an avatar.
        val nextStep = trigger.getOnboardingType(userUseCases.currentUserHasAvatar())

        when (nextStep) {
            OnboardingStep.SETUP_PROFILE_PHOTO -> onboardingNaigator.launchSetupAvatar(context)
            OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS -> onboardingNaigator.launchSetupAvatar(context)
            OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS -> onboardingNaigator.launchQuestionnaireWizard(context, "server_trigger")
            else -> {}
        }

        // This runs even when nextStep matches no branch and nothing was launched.
        this.pendingTabPosition = pendingTabPosition
    }

    fun isUserDeletedPref() = preferences.isUserDeleted

    fun isChatMultiselectActivatedFlow() = conversationUseCases.getMultiSelectActivatedFlow()

    fun setBroadcastScreenOpenStatSource(source: String) {
        broadcastUseCases.getBroadcastOpenSource().onNext(source)
    }

    fun clearLastOpenDataStatSource() {
        // copy keeps every other field of lastOpenData and resets only the source.
        deepLinkUseCases.lastOpenData = deepLinkUseCases.lastOpenData.copy(source = IDeepLinkUseCases.Source.UNDEFINED)
    }

    fun handleDeepLink(activity: FragmentActivity, intent: Intent, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        // The stored one-link is emptied on every call, before and regardless of whether the
        // navigator handles the intent.
        oneLinkRepository.setOneLink(Uri.EMPTY)
        return deepLinkNavigator.handleDeepLink(activity, intent, onOpen)
    }

    fun requestNotificationsPermission(activity: FragmentActivity) = notificationsUseCases.requestNotificationsPermission(activity)

    // True only when the end-of-stream placement reports the NeedShowInterstitial state. Any other
    // state gives false.
    fun needShowInterstitial() =
        interstitialAdsUseCases.getShowAdState(InterstitialPlace.ON_END_STREAM) is InterstitialState.NeedShowInterstitial

    // A login count of exactly 1. Counts of 0 or 2 or more both give false.
    fun isFirstLogin() = userUseCases.currentUserLoginCount == 1L

    fun showVipOnboarding(source: String, fragmentManager: FragmentManager) = vipNavigator.showVipOnboardingBs(source, fragmentManager)

    fun userIsMale(): Boolean = userUseCases.getSharedCurrentUser().isMale

    // Requires both the use case's flag and a current user who is VIP.
    fun needShowVipUpgradedBottomSheet() =
        vipBenefitsUseCase.needShowVipUpgradedBottomSheet() && userUseCases.getSharedCurrentUser().isVip

    fun tryShowVipUpgradedBottomSheet(fragmentManager: FragmentManager, onDismiss: () -> Unit) =
        vipNavigator.tryShowVipUpgradedBottomSheet(fragmentManager, onDismiss)

    // These are page tags, which differ from the screen tags handled in
    // mapScreenTagToOnboardingStep, such as "Chats" versus "material_chats". Both broadcast
    // screens open "Wall", and unlisted screens give null.
    fun mapDeeplinkScreenToPage(screen: IDeepLinkNavigator.Screens): String? {
        return when (screen) {
            IDeepLinkNavigator.Screens.CHATS -> "Chats"
            IDeepLinkNavigator.Screens.FRIENDS -> "Friends"
            IDeepLinkNavigator.Screens.EVENTS -> "EventsList"
            IDeepLinkNavigator.Screens.GUESTS -> "GuestList"
            IDeepLinkNavigator.Screens.VIDEO_STREAMS -> "Streams"
            IDeepLinkNavigator.Screens.SELF_BROADCAST, IDeepLinkNavigator.Screens.BROADCASTS -> "Wall"
            IDeepLinkNavigator.Screens.SEARCH -> "Search"
            else -> null
        }
    }

    fun tabIsOnMainScreen(tag: String?) = screenPlacementUseCases.getTabs().contains(tag)

    // For example, with tabs [Search, Chats, Wall] and first tab "Chats", the result is 1. A first
    // tab not in the list gives indexOf -1, which falls back to 0.
    fun getFirstSelectedTabPosition() =
        screenPlacementUseCases.getTabs()
            .indexOf(screenPlacementUseCases.getFirstSelectedTab())
            .let { if (it < 0) 0 else it }

    // Parses the TABS_ALERT config JSON into TabsAlertConfig.
    private fun provideTabsAlertConfig() = configUseCases.getSafeJson(Config.TABS_ALERT, TabsAlertConfig::class.java)

    private fun provideForceAnalyzeContacts() = Config.CONTACTS_FORCE_ANALYSE.getBoolean()

    private fun createTab(tag: String, context: Context): MyTabHost.Tab? = PageFactory.createTab(
        tag,
        configUseCases,
        prefsUseCases,
        usersRepository,
        eventsComponent,
        context
    )

    // The friends tab is shown as the games tab when games are placed on the main screen
    private fun isGamesTab(tag: String) = "Friends" == tag &&
            gamesUseCases.isGameOnMain()

    // FRIENDS and other non-page steps map to null, so the caller gets no page to open.
    private fun mapOnboardingStepToPage(step: OnboardingStep): String? {
        return when (step) {
            OnboardingStep.SEARCH -> "Search"
            OnboardingStep.CHATS -> "Chats"
            OnboardingStep.EVENTS -> "EventsList"
            OnboardingStep.BROADCAST -> "Wall"
            OnboardingStep.VIDEO_STREAMS -> "Streams"
            else -> null
        }
    }

    // FRIENDS is mapped here, so a FRIENDS trigger can fire on "friends". FRIENDS is not among the
    // main-screen steps that onboardingStepFlow lets through.
    private fun mapScreenTagToOnboardingStep(screenTag: String): OnboardingStep? {
        return when (screenTag) {
            "material_search" -> OnboardingStep.SEARCH
            "material_chats" -> OnboardingStep.CHATS
            "events" -> OnboardingStep.EVENTS
            "wall" -> OnboardingStep.BROADCAST
            "streams" -> OnboardingStep.VIDEO_STREAMS
            "friends" -> OnboardingStep.FRIENDS
            else -> null
        }
    }

    // Keeps only steps in the main-screen set, so FRIENDS and ANY_SCREEN never reach
    // onboardingStepFlow subscribers.
    private fun Flowable<OnboardingStep>.filterMainScreensFromOnboarding() =
    filter { step -> step.isMainScreenStep }

    // For example, 0 guests and 2 friend notifications give 2 > 0, which is true. Both at 0 hides
    // the badge.
    private fun hasBurgerNotification(guests: Int, friends: Int) =
        guests + friends > 0

    // A new five-element set is built on each check.
    private val OnboardingStep.isMainScreenStep get() =
        setOf(
            OnboardingStep.SEARCH,
            OnboardingStep.CHATS,
            OnboardingStep.EVENTS,
            OnboardingStep.BROADCAST,
            OnboardingStep.VIDEO_STREAMS,
        ).contains(this)
}
