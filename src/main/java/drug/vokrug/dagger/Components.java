package drug.vokrug.dagger;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.billing.balance.domain.BalanceReactorService;
import com.lannetia.statistics.domain.IAppsFlyerRepository;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IAttachBannerNavigator;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.dagger.activity.AuthComponent;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.l10n.L10nComponent;
import drug.vokrug.messaging.IAudioPlayer;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.phone.presentation.IAccountActionsNavigator;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.ad.IAdViewHolderProvider;
import drug.vokrug.utils.payments.impl.Billing;

import org.jetbrains.annotations.NotNull;

// Static access to the components of each scope. Network-scoped getters create the network
// component on demand; the "Nullable" variants return null when the scope is not alive.
public final class Components {

    /**
     * Each field holds the live component of one scope, or null while that scope is not alive. In
     * this class they are only ever cleared, by the drop methods. They are package-private so
     * other code in this package can set them.
     */
    static CoreComponent coreComponent;
    static NetworkComponent networkComponent;
    static L10nComponent l10nComponent;
    static AuthComponent authComponent;
    static UserComponent userComponent;
    static UserUiComponent userUiComponent;

    /**
     * The network scope is rebuilt on demand. After dropNetworkComponent, the next call here
     * builds a fresh component instead of returning null. The creator must assign
     * networkComponent, because the return line dereferences it without checking again.
     */
    @NotNull
    public static ComplimentsServerDataSource complimentsServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.complimentsServerDataSource();
    }

    /**
     * Never builds the network scope; it returns null while the scope is not alive. The field is
     * read once into a local, so the null check and the call use the same instance even if the
     * field is cleared in between.
     */
    public static ComplimentsServerDataSource complimentsServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.complimentsServerDataSource();
    }

    /**
     * May return null. The auth scope has no on-demand creation here.
     */
    public static AuthComponent getAuthComponent() {
        return authComponent;
    }

    /**
     * Only clears the reference. Unlike the network and user scopes, no part is destroyed here.
     */
    public static void dropAuthComponent() {
        if (authComponent == null) return;
        authComponent = null;
    }

    public static void dropNetworkComponent() {
        // This guard keeps the drop idempotent. The getters below create the network component on
        // demand, so without the guard a drop on a dead scope would build a new component only to
        // tear it down.
        if (networkComponent == null) return;
        // Every part is reached through getters that read networkComponent, so the field must stay
        // set until the last destroy call has run.
        getResourceQueueComponent().destroy();
        getAppClientComponent().destroy();
        getImageStorageComponent().destroy();
        getBadgesComponent().destroy();
        getRegionsComponent().destroy();
        getLoginService().destroy();
        getInnerSubscriptionServerDataSource().destroy();
        getRemoteConfigComponent().destroy();
        getStackHolder().destroy();
        getServerSystemInfoListener().destroy();
        getCommandQueueComponent().destroy();
        getClientComponent().destroy();
        getBroadcastDataSource().destroy();
        // Cleared last. If any destroy above throws, the field stays set, and a later drop repeats
        // the whole teardown, including parts that were already destroyed.
        networkComponent = null;
    }

    public static void dropUserComponent() {
        // User-scope getters return null once the scope is gone. Without this check, the first
        // destroy call below would throw NullPointerException.
        if (userComponent == null) return;
        // These getters read userComponent, so it is cleared only after every destroy call has
        // run.
        getModerationComponent().destroy();
        getBilling().destroy();
        getStickerHints().destroy();
        getPermanentContactsStorage().destroy();
        getAdsComponent().destroy();
        getAudioMessagesComponent().destroy();
        getPreferencesComponent().destroy();
        getInvitesComponent().destroy();
        getUserStorageComponent().destroy();
        getGuestsComponent().destroy();
        getEventsComponent().destroy();
        getConversationUseCases().destroy();
        getNotificationsUseCases().destroy();
        getPopupViewsUseCases().destroy();
        getChatsListPageUseCases().destroy();
        getYooKassaUseCases().destroy();
        getIncomeVoteUseCase().destroy();
        getSearchUsersListUseCases().destroy();
        getPhotoLineUseCases().destroy();
        getSearchFriendFilterUseCases().destroy();
        getSearchUsersFilterUseCases().destroy();
        getAddToPhotoLineUseCases().destroy();
        getChatNotificationUseCases().destroy();
        getBroadcastUseCases().destroy();
        getExchangeUseCases().destroy();
        getChatFoldersUseCases().destroy();
        getBalanceReactorService().destroy();
        getGamesInstalledNotifierReactorService().destroy();
        getClientOpenChatStatsUseCase().destroy();
        getChatListUnreadUseCases().destroy();
        getStreamListFabScrollHandler().destroy();
        getStreamListsRefreshUseCase().destroy();
        getDrawerStateUseCase().destroy();
        getVipViewersRepository().destroy();
        // Cleared last. If a destroy above throws, the field stays set and a later drop runs the
        // whole list again.
        userComponent = null;
    }

    /**
     * Only clears the reference; no part of the user UI scope is destroyed.
     */
    public static void dropUserUiComponent() {
        if (userUiComponent == null) return;
        userUiComponent = null;
    }

    /**
     * For the user scope, the plain getter and its Nullable twin do the same thing. Both return
     * null while the scope is not alive, and neither creates it, so callers must check for null
     * even without the suffix.
     */
    public static IAccountActionsNavigator getAccountActionsNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountActionsNavigator();
    }

    public static IAccountActionsNavigator getAccountActionsNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountActionsNavigator();
    }

    public static IAccountUseCases getAccountUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountUseCases();
    }

    public static IAccountUseCases getAccountUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountUseCases();
    }

    public static IRewardedActionServerDataSource getActivityServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getActivityServerDataSource();
    }

    /**
     * Builds the network scope if it is missing, like the other non-Nullable network getters. The
     * creator has to assign networkComponent before the return line runs.
     */
    @NotNull
    public static IRewardedActionServerDataSource getActivityServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getActivityServerDataSource();
    }

    public static ActivityTracker getActivityTrackerNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getActivityTracker();
    }

    /**
     * Core-scope getters have no on-demand creation and no null check. Calling one before
     * coreComponent is set throws NullPointerException instead of returning null.
     */
    @NotNull
    public static ActivityTracker getActivityTracker() {
        return coreComponent.getActivityTracker();
    }

    public static IAdViewHolderProvider getAdViewHolderProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdViewHolderProvider();
    }
    public static IAdViewHolderProvider getAdViewHolderProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdViewHolderProvider();
    }

    public static IAddToPhotoLineUseCases getAddToPhotoLineUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAddToPhotoLineUseCases();
    }

    public static IAddToPhotoLineUseCases getAddToPhotoLineUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAddToPhotoLineUseCases();
    }

    public static AdsComponent getAdsComponentNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsComponent();
    }

    /**
     * Called from dropUserComponent, where the guard there keeps this from returning null.
     */
    public static AdsComponent getAdsComponent() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsComponent();
    }

    public static IAdsRepository getAdsRepositoryNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAdsRepository();
    }

    @NotNull
    public static IAdsRepository getAdsRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAdsRepository();
    }

    public static IAdsServerDataSource getAdsServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAdsServerDataSource();
    }

    @NotNull
    public static IAdsServerDataSource getAdsServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAdsServerDataSource();
    }

    public static IAdsUseCases getAdsUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsUseCases();
    }

    public static IAdsUseCases getAdsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsUseCases();
    }

    public static IAllGamesProvider getAllGamesProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAllGamesProvider();
    }

    public static IAllGamesProvider getAllGamesProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAllGamesProvider();
    }

    public static IAnrDetector getAnrDetectorNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAnrDetector();
    }

    @NotNull
    public static IAnrDetector getAnrDetector() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAnrDetector();
    }

    public static IApkInfoRepository getApkInfoRepositoryNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getApkInfoRepository();
    }

    /**
     * Requires coreComponent to be set; see getActivityTracker.
     */
    @NotNull
    public static IApkInfoRepository getApkInfoRepository() {
        return coreComponent.getApkInfoRepository();
    }

    public static AppClientComponent getAppClientComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAppClientComponent();
    }

    /**
     * Also used during dropNetworkComponent. The guard there means networkComponent is still set,
     * so no new component is built mid-teardown.
     */
    @NotNull
    public static AppClientComponent getAppClientComponent() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAppClientComponent();
    }

    public static IAppLifecycleObserver getAppLifecycleObserverNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAppLifecycleObserver();
    }

    @NotNull
    public static IAppLifecycleObserver getAppLifecycleObserver() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAppLifecycleObserver();
    }

    public static AppStateComponent getAppStateComponentNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAppStateComponent();
    }

    /**
     * Requires coreComponent to be set. There is no on-demand creation for the core scope.
     */
    @NotNull
    public static AppStateComponent getAppStateComponent() {
        return coreComponent.getAppStateComponent();
    }

    public static IAppsFlyerRepository getAppsFlyerRepositoryNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAppsFlyerRepository();
    }

    @NotNull
    public static IAppsFlyerRepository getAppsFlyerRepository() {
        return coreComponent.getAppsFlyerRepository();
    }

    public static IAttachBannerNavigator getAttachBannerNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAttachBannerNavigator();
    }

    public static IAttachBannerNavigator getAttachBannerNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAttachBannerNavigator();
    }

    public static AudioMessagesComponent getAudioMessagesComponentNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    public static AudioMessagesComponent getAudioMessagesComponent() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    public static IAudioPlayer getAudioPlayerNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioPlayer();
    }

    public static IAudioPlayer getAudioPlayer() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioPlayer();
    }

    public static IAudioUseCases getAudioUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioUseCases();
    }

    public static IAudioUseCases getAudioUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioUseCases();
    }

    public static IAuthStatUseCase getAuthStatUseCaseNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAuthStatUseCase();
    }

    /**
     * Requires coreComponent to be set, or the call throws NullPointerException.
     */
    @NotNull
    public static IAuthStatUseCase getAuthStatUseCase() {
        return coreComponent.getAuthStatUseCase();
    }

    public static AuthStorage getAuthStorageNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAuthStorage();
    }

    /**
     * Requires coreComponent to be set, or the call throws NullPointerException.
     */
    @NotNull
    public static AuthStorage getAuthStorage() {
        return coreComponent.getAuthStorage();
    }

    public static IAuthUseCases getAuthUseCasesNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAuthUseCases();
    }

    /**
     * Outside a drop, calling this while the network scope is not alive builds a new one, so a
     * plain read can bring the scope back to life.
     */
    @NotNull
    public static IAuthUseCases getAuthUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAuthUseCases();
    }

    public static BadgesComponent getBadgesComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getBadgesComponent();
    }

    /**
     * Called from dropNetworkComponent after the guard there, so it returns the existing component
     * and never builds one during teardown.
     */
    @NotNull
    public static BadgesComponent getBadgesComponent() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBadgesComponent();
    }

    public static BalanceReactorService getBalanceReactorServiceNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceReactorService();
    }

    /**
     * Called from dropUserComponent. Outside that method, this returns null while the user scope
     * is not alive.
     */
    public static BalanceReactorService getBalanceReactorService() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceReactorService();
    }

    public static IBalanceRepository getBalanceRepository() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceRepository();
    }

    public static IBalanceRepository getBalanceRepositoryNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceRepository();
    }

    public static IBalanceUseCases getBalanceUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceUseCases();
    }

    public static IBalanceUseCases getBalanceUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceUseCases();
    }

    /**
     * Same as getBillingNullable below: both return null while the user scope is not alive.
     * dropUserComponent calls this only after its own null guard.
     */
    public static Billing getBilling() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    public static IBillingNavigator getBillingNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingNavigator();
    }

    public static IBillingNavigator getBillingNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingNavigator();
    }

    public static Billing getBillingNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    public static IBillingServerDataSource getBillingServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getBillingServerDataSource();
    }

    @NotNull
    public static IBillingServerDataSource getBillingServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBillingServerDataSource();
    }

    public static IBillingStoreNavigator getBillingStoreNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingStoreNavigator();
    }

    public static IBillingStoreNavigator getBillingStoreNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingStoreNavigator();
    }

    public static IBillingUseCases getBillingUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingUseCases();
    }

    public static IBillingUseCases getBillingUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingUseCases();
    }

    public static IBirthdayUseCases getBirthdayUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBirthdayUseCases();
    }

    public static IBirthdayUseCases getBirthdayUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBirthdayUseCases();
    }

    public static IBlackListNavigator getBlackListNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBlackListNavigator();
    }

    public static IBlackListNavigator getBlackListNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBlackListNavigator();
    }

    /**
     * This is the last destroy step of dropNetworkComponent. At that point networkComponent is
     * still set, because the field is cleared only after this call, so no new component is built.
     */
    @NotNull
    public static IBroadcastDataSource getBroadcastDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBroadcastDataSource();
    }

}
