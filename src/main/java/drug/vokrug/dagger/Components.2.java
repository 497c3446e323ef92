package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.camera.ICameraNavigator;
import com.lannetia.contentpost.domain.IContentPostListUseCase;
import com.lannetia.contentpost.domain.IContentPostRepository;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.deeplink.domain.DeeplinkStorageRepository;
import com.lannetia.network.IConnectionInfoUseCases;
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.messaging.IComplimentsUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.actionitem.ChangeBadgeActionNavigator;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.component.ContextAccessComponent;
import mvp.DataProviderManager;

import org.jetbrains.annotations.NotNull;

/**
 * Static access point to three component graphs held in package-private fields. Core and network
 * getters come in two forms. The plain form either assumes the component exists (core) or builds
 * it on demand (network). The Nullable form returns null when the component is absent and never
 * creates it. User getters return null in both forms.
 */
public final class Components {

    /**
     * Package-private, so it is assigned by code in this package. Every core getter without
     * Nullable in its name dereferences it directly and fails with NullPointerException while it
     * is null.
     */
    static CoreComponent coreComponent;
    /**
     * Null means there is no user component. Every user getter, with or without the Nullable
     * suffix, then returns null instead of throwing.
     */
    static UserComponent userComponent;
    /**
     * Created on demand by getClientComponent, getCommandQueueComponent, getConnectionInfoUseCases
     * and getConnectionUseCases. The Nullable network getters and getBroadcastDataSourceNullable
     * only read it.
     */
    static NetworkComponent networkComponent;

    public static IBroadcastDataSource getBroadcastDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getBroadcastDataSource();
    }

    /**
     * Despite the missing Nullable suffix, this and every other user-scoped getter return null
     * whenever no user component is set. They behave exactly like their Nullable twins, so callers
     * must check the result.
     */
    public static IBroadcastNavigator getBroadcastNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastNavigator();
    }

    public static IBroadcastNavigator getBroadcastNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastNavigator();
    }

    public static BroadcastPromoUseCase getBroadcastPromoUseCase() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastPromoUseCase();
    }

    public static BroadcastPromoUseCase getBroadcastPromoUseCaseNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastPromoUseCase();
    }

    public static IBroadcastTemplatesRepository getBroadcastTemplatesRepository() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastTemplatesRepository();
    }

    public static IBroadcastTemplatesRepository getBroadcastTemplatesRepositoryNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastTemplatesRepository();
    }

    public static IBroadcastUseCases getBroadcastUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastUseCases();
    }

    public static IBroadcastUseCases getBroadcastUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastUseCases();
    }

    @NotNull
    public static IBuildInfoProvider getBuildInfoProvider() {
        return coreComponent.getBuildInfoProvider();
    }

    /**
     * Returns null instead of throwing while coreComponent is unset. Otherwise it gives the same
     * instance source as getBuildInfoProvider.
     */
    public static IBuildInfoProvider getBuildInfoProviderNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getBuildInfoProvider();
    }

    public static ICameraNavigator getCameraNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCameraNavigator();
    }

    public static ICameraNavigator getCameraNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCameraNavigator();
    }

    public static ICasinoQuestsRepository getCasinoQuestsRepo() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsRepo();
    }

    public static ICasinoQuestsRepository getCasinoQuestsRepoNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsRepo();
    }

    public static ICasinoQuestsUseCases getCasinoQuestsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsUseCases();
    }

    public static ICasinoQuestsUseCases getCasinoQuestsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsUseCases();
    }

    public static ChangeBadgeActionNavigator getChangeBadgeActionNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChangeBadgeActionNavigator();
    }

    public static ChangeBadgeActionNavigator getChangeBadgeActionNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChangeBadgeActionNavigator();
    }

    public static IChatFoldersUseCases getChatFoldersUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatFoldersUseCases();
    }

    public static IChatFoldersUseCases getChatFoldersUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatFoldersUseCases();
    }

    public static ChatListUnreadUseCases getChatListUnreadUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUnreadUseCases();
    }

    public static ChatListUnreadUseCases getChatListUnreadUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUnreadUseCases();
    }

    public static IChatsListUseCases getChatListUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUseCases();
    }

    public static IChatsListUseCases getChatListUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUseCases();
    }

    public static ChatNotificationsUseCases getChatNotificationUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatNotificationUseCases();
    }

    public static ChatNotificationsUseCases getChatNotificationUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatNotificationUseCases();
    }

    public static IChatParticipantsUseCases getChatParticipantsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatParticipantsUseCases();
    }

    public static IChatParticipantsUseCases getChatParticipantsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatParticipantsUseCases();
    }

    public static IChatPinningUseCases getChatPinningUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatPinningUseCases();
    }

    public static IChatPinningUseCases getChatPinningUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatPinningUseCases();
    }

    public static IChatsListNavigator getChatsListNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListNavigator();
    }

    public static IChatsListNavigator getChatsListNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListNavigator();
    }

    public static IChatsListPageUseCases getChatsListPageUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListPageUseCases();
    }

    public static IChatsListPageUseCases getChatsListPageUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListPageUseCases();
    }

    public static IChatsUseCases getChatsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsUseCases();
    }

    public static IChatsUseCases getChatsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsUseCases();
    }

    @NotNull
    public static ClientComponent getClientComponent() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getClientComponent();
    }

    /**
     * Never builds the network component, unlike getClientComponent. It returns null until
     * networkComponent has been assigned.
     */
    public static ClientComponent getClientComponentNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getClientComponent();
    }

    /**
     * Throws NullPointerException if called before coreComponent is assigned.
     * getClientCoreNullable returns null in that case instead.
     */
    @NotNull
    public static ClientCore getClientCore() {
        return coreComponent.getClientCore();
    }

    public static ClientCore getClientCoreNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getClientCore();
    }

    public static ClientOpenChatStatsUseCase getClientOpenChatStatsUseCase() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getClientOpenChatStatsUseCase();
    }

    public static ClientOpenChatStatsUseCase getClientOpenChatStatsUseCaseNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getClientOpenChatStatsUseCase();
    }

    @NotNull
    public static CommandQueueComponent getCommandQueueComponent() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getCommandQueueComponent();
    }

    /**
     * Reads networkComponent without creating it, so it returns null before the network component
     * exists.
     */
    public static CommandQueueComponent getCommandQueueComponentNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getCommandQueueComponent();
    }

    public static IComplimentsUseCases getComplimentsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getComplimentsUseCases();
    }

    public static IComplimentsUseCases getComplimentsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getComplimentsUseCases();
    }

    @NotNull
    public static IConfigUseCases getConfigUseCases() {
        return coreComponent.getConfigUseCases();
    }

    public static IConfigUseCases getConfigUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getConfigUseCases();
    }

    @NotNull
    public static IConnectionInfoUseCases getConnectionInfoUseCases() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getConnectionInfoUseCases();
    }

    /**
     * Reads networkComponent without creating it, so it returns null before the network component
     * exists.
     */
    public static IConnectionInfoUseCases getConnectionInfoUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getConnectionInfoUseCases();
    }

    @NotNull
    public static IConnectionUseCases getConnectionUseCases() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getConnectionUseCases();
    }

    /**
     * Reads networkComponent without creating it, so it returns null before the network component
     * exists.
     */
    public static IConnectionUseCases getConnectionUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getConnectionUseCases();
    }

    public static IContentPostListUseCase getContentPostListUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostListUseCases();
    }

    public static IContentPostListUseCase getContentPostListUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostListUseCases();
    }

    public static IContentPostRepository getContentPostRepository() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostRepository();
    }

    public static IContentPostRepository getContentPostRepositoryNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostRepository();
    }

    /**
     * Throws NullPointerException if called before coreComponent is assigned. getContextNullable
     * returns null in that case instead.
     */
    @NotNull
    public static Context getContext() {
        return coreComponent.getContext();
    }

    @NotNull
    public static ContextAccessComponent getContextAccessComponent() {
        return coreComponent.getContextAccessComponent();
    }

    public static ContextAccessComponent getContextAccessComponentNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getContextAccessComponent();
    }

    public static Context getContextNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getContext();
    }

    public static IConversationUseCases getConversationUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getConversationUseCases();
    }

    public static IConversationUseCases getConversationUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getConversationUseCases();
    }

    @NotNull
    public static CoreComponent getCoreComponent() {
        return coreComponent;
    }

    /**
     * Throws NullPointerException if called before coreComponent is assigned.
     * getCoreFastInitNullable returns null in that case instead.
     */
    @NotNull
    public static CoreFastInit getCoreFastInit() {
        return coreComponent.getCoreFastInit();
    }

    public static CoreFastInit getCoreFastInitNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getCoreFastInit();
    }

    @NotNull
    public static ICoreServiceUseCases getCoreServiceUseCases() {
        return coreComponent.getCoreServiceUseCases();
    }

    public static ICoreServiceUseCases getCoreServiceUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getCoreServiceUseCases();
    }

    /**
     * Null until a user component is assigned, so code that needs the current user has to handle
     * its absence even through this plain getter.
     */
    public static CurrentUserInfo getCurrentUser() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCurrentUser();
    }

    public static CurrentUserInfo getCurrentUserNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCurrentUser();
    }

    /**
     * Throws NullPointerException if called before coreComponent is assigned.
     * getDataProviderManagerNullable returns null in that case instead.
     */
    @NotNull
    public static DataProviderManager getDataProviderManager() {
        return coreComponent.getDataProviderManager();
    }

    public static DataProviderManager getDataProviderManagerNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDataProviderManager();
    }

    public static IDeepLinkNavigator getDeepLinkNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeepLinkNavigator();
    }

    public static IDeepLinkNavigator getDeepLinkNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeepLinkNavigator();
    }

    @NotNull
    public static IDeepLinkUseCases getDeepLinkUseCases() {
        return coreComponent.getDeepLinkUseCases();
    }

    public static IDeepLinkUseCases getDeepLinkUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeepLinkUseCases();
    }

    public static DeeplinkStorageRepository getDeeplinkStorageRepository() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeeplinkStorageRepository();
    }

    public static DeeplinkStorageRepository getDeeplinkStorageRepositoryNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeeplinkStorageRepository();
    }

    @NotNull
    public static IDeviceInfoDataSource getDeviceInfoDataSource() {
        return coreComponent.getDeviceInfoDataSource();
    }

    public static IDeviceInfoDataSource getDeviceInfoDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeviceInfoDataSource();
    }

    @NotNull
    public static IDeviceInfoUseCases getDeviceInfoUseCases() {
        return coreComponent.getDeviceInfoUseCases();
    }

    public static IDeviceInfoUseCases getDeviceInfoUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeviceInfoUseCases();
    }

    @NotNull
    public static IDeviceTrackerDataSource getDeviceTrackerDataSource() {
        return coreComponent.getDeviceTrackerDataSource();
    }

    public static IDeviceTrackerDataSource getDeviceTrackerDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeviceTrackerDataSource();
    }

}
