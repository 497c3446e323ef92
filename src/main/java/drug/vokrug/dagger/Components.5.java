package drug.vokrug.dagger;
import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.contentpost.presentation.IPostPhotoNavigator;
import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.statistics.domain.IOneLinkRepository;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.auth.presentation.ILogoutNavigator;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.common.domain.PopupViewsUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.login.ILoginService;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.profile.IOnboardingNavigator;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.stories.IOnboardingStoriesUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;
import drug.vokrug.system.contact.PermanentContactsStorage;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the static component holders and the accessors that read services
 * from them, each with a nullable variant that returns null when the
 * component is not yet created.
 */
public final class Components {

    /**
     * Nothing in this class assigns these holders; other code in the package sets them. Any holder
     * may be null when an accessor runs, and each accessor below handles that case in its own way.
     */
    static UserComponent userComponent;
    static NetworkComponent networkComponent;
    static CoreComponent coreComponent;

    @NotNull
    public static LoginService getLoginService() {
        // Network-scoped getters build the component on first use. The next line assumes this call
        // has set networkComponent; if it has not, that line throws NullPointerException.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLoginService();
    }

    @NotNull
    public static ILoginService getLoginServiceInterface() {
        // Creates the network component on first use, under the same assumption as
        // getLoginService.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLoginServiceInterface();
    }

    /**
     * Nullable variants only read the current holder and never start creation. Use them where
     * building the network component as a side effect is unwanted.
     */
    public static ILoginService getLoginServiceInterfaceNullable() {
        return networkComponent == null ? null : networkComponent.getLoginServiceInterface();
    }

    public static LoginService getLoginServiceNullable() {
        return networkComponent == null ? null : networkComponent.getLoginService();
    }

    @NotNull
    public static ILogoutNavigator getLogoutNavigator() {
        // Lazy creation, as in getLoginService. getLogoutNavigatorNullable skips this step and may
        // return null.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLogoutNavigator();
    }

    public static ILogoutNavigator getLogoutNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getLogoutNavigator();
    }

    /**
     * This getter has no Nullable suffix but still returns null when userComponent is absent,
     * exactly like its Nullable twin. Every user-scoped pair in this class works the same way, so
     * callers must null-check both forms.
     */
    public static IMainScreenNavigator getMainScreenNavigator() {
        return userComponent == null ? null : userComponent.getMainScreenNavigator();
    }

    public static IMainScreenNavigator getMainScreenNavigatorNullable() {
        return userComponent == null ? null : userComponent.getMainScreenNavigator();
    }

    /**
     * Returns a subcomponent rather than a service, and null when userComponent is absent. The
     * same applies to getModerationComponent.
     */
    public static MaskComponent getMaskComponent() {
        return userComponent == null ? null : userComponent.getMaskComponent();
    }

    public static MaskComponent getMaskComponentNullable() {
        return userComponent == null ? null : userComponent.getMaskComponent();
    }

    public static MediaMessagesUseCases getMediaMessagesUseCases() {
        return userComponent == null ? null : userComponent.getMediaMessagesUseCases();
    }

    public static MediaMessagesUseCases getMediaMessagesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getMediaMessagesUseCases();
    }

    public static IMediaNavigator getMediaNavigator() {
        return userComponent == null ? null : userComponent.getMediaNavigator();
    }

    public static IMediaNavigator getMediaNavigatorNullable() {
        return userComponent == null ? null : userComponent.getMediaNavigator();
    }

    public static IMessageStatsUseCase getMessageStatsUseCase() {
        return userComponent == null ? null : userComponent.getMessageStatsUseCase();
    }

    public static IMessageStatsUseCase getMessageStatsUseCaseNullable() {
        return userComponent == null ? null : userComponent.getMessageStatsUseCase();
    }

    public static IMessageStatusUseCase getMessageStatusUseCase() {
        return userComponent == null ? null : userComponent.getMessageStatusUseCase();
    }

    public static IMessageStatusUseCase getMessageStatusUseCaseNullable() {
        return userComponent == null ? null : userComponent.getMessageStatusUseCase();
    }

    public static IMessageToTopRepository getMessageToTopRepository() {
        return userComponent == null ? null : userComponent.getMessageToTopRepository();
    }

    public static IMessageToTopRepository getMessageToTopRepositoryNullable() {
        return userComponent == null ? null : userComponent.getMessageToTopRepository();
    }

    public static IMessagesRepository getMessagesRepository() {
        return userComponent == null ? null : userComponent.getMessagesRepository();
    }

    public static IMessagesRepository getMessagesRepositoryNullable() {
        return userComponent == null ? null : userComponent.getMessagesRepository();
    }

    public static IMessagesUseCases getMessagesUseCases() {
        return userComponent == null ? null : userComponent.getMessagesUseCases();
    }

    public static IMessagesUseCases getMessagesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getMessagesUseCases();
    }

    @NotNull
    public static IMessagingNavigator getMessagingNavigator() {
        // Lazy creation, as in getLoginService. The Nullable variant below returns null instead.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getMessagingNavigator();
    }

    public static IMessagingNavigator getMessagingNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getMessagingNavigator();
    }

    @NotNull
    public static MetaTracker getMetaTracker() {
        // Core-scoped getters neither check for null nor create the component. They may only be
        // called once coreComponent is set, or they throw NullPointerException. Callers that can
        // run earlier must use getMetaTrackerNullable.
        return coreComponent.getMetaTracker();
    }

    public static MetaTracker getMetaTrackerNullable() {
        return coreComponent == null ? null : coreComponent.getMetaTracker();
    }

    public static ModerationComponent getModerationComponent() {
        return userComponent == null ? null : userComponent.getModerationComponent();
    }

    public static ModerationComponent getModerationComponentNullable() {
        return userComponent == null ? null : userComponent.getModerationComponent();
    }

    public static IModerationNavigator getModerationNavigator() {
        return userComponent == null ? null : userComponent.getModerationNavigator();
    }

    public static IModerationNavigator getModerationNavigatorNullable() {
        return userComponent == null ? null : userComponent.getModerationNavigator();
    }

    public static IModerationUseCases getModerationUseCases() {
        return userComponent == null ? null : userComponent.getModerationUseCases();
    }

    public static IModerationUseCases getModerationUseCasesNullable() {
        return userComponent == null ? null : userComponent.getModerationUseCases();
    }

    /**
     * Returns the raw holder, which may be null. Unlike the network service getters, it never
     * triggers creation.
     */
    public static NetworkComponent getNetworkComponent() {
        return networkComponent;
    }

    @NotNull
    public static NetworkFastInit getNetworkFastInit() {
        // Lazy creation, as in getLoginService. Calling this therefore builds the whole network
        // component when none exists yet.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getNetworkFastInit();
    }

    public static NetworkFastInit getNetworkFastInitNullable() {
        return networkComponent == null ? null : networkComponent.getNetworkFastInit();
    }

    public static INotificationStorageDecorator getNotificationStorageDecorator() {
        return userComponent == null ? null : userComponent.getNotificationStorageDecorator();
    }

    public static INotificationStorageDecorator getNotificationStorageDecoratorNullable() {
        return userComponent == null ? null : userComponent.getNotificationStorageDecorator();
    }

    /**
     * Same precondition as getMetaTracker: coreComponent must already be set.
     */
    @NotNull
    public static INotificationsUseCases getNotificationUseCases() {
        return coreComponent.getNotificationUseCases();
    }

    public static INotificationsUseCases getNotificationUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getNotificationUseCases();
    }

    /**
     * Same precondition as getMetaTracker: coreComponent must already be set.
     */
    @NotNull
    public static NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
        return coreComponent.getNotificationsAppScopeUseCases();
    }

    public static NotificationsAppScopeUseCases getNotificationsAppScopeUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getNotificationsAppScopeUseCases();
    }

    /**
     * Returns the user-scoped notification use cases. The app-scoped ones come from coreComponent
     * via getNotificationsAppScopeUseCases, and INotificationsUseCases via
     * getNotificationUseCases.
     */
    public static NotificationsUserScopeUseCases getNotificationsUseCases() {
        return userComponent == null ? null : userComponent.getNotificationsUseCases();
    }

    public static NotificationsUserScopeUseCases getNotificationsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getNotificationsUseCases();
    }

    public static IOfferwallUseCases getOfferwallUseCases() {
        return userComponent == null ? null : userComponent.getOfferwallUseCases();
    }

    public static IOfferwallUseCases getOfferwallUseCasesNullable() {
        return userComponent == null ? null : userComponent.getOfferwallUseCases();
    }

    public static IOnboardingNavigator getOnboardingNavigator() {
        return userComponent == null ? null : userComponent.getOnboardingNavigator();
    }

    public static IOnboardingNavigator getOnboardingNavigatorNullable() {
        return userComponent == null ? null : userComponent.getOnboardingNavigator();
    }

    @NotNull
    public static IOnboardingServerDataSource getOnboardingServerDataSource() {
        // Lazy creation, as in getLoginService.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getOnboardingServerDataSource();
    }

    public static IOnboardingServerDataSource getOnboardingServerDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getOnboardingServerDataSource();
    }

    public static IOnboardingStoriesUseCases getOnboardingStoriesUseCase() {
        return userComponent == null ? null : userComponent.getOnboardingStoriesUseCase();
    }

    public static IOnboardingStoriesUseCases getOnboardingStoriesUseCaseNullable() {
        return userComponent == null ? null : userComponent.getOnboardingStoriesUseCase();
    }

    public static IOnboardingUseCases getOnboardingUseCases() {
        return userComponent == null ? null : userComponent.getOnboardingUseCases();
    }

    public static IOnboardingUseCases getOnboardingUseCasesNullable() {
        return userComponent == null ? null : userComponent.getOnboardingUseCases();
    }

    /**
     * Same precondition as getMetaTracker: coreComponent must already be set.
     */
    @NotNull
    public static IOneLinkNavigator getOneLinkNavigator() {
        return coreComponent.getOneLinkNavigator();
    }

    public static IOneLinkNavigator getOneLinkNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getOneLinkNavigator();
    }

    /**
     * Same precondition as getMetaTracker: coreComponent must already be set.
     */
    @NotNull
    public static IOneLinkRepository getOneLinkRepository() {
        return coreComponent.getOneLinkRepository();
    }

    public static IOneLinkRepository getOneLinkRepositoryNullable() {
        return coreComponent == null ? null : coreComponent.getOneLinkRepository();
    }

    public static IOnlineStatusUseCases getOnlineStatusUseCases() {
        return userComponent == null ? null : userComponent.getOnlineStatusUseCases();
    }

    public static IOnlineStatusUseCases getOnlineStatusUseCasesNullable() {
        return userComponent == null ? null : userComponent.getOnlineStatusUseCases();
    }

    /**
     * Same precondition as getMetaTracker: coreComponent must already be set.
     */
    @NotNull
    public static IOpenByNotificationStatsDelegate getOpenByNotificationStatsNavigator() {
        return coreComponent.getOpenByNotificationStatsNavigator();
    }

    public static IOpenByNotificationStatsDelegate getOpenByNotificationStatsNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getOpenByNotificationStatsNavigator();
    }

    public static IOpenVideoStreamNavigator getOpenVideoStreamNavigator() {
        return userComponent == null ? null : userComponent.getOpenVideoStreamNavigator();
    }

    public static IOpenVideoStreamNavigator getOpenVideoStreamNavigatorNullable() {
        return userComponent == null ? null : userComponent.getOpenVideoStreamNavigator();
    }

    public static IPaidActionNavigator getPaidActionNavigator() {
        return userComponent == null ? null : userComponent.getPaidActionNavigator();
    }

    public static IPaidActionNavigator getPaidActionNavigatorNullable() {
        return userComponent == null ? null : userComponent.getPaidActionNavigator();
    }

    @NotNull
    public static IPaidServiceRepository getPaidServiceRepository() {
        // Lazy creation, as in getLoginService.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getPaidServiceRepository();
    }

    public static IPaidServiceRepository getPaidServiceRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getPaidServiceRepository();
    }

    public static IPartnerContentPresenter getPartnerContentPresenter() {
        return userComponent == null ? null : userComponent.getPartnerContentPresenter();
    }

    public static IPartnerContentPresenter getPartnerContentPresenterNullable() {
        return userComponent == null ? null : userComponent.getPartnerContentPresenter();
    }

    public static PermanentContactsStorage getPermanentContactsStorage() {
        return userComponent == null ? null : userComponent.getPermanentContactsStorage();
    }

    public static PermanentContactsStorage getPermanentContactsStorageNullable() {
        return userComponent == null ? null : userComponent.getPermanentContactsStorage();
    }

    /**
     * Same precondition as getMetaTracker: coreComponent must already be set.
     */
    @NotNull
    public static IPermissionsNavigator getPermissionsNavigator() {
        return coreComponent.getPermissionsNavigator();
    }

    public static IPermissionsNavigator getPermissionsNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getPermissionsNavigator();
    }

    @NotNull
    public static PhoneChangeRepository getPhoneChangeRepository() {
        // Lazy creation, as in getLoginService.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getPhoneChangeRepository();
    }

    public static PhoneChangeRepository getPhoneChangeRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getPhoneChangeRepository();
    }

    public static IPhotoLineUseCases getPhotoLineUseCases() {
        return userComponent == null ? null : userComponent.getPhotoLineUseCases();
    }

    public static IPhotoLineUseCases getPhotoLineUseCasesNullable() {
        return userComponent == null ? null : userComponent.getPhotoLineUseCases();
    }

    public static PopupViewsUseCases getPopupViewsUseCases() {
        return userComponent == null ? null : userComponent.getPopupViewsUseCases();
    }

    public static PopupViewsUseCases getPopupViewsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getPopupViewsUseCases();
    }

    public static IPostPhotoNavigator getPostPhotoNavigator() {
        return userComponent == null ? null : userComponent.getPostPhotoNavigator();
    }

    public static IPostPhotoNavigator getPostPhotoNavigatorNullable() {
        return userComponent == null ? null : userComponent.getPostPhotoNavigator();
    }
}
