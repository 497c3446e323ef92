/*
 * Holds static references to seven component scopes (core, network, localization, auth, user, user
 * UI and activity UI) and hands out their objects through static getters. Core getters dereference
 * coreComponent directly, so setCoreComponent must run before any of them is called. The @NotNull
 * network getters ask ComponentsCreator to build the network component when the field is null,
 * then read the field again. User and UI getters return null while their scope is absent, whether
 * or not the name ends in Nullable. The setters install a scope; dropNetworkComponent and
 * dropUserComponent call destroy on a fixed list of that scope's objects before clearing the
 * field.
 */
package drug.vokrug.dagger;
import android.content.Context;
import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.domain.IYandexMediationUseCases;
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.appupdates.domain.IInAppUpdatesRepository;
import com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase;
import com.lannetia.appupdates.domain.InAppUpdatesUseCases;
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator;
import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;
import com.lannetia.billing.balance.domain.BalanceReactorService;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.billing.sales.data.SalesDataSource;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.camera.ICameraNavigator;
import com.lannetia.contentpost.domain.IContentPostListUseCase;
import com.lannetia.contentpost.domain.IContentPostRepository;
import com.lannetia.contentpost.domain.IEventsUseCases;
import com.lannetia.contentpost.presentation.IPostPhotoNavigator;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import com.lannetia.deeplink.domain.DeeplinkStorageRepository;
import com.lannetia.favorites.domain.IFavoriteStatsUseCase;
import com.lannetia.favorites.domain.IFavoritesRepository;
import com.lannetia.favorites.domain.IFavoritesUseCases;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.IFriendsRepository;
import com.lannetia.network.IConnectionInfoUseCases;
import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.rateus.domain.IRateUsRepository;
import com.lannetia.rateus.presentation.IInAppRateUsNavigator;
import com.lannetia.rateus.presentation.IRateUsNavigator;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import com.lannetia.stat.domain.IStatUseCases;
import com.lannetia.statistics.domain.IAppsFlyerRepository;
import com.lannetia.statistics.domain.IOneLinkRepository;
import com.lannetia.subscriptions.ISubscriptionsNavigator;
import com.lannetia.subscriptions.domain.ISubscriptionsRepository;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;
import drug.vokrug.L10n;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.IServerDataParser;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.activity.chat.GroupChatNavigator;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.profile.ProfileActivityNavigator;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IAttachBannerNavigator;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.ILogoutNavigator;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.common.domain.IncomeVoteUseCase;
import drug.vokrug.common.domain.PopupViewsUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dagger.activity.AuthComponent;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.emoticon.ISmilesRepository;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.experiments.ExperimentsRepository;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.l10n.L10nComponent;
import drug.vokrug.l10n.Localization;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.component.audio.player.IAudioPlayer;
import drug.vokrug.messaging.IComplimentsUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases;
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase;
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.actionitem.ChangeBadgeActionNavigator;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.phone.presentation.IAccountActionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.profile.IOnboardingNavigator;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.profile.domain.IProfilePrefsUseCase;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.saa.domain.SingleActivityUseCases;
import drug.vokrug.saa.presentation.SingleActivityPresenter;
import drug.vokrug.sales.presentation.ISalesNavigator;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.search.domain.IAddToPhotoLineUseCases;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersUseCases;
import drug.vokrug.search.domain.SearchUsersListUseCases;
import drug.vokrug.search.domain.SearchUsersParamsInteractor;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.stories.IOnboardingStoriesUseCases;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.ServerSystemInfoListener;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.activity.chat.video.VideoLoadingComponent;
import drug.vokrug.activity.mian.chats.ComplimentsComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;
import drug.vokrug.system.contact.PermanentContactsStorage;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.ad.IAdViewHolderProvider;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.VipViewersRepository;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.video.domain.IRecommendedStreamUseCase;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.domain.IVideoStreamGiftsListUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.domain.StreamListsRefreshUseCase;
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase;
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository;
import drug.vokrug.video.presentation.StreamListFabScrollHandler;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IStreamBlockedUseCase;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases;
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase;
import drug.vokrug.videostreams.IStreamingGoalsNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases;
import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

import org.jetbrains.annotations.NotNull;

// Static access to the components of each scope. Network-scoped getters create the network
// component on demand; the "Nullable" variants return null when the scope is not alive.
public final class Components {

    /**
     * Application-wide component. Core getters without the Nullable suffix read it with no null
     * test, so calling one before setCoreComponent has stored a value throws NullPointerException.
     */
    static CoreComponent coreComponent;
    static NetworkComponent networkComponent;
    /**
     * Localization component. getL10nComponent returns it as is, getLocalizationImpl dereferences
     * it with no test, and setL10nComponent also repoints the L10n source.
     */
    static L10nComponent l10nComponent;
    /**
     * Auth component. This class only stores it, returns it and clears it; dropAuthComponent calls
     * no destroy on it.
     */
    static AuthComponent authComponent;
    /**
     * User-session component. Getters for its objects return null while it is null, and
     * dropUserComponent destroys a fixed list of its objects before clearing it.
     */
    static UserComponent userComponent;
    /**
     * User UI component. setUserUiComponent and dropUserUiComponent write it without any destroy
     * step, and getUserUiComponent reads it.
     */
    static UserUiComponent userUiComponent;
    /**
     * Activity UI component. getUIComponent, getSingleActivityPresenter and
     * getSingleActivityUseCases read it, and the last two return null while it is null.
     */
    static UIComponent uiComponent;

    /**
     * Builds the network component on demand: if the field is null it asks ComponentsCreator to
     * build one, then reads the static field again. The build must leave networkComponent
     * non-null, or the return line throws NullPointerException.
     */
    @NotNull
    public static ComplimentsServerDataSource complimentsServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        // Reads the static field after the build rather than a local taken before it, because such
        // a local would still hold null.
        return networkComponent.complimentsServerDataSource();
    }

    /**
     * Builds nothing. It copies the field into a local once, so the null test and the call use the
     * same reference even if the field is cleared between them.
     */
    public static ComplimentsServerDataSource complimentsServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.complimentsServerDataSource();
    }

    /**
     * Returns the auth field as stored: null before setAuthComponent and again after
     * dropAuthComponent.
     */
    public static AuthComponent getAuthComponent() {
        return authComponent;
    }

    /**
     * Clears the auth reference only. The early return makes a repeated call a no-op, and unlike
     * the network and user drops, no object of this scope is destroyed here.
     */
    public static void dropAuthComponent() {
        if (authComponent == null) return;
        authComponent = null;
    }

    /**
     * Tears down the network scope. Each listed object is fetched through its building getter and
     * destroyed, and only after all of them is the field set to null.
     */
    public static void dropNetworkComponent() {
        // This guard matters because each of the fifteen getters below would otherwise call
        // ComponentsCreator and build a new network component just to destroy its objects.
        if (networkComponent == null) return;
        // Objects are destroyed one by one in the order written. If a destroy call throws, the
        // rest are skipped and networkComponent stays set, so a later drop starts again from the
        // top.
        getResourceQueueComponent().destroy();
        getAppClientComponent().destroy();
        getImageCacheComponent().destroy();
        getImageStorageComponent().destroy();
        getBadgeResourceRefFactory().destroy();
        getBadgesComponent().destroy();
        getRegionsComponent().destroy();
        // The concrete LoginService is what gets destroyed here; getLoginServiceInterface reads a
        // separate accessor on the component.
        getLoginService().destroy();
        getInnerSubscriptionServerDataSource().destroy();
        getRemoteConfigComponent().destroy();
        getStackHolder().destroy();
        getServerSystemInfoListener().destroy();
        getCommandQueueComponent().destroy();
        getClientComponent().destroy();
        // The broadcast data source is destroyed last, after the command queue and client
        // components.
        getBroadcastDataSource().destroy();
        // Cleared last because, had it been nulled first, the getters above would have built a
        // replacement. From here on, the next @NotNull network getter builds a fresh component, so
        // references callers kept from before the drop are not what they get back.
        networkComponent = null;
    }

    /**
     * Tears down the user session. It destroys thirty-seven user-scope objects, then the service
     * component, then clears the field.
     */
    public static void dropUserComponent() {
        // The guard is needed because the user getters below return null when the field is null,
        // and calling destroy on that null would throw NullPointerException.
        if (userComponent == null) return;
        // Each call here relies on the user component returning a non-null object. A null from any
        // getter throws and leaves userComponent set, so a retry repeats the destroys that came
        // before it.
        getComplimentsComponent().destroy();
        getModerationComponent().destroy();
        // getBilling returns the concrete Billing rather than IBilling, and the concrete object is
        // the one destroyed.
        getBilling().destroy();
        getStickerHints().destroy();
        getPermanentContactsStorage().destroy();
        getAdsComponent().destroy();
        getMessageStorageComponent().destroy();
        getAudioMessagesComponent().destroy();
        getPreferencesComponent().destroy();
        getInvitesComponent().destroy();
        // getUserStorageComponent returns the UsersRepository, which is destroyed here.
        getUserStorageComponent().destroy();
        getGuestsComponent().destroy();
        getWallMessagesStorage().destroy();
        getEventsComponent().destroy();
        getConversationUseCases().destroy();
        // This is the user-scope NotificationsUserScopeUseCases. The core-scope
        // INotificationsUseCases from getNotificationUseCases is left alone.
        getNotificationsUseCases().destroy();
        getPopupViewsUseCases().destroy();
        getChatsListPageUseCases().destroy();
        // getYooKassaUseCases returns YooKassaWebUseCases; getYooKassaBillingServiceUseCases is
        // not part of this teardown.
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
        // Two reactor services, balance and games-installed, are destroyed next to each other in
        // this list.
        getBalanceReactorService().destroy();
        getGamesInstalledNotifierReactorService().destroy();
        getClientOpenChatStatsUseCase().destroy();
        getChatListUnreadUseCases().destroy();
        getStreamListFabScrollHandler().destroy();
        getStreamListsRefreshUseCase().destroy();
        getDrawerStateUseCase().destroy();
        getVipViewersRepository().destroy();
        // stops the app's foreground service (DrugVokrugService) with the user's session
        userComponent.getServiceComponent().destroy();
        // Cleared only once every destroy above has returned. User getters return null from here
        // until setUserComponent installs a new component.
        userComponent = null;
    }

    /**
     * Clears the user UI reference only. No objects are destroyed, and a call when the field is
     * already null does nothing.
     */
    public static void dropUserUiComponent() {
        if (userUiComponent == null) return;
        userUiComponent = null;
    }

    /**
     * Returns null when no user component is set even without the Nullable suffix, so callers must
     * test the result just as with the variant below.
     */
    public static IAccountActionsNavigator getAccountActionsNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountActionsNavigator();
    }

    /**
     * Same body as getAccountActionsNavigator: a local copy of the field, a null test, then
     * delegation.
     */
    public static IAccountActionsNavigator getAccountActionsNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountActionsNavigator();
    }

    /**
     * User scope: reads the field into a local once, so the test and the delegation see one
     * reference. Returns null while no user component is set and after dropUserComponent.
     */
    public static IAccountUseCases getAccountUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountUseCases();
    }

    /**
     * Same result as getAccountUseCases, including null when the user scope is absent.
     */
    public static IAccountUseCases getAccountUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAccountUseCases();
    }

    /**
     * Returns the component's IRewardedActionServerDataSource, or null when no network component
     * exists; it does not build one.
     */
    public static IRewardedActionServerDataSource getActivityServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getActivityServerDataSource();
    }

    /**
     * Building variant. With networkComponent null, the first call builds the component and
     * returns its rewarded-action data source; a second call finds the field set and skips the
     * build.
     */
    @NotNull
    public static IRewardedActionServerDataSource getActivityServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getActivityServerDataSource();
    }

    /**
     * Null-safe core accessor: returns null before setCoreComponent has stored a component.
     */
    public static ActivityTracker getActivityTrackerNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getActivityTracker();
    }

    /**
     * Reads coreComponent with no test, so a call before setCoreComponent throws
     * NullPointerException.
     */
    @NotNull
    public static ActivityTracker getActivityTracker() {
        return coreComponent.getActivityTracker();
    }

    /**
     * Null while the user scope is absent; dropUserComponent does not destroy this provider.
     */
    public static IAdViewHolderProvider getAdViewHolderProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdViewHolderProvider();
    }
    /**
     * Same as the Nullable variant above: it tests userComponent and returns null when none is
     * set.
     */
    public static IAdViewHolderProvider getAdViewHolderProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdViewHolderProvider();
    }

    /**
     * dropUserComponent destroys what this returns, so an instance held past that call has had
     * destroy called on it.
     */
    public static IAddToPhotoLineUseCases getAddToPhotoLineUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAddToPhotoLineUseCases();
    }

    /**
     * Identical to the Nullable variant; the null test protects only against a missing user
     * component, not against a destroyed object.
     */
    public static IAddToPhotoLineUseCases getAddToPhotoLineUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAddToPhotoLineUseCases();
    }

    /**
     * Returns null with no user component. The AdsComponent is destroyed sixth in
     * dropUserComponent.
     */
    public static AdsComponent getAdsComponentNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsComponent();
    }

    /**
     * Same null-on-absent behaviour as getAdsComponentNullable, despite the plain name.
     */
    public static AdsComponent getAdsComponent() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsComponent();
    }

    /**
     * Network-scope ads repository, or null when no network component exists; nothing is built.
     */
    public static IAdsRepository getAdsRepositoryNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAdsRepository();
    }

    /**
     * Building getter: a missing network component is created through ComponentsCreator before the
     * repository is read.
     */
    @NotNull
    public static IAdsRepository getAdsRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAdsRepository();
    }

    /**
     * Read-only network lookup that returns null rather than building the component.
     */
    public static IAdsServerDataSource getAdsServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAdsServerDataSource();
    }

    /**
     * Building getter for the ads server data source. After dropNetworkComponent, a call here
     * builds a new network component.
     */
    @NotNull
    public static IAdsServerDataSource getAdsServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAdsServerDataSource();
    }

    /**
     * User-scope ads use cases; null while the user component is absent.
     */
    public static IAdsUseCases getAdsUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsUseCases();
    }

    /**
     * Behaves like the Nullable variant: null when no user component is set.
     */
    public static IAdsUseCases getAdsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAdsUseCases();
    }

    /**
     * Returns null when the user scope is absent; the provider is not in the user teardown list.
     */
    public static IAllGamesProvider getAllGamesProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAllGamesProvider();
    }

    /**
     * Same as getAllGamesProviderNullable.
     */
    public static IAllGamesProvider getAllGamesProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAllGamesProvider();
    }

    /**
     * ANR detector from the network scope, or null without building anything.
     */
    public static IAnrDetector getAnrDetectorNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAnrDetector();
    }

    /**
     * Building getter. The ANR detector belongs to the network scope, so a new network component
     * after a drop supplies the detector returned here.
     */
    @NotNull
    public static IAnrDetector getAnrDetector() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAnrDetector();
    }

    /**
     * Returns null before setCoreComponent; otherwise delegates to the core component.
     */
    public static IApkInfoRepository getApkInfoRepositoryNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getApkInfoRepository();
    }

    /**
     * No null test: requires a core component to be set.
     */
    @NotNull
    public static IApkInfoRepository getApkInfoRepository() {
        return coreComponent.getApkInfoRepository();
    }

    /**
     * Null when the network scope is absent. Unlike the building variant, this cannot recreate a
     * network component during teardown.
     */
    public static AppClientComponent getAppClientComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAppClientComponent();
    }

    /**
     * dropNetworkComponent destroys this object second, right after the resource queue component.
     */
    @NotNull
    public static AppClientComponent getAppClientComponent() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAppClientComponent();
    }

    /**
     * Read-only network lookup returning null when no network component exists.
     */
    public static IAppLifecycleObserver getAppLifecycleObserverNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAppLifecycleObserver();
    }

    /**
     * Building getter for the app lifecycle observer. The observer lives in the network scope, so
     * it changes when that scope is rebuilt.
     */
    @NotNull
    public static IAppLifecycleObserver getAppLifecycleObserver() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAppLifecycleObserver();
    }

    /**
     * Null-safe core accessor.
     */
    public static AppStateComponent getAppStateComponentNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAppStateComponent();
    }

    @NotNull
    public static AppStateComponent getAppStateComponent() {
        return coreComponent.getAppStateComponent();
    }

    /**
     * Core-scope repository, or null before the core component is set.
     */
    public static IAppsFlyerRepository getAppsFlyerRepositoryNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAppsFlyerRepository();
    }

    /**
     * No null test on coreComponent; call only after setCoreComponent.
     */
    @NotNull
    public static IAppsFlyerRepository getAppsFlyerRepository() {
        return coreComponent.getAppsFlyerRepository();
    }

    /**
     * Returns null without a user component, just like the Nullable variant below.
     */
    public static IAttachBannerNavigator getAttachBannerNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAttachBannerNavigator();
    }

    /**
     * Same body as getAttachBannerNavigator.
     */
    public static IAttachBannerNavigator getAttachBannerNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAttachBannerNavigator();
    }

    /**
     * The audio messages component is destroyed eighth in dropUserComponent; null here means no
     * user session.
     */
    public static AudioMessagesComponent getAudioMessagesComponentNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    /**
     * Null when the user scope is absent, like the Nullable variant.
     */
    public static AudioMessagesComponent getAudioMessagesComponent() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioMessagesComponent();
    }

    /**
     * User-scope audio player. It is not destroyed in dropUserComponent, although the audio
     * messages component is.
     */
    public static IAudioPlayer getAudioPlayerNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioPlayer();
    }

    /**
     * Same null-on-absent rule as getAudioPlayerNullable.
     */
    public static IAudioPlayer getAudioPlayer() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioPlayer();
    }

    /**
     * Null while no user component is set.
     */
    public static IAudioUseCases getAudioUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioUseCases();
    }

    /**
     * Identical to the Nullable variant above.
     */
    public static IAudioUseCases getAudioUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getAudioUseCases();
    }

    /**
     * Core-scope auth statistics use case, or null before setCoreComponent.
     */
    public static IAuthStatUseCase getAuthStatUseCaseNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAuthStatUseCase();
    }

    /**
     * Dereferences coreComponent with no check.
     */
    @NotNull
    public static IAuthStatUseCase getAuthStatUseCase() {
        return coreComponent.getAuthStatUseCase();
    }

    /**
     * Auth storage comes from the core scope, so it outlives the network and user drops; null only
     * before the core component is set.
     */
    public static AuthStorage getAuthStorageNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getAuthStorage();
    }

    /**
     * No null test: a call before setCoreComponent throws NullPointerException.
     */
    @NotNull
    public static AuthStorage getAuthStorage() {
        return coreComponent.getAuthStorage();
    }

    /**
     * Auth use cases from the network scope, or null without building.
     */
    public static IAuthUseCases getAuthUseCasesNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getAuthUseCases();
    }

    /**
     * Building getter: auth use cases belong to the network scope, so after dropNetworkComponent
     * this call builds a new component.
     */
    @NotNull
    public static IAuthUseCases getAuthUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getAuthUseCases();
    }

    /**
     * Null when the network component is absent; does not build.
     */
    public static BadgesComponent getBadgesComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getBadgesComponent();
    }

    /**
     * Building getter. dropNetworkComponent destroys the badges component sixth, after the badge
     * resource factory.
     */
    @NotNull
    public static BadgesComponent getBadgesComponent() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBadgesComponent();
    }

    /**
     * Null without a user component. The balance reactor service is destroyed in
     * dropUserComponent.
     */
    public static BalanceReactorService getBalanceReactorServiceNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceReactorService();
    }

    /**
     * Same body as the Nullable variant, including the null return.
     */
    public static BalanceReactorService getBalanceReactorService() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceReactorService();
    }

    /**
     * User-scope balance repository; null while the user component is absent.
     */
    public static IBalanceRepository getBalanceRepository() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceRepository();
    }

    /**
     * Identical to getBalanceRepository.
     */
    public static IBalanceRepository getBalanceRepositoryNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceRepository();
    }

    /**
     * Returns null when no user component is set.
     */
    public static IBalanceUseCases getBalanceUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceUseCases();
    }

    /**
     * Same as getBalanceUseCases.
     */
    public static IBalanceUseCases getBalanceUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBalanceUseCases();
    }

    /**
     * Returns the concrete Billing that dropUserComponent destroys; null when no user component is
     * set.
     */
    public static Billing getBilling() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IBillingNavigator getBillingNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingNavigator();
    }

    /**
     * Same result as getBillingNavigator.
     */
    public static IBillingNavigator getBillingNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingNavigator();
    }

    /**
     * Concrete Billing again; getIBilling reads a separate IBilling accessor on the user
     * component.
     */
    public static Billing getBillingNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBilling();
    }

    /**
     * Network-scope billing server data source, or null; does not build.
     */
    public static IBillingServerDataSource getBillingServerDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getBillingServerDataSource();
    }

    /**
     * Building getter: creates the network component when absent, then reads the data source from
     * it.
     */
    @NotNull
    public static IBillingServerDataSource getBillingServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBillingServerDataSource();
    }

    /**
     * User-scope store navigator; null without a user component.
     */
    public static IBillingStoreNavigator getBillingStoreNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingStoreNavigator();
    }

    /**
     * Same as getBillingStoreNavigator.
     */
    public static IBillingStoreNavigator getBillingStoreNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingStoreNavigator();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IBillingUseCases getBillingUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingUseCases();
    }

    /**
     * Identical to the Nullable variant.
     */
    public static IBillingUseCases getBillingUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBillingUseCases();
    }

    /**
     * Null when no user component is set.
     */
    public static IBirthdayUseCases getBirthdayUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBirthdayUseCases();
    }

    /**
     * Same body as getBirthdayUseCases.
     */
    public static IBirthdayUseCases getBirthdayUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBirthdayUseCases();
    }

    /**
     * User-scope navigator; null while the user component is absent.
     */
    public static IBlackListNavigator getBlackListNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBlackListNavigator();
    }

    /**
     * Same as getBlackListNavigator.
     */
    public static IBlackListNavigator getBlackListNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getBlackListNavigator();
    }

    /**
     * Building getter. This is the last object destroyed in dropNetworkComponent.
     */
    @NotNull
    public static IBroadcastDataSource getBroadcastDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getBroadcastDataSource();
    }

    /**
     * Reads the static field twice, once for the test and once for the call, unlike the local-copy
     * getters earlier; null when the network scope is absent.
     */
    public static IBroadcastDataSource getBroadcastDataSourceNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getBroadcastDataSource();
    }

    /**
     * Returns null with no user component, like the Nullable variant below.
     */
    public static IBroadcastNavigator getBroadcastNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastNavigator();
    }

    /**
     * Same body as getBroadcastNavigator.
     */
    public static IBroadcastNavigator getBroadcastNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastNavigator();
    }

    /**
     * User-scope promo use case; null while the user component is absent.
     */
    public static BroadcastPromoUseCase getBroadcastPromoUseCase() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastPromoUseCase();
    }

    /**
     * Identical to getBroadcastPromoUseCase.
     */
    public static BroadcastPromoUseCase getBroadcastPromoUseCaseNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastPromoUseCase();
    }

    /**
     * Null without a user component.
     */
    public static IBroadcastTemplatesRepository getBroadcastTemplatesRepository() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastTemplatesRepository();
    }

    /**
     * Same as getBroadcastTemplatesRepository.
     */
    public static IBroadcastTemplatesRepository getBroadcastTemplatesRepositoryNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastTemplatesRepository();
    }

    /**
     * The broadcast use cases are destroyed in dropUserComponent; null here means no user session.
     */
    public static IBroadcastUseCases getBroadcastUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastUseCases();
    }

    /**
     * Same result as getBroadcastUseCases.
     */
    public static IBroadcastUseCases getBroadcastUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getBroadcastUseCases();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IBuildInfoProvider getBuildInfoProvider() {
        return coreComponent.getBuildInfoProvider();
    }

    /**
     * Returns null before the core component is set.
     */
    public static IBuildInfoProvider getBuildInfoProviderNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getBuildInfoProvider();
    }

    /**
     * User-scope camera navigator; null while the user component is absent.
     */
    public static ICameraNavigator getCameraNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCameraNavigator();
    }

    /**
     * Same as getCameraNavigator.
     */
    public static ICameraNavigator getCameraNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCameraNavigator();
    }

    /**
     * The repository type comes from the offerwall casino package but is served by the user scope;
     * null without a user component.
     */
    public static ICasinoQuestsRepository getCasinoQuestsRepo() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsRepo();
    }

    /**
     * Identical to getCasinoQuestsRepo.
     */
    public static ICasinoQuestsRepository getCasinoQuestsRepoNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsRepo();
    }

    /**
     * Null when no user component is set.
     */
    public static ICasinoQuestsUseCases getCasinoQuestsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsUseCases();
    }

    /**
     * Same as getCasinoQuestsUseCases.
     */
    public static ICasinoQuestsUseCases getCasinoQuestsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCasinoQuestsUseCases();
    }

    /**
     * Null while the user scope is absent.
     */
    public static ChangeBadgeActionNavigator getChangeBadgeActionNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChangeBadgeActionNavigator();
    }

    /**
     * Same body as getChangeBadgeActionNavigator.
     */
    public static ChangeBadgeActionNavigator getChangeBadgeActionNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChangeBadgeActionNavigator();
    }

    /**
     * The chat folders use cases are destroyed in dropUserComponent; null without a user
     * component.
     */
    public static IChatFoldersUseCases getChatFoldersUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatFoldersUseCases();
    }

    /**
     * Same as getChatFoldersUseCases.
     */
    public static IChatFoldersUseCases getChatFoldersUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatFoldersUseCases();
    }

    /**
     * Destroyed during user teardown; null when the user component is absent.
     */
    public static ChatListUnreadUseCases getChatListUnreadUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUnreadUseCases();
    }

    /**
     * Identical to getChatListUnreadUseCases.
     */
    public static ChatListUnreadUseCases getChatListUnreadUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUnreadUseCases();
    }

    /**
     * Returns IChatsListUseCases from the user scope, or null.
     */
    public static IChatsListUseCases getChatListUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUseCases();
    }

    /**
     * Same as getChatListUseCases.
     */
    public static IChatsListUseCases getChatListUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatListUseCases();
    }

    /**
     * Returns ChatNotificationsUseCases, which dropUserComponent destroys; null when the user
     * scope is absent.
     */
    public static ChatNotificationsUseCases getChatNotificationUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatNotificationUseCases();
    }

    /**
     * Same result as getChatNotificationUseCases.
     */
    public static ChatNotificationsUseCases getChatNotificationUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatNotificationUseCases();
    }

    /**
     * Null while no user component is set.
     */
    public static IChatParticipantsUseCases getChatParticipantsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatParticipantsUseCases();
    }

    /**
     * Same as getChatParticipantsUseCases.
     */
    public static IChatParticipantsUseCases getChatParticipantsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatParticipantsUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IChatPinningUseCases getChatPinningUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatPinningUseCases();
    }

    /**
     * Identical to getChatPinningUseCases.
     */
    public static IChatPinningUseCases getChatPinningUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatPinningUseCases();
    }

    /**
     * User-scope navigator; null while the user component is absent.
     */
    public static IChatsListNavigator getChatsListNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListNavigator();
    }

    /**
     * Same as getChatsListNavigator.
     */
    public static IChatsListNavigator getChatsListNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListNavigator();
    }

    /**
     * The chat list page use cases are destroyed in dropUserComponent; null when there is no user
     * session.
     */
    public static IChatsListPageUseCases getChatsListPageUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListPageUseCases();
    }

    /**
     * Same as getChatsListPageUseCases.
     */
    public static IChatsListPageUseCases getChatsListPageUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsListPageUseCases();
    }

    /**
     * Null when the user component is absent.
     */
    public static IChatsUseCases getChatsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsUseCases();
    }

    /**
     * Identical to getChatsUseCases.
     */
    public static IChatsUseCases getChatsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getChatsUseCases();
    }

    /**
     * Building getter. The client component is destroyed second to last in dropNetworkComponent,
     * just before the broadcast data source.
     */
    @NotNull
    public static ClientComponent getClientComponent() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getClientComponent();
    }

    /**
     * Null when the network component is absent; does not build.
     */
    public static ClientComponent getClientComponentNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getClientComponent();
    }

    /**
     * No null test: requires setCoreComponent first.
     */
    @NotNull
    public static ClientCore getClientCore() {
        return coreComponent.getClientCore();
    }

    /**
     * Returns null before the core component is set.
     */
    public static ClientCore getClientCoreNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getClientCore();
    }

    /**
     * The chat stats use case is destroyed in dropUserComponent; null without a user component.
     */
    public static ClientOpenChatStatsUseCase getClientOpenChatStatsUseCase() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getClientOpenChatStatsUseCase();
    }

    /**
     * Same as getClientOpenChatStatsUseCase.
     */
    public static ClientOpenChatStatsUseCase getClientOpenChatStatsUseCaseNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getClientOpenChatStatsUseCase();
    }

    /**
     * Building getter. dropNetworkComponent destroys the command queue just before the client
     * component.
     */
    @NotNull
    public static CommandQueueComponent getCommandQueueComponent() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getCommandQueueComponent();
    }

    /**
     * Null when there is no network component; does not build.
     */
    public static CommandQueueComponent getCommandQueueComponentNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getCommandQueueComponent();
    }

    /**
     * User-scope compliments use cases; null when the user component is absent.
     */
    public static IComplimentsUseCases getComplimentsUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getComplimentsUseCases();
    }

    /**
     * Same as getComplimentsUseCases.
     */
    public static IComplimentsUseCases getComplimentsUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getComplimentsUseCases();
    }

    /**
     * Dereferences coreComponent with no check.
     */
    @NotNull
    public static IConfigUseCases getConfigUseCases() {
        return coreComponent.getConfigUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IConfigUseCases getConfigUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getConfigUseCases();
    }

    /**
     * Building getter for connection info in the network scope.
     */
    @NotNull
    public static IConnectionInfoUseCases getConnectionInfoUseCases() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getConnectionInfoUseCases();
    }

    /**
     * Read-only lookup returning null when the network component is absent.
     */
    public static IConnectionInfoUseCases getConnectionInfoUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getConnectionInfoUseCases();
    }

    /**
     * Building getter. Connection use cases change with each network component rebuilt after a
     * drop.
     */
    @NotNull
    public static IConnectionUseCases getConnectionUseCases() {
        if (networkComponent == null) {
            (ComponentsCreator.getInstance()).createDaggerNetworkComponent();
        }

        return networkComponent.getConnectionUseCases();
    }

    /**
     * Returns null rather than building the network component.
     */
    public static IConnectionUseCases getConnectionUseCasesNullable() {
        if (networkComponent == null) {
            return null;
        }

        return networkComponent.getConnectionUseCases();
    }

    /**
     * Returns IContentPostListUseCase, or null when the user scope is absent.
     */
    public static IContentPostListUseCase getContentPostListUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostListUseCases();
    }

    /**
     * Same as getContentPostListUseCases.
     */
    public static IContentPostListUseCase getContentPostListUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostListUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IContentPostRepository getContentPostRepository() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostRepository();
    }

    /**
     * Identical to getContentPostRepository.
     */
    public static IContentPostRepository getContentPostRepositoryNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getContentPostRepository();
    }

    /**
     * Context held by the core component; read with no null test, so setCoreComponent must have
     * run.
     */
    @NotNull
    public static Context getContext() {
        return coreComponent.getContext();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static ContextAccessComponent getContextAccessComponent() {
        return coreComponent.getContextAccessComponent();
    }

    /**
     * Null before the core component is set.
     */
    public static ContextAccessComponent getContextAccessComponentNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getContextAccessComponent();
    }

    /**
     * Null-safe Context access for code that may run before setCoreComponent.
     */
    public static Context getContextNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getContext();
    }

    /**
     * Conversation use cases are destroyed in dropUserComponent; null when no user component is
     * set.
     */
    public static IConversationUseCases getConversationUseCases() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getConversationUseCases();
    }

    /**
     * Same as getConversationUseCases.
     */
    public static IConversationUseCases getConversationUseCasesNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getConversationUseCases();
    }

    /**
     * Returns the field as stored, with no test; it is null until setCoreComponent stores a
     * component.
     */
    @NotNull
    public static CoreComponent getCoreComponent() {
        return coreComponent;
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static CoreFastInit getCoreFastInit() {
        return coreComponent.getCoreFastInit();
    }

    /**
     * Null before setCoreComponent.
     */
    public static CoreFastInit getCoreFastInitNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getCoreFastInit();
    }

    /**
     * No null test: call after setCoreComponent.
     */
    @NotNull
    public static ICoreServiceUseCases getCoreServiceUseCases() {
        return coreComponent.getCoreServiceUseCases();
    }

    /**
     * Returns null when the core component is absent.
     */
    public static ICoreServiceUseCases getCoreServiceUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getCoreServiceUseCases();
    }

    /**
     * Null when no user component is set, even though the name has no Nullable suffix.
     */
    public static CurrentUserInfo getCurrentUser() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCurrentUser();
    }

    /**
     * Same as getCurrentUser.
     */
    public static CurrentUserInfo getCurrentUserNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getCurrentUser();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static DataProviderManager getDataProviderManager() {
        return coreComponent.getDataProviderManager();
    }

    /**
     * Null before the core component is set.
     */
    public static DataProviderManager getDataProviderManagerNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDataProviderManager();
    }

    /**
     * The deep link navigator is user-scoped, unlike getDeepLinkUseCases, which reads the core
     * scope; null without a user component.
     */
    public static IDeepLinkNavigator getDeepLinkNavigator() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeepLinkNavigator();
    }

    /**
     * Same as getDeepLinkNavigator.
     */
    public static IDeepLinkNavigator getDeepLinkNavigatorNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeepLinkNavigator();
    }

    /**
     * Core scope, so it is reachable before any user session; no null test.
     */
    @NotNull
    public static IDeepLinkUseCases getDeepLinkUseCases() {
        return coreComponent.getDeepLinkUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IDeepLinkUseCases getDeepLinkUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeepLinkUseCases();
    }

    /**
     * Has no Nullable counterpart; it dereferences coreComponent directly.
     */
    @NotNull
    public static BranchUseCases getBranchUseCases() {
        return coreComponent.getBranchUseCases();
    }

    /**
     * User-scope deep link storage; null while the user component is absent.
     */
    public static DeeplinkStorageRepository getDeeplinkStorageRepository() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeeplinkStorageRepository();
    }

    /**
     * Same as getDeeplinkStorageRepository.
     */
    public static DeeplinkStorageRepository getDeeplinkStorageRepositoryNullable() {
        if (userComponent == null) {
            return null;
        }

        return userComponent.getDeeplinkStorageRepository();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IDeviceInfoDataSource getDeviceInfoDataSource() {
        return coreComponent.getDeviceInfoDataSource();
    }

    /**
     * Null before the core component is set.
     */
    public static IDeviceInfoDataSource getDeviceInfoDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeviceInfoDataSource();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IDeviceInfoUseCases getDeviceInfoUseCases() {
        return coreComponent.getDeviceInfoUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IDeviceInfoUseCases getDeviceInfoUseCasesNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeviceInfoUseCases();
    }

    /**
     * No null test: requires a core component.
     */
    @NotNull
    public static IDeviceTrackerDataSource getDeviceTrackerDataSource() {
        return coreComponent.getDeviceTrackerDataSource();
    }

    /**
     * Returns null when the core component is absent.
     */
    public static IDeviceTrackerDataSource getDeviceTrackerDataSourceNullable() {
        if (coreComponent == null) {
            return null;
        }

        return coreComponent.getDeviceTrackerDataSource();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static HardwareInfo getHardwareInfo() {
        return coreComponent.getHardwareInfo();
    }

    /**
     * The ternary reads the static field twice, once to test and once to call.
     */
    public static HardwareInfo getHardwareInfoNullable() {
        return coreComponent == null ? null : coreComponent.getHardwareInfo();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IHardwareInfoUseCases getHardwareInfoUseCases() {
        return coreComponent.getHardwareInfoUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IHardwareInfoUseCases getHardwareInfoUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getHardwareInfoUseCases();
    }

    /**
     * Its Nullable counterpart, getIDBWrapperNullable, comes further down.
     */
    @NotNull
    public static IDBWrapper getIDBWrapper() {
        return coreComponent.getIDBWrapper();
    }

    /**
     * Dereferences coreComponent directly; getClientCore reads a separate ClientCore accessor.
     */
    @NotNull
    public static IClientCore getIClientCore() { return coreComponent.getIClientCore(); }

    /**
     * Null before the core component is set.
     */
    public static IClientCore getIClientCoreNullable() { return coreComponent == null ? null : coreComponent.getIClientCore(); }

    /**
     * No null test: call after setCoreComponent.
     */
    @NotNull
    public static ICommonNavigator getICommonNavigator() {
        return coreComponent.getICommonNavigator();
    }

    /**
     * Null when the core component is absent.
     */
    public static ICommonNavigator getICommonNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getICommonNavigator();
    }

    /**
     * The device tracker use cases are user-scoped, while the device tracker data source comes
     * from the core scope; null without a user component.
     */
    public static IDeviceTrackerUseCases getDeviceTrackerUseCases() { return userComponent == null ? null : userComponent.getDeviceTrackerUseCases(); }

    /**
     * Same as getDeviceTrackerUseCases.
     */
    public static IDeviceTrackerUseCases getDeviceTrackerUseCasesNullable() { return userComponent == null ? null : userComponent.getDeviceTrackerUseCases(); }

    /**
     * User-scope drawer navigator; null while the user component is absent.
     */
    public static IDrawerNavigator getDrawerNavigator() { return userComponent == null ? null : userComponent.getDrawerNavigator(); }

    /**
     * Same as getDrawerNavigator.
     */
    public static IDrawerNavigator getDrawerNavigatorNullable() { return userComponent == null ? null : userComponent.getDrawerNavigator(); }

    /**
     * The drawer state use case is destroyed in dropUserComponent; null when there is no user
     * session.
     */
    public static DrawerStateUseCase getDrawerStateUseCase() { return userComponent == null ? null : userComponent.getDrawerStateUseCase(); }

    /**
     * Same as getDrawerStateUseCase.
     */
    public static DrawerStateUseCase getDrawerStateUseCaseNullable() { return userComponent == null ? null : userComponent.getDrawerStateUseCase(); }

    /**
     * Building getter written on one line: it builds the network component if absent, then reads
     * the installer from the field.
     */
    @NotNull
    public static IDynamicFeatureInstaller getDynamicFeatureInstaller() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getDynamicFeatureInstaller(); }

    /**
     * Returns null rather than building the network component.
     */
    public static IDynamicFeatureInstaller getDynamicFeatureInstallerNullable() { return networkComponent == null ? null : networkComponent.getDynamicFeatureInstaller(); }

    /**
     * Null when the user component is absent.
     */
    public static IEventDetailsRepository getEventDetailsRepository() { return userComponent == null ? null : userComponent.getEventDetailsRepository(); }

    /**
     * Same as getEventDetailsRepository.
     */
    public static IEventDetailsRepository getEventDetailsRepositoryNullable() { return userComponent == null ? null : userComponent.getEventDetailsRepository(); }

    /**
     * The events component is destroyed in dropUserComponent; null without a user component.
     */
    public static EventsComponent getEventsComponent() { return userComponent == null ? null : userComponent.getEventsComponent(); }

    /**
     * Same as getEventsComponent.
     */
    public static EventsComponent getEventsComponentNullable() { return userComponent == null ? null : userComponent.getEventsComponent(); }

    /**
     * Null while the user scope is absent.
     */
    public static IEventsConfigUseCases getEventsConfigUseCases() { return userComponent == null ? null : userComponent.getEventsConfigUseCases(); }

    /**
     * Same as getEventsConfigUseCases.
     */
    public static IEventsConfigUseCases getEventsConfigUseCasesNullable() { return userComponent == null ? null : userComponent.getEventsConfigUseCases(); }

    /**
     * Returns null with no user component.
     */
    public static IEventsUseCases getEventsUseCases() { return userComponent == null ? null : userComponent.getEventsUseCases(); }

    /**
     * Same as getEventsUseCases.
     */
    public static IEventsUseCases getEventsUseCasesNullable() { return userComponent == null ? null : userComponent.getEventsUseCases(); }

    /**
     * User-scope exchange navigator; null when the user component is absent.
     */
    public static IExchangeNavigator getExchangeNavigator() { return userComponent == null ? null : userComponent.getExchangeNavigator(); }

    /**
     * Same as getExchangeNavigator.
     */
    public static IExchangeNavigator getExchangeNavigatorNullable() { return userComponent == null ? null : userComponent.getExchangeNavigator(); }

    /**
     * The exchange use cases are destroyed in dropUserComponent; null without a user component.
     */
    public static IExchangeUseCases getExchangeUseCases() { return userComponent == null ? null : userComponent.getExchangeUseCases(); }

    /**
     * Same as getExchangeUseCases.
     */
    public static IExchangeUseCases getExchangeUseCasesNullable() { return userComponent == null ? null : userComponent.getExchangeUseCases(); }

    /**
     * Null when no user component is set.
     */
    public static ExperimentsRepository getExperimentsRepository() { return userComponent == null ? null : userComponent.getExperimentsRepository(); }

    /**
     * Same as getExperimentsRepository.
     */
    public static ExperimentsRepository getExperimentsRepositoryNullable() { return userComponent == null ? null : userComponent.getExperimentsRepository(); }

    /**
     * Returns IFavoriteStatsUseCase, or null when the user scope is absent.
     */
    public static IFavoriteStatsUseCase getFavoriteStatUseCase() { return userComponent == null ? null : userComponent.getFavoriteStatUseCase(); }

    /**
     * Same as getFavoriteStatUseCase.
     */
    public static IFavoriteStatsUseCase getFavoriteStatUseCaseNullable() { return userComponent == null ? null : userComponent.getFavoriteStatUseCase(); }

    /**
     * Null without a user component.
     */
    public static IFavoritesRepository getFavoritesRepository() { return userComponent == null ? null : userComponent.getFavoritesRepository(); }

    /**
     * Same as getFavoritesRepository.
     */
    public static IFavoritesRepository getFavoritesRepositoryNullable() { return userComponent == null ? null : userComponent.getFavoritesRepository(); }

    /**
     * Null while the user component is absent.
     */
    public static IFavoritesUseCases getFavoritesUseCases() { return userComponent == null ? null : userComponent.getFavoritesUseCases(); }

    /**
     * Same as getFavoritesUseCases.
     */
    public static IFavoritesUseCases getFavoritesUseCasesNullable() { return userComponent == null ? null : userComponent.getFavoritesUseCases(); }

    /**
     * Local friends data source from the user scope; null when no user component is set.
     */
    public static IFriendsLocalDataSource getFriendsLocalDataSource() { return userComponent == null ? null : userComponent.getFriendsLocalDataSource(); }

    /**
     * Same as getFriendsLocalDataSource.
     */
    public static IFriendsLocalDataSource getFriendsLocalDataSourceNullable() { return userComponent == null ? null : userComponent.getFriendsLocalDataSource(); }

    /**
     * Null without a user component.
     */
    public static IFriendsRepository getFriendsRepository() { return userComponent == null ? null : userComponent.getFriendsRepository(); }

    /**
     * Same as getFriendsRepository.
     */
    public static IFriendsRepository getFriendsRepositoryNullable() { return userComponent == null ? null : userComponent.getFriendsRepository(); }

    /**
     * This friends server data source is user-scoped, unlike most server data sources here, which
     * come from the network scope; null without a user component.
     */
    public static IFriendsServerDataSource getFriendsServerDataSource() { return userComponent == null ? null : userComponent.getFriendsServerDataSource(); }

    /**
     * Same as getFriendsServerDataSource.
     */
    public static IFriendsServerDataSource getFriendsServerDataSourceNullable() { return userComponent == null ? null : userComponent.getFriendsServerDataSource(); }

    /**
     * Null when the user scope is absent.
     */
    public static IFriendsUseCases getFriendsUseCases() { return userComponent == null ? null : userComponent.getFriendsUseCases(); }

    /**
     * Same as getFriendsUseCases.
     */
    public static IFriendsUseCases getFriendsUseCasesNullable() { return userComponent == null ? null : userComponent.getFriendsUseCases(); }

    /**
     * Destroyed in dropUserComponent; null when no user component is set.
     */
    public static GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService() { return userComponent == null ? null : userComponent.getGamesInstalledNotifierReactorService(); }

    /**
     * Same as getGamesInstalledNotifierReactorService.
     */
    public static GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorServiceNullable() { return userComponent == null ? null : userComponent.getGamesInstalledNotifierReactorService(); }

    /**
     * Null while the user component is absent.
     */
    public static IGamesUseCases getGamesUseCases() { return userComponent == null ? null : userComponent.getGamesUseCases(); }

    /**
     * Same as getGamesUseCases.
     */
    public static IGamesUseCases getGamesUseCasesNullable() { return userComponent == null ? null : userComponent.getGamesUseCases(); }

    /**
     * Building getter: the geo filter navigator comes from the network scope, unlike the
     * user-scope geo search navigator.
     */
    @NotNull
    public static IGeoFilterNavigator getGeoFilterNavigator() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGeoFilterNavigator();}

    /**
     * Returns null without building the network component.
     */
    public static IGeoFilterNavigator getGeoFilterNavigatorNullable() { return networkComponent == null ? null : networkComponent.getGeoFilterNavigator(); }

    /**
     * Building getter for network-scope geo filter use cases.
     */
    @NotNull
    public static IGeoFilterUseCases getGeoFilterUseCases() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGeoFilterUseCases();}

    /**
     * Null when the network component is absent.
     */
    public static IGeoFilterUseCases getGeoFilterUseCasesNullable() { return networkComponent == null ? null : networkComponent.getGeoFilterUseCases(); }

    /**
     * User-scope geo search navigator; null without a user component.
     */
    public static IGeoSearchNavigator getGeoSearchNavigator() { return userComponent == null ? null : userComponent.getGeoSearchNavigator(); }

    /**
     * Same as getGeoSearchNavigator.
     */
    public static IGeoSearchNavigator getGeoSearchNavigatorNullable() { return userComponent == null ? null : userComponent.getGeoSearchNavigator(); }

    /**
     * Building getter: the geo search server data source is network-scoped even though its use
     * cases are user-scoped.
     */
    @NotNull
    public static GeoSearchServerDataSource getGeoSearchServerDataSource() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGeoSearchServerDataSource(); }

    /**
     * Returns null rather than building.
     */
    public static GeoSearchServerDataSource getGeoSearchServerDataSourceNullable() { return networkComponent == null ? null : networkComponent.getGeoSearchServerDataSource(); }

    /**
     * Null when the user scope is absent.
     */
    public static IGeoSearchUseCases getGeoSearchUseCases() { return userComponent == null ? null : userComponent.getGeoSearchUseCases(); }

    /**
     * Same as getGeoSearchUseCases.
     */
    public static IGeoSearchUseCases getGeoSearchUseCasesNullable() { return userComponent == null ? null : userComponent.getGeoSearchUseCases(); }

    /**
     * Null without a user component.
     */
    public static IGhostMessagesUseCases getGhostMessagesUseCases() { return userComponent == null ? null : userComponent.getGhostMessagesUseCases(); }

    /**
     * Same as getGhostMessagesUseCases.
     */
    public static IGhostMessagesUseCases getGhostMessagesUseCasesNullable() { return userComponent == null ? null : userComponent.getGhostMessagesUseCases(); }

    /**
     * User-scope gifts navigator; null when the user component is absent.
     */
    public static IGiftsNavigator getGiftsNavigator() { return userComponent == null ? null : userComponent.getGiftsNavigator(); }

    /**
     * Same as getGiftsNavigator.
     */
    public static IGiftsNavigator getGiftsNavigatorNullable() { return userComponent == null ? null : userComponent.getGiftsNavigator(); }

    /**
     * Building getter: the gifts repository belongs to the network scope, while the gifts
     * navigator and use cases are user-scoped.
     */
    @NotNull
    public static IGiftsRepository getGiftsRepository() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGiftsRepository(); }

    /**
     * Returns null instead of building the network component.
     */
    public static IGiftsRepository getGiftsRepositoryNullable() { return networkComponent == null ? null : networkComponent.getGiftsRepository(); }

    /**
     * Null while no user component is set.
     */
    public static IGiftsUseCases getGiftsUseCases() { return userComponent == null ? null : userComponent.getGiftsUseCases(); }

    /**
     * Same as getGiftsUseCases.
     */
    public static IGiftsUseCases getGiftsUseCasesNullable() { return userComponent == null ? null : userComponent.getGiftsUseCases(); }

    /**
     * Null when the user scope is absent.
     */
    public static IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases() { return userComponent == null ? null : userComponent.getGoogleBillingServiceUseCases(); }

    /**
     * Same as getGoogleBillingServiceUseCases.
     */
    public static IGoogleBillingServiceUseCases getGoogleBillingServiceUseCasesNullable() { return userComponent == null ? null : userComponent.getGoogleBillingServiceUseCases(); }

    /**
     * Null without a user component.
     */
    public static GroupChatNavigator getGroupChatNavigator() { return userComponent == null ? null : userComponent.getGroupChatNavigator(); }

    /**
     * Same as getGroupChatNavigator.
     */
    public static GroupChatNavigator getGroupChatNavigatorNullable() { return userComponent == null ? null : userComponent.getGroupChatNavigator(); }

    /**
     * The guests component is destroyed in dropUserComponent; null when there is no user session.
     */
    public static GuestsComponent getGuestsComponent() { return userComponent == null ? null : userComponent.getGuestsComponent(); }

    /**
     * Same as getGuestsComponent.
     */
    public static GuestsComponent getGuestsComponentNullable() { return userComponent == null ? null : userComponent.getGuestsComponent(); }

    /**
     * Null while the user component is absent.
     */
    public static IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases() { return userComponent == null ? null : userComponent.getHuaweiBillingServiceUseCases(); }

    /**
     * Same as getHuaweiBillingServiceUseCases.
     */
    public static IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCasesNullable() { return userComponent == null ? null : userComponent.getHuaweiBillingServiceUseCases(); }

    /**
     * Returns InAppPurchaseServiceNavigator from the user scope, or null.
     */
    public static InAppPurchaseServiceNavigator getIAPNavigator() { return userComponent == null ? null : userComponent.getIAPNavigator(); }

    /**
     * Same as getIAPNavigator.
     */
    public static InAppPurchaseServiceNavigator getIAPNavigatorNullable() { return userComponent == null ? null : userComponent.getIAPNavigator(); }

    /**
     * Building getter for the in-app purchase server data source in the network scope.
     */
    @NotNull
    public static IInAppPurchaseServerDataSource getIAPServerDataSource() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getIAPServerDataSource() ; }
     /**
      * Returns null without building.
      */
     public static IInAppPurchaseServerDataSource getIAPServerDataSourceNullable() { return networkComponent == null ? null : networkComponent.getIAPServerDataSource(); }

     /**
      * IBilling accessor on the user component, separate from getBilling; null without a user
      * component.
      */
     public static IBilling getIBilling() { return userComponent == null ? null : userComponent.getIBilling(); }

     /**
      * Same as getIBilling.
      */
     public static IBilling getIBillingNullable() { return userComponent == null ? null : userComponent.getIBilling(); }

    /**
     * Null-safe counterpart of getIDBWrapper.
     */
    public static IDBWrapper getIDBWrapperNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIDBWrapper();
    }

    /**
     * Building getter: date and time use cases come from the network scope.
     */
    @NotNull
    public static IDateTimeUseCases getIDateTimeUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIDateTimeUseCases();
    }

    /**
     * Returns null when the network component is absent.
     */
    public static IDateTimeUseCases getIDateTimeUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIDateTimeUseCases();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IFakeIdUseCases getIFakeIdUseCases() {
        return coreComponent.getIFakeIdUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IFakeIdUseCases getIFakeIdUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIFakeIdUseCases();
    }

    /**
     * Building getter. IImageUseCases and ImageUseCases are two separate accessors on the network
     * component.
     */
    @NotNull
    public static IImageUseCases getIImageUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIImageUseCases();
    }

    /**
     * Returns null rather than building.
     */
    public static IImageUseCases getIImageUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIImageUseCases();
    }

    /**
     * Building getter: location use cases are network-scoped, while location service use cases
     * come from the core scope.
     */
    @NotNull
    public static ILocationUseCases getILocationUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getILocationUseCases();
    }

    /**
     * Null when the network component is absent.
     */
    public static ILocationUseCases getILocationUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getILocationUseCases();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IMemoryManager getIMemoryManager() {
        return coreComponent.getIMemoryManager();
    }

    /**
     * Null before the core component is set.
     */
    public static IMemoryManager getIMemoryManagerNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIMemoryManager();
    }

    /**
     * User-scope ISalesUseCases; null without a user component.
     */
    public static ISalesUseCases getISalesUseCases() {
        if(userComponent == null) return null;
        return userComponent.getISalesUseCases();
    }

    /**
     * Same as getISalesUseCases.
     */
    public static ISalesUseCases getISalesUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getISalesUseCases();
    }

    /**
     * Building getter for the server data parser.
     */
    @NotNull
    public static IServerDataParser getIServerDataParser() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIServerDataParser();
    }

    /**
     * Returns null without building.
     */
    public static IServerDataParser getIServerDataParserNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIServerDataParser();
    }

    /**
     * Building getter. After dropNetworkComponent has destroyed the client and command queue
     * components, this call builds a new network component.
     */
    @NotNull
    public static IServerDataSource getIServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIServerDataSource();
    }

    /**
     * Null when the network component is absent.
     */
    public static IServerDataSource getIServerDataSourceNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIServerDataSource();
    }

    /**
     * IUserUseCases, a separate accessor from getUserUseCases; null without a user component.
     */
    public static IUserUseCases getIUserUseCases() {
        if(userComponent == null) return null;
        return userComponent.getIUserUseCases();
    }

    /**
     * Same as getIUserUseCases.
     */
    public static IUserUseCases getIUserUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getIUserUseCases();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IIdentificationUseCases getIdentificationUseCases() {
        return coreComponent.getIdentificationUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IIdentificationUseCases getIdentificationUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIdentificationUseCases();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IImageCompressUseCases getImageCompressUseCases() {
        return coreComponent.getImageCompressUseCases();
    }

    /**
     * Null when the core component is absent.
     */
    public static IImageCompressUseCases getImageCompressUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getImageCompressUseCases();
    }

    /**
     * The fast image cache is core-scoped, so it survives network drops, unlike the image cache
     * component.
     */
    @NotNull
    public static ImageFastCacheDataSource getImageFastCacheDataSource() {
        return coreComponent.getImageFastCacheDataSource();
    }

    /**
     * Null before setCoreComponent.
     */
    public static ImageFastCacheDataSource getImageFastCacheDataSourceNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getImageFastCacheDataSource();
    }

    /**
     * Building getter for the network-scope image repository.
     */
    @NotNull
    public static IImageRepository getImageRepo() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageRepo();
    }

    /**
     * Returns null instead of building.
     */
    public static IImageRepository getImageRepoNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageRepo();
    }

    /**
     * Null when the network scope is absent.
     */
    public static ImageStorageComponent getImageStorageComponentNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageStorageComponent();
    }

    /**
     * Building getter. dropNetworkComponent destroys the image storage component right after the
     * image cache component.
     */
    @NotNull
    public static ImageStorageComponent getImageStorageComponent() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageStorageComponent();
    }

    /**
     * Returns null without building.
     */
    public static ImageCacheComponent getImageCacheComponentNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageCacheComponent();
    }

    /**
     * Building getter. The image cache component is the third object destroyed in
     * dropNetworkComponent.
     */
    @NotNull
    public static ImageCacheComponent getImageCacheComponent() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageCacheComponent();
    }

    /**
     * Null when the network component is absent.
     */
    public static BadgeResourceRefFactory getBadgeResourceRefFactoryNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getBadgeResourceRefFactory();
    }

    /**
     * Building getter. dropNetworkComponent destroys this factory just before the badges
     * component.
     */
    @NotNull
    public static BadgeResourceRefFactory getBadgeResourceRefFactory() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getBadgeResourceRefFactory();
    }

    /**
     * Building getter for ImageUseCases, which is separate from getIImageUseCases.
     */
    @NotNull
    public static ImageUseCases getImageUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageUseCases();
    }

    /**
     * Returns null rather than building.
     */
    public static ImageUseCases getImageUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IImpressionDataStatsUseCase getImpressionDataStatsUseCase() {
        if(userComponent == null) return null;
        return userComponent.getImpressionDataStatsUseCase();
    }

    /**
     * Same as getImpressionDataStatsUseCase.
     */
    public static IImpressionDataStatsUseCase getImpressionDataStatsUseCaseNullable() {
        if(userComponent == null) return null;
        return userComponent.getImpressionDataStatsUseCase();
    }

    /**
     * Null while the user scope is absent.
     */
    public static IInAppNotificationsUseCases getInAppNotificationsUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInAppNotificationsUseCases();
    }

    /**
     * Same as getInAppNotificationsUseCases.
     */
    public static IInAppNotificationsUseCases getInAppNotificationsUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInAppNotificationsUseCases();
    }

    /**
     * Null when no user component is set.
     */
    public static IInAppRateUsNavigator getInAppRateUsNavigator() {
        if(userComponent == null) return null;
        return userComponent.getInAppRateUsNavigator();
    }

    /**
     * Same as getInAppRateUsNavigator.
     */
    public static IInAppRateUsNavigator getInAppRateUsNavigatorNullable() {
        if(userComponent == null) return null;
        return userComponent.getInAppRateUsNavigator();
    }

    /**
     * Building getter: the in-app update objects are network-scoped.
     */
    @NotNull
    public static InAppUpdatesLoggingUseCase getInAppUpdatesLoggingUseCase() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesLoggingUseCase();
    }

    /**
     * Returns null without building.
     */
    public static InAppUpdatesLoggingUseCase getInAppUpdatesLoggingUseCaseNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesLoggingUseCase();
    }

    /**
     * Building getter for the in-app updates navigator.
     */
    @NotNull
    public static IInAppUpdatesNavigator getInAppUpdatesNavigator() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesNavigator();
    }

    /**
     * Null when the network component is absent.
     */
    public static IInAppUpdatesNavigator getInAppUpdatesNavigatorNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesNavigator();
    }

    /**
     * Building getter for the in-app updates repository.
     */
    @NotNull
    public static IInAppUpdatesRepository getInAppUpdatesRepository() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesRepository();
    }

    /**
     * Returns null instead of building.
     */
    public static IInAppUpdatesRepository getInAppUpdatesRepositoryNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesRepository();
    }

    /**
     * Building getter for the in-app updates use cases.
     */
    @NotNull
    public static InAppUpdatesUseCases getInAppUpdatesUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesUseCases();
    }

    /**
     * Null when the network scope is absent.
     */
    public static InAppUpdatesUseCases getInAppUpdatesUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesUseCases();
    }

    /**
     * The income vote use case is destroyed in dropUserComponent; null without a user component.
     */
    public static IncomeVoteUseCase getIncomeVoteUseCase() {
        if(userComponent == null) return null;
        return userComponent.getIncomeVoteUseCase();
    }

    /**
     * Same as getIncomeVoteUseCase.
     */
    public static IncomeVoteUseCase getIncomeVoteUseCaseNullable() {
        if(userComponent == null) return null;
        return userComponent.getIncomeVoteUseCase();
    }

    /**
     * Building getter for the inner ads server data source.
     */
    @NotNull
    public static IInnerAdsServerDataSource getInnerAdsServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInnerAdsServerDataSource();
    }

    /**
     * Returns null without building.
     */
    public static IInnerAdsServerDataSource getInnerAdsServerDataSourceNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInnerAdsServerDataSource();
    }

    /**
     * Building getter. dropNetworkComponent destroys this data source right after the login
     * service.
     */
    @NotNull
    public static InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInnerSubscriptionServerDataSource();
    }

    /**
     * Null when the network component is absent.
     */
    public static InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSourceNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInnerSubscriptionServerDataSource();
    }

    /**
     * User-scope inner subscription use cases; null without a user component.
     */
    public static InnerSubscriptionUseCases getInnerSubscriptionUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionUseCases();
    }

    /**
     * Same as getInnerSubscriptionUseCases.
     */
    public static InnerSubscriptionUseCases getInnerSubscriptionUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionUseCases();
    }

    /**
     * Null while the user scope is absent.
     */
    public static InnerSubscriptionsNavigator getInnerSubscriptionsNavigator() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionsNavigator();
    }

    /**
     * Same as getInnerSubscriptionsNavigator.
     */
    public static InnerSubscriptionsNavigator getInnerSubscriptionsNavigatorNullable() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionsNavigator();
    }

    /**
     * Building getter: the interstitial repository is network-scoped, while the interstitial use
     * cases are user-scoped.
     */
    @NotNull
    public static IInterstitialAdsRepository getInterstitialAdsRepository() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInterstitialAdsRepository();
    }

    /**
     * Returns null rather than building.
     */
    public static IInterstitialAdsRepository getInterstitialAdsRepositoryNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInterstitialAdsRepository();
    }

    /**
     * Null without a user component.
     */
    public static IInterstitialAdsUseCases getInterstitialAdsUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInterstitialAdsUseCases();
    }

    /**
     * Same as getInterstitialAdsUseCases.
     */
    public static IInterstitialAdsUseCases getInterstitialAdsUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInterstitialAdsUseCases();
    }

    /**
     * The invites component is destroyed in dropUserComponent; null when there is no user session.
     */
    public static InvitesComponent getInvitesComponent() {
        if(userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    /**
     * Same as getInvitesComponent.
     */
    public static InvitesComponent getInvitesComponentNullable() {
        if(userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    /**
     * Null when the user component is absent.
     */
    public static IInvitesUseCases getInvitesUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInvitesUseCases();
    }

    /**
     * Same as getInvitesUseCases.
     */
    public static IInvitesUseCases getInvitesUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInvitesUseCases();
    }

    /**
     * Returns the user component's String token as is; null when no user component is set.
     */
    public static String getKamaToken() {
        if(userComponent == null) return null;
        return userComponent.getKamaToken();
    }

    /**
     * Same as getKamaToken.
     */
    public static String getKamaTokenNullable() {
        if(userComponent == null) return null;
        return userComponent.getKamaToken();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases() {
        return coreComponent.getKeyboardOverlayInputUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getKeyboardOverlayInputUseCases();
    }

    /**
     * Returns the field with no test; it is null until setL10nComponent stores a component.
     */
    @NotNull
    public static L10nComponent getL10nComponent() {
        return l10nComponent;
    }

    /**
     * Null without a user component.
     */
    public static ILinkNavigator getLinkNavigator() {
        if(userComponent == null) return null;
        return userComponent.getLinkNavigator();
    }

    /**
     * Same as getLinkNavigator.
     */
    public static ILinkNavigator getLinkNavigatorNullable() {
        if(userComponent == null) return null;
        return userComponent.getLinkNavigator();
    }

    /**
     * Null while the user scope is absent.
     */
    public static ILocalMessageUseCases getLocalMessageUseCases() {
        if(userComponent == null) return null;
        return userComponent.getLocalMessageUseCases();
    }

    /**
     * Same as getLocalMessageUseCases.
     */
    public static ILocalMessageUseCases getLocalMessageUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getLocalMessageUseCases();
    }

    /**
     * Dereferences l10nComponent with no test, so a call before setL10nComponent throws
     * NullPointerException.
     */
    @NotNull
    public static Localization getLocalizationImpl() {
        return l10nComponent.getLocalizationImpl();
    }

    /**
     * Null before the localization component is set.
     */
    public static Localization getLocalizationImplNullable() {
        if(l10nComponent == null) return null;
        return l10nComponent.getLocalizationImpl();
    }

    /**
     * Building getter: the location navigator is network-scoped.
     */
    @NotNull
    public static ILocationNavigator getLocationNavigator() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLocationNavigator();
    }

    /**
     * Returns null without building.
     */
    public static ILocationNavigator getLocationNavigatorNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getLocationNavigator();
    }

    /**
     * Core-scope location service use cases; no null test.
     */
    @NotNull
    public static ILocationServiceUseCases getLocationServicesUseCases() {
        return coreComponent.getLocationServicesUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static ILocationServiceUseCases getLocationServicesUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getLocationServicesUseCases();
    }

    /**
     * User-scope login counter; null without a user component.
     */
    public static ILoginCounterUseCases getLoginCounterUseCases() {
        if(userComponent == null) return null;
        return userComponent.getLoginCounterUseCases();
    }

    /**
     * Same as getLoginCounterUseCases.
     */
    public static ILoginCounterUseCases getLoginCounterUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getLoginCounterUseCases();
    }

    /**
     * Building getter for the concrete LoginService, the object dropNetworkComponent destroys.
     */
    @NotNull
    public static LoginService getLoginService() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLoginService();
    }

    /**
     * Building getter for the ILoginService accessor, which is separate from getLoginService on
     * the network component.
     */
    @NotNull
    public static ILoginService getLoginServiceInterface() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLoginServiceInterface();
    }

    /**
     * Returns null rather than building.
     */
    public static ILoginService getLoginServiceInterfaceNullable() {
        return networkComponent == null ? null : networkComponent.getLoginServiceInterface();
    }

    /**
     * Null when the network component is absent.
     */
    public static LoginService getLoginServiceNullable() {
        return networkComponent == null ? null : networkComponent.getLoginService();
    }

    /**
     * Building getter: the logout navigator is network-scoped, so it stays reachable after
     * dropUserComponent.
     */
    @NotNull
    public static ILogoutNavigator getLogoutNavigator() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLogoutNavigator();
    }

    /**
     * Returns null without building.
     */
    public static ILogoutNavigator getLogoutNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getLogoutNavigator();
    }

    /**
     * Null without a user component.
     */
    public static IMainScreenNavigator getMainScreenNavigator() {
        return userComponent == null ? null : userComponent.getMainScreenNavigator();
    }

    /**
     * Same as getMainScreenNavigator.
     */
    public static IMainScreenNavigator getMainScreenNavigatorNullable() {
        return userComponent == null ? null : userComponent.getMainScreenNavigator();
    }

    /**
     * Null while the user scope is absent.
     */
    public static MaskComponent getMaskComponent() {
        return userComponent == null ? null : userComponent.getMaskComponent();
    }

    /**
     * Same as getMaskComponent.
     */
    public static MaskComponent getMaskComponentNullable() {
        return userComponent == null ? null : userComponent.getMaskComponent();
    }

    /**
     * The message storage component is destroyed in dropUserComponent; null without a user
     * component.
     */
    public static MessageStorageComponent getMessageStorageComponent() {
        return userComponent == null ? null : userComponent.getMessageStorageComponent();
    }

    /**
     * Same as getMessageStorageComponent.
     */
    public static MessageStorageComponent getMessageStorageComponentNullable() {
        return userComponent == null ? null : userComponent.getMessageStorageComponent();
    }

    /**
     * User-scope video loading component; it is not in the user teardown list.
     */
    public static VideoLoadingComponent getVideoLoadingComponent() {
        return userComponent == null ? null : userComponent.getVideoLoadingComponent();
    }

    /**
     * Same as getVideoLoadingComponent.
     */
    public static VideoLoadingComponent getVideoLoadingComponentNullable() {
        return userComponent == null ? null : userComponent.getVideoLoadingComponent();
    }

    /**
     * The wall messages storage is destroyed in dropUserComponent; null when there is no user
     * session.
     */
    public static WallMessagesStorage getWallMessagesStorage() {
        return userComponent == null ? null : userComponent.getWallMessagesStorage();
    }

    /**
     * Same as getWallMessagesStorage.
     */
    public static WallMessagesStorage getWallMessagesStorageNullable() {
        return userComponent == null ? null : userComponent.getWallMessagesStorage();
    }

    /**
     * The compliments component is the first object destroyed in dropUserComponent.
     */
    public static ComplimentsComponent getComplimentsComponent() {
        return userComponent == null ? null : userComponent.getComplimentsComponent();
    }

    /**
     * Same as getComplimentsComponent.
     */
    public static ComplimentsComponent getComplimentsComponentNullable() {
        return userComponent == null ? null : userComponent.getComplimentsComponent();
    }

    /**
     * Null without a user component.
     */
    public static MediaMessagesUseCases getMediaMessagesUseCases() {
        return userComponent == null ? null : userComponent.getMediaMessagesUseCases();
    }

    /**
     * Same as getMediaMessagesUseCases.
     */
    public static MediaMessagesUseCases getMediaMessagesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getMediaMessagesUseCases();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IMediaNavigator getMediaNavigator() {
        return userComponent == null ? null : userComponent.getMediaNavigator();
    }

    /**
     * Same as getMediaNavigator.
     */
    public static IMediaNavigator getMediaNavigatorNullable() {
        return userComponent == null ? null : userComponent.getMediaNavigator();
    }

    /**
     * Null while no user component is set.
     */
    public static IMessageStatsUseCase getMessageStatsUseCase() {
        return userComponent == null ? null : userComponent.getMessageStatsUseCase();
    }

    /**
     * Same as getMessageStatsUseCase.
     */
    public static IMessageStatsUseCase getMessageStatsUseCaseNullable() {
        return userComponent == null ? null : userComponent.getMessageStatsUseCase();
    }

    /**
     * Null without a user component.
     */
    public static IMessageStatusUseCase getMessageStatusUseCase() {
        return userComponent == null ? null : userComponent.getMessageStatusUseCase();
    }

    /**
     * Same as getMessageStatusUseCase.
     */
    public static IMessageStatusUseCase getMessageStatusUseCaseNullable() {
        return userComponent == null ? null : userComponent.getMessageStatusUseCase();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IMessageToTopRepository getMessageToTopRepository() {
        return userComponent == null ? null : userComponent.getMessageToTopRepository();
    }

    /**
     * Same as getMessageToTopRepository.
     */
    public static IMessageToTopRepository getMessageToTopRepositoryNullable() {
        return userComponent == null ? null : userComponent.getMessageToTopRepository();
    }

    /**
     * Null without a user component.
     */
    public static IMessagesRepository getMessagesRepository() {
        return userComponent == null ? null : userComponent.getMessagesRepository();
    }

    /**
     * Same as getMessagesRepository.
     */
    public static IMessagesRepository getMessagesRepositoryNullable() {
        return userComponent == null ? null : userComponent.getMessagesRepository();
    }

    /**
     * Null while the user scope is absent.
     */
    public static IMessagesUseCases getMessagesUseCases() {
        return userComponent == null ? null : userComponent.getMessagesUseCases();
    }

    /**
     * Same as getMessagesUseCases.
     */
    public static IMessagesUseCases getMessagesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getMessagesUseCases();
    }

    /**
     * Building getter: the messaging navigator comes from the network scope, unlike the user-scope
     * message use cases above.
     */
    @NotNull
    public static IMessagingNavigator getMessagingNavigator() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getMessagingNavigator();
    }

    /**
     * Returns null rather than building.
     */
    public static IMessagingNavigator getMessagingNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getMessagingNavigator();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static MetaTracker getMetaTracker() {
        return coreComponent.getMetaTracker();
    }

    /**
     * Null before setCoreComponent.
     */
    public static MetaTracker getMetaTrackerNullable() {
        return coreComponent == null ? null : coreComponent.getMetaTracker();
    }

    /**
     * The moderation component is destroyed second in dropUserComponent; null without a user
     * component.
     */
    public static ModerationComponent getModerationComponent() {
        return userComponent == null ? null : userComponent.getModerationComponent();
    }

    /**
     * Same as getModerationComponent.
     */
    public static ModerationComponent getModerationComponentNullable() {
        return userComponent == null ? null : userComponent.getModerationComponent();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IModerationNavigator getModerationNavigator() {
        return userComponent == null ? null : userComponent.getModerationNavigator();
    }

    /**
     * Same as getModerationNavigator.
     */
    public static IModerationNavigator getModerationNavigatorNullable() {
        return userComponent == null ? null : userComponent.getModerationNavigator();
    }

    /**
     * Null without a user component.
     */
    public static IModerationUseCases getModerationUseCases() {
        return userComponent == null ? null : userComponent.getModerationUseCases();
    }

    /**
     * Same as getModerationUseCases.
     */
    public static IModerationUseCases getModerationUseCasesNullable() {
        return userComponent == null ? null : userComponent.getModerationUseCases();
    }

    /**
     * Unlike the building getters, this returns the field as is and may return null.
     */
    public static NetworkComponent getNetworkComponent() {
        return networkComponent;
    }

    /**
     * Building getter for NetworkFastInit.
     */
    @NotNull
    public static NetworkFastInit getNetworkFastInit() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getNetworkFastInit();
    }

    /**
     * Returns null without building.
     */
    public static NetworkFastInit getNetworkFastInitNullable() {
        return networkComponent == null ? null : networkComponent.getNetworkFastInit();
    }

    /**
     * Null while no user component is set.
     */
    public static INotificationStorageDecorator getNotificationStorageDecorator() {
        return userComponent == null ? null : userComponent.getNotificationStorageDecorator();
    }

    /**
     * Same as getNotificationStorageDecorator.
     */
    public static INotificationStorageDecorator getNotificationStorageDecoratorNullable() {
        return userComponent == null ? null : userComponent.getNotificationStorageDecorator();
    }

    /**
     * Core-scope INotificationsUseCases; getNotificationsUseCases, with an extra s, returns the
     * user-scope type instead.
     */
    @NotNull
    public static INotificationsUseCases getNotificationUseCases() {
        return coreComponent.getNotificationUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static INotificationsUseCases getNotificationUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getNotificationUseCases();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
        return coreComponent.getNotificationsAppScopeUseCases();
    }

    /**
     * Null when the core component is absent.
     */
    public static NotificationsAppScopeUseCases getNotificationsAppScopeUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getNotificationsAppScopeUseCases();
    }

    /**
     * Returns NotificationsUserScopeUseCases, which dropUserComponent destroys; null without a
     * user component.
     */
    public static NotificationsUserScopeUseCases getNotificationsUseCases() {
        return userComponent == null ? null : userComponent.getNotificationsUseCases();
    }

    /**
     * Same as getNotificationsUseCases.
     */
    public static NotificationsUserScopeUseCases getNotificationsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getNotificationsUseCases();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IOfferwallUseCases getOfferwallUseCases() {
        return userComponent == null ? null : userComponent.getOfferwallUseCases();
    }

    /**
     * Same as getOfferwallUseCases.
     */
    public static IOfferwallUseCases getOfferwallUseCasesNullable() {
        return userComponent == null ? null : userComponent.getOfferwallUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IOnboardingNavigator getOnboardingNavigator() {
        return userComponent == null ? null : userComponent.getOnboardingNavigator();
    }

    /**
     * Same as getOnboardingNavigator.
     */
    public static IOnboardingNavigator getOnboardingNavigatorNullable() {
        return userComponent == null ? null : userComponent.getOnboardingNavigator();
    }

    /**
     * Building getter for the network-scope onboarding server data source.
     */
    @NotNull
    public static IOnboardingServerDataSource getOnboardingServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getOnboardingServerDataSource();
    }

    /**
     * Returns null rather than building.
     */
    public static IOnboardingServerDataSource getOnboardingServerDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getOnboardingServerDataSource();
    }

    /**
     * Returns IOnboardingStoriesUseCases; null when the user scope is absent.
     */
    public static IOnboardingStoriesUseCases getOnboardingStoriesUseCase() {
        return userComponent == null ? null : userComponent.getOnboardingStoriesUseCase();
    }

    /**
     * Same as getOnboardingStoriesUseCase.
     */
    public static IOnboardingStoriesUseCases getOnboardingStoriesUseCaseNullable() {
        return userComponent == null ? null : userComponent.getOnboardingStoriesUseCase();
    }

    /**
     * Null without a user component.
     */
    public static IOnboardingUseCases getOnboardingUseCases() {
        return userComponent == null ? null : userComponent.getOnboardingUseCases();
    }

    /**
     * Same as getOnboardingUseCases.
     */
    public static IOnboardingUseCases getOnboardingUseCasesNullable() {
        return userComponent == null ? null : userComponent.getOnboardingUseCases();
    }

    /**
     * Core-scope navigator; no null test.
     */
    @NotNull
    public static IOneLinkNavigator getOneLinkNavigator() {
        return coreComponent.getOneLinkNavigator();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IOneLinkNavigator getOneLinkNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getOneLinkNavigator();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IOneLinkRepository getOneLinkRepository() {
        return coreComponent.getOneLinkRepository();
    }

    /**
     * Null when the core component is absent.
     */
    public static IOneLinkRepository getOneLinkRepositoryNullable() {
        return coreComponent == null ? null : coreComponent.getOneLinkRepository();
    }

    /**
     * Null while no user component is set.
     */
    public static IOnlineStatusUseCases getOnlineStatusUseCases() {
        return userComponent == null ? null : userComponent.getOnlineStatusUseCases();
    }

    /**
     * Same as getOnlineStatusUseCases.
     */
    public static IOnlineStatusUseCases getOnlineStatusUseCasesNullable() {
        return userComponent == null ? null : userComponent.getOnlineStatusUseCases();
    }

    /**
     * Returns IOpenByNotificationStatsDelegate from the core scope, with no null test.
     */
    @NotNull
    public static IOpenByNotificationStatsDelegate getOpenByNotificationStatsNavigator() {
        return coreComponent.getOpenByNotificationStatsNavigator();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IOpenByNotificationStatsDelegate getOpenByNotificationStatsNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getOpenByNotificationStatsNavigator();
    }

    /**
     * Null without a user component.
     */
    public static IOpenVideoStreamNavigator getOpenVideoStreamNavigator() {
        return userComponent == null ? null : userComponent.getOpenVideoStreamNavigator();
    }

    /**
     * Same as getOpenVideoStreamNavigator.
     */
    public static IOpenVideoStreamNavigator getOpenVideoStreamNavigatorNullable() {
        return userComponent == null ? null : userComponent.getOpenVideoStreamNavigator();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IPaidActionNavigator getPaidActionNavigator() {
        return userComponent == null ? null : userComponent.getPaidActionNavigator();
    }

    /**
     * Same as getPaidActionNavigator.
     */
    public static IPaidActionNavigator getPaidActionNavigatorNullable() {
        return userComponent == null ? null : userComponent.getPaidActionNavigator();
    }

    /**
     * Building getter for the network-scope paid service repository.
     */
    @NotNull
    public static IPaidServiceRepository getPaidServiceRepository() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getPaidServiceRepository();
    }

    /**
     * Returns null without building.
     */
    public static IPaidServiceRepository getPaidServiceRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getPaidServiceRepository();
    }

    /**
     * Null without a user component.
     */
    public static IPartnerContentPresenter getPartnerContentPresenter() {
        return userComponent == null ? null : userComponent.getPartnerContentPresenter();
    }

    /**
     * Same as getPartnerContentPresenter.
     */
    public static IPartnerContentPresenter getPartnerContentPresenterNullable() {
        return userComponent == null ? null : userComponent.getPartnerContentPresenter();
    }

    /**
     * The permanent contacts storage is destroyed in dropUserComponent; null when there is no user
     * session.
     */
    public static PermanentContactsStorage getPermanentContactsStorage() {
        return userComponent == null ? null : userComponent.getPermanentContactsStorage();
    }

    /**
     * Same as getPermanentContactsStorage.
     */
    public static PermanentContactsStorage getPermanentContactsStorageNullable() {
        return userComponent == null ? null : userComponent.getPermanentContactsStorage();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IPermissionsNavigator getPermissionsNavigator() {
        return coreComponent.getPermissionsNavigator();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IPermissionsNavigator getPermissionsNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getPermissionsNavigator();
    }

    /**
     * Building getter: the phone change repository is network-scoped.
     */
    @NotNull
    public static PhoneChangeRepository getPhoneChangeRepository() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getPhoneChangeRepository();
    }

    /**
     * Returns null rather than building.
     */
    public static PhoneChangeRepository getPhoneChangeRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getPhoneChangeRepository();
    }

    /**
     * The photo line use cases are destroyed in dropUserComponent; null without a user component.
     */
    public static IPhotoLineUseCases getPhotoLineUseCases() {
        return userComponent == null ? null : userComponent.getPhotoLineUseCases();
    }

    /**
     * Same as getPhotoLineUseCases.
     */
    public static IPhotoLineUseCases getPhotoLineUseCasesNullable() {
        return userComponent == null ? null : userComponent.getPhotoLineUseCases();
    }

    /**
     * Destroyed during user teardown; null when the user scope is absent.
     */
    public static PopupViewsUseCases getPopupViewsUseCases() {
        return userComponent == null ? null : userComponent.getPopupViewsUseCases();
    }

    /**
     * Same as getPopupViewsUseCases.
     */
    public static PopupViewsUseCases getPopupViewsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getPopupViewsUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IPostPhotoNavigator getPostPhotoNavigator() {
        return userComponent == null ? null : userComponent.getPostPhotoNavigator();
    }

    /**
     * Same as getPostPhotoNavigator.
     */
    public static IPostPhotoNavigator getPostPhotoNavigatorNullable() {
        return userComponent == null ? null : userComponent.getPostPhotoNavigator();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IPrefsUseCases getPrefUseCases() {
        return coreComponent.getPrefUseCases();
    }

    /**
     * Local-copy form: the field is read once, so the test and the call agree.
     */
    public static IPrefsUseCases getPrefUseCasesNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getPrefUseCases();
    }

    /**
     * The preferences component is destroyed in dropUserComponent; null without a user component.
     */
    public static PreferencesComponent getPreferencesComponent() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    /**
     * Same as getPreferencesComponent.
     */
    public static PreferencesComponent getPreferencesComponentNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static PresenterManager getPresenterManager() {
        return coreComponent.getPresenterManager();
    }

    /**
     * Null before setCoreComponent.
     */
    public static PresenterManager getPresenterManagerNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getPresenterManager();
    }

    /**
     * Null when the user scope is absent.
     */
    public static ProfileActivityNavigator getProfileActivityNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfileActivityNavigator();
    }

    /**
     * Same as getProfileActivityNavigator.
     */
    public static ProfileActivityNavigator getProfileActivityNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfileActivityNavigator();
    }

    /**
     * Null without a user component.
     */
    public static IProfilePrefsUseCase getProfilePrefsUseCase() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePrefsUseCase();
    }

    /**
     * Same as getProfilePrefsUseCase.
     */
    public static IProfilePrefsUseCase getProfilePrefsUseCaseNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePrefsUseCase();
    }

    /**
     * User-scope profile presenter; null when the user component is absent.
     */
    public static IProfilePresenter getProfilePresenter() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePresenter();
    }

    /**
     * Same as getProfilePresenter.
     */
    public static IProfilePresenter getProfilePresenterNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePresenter();
    }

    /**
     * Null without a user component.
     */
    public static IQiwiPaymentRepository getQiwiPaymentRepository() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQiwiPaymentRepository();
    }

    /**
     * Same as getQiwiPaymentRepository.
     */
    public static IQiwiPaymentRepository getQiwiPaymentRepositoryNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQiwiPaymentRepository();
    }

    /**
     * Returns IInterestsTagsUseCases; null when the user scope is absent.
     */
    public static IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireInterestsTagsUseCases();
    }

    /**
     * Same as getQuestionnaireInterestsTagsUseCases.
     */
    public static IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireInterestsTagsUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IRateUsNavigator getRateUsNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsNavigator();
    }

    /**
     * Same as getRateUsNavigator.
     */
    public static IRateUsNavigator getRateUsNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsNavigator();
    }

    /**
     * Null while no user component is set.
     */
    public static IRateUsRepository getRateUsRepository() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsRepository();
    }

    /**
     * Same as getRateUsRepository.
     */
    public static IRateUsRepository getRateUsRepositoryNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsRepository();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IRatingNavigator getRatingNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRatingNavigator();
    }

    /**
     * Same as getRatingNavigator.
     */
    public static IRatingNavigator getRatingNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRatingNavigator();
    }

    /**
     * Null without a user component.
     */
    public static IRecommendedStreamUseCase getRecommendedStreamUseCase() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRecommendedStreamUseCase();
    }

    /**
     * Same as getRecommendedStreamUseCase.
     */
    public static IRecommendedStreamUseCase getRecommendedStreamUseCaseNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRecommendedStreamUseCase();
    }

    /**
     * Building getter for network-scope region use cases.
     */
    @NotNull
    public static IRegionUseCases getRegionUseCases() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getRegionUseCases();
    }

    /**
     * Returns null without building.
     */
    public static IRegionUseCases getRegionUseCasesNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getRegionUseCases();
    }

    /**
     * Building getter. dropNetworkComponent destroys the regions component right after the badges
     * component.
     */
    @NotNull
    public static RegionsComponent getRegionsComponent() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getRegionsComponent();
    }

    /**
     * Null when the network component is absent.
     */
    public static RegionsComponent getRegionsComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getRegionsComponent();
    }

    /**
     * Building getter. The remote config component is destroyed just before the stack holder in
     * dropNetworkComponent.
     */
    @NotNull
    public static RemoteConfigComponent getRemoteConfigComponent() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getRemoteConfigComponent();
    }

    /**
     * Returns null rather than building.
     */
    public static RemoteConfigComponent getRemoteConfigComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getRemoteConfigComponent();
    }

    /**
     * Building getter for resource loader use cases.
     */
    @NotNull
    public static IResourceLoaderUseCases getResourceLoaderUseCases() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getResourceLoaderUseCases();
    }

    /**
     * Null when the network scope is absent.
     */
    public static IResourceLoaderUseCases getResourceLoaderUseCasesNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getResourceLoaderUseCases();
    }

    /**
     * Building getter. The resource queue component is the first object destroyed in
     * dropNetworkComponent.
     */
    @NotNull
    public static ResourceQueueComponent getResourceQueueComponent() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * Returns null without building.
     */
    public static ResourceQueueComponent getResourceQueueComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static IResourcesProvider getResourcesProvider() {
        return coreComponent.getResourcesProvider();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IResourcesProvider getResourcesProviderNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getResourcesProvider();
    }

    /**
     * Null without a user component.
     */
    public static IRewardedActionUseCases getRewardedActionUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedActionUseCases();
    }

    /**
     * Same as getRewardedActionUseCases.
     */
    public static IRewardedActionUseCases getRewardedActionUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedActionUseCases();
    }

    /**
     * Returns IRewardedActionNavigator despite the ad-based name; null when the user scope is
     * absent.
     */
    public static IRewardedActionNavigator getRewardedAdNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedAdNavigator();
    }

    /**
     * Same as getRewardedAdNavigator.
     */
    public static IRewardedActionNavigator getRewardedAdNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedAdNavigator();
    }

    /**
     * Returns IRichTextInteractor from the core scope, with no null test.
     */
    @NotNull
    public static IRichTextInteractor getRichTetInteractor() {
        return coreComponent.getRichTetInteractor();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IRichTextInteractor getRichTetInteractorNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getRichTetInteractor();
    }

    /**
     * Building getter: the sales data source is network-scoped, while the sales interactor and use
     * cases are user-scoped.
     */
    @NotNull
    public static SalesDataSource getSalesDataSource() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getSalesDataSource();
    }

    /**
     * Returns null rather than building.
     */
    public static SalesDataSource getSalesDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getSalesDataSource();
    }

    /**
     * Null without a user component.
     */
    public static SalesInteractor getSalesInteractor() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesInteractor();
    }

    /**
     * Same as getSalesInteractor.
     */
    public static SalesInteractor getSalesInteractorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesInteractor();
    }

    /**
     * Null when the user scope is absent.
     */
    public static ISalesNavigator getSalesNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesNavigator();
    }

    /**
     * Same as getSalesNavigator.
     */
    public static ISalesNavigator getSalesNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesNavigator();
    }

    /**
     * Concrete SalesUseCases, separate from getISalesUseCases; null without a user component.
     */
    public static SalesUseCases getSalesUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesUseCases();
    }

    /**
     * Same as getSalesUseCases.
     */
    public static SalesUseCases getSalesUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesUseCases();
    }

    /**
     * Null while no user component is set.
     */
    public static ISalesViewProvider getSalesViewProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesViewProvider();
    }

    /**
     * Same as getSalesViewProvider.
     */
    public static ISalesViewProvider getSalesViewProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesViewProvider();
    }

    /**
     * Returns IScreenPlacementUseCase; null when the user scope is absent.
     */
    public static IScreenPlacementUseCase getScreenPlacementUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenPlacementUseCases();
    }

    /**
     * Same as getScreenPlacementUseCases.
     */
    public static IScreenPlacementUseCase getScreenPlacementUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenPlacementUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IScreenshotLockUseCases getScreenshotLockUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLockUseCases();
    }

    /**
     * Same as getScreenshotLockUseCases.
     */
    public static IScreenshotLockUseCases getScreenshotLockUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLockUseCases();
    }

    /**
     * Null while the user scope is absent.
     */
    public static IScreenshotLocker getScreenshotLocker() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLocker();
    }

    /**
     * Same as getScreenshotLocker.
     */
    public static IScreenshotLocker getScreenshotLockerNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLocker();
    }

    /**
     * The search friend filter use cases are destroyed in dropUserComponent; null without a user
     * component.
     */
    public static ISearchFriendFilterUseCases getSearchFriendFilterUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchFriendFilterUseCases();
    }

    /**
     * Same as getSearchFriendFilterUseCases.
     */
    public static ISearchFriendFilterUseCases getSearchFriendFilterUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchFriendFilterUseCases();
    }

    /**
     * Null when the user scope is absent.
     */
    public static ISearchIteratorUseCases getSearchIteratorUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchIteratorUseCases();
    }

    /**
     * Same as getSearchIteratorUseCases.
     */
    public static ISearchIteratorUseCases getSearchIteratorUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchIteratorUseCases();
    }

    /**
     * Destroyed during user teardown; null without a user component.
     */
    public static ISearchUsersFilterUseCases getSearchUsersFilterUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersFilterUseCases();
    }

    /**
     * Same as getSearchUsersFilterUseCases.
     */
    public static ISearchUsersFilterUseCases getSearchUsersFilterUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersFilterUseCases();
    }

    /**
     * The search users list use cases are destroyed in dropUserComponent; null when there is no
     * user session.
     */
    public static SearchUsersListUseCases getSearchUsersListUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersListUseCases();
    }

    /**
     * Same as getSearchUsersListUseCases.
     */
    public static SearchUsersListUseCases getSearchUsersListUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersListUseCases();
    }

    /**
     * Null without a user component.
     */
    public static SearchUsersParamsInteractor getSearchUsersParamsInteractor() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersParamsInteractor();
    }

    /**
     * Same as getSearchUsersParamsInteractor.
     */
    public static SearchUsersParamsInteractor getSearchUsersParamsInteractorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersParamsInteractor();
    }

    /**
     * Null when the user scope is absent.
     */
    public static ISearchUsersUseCases getSearchUsersUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersUseCases();
    }

    /**
     * Same as getSearchUsersUseCases.
     */
    public static ISearchUsersUseCases getSearchUsersUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersUseCases();
    }

    /**
     * Null without a user component.
     */
    public static ISelectNavigator getSelectNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSelectNavigator();
    }

    /**
     * Same as getSelectNavigator.
     */
    public static ISelectNavigator getSelectNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSelectNavigator();
    }

    /**
     * Null while the user scope is absent.
     */
    public static ISendMessagesUseCases getSendMessagesUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSendMessagesUseCases();
    }

    /**
     * Same as getSendMessagesUseCases.
     */
    public static ISendMessagesUseCases getSendMessagesUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSendMessagesUseCases();
    }

    /**
     * Core-scope SMS use cases; no null test.
     */
    @NotNull
    public static SendSmsUseCases getSendSmsUseCases() {
        return coreComponent.getSendSmsUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static SendSmsUseCases getSendSmsUseCasesNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getSendSmsUseCases();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static ISensorInfoRepository getSensorInfoRepository() {
        return coreComponent.getSensorInfoRepository();
    }

    /**
     * Null when the core component is absent.
     */
    public static ISensorInfoRepository getSensorInfoRepositoryNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getSensorInfoRepository();
    }

    /**
     * Building getter. dropNetworkComponent destroys the server system info listener right before
     * the command queue component.
     */
    @NotNull
    public static ServerSystemInfoListener getServerSystemInfoListener() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getServerSystemInfoListener();
    }

    /**
     * Returns null without building.
     */
    public static ServerSystemInfoListener getServerSystemInfoListenerNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getServerSystemInfoListener();
    }

    /**
     * Null without a user component; the Nullable twin further down uses a ternary instead of a
     * local.
     */
    public static ISessionStatisticsUseCases getSessionStatisticsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSessionStatisticsUseCases();
    }

    /**
     * Null before setCoreComponent.
     */
    public static ShortcutComponent getShortcutComponentNullable() {
        return coreComponent == null ? null : coreComponent.getShortcutComponent();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static ShortcutComponent getShortcutComponent() {
        return coreComponent.getShortcutComponent();
    }

    /**
     * Null when the core component is absent.
     */
    public static IShortcutUseCases getShortcutUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getShortcutUseCases();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IShortcutUseCases getShortcutUseCases() {
        return coreComponent.getShortcutUseCases();
    }

    /**
     * Same result as getSessionStatisticsUseCases, written as a ternary.
     */
    public static ISessionStatisticsUseCases getSessionStatisticsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getSessionStatisticsUseCases();
    }

    /**
     * Returns IStickerNavigator; null without a user component.
     */
    public static IStickerNavigator getStickersNavigator() {
        return userComponent == null ? null : userComponent.getStickersNavigator();
    }

    /**
     * Same as getStickersNavigator.
     */
    public static IStickerNavigator getStickersNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStickersNavigator();
    }

    /**
     * The sticker hints repository is destroyed in dropUserComponent; null when there is no user
     * session.
     */
    public static StickerHintsRepository getStickerHints() {
        return userComponent == null ? null : userComponent.getStickerHints();
    }

    /**
     * Same as getStickerHints.
     */
    public static StickerHintsRepository getStickerHintsNullable() {
        return userComponent == null ? null : userComponent.getStickerHints();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IStickersUseCases getStickersUseCases() {
        return userComponent == null ? null : userComponent.getStickersUseCases();
    }

    /**
     * Same as getStickersUseCases.
     */
    public static IStickersUseCases getStickersUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStickersUseCases();
    }

    /**
     * Building getter: the stickers repository is network-scoped, while the stickers use cases are
     * user-scoped.
     */
    @NotNull
    public static IStickersRepository getStickersRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStickersRepository();
    }

    /**
     * Returns null rather than building.
     */
    public static IStickersRepository getStickersRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getStickersRepository();
    }

    /**
     * Core-scope smiles repository, or null before setCoreComponent.
     */
    public static ISmilesRepository getSmilesRepositoryNullable() {
        return coreComponent == null ? null : coreComponent.getSmilesRepository();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static ISmilesRepository getSmilesRepository() {
        return coreComponent.getSmilesRepository();
    }

    /**
     * Building getter: the support navigator comes from the network scope.
     */
    @NotNull
    public static ISupportNavigator getSupportNavigator() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportNavigator();
    }

    /**
     * Returns null without building.
     */
    public static ISupportNavigator getSupportNavigatorNullable() {
        return networkComponent == null ? null : networkComponent.getSupportNavigator();
    }

    /**
     * Null when the network component is absent.
     */
    public static ISupportRepository getSupportRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getSupportRepository();
    }

    /**
     * Building getter for the support repository.
     */
    @NotNull
    public static ISupportRepository getSupportRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportRepository();
    }

    /**
     * Null before setCoreComponent.
     */
    public static IStatUseCases getStatUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getStatUseCases();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IStatUseCases getStatUseCases() {
        return coreComponent.getStatUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IStoriesNavigator getStoriesNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStoriesNavigator();
    }

    /**
     * Same as getStoriesNavigatorNullable.
     */
    public static IStoriesNavigator getStoriesNavigator() {
        return userComponent == null ? null : userComponent.getStoriesNavigator();
    }

    /**
     * Returns null rather than building the network component.
     */
    public static IStoriesRepository getStoriesRepositoryNullable() {
        return networkComponent == null ? null : networkComponent.getStoriesRepository();
    }

    /**
     * Building getter: the stories repository is network-scoped, while the stories use cases are
     * user-scoped.
     */
    @NotNull
    public static IStoriesRepository getStoriesRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStoriesRepository();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IStoriesUseCases getStoriesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStoriesUseCases();
    }

    /**
     * Same as getStoriesUseCasesNullable.
     */
    public static IStoriesUseCases getStoriesUseCases() {
        return userComponent == null ? null : userComponent.getStoriesUseCases();
    }

    /**
     * Null without a user component.
     */
    public static ISubscriptionsNavigator getSubscriptionsNavigatorNullable() {
        return userComponent == null ? null : userComponent.getSubscriptionsNavigator();
    }

    /**
     * Same as getSubscriptionsNavigatorNullable.
     */
    public static ISubscriptionsNavigator getSubscriptionsNavigator() {
        return userComponent == null ? null : userComponent.getSubscriptionsNavigator();
    }

    /**
     * Null while the user scope is absent.
     */
    public static ISubscriptionsRepository getSubscriptionsRepositoryNullable() {
        return userComponent == null ? null : userComponent.getSubscriptionsRepository();
    }

    /**
     * Same as getSubscriptionsRepositoryNullable.
     */
    public static ISubscriptionsRepository getSubscriptionsRepository() {
        return userComponent == null ? null : userComponent.getSubscriptionsRepository();
    }

    /**
     * Building getter. The stack holder is destroyed in dropNetworkComponent right after the
     * remote config component.
     */
    @NotNull
    public static StackHolder getStackHolder() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStackHolder();
    }

    /**
     * Returns null without building.
     */
    public static StackHolder getStackHolderNullable() {
        return networkComponent == null ? null : networkComponent.getStackHolder();
    }

    /**
     * Building getter for the streamer withdrawal data source; the withdrawal use case comes from
     * the user scope.
     */
    @NotNull
    public static StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getStreamerWithdrawalServerDataSource();
    }

    /**
     * Null when the network component is absent.
     */
    public static StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSourceNullable() {
        return networkComponent == null ? null : networkComponent.getStreamerWithdrawalServerDataSource();
    }

    /**
     * Null without a user component.
     */
    public static IStreamActionsPanelUseCase getStreamActionsPanelUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamActionsPanelUseCase();
    }

    /**
     * Same as getStreamActionsPanelUseCaseNullable.
     */
    public static IStreamActionsPanelUseCase getStreamActionsPanelUseCase() {
        return userComponent == null ? null : userComponent.getStreamActionsPanelUseCase();
    }

    /**
     * Returns IStreamBlockedUseCase; null when the user scope is absent.
     */
    public static IStreamBlockedUseCase getStreamBlockedUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamBlockedUseCases();
    }

    /**
     * Same as getStreamBlockedUseCasesNullable.
     */
    public static IStreamBlockedUseCase getStreamBlockedUseCases() {
        return userComponent == null ? null : userComponent.getStreamBlockedUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IStreamCompetitionNavigator getStreamCompetitionNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStreamCompetitionNavigator();
    }

    /**
     * Same as getStreamCompetitionNavigatorNullable.
     */
    public static IStreamCompetitionNavigator getStreamCompetitionNavigator() {
        return userComponent == null ? null : userComponent.getStreamCompetitionNavigator();
    }

    /**
     * Returns IVideoStreamComplaintUseCases; null while the user scope is absent.
     */
    public static IVideoStreamComplaintUseCases getStreamComplaintUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamComplaintUseCases();
    }

    /**
     * Same as getStreamComplaintUseCasesNullable.
     */
    public static IVideoStreamComplaintUseCases getStreamComplaintUseCases() {
        return userComponent == null ? null : userComponent.getStreamComplaintUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IStreamFansUseCases getStreamFansUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamFansUseCases();
    }

    /**
     * Same as getStreamFansUseCasesNullable.
     */
    public static IStreamFansUseCases getStreamFansUseCases() {
        return userComponent == null ? null : userComponent.getStreamFansUseCases();
    }

    /**
     * The FAB scroll handler is destroyed in dropUserComponent; null when there is no user
     * session.
     */
    public static StreamListFabScrollHandler getStreamListFabScrollHandlerNullable() {
        return userComponent == null ? null : userComponent.getStreamListFabScrollHandler();
    }

    /**
     * Same as getStreamListFabScrollHandlerNullable.
     */
    public static StreamListFabScrollHandler getStreamListFabScrollHandler() {
        return userComponent == null ? null : userComponent.getStreamListFabScrollHandler();
    }

    /**
     * Destroyed during user teardown, right after the FAB scroll handler; null without a user
     * component.
     */
    public static StreamListsRefreshUseCase getStreamListsRefreshUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamListsRefreshUseCase();
    }

    /**
     * Same as getStreamListsRefreshUseCaseNullable.
     */
    public static StreamListsRefreshUseCase getStreamListsRefreshUseCase() {
        return userComponent == null ? null : userComponent.getStreamListsRefreshUseCase();
    }

    /**
     * Returns IVideoStreamModeratorsUseCases; null when the user scope is absent.
     */
    public static IVideoStreamModeratorsUseCases getStreamModeratorsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamModeratorsUseCases();
    }

    /**
     * Same as getStreamModeratorsUseCasesNullable.
     */
    public static IVideoStreamModeratorsUseCases getStreamModeratorsUseCases() {
        return userComponent == null ? null : userComponent.getStreamModeratorsUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IStreamOnboardingUseCases getStreamOnboardingUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamOnboardingUseCases();
    }

    /**
     * Same as getStreamOnboardingUseCasesNullable.
     */
    public static IStreamOnboardingUseCases getStreamOnboardingUseCases() {
        return userComponent == null ? null : userComponent.getStreamOnboardingUseCases();
    }

    /**
     * Null while the user scope is absent.
     */
    public static IStreamPaidsAnimationOrderUseCase getStreamPaidsAnimationOrderUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamPaidsAnimationOrderUseCase();
    }

    /**
     * Same as getStreamPaidsAnimationOrderUseCaseNullable.
     */
    public static IStreamPaidsAnimationOrderUseCase getStreamPaidsAnimationOrderUseCase() {
        return userComponent == null ? null : userComponent.getStreamPaidsAnimationOrderUseCase();
    }

    /**
     * Null without a user component.
     */
    public static IStreamRatingUseCases getStreamRatingUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamRatingUseCases();
    }

    /**
     * Same as getStreamRatingUseCasesNullable.
     */
    public static IStreamRatingUseCases getStreamRatingUseCases() {
        return userComponent == null ? null : userComponent.getStreamRatingUseCases();
    }

    /**
     * Returns IStreamerOnboardingStoriesUseCase; null when the user scope is absent.
     */
    public static IStreamerOnboardingStoriesUseCase getStreamerOnboardingUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamerOnboardingUseCase();
    }

    /**
     * Same as getStreamerOnboardingUseCaseNullable.
     */
    public static IStreamerOnboardingStoriesUseCase getStreamerOnboardingUseCase() {
        return userComponent == null ? null : userComponent.getStreamerOnboardingUseCase();
    }

    /**
     * Returns IVideoStreamGiftSalesUseCases; null without a user component.
     */
    public static IVideoStreamGiftSalesUseCases getStreamingGiftSalesUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftSalesUseCases();
    }

    /**
     * Same as getStreamingGiftSalesUseCasesNullable.
     */
    public static IVideoStreamGiftSalesUseCases getStreamingGiftSalesUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftSalesUseCases();
    }

    /**
     * Null when the user scope is absent.
     */
    public static IStreamingGiftStatsUseCases getStreamingGiftStatsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftStatsUseCases();
    }

    /**
     * Same as getStreamingGiftStatsUseCasesNullable.
     */
    public static IStreamingGiftStatsUseCases getStreamingGiftStatsUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftStatsUseCases();
    }

    /**
     * Returns IVideoStreamGiftsListUseCases; null without a user component.
     */
    public static IVideoStreamGiftsListUseCases getStreamingGiftsListUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftsListUseCases();
    }

    /**
     * Same as getStreamingGiftsListUseCasesNullable.
     */
    public static IVideoStreamGiftsListUseCases getStreamingGiftsListUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftsListUseCases();
    }

    /**
     * Returns IStreamingGiftOffersUseCases; null while the user scope is absent.
     */
    public static IStreamingGiftOffersUseCases getStreamingGiftsOffersUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGiftsOffersUseCases();
    }

    /**
     * Same as getStreamingGiftsOffersUseCasesNullable.
     */
    public static IStreamingGiftOffersUseCases getStreamingGiftsOffersUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGiftsOffersUseCases();
    }

    /**
     * Null without a user component.
     */
    public static IStreamingGoalsNavigator getStreamingGoalsNavigatorNullable() {
        return userComponent == null ? null : userComponent.getStreamingGoalsNavigator();
    }

    /**
     * Same as getStreamingGoalsNavigatorNullable.
     */
    public static IStreamingGoalsNavigator getStreamingGoalsNavigator() {
        return userComponent == null ? null : userComponent.getStreamingGoalsNavigator();
    }

    /**
     * Returns IStreamingGoalStatsUseCase; null when the user scope is absent.
     */
    public static IStreamingGoalStatsUseCase getStreamingGoalsStatUseCaseNullable() {
        return userComponent == null ? null : userComponent.getStreamingGoalsStatUseCase();
    }

    /**
     * Same as getStreamingGoalsStatUseCaseNullable.
     */
    public static IStreamingGoalStatsUseCase getStreamingGoalsStatUseCase() {
        return userComponent == null ? null : userComponent.getStreamingGoalsStatUseCase();
    }

    /**
     * Null without a user component.
     */
    public static IStreamingGoalsUseCases getStreamingGoalsUseCasesNullable() {
        return userComponent == null ? null : userComponent.getStreamingGoalsUseCases();
    }

    /**
     * Same as getStreamingGoalsUseCasesNullable.
     */
    public static IStreamingGoalsUseCases getStreamingGoalsUseCases() {
        return userComponent == null ? null : userComponent.getStreamingGoalsUseCases();
    }

    /**
     * Returns IVideoStreamRepository from the user scope, or null.
     */
    public static IVideoStreamRepository getStreamsRepositoryNullable() {
        return userComponent == null ? null : userComponent.getStreamsRepository();
    }

    /**
     * Same as getStreamsRepositoryNullable.
     */
    public static IVideoStreamRepository getStreamsRepository() {
        return userComponent == null ? null : userComponent.getStreamsRepository();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static StorageManager getStorageManager() {
        return coreComponent.getStorageManager();
    }

    /**
     * Null before setCoreComponent.
     */
    public static StorageManager getStorageManagerNullable() {
        return coreComponent == null ? null : coreComponent.getStorageManager();
    }

    /**
     * Core-scope SMS retriever use cases; no null test.
     */
    @NotNull
    public static ISmsRetrieverUseCases getSmsRetrieverUseCases() {
        return coreComponent.getSmsRetrieverUseCases();
    }

    /**
     * Null when the core component is absent.
     */
    public static ISmsRetrieverUseCases getSmsRetrieverUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getSmsRetrieverUseCases();
    }

    /*SUPPORT*/

    public static ISupportUseCases getSupportUseCasesNullable() {
        // Returns null rather than building the network component.
        return networkComponent == null ? null : networkComponent.getSupportUseCases();
    }

    /**
     * Building getter: the support use cases are network-scoped, like the support navigator and
     * repository.
     */
    @NotNull
    public static ISupportUseCases getSupportUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSupportUseCases();
    }

    /*SYMBOL_FILTER*/

    public static ISymbolFilterDataSource getSymbolFilterServerDataSourceNullable() {
        // Returns ISymbolFilterDataSource from the network scope without building; null when
        // absent.
        return networkComponent == null ? null : networkComponent.getSymbolFilterServerDataSource();
    }

    /**
     * Building getter for the symbol filter data source; the symbol filter use cases come from the
     * user scope.
     */
    @NotNull
    public static ISymbolFilterDataSource getSymbolFilterServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getSymbolFilterServerDataSource();
    }

    /**
     * Null without a user component.
     */
    public static ISymbolFilterUseCases getSymbolFilterUseCasesNullable() {
        return userComponent == null ? null : userComponent.getSymbolFilterUseCases();
    }

    /**
     * Same as getSymbolFilterUseCasesNullable.
     */
    public static ISymbolFilterUseCases getSymbolFilterUseCases() {
        return userComponent == null ? null : userComponent.getSymbolFilterUseCases();
    }

    /*System settings*/

    public static ISystemSettingsNavigator getSystemSettingsNavigatorNullable() {
        // Null before setCoreComponent.
        return coreComponent == null ? null : coreComponent.getSystemSettingsNavigator();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static ISystemSettingsNavigator getSystemSettingsNavigator() {
        return coreComponent.getSystemSettingsNavigator();
    }

    /*TEXT_USE_CASES*/

    public static ITextUseCases getTextUseCasesNullable() {
        // Returns null without building.
        return networkComponent == null ? null : networkComponent.getTextUseCases();
    }

    /**
     * Building getter for network-scope text use cases.
     */
    @NotNull
    public static ITextUseCases getTextUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getTextUseCases();
    }

    /*THEMES_USE_CASES*/
    public static IThemesUseCases getThemesUseCasesNullable() {
        // Null when the core component is absent.
        return coreComponent == null ? null : coreComponent.getThemesUseCases();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static IThemesUseCases getThemesUseCases() {
        return coreComponent.getThemesUseCases();
    }

    /*TIMER_COMPONENT_*/
    public static TimerComponent getTimerComponentNullable() {
        // Null before setCoreComponent; the user-scope ITimerUseCases is a separate accessor.
        return coreComponent == null ? null : coreComponent.getTimerComponent();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static TimerComponent getTimerComponent() {
        return coreComponent.getTimerComponent();
    }

    /**
     * Null when the core component is absent.
     */
    public static StateComponent getStateComponentNullable() {
        return coreComponent == null ? null : coreComponent.getStateComponent();
    }

    /**
     * No null test on coreComponent.
     */
    @NotNull
    public static StateComponent getStateComponent() {
        return coreComponent.getStateComponent();
    }

    /**
     * Null before setCoreComponent.
     */
    public static SmilesComponent getSmilesComponentNullable() {
        return coreComponent == null ? null : coreComponent.getSmilesComponent();
    }

    /**
     * Dereferences coreComponent directly.
     */
    @NotNull
    public static SmilesComponent getSmilesComponent() {
        return coreComponent.getSmilesComponent();
    }

    /**
     * User-scope timer use cases, separate from the core TimerComponent; null without a user
     * component.
     */
    public static ITimerUseCases getTimerUseCasesNullable() {
        return userComponent == null ? null : userComponent.getTimerUseCases();
    }

    /**
     * Same as getTimerUseCasesNullable.
     */
    public static ITimerUseCases getTimerUseCases() {
        return userComponent == null ? null : userComponent.getTimerUseCases();
    }

    /*TOP_STREAMERS_REPOSITORY*/
    public static ITopStreamersRepository getTopStreamersRepositoryNullable() {
        // Null when the user scope is absent.
        return userComponent == null ? null : userComponent.getTopStreamersRepository();
    }

    /**
     * Same as getTopStreamersRepositoryNullable.
     */
    public static ITopStreamersRepository getTopStreamersRepository() {
        return userComponent == null ? null : userComponent.getTopStreamersRepository();
    }

    /*UPDATE_NOTIFIER_NAVIGATOR*/

    public static UpdateNotifierNavigator getUpdateNotifierNavigatorNullable() {
        // Returns null without building.
        return networkComponent == null ? null : networkComponent.getUpdateNotifierNavigator();
    }

    /**
     * Building getter for the update notifier navigator.
     */
    @NotNull
    public static UpdateNotifierNavigator getUpdateNotifierNavigator() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUpdateNotifierNavigator();
    }

    /*UPDATE_NOTIFIER_USE_CASES*/

    public static UpdateNotifierUseCases getUpdateNotifierUseCasesNullable() {
        // Null when the network component is absent.
        return networkComponent == null ? null : networkComponent.getUpdateNotifierUseCases();
    }

    /**
     * Building getter for the update notifier use cases.
     */
    @NotNull
    public static UpdateNotifierUseCases getUpdateNotifierUseCases() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUpdateNotifierUseCases();
    }

    /**
     * Returns the field as is: null before setUserComponent and after dropUserComponent.
     */
    public static UserComponent getUserComponent() {
        return userComponent;
    }

    /*USER_INFO_SERVER_DATASOURCE*/

    public static AccountServerDataSource getUserInfoServerDataSourceNullable() {
        // Returns AccountServerDataSource under a user-info name; null without building.
        return networkComponent == null ? null : networkComponent.getUserInfoServerDataSource();
    }

    /**
     * Building getter for the network-scope account server data source.
     */
    @NotNull
    public static AccountServerDataSource getUserInfoServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUserInfoServerDataSource();
    }

    /*USER_NAVIGATOR*/
    public static IUserNavigator getUserNavigatorNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getUserNavigator();
    }

    /**
     * Same as getUserNavigatorNullable.
     */
    public static IUserNavigator getUserNavigator() {
        return userComponent == null ? null : userComponent.getUserNavigator();
    }

    /*USER_SESSION_USE_CASES*/

    public static IUserSessionUseCases getUserSessionUseCasesNullable() {
        // Null while the user scope is absent.
        return userComponent == null ? null : userComponent.getUserSessionUseCases();
    }

    /**
     * Same as getUserSessionUseCasesNullable.
     */
    public static IUserSessionUseCases getUserSessionUseCases() {
        return userComponent == null ? null : userComponent.getUserSessionUseCases();
    }

    /*USER_STATE_COMPONENT*/
    public static UserStateComponent getUserStateComponentNullable() {
        // UserStateComponent comes from the network scope despite its name; null without building.
        return networkComponent == null ? null : networkComponent.getUserStateComponent();
    }

    /**
     * Building getter. After dropUserComponent this still returns a component, because it lives in
     * the network scope.
     */
    @NotNull
    public static UserStateComponent getUserStateComponent() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getUserStateComponent();
    }

    /**
     * Returns the field as stored; null before setUserUiComponent and after dropUserUiComponent.
     */
    public static UserUiComponent getUserUiComponent() {
        return userUiComponent;
    }

    /**
     * The single activity's component, built by ComponentsCreator.createDaggerUIComponent; null
     * before.
     */
    public static UIComponent getUIComponent() {
        return uiComponent;
    }

    /**
     * Null while the UI component is absent.
     */
    public static SingleActivityPresenter getSingleActivityPresenter() {
        return uiComponent == null ? null : uiComponent.getSingleActivityPresenter();
    }

    /**
     * Null when no UI component is set.
     */
    public static SingleActivityUseCases getSingleActivityUseCases() {
        return uiComponent == null ? null : uiComponent.getSingleActivityUseCases();
    }

    /**
     * Concrete UserUseCases, separate from getIUserUseCases; null without a user component.
     */
    public static UserUseCases getUserUseCasesNullable() {
        return userComponent == null ? null : userComponent.getUserUseCases();
    }

    /**
     * Same as getUserUseCasesNullable.
     */
    public static UserUseCases getUserUseCases() {
        return userComponent == null ? null : userComponent.getUserUseCases();
    }

    /*USERS_REPOSITORY*/

    public static UsersRepository getUserStorageComponentNullable() {
        // Returns UsersRepository, which dropUserComponent destroys; null without a user
        // component.
        return userComponent == null ? null : userComponent.getUserStorageComponent();
    }

    /**
     * Same as getUserStorageComponentNullable.
     */
    public static UsersRepository getUserStorageComponent() {
        return userComponent == null ? null : userComponent.getUserStorageComponent();
    }

    /*VIDEO_STREAM_GIFT_OFFER_NAVIGATOR*/

    public static IVideoStreamOfferGiftsNavigator getVideoStreamGiftOfferNavigatorNullable() {
        // Returns IVideoStreamOfferGiftsNavigator; null when the user scope is absent.
        return userComponent == null ? null : userComponent.getVideoStreamGiftOfferNavigator();
    }

    /**
     * Same as getVideoStreamGiftOfferNavigatorNullable.
     */
    public static IVideoStreamOfferGiftsNavigator getVideoStreamGiftOfferNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamGiftOfferNavigator();
    }

    /*VIDEO_STREAM_GIFTS_NAVIGATOR*/

    public static IVideoStreamGiftsNavigator getVideoStreamGiftsNavigatorNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getVideoStreamGiftsNavigator();
    }

    /**
     * Same as getVideoStreamGiftsNavigatorNullable.
     */
    public static IVideoStreamGiftsNavigator getVideoStreamGiftsNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamGiftsNavigator();
    }

    /*VIDEO_STREAM_MODER_NAVIGATOR*/

    public static IVideoStreamModerNavigator getVideoStreamModerNavigatorNullable() {
        // Null while the user scope is absent.
        return userComponent == null ? null : userComponent.getVideoStreamModerNavigator();
    }

    /**
     * Same as getVideoStreamModerNavigatorNullable.
     */
    public static IVideoStreamModerNavigator getVideoStreamModerNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamModerNavigator();
    }

    /*VIDEO_STREAM_NAVIGATOR*/

    public static IVideoStreamNavigator getVideoStreamNavigatorNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getVideoStreamNavigator();
    }

    /**
     * Same as getVideoStreamNavigatorNullable.
     */
    public static IVideoStreamNavigator getVideoStreamNavigator() {
        return userComponent == null ? null : userComponent.getVideoStreamNavigator();
    }

    /*VIDEO_STREAM_SERVER_DATA_SOURCE*/

    public static VideoStreamServerDataSource getVideoStreamServerDataSourceNullable() {
        // Returns null rather than building the network component.
        return networkComponent == null ? null : networkComponent.getVideoStreamServerDataSource();
    }

    /**
     * Building getter: the video stream server data source is network-scoped, while stream use
     * cases are user-scoped.
     */
    @NotNull
    public static VideoStreamServerDataSource getVideoStreamServerDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getVideoStreamServerDataSource();
    }

    /*VIDEO_STREAM_USER_ACTIONS_USE_CASES*/

    public static IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCasesNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getVideoStreamUserActionsUseCases();
    }

    /**
     * Same as getVideoStreamUserActionsUseCasesNullable.
     */
    public static IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamUserActionsUseCases();
    }

    /*VIDEO_STREAM_USER_ROLES_USE_CASES*/

    public static IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCasesNullable() {
        // Null when the user scope is absent.
        return userComponent == null ? null : userComponent.getVideoStreamUserRolesUseCases();
    }

    /**
     * Same as getVideoStreamUserRolesUseCasesNullable.
     */
    public static IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamUserRolesUseCases();
    }

    /*VIDEO_STREAMS_COMPETITION_USE_CASES*/

    public static IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCasesNullable() {
        // Returns IVideoStreamCompetitionUseCases; null without a user component.
        return userComponent == null ? null : userComponent.getVideoStreamsCompetitionUseCases();
    }

    /**
     * Same as getVideoStreamsCompetitionUseCasesNullable.
     */
    public static IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamsCompetitionUseCases();
    }

    /*VIDEO_STREAMS_USE_CASES*/

    public static IVideoStreamUseCases getVideoStreamsUseCasesNullable() {
        // Returns IVideoStreamUseCases; null while the user scope is absent.
        return userComponent == null ? null : userComponent.getVideoStreamsUseCases();
    }

    /**
     * Same as getVideoStreamsUseCasesNullable.
     */
    public static IVideoStreamUseCases getVideoStreamsUseCases() {
        return userComponent == null ? null : userComponent.getVideoStreamsUseCases();
    }

    /*VIP_BENEFITS_USE_CASE*/

    public static IVipBenefitsUseCase getVipBenefitsUseCaseNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getVipBenefitsUseCase();
    }

    /**
     * Same as getVipBenefitsUseCaseNullable.
     */
    public static IVipBenefitsUseCase getVipBenefitsUseCase() {
        return userComponent == null ? null : userComponent.getVipBenefitsUseCase();
    }

    /*VIP_NAVIGATOR*/

    public static IVipNavigator getVipNavigatorNullable() {
        // Null when the user scope is absent.
        return userComponent == null ? null : userComponent.getVipNavigator();
    }

    /**
     * Same as getVipNavigatorNullable.
     */
    public static IVipNavigator getVipNavigator() {
        return userComponent == null ? null : userComponent.getVipNavigator();
    }

    /*VIP_VIEWERS_REPOSITORY*/

    public static VipViewersRepository getVipViewersRepositoryNullable() {
        // The VIP viewers repository is the last object destroyed before the service component in
        // dropUserComponent.
        return userComponent == null ? null : userComponent.getVipViewersRepository();
    }

    /**
     * Same as getVipViewersRepositoryNullable.
     */
    public static VipViewersRepository getVipViewersRepository() {
        return userComponent == null ? null : userComponent.getVipViewersRepository();
    }

    /*VIDEO_STREAM_WEAK_DIALOGS_NAVIGATOR*/

    public static IVideoStreamWeakDialogsNavigator getWeakDialogsNavigatorNullable() {
        // Returns IVideoStreamWeakDialogsNavigator; null without a user component.
        return userComponent == null ? null : userComponent.getWeakDialogsNavigator();
    }

    /**
     * Same as getWeakDialogsNavigatorNullable.
     */
    public static IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator() {
        return userComponent == null ? null : userComponent.getWeakDialogsNavigator();
    }

    /*WITHDRAWAL_USE_CASE*/

    public static WithdrawalUseCase getWithdrawalUseCaseNullable() {
        // Null when the user scope is absent.
        return userComponent == null ? null : userComponent.getWithdrawalUseCase();
    }

    /**
     * Same as getWithdrawalUseCaseNullable.
     */
    public static WithdrawalUseCase getWithdrawalUseCase() {
        return userComponent == null ? null : userComponent.getWithdrawalUseCase();
    }

    /*YANDEX_MEDIATION_USE_CASES*/

    public static IYandexMediationUseCases getYandexMediationUseCasesNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getYandexMediationUseCases();
    }

    /**
     * Same as getYandexMediationUseCasesNullable.
     */
    public static IYandexMediationUseCases getYandexMediationUseCases() {
        return userComponent == null ? null : userComponent.getYandexMediationUseCases();
    }

    /*YOO_KASSA_BILLING_SERVICE_USE_CASES*/

    public static IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCasesNullable() {
        // Null while the user scope is absent; not part of the user teardown list.
        return userComponent == null ? null : userComponent.getYooKassaBillingServiceUseCases();
    }

    /**
     * Same as getYooKassaBillingServiceUseCasesNullable.
     */
    public static IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases() {
        return userComponent == null ? null : userComponent.getYooKassaBillingServiceUseCases();
    }

    /*YOO_KASSA_USE_CASES*/

    public static YooKassaWebUseCases getYooKassaUseCasesNullable() {
        // Returns YooKassaWebUseCases, which dropUserComponent destroys; null without a user
        // component.
        return userComponent == null ? null : userComponent.getYooKassaUseCases();
    }

    /**
     * Same as getYooKassaUseCasesNullable.
     */
    public static YooKassaWebUseCases getYooKassaUseCases() {
        return userComponent == null ? null : userComponent.getYooKassaUseCases();
    }

    /*ZONE_QUIZ_DATA_SOURCE*/

    public static IZoneQuizDataSource getZoneQuizDataSourceNullable() {
        // Returns null rather than building.
        return networkComponent == null ? null : networkComponent.getZoneQuizDataSource();
    }

    /**
     * Building getter: the zone quiz data source is network-scoped, while the zone quiz use cases
     * are user-scoped.
     */
    @NotNull
    public static IZoneQuizDataSource getZoneQuizDataSource() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.getZoneQuizDataSource();
    }

    /*ZONE_QUIZ_USE_CASES*/

    public static ZoneQuizUseCases getZoneQuizUseCasesNullable() {
        // Null without a user component.
        return userComponent == null ? null : userComponent.getZoneQuizUseCases();
    }

    /**
     * Same as getZoneQuizUseCasesNullable.
     */
    public static ZoneQuizUseCases getZoneQuizUseCases() {
        return userComponent == null ? null : userComponent.getZoneQuizUseCases();
    }

    /*VIDEOSTREAM_COMPETITION_REPOSITORY*/

    public static IVideoStreamCompetitionRepository provideCompetitionRepositoryNullable() {
        // Uses a provide prefix instead of get; returns null without building the network
        // component.
        return networkComponent == null ? null : networkComponent.provideCompetitionRepository();
    }

    /**
     * Building getter for the network-scope competition repository.
     */
    @NotNull
    public static IVideoStreamCompetitionRepository provideCompetitionRepository() {
        if (networkComponent == null) {
            ComponentsCreator.getInstance().createDaggerNetworkComponent();
        }
        return networkComponent.provideCompetitionRepository();
    }

    /**
     * Overwrites the field without destroying any previous component; dropUserComponent is the
     * only method here that calls destroy on user-scope objects.
     */
    public static void setUserComponent(UserComponent userComponent) {
        Components.userComponent = userComponent;
    }

    /**
     * Stores the reference as given. The building getters read the field right after calling
     * ComponentsCreator, so the build has to leave this field set.
     */
    public static void setNetworkComponent(NetworkComponent networkComponent) {
        Components.networkComponent = networkComponent;
    }

    /**
     * Overwrites the user UI reference with no null check and no teardown.
     */
    public static void setUserUiComponent(UserUiComponent userUiComponent) {
        Components.userUiComponent = userUiComponent;
    }

    /**
     * Every core getter without the Nullable suffix depends on this having stored a non-null
     * value.
     */
    public static void setCoreComponent(CoreComponent coreComponent) {
        Components.coreComponent = coreComponent;
    }

    /**
     * Stores the reference as given, with no null check, and points L10n at its Localization.
     */
    public static void setL10nComponent(L10nComponent l10nComponent) {
        Components.l10nComponent = l10nComponent;
        // The lambda captures the parameter and calls getLocalizationImpl on each lookup instead
        // of caching one result. A null argument passes null instead of a lambda, since a lambda
        // over a null component would throw on first use.
        L10n.setLocalizationSource(l10nComponent == null ? null : () -> l10nComponent.getLocalizationImpl());
    }

    /**
     * Stores the auth reference as given; dropAuthComponent clears it again.
     */
    public static void setAuthComponent(AuthComponent authComponent) {
        Components.authComponent = authComponent;
    }

}
