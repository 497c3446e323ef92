/*
 * Maps implementation classes to the interfaces the rest of the app asks for, and hands out two
 * values fixed at construction: the current user's info and a read-write lock. Apart from the two
 * methods that return those stored values, each method takes one already-built object and returns
 * it unchanged, typed as its interface, so nothing here creates or configures anything. Factory
 * classes such as UserModule_AdsUseCasesFactory call these methods on a module instance, passing a
 * value taken from a Provider, and reject a null result. The module holds no other state, and no
 * method changes the two stored fields.
 */
package drug.vokrug.dagger;

import com.lannetia.TimerUseCases;
import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.sales.data.SalesRepository;
import com.lannetia.billing.sales.domain.ISalesRepository;
import com.lannetia.contentpost.data.ContentPostRepositoryImpl;
import com.lannetia.contentpost.domain.IContentPostRepository;
import com.lannetia.contentpost.domain.IEventsUseCases;
import com.lannetia.friends.data.FriendsLocalDataSource;
import com.lannetia.friends.data.FriendsRepositoryImpl;
import com.lannetia.friends.data.FriendsServerDataSourceImpl;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.FriendsUseCases;
import com.lannetia.friends.domain.IFriendsRepository;
import com.lannetia.subscriptions.ISubscriptionsNavigator;
import com.lannetia.subscriptions.presentation.SubscriptionsNavigator;

import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.data.AccountRepository;
import drug.vokrug.account.domain.AccountUseCases;
import drug.vokrug.account.domain.IAccountRepository;
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl;
import drug.vokrug.activity.exchange.presentation.ExchangeNavigator;
import drug.vokrug.activity.material.main.MainScreenNavigator;
import drug.vokrug.activity.material.main.ads.AdViewHolderProvider;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.material.main.search.domain.SearchIteratorUseCasesImpl;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.vip.VipNavigatorImpl;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.ad.IAttachBannerNavigator;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ads.domain.AdsUseCases;
import drug.vokrug.ads.presentation.AttachBannerNavigatorImpl;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.data.qiwi.QiwiPaymentRepository;
import drug.vokrug.billing.data.yookassa.IYooKassaWebServerDataSource;
import drug.vokrug.billing.data.yookassa.YooKassaWebBillingRepository;
import drug.vokrug.billing.data.yookassa.YooKassaWebServerDataSource;
import drug.vokrug.billing.domain.BillingUseCases;
import drug.vokrug.billing.domain.google.GoogleBillingServiceUseCasesImpl;
import drug.vokrug.billing.domain.huawei.HuaweiBillingUseCasesImpl;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.billing.domain.qiwi.QiwiBillingUseCases;
import drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository;
import drug.vokrug.billing.domain.yookassa.YooKassaBillingServiceUseCasesImpl;
import drug.vokrug.billing.navigator.BillingConfirmPaidActionNavigatorImpl;
import drug.vokrug.billing.navigator.BillingNavigator;
import drug.vokrug.billing.navigator.BillingStoreNavigatorImpl;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.common.domain.ScreenPlacementUseCase;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.inner.subscription.data.InnerSubscriptionRepository;
import drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.link.LinkNavigatorImpl;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.chats.IChatsServerDataSource;
import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl;
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.GhostMessagesUseCasesImpl;
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases;
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersUseCasesImpl;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.data.ChatListServerDataSourceImpl;
import drug.vokrug.messaging.chatlist.data.ChatsListRepositoryImpl;
import drug.vokrug.messaging.chatlist.data.IChatListServerDataSource;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;
import drug.vokrug.messaging.chatlist.domain.ChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.ChatsListUseCasesImpl;
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases;
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases;
import drug.vokrug.messaging.chatlist.presentation.ChatsListNavigatorImpl;
import drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.navigation.BroadcastNavigator;
import drug.vokrug.navigation.DeepLinkNavigator;
import drug.vokrug.navigation.GiftsNavigator;
import drug.vokrug.navigation.MediaNavigator;
import drug.vokrug.navigation.ModerationNavigator;
import drug.vokrug.navigation.PartnerContentPresenter;
import drug.vokrug.navigation.RatingNavigator;
import drug.vokrug.navigation.RewardedActionNavigator;
import drug.vokrug.navigation.SelectNavigatorImpl;
import drug.vokrug.navigation.UserNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.onlinestatus.domain.OnlineStatusUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.profile.data.IInterestsTagsServerDataSource;
import drug.vokrug.profile.data.InterestsTagsRepositoryImpl;
import drug.vokrug.profile.data.InterestsTagsServerDataSourceImpl;
import drug.vokrug.profile.domain.IInterestsTagsRepository;
import drug.vokrug.profile.domain.IProfilePrefsUseCase;
import drug.vokrug.profile.domain.ProfilePrefsUseCaseImpl;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.sales.SalesViewProvider;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.screenshotlock.ScreenshotLockUseCases;
import drug.vokrug.screenshotlock.ScreenshotLocker;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.data.SymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository;
import drug.vokrug.symbolfilter.domain.SymbolFilterUseCases;
import drug.vokrug.system.EventsUseCasesImpl;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.system.SystemInfoUseCases;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.games.domain.AllGamesProvider;
import drug.vokrug.system.games.domain.GamesUseCasesImpl;
import drug.vokrug.uikit.ad.IAdViewHolderProvider;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.usersession.domain.UserSessionUseCasesImpl;
import drug.vokrug.utils.payments.IPaidActionNavigator;
import drug.vokrug.utils.payments.PaidActionNavigatorImpl;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.video.domain.StreamRatingUseCasesImpl;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.zone.quiz.data.ZoneQuizRepository;
import drug.vokrug.zone.quiz.domain.IZoneQuizRepository;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * Not final, and it has no no-argument constructor, so an instance must be built by hand with the
 * lock and the user info before any factory can call it.
 */
public class UserModule {

    /**
     * Lock returned by provideDataLock. The module only stores it and never locks it, so any
     * locking rule is up to the code that receives it.
     */
    private final ReadWriteLock lock;
    /**
     * User info returned by provideCurrentUser. It is set once in the constructor and never
     * replaced.
     */
    private final CurrentUserInfo currentUserInfo;

    /**
     * Stores both arguments as given, with no copy and no null check, so a null passed here goes
     * straight out through the matching provider method.
     */
    public UserModule(ReadWriteLock lock, CurrentUserInfo currentUserInfo) {
        this.lock = lock;
        this.currentUserInfo = currentUserInfo;
    }

    /**
     * Returns the same reference that was passed to the constructor on every call, so all holders
     * see one CurrentUserInfo object.
     */
    @UserScope
    public CurrentUserInfo provideCurrentUser() {
        return currentUserInfo;
    }

    /**
     * Every caller gets the one lock object the module was built with, so they all contend on the
     * same lock.
     */
    @UserScope
    public ReadWriteLock provideDataLock() {
        return lock;
    }

    /**
     * Called by UserModule_AdsUseCasesFactory, which throws if this returns null. Because the
     * argument is returned as is, the result can be null only if the provider supplied null.
     */
    @UserScope
    public IAdsUseCases adsUseCases(AdsUseCases useCases) {
        return useCases;
    }

    /**
     * Consumers depend only on IDeviceTrackerRepository.
     * UserModule_GetDeviceTrackerRepositoryFactory fetches the implementation from its provider
     * before calling this.
     */
    @UserScope
    public IDeviceTrackerRepository getDeviceTrackerRepository(DeviceTrackerRepositoryImpl impl) {
        return impl;
    }

    /**
     * Changing the parameter type here changes what every requester of IDeviceTrackerUseCases
     * receives. UserModule_GetDeviceTrackerUseCasesFactory is the caller.
     */
    @UserScope
    public IDeviceTrackerUseCases getDeviceTrackerUseCases(DeviceTrackerUseCasesImpl impl) {
        return impl;
    }

    /**
     * UserModule_GetLinkNavigatorFactory calls this after taking a LinkNavigatorImpl from its
     * Provider.
     */
    @UserScope
    public ILinkNavigator getLinkNavigator(LinkNavigatorImpl impl) {
        return impl;
    }

    /**
     * The use-case side of screenshot locking. Its companion IScreenshotLocker is bound separately
     * just below, so each can be replaced on its own.
     */
    @UserScope
    public IScreenshotLockUseCases getScreenshotLockUseCases(ScreenshotLockUseCases useCases) {
        return useCases;
    }

    /**
     * No wrapping happens here: the interface reference and the ScreenshotLocker instance are the
     * same object.
     */
    @UserScope
    public IScreenshotLocker getScreenshotLocker(ScreenshotLocker screenshotLocker) {
        return screenshotLocker;
    }

    /**
     * The account repository binding is kept apart from the account use cases bound next, so
     * either implementation can be swapped alone.
     */
    @UserScope
    public IAccountRepository provideAccountRepository(AccountRepository accountRepository) {
        return accountRepository;
    }

    /**
     * Returns the AccountUseCases argument typed as IAccountUseCases, without wrapping it.
     */
    @UserScope
    public IAccountUseCases provideAccountUseCases(AccountUseCases accountUseCases) {
        return accountUseCases;
    }

    /**
     * Requesters of IAdViewHolderProvider receive the AdViewHolderProvider instance passed in.
     */
    @UserScope
    public IAdViewHolderProvider provideAdViewHolderProvider(AdViewHolderProvider adViewHolderProvider) {
        return adViewHolderProvider;
    }

    /**
     * AllGamesProvider is exposed only through the IAllGamesProvider interface.
     */
    @UserScope
    public IAllGamesProvider provideAllGamesProvider(AllGamesProvider allGamesProvider) {
        return allGamesProvider;
    }

    /**
     * Binds the banner-attaching navigator to its implementation class.
     */
    @UserScope
    public IAttachBannerNavigator provideAttachBannerNavigator(AttachBannerNavigatorImpl attachBannerNavigator) {
        return attachBannerNavigator;
    }

    /**
     * The navigator used to confirm paid actions. The argument is passed back unchanged.
     */
    @UserScope
    public IBillingConfirmPaidActionNavigator provideBillingConfirmPaidActionNavigator(BillingConfirmPaidActionNavigatorImpl billingConfirmPaidActionNavigator) {
        return billingConfirmPaidActionNavigator;
    }

    /**
     * provideIBillingStoreNavigator further down maps the same interface to the same class, so
     * change both methods together.
     */
    @UserScope
    public IBillingStoreNavigator provideBillingStoreNavigator(BillingStoreNavigatorImpl billingStoreNavigator) {
        return billingStoreNavigator;
    }

    /**
     * Requesters of the billing use-case interface receive this BillingUseCases object.
     */
    @UserScope
    public IBillingUseCases provideBillingUseCases(BillingUseCases useCases) {
        return useCases;
    }

    @UserScope
    public IBlackListNavigator provideBlacklistNavigator(BlackListNavigatorImpl blackListNavigator) {
        return blackListNavigator;
    }

    /**
     * BroadcastNavigator is returned unchanged as IBroadcastNavigator.
     */
    @UserScope
    public IBroadcastNavigator provideBroadcastNavigator(BroadcastNavigator broadcastNavigator) {
        return broadcastNavigator;
    }

    /**
     * The chat-folder use cases are kept separate from the chat-list bindings that follow.
     */
    @UserScope
    public IChatFoldersUseCases provideChatFoldersUseCases(ChatFoldersUseCasesImpl useCase) {
        return useCase;
    }

    /**
     * Server data source for the chat list. It is typed as an interface so that tests or other
     * sources can stand in for it by changing only this method.
     */
    @UserScope
    public IChatListServerDataSource provideChatListServerDataSource(ChatListServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @UserScope
    public IChatParticipantsUseCases provideChatParticipantsUseCases(ChatParticipantsUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * ChatPinningUseCases has no Impl suffix, but it is bound to its interface just like the
     * others.
     */
    @UserScope
    public IChatPinningUseCases provideChatPinningUseCases(ChatPinningUseCases useCase) {
        return useCase;
    }

    /**
     * Page-level chat-list use cases, kept separate from the whole-list use cases bound next.
     */
    @UserScope
    public IChatsListPageUseCases provideChatsListPageUseCases(ChatsListPageUseCasesImpl useCases) {
        return useCases;
    }

    @UserScope
    public IChatsListUseCases provideChatsListUseCases(ChatsListUseCasesImpl useCase) {
        return useCase;
    }

    /**
     * Server data source for chats, kept separate from the chat-list source above.
     */
    @UserScope
    public IChatsServerDataSource provideChatsServerDataSource(ChatsServerDataSourceImpl dataSource) {
        return dataSource;
    }

    @UserScope
    public IChatsUseCases provideChatsUseCases(ChatsUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * Content posts are exposed through the repository interface only.
     */
    @UserScope
    public IContentPostRepository provideContentPostRepository(ContentPostRepositoryImpl postRepository) {
        return postRepository;
    }

    /**
     * Conversation use cases. The argument is returned as is.
     */
    @UserScope
    public IConversationUseCases provideConversationUseCases(ConversationUseCasesImpl useCases) {
        return useCases;
    }

    /**
     * Binds the drawer navigator to DrawerNavigator, and it is reached under that interface type.
     */
    @UserScope
    public IDrawerNavigator provideDrawerNabigator(DrawerNavigator drawerNavigator) {
        return drawerNavigator;
    }

    /**
     * EventsUseCasesImpl from the system package backs the content-post events interface.
     */
    @UserScope
    public IEventsUseCases provideEventsUseCases(EventsUseCasesImpl eventsUseCases) {
        return eventsUseCases;
    }

    @UserScope
    public IExchangeNavigator provideExchangeNavigator(ExchangeNavigator exchangeNavigator) {
        return exchangeNavigator;
    }

    /**
     * The friends feature binds three data layers here: this local source, the repository and the
     * server source, each under its own interface.
     */
    @UserScope
    public IFriendsLocalDataSource provideFriendsLocalDataSource(FriendsLocalDataSource friendsLocalDataSource) {
        return friendsLocalDataSource;
    }

    @UserScope
    public IFriendsRepository provideFriendsRepository(FriendsRepositoryImpl friendsRepository) {
        return friendsRepository;
    }

    @UserScope
    public IFriendsServerDataSource provideFriendsServerDataSource(FriendsServerDataSourceImpl friendsServerDataSource) {
        return friendsServerDataSource;
    }

    /**
     * Binds the friends use cases. Requesters of IFriendsUseCases get the FriendsUseCases argument
     * itself.
     */
    @UserScope
    public IFriendsUseCases provideFriendsUseCases(FriendsUseCases friendsUseCases) {
        return friendsUseCases;
    }

    /**
     * Binds GamesUseCasesImpl to the games use-case interface.
     */
    @UserScope
    public IGamesUseCases provideGamesUsesCases(GamesUseCasesImpl gamesUsesCases) {
        return gamesUsesCases;
    }

    /**
     * Ghost-message use cases, returned unchanged.
     */
    @UserScope
    public IGhostMessagesUseCases provideGhostMessagesUseCases(GhostMessagesUseCasesImpl useCases) {
        return useCases;
    }
    /**
     * This and the method below give each app-store billing path its own interface, so one can be
     * changed without touching the other.
     */
    @UserScope
    public IGoogleBillingServiceUseCases provideGoogleBillingUseCases(GoogleBillingServiceUseCasesImpl googleBillingUseCases) {
        return googleBillingUseCases;
    }

    @UserScope
    public IHuaweiBillingServiceUseCases provideHuaweiBillingUseCases(HuaweiBillingUseCasesImpl huaweiBillingUseCases) {
        return huaweiBillingUseCases;
    }

    /**
     * Audio messages are served by AudioMessagesComponent, exposed here as IAudioMessages.
     */
    @UserScope
    public IAudioMessages provideIAudioMessages(AudioMessagesComponent audioMessages) {
        return audioMessages;
    }

    /**
     * IBilling is backed by the Billing class from the payments package.
     */
    @UserScope
    public IBilling provideIBilling(Billing billing) {
        return billing;
    }

    /**
     * BillingNavigator is returned as IBillingNavigator.
     */
    @UserScope
    public IBillingNavigator provideIBillingNavigator(BillingNavigator billingNavigator) {
        return billingNavigator;
    }

    /**
     * This maps the same interface and class as provideBillingStoreNavigator above, so keep the
     * two consistent.
     */
    @UserScope
    public IBillingStoreNavigator provideIBillingStoreNavigator(BillingStoreNavigatorImpl navigator) {
        return navigator;
    }

    @UserScope
    public IChatsListNavigator provideIChatsListNavigator(ChatsListNavigatorImpl chatsListNavigator) {
        return chatsListNavigator;
    }

    /**
     * The chat-list repository binding sits beside its server data source bound earlier.
     */
    @UserScope
    public IChatsListRepository provideIChatsListRepository(ChatsListRepositoryImpl repo) {
        return repo;
    }

    /**
     * Deep-link navigation resolves to DeepLinkNavigator.
     */
    @UserScope
    public IDeepLinkNavigator provideIDeepLinkNavigator(DeepLinkNavigator navigator) {
        return navigator;
    }

    @UserScope
    public IGiftsNavigator provideIGiftNavigator(GiftsNavigator giftsNavigator) {
        return giftsNavigator;
    }

    /**
     * The invites interface is backed by InvitesComponent.
     */
    @UserScope
    public IInvitesUseCases provideIInvitesUseCases(InvitesComponent invites) {
        return invites;
    }

    @UserScope
    public IMediaNavigator provideIMediaNavigator(MediaNavigator mediaNavigator) {
        return mediaNavigator;
    }

    @UserScope
    public IModerationNavigator provideIModerationNavigator(ModerationNavigator moderationNavigator) {
        return moderationNavigator;
    }

    /**
     * Binds the partner-content presenter to its interface.
     */
    @UserScope
    public IPartnerContentPresenter provideIPartnerContentPresenter(PartnerContentPresenter partnerContentPresenter) {
        return partnerContentPresenter;
    }

    @UserScope
    public IRatingNavigator provideIRatingNavigator(RatingNavigator ratingNavigator) {
        return ratingNavigator;
    }

    @UserScope
    public IRewardedActionNavigator provideIRewardedActionNavigator(RewardedActionNavigator rewardedActionNavigator) {
        return rewardedActionNavigator;
    }

    /**
     * The symbol-filter use cases. Their repository is bound separately further down.
     */
    @UserScope
    public ISymbolFilterUseCases provideISymbolFilterUseCases(SymbolFilterUseCases symbolFilterUseCases) {
        return symbolFilterUseCases;
    }

    @UserScope
    public ISystemInfoUseCases provideISystemInfoUseCases(SystemInfoUseCases systemInfoUseCases) {
        return systemInfoUseCases;
    }

    /**
     * UserNavigator is exposed under IUserNavigator.
     */
    @UserScope
    public IUserNavigator provideIUserNavigator(UserNavigator iUserNavigator) {
        return iUserNavigator;
    }

    /**
     * Interests-tags server source and repository are bound as a pair here and in the next method.
     */
    @UserScope
    public IInterestsTagsServerDataSource provideInterestsTagsDataSource(InterestsTagsServerDataSourceImpl interestsTagsDataSource) {
        return interestsTagsDataSource;
    }

    @UserScope
    public IInterestsTagsRepository provideInterestsTagsRepository(InterestsTagsRepositoryImpl interestsTagsRepository) {
        return interestsTagsRepository;
    }

    /**
     * provideUserUseCases below maps the same interface to the same UserUseCases class, so change
     * both together.
     */
    @UserScope
    public IUserUseCases provideIUserUseCases(UserUseCases userUseCases) {
        return userUseCases;
    }

    @UserScope
    public IMainScreenNavigator provideMainScreenNavigator(MainScreenNavigator mainScreenNavigator) {
        return mainScreenNavigator;
    }

    /**
     * Moderation use cases are served by ModerationComponent.
     */
    @UserScope
    public IModerationUseCases provideModerationUseCases(ModerationComponent moderation) {
        return moderation;
    }

    @UserScope
    public IOnlineStatusUseCases provideOnlineStatusUseCases(OnlineStatusUseCases onlineStatusUseCases) {
        return onlineStatusUseCases;
    }

    /**
     * The method name says paid account, but the types bound are the inner-subscription repository
     * and its implementation.
     */
    @UserScope
    public IInnerSubscriptionRepository providePaidAccountRepository(InnerSubscriptionRepository paidAccountRepository) {
        return paidAccountRepository;
    }

    /**
     * Returns PaidActionNavigatorImpl unchanged.
     */
    @UserScope
    public IPaidActionNavigator providePaidActionNavigator(PaidActionNavigatorImpl paidActionNavigator) {
        return paidActionNavigator;
    }

    @UserScope
    public IProfilePrefsUseCase provideProfilePrefsUseCase(ProfilePrefsUseCaseImpl profilePrefsUseCase) {
        return profilePrefsUseCase;
    }

    /**
     * Qiwi billing use cases. The Qiwi payment repository is bound in the next method.
     */
    @UserScope
    public IQiwiBillingUseCases provideQiwiBillingUseCases(QiwiBillingUseCases qiwiBillingUseCases) {
        return qiwiBillingUseCases;
    }

    @UserScope
    public IQiwiPaymentRepository provideQiwiRepository(QiwiPaymentRepository qiwiPaymentRepository) {
        return qiwiPaymentRepository;
    }

    /**
     * Returns the sales view provider from the sales package under the uikit interface.
     */
    @UserScope
    public ISalesViewProvider provideSalesViewProvider(SalesViewProvider salesViewProvider) {
        return salesViewProvider;
    }

    @UserScope
    public IScreenPlacementUseCase provideScreenPlacementUseCases(ScreenPlacementUseCase screenPlacementUseCase) {
        return screenPlacementUseCase;
    }

    /**
     * Returns the search-iterator use cases unchanged.
     */
    @UserScope
    public ISearchIteratorUseCases provideSearchIteratorUseCases(SearchIteratorUseCasesImpl searchIteratorUseCases) {
        return searchIteratorUseCases;
    }

    @UserScope
    public ISelectNavigator provideSelectNavigator(SelectNavigatorImpl selectNavigator) {
        return selectNavigator;
    }

    /**
     * Stream rating use cases, returned as is.
     */
    @UserScope
    public IStreamRatingUseCases provideStreamRatingUseCases(StreamRatingUseCasesImpl useCases) {
        return useCases;
    }

    @UserScope
    public ISubscriptionsNavigator provideSubscriptionsNavigator(SubscriptionsNavigator subscriptionsNavigator) {
        return subscriptionsNavigator;
    }

    /**
     * Repository for the symbol filter, the partner of provideISymbolFilterUseCases.
     */
    @UserScope
    public ISymbolFilterRepository provideSymbolFilterRepository(SymbolFilterRepository symbolFilterRepository) {
        return symbolFilterRepository;
    }

    /**
     * The timer use cases come from TimerUseCases.
     */
    @UserScope
    public ITimerUseCases provideTimerUseCases(TimerUseCases timerUseCases) {
        return timerUseCases;
    }

    /**
     * Binds UserSessionUseCasesImpl under IUserSessionUseCases.
     */
    @UserScope
    public IUserSessionUseCases provideUserSessionUseCases(UserSessionUseCasesImpl userSessionUseCases) {
        return userSessionUseCases;
    }

    /**
     * This is the second method that maps IUserUseCases to UserUseCases, next to
     * provideIUserUseCases.
     */
    @UserScope
    public IUserUseCases provideUserUseCases(UserUseCases userUseCases) {
        return userUseCases;
    }

    @UserScope
    public IVipNavigator provideVipNavigator(VipNavigatorImpl vipNavigator) {
        return vipNavigator;
    }

    /**
     * YooKassa billing use cases. The web repository and its server source are bound in the two
     * methods after the quiz binding.
     */
    @UserScope
    public IYooKassaBillingServiceUseCases provideYooKassaBillingUseCases(YooKassaBillingServiceUseCasesImpl yooKassaBillingUseCases) {
        return yooKassaBillingUseCases;
    }

    @UserScope
    public IZoneQuizRepository provideZoneQuizRepository(ZoneQuizRepository zoneQuizRepository) {
        return zoneQuizRepository;
    }

    /**
     * Despite the method name, this binds the YooKassa web billing repository.
     */
    @UserScope
    public IYooKassaWebBillingRepository qiwiPageBillingRepository(YooKassaWebBillingRepository yooKassaWebBillingRepository) {
        return yooKassaWebBillingRepository;
    }

    /**
     * Despite the method name, this binds the YooKassa web server data source.
     */
    @UserScope
    public IYooKassaWebServerDataSource qiwiPageServerDataSource(YooKassaWebServerDataSource yooKassaWebServerDataSource) {
        return yooKassaWebServerDataSource;
    }

    /**
     * Sales repository binding, the last entry in the module.
     */
    @UserScope
    public ISalesRepository salesRepository(SalesRepository salesRepository) {
        return salesRepository;
    }
}
