package drug.vokrug.dagger;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lannetia.ads.domain.IYandexMediationUseCases;
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.appupdates.domain.IInAppUpdatesRepository;
import com.lannetia.appupdates.domain.InAppUpdatesUseCases;
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;
import com.lannetia.billing.balance.domain.BalanceReactorService;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.camera.ICameraNavigator;
import com.lannetia.contentpost.domain.IContentPostListUseCase;
import com.lannetia.contentpost.domain.IContentPostRepository;
import com.lannetia.contentpost.domain.IEventsUseCases;
import com.lannetia.contentpost.presentation.IPostPhotoNavigator;
import com.lannetia.core.domain.ICoreServiceUseCases;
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
import com.lannetia.rateus.domain.IRateUsRepository;
import com.lannetia.rateus.presentation.IInAppRateUsNavigator;
import com.lannetia.rateus.presentation.IRateUsNavigator;
import com.lannetia.stat.domain.IStatUseCases;
import com.lannetia.statistics.domain.IAppsFlyerRepository;
import com.lannetia.statistics.domain.IOneLinkRepository;
import com.lannetia.subscriptions.ISubscriptionsNavigator;
import com.lannetia.subscriptions.domain.ISubscriptionsRepository;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.activity.chat.GroupChatNavigator;
import drug.vokrug.activity.mask.MaskComponent;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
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
import drug.vokrug.annotations.UserScope;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.auth.presentation.ILogoutNavigator;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.domain.BroadcastPromoUseCase;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.common.domain.IncomeVoteUseCase;
import drug.vokrug.common.domain.PopupViewsUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.emoticon.ISmilesRepository;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.experiments.ExperimentsRepository;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.media.IMediaNavigator;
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
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.navigation.UpdateNotifierNavigator;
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
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.stickers.data.StickerHintsRepository;
import drug.vokrug.stories.IOnboardingStoriesUseCases;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.activity.chat.video.VideoLoadingComponent;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.activity.mian.chats.ComplimentsComponent;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;
import drug.vokrug.system.contact.PermanentContactsStorage;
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
import drug.vokrug.video.data.VipViewersRepository;
import drug.vokrug.video.domain.IRecommendedStreamUseCase;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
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
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases;

@UserScope
public interface UserComponent {
    /**
     * Returns UserUseCases from common.domain. getIUserUseCases further down returns the separate
     * IUserUseCases type from the user package, and nothing here ties the two to one object, so
     * check both when changing user logic.
     */
    UserUseCases getUserUseCases();
    /**
     * Hands out a CurrentUserInfo object itself rather than a use case over it. Whether a later
     * call returns the same instance, or one reflecting changes made since, depends on the
     * implementing class, so callers that cache it rely on that behaviour.
     */
    CurrentUserInfo getCurrentUser();
    /**
     * The getter name says storage component but the return type is UsersRepository; search for
     * callers by that type.
     */
    UsersRepository getUserStorageComponent();
    ActivityTracker getActivityTracker();
    INotificationStorageDecorator getNotificationStorageDecorator();
    IRewardedActionNavigator getRewardedAdNavigator();
    IRewardedActionUseCases getRewardedActionUseCases();

    @NonNull
    String getKamaToken();

    ISessionStatisticsUseCases getSessionStatisticsUseCases();
    ProfileActivityNavigator getProfileActivityNavigator();
    ICoreServiceUseCases getCoreServiceUseCases();
    IUserSessionUseCases getUserSessionUseCases();
    /**
     * Context is the only Android framework type this interface returns. Any object that stores it
     * keeps a reference to whatever Context the implementation hands out, for as long as that
     * object lives.
     */
    Context getAppContext();
    PreferencesComponent getPreferencesComponent();
    AuthStorage getAuthStorage();
    IResourcesProvider getResourcesProvider();
    IPrefsUseCases getPrefUseCases();
    IUserNavigator getUserNavigator();
    IStatUseCases getStatUseCases();
    IMediaNavigator getMediaNavigator();
    IImageUseCases getImageUseCases();
    EventsComponent getEventsComponent();
    IAppLifecycleObserver getAppLifecycleObserver();
    ISystemSettingsNavigator getSystemSettingsNavigator();
    ICommonNavigator getICommonNavigator();

    IAccountUseCases getAccountUseCases();

    IBroadcastUseCases getBroadcastUseCases();
    IGeoFilterUseCases getGeoFilterUseCases();
    IBroadcastNavigator getBroadcastNavigator();

    /**
     * Returns IInterestsTagsUseCases from profile.domain, although the getter name starts with
     * Questionnaire; callers must use this name to obtain that type.
     */
    IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases();

    IBirthdayUseCases getBirthdayUseCases();

    ISymbolFilterUseCases getSymbolFilterUseCases();

    ITextUseCases getTextUseCases();

    IRichTextInteractor getRichTextInteractor();

    ISmilesRepository getSmilesRepository();
    IBlackListNavigator getBlackListNavigator();

    IModerationNavigator getModerationNavigator();

    ISelectNavigator getSelectNavigator();
    /**
     * This is the path to the I-prefixed IUserUseCases from the user package; the UserUseCases
     * type from common.domain comes from getUserUseCases at the top, and the two are separate
     * types.
     */
    IUserUseCases getIUserUseCases();
    ILocationUseCases getLocationUseCases();
    ILocationNavigator getLocationNavigator();

    IAttachBannerNavigator getAttachBannerNavigator();

    /**
     * The sales area is reached through several getters: SalesUseCases and SalesInteractor from
     * billing.sales.domain, ISalesUseCases from billing.sales, and ISalesNavigator and
     * ISalesViewProvider further down. This getter yields the SalesUseCases type.
     */
    SalesUseCases getSalesUseCases();

    /**
     * ISalesUseCases lives in a different package from the SalesUseCases returned just above, so a
     * caller typed against one of them does not receive the other through this getter.
     */
    ISalesUseCases getISalesUseCases();

    IMessagingNavigator getMessagingNavigator();

    IMainScreenNavigator getMainScreenNavigator();

    StackHolder getStackHolder();

    IPhotoLineUseCases getPhotoLineUseCases();

    IMessagesUseCases getMessagesUseCases();

    MediaMessagesUseCases getMediaMessagesUseCases();

    IChatFoldersUseCases getChatFoldersUseCases();

    IChatsListUseCases getChatListUseCases();

    IChatPinningUseCases getChatPinningUseCases();

    /**
     * Billing is spread over many getters: these use cases and the two navigators below, the
     * payment repository, withdrawal and balance getters, the Web use cases, three billing-service
     * use cases, and the Billing and IBilling pair further down.
     */
    IBillingUseCases getBillingUseCases();

    IBillingNavigator getBillingNavigator();

    IBillingStoreNavigator getBillingStoreNavigator();

    IQiwiPaymentRepository getQiwiPaymentRepository();

    WithdrawalUseCase getWithdrawalUseCase();

    IBalanceUseCases getBalanceUseCases();

    IBalanceRepository getBalanceRepository();

    BalanceReactorService getBalanceReactorService();

    /**
     * The getter name leaves out the Web part of its return type. It is a separate type from the
     * billing-service use cases returned by the next getter, which comes from a different module.
     */
    YooKassaWebUseCases getYooKassaUseCases();

    IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases();

    IAnrDetector getAnrDetector();

    IDateTimeUseCases getDateTimeUseCases();

    IGeoFilterNavigator getGeoFilterNavigator();

    /**
     * Billing is imported from utils.payments.impl while IBilling comes from the billing package.
     * Because the two getters are declared separately, a caller that needs only the IBilling
     * contract can use getIBilling and avoid depending on the impl package.
     */
    Billing getBilling();
    IBilling getIBilling();
    UpdateNotifierNavigator getUpdateNotifierNavigator();

    IAudioUseCases getAudioUseCases();
    /**
     * IAudioPlayer is imported from system.component.audio.player, apart from the audio package of
     * the use cases type above, although both getters sit together here.
     */
    IAudioPlayer getAudioPlayer();
    IAuthStatUseCase getAuthStatUseCase();

    /**
     * The getter name ends in Interface while its return type is ILoginService; callers look it up
     * under this name.
     */
    ILoginService getLoginServiceInterface();

    IGeoSearchUseCases getGeoSearchUseCases();
    IGeoSearchNavigator getGeoSearchNavigator();

    IChatParticipantsUseCases getChatParticipantsUseCases();

    IChatsUseCases getChatsUseCases();

    IMessagesRepository getMessagesRepository();

    ILoginCounterUseCases getLoginCounterUseCases();
    GroupChatNavigator getGroupChatNavigator();

    IGiftsUseCases getGiftsUseCases();
    IGiftsNavigator getGiftsNavigator();

    IMessageStatsUseCase getMessageStatsUseCase();

    ITimerUseCases getTimerUseCases();

    UpdateNotifierUseCases getUpdateNotifierUseCases();
    IOnboardingUseCases getOnboardingUseCases();
    IOnboardingNavigator getOnboardingNavigator();
    IModerationUseCases getModerationUseCases();
    IPermissionsNavigator getPermissionsNavigator();
    IPostPhotoNavigator getPostPhotoNavigator();
    ICameraNavigator getCameraNavigator();
    IDrawerNavigator getDrawerNavigator();

    IOfferwallUseCases getOfferwallUseCases();
    /**
     * This returns a repository from the offerwall casino package, while getCasinoQuestsUseCases
     * further down returns ICasinoQuestsUseCases from drug.vokrug.billing. They are two different
     * types reached through similar names.
     */
    ICasinoQuestsRepository getCasinoQuestsRepo();

    ISearchUsersUseCases getSearchUsersUseCases();
    /**
     * IFriendsUseCases comes from the user package, not from the friends module whose repository
     * and two data sources are exposed by later getters.
     */
    IFriendsUseCases getFriendsUseCases();
    IVideoStreamUseCases getVideoStreamsUseCases();
    IStreamBlockedUseCase getStreamBlockedUseCases();
    IPartnerContentPresenter getPartnerContentPresenter();
    IContentPostListUseCase getContentPostListUseCases();
    IEventsUseCases getEventsUseCases();

    IExchangeNavigator getExchangeNavigator();
    IExchangeUseCases getExchangeUseCases();

    IAppsFlyerRepository getAppsFlyerRepository();
    IOneLinkRepository getOneLinkRepository();
    IOneLinkNavigator getOneLinkNavigator();
    IImageRepository getImageRepo();
    ExperimentsRepository getExperimentsRepository();
    IRateUsRepository getRateUsRepository();
    IRateUsNavigator getRateUsNavigator();
    IInAppRateUsNavigator getInAppRateUsNavigator();

    ILogoutNavigator getLogoutNavigator();

    GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService();
    IShortcutUseCases getShortcutUseCases();

    PermanentContactsStorage getPermanentContactsStorage();
    IDeepLinkNavigator getDeepLinkNavigator();
    ISystemInfoUseCases getSystemInfoUseCases();
    IConnectionUseCases getConnectionUseCases();
    IOnlineStatusUseCases getOnlineStatusUseCases();
    IMessageStatusUseCase getMessageStatusUseCase();
    ISendMessagesUseCases getSendMessagesUseCases();
    IRegionUseCases getRegionUseCases();
    BadgesComponent getBadgesComponent();
    ICasinoQuestsUseCases getCasinoQuestsUseCases();
    DeeplinkStorageRepository getDeeplinkStorageRepository();
    IDeviceTrackerUseCases getDeviceTrackerUseCases();
    /**
     * Three notification getters have nearly identical names but distinct types.
     * getNotificationUseCases returns INotificationsUseCases from the push domain,
     * getNotificationsUseCases returns NotificationsUserScopeUseCases, and
     * getNotificationsAppScopeUseCases returns NotificationsAppScopeUseCases. A one-letter slip in
     * the name gives the caller a different type.
     */
    INotificationsUseCases getNotificationUseCases();
    NotificationsUserScopeUseCases getNotificationsUseCases();
    NotificationsAppScopeUseCases getNotificationsAppScopeUseCases();
    IInAppNotificationsUseCases getInAppNotificationsUseCases();
    ILocalMessageUseCases getLocalMessageUseCases();
    IAddToPhotoLineUseCases getAddToPhotoLineUseCases();
    ChatNotificationsUseCases getChatNotificationUseCases();

    IRatingNavigator getRatingNavigator();
    IScreenshotLockUseCases getScreenshotLockUseCases();
    IScreenshotLocker getScreenshotLocker();
    /**
     * The getter name says Streaming, but the return type is IVideoStreamGiftsListUseCases from
     * video.domain, not a type from the videostreams package.
     */
    IVideoStreamGiftsListUseCases getStreamingGiftsListUseCases();

    AudioMessagesComponent getAudioMessagesComponent();

    /**
     * Both friends data sources are exposed next to the friends repository, so callers can reach
     * friend data below the repository layer. A change to either data source's contract therefore
     * reaches those callers directly, not only the repository.
     */
    IFriendsServerDataSource getFriendsServerDataSource();
    IFriendsRepository getFriendsRepository();
    IFriendsLocalDataSource getFriendsLocalDataSource();

    /**
     * The getter name speaks of input use cases, but the return type is
     * IKeyboardOverlayPurchaseActionsProvider from the emoticon package.
     */
    IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases();

    ISearchUsersFilterUseCases getSearchUsersFilterUseCases();

    ISearchFriendFilterUseCases getSearchFriendFilterUseCases();

    IComplimentsUseCases getComplimentsUseCases();

    SearchUsersListUseCases getSearchUsersListUseCases();

    SearchUsersParamsInteractor getSearchUsersParamsInteractor();

    /**
     * The stream getters that follow mix Stream, Streams, Streaming and VideoStream in their names
     * for types that start with IVideoStream or IStream, spread over video.domain,
     * video.presentation.navigation and videostreams. Grep by type when tracing one.
     */
    IVideoStreamModerNavigator getVideoStreamModerNavigator();
    IVideoStreamModeratorsUseCases getStreamModeratorsUseCases();
    IVideoStreamNavigator getVideoStreamNavigator();
    IOpenVideoStreamNavigator getOpenVideoStreamNavigator();
    IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases();
    IVideoStreamGiftSalesUseCases getStreamingGiftSalesUseCases();
    IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases();
    IVideoStreamComplaintUseCases getStreamComplaintUseCases();
    IStreamRatingUseCases getStreamRatingUseCases();
    IVideoStreamRepository getStreamsRepository();

    /**
     * The top streamers repository, competition use cases and gift offers use cases come from two
     * packages: the first two from video.domain, the last from videostreams.
     */
    ITopStreamersRepository getTopStreamersRepository();
    IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases();
    IStreamingGiftOffersUseCases getStreamingGiftsOffersUseCases();

    /**
     * This getter, the next one, and the billing-service getter that follows the Web use cases
     * getter return three store-specific billing-service use cases types, all from the same
     * billing module.
     */
    IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases();
    IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases();

    IAccountActionsNavigator getAccountActionsNavigator();

    IGamesUseCases getGamesUseCases();

    IAllGamesProvider getAllGamesProvider();

    IDeepLinkUseCases getDeepLinkUseCases();

    ZoneQuizUseCases getZoneQuizUseCases();

    IGhostMessagesUseCases getGhostMessagesUseCases();

    InAppUpdatesUseCases getInAppUpdatesUseCases();

    IInAppUpdatesRepository getInAppUpdatesRepository();

    IInAppUpdatesNavigator getInAppUpdatesNavigator();

    IMessageToTopRepository getMessageToTopRepository();

    IProfilePrefsUseCase getProfilePrefsUseCase();

    VipViewersRepository getVipViewersRepository();

    /**
     * The ads area is spread over this getter, the impression stats and interstitial getters just
     * below, and getAdsComponent, getAdsUseCases and getAdViewHolderProvider near the end.
     */
    IYandexMediationUseCases getYandexMediationUseCases();

    IImpressionDataStatsUseCase getImpressionDataStatsUseCase();

    IInterstitialAdsUseCases getInterstitialAdsUseCases();

    /**
     * The getter name abbreviates its return type, InAppPurchaseServiceNavigator, to IAP.
     */
    InAppPurchaseServiceNavigator getIAPNavigator();

    ClientOpenChatStatsUseCase getClientOpenChatStatsUseCase();

    ISalesViewProvider getSalesViewProvider();

    PopupViewsUseCases getPopupViewsUseCases();

    IncomeVoteUseCase getIncomeVoteUseCase();

    /**
     * The getter name is plural, but the return type is the singular IScreenPlacementUseCase.
     */
    IScreenPlacementUseCase getScreenPlacementUseCases();

    ISalesNavigator getSalesNavigator();
    IFavoritesUseCases getFavoritesUseCases();
    IFavoritesRepository getFavoritesRepository();

    IContentPostRepository getContentPostRepository();

    ISupportRepository getSupportRepository();

    ISubscriptionsRepository getSubscriptionsRepository();

    /**
     * The getter name says Stat, but the return type is IFavoriteStatsUseCase.
     */
    IFavoriteStatsUseCase getFavoriteStatUseCase();
    IBroadcastTemplatesRepository getBroadcastTemplatesRepository();

    SalesInteractor getSalesInteractor();

    /**
     * The getter name leaves out the VideoStream part of its return type,
     * IVideoStreamWeakDialogsNavigator.
     */
    IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator();
    ISearchIteratorUseCases getSearchIteratorUseCases();
    IConversationUseCases getConversationUseCases();

    IEventDetailsRepository getEventDetailsRepository();

    IStoriesNavigator getStoriesNavigator();
    IStickersUseCases getStickersUseCases();
    IStickerNavigator getStickersNavigator();
    IStoriesUseCases getStoriesUseCases();
    /**
     * The getter name is singular while IOnboardingStoriesUseCases is plural. The next getter
     * drops the Stories part of IStreamerOnboardingStoriesUseCase.
     */
    IOnboardingStoriesUseCases getOnboardingStoriesUseCase();
    IStreamerOnboardingStoriesUseCase getStreamerOnboardingUseCase();
    DrawerStateUseCase getDrawerStateUseCase();

    IStreamingGiftStatsUseCases getStreamingGiftStatsUseCases();
    /**
     * StreamListFabScrollHandler comes from video.presentation, unlike most getters here, which
     * return domain, data or navigator types.
     */
    StreamListFabScrollHandler getStreamListFabScrollHandler();

    /**
     * The getter says GiftOffer while the type says OfferGifts; search by
     * IVideoStreamOfferGiftsNavigator.
     */
    IVideoStreamOfferGiftsNavigator getVideoStreamGiftOfferNavigator();
    IStreamingGoalsNavigator getStreamingGoalsNavigator();
    IStreamingGoalsUseCases getStreamingGoalsUseCases();
    /**
     * The getter name reads GoalsStat while the return type is IStreamingGoalStatsUseCase.
     */
    IStreamingGoalStatsUseCase getStreamingGoalsStatUseCase();
    ChatListUnreadUseCases getChatListUnreadUseCases();
    IRecommendedStreamUseCase getRecommendedStreamUseCase();
    IStreamOnboardingUseCases getStreamOnboardingUseCases();
    StreamListsRefreshUseCase getStreamListsRefreshUseCase();
    IConfigUseCases getConfigUseCases();
    IResourceLoaderUseCases getResourceLoaderUseCases();
    IStreamPaidsAnimationOrderUseCase getStreamPaidsAnimationOrderUseCase();

    InnerSubscriptionsNavigator getInnerSubscriptionsNavigator();

    IEventsConfigUseCases getEventsConfigUseCases();
    IVipNavigator getVipNavigator();
    InnerSubscriptionUseCases getInnerSubscriptionUseCases();
    IConnectionInfoUseCases getConnectionInfoUseCases();
    IVipBenefitsUseCase getVipBenefitsUseCase();
    BroadcastPromoUseCase getBroadcastPromoUseCase();
    IStreamFansUseCases getStreamFansUseCases();
    IStreamActionsPanelUseCase getStreamActionsPanelUseCase();
    IVideoStreamGiftsNavigator getVideoStreamGiftsNavigator();

    ISubscriptionsNavigator getSubscriptionsNavigator();

    IStreamCompetitionNavigator getStreamCompetitionNavigator();
    /**
     * Presenter types are also handed out here: IProfilePresenter from profile.presentation and
     * IPartnerContentPresenter near the streams getters.
     */
    IProfilePresenter getProfilePresenter();
    ISupportNavigator getSupportNavigator();
    ISupportUseCases getSupportUseCases();
    /**
     * MaskComponent and ModerationComponent are imported from activity packages, unlike the
     * Component types from system.component.
     */
    MaskComponent getMaskComponent();

    GuestsComponent getGuestsComponent();
    IPaidActionNavigator getPaidActionNavigator();

    ChangeBadgeActionNavigator getChangeBadgeActionNavigator();

    ModerationComponent getModerationComponent();

    ILinkNavigator getLinkNavigator();

    IChatsListNavigator getChatsListNavigator();

    /**
     * The getter name drops Repository from its return type, StickerHintsRepository.
     */
    StickerHintsRepository getStickerHints();

    InvitesComponent getInvitesComponent();

    IInvitesUseCases getInvitesUseCases();

    IChatsListPageUseCases getChatsListPageUseCases();

    /**
     * AdsComponent from system.component.ads is a separate type from the IAdsUseCases and
     * IAdViewHolderProvider returned by the getters below.
     */
    AdsComponent getAdsComponent();

    /**
     * The older chat and message store, still filled and read by the first commit's chat
     * commands, chat screens and Chat/Message objects.
     */
    MessageStorageComponent getMessageStorageComponent();

    /**
     * Loads chat video files to the cache for the video player screens.
     */
    VideoLoadingComponent getVideoLoadingComponent();

    /**
     * The older wall (live chat) message lists by region.
     */
    WallMessagesStorage getWallMessagesStorage();

    /**
     * The older compliment keyboard: compliment list, purchase state and usage counts.
     */
    ComplimentsComponent getComplimentsComponent();

    IAdsUseCases getAdsUseCases();

    IDynamicFeatureInstaller getDynamicFeatureInstaller();

    IAdViewHolderProvider getAdViewHolderProvider();

    /**
     * WishUserModule's bindings: the wish screens' use cases over the wish repositories and the
     * server's wish data sources.
     */
    drug.vokrug.wish.domain.IWishCardUseCases getWishCardUseCases();

    /**
     * These wish getters, like the card getter above, name their types by full package path
     * instead of an import. Moving the wish domain package therefore means editing each of these
     * lines rather than one import.
     */
    drug.vokrug.wish.domain.IWishClusterWishListUseCases getWishClusterWishListUseCases();

    drug.vokrug.wish.domain.IWishConstructorMapPointUseCases getWishConstructorMapPointUseCases();

    drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases getWishConstructorOutFilterUseCases();

    drug.vokrug.wish.domain.IWishConstructorTypeListUseCases getWishConstructorTypeListUseCases();

    /**
     * IWishConstructorUseCases is its own type, separate from the constructor map point, out
     * filter and type list use cases above; each is obtained through its own getter.
     */
    drug.vokrug.wish.domain.IWishConstructorUseCases getWishConstructorUseCases();

    /**
     * IWishInFilterUseCases is a separate type from IWishConstructorOutFilterUseCases; callers
     * need the matching getter for each filter.
     */
    drug.vokrug.wish.domain.IWishInFilterUseCases getWishInFilterUseCases();

    drug.vokrug.wish.domain.IWishMapUseCases getWishMapUseCases();

    /**
     * This is the last of the wish getters under the package-path style.
     */
    drug.vokrug.wish.domain.IWishNearestListUseCases getWishNearestListUseCases();

    /**
     * Starts the app's foreground service (DrugVokrugService) with the first app notification of
     * the user's session and stops it when the session ends.
     */
    drug.vokrug.system.component.ServiceComponent getServiceComponent();
}
