package drug.vokrug.dagger

import drug.vokrug.AppProfile
import drug.vokrug.BuildConfig
import drug.vokrug.R
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.dagger.MessagingNetworkModule
import drug.vokrug.messaging.dagger.MessagingUserModule
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.saa.dagger.NavigationModule
import drug.vokrug.saa.presentation.SingleActivityPresenter
import drug.vokrug.server.data.ILoginStateProvider
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.BluetoothService
import drug.vokrug.system.games.GamesComponent
import drug.vokrug.update.domain.Version
import java.util.concurrent.locks.ReadWriteLock

class ComponentsCreator private constructor() {
    // the casino's host API of the logged-in user, built at log-in and destroyed with the user graph
    private var games: GamesComponent? = null

    companion object {

        @JvmStatic
        val instance: ComponentsCreator by lazy { ComponentsCreator() }
    }

    /**
     * Order matters: the app is injected before the network component is built, and legacy
     * services start only once the network component exists.
     */
    @Synchronized
    fun createDaggerCoreComponent(app: DVApplication) {
        Components.coreComponent =
            DaggerCoreComponent.builder()
                .coreModule(CoreModule(app))
                .build()
        Components.getCoreComponent().inject(app)
        // These getters are called only for their effect of creating the objects eagerly.
        Components.getIDBWrapper()
        val clientCore = Components.coreComponent.clientCore
        createDaggerNetworkComponent()
        clientCore.initLegacyServices()
        Components.coreComponent.coreFastInit
        // the kinds of notification the app shows at any time (gifts, streams, news, pushes' deep links, ...)
        Components.getNotificationsAppScopeUseCases().raiseCommonNotifications()
        Components.getAppLifecycleObserver()
        Components.getSmilesRepository()
    }

    @Synchronized
    fun createDaggerNetworkComponent() {
        // Returns early when one exists, so createDaggerUserComponent may call this every time.
        if (Components.networkComponent != null) return
        val version = AppProfile.VERSION_NAME
        val clientType = 20.toShort()
        val rxNetworkModule = ClientRxNetworkModule(version, clientType, object : ILoginStateProvider {
            override fun loggedIn(): Boolean {
                // Evaluated on each call; false while no login service is available.
                return Components.getLoginServiceNullable()?.loggedIn ?: false
            }
        })

        val appName = Components.coreComponent.context.getString(R.string.app_name)

        Components.networkComponent =
            DaggerNetworkComponent
                .builder()
                .coreComponent(Components.coreComponent)
                .clientRxNetworkModule(rxNetworkModule)
                .messagingNetworkModule(MessagingNetworkModule(appName))
                .build()
        // Called for effect, to build these objects together with the network component.
        Components.networkComponent.getNetworkFastInit()
        Components.getSupportRepository()
        Components.getGamesUseCases()
        Components.getStoriesRepository()
        Components.provideCompetitionRepository()
        // the server's onboarding triggers (381) are kept from the start, for the main screen to read
        Components.networkComponent.getOnboardingServerDataSource().initListeningOnboardingTriggers()
        // the server's announcement of the current version (system update push) goes to the update notifier
        Components.networkComponent.getClientComponent().updateVersionProcessor
            .subscribeWithLogError { Components.networkComponent.getUpdateNotifierUseCases().checkUpdate(Version(it as String)) }
    }

    @Synchronized
    fun createDaggerUserComponent(dataChangeLock: ReadWriteLock, currentUserInfo: CurrentUserInfo) {
        // Returns early if a user component exists; a different user needs
        // dropCurrentUserComponent first.
        if (Components.userComponent != null) {
            return
        }
        createDaggerNetworkComponent()
        Components.userComponent =
            DaggerUserComponent.builder()
                .userModule(UserModule(dataChangeLock, currentUserInfo))
                .networkComponent(Components.networkComponent)
                .messagingUserModule(MessagingUserModule(BuildConfig.FRIM))
                .build()
        // Built from the user component just assigned, so it must come after it.
        Components.userUiComponent =
            DaggerUserUiComponent.builder()
                .userComponent(Components.userComponent)
                .build()
        // Listeners are registered only once both user components exist; the getters below are
        // called for effect.
        Components.getAppClientComponent().registerUserListeners()
        Components.getNotificationsUseCases()
        Components.getHuaweiBillingServiceUseCases()
        Components.getPopupViewsUseCases()
        Components.getSalesUseCases()
        Components.getIncomeVoteUseCase()
        Components.getAdsComponent()
        Components.getInnerSubscriptionUseCases()
        Components.getBroadcastDataSource()
        Components.getSymbolFilterUseCases()
        Components.getVideoStreamsUseCases()
        Components.getChatNotificationUseCases()
        Components.getDeviceTrackerUseCases()
        Components.getBillingUseCases()
        Components.getRewardedActionUseCases()
        Components.getSessionStatisticsUseCases()
        Components.getStoriesUseCases()
        Components.getFriendsUseCases()
        Components.getInterstitialAdsRepository()
        Components.getChatListUnreadUseCases()
        // the kinds of notification of a logged-in user (chats, friendship requests, guests)
        Components.getNotificationsAppScopeUseCases().raiseUserNotifications()
        // starts the app's foreground service with the first app notification
        Components.userComponent.serviceComponent
        // the balance the server pushes (53) and its changes (363)
        Components.getBalanceReactorService().start()
        // the profile fields the user may fill in, as the server's profile dictionary push names them (0, subtype 12)
        Components.networkComponent.getClientComponent().profileEditableFieldIdsChangesProcessor
            .subscribeWithLogError { currentUserInfo.setEditableFieldIds(((it as Array<*>)[0] as Array<Long>).toList()) }
        // Bluetooth meetings resume at log-in where the device's Bluetooth is on (BluetoothService reads its setting)
        BluetoothService(Components.getContext())
        BluetoothService.startBtOnLogin()
        // the casino's host API (GamesAPI): its token, localizer, casino listener, statistics and users
        games = GamesComponent(Components.getAuthStorage(), Components.getAppClientComponent(), Components.getStackHolder(),
            Components.coreComponent.context).apply { initAPI(); notifyUserLoggined() }
    }

    /**
     * Builds the single activity's component on the network component, with the presenter as its
     * navigation; SingleActivityPresenter calls this when Components has none.
     */
    @Synchronized
    fun createDaggerUIComponent(presenter: SingleActivityPresenter) {
        createDaggerNetworkComponent()
        Components.uiComponent =
            DaggerUIComponent.builder()
                .navigationModule(NavigationModule(presenter))
                .networkComponent(Components.networkComponent)
                .build()
    }

    @Synchronized
    fun dropCurrentNetworkComponent() {
        // The user component is built on the network component, so it is dropped first.
        dropCurrentUserComponent()
        Components.dropNetworkComponent()
    }

    @Synchronized
    fun dropCurrentUserComponent() {
        // Each step skips a missing component; the app state is reset to user id -1.
        try {
            val appClientComponentNullable = Components.getAppClientComponentNullable()
            appClientComponentNullable?.unregisterUserListeners()
            val appStateComponentNullable = Components.getAppStateComponentNullable()
            appStateComponentNullable?.setUser(-1, "", null)
            val loginServiceNullable = Components.getLoginServiceNullable()
            loginServiceNullable?.onLogout()
            games?.destroy()
            Components.dropUserUiComponent()
        } finally {
            Components.dropUserComponent()
        }
    }
}
