/*
 * Holds the app's three dependency graphs (core, network and per-user) in static fields and hands
 * out their members through static getters. Each member has two getters: a non-null one and a
 * null-tolerant variant that returns null when its graph is absent. The core graph must be
 * installed first, because network getters build the network graph from it on demand, and the user
 * graph is built on top of the network graph. The drop methods destroy each graph's members and
 * clear the field, so the next build starts from scratch.
 */
package drug.vokrug.app;

import android.content.Context;

import drug.vokrug.activity.chat.video.VideoLoadingComponent;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.mian.chats.ComplimentsComponent;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.dagger.CoreComponent;
import drug.vokrug.dagger.DaggerNetworkComponent;
import drug.vokrug.dagger.NetworkComponent;
import drug.vokrug.dagger.UserComponent;
import drug.vokrug.experiments.ExperimentsRepository;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DeepLinkContainer;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.GamesComponent;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.ClientComponent;
import drug.vokrug.system.component.CommandQueueComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.ServiceComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.location.LocationComponent;
import drug.vokrug.system.component.notification.notifications.impl.NotificationsManagerComponent;
import drug.vokrug.system.contact.PermanentContactsStorage;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.sticker.StickerHints;

import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class Components {
    /**
     * Root graph, assigned by setCoreComponent or directly by ComponentsCreator; every non-null
     * core getter dereferences it without a check, so it must be set before any of them runs.
     */
    static CoreComponent coreComponent;
    /**
     * Network graph, built from coreComponent. It stays null until the creator,
     * setNetworkComponent or the first non-null network getter fills it, and it becomes null again
     * after dropNetworkComponent.
     */
    static NetworkComponent networkComponent;
    /**
     * Per-user graph. It is null while no user graph has been built and again after
     * dropUserComponent, which is why every user getter is annotated nullable.
     */
    static UserComponent userComponent;

    /**
     * Returns the field as stored; unlike the getters below it, it does not check for null.
     */
    @NotNull
    public static CoreComponent getCoreComponent() {
        return coreComponent;
    }

    /**
     * Non-null core getters assume the graph exists. If coreComponent was never set, this call
     * throws NullPointerException, while getAuthStorageNullable returns null.
     */
    @NotNull
    public static AuthStorage getAuthStorage() {
        return coreComponent.getAuthStorage();
    }

    /**
     * Null-tolerant form for callers that may run before the core graph is installed; the same
     * pattern repeats for every core member below.
     */
    @Nullable
    public static AuthStorage getAuthStorageNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getAuthStorage();
    }


    @NotNull
    public static NotificationsManagerComponent getNotificationsManagerComponent() {
        return coreComponent.getNotificationsManagerComponent();
    }

    @Nullable
    public static NotificationsManagerComponent getNotificationsManagerComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getNotificationsManagerComponent();
    }

    @NotNull
    public static LocationComponent getLocationComponent() {
        return coreComponent.getLocationComponent();
    }

    @Nullable
    public static LocationComponent getLocationComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getLocationComponent();
    }

    @NotNull
    public static StateComponent getStateComponent() {
        return coreComponent.getStateComponent();
    }

    @Nullable
    public static StateComponent getStateComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getStateComponent();
    }

    @NotNull
    public static TimerComponent getTimerComponent() {
        return coreComponent.getTimerComponent();
    }

    @Nullable
    public static TimerComponent getTimerComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getTimerComponent();
    }

    @NotNull
    public static ContextAccessComponent getContextAccessComponent() {
        return coreComponent.getContextAccessComponent();
    }

    @Nullable
    public static ContextAccessComponent getContextAccessComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getContextAccessComponent();
    }

    @NotNull
    public static ShortcutComponent getShortcutComponent() {
        return coreComponent.getShortcutComponent();
    }

    @Nullable
    public static ShortcutComponent getShortcutComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getShortcutComponent();
    }

    @NotNull
    public static ActivityTracker getActivityTracker() {
        return coreComponent.getActivityTracker();
    }

    @Nullable
    public static ActivityTracker getActivityTrackerNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getActivityTracker();
    }

    @NotNull
    public static StorageManager getStorageManager() {
        return coreComponent.getStorageManager();
    }

    @Nullable
    public static StorageManager getStorageManagerNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getStorageManager();
    }

    @NotNull
    public static PresenterManager getPresenterManager() {
        return coreComponent.getPresenterManager();
    }

    @Nullable
    public static PresenterManager getPresenterManagerNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getPresenterManager();
    }

    @NotNull
    public static SmilesComponent getSmilesComponent() {
        return coreComponent.getSmilesComponent();
    }

    @Nullable
    public static SmilesComponent getSmilesComponentNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getSmilesComponent();
    }


    @NotNull
    public static DataProviderManager getDataProviderManager() {
        return coreComponent.getDataProviderManager();
    }

    @Nullable
    public static DataProviderManager getDataProviderManagerNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getDataProviderManager();
    }

    @NotNull
    public static DeepLinkContainer getDeepLinkContainer() {
        return coreComponent.getDeepLinkContainer();
    }

    @Nullable
    public static DeepLinkContainer getDeepLinkContainerNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getDeepLinkContainer();
    }

    @NotNull
    public static ClientCore getClientCore() {
        return coreComponent.getClientCore();
    }

    @Nullable
    public static ClientCore getClientCoreNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getClientCore();
    }

    @NotNull
    public static IClientCore getIClientCore() {
        return coreComponent.getIClientCore();
    }

    @Nullable
    public static IClientCore getIClientCoreNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getIClientCore();
    }

    /**
     * Returns the Context held by the core graph; this is the Context that code without its own
     * Context reaches through this class.
     */
    @NotNull
    public static Context getContext() {
        return coreComponent.getContext();
    }

    @Nullable
    public static Context getContextNullable() {
        if (coreComponent == null) return null;
        return coreComponent.getContext();
    }

    /**
     * Package-private so that only code in this package can install the root graph.
     */
    static void setCoreComponent(CoreComponent coreComponent) {
        Components.coreComponent = coreComponent;
    }

    /**
     * Returns the field as it stands and does not build the graph, so it can return null before
     * the first build or after dropNetworkComponent, even though the other non-null network
     * getters never do.
     */
    @NotNull
    public static NetworkComponent getNetworkComponent() {
        return networkComponent;
    }

    /**
     * Non-null network getters build the network graph lazily. The first call, made while
     * networkComponent is null, creates it from coreComponent, and every later call reuses that
     * graph until it is dropped.
     */
    @NotNull
    public static ResourceQueueComponent getResourceQueueComponent() {
        // Building here depends on coreComponent already being set, because the builder takes it
        // as the parent graph. The same block is repeated in each non-null network getter.
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * Null-tolerant variants never build the graph. Before the first build, or after a drop, they
     * return null instead of creating a new network graph.
     */
    @Nullable
    public static ResourceQueueComponent getResourceQueueComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * Same lazy build as above. For example, if getClientComponent runs first, it creates the
     * graph, and a later getBadgesComponent returns a member of that same graph.
     */
    @NotNull
    public static ClientComponent getClientComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getClientComponent();
    }

    @Nullable
    public static ClientComponent getClientComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getClientComponent();
    }

    @NotNull
    public static ImageCacheComponent getImageCacheComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getImageCacheComponent();
    }

    @Nullable
    public static ImageCacheComponent getImageCacheComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getImageCacheComponent();
    }

    @NotNull
    public static ImageStorageComponent getImageStorageComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getImageStorageComponent();
    }

    @Nullable
    public static ImageStorageComponent getImageStorageComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getImageStorageComponent();
    }

    @NotNull
    public static CommandQueueComponent getCommandQueueComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getCommandQueueComponent();
    }

    @Nullable
    public static CommandQueueComponent getCommandQueueComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getCommandQueueComponent();
    }

    @NotNull
    public static BadgeResourceRefFactory getBadgeResourceRefFactory() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getBadgeResourceRefFactory();
    }

    @Nullable
    public static BadgeResourceRefFactory getBadgeResourceRefFactoryNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getBadgeResourceRefFactory();
    }

    @NotNull
    public static BadgesComponent getBadgesComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getBadgesComponent();
    }

    @Nullable
    public static BadgesComponent getBadgesComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getBadgesComponent();
    }


    @NotNull
    public static RegionsComponent getRegionsComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getRegionsComponent();
    }

    @Nullable
    public static RegionsComponent getRegionsComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getRegionsComponent();
    }

    @NotNull
    public static UserStateComponent getUserStateComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getUserStateComponent();
    }

    @Nullable
    public static UserStateComponent getUserStateComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getUserStateComponent();
    }

    @NotNull
    public static LoginService getLoginService() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getLoginService();
    }

    @Nullable
    public static LoginService getLoginServiceNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getLoginService();
    }


    @NotNull
    public static GamesComponent getGamesComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getGamesComponent();
    }

    @Nullable
    public static GamesComponent getGamesComponentNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getGamesComponent();
    }

    /**
     * Last lazily built network member. Like the others, the result comes from whichever network
     * graph is current at the time of the call.
     */
    @NotNull
    public static StackHolder getStackHolder() {
        if (networkComponent == null) {
            networkComponent = DaggerNetworkComponent.builder()
                    .coreComponent(coreComponent)
                    .build();
        }
        return networkComponent.getStackHolder();
    }

    @Nullable
    public static StackHolder getStackHolderNullable() {
        if (networkComponent == null) return null;
        return networkComponent.getStackHolder();
    }



    /**
     * Tears down the network graph. The early return keeps it from building a fresh graph only to
     * destroy it, since the non-null getters it calls would otherwise construct one.
     */
    static void dropNetworkComponent() {
        if (networkComponent == null) return;
        // These getters run while networkComponent is still set, so each returns a member of the
        // graph being dropped rather than triggering a rebuild. The members are destroyed in the
        // order listed.
        getResourceQueueComponent().destroy();
        getClientComponent().destroy();
        getImageCacheComponent().destroy();
        getImageStorageComponent().destroy();
        getCommandQueueComponent().destroy();
        getBadgeResourceRefFactory().destroy();
        getBadgesComponent().destroy();
        getRegionsComponent().destroy();
        getStackHolder().destroy();

        // Clearing the field last means the next non-null network getter, or the creator, builds a
        // fresh graph.
        networkComponent = null;
    }

    /**
     * Replaces the network graph without destroying the previous one's members.
     */
    static void setNetworkComponent(NetworkComponent networkComponent) {
        Components.networkComponent = networkComponent;
    }

    /**
     * Returns the per-user graph, or null when no user graph currently exists.
     */
    @Nullable
    public static UserComponent getUserComponent() {
        return userComponent;
    }

    /**
     * For the user graph, both getter forms behave the same way: each returns null when
     * userComponent is null and otherwise delegates to the graph. Nothing here builds a user graph
     * on demand.
     */
    @Nullable
    public static MaskComponent getMaskComponent() {
        if (userComponent == null) return null;
        return userComponent.getMaskComponent();
    }

    @Nullable
    public static MaskComponent getMaskComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getMaskComponent();
    }

    @Nullable
    public static HardcodedMessages getHardcodedMessages() {
        if (userComponent == null) return null;
        return userComponent.getHardcodedMessages();
    }

    @Nullable
    public static HardcodedMessages getHardcodedMessagesNullable() {
        if (userComponent == null) return null;
        return userComponent.getHardcodedMessages();
    }

    @Nullable
    public static ComplimentsComponent getComplimentsComponent() {
        if (userComponent == null) return null;
        return userComponent.getComplimentsComponent();
    }

    @Nullable
    public static ComplimentsComponent getComplimentsComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getComplimentsComponent();
    }

    @Nullable
    public static ModerationComponent getModerationComponent() {
        if (userComponent == null) return null;
        return userComponent.getModerationComponent();
    }

    @Nullable
    public static ModerationComponent getModerationComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getModerationComponent();
    }

    @Nullable
    public static Billing getBilling() {
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    @Nullable
    public static Billing getBillingNullable() {
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    @Nullable
    public static StickerHints getStickerHints() {
        if (userComponent == null) return null;
        return userComponent.getStickerHints();
    }

    @Nullable
    public static StickerHints getStickerHintsNullable() {
        if (userComponent == null) return null;
        return userComponent.getStickerHints();
    }

    @Nullable
    public static PermanentContactsStorage getPermanentContactsStorage() {
        if (userComponent == null) return null;
        return userComponent.getPermanentContactsStorage();
    }

    @Nullable
    public static PermanentContactsStorage getPermanentContactsStorageNullable() {
        if (userComponent == null) return null;
        return userComponent.getPermanentContactsStorage();
    }

    @Nullable
    public static AdsComponent getAdsComponent() {
        if (userComponent == null) return null;
        return userComponent.getAdsComponent();
    }

    @Nullable
    public static AdsComponent getAdsComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getAdsComponent();
    }

    @Nullable
    public static ServiceComponent getServiceComponent() {
        if (userComponent == null) return null;
        return userComponent.getServiceComponent();
    }

    @Nullable
    public static ServiceComponent getServiceComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getServiceComponent();
    }

    @Nullable
    public static MessageStorageComponent getMessageStorageComponent() {
        if (userComponent == null) return null;
        return userComponent.getMessageStorageComponent();
    }

    @Nullable
    public static MessageStorageComponent getMessageStorageComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getMessageStorageComponent();
    }

    @Nullable
    public static AudioMessagesComponent getAudioMessagesComponent() {
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    @Nullable
    public static AudioMessagesComponent getAudioMessagesComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    @Nullable
    public static PreferencesComponent getPreferencesComponent() {
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    @Nullable
    public static PreferencesComponent getPreferencesComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    @Nullable
    public static InvitesComponent getInvitesComponent() {
        if (userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    @Nullable
    public static InvitesComponent getInvitesComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    @Nullable
    public static ExperimentsRepository getExperimentsRepository() {
        if (userComponent == null) return null;
        return userComponent.getExperimentsRepository();
    }

    @Nullable
    public static ExperimentsRepository getExperimentsRepositoryNullable() {
        if (userComponent == null) return null;
        return userComponent.getExperimentsRepository();
    }

    @Nullable
    public static UserStorageComponent getUserStorageComponent() {
        if (userComponent == null) return null;
        return userComponent.getUserStorageComponent();
    }

    @Nullable
    public static UserStorageComponent getUserStorageComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getUserStorageComponent();
    }

    @Nullable
    public static GuestsComponent getGuestsComponent() {
        if (userComponent == null) return null;
        return userComponent.getGuestsComponent();
    }

    @Nullable
    public static GuestsComponent getGuestsComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getGuestsComponent();
    }

    @Nullable
    public static WallMessagesStorage getWallMessagesStorage() {
        if (userComponent == null) return null;
        return userComponent.getWallMessagesStorage();
    }

    @Nullable
    public static WallMessagesStorage getWallMessagesStorageNullable() {
        if (userComponent == null) return null;
        return userComponent.getWallMessagesStorage();
    }

    @Nullable
    public static EventsComponent getEventsComponent() {
        if (userComponent == null) return null;
        return userComponent.getEventsComponent();
    }

    @Nullable
    public static EventsComponent getEventsComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getEventsComponent();
    }

    /**
     * Returns the user info held by the current user graph, or null when there is none.
     */
    @Nullable
    public static CurrentUserInfo getCurrentUser() {
        if (userComponent == null) return null;
        return userComponent.getCurrentUser();
    }

    @Nullable
    public static CurrentUserInfo getCurrentUserNullable() {
        if (userComponent == null) return null;
        return userComponent.getCurrentUser();
    }

    @Nullable
    public static VideoLoadingComponent getVideoLoadingComponent() {
        if (userComponent == null) return null;
        return userComponent.getVideoLoadingComponent();
    }

    @Nullable
    public static VideoLoadingComponent getVideoLoadingComponentNullable() {
        if (userComponent == null) return null;
        return userComponent.getVideoLoadingComponent();
    }

    /**
     * Tears down the per-user graph. The early return makes a second call harmless once the graph
     * has been cleared.
     */
    static void dropUserComponent() {
        if (userComponent == null) return;
        // Members are fetched through the getters, which read userComponent, so they must all be
        // destroyed before the field is cleared. After clearing, the same getters would return
        // null.
        getMaskComponent().destroy();
        getHardcodedMessages().destroy();
        getComplimentsComponent().destroy();
        getModerationComponent().destroy();
        getBilling().destroy();
        getStickerHints().destroy();
        getPermanentContactsStorage().destroy();
        getAdsComponent().destroy();
        getServiceComponent().destroy();
        getMessageStorageComponent().destroy();
        getAudioMessagesComponent().destroy();
        getPreferencesComponent().destroy();
        getInvitesComponent().destroy();
        getUserStorageComponent().destroy();
        getGuestsComponent().destroy();
        getWallMessagesStorage().destroy();
        getEventsComponent().destroy();
        // Once cleared, every user getter returns null until a new user graph is built.
        userComponent = null;
    }

    /**
     * Replaces the user graph without destroying the previous one's members.
     */
    static void setUserComponent(UserComponent userComponent) {
        Components.userComponent = userComponent;
    }
}
