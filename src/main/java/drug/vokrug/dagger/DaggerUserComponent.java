package drug.vokrug.dagger;

import com.lannetia.audio.player.di.AudioUserModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import drug.vokrug.messaging.dagger.ChatsDbModule;
import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.messaging.dagger.MessagingUserModule;
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopRepositoryModule;
import drug.vokrug.profile.di.ProfileModule;
import drug.vokrug.search.dagger.SearchRangeCalculatorModule;
import drug.vokrug.system.games.di.KamaTokenProviderModule;
import drug.vokrug.video.dagger.StreamsDbModule;
import drug.vokrug.video.dagger.VideoStreamUserActionsModule;
import drug.vokrug.video.dagger.VideoStreamUserRolesModule;
import drug.vokrug.video.dagger.VideoStreamsUserModule;

public final class DaggerUserComponent {
  private DaggerUserComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The required inputs are userModule, messagingUserModule and networkComponent. The other ten
   * modules are optional and get no-arg defaults.
   */
  public static final class Builder {
    private NetworkComponent networkComponent;

    private UserModule userModule;

    private MessagingUserModule messagingUserModule;

    private ProfileModule profileModule;

    private SearchRangeCalculatorModule searchRangeCalculatorModule;

    private AudioUserModule audioUserModule;

    private MessageToTopRepositoryModule messageToTopRepositoryModule;

    private KamaTokenProviderModule kamaTokenProviderModule;

    private StreamsDbModule streamsDbModule;

    private ChatsDbModule chatsDbModule;

    private VideoStreamsUserModule videoStreamsUserModule;

    private VideoStreamUserRolesModule videoStreamUserRolesModule;

    private VideoStreamUserActionsModule videoStreamUserActionsModule;

    private Builder() {
    }

    /**
     * userModule and messagingUserModule are checked before any default is filled in.
     * networkComponent is checked last, so if it is missing, build() fails only after the ten
     * defaults have already been stored in this builder. A later build() reuses those stored
     * defaults instead of creating new ones.
     */
    public UserComponent build() {
      // required modules must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(messagingUserModule, MessagingUserModule.class);
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (searchRangeCalculatorModule == null) {
        this.searchRangeCalculatorModule = new SearchRangeCalculatorModule();
      }
      if (videoStreamsUserModule == null) {
        this.videoStreamsUserModule = new VideoStreamsUserModule();
      }
      if (videoStreamUserRolesModule == null) {
        this.videoStreamUserRolesModule = new VideoStreamUserRolesModule();
      }
      if (videoStreamUserActionsModule == null) {
        this.videoStreamUserActionsModule = new VideoStreamUserActionsModule();
      }
      if (streamsDbModule == null) {
        this.streamsDbModule = new StreamsDbModule();
      }
      if (chatsDbModule == null) {
        this.chatsDbModule = new ChatsDbModule();
      }
      if (audioUserModule == null) {
        this.audioUserModule = new AudioUserModule();
      }
      if (messageToTopRepositoryModule == null) {
        this.messageToTopRepositoryModule = new MessageToTopRepositoryModule();
      }
      if (kamaTokenProviderModule == null) {
        this.kamaTokenProviderModule = new KamaTokenProviderModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      // The argument order differs from the field order above and must follow the UserComponentImpl
      // constructor's parameter list.
      return new UserComponentImpl(userModule, messagingUserModule, profileModule, searchRangeCalculatorModule, videoStreamsUserModule, videoStreamUserRolesModule, videoStreamUserActionsModule, streamsDbModule, chatsDbModule, audioUserModule, messageToTopRepositoryModule, kamaTokenProviderModule, networkComponent);
    }

    public Builder videoStreamsUserModule(VideoStreamsUserModule videoStreamsUserModule) {
      this.videoStreamsUserModule = Objects.requireNonNull(videoStreamsUserModule);
      return this;
    }

    public Builder chatsDbModule(ChatsDbModule chatsDbModule) {
      this.chatsDbModule = Objects.requireNonNull(chatsDbModule);
      return this;
    }

    /**
     * Every setter throws NullPointerException on null and overwrites any earlier value, so the
     * last call before build() wins.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Objects.requireNonNull(userModule);
      return this;
    }

    public Builder videoStreamUserRolesModule(
        VideoStreamUserRolesModule videoStreamUserRolesModule) {
      this.videoStreamUserRolesModule = Objects.requireNonNull(videoStreamUserRolesModule);
      return this;
    }

    public Builder messageToTopRepositoryModule(
        MessageToTopRepositoryModule messageToTopRepositoryModule) {
      this.messageToTopRepositoryModule = Objects.requireNonNull(messageToTopRepositoryModule);
      return this;
    }

    /**
     * The module is only null-checked. It is not stored and has no effect on the component.
     */
    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Objects.requireNonNull(messagingNetworkModule);
      return this;
    }

    public Builder kamaTokenProviderModule(KamaTokenProviderModule kamaTokenProviderModule) {
      this.kamaTokenProviderModule = Objects.requireNonNull(kamaTokenProviderModule);
      return this;
    }

    public Builder videoStreamUserActionsModule(
        VideoStreamUserActionsModule videoStreamUserActionsModule) {
      this.videoStreamUserActionsModule = Objects.requireNonNull(videoStreamUserActionsModule);
      return this;
    }

    public Builder streamsDbModule(StreamsDbModule streamsDbModule) {
      this.streamsDbModule = Objects.requireNonNull(streamsDbModule);
      return this;
    }

    public Builder audioUserModule(AudioUserModule audioUserModule) {
      this.audioUserModule = Objects.requireNonNull(audioUserModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Objects.requireNonNull(profileModule);
      return this;
    }

    /**
     * Must be supplied before build(), which fails when it is absent.
     */
    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Objects.requireNonNull(networkComponent);
      return this;
    }

    public Builder messagingUserModule(MessagingUserModule messagingUserModule) {
      this.messagingUserModule = Objects.requireNonNull(messagingUserModule);
      return this;
    }

    public Builder searchRangeCalculatorModule(
        SearchRangeCalculatorModule searchRangeCalculatorModule) {
      this.searchRangeCalculatorModule = Objects.requireNonNull(searchRangeCalculatorModule);
      return this;
    }
  }

  /**
   * The user graph (UserScope): the signed-in user's data sources, repositories, use cases and
   * navigators, each through the tree's own factories and the modules the builder holds; what the
   * network and core graphs hand out comes from the network component's getters; scoped bindings
   * held once per component by DoubleCheck.
   */
  private static final class UserComponentImpl implements UserComponent {
    private final UserModule userModule;

    private final MessagingUserModule messagingUserModule;

    private final ProfileModule profileModule;

    private final SearchRangeCalculatorModule searchRangeCalculatorModule;

    private final VideoStreamsUserModule videoStreamsUserModule;

    private final VideoStreamUserRolesModule videoStreamUserRolesModule;

    private final VideoStreamUserActionsModule videoStreamUserActionsModule;

    private final StreamsDbModule streamsDbModule;

    private final ChatsDbModule chatsDbModule;

    private final AudioUserModule audioUserModule;

    private final MessageToTopRepositoryModule messageToTopRepositoryModule;

    private final KamaTokenProviderModule kamaTokenProviderModule;

    private final NetworkComponent networkComponent;

    private Provider<drug.vokrug.objects.business.CurrentUserInfo> currentUserInfoProvider;

    private Provider<java.util.concurrent.locks.ReadWriteLock> readWriteLockProvider;

    private Provider<drug.vokrug.system.component.AppStateComponent> appStateComponentProvider;

    private Provider<drug.vokrug.prefs.domain.IPrefsUseCases> iPrefsUseCasesProvider;

    private Provider<drug.vokrug.server.data.IServerDataSource> iServerDataSourceProvider;

    private final drug.vokrug.wish.dagger.WishUserModule wishUserModule = new drug.vokrug.wish.dagger.WishUserModule();

    private Provider<drug.vokrug.wish.data.IWishRepository> iWishRepositoryProvider;

    private Provider<drug.vokrug.wish.domain.IWishCardUseCases> iWishCardUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishClusterWishListUseCases> iWishClusterWishListUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishConstructorMapPointUseCases> iWishConstructorMapPointUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases> iWishConstructorOutFilterUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishConstructorTypeListUseCases> iWishConstructorTypeListUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishConstructorUseCases> iWishConstructorUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishInFilterUseCases> iWishInFilterUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishMapUseCases> iWishMapUseCasesProvider;

    private Provider<drug.vokrug.wish.domain.IWishNearestListUseCases> iWishNearestListUseCasesProvider;

    private Provider<drug.vokrug.IServerDataParser> iServerDataParserProvider;

    private Provider<drug.vokrug.common.data.UserServerDataSource> userServerDataSourceProvider;

    private Provider<drug.vokrug.account.data.AccountServerDataSource> accountServerDataSourceProvider;

    private Provider<drug.vokrug.account.data.AccountRepository> accountRepositoryProvider;

    private Provider<drug.vokrug.account.domain.IAccountRepository> iAccountRepositoryProvider;

    private Provider<drug.vokrug.account.domain.AccountUseCases> accountUseCasesProvider;

    private Provider<drug.vokrug.account.IAccountUseCases> iAccountUseCasesProvider;

    private Provider<drug.vokrug.datetime.domain.IDateTimeUseCases> iDateTimeUseCasesProvider;

    private Provider<drug.vokrug.system.component.UsersRepository> usersRepositoryProvider;

    private Provider<drug.vokrug.ICommonNavigator> iCommonNavigatorProvider;

    private Provider<com.lannetia.friends.data.FriendsLocalDataSource> friendsLocalDataSourceProvider;

    private Provider<com.lannetia.friends.data.IFriendsLocalDataSource> iFriendsLocalDataSourceProvider;

    private Provider<com.lannetia.friends.data.FriendsServerDataSourceImpl> friendsServerDataSourceImplProvider;

    private Provider<com.lannetia.friends.data.IFriendsServerDataSource> iFriendsServerDataSourceProvider;

    private Provider<com.lannetia.friends.data.FriendsRepositoryImpl> friendsRepositoryImplProvider;

    private Provider<com.lannetia.friends.domain.IFriendsRepository> iFriendsRepositoryProvider;

    private Provider<drug.vokrug.config.IConfigUseCases> iConfigUseCasesProvider;

    private Provider<com.lannetia.billing.balance.data.BalanceServerDataSource> balanceServerDataSourceProvider;

    private Provider<com.lannetia.billing.balance.data.BalanceLocalDataSource> balanceLocalDataSourceProvider;

    private Provider<com.lannetia.billing.balance.data.BalanceRepositoryImpl> balanceRepositoryImplProvider;

    private Provider<drug.vokrug.billing.IBalanceRepository> iBalanceRepositoryProvider;

    private Provider<com.lannetia.vip.data.VipServerDataSource> vipServerDataSourceProvider;

    private Provider<com.lannetia.vip.data.VipRepository> vipRepositoryProvider;

    private Provider<drug.vokrug.vip.IVipRepository> iVipRepositoryProvider;

    private Provider<com.lannetia.vip.domain.VipBenefitsUseCase> vipBenefitsUseCaseProvider;

    private Provider<drug.vokrug.vip.IVipBenefitsUseCase> iVipBenefitsUseCaseProvider;

    private Provider<drug.vokrug.notifications.applifecycle.IAppLifecycleObserver> iAppLifecycleObserverProvider;

    private Provider<drug.vokrug.common.domain.UserUseCases> userUseCasesProvider;

    private Provider<drug.vokrug.system.component.ActivityTracker> activityTrackerProvider;

    private Provider<drug.vokrug.system.NotificationStorageDecorator> notificationStorageDecoratorProvider;

    private Provider<drug.vokrug.INotificationStorageDecorator> iNotificationStorageDecoratorProvider;

    private Provider<com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource> iRewardedActionServerDataSourceProvider;

    private Provider<com.lannetia.ads.data.rewardedaction.RewardedActionRepositoryImpl> rewardedActionRepositoryImplProvider;

    private Provider<com.lannetia.ads.domain.rewardedaction.IRewardedActionRepository> iRewardedActionRepositoryProvider;

    private Provider<com.lannetia.ads.domain.impressions.ImpressionDataParsingUseCase> impressionDataParsingUseCaseProvider;

    private Provider<com.lannetia.ads.domain.impressions.ImpressionDataStatsUseCaseImpl> impressionDataStatsUseCaseImplProvider;

    private Provider<com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase> iImpressionDataStatsUseCaseProvider;

    private Provider<drug.vokrug.uikit.IResourcesProvider> iResourcesProviderProvider;

    private Provider<drug.vokrug.server.data.ClientComponent> clientComponentProvider;

    private Provider<com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsDataSourceImpl> rewardedVideoAdsDataSourceImplProvider;

    private Provider<com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsDataSource> iRewardedVideoAdsDataSourceProvider;

    private Provider<com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsRepositoryImpl> rewardedVideoAdsRepositoryImplProvider;

    private Provider<com.lannetia.ads.domain.rewardedvideo.IRewardedVideoAdsRepository> iRewardedVideoAdsRepositoryProvider;

    private Provider<drug.vokrug.user.IUserUseCases> iUserUseCasesProvider;

    private Provider<com.lannetia.ads.domain.YandexMediationUseCases> yandexMediationUseCasesProvider;

    private Provider<com.lannetia.ads.domain.rewardedvideo.RewardedVideoAdsUseCasesImpl> rewardedVideoAdsUseCasesImplProvider;

    private Provider<com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases> iRewardedVideoAdsUseCasesProvider;

    private Provider<com.lannetia.ads.domain.rewardedaction.RewardedActionUseCasesImpl> rewardedActionUseCasesImplProvider;

    private Provider<drug.vokrug.ad.IRewardedActionUseCases> iRewardedActionUseCasesProvider;

    private Provider<com.lannetia.stat.domain.IStatUseCases> iStatUseCasesProvider;

    private Provider<drug.vokrug.navigation.RewardedActionNavigator> rewardedActionNavigatorProvider;

    private Provider<drug.vokrug.ad.IRewardedActionNavigator> iRewardedActionNavigatorProvider;

    private Provider<drug.vokrug.system.auth.AuthStorage> authStorageProvider;

    private Provider<java.lang.String> stringProvider;

    private Provider<drug.vokrug.statistics.data.SessionStatisticsRepositoryImpl> sessionStatisticsRepositoryImplProvider;

    private Provider<drug.vokrug.statistics.domain.ISessionStatisticsRepository> iSessionStatisticsRepositoryProvider;

    private Provider<drug.vokrug.notifications.push.domain.INotificationsUseCases> iNotificationsUseCasesProvider;

    private Provider<android.content.Context> contextProvider;

    private Provider<drug.vokrug.statistics.domain.SessionStatisticsUseCasesImpl> sessionStatisticsUseCasesImplProvider;

    private Provider<drug.vokrug.statistics.domain.ISessionStatisticsUseCases> iSessionStatisticsUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl> chatsServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.chats.IChatsServerDataSource> iChatsServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.RxSchedulersProvider> rxSchedulersProviderProvider;

    private Provider<drug.vokrug.messaging.chat.data.chats.ChatsRepositoryImpl> chatsRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.chats.IChatsRepository> iChatsRepositoryProvider;

    private Provider<drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource> complimentsServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.compliments.data.ComplimentsRepositoryImpl> complimentsRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.compliments.domain.IComplimentsRepository> iComplimentsRepositoryProvider;

    private Provider<com.lannetia.friends.domain.FriendsUseCases> friendsUseCasesProvider;

    private Provider<drug.vokrug.user.IFriendsUseCases> iFriendsUseCasesProvider;

    private Provider<java.lang.Boolean> booleanProvider;

    private Provider<drug.vokrug.messaging.compliments.domain.ComplimentsUseCasesImpl> complimentsUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.IComplimentsUseCases> iComplimentsUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl> chatParticipantsUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases> iChatParticipantsUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.ISupportUseCases> iSupportUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl> chatsUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.chats.IChatsUseCases> iChatsUseCasesProvider;

    private Provider<drug.vokrug.messaging.chatfolders.data.ChatFoldersLocalDataSourceImpl> chatFoldersLocalDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chatfolders.data.IChatFoldersLocalDataSource> iChatFoldersLocalDataSourceProvider;

    private Provider<drug.vokrug.messaging.chatfolders.data.ChatFoldersServerDataSourceImpl> chatFoldersServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chatfolders.data.IChatFoldersServerDataSource> iChatFoldersServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chatfolders.data.ChatFoldersRepositoryImpl> chatFoldersRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.chatfolders.domain.IChatFoldersRepository> iChatFoldersRepositoryProvider;

    private Provider<drug.vokrug.messaging.chatfolders.domain.ChatFoldersConfigUseCases> chatFoldersConfigUseCasesProvider;

    private Provider<drug.vokrug.messaging.chatfolders.domain.ChatFoldersUseCasesImpl> chatFoldersUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases> iChatFoldersUseCasesProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.ChatListServerDataSourceImpl> chatListServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.IChatListServerDataSource> iChatListServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.ChatsListRepositoryImpl> chatsListRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.IChatsListRepository> iChatsListRepositoryProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.ChatPinningUseCases> chatPinningUseCasesProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases> iChatPinningUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase> clientOpenChatStatsUseCaseProvider;

    private Provider<drug.vokrug.activity.profile.ProfileActivityNavigator> profileActivityNavigatorProvider;

    private Provider<com.lannetia.core.domain.ICoreServiceUseCases> iCoreServiceUseCasesProvider;

    private Provider<drug.vokrug.usersession.domain.UserSessionUseCasesImpl> userSessionUseCasesImplProvider;

    private Provider<drug.vokrug.user.IUserSessionUseCases> iUserSessionUseCasesProvider;

    private Provider<drug.vokrug.system.component.PreferencesComponent> preferencesComponentProvider;

    private Provider<drug.vokrug.navigation.UserNavigator> userNavigatorProvider;

    private Provider<drug.vokrug.user.IUserNavigator> iUserNavigatorProvider;

    private Provider<drug.vokrug.camera.navigation.CameraNavigator> cameraNavigatorProvider;

    private Provider<com.lannetia.camera.ICameraNavigator> iCameraNavigatorProvider;

    private Provider<drug.vokrug.navigation.MediaNavigator> mediaNavigatorProvider;

    private Provider<drug.vokrug.media.IMediaNavigator> iMediaNavigatorProvider;

    private Provider<drug.vokrug.imageloader.domain.IImageUseCases> iImageUseCasesProvider;

    private Provider<drug.vokrug.ads.domain.IAdsRepository> iAdsRepositoryProvider;

    private Provider<com.lannetia.ads.data.innerads.IInnerAdsServerDataSource> iInnerAdsServerDataSourceProvider;

    private Provider<com.lannetia.ads.data.innerads.InnerAdsRepositoryImpl> innerAdsRepositoryImplProvider;

    private Provider<com.lannetia.ads.domain.innerads.IInnerAdsRepository> iInnerAdsRepositoryProvider;

    private Provider<com.lannetia.ads.domain.innerads.InnerAdvertisingUsesCasesImpl> innerAdvertisingUsesCasesImplProvider;

    private Provider<drug.vokrug.ad.IInnerAdvertisingUseCases> iInnerAdvertisingUseCasesProvider;

    private Provider<drug.vokrug.deeplink.IDeepLinkUseCases> iDeepLinkUseCasesProvider;

    private Provider<drug.vokrug.broadcast.data.IBroadcastDataSource> iBroadcastDataSourceProvider;

    private Provider<drug.vokrug.broadcast.data.BroadcastRepository> broadcastRepositoryProvider;

    private Provider<drug.vokrug.broadcast.domain.IBroadcastRepository> iBroadcastRepositoryProvider;

    private Provider<drug.vokrug.IRegionUseCases> iRegionUseCasesProvider;

    private Provider<com.lannetia.network.IConnectionInfoUseCases> iConnectionInfoUseCasesProvider;

    private Provider<drug.vokrug.broadcast.domain.BroadcastUseCases> broadcastUseCasesProvider;

    private Provider<drug.vokrug.broadcast.IBroadcastUseCases> iBroadcastUseCasesProvider;

    private Provider<drug.vokrug.billing.domain.ReplenishmentConfigUseCases> replenishmentConfigUseCasesProvider;

    private Provider<drug.vokrug.billing.navigator.BillingStoreNavigatorImpl> billingStoreNavigatorImplProvider;

    private Provider<drug.vokrug.billing.IBillingStoreNavigator> iBillingStoreNavigatorProvider;

    private Provider<drug.vokrug.activity.vip.VipNavigatorImpl> vipNavigatorImplProvider;

    private Provider<drug.vokrug.vip.IVipNavigator> iVipNavigatorProvider;

    private Provider<drug.vokrug.messaging.IMessagingNavigator> iMessagingNavigatorProvider;

    private Provider<drug.vokrug.video.data.server.VideoStreamServerDataSource> videoStreamServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.local.StreamsDataBase> streamsDataBaseProvider;

    private Provider<drug.vokrug.video.data.local.StreamInfoDao> streamInfoDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamChatDao> streamChatDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamInfoMessagesDao> streamInfoMessagesDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamHosterInfoDao> streamHosterInfoDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamAuthDao> streamAuthDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamPaidDao> streamPaidDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamPaidRatingDao> streamPaidRatingDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamsListDao> streamsListDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider;

    private Provider<drug.vokrug.video.data.local.StreamGiftListDao> streamGiftListDaoProvider;

    private Provider<drug.vokrug.video.data.local.VideoStreamsLocalDataSource> videoStreamsLocalDataSourceProvider;

    private Provider<drug.vokrug.video.data.VideoStreamRepository> videoStreamRepositoryProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamRepository> iVideoStreamRepositoryProvider;

    private Provider<drug.vokrug.video.domain.gifts.StreamingGiftOffersUseCases> streamingGiftOffersUseCasesProvider;

    private Provider<drug.vokrug.videostreams.IStreamingGiftOffersUseCases> iStreamingGiftOffersUseCasesProvider;

    private Provider<drug.vokrug.video.data.VipViewersRepository> vipViewersRepositoryProvider;

    private Provider<drug.vokrug.video.data.server.StreamFansServerDataSource> streamFansServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.local.StreamFansLocalDataSource> streamFansLocalDataSourceProvider;

    private Provider<drug.vokrug.video.data.VideoStreamFansRatingRepositoryImpl> videoStreamFansRatingRepositoryImplProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamFansRatingRepository> iVideoStreamFansRatingRepositoryProvider;

    private Provider<drug.vokrug.video.domain.StreamFansUseCasesImpl> streamFansUseCasesImplProvider;

    private Provider<drug.vokrug.videostreams.IStreamFansUseCases> iStreamFansUseCasesProvider;

    private Provider<drug.vokrug.video.domain.StreamBlockedUseCaseImpl> streamBlockedUseCaseImplProvider;

    private Provider<drug.vokrug.videostreams.IStreamBlockedUseCase> iStreamBlockedUseCaseProvider;

    private Provider<drug.vokrug.video.data.server.StreamingGoalsServerDataSource> streamingGoalsServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.StreamingGoalsRepository> streamingGoalsRepositoryProvider;

    private Provider<drug.vokrug.video.domain.IStreamingGoalsRepository> iStreamingGoalsRepositoryProvider;

    private Provider<drug.vokrug.video.domain.streamgoal.StreamingGoalStatsUseCase> streamingGoalStatsUseCaseProvider;

    private Provider<drug.vokrug.videostreams.IStreamingGoalStatsUseCase> iStreamingGoalStatsUseCaseProvider;

    private Provider<drug.vokrug.activity.exchange.data.ExchangeServerDataSource> exchangeServerDataSourceProvider;

    private Provider<drug.vokrug.activity.exchange.data.IExchangeDataSource> iExchangeDataSourceProvider;

    private Provider<drug.vokrug.activity.exchange.domain.ExchangeRepository> exchangeRepositoryProvider;

    private Provider<drug.vokrug.activity.exchange.domain.IExchangeRepository> iExchangeRepositoryProvider;

    private Provider<drug.vokrug.activity.exchange.domain.ExchangeUseCases> exchangeUseCasesProvider;

    private Provider<drug.vokrug.exchange.IExchangeUseCases> iExchangeUseCasesProvider;

    private Provider<drug.vokrug.video.domain.streamgoal.StreamingGoalsUseCases> streamingGoalsUseCasesProvider;

    private Provider<drug.vokrug.videostreams.IStreamingGoalsUseCases> iStreamingGoalsUseCasesProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamGiftSalesUseCasesImpl> videoStreamGiftSalesUseCasesImplProvider;

    private Provider<drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases> iVideoStreamGiftSalesUseCasesProvider;

    private Provider<drug.vokrug.video.domain.actionspanel.StreamActionsConfigUseCaseImpl> streamActionsConfigUseCaseImplProvider;

    private Provider<drug.vokrug.video.domain.actionspanel.IStreamActionsConfigUseCase> iStreamActionsConfigUseCaseProvider;

    private Provider<drug.vokrug.video.domain.gifts.StreamingGiftStatsUseCasesImpl> streamingGiftStatsUseCasesImplProvider;

    private Provider<drug.vokrug.videostreams.IStreamingGiftStatsUseCases> iStreamingGiftStatsUseCasesProvider;

    private Provider<drug.vokrug.video.domain.actionspanel.StreamActionsPanelUseCaseImpl> streamActionsPanelUseCaseImplProvider;

    private Provider<drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase> iStreamActionsPanelUseCaseProvider;

    private Provider<drug.vokrug.server.data.loading.IResourceLoaderUseCases> iResourceLoaderUseCasesProvider;

    private Provider<com.lannetia.subscriptions.data.SubscriptionsLocalDataSource> subscriptionsLocalDataSourceProvider;

    private Provider<com.lannetia.subscriptions.data.ISubscriptionsLocalDataSource> iSubscriptionsLocalDataSourceProvider;

    private Provider<com.lannetia.subscriptions.data.SubscriptionsServerDataSource> subscriptionsServerDataSourceProvider;

    private Provider<com.lannetia.subscriptions.data.SubscriptionsRepository> subscriptionsRepositoryProvider;

    private Provider<com.lannetia.subscriptions.domain.ISubscriptionsRepository> iSubscriptionsRepositoryProvider;

    private Provider<drug.vokrug.image.data.ImageFastCacheDataSource> imageFastCacheDataSourceProvider;

    private Provider<com.squareup.picasso.Picasso> picassoProvider;

    private Provider<drug.vokrug.login.ILoginService> iLoginServiceProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamUseCasesImpl> videoStreamUseCasesImplProvider;

    private Provider<drug.vokrug.videostreams.IVideoStreamUseCases> iVideoStreamUseCasesProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamGiftsListUseCasesImpl> videoStreamGiftsListUseCasesImplProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamGiftsListUseCases> iVideoStreamGiftsListUseCasesProvider;

    private Provider<drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseProviderDataSource> huaweiInAppPurchaseProviderDataSourceProvider;

    private Provider<drug.vokrug.billing.data.huawei.IHuaweiInAppPurchaseProviderDataSource> iHuaweiInAppPurchaseProviderDataSourceProvider;

    private Provider<drug.vokrug.billing.data.IInAppPurchaseServerDataSource> iInAppPurchaseServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository> huaweiInAppPurchaseRepositoryProvider;

    private Provider<com.lannetia.statistics.domain.IAppsFlyerRepository> iAppsFlyerRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.huawei.HuaweiBillingUseCasesImpl> huaweiBillingUseCasesImplProvider;

    private Provider<com.lannetia.billing.IHuaweiBillingServiceUseCases> iHuaweiBillingServiceUseCasesProvider;

    private Provider<drug.vokrug.billing.data.google.GoogleInAppPurchaseProviderDataSource> googleInAppPurchaseProviderDataSourceProvider;

    private Provider<drug.vokrug.billing.data.google.IGoogleInAppPurchaseProviderDataSource> iGoogleInAppPurchaseProviderDataSourceProvider;

    private Provider<drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository> googleInAppPurchaseRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.google.GoogleBillingServiceUseCasesImpl> googleBillingServiceUseCasesImplProvider;

    private Provider<com.lannetia.billing.IGoogleBillingServiceUseCases> iGoogleBillingServiceUseCasesProvider;

    private Provider<drug.vokrug.billing.domain.yookassa.YooKassaBillingServiceUseCasesImpl> yooKassaBillingServiceUseCasesImplProvider;

    private Provider<com.lannetia.billing.IYooKassaBillingServiceUseCases> iYooKassaBillingServiceUseCasesProvider;

    private Provider<drug.vokrug.billing.domain.IPaidServiceRepository> iPaidServiceRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.qiwi.QiwiBillingUseCases> qiwiBillingUseCasesProvider;

    private Provider<com.lannetia.billing.IQiwiBillingUseCases> iQiwiBillingUseCasesProvider;

    private Provider<drug.vokrug.utils.payments.impl.Billing> billingProvider;

    private Provider<drug.vokrug.sales.data.SalesDataSource> salesDataSourceProvider;

    private Provider<drug.vokrug.sales.data.SalesRepository> salesRepositoryProvider;

    private Provider<drug.vokrug.sales.domain.ISalesRepository> iSalesRepositoryProvider;

    private Provider<drug.vokrug.sales.domain.SalesUseCases> salesUseCasesProvider;

    private Provider<drug.vokrug.billing.domain.BillingUseCases> billingUseCasesProvider;

    private Provider<drug.vokrug.billing.IBillingUseCases> iBillingUseCasesProvider;

    private Provider<drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel> streamGiftBottomSheetViewModelProvider;

    private Provider<drug.vokrug.clean.base.dagger.DaggerViewModelFactory<drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel>> daggerViewModelFactoryProvider;

    private Provider<drug.vokrug.navigation.GiftsNavigator> giftsNavigatorProvider;

    private Provider<drug.vokrug.gift.IGiftsNavigator> iGiftsNavigatorProvider;

    private Provider<drug.vokrug.messaging.chat.navigator.ISupportNavigator> iSupportNavigatorProvider;

    private Provider<drug.vokrug.video.domain.StreamListsRefreshUseCase> streamListsRefreshUseCaseProvider;

    private Provider<drug.vokrug.video.OpenVideoStreamNavigatorImpl> openVideoStreamNavigatorImplProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator> iOpenVideoStreamNavigatorProvider;

    private Provider<drug.vokrug.fakeIds.IFakeIdUseCases> iFakeIdUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.PaidMessagesServerDataSourceImpl> paidMessagesServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.IPaidMessagesServerDataSource> iPaidMessagesServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.MessagesServerDataSourceImpl> messagesServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource> iMessagesServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase> chatsDataBaseProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao> chatTextDaoProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.local.datasource.TextMessagesLocalDataSourceImpl> textMessagesLocalDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource> iTextMessagesLocalDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.TextMessagesServerDataSourceImpl> textMessagesServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource> iTextMessagesServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.MessagesRepositoryImpl> messagesRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.IMessagesRepository> iMessagesRepositoryProvider;

    private Provider<drug.vokrug.image.domain.ImageUseCases> imageUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.LocalMessageUseCasesImpl> localMessageUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases> iLocalMessageUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.SelectedMessagesRepository> selectedMessagesRepositoryProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.ISelectedMessagesRepository> iSelectedMessagesRepositoryProvider;

    private Provider<drug.vokrug.IRichTextInteractor> iRichTextInteractorProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.UnsentMessagesReactorService> unsentMessagesReactorServiceProvider;

    private Provider<drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao> messageToTopIntentDaoProvider;

    private Provider<drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl> messageToTopRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository> iMessageToTopRepositoryProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.ChatListComparator> chatListComparatorProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.ChatsListUseCasesImpl> chatsListUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.IChatsListUseCases> iChatsListUseCasesProvider;

    private Provider<drug.vokrug.billing.IBilling> iBillingProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.MessageToTopReactorService> messageToTopReactorServiceProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.UpdateChatFoldersReactorService> updateChatFoldersReactorServiceProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.MessageAnswerUseCasesImpl> messageAnswerUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.IMessageAnswerUserCases> iMessageAnswerUserCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.TextMessageAnswerHandlerReactorService> textMessageAnswerHandlerReactorServiceProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.ReadChatReactorService> readChatReactorServiceProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.DropMessageToTopReactorService> dropMessageToTopReactorServiceProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl> messagesUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases> iMessagesUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.GhostMessagesUseCasesImpl> ghostMessagesUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases> iGhostMessagesUseCasesProvider;

    private Provider<drug.vokrug.stickers.domain.IStickersRepository> iStickersRepositoryProvider;

    private Provider<drug.vokrug.stickers.data.StickerHintsRepository> stickerHintsRepositoryProvider;

    private Provider<drug.vokrug.stickers.domain.StickersUseCasesImpl> stickersUseCasesImplProvider;

    private Provider<drug.vokrug.sticker.IStickersUseCases> iStickersUseCasesProvider;

    private Provider<drug.vokrug.onlinestatus.domain.OnlineStatusUseCases> onlineStatusUseCasesProvider;

    private Provider<drug.vokrug.user.IOnlineStatusUseCases> iOnlineStatusUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.OnlineStatusReactorService> onlineStatusReactorServiceProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.stats.MessageStatsUseCase> messageStatsUseCaseProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase> iMessageStatsUseCaseProvider;

    private Provider<drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl> conversationUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.IConversationUseCases> iConversationUseCasesProvider;

    private Provider<drug.vokrug.navigation.SelectNavigatorImpl> selectNavigatorImplProvider;

    private Provider<drug.vokrug.ISelectNavigator> iSelectNavigatorProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamModeratorsUseCases> videoStreamModeratorsUseCasesProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamModeratorsUseCases> iVideoStreamModeratorsUseCasesProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamUserRolesUseCases> videoStreamUserRolesUseCasesProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamUserRolesUseCases> iVideoStreamUserRolesUseCasesProvider;

    private Provider<drug.vokrug.search.data.datasource.ServerPhotoLineStatusDataSource> serverPhotoLineStatusDataSourceProvider;

    private Provider<drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource> iPhotoLineStatusDataSourceProvider;

    private Provider<drug.vokrug.search.data.datasource.ServerPhotoLineItemsDataSource> serverPhotoLineItemsDataSourceProvider;

    private Provider<drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource> iPhotoLineItemsDataSourceProvider;

    private Provider<drug.vokrug.search.data.datasource.ServerPhotoLinePurchaseDataSource> serverPhotoLinePurchaseDataSourceProvider;

    private Provider<drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource> iPhotoLinePurchaseDataSourceProvider;

    private Provider<drug.vokrug.search.data.PhotoLineRepository> photoLineRepositoryProvider;

    private Provider<drug.vokrug.search.data.IPhotoLineRepository> iPhotoLineRepositoryProvider;

    private Provider<drug.vokrug.search.data.datasource.ServerSearchUsersDataSource> serverSearchUsersDataSourceProvider;

    private Provider<drug.vokrug.search.data.datasource.ISearchUsersDataSource> iSearchUsersDataSourceProvider;

    private Provider<drug.vokrug.search.data.SearchRepository> searchRepositoryProvider;

    private Provider<drug.vokrug.search.data.ISearchRepository> iSearchRepositoryProvider;

    private Provider<drug.vokrug.search.domain.PhotoLineUseCases> photoLineUseCasesProvider;

    private Provider<drug.vokrug.search.domain.IPhotoLineUseCases> iPhotoLineUseCasesProvider;

    private Provider<drug.vokrug.billing.navigator.BillingConfirmPaidActionNavigatorImpl> billingConfirmPaidActionNavigatorImplProvider;

    private Provider<drug.vokrug.billing.IBillingConfirmPaidActionNavigator> iBillingConfirmPaidActionNavigatorProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.paid.PaidMessagesUseCases> paidMessagesUseCasesProvider;

    private Provider<drug.vokrug.billing.navigator.BillingNavigator> billingNavigatorProvider;

    private Provider<drug.vokrug.billing.IBillingNavigator> iBillingNavigatorProvider;

    private Provider<drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper> videoStreamModerationActionsStatHelperProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamComplaintUseCases> videoStreamComplaintUseCasesProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamComplaintUseCases> iVideoStreamComplaintUseCasesProvider;

    private Provider<drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider;

    private Provider<drug.vokrug.video.VideoStreamWeakDialogsNavigatorImpl> videoStreamWeakDialogsNavigatorImplProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator> iVideoStreamWeakDialogsNavigatorProvider;

    private Provider<drug.vokrug.stories.domain.IStoriesRepository> iStoriesRepositoryProvider;

    private Provider<drug.vokrug.stories.domain.onboarding.StreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider;

    private Provider<drug.vokrug.stories.IStreamerOnboardingStoriesUseCase> iStreamerOnboardingStoriesUseCaseProvider;

    private Provider<drug.vokrug.video.VideoStreamNavigatorImpl> videoStreamNavigatorImplProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IVideoStreamNavigator> iVideoStreamNavigatorProvider;

    private Provider<drug.vokrug.system.games.domain.GamesUseCasesImpl> gamesUseCasesImplProvider;

    private Provider<drug.vokrug.games.IGamesUseCases> iGamesUseCasesProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.data.EventDetailsServerDataSource> eventDetailsServerDataSourceProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.data.EventDetailsRepository> eventDetailsRepositoryProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository> iEventDetailsRepositoryProvider;

    private Provider<com.lannetia.offerwall.data.OfferwallRepositoryImpl> offerwallRepositoryImplProvider;

    private Provider<com.lannetia.offerwall.domain.IOfferwallRepository> iOfferwallRepositoryProvider;

    private Provider<com.lannetia.offerwall.domain.OfferwallUseCasesImpl> offerwallUseCasesImplProvider;

    private Provider<com.lannetia.offerwall.domain.IOfferwallUseCases> iOfferwallUseCasesProvider;

    private Provider<com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator> ironSourceOfferwallNavigatorProvider;

    private Provider<drug.vokrug.system.component.RegionsComponent> regionsComponentProvider;

    private Provider<drug.vokrug.navigation.BroadcastNavigator> broadcastNavigatorProvider;

    private Provider<com.lannetia.deeplink.domain.DeeplinkStorageRepositoryImpl> deeplinkStorageRepositoryImplProvider;

    private Provider<com.lannetia.deeplink.domain.DeeplinkStorageRepository> deeplinkStorageRepositoryProvider;

    private Provider<drug.vokrug.navigation.DeepLinkNavigator> deepLinkNavigatorProvider;

    private Provider<drug.vokrug.deeplink.IDeepLinkNavigator> iDeepLinkNavigatorProvider;

    private Provider<drug.vokrug.link.LinkNavigatorImpl> linkNavigatorImplProvider;

    private Provider<drug.vokrug.link.ILinkNavigator> iLinkNavigatorProvider;

    private Provider<com.lannetia.ads.domain.IYandexMediationUseCases> iYandexMediationUseCasesProvider;

    private Provider<drug.vokrug.system.component.ads.AdsComponent> adsComponentProvider;

    private Provider<drug.vokrug.system.component.TimerComponent> timerComponentProvider;

    private Provider<drug.vokrug.system.component.ContextAccessComponent> contextAccessComponentProvider;

    private Provider<drug.vokrug.system.component.ImageStorageComponent> imageStorageComponentProvider;

    private Provider<drug.vokrug.system.component.MessageStorageComponent> messageStorageComponentProvider;

    private Provider<drug.vokrug.activity.chat.video.VideoLoadingComponent> videoLoadingComponentProvider;

    private Provider<drug.vokrug.system.WallMessagesStorage> wallMessagesStorageProvider;

    private Provider<drug.vokrug.activity.mian.chats.ComplimentsComponent> complimentsComponentProvider;

    private Provider<drug.vokrug.system.EventsComponent> eventsComponentProvider;

    private Provider<drug.vokrug.settings.ISystemSettingsNavigator> iSystemSettingsNavigatorProvider;

    private Provider<drug.vokrug.geofilter.domain.IGeoFilterUseCases> iGeoFilterUseCasesProvider;

    private Provider<drug.vokrug.broadcast.IBroadcastNavigator> iBroadcastNavigatorProvider;

    private Provider<drug.vokrug.profile.data.InterestsTagsServerDataSourceImpl> interestsTagsServerDataSourceImplProvider;

    private Provider<drug.vokrug.profile.data.IInterestsTagsServerDataSource> iInterestsTagsServerDataSourceProvider;

    private Provider<drug.vokrug.profile.data.InterestsTagsRepositoryImpl> interestsTagsRepositoryImplProvider;

    private Provider<drug.vokrug.profile.domain.IInterestsTagsRepository> iInterestsTagsRepositoryProvider;

    private Provider<drug.vokrug.profile.domain.InterestsTagsUseCases> interestsTagsUseCasesProvider;

    private Provider<drug.vokrug.profile.domain.IInterestsTagsUseCases> iInterestsTagsUseCasesProvider;

    private Provider<drug.vokrug.profile.data.BirthdayRepositoryImpl> birthdayRepositoryImplProvider;

    private Provider<drug.vokrug.profile.domain.birthday.IBirthdayRepository> iBirthdayRepositoryProvider;

    private Provider<drug.vokrug.profile.domain.birthday.BirthdayUseCasesImpl> birthdayUseCasesImplProvider;

    private Provider<drug.vokrug.profile.IBirthdayUseCases> iBirthdayUseCasesProvider;

    private Provider<drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource> iSymbolFilterDataSourceProvider;

    private Provider<drug.vokrug.symbolfilter.data.SymbolFilterRepository> symbolFilterRepositoryProvider;

    private Provider<drug.vokrug.symbolfilter.domain.ISymbolFilterRepository> iSymbolFilterRepositoryProvider;

    private Provider<drug.vokrug.symbolfilter.domain.SymbolFilterUseCases> symbolFilterUseCasesProvider;

    private Provider<drug.vokrug.symbolfilter.ISymbolFilterUseCases> iSymbolFilterUseCasesProvider;

    private Provider<drug.vokrug.text.domain.ITextUseCases> iTextUseCasesProvider;

    private Provider<drug.vokrug.emoticon.ISmilesRepository> iSmilesRepositoryProvider;

    private Provider<drug.vokrug.activity.blacklist.BlackListNavigatorImpl> blackListNavigatorImplProvider;

    private Provider<drug.vokrug.blacklist.IBlackListNavigator> iBlackListNavigatorProvider;

    private Provider<drug.vokrug.navigation.ModerationNavigator> moderationNavigatorProvider;

    private Provider<drug.vokrug.moderation.IModerationNavigator> iModerationNavigatorProvider;

    private Provider<drug.vokrug.location.domain.ILocationUseCases> iLocationUseCasesProvider;

    private Provider<drug.vokrug.location.navigator.ILocationNavigator> iLocationNavigatorProvider;

    private Provider<drug.vokrug.ads.presentation.AttachBannerNavigatorImpl> attachBannerNavigatorImplProvider;

    private Provider<drug.vokrug.ad.IAttachBannerNavigator> iAttachBannerNavigatorProvider;

    private Provider<com.lannetia.billing.sales.data.SalesDataSource> com_lannetia_billing_sales_data_SalesDataSourceProvider;

    private Provider<com.lannetia.billing.sales.data.SalesRepository> com_lannetia_billing_sales_data_SalesRepositoryProvider;

    private Provider<com.lannetia.billing.sales.domain.ISalesRepository> com_lannetia_billing_sales_domain_ISalesRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.LoginCounterUseCases> loginCounterUseCasesProvider;

    private Provider<drug.vokrug.login.ILoginCounterUseCases> iLoginCounterUseCasesProvider;

    private Provider<com.lannetia.billing.sales.domain.SalesUseCases> com_lannetia_billing_sales_domain_SalesUseCasesProvider;

    private Provider<com.lannetia.billing.sales.ISalesUseCases> iSalesUseCasesProvider;

    private Provider<drug.vokrug.system.IClientCore> iClientCoreProvider;

    private Provider<drug.vokrug.system.component.AppClientComponent> appClientComponentProvider;

    private Provider<drug.vokrug.activity.moderation.ModerationComponent> moderationComponentProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.navigator.GeoSearchNavigatorImpl> geoSearchNavigatorImplProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator> iGeoSearchNavigatorProvider;

    private Provider<drug.vokrug.stories.navigator.StoriesNavigator> storiesNavigatorProvider;

    private Provider<drug.vokrug.stories.IStoriesNavigator> iStoriesNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.MainScreenNavigator> mainScreenNavigatorProvider;

    private Provider<drug.vokrug.IMainScreenNavigator> iMainScreenNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.StackHolder> stackHolderProvider;

    private Provider<drug.vokrug.image.IMemoryManager> iMemoryManagerProvider;

    private Provider<drug.vokrug.imageloader.IImageCompressUseCases> iImageCompressUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.data.MediaDataSource> mediaDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.SendingMediaMessagesRepoImpl> sendingMediaMessagesRepoImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo> iSendingMediaMessagesRepoProvider;

    private Provider<drug.vokrug.system.component.ResourceQueueComponent> resourceQueueComponentProvider;

    private Provider<drug.vokrug.system.component.audio.AudioMessagesComponent> audioMessagesComponentProvider;

    private Provider<drug.vokrug.messaging.IAudioMessages> iAudioMessagesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases> mediaMessagesUseCasesProvider;

    private Provider<drug.vokrug.billing.data.qiwi.QiwiPaymentServerDataSource> qiwiPaymentServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.qiwi.QiwiPaymentRepository> qiwiPaymentRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository> iQiwiPaymentRepositoryProvider;

    private Provider<com.lannetia.withdrawal_impl.domain.WithdrawalUseCaseImpl> withdrawalUseCaseImplProvider;

    private Provider<com.lannetia.withdrawal_api.domain.WithdrawalUseCase> withdrawalUseCaseProvider;

    private Provider<com.lannetia.billing.balance.domain.BalanceUseCases> balanceUseCasesProvider;

    private Provider<drug.vokrug.billing.IBalanceUseCases> iBalanceUseCasesProvider;

    private Provider<drug.vokrug.notifications.inapp.domain.InAppNotificationsUseCases> inAppNotificationsUseCasesProvider;

    private Provider<drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases> iInAppNotificationsUseCasesProvider;

    private Provider<com.lannetia.billing.balance.domain.BalanceReactorService> balanceReactorServiceProvider;

    private Provider<drug.vokrug.billing.data.yookassa.YooKassaWebServerDataSource> yooKassaWebServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.yookassa.IYooKassaWebServerDataSource> iYooKassaWebServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.yookassa.YooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.yookassa.IYooKassaWebBillingRepository> iYooKassaWebBillingRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases> yooKassaWebUseCasesProvider;

    private Provider<com.lannetia.anrdetector.IAnrDetector> iAnrDetectorProvider;

    private Provider<drug.vokrug.geofilter.navigator.IGeoFilterNavigator> iGeoFilterNavigatorProvider;

    private Provider<drug.vokrug.navigation.UpdateNotifierNavigator> updateNotifierNavigatorProvider;

    private Provider<com.lannetia.audio.player.data.AudioRepositoryImpl> audioRepositoryImplProvider;

    private Provider<com.lannetia.audio.player.domain.IAudioRepository> iAudioRepositoryProvider;

    private Provider<drug.vokrug.system.component.audio.player.ExoAudioPlayer> exoAudioPlayerProvider;

    private Provider<drug.vokrug.system.component.audio.player.IAudioPlayer> iAudioPlayerProvider;

    private Provider<com.lannetia.audio.player.domain.AudioUseCasesImpl> audioUseCasesImplProvider;

    private Provider<drug.vokrug.audio.IAudioUseCases> iAudioUseCasesProvider;

    private Provider<drug.vokrug.stats.IAuthStatUseCase> iAuthStatUseCaseProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource> geoSearchServerDataSourceProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.data.GeoSearchRepositoryImpl> geoSearchRepositoryImplProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchRepository> iGeoSearchRepositoryProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.domain.GeoSearchUseCasesImpl> geoSearchUseCasesImplProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases> iGeoSearchUseCasesProvider;

    private Provider<drug.vokrug.activity.chat.GroupChatNavigator> groupChatNavigatorProvider;

    private Provider<drug.vokrug.gifts.domain.IGiftsRepository> iGiftsRepositoryProvider;

    private Provider<drug.vokrug.gifts.domain.GiftsUseCasesImpl> giftsUseCasesImplProvider;

    private Provider<drug.vokrug.gift.IGiftsUseCases> iGiftsUseCasesProvider;

    private Provider<com.lannetia.TimerUseCases> timerUseCasesProvider;

    private Provider<drug.vokrug.ITimerUseCases> iTimerUseCasesProvider;

    private Provider<drug.vokrug.update.domain.UpdateNotifierUseCases> updateNotifierUseCasesProvider;

    private Provider<com.lannetia.onboarding.data.IOnboardingServerDataSource> iOnboardingServerDataSourceProvider;

    private Provider<com.lannetia.onboarding.data.OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

    private Provider<com.lannetia.onboarding.domain.IOnboardingRepository> iOnboardingRepositoryProvider;

    private Provider<com.lannetia.onboarding.domain.OnboardingUseCasesImpl> onboardingUseCasesImplProvider;

    private Provider<drug.vokrug.onboarding.IOnboardingUseCases> iOnboardingUseCasesProvider;

    private Provider<drug.vokrug.profile.navigator.OnboardingNavigator> onboardingNavigatorProvider;

    private Provider<drug.vokrug.profile.IOnboardingNavigator> iOnboardingNavigatorProvider;

    private Provider<drug.vokrug.moderation.IModerationUseCases> iModerationUseCasesProvider;

    private Provider<drug.vokrug.permissions.IPermissionsNavigator> iPermissionsNavigatorProvider;

    private Provider<drug.vokrug.contentpost.presentation.PostPhotoNavigator> postPhotoNavigatorProvider;

    private Provider<com.lannetia.contentpost.presentation.IPostPhotoNavigator> iPostPhotoNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator> drawerNavigatorProvider;

    private Provider<drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator> iDrawerNavigatorProvider;

    private Provider<com.lannetia.offerwall.data.casino.CasinoQuestsServerDataSource> casinoQuestsServerDataSourceProvider;

    private Provider<com.lannetia.offerwall.data.casino.CasinoQuestsLocalDataSource> casinoQuestsLocalDataSourceProvider;

    private Provider<com.lannetia.offerwall.data.casino.CasinoQuestsRepository> casinoQuestsRepositoryProvider;

    private Provider<com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository> iCasinoQuestsRepositoryProvider;

    private Provider<drug.vokrug.search.searchrange.domain.SearchRangeConfigurableCalculator> searchRangeConfigurableCalculatorProvider;

    private Provider<drug.vokrug.search.searchrange.domain.SearchRangeCalculatorConfigDecorator> searchRangeCalculatorConfigDecoratorProvider;

    private Provider<drug.vokrug.search.searchrange.domain.ISearchRangeCalculator> iSearchRangeCalculatorProvider;

    private Provider<drug.vokrug.search.domain.SearchUsersUseCases> searchUsersUseCasesProvider;

    private Provider<drug.vokrug.search.domain.ISearchUsersUseCases> iSearchUsersUseCasesProvider;

    private Provider<drug.vokrug.navigation.PartnerContentPresenter> partnerContentPresenterProvider;

    private Provider<drug.vokrug.partnercontent.IPartnerContentPresenter> iPartnerContentPresenterProvider;

    private Provider<drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases> userPostsNotificationsUseCasesProvider;

    private Provider<drug.vokrug.contentpost.domain.ContentPostListUseCaseImpl> contentPostListUseCaseImplProvider;

    private Provider<com.lannetia.contentpost.domain.IContentPostListUseCase> iContentPostListUseCaseProvider;

    private Provider<drug.vokrug.system.EventsUseCasesImpl> eventsUseCasesImplProvider;

    private Provider<com.lannetia.contentpost.domain.IEventsUseCases> iEventsUseCasesProvider;

    private Provider<drug.vokrug.activity.exchange.presentation.ExchangeNavigator> exchangeNavigatorProvider;

    private Provider<drug.vokrug.exchange.IExchangeNavigator> iExchangeNavigatorProvider;

    private Provider<com.lannetia.statistics.domain.IOneLinkRepository> iOneLinkRepositoryProvider;

    private Provider<drug.vokrug.deeplink.IOneLinkNavigator> iOneLinkNavigatorProvider;

    private Provider<drug.vokrug.image.domain.IImageRepository> iImageRepositoryProvider;

    private Provider<drug.vokrug.experiments.ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<com.lannetia.rateus.data.local.RateUsLocalDataSourceImpl> rateUsLocalDataSourceImplProvider;

    private Provider<com.lannetia.rateus.data.local.IRateUsLocalDataSource> iRateUsLocalDataSourceProvider;

    private Provider<com.lannetia.rateus.data.server.RateUsServerDataSource> rateUsServerDataSourceProvider;

    private Provider<com.lannetia.rateus.presentation.GoogleRateUsLauncher> googleRateUsLauncherProvider;

    private Provider<com.lannetia.rateus.presentation.IRateUsLauncher> iRateUsLauncherProvider;

    private Provider<com.lannetia.rateus.data.RateUsRepositoryImpl> rateUsRepositoryImplProvider;

    private Provider<com.lannetia.rateus.domain.IRateUsRepository> iRateUsRepositoryProvider;

    private Provider<com.lannetia.rateus.domain.RateUsUseCases> rateUsUseCasesProvider;

    private Provider<com.lannetia.rateus.presentation.InAppRateUsNavigatorImpl> inAppRateUsNavigatorImplProvider;

    private Provider<com.lannetia.rateus.presentation.IInAppRateUsNavigator> iInAppRateUsNavigatorProvider;

    private Provider<com.lannetia.rateus.presentation.RateUsNavigatorImpl> rateUsNavigatorImplProvider;

    private Provider<com.lannetia.rateus.presentation.IRateUsNavigator> iRateUsNavigatorProvider;

    private Provider<drug.vokrug.auth.presentation.ILogoutNavigator> iLogoutNavigatorProvider;

    private Provider<drug.vokrug.dfm.IDynamicFeatureInstaller> iDynamicFeatureInstallerProvider;

    private Provider<drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService> gamesInstalledNotifierReactorServiceProvider;

    private Provider<drug.vokrug.system.IShortcutUseCases> iShortcutUseCasesProvider;

    private Provider<drug.vokrug.system.contact.PermanentContactsStorage> permanentContactsStorageProvider;

    private Provider<drug.vokrug.saa.domain.IConnectionUseCases> iConnectionUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.MessageStatusUseCaseImpl> messageStatusUseCaseImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.IMessageStatusUseCase> iMessageStatusUseCaseProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.sending.SendMessagesUseCases> sendMessagesUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases> iSendMessagesUseCasesProvider;

    private Provider<drug.vokrug.system.component.badges.BadgesComponent> badgesComponentProvider;

    private Provider<com.lannetia.offerwall.domain.casino.CasinoQuestsUseCases> casinoQuestsUseCasesProvider;

    private Provider<drug.vokrug.billing.ICasinoQuestsUseCases> iCasinoQuestsUseCasesProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource> iDeviceInfoDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource> iDeviceTrackerDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl> deviceTrackerRepositoryImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository> iDeviceTrackerRepositoryProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository> iSensorInfoRepositoryProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository> iApkInfoRepositoryProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl> deviceTrackerUseCasesImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases> iDeviceTrackerUseCasesProvider;

    private Provider<drug.vokrug.system.component.guests.GuestsComponent> guestsComponentProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases> notificationsUserScopeUseCasesProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

    private Provider<drug.vokrug.search.domain.AddToPhotoLineUseCases> addToPhotoLineUseCasesProvider;

    private Provider<drug.vokrug.search.domain.IAddToPhotoLineUseCases> iAddToPhotoLineUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases> chatNotificationsUseCasesProvider;

    private Provider<drug.vokrug.navigation.RatingNavigator> ratingNavigatorProvider;

    private Provider<drug.vokrug.rating.IRatingNavigator> iRatingNavigatorProvider;

    private Provider<drug.vokrug.screenshotlock.ScreenshotLockUseCases> screenshotLockUseCasesProvider;

    private Provider<drug.vokrug.screenshotlock.IScreenshotLockUseCases> iScreenshotLockUseCasesProvider;

    private Provider<drug.vokrug.screenshotlock.ScreenshotLocker> screenshotLockerProvider;

    private Provider<drug.vokrug.screenshotlock.IScreenshotLocker> iScreenshotLockerProvider;

    private Provider<drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider> iKeyboardOverlayPurchaseActionsProviderProvider;

    private Provider<drug.vokrug.search.domain.SearchUsersFilterUseCases> searchUsersFilterUseCasesProvider;

    private Provider<drug.vokrug.search.domain.ISearchUsersFilterUseCases> iSearchUsersFilterUseCasesProvider;

    private Provider<drug.vokrug.search.domain.SearchFriendFilterUseCases> searchFriendFilterUseCasesProvider;

    private Provider<drug.vokrug.search.domain.ISearchFriendFilterUseCases> iSearchFriendFilterUseCasesProvider;

    private Provider<drug.vokrug.system.SystemInfoUseCases> systemInfoUseCasesProvider;

    private Provider<drug.vokrug.system.ISystemInfoUseCases> iSystemInfoUseCasesProvider;

    private Provider<drug.vokrug.search.domain.SearchUsersListUseCases> searchUsersListUseCasesProvider;

    private Provider<drug.vokrug.search.domain.SearchUsersParamsInteractor> searchUsersParamsInteractorProvider;

    private Provider<drug.vokrug.video.VideoStreamModerNavigatorImpl> videoStreamModerNavigatorImplProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator> iVideoStreamModerNavigatorProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamUserActionsUseCases> videoStreamUserActionsUseCasesProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamUserActionsUseCases> iVideoStreamUserActionsUseCasesProvider;

    private Provider<drug.vokrug.video.data.StreamerWithdrawalServerDataSource> streamerWithdrawalServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.StreamRatingRepository> streamRatingRepositoryProvider;

    private Provider<drug.vokrug.video.domain.StreamRatingUseCasesImpl> streamRatingUseCasesImplProvider;

    private Provider<drug.vokrug.videostreams.IStreamRatingUseCases> iStreamRatingUseCasesProvider;

    private Provider<drug.vokrug.video.data.topstreamers.TopStreamersServerDataSource> topStreamersServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.topstreamers.TopStreamersLocalDataSource> topStreamersLocalDataSourceProvider;

    private Provider<drug.vokrug.video.data.topstreamers.ITopStreamersLocalDataSource> iTopStreamersLocalDataSourceProvider;

    private Provider<drug.vokrug.video.data.topstreamers.TopStreamersRepository> topStreamersRepositoryProvider;

    private Provider<drug.vokrug.video.domain.topstreamers.ITopStreamersRepository> iTopStreamersRepositoryProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamCompetitionRepository> iVideoStreamCompetitionRepositoryProvider;

    private Provider<drug.vokrug.video.domain.VideoStreamCompetitionUseCasesImpl> videoStreamCompetitionUseCasesImplProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamCompetitionUseCases> iVideoStreamCompetitionUseCasesProvider;

    private Provider<drug.vokrug.phone.presentation.AccountActionsNavigator> accountActionsNavigatorProvider;

    private Provider<drug.vokrug.phone.presentation.IAccountActionsNavigator> iAccountActionsNavigatorProvider;

    private Provider<drug.vokrug.system.games.domain.AllGamesProvider> allGamesProviderProvider;

    private Provider<drug.vokrug.games.IAllGamesProvider> iAllGamesProviderProvider;

    private Provider<drug.vokrug.zone.quiz.domain.IZoneQuizDataSource> iZoneQuizDataSourceProvider;

    private Provider<drug.vokrug.zone.quiz.data.ZoneQuizRepository> zoneQuizRepositoryProvider;

    private Provider<drug.vokrug.zone.quiz.domain.IZoneQuizRepository> iZoneQuizRepositoryProvider;

    private Provider<drug.vokrug.zone.quiz.domain.ZoneQuizUseCases> zoneQuizUseCasesProvider;

    private Provider<com.lannetia.appupdates.domain.InAppUpdatesUseCases> inAppUpdatesUseCasesProvider;

    private Provider<com.lannetia.appupdates.domain.IInAppUpdatesRepository> iInAppUpdatesRepositoryProvider;

    private Provider<com.lannetia.appupdates.presentation.IInAppUpdatesNavigator> iInAppUpdatesNavigatorProvider;

    private Provider<drug.vokrug.profile.domain.ProfilePrefsUseCaseImpl> profilePrefsUseCaseImplProvider;

    private Provider<drug.vokrug.profile.domain.IProfilePrefsUseCase> iProfilePrefsUseCaseProvider;

    private Provider<com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository> iInterstitialAdsRepositoryProvider;

    private Provider<com.lannetia.ads.domain.interstitial.InterstitialAdsUseCases> interstitialAdsUseCasesProvider;

    private Provider<com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases> iInterstitialAdsUseCasesProvider;

    private Provider<drug.vokrug.billing.navigator.InAppPurchaseServiceNavigatorImpl> inAppPurchaseServiceNavigatorImplProvider;

    private Provider<com.lannetia.billing.InAppPurchaseServiceNavigator> inAppPurchaseServiceNavigatorProvider;

    private Provider<drug.vokrug.sales.SalesViewProvider> salesViewProviderProvider;

    private Provider<drug.vokrug.uikit.sales.ISalesViewProvider> iSalesViewProviderProvider;

    private Provider<drug.vokrug.common.domain.PopupViewsUseCases> popupViewsUseCasesProvider;

    private Provider<drug.vokrug.common.domain.IncomeVoteUseCase> incomeVoteUseCaseProvider;

    private Provider<drug.vokrug.common.domain.ScreenPlacementUseCase> screenPlacementUseCaseProvider;

    private Provider<drug.vokrug.common.domain.IScreenPlacementUseCase> iScreenPlacementUseCaseProvider;

    private Provider<drug.vokrug.sales.presentation.SalesNavigator> salesNavigatorProvider;

    private Provider<drug.vokrug.sales.presentation.ISalesNavigator> iSalesNavigatorProvider;

    private Provider<drug.vokrug.profile.data.favorites.FavoriteLocalDataSource> favoriteLocalDataSourceProvider;

    private Provider<drug.vokrug.profile.data.favorites.FavoriteServerDataSource> favoriteServerDataSourceProvider;

    private Provider<drug.vokrug.profile.data.favorites.FavoritesRepository> favoritesRepositoryProvider;

    private Provider<com.lannetia.favorites.domain.IFavoritesRepository> iFavoritesRepositoryProvider;

    private Provider<drug.vokrug.profile.domain.favorites.FavoritesUseCases> favoritesUseCasesProvider;

    private Provider<com.lannetia.favorites.domain.IFavoritesUseCases> iFavoritesUseCasesProvider;

    private Provider<com.lannetia.contentpost.data.ContentPostRepositoryImpl> contentPostRepositoryImplProvider;

    private Provider<com.lannetia.contentpost.domain.IContentPostRepository> iContentPostRepositoryProvider;

    private Provider<drug.vokrug.messaging.chat.data.ISupportRepository> iSupportRepositoryProvider;

    private Provider<drug.vokrug.profile.domain.favorites.FavoriteStatsUseCase> favoriteStatsUseCaseProvider;

    private Provider<com.lannetia.favorites.domain.IFavoriteStatsUseCase> iFavoriteStatsUseCaseProvider;

    private Provider<drug.vokrug.broadcast.data.BroadcastTemplatesLocalDataSource> broadcastTemplatesLocalDataSourceProvider;

    private Provider<drug.vokrug.broadcast.data.BroadcastTemplatesServerDataSource> broadcastTemplatesServerDataSourceProvider;

    private Provider<drug.vokrug.broadcast.data.BroadcastTemplatesRepository> broadcastTemplatesRepositoryProvider;

    private Provider<drug.vokrug.broadcast.IBroadcastTemplatesRepository> iBroadcastTemplatesRepositoryProvider;

    private Provider<com.lannetia.billing.sales.domain.SalesInteractor> salesInteractorProvider;

    private Provider<mvp.PresenterManager> presenterManagerProvider;

    private Provider<drug.vokrug.activity.material.main.search.domain.SearchIteratorUseCasesImpl> searchIteratorUseCasesImplProvider;

    private Provider<drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases> iSearchIteratorUseCasesProvider;

    private Provider<drug.vokrug.stickers.navigator.StickerNavigatorImpl> stickerNavigatorImplProvider;

    private Provider<drug.vokrug.sticker.IStickerNavigator> iStickerNavigatorProvider;

    private Provider<drug.vokrug.stories.domain.onboarding.OnboardingStoriesUseCases> onboardingStoriesUseCasesProvider;

    private Provider<drug.vokrug.stories.IOnboardingStoriesUseCases> iOnboardingStoriesUseCasesProvider;

    private Provider<drug.vokrug.stories.domain.StoriesUseCases> storiesUseCasesProvider;

    private Provider<drug.vokrug.stories.domain.IStoriesUseCases> iStoriesUseCasesProvider;

    private Provider<drug.vokrug.activity.material.main.drawer.DrawerStateUseCase> drawerStateUseCaseProvider;

    private Provider<drug.vokrug.video.presentation.StreamListFabScrollHandler> streamListFabScrollHandlerProvider;

    private Provider<drug.vokrug.video.presentation.navigation.VideoStreamGiftsNavigator> videoStreamGiftsNavigatorProvider;

    private Provider<drug.vokrug.videostreams.IVideoStreamGiftsNavigator> iVideoStreamGiftsNavigatorProvider;

    private Provider<drug.vokrug.video.presentation.navigation.VideoStreamOfferGiftNavigator> videoStreamOfferGiftNavigatorProvider;

    private Provider<drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator> iVideoStreamOfferGiftsNavigatorProvider;

    private Provider<drug.vokrug.video.presentation.goals.StreamingGoalsNavigator> streamingGoalsNavigatorProvider;

    private Provider<drug.vokrug.videostreams.IStreamingGoalsNavigator> iStreamingGoalsNavigatorProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases> chatListUnreadUseCasesProvider;

    private Provider<drug.vokrug.video.domain.RecommendedStreamUseCaseImpl> recommendedStreamUseCaseImplProvider;

    private Provider<drug.vokrug.video.domain.IRecommendedStreamUseCase> iRecommendedStreamUseCaseProvider;

    private Provider<drug.vokrug.video.domain.StreamOnboardingUseCasesImpl> streamOnboardingUseCasesImplProvider;

    private Provider<drug.vokrug.video.domain.IStreamOnboardingUseCases> iStreamOnboardingUseCasesProvider;

    private Provider<drug.vokrug.video.domain.StreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider;

    private Provider<drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase> iStreamPaidsAnimationOrderUseCaseProvider;

    private Provider<drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigatorImpl> innerSubscriptionsNavigatorImplProvider;

    private Provider<drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator> innerSubscriptionsNavigatorProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.domain.EventsConfigUseCases> eventsConfigUseCasesProvider;

    private Provider<drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases> iEventsConfigUseCasesProvider;

    private Provider<drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource> innerSubscriptionServerDataSourceProvider;

    private Provider<drug.vokrug.inner.subscription.data.InnerSubscriptionRepository> innerSubscriptionRepositoryProvider;

    private Provider<drug.vokrug.inner.subscription.domain.IInnerSubscriptionRepository> iInnerSubscriptionRepositoryProvider;

    private Provider<drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases> innerSubscriptionUseCasesProvider;

    private Provider<drug.vokrug.broadcast.domain.BroadcastPromoUseCase> broadcastPromoUseCaseProvider;

    private Provider<com.lannetia.subscriptions.presentation.SubscriptionsNavigator> subscriptionsNavigatorProvider;

    private Provider<com.lannetia.subscriptions.ISubscriptionsNavigator> iSubscriptionsNavigatorProvider;

    private Provider<drug.vokrug.video.StreamCompetitionNavigatorImpl> streamCompetitionNavigatorImplProvider;

    private Provider<drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator> iStreamCompetitionNavigatorProvider;

    private Provider<drug.vokrug.profile.data.IProfileRepository> iProfileRepositoryProvider;

    private Provider<drug.vokrug.profile.domain.ProfileInteractor> profileInteractorProvider;

    private Provider<drug.vokrug.profile.presentation.my.presenter.IProfilePresenter> iProfilePresenterProvider;

    private Provider<drug.vokrug.activity.mask.MaskComponent> maskComponentProvider;

    private Provider<drug.vokrug.utils.payments.PaidActionNavigatorImpl> paidActionNavigatorImplProvider;

    private Provider<drug.vokrug.utils.payments.IPaidActionNavigator> iPaidActionNavigatorProvider;

    private Provider<drug.vokrug.objects.system.actionitem.ChangeBadgeActionNavigator> changeBadgeActionNavigatorProvider;

    private Provider<drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases> chatBottomSheetUseCasesProvider;

    private Provider<drug.vokrug.messaging.chatfolders.domain.ChatFoldersOpenChatSourceUseCase> chatFoldersOpenChatSourceUseCaseProvider;

    private Provider<drug.vokrug.messaging.chatlist.presentation.ChatsListNavigatorImpl> chatsListNavigatorImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator> iChatsListNavigatorProvider;

    private Provider<drug.vokrug.system.component.invites.InvitesComponent> invitesComponentProvider;

    private Provider<drug.vokrug.invites.IInvitesUseCases> iInvitesUseCasesProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.ChatListPageLocalDataSourceImpl> chatListPageLocalDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.IChatListPageLocalDataSource> iChatListPageLocalDataSourceProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.ChatListPageRepositoryImpl> chatListPageRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.data.IChatListPageRepository> iChatListPageRepositoryProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl> chatsListPageUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases> iChatsListPageUseCasesProvider;

    private Provider<drug.vokrug.ads.domain.AdsUseCases> adsUseCasesProvider;

    private Provider<drug.vokrug.ad.IAdsUseCases> iAdsUseCasesProvider;

    private Provider<drug.vokrug.activity.material.main.ads.AdViewHolderProvider> adViewHolderProviderProvider;

    private Provider<drug.vokrug.uikit.ad.IAdViewHolderProvider> iAdViewHolderProviderProvider;

    private UserComponentImpl(UserModule userModule, MessagingUserModule messagingUserModule, ProfileModule profileModule, SearchRangeCalculatorModule searchRangeCalculatorModule, VideoStreamsUserModule videoStreamsUserModule, VideoStreamUserRolesModule videoStreamUserRolesModule, VideoStreamUserActionsModule videoStreamUserActionsModule, StreamsDbModule streamsDbModule, ChatsDbModule chatsDbModule, AudioUserModule audioUserModule, MessageToTopRepositoryModule messageToTopRepositoryModule, KamaTokenProviderModule kamaTokenProviderModule, NetworkComponent networkComponent) {
      this.userModule = userModule;
      this.messagingUserModule = messagingUserModule;
      this.profileModule = profileModule;
      this.searchRangeCalculatorModule = searchRangeCalculatorModule;
      this.videoStreamsUserModule = videoStreamsUserModule;
      this.videoStreamUserRolesModule = videoStreamUserRolesModule;
      this.videoStreamUserActionsModule = videoStreamUserActionsModule;
      this.streamsDbModule = streamsDbModule;
      this.chatsDbModule = chatsDbModule;
      this.audioUserModule = audioUserModule;
      this.messageToTopRepositoryModule = messageToTopRepositoryModule;
      this.kamaTokenProviderModule = kamaTokenProviderModule;
      this.networkComponent = networkComponent;
      initialize();
      initialize2();
      initialize3();
      initialize4();
      initialize5();
      initialize6();
      initialize7();
      initializeWish();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.currentUserInfoProvider = DoubleCheck.provider(() -> userModule.provideCurrentUser());
      this.readWriteLockProvider = DoubleCheck.provider(() -> userModule.provideDataLock());
      this.appStateComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getAppStateComponent(), "Cannot return null from a non-@Nullable component method");
      this.iPrefsUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getIServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.iServerDataParserProvider = () -> Preconditions.checkNotNull(networkComponent.getIServerDataParser(), "Cannot return null from a non-@Nullable component method");
      this.userServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.common.data.UserServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.accountServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getUserInfoServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.accountRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.account.data.AccountRepository_Factory.create(accountServerDataSourceProvider));
      this.iAccountRepositoryProvider = DoubleCheck.provider(() -> userModule.provideAccountRepository(accountRepositoryProvider.get()));
      this.accountUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.account.domain.AccountUseCases_Factory.create(iAccountRepositoryProvider));
      this.iAccountUseCasesProvider = DoubleCheck.provider(() -> userModule.provideAccountUseCases(accountUseCasesProvider.get()));
      this.iDateTimeUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getIDateTimeUseCases(), "Cannot return null from a non-@Nullable component method");
      this.usersRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.UsersRepository_Factory.create(currentUserInfoProvider, readWriteLockProvider, appStateComponentProvider, iPrefsUseCasesProvider, userServerDataSourceProvider, iAccountUseCasesProvider, iServerDataParserProvider, iDateTimeUseCasesProvider));
      this.iCommonNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
      this.friendsLocalDataSourceProvider = DoubleCheck.provider((Provider) com.lannetia.friends.data.FriendsLocalDataSource_Factory.create());
      this.iFriendsLocalDataSourceProvider = DoubleCheck.provider(() -> userModule.provideFriendsLocalDataSource(friendsLocalDataSourceProvider.get()));
      this.friendsServerDataSourceImplProvider = DoubleCheck.provider((Provider) com.lannetia.friends.data.FriendsServerDataSourceImpl_Factory.create(iServerDataSourceProvider, iServerDataParserProvider, iDateTimeUseCasesProvider));
      this.iFriendsServerDataSourceProvider = DoubleCheck.provider(() -> userModule.provideFriendsServerDataSource(friendsServerDataSourceImplProvider.get()));
      this.friendsRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.friends.data.FriendsRepositoryImpl_Factory.create(iFriendsLocalDataSourceProvider, iFriendsServerDataSourceProvider));
      this.iFriendsRepositoryProvider = DoubleCheck.provider(() -> userModule.provideFriendsRepository(friendsRepositoryImplProvider.get()));
      this.iConfigUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method");
      this.balanceServerDataSourceProvider = (Provider) com.lannetia.billing.balance.data.BalanceServerDataSource_Factory.create(iServerDataSourceProvider);
      this.balanceLocalDataSourceProvider = (Provider) com.lannetia.billing.balance.data.BalanceLocalDataSource_Factory.create();
      this.balanceRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.billing.balance.data.BalanceRepositoryImpl_Factory.create(balanceServerDataSourceProvider, balanceLocalDataSourceProvider, iPrefsUseCasesProvider));
      this.iBalanceRepositoryProvider = DoubleCheck.provider((Provider) balanceRepositoryImplProvider);
      this.vipServerDataSourceProvider = (Provider) com.lannetia.vip.data.VipServerDataSource_Factory.create(iServerDataSourceProvider);
      this.vipRepositoryProvider = (Provider) com.lannetia.vip.data.VipRepository_Factory.create(vipServerDataSourceProvider);
      this.iVipRepositoryProvider = DoubleCheck.provider((Provider) vipRepositoryProvider);
      this.vipBenefitsUseCaseProvider = DoubleCheck.provider(() -> new com.lannetia.vip.domain.VipBenefitsUseCase(iConfigUseCasesProvider.get(), iBalanceRepositoryProvider.get(), iAccountUseCasesProvider.get(), iPrefsUseCasesProvider.get(), iVipRepositoryProvider.get()));
      this.iVipBenefitsUseCaseProvider = DoubleCheck.provider((Provider) vipBenefitsUseCaseProvider);
      this.iAppLifecycleObserverProvider = () -> Preconditions.checkNotNull(networkComponent.getAppLifecycleObserver(), "Cannot return null from a non-@Nullable component method");
      this.userUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.common.domain.UserUseCases_Factory.create(usersRepositoryProvider, iCommonNavigatorProvider, iFriendsRepositoryProvider, iConfigUseCasesProvider, iVipBenefitsUseCaseProvider, iAppLifecycleObserverProvider));
      this.activityTrackerProvider = () -> Preconditions.checkNotNull(networkComponent.getActivityTracker(), "Cannot return null from a non-@Nullable component method");
      this.notificationStorageDecoratorProvider = (Provider) drug.vokrug.system.NotificationStorageDecorator_Factory.create();
      this.iNotificationStorageDecoratorProvider = DoubleCheck.provider((Provider) notificationStorageDecoratorProvider);
      this.iRewardedActionServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getActivityServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.rewardedActionRepositoryImplProvider = (Provider) com.lannetia.ads.data.rewardedaction.RewardedActionRepositoryImpl_Factory.create(iRewardedActionServerDataSourceProvider);
      this.iRewardedActionRepositoryProvider = DoubleCheck.provider((Provider) rewardedActionRepositoryImplProvider);
      this.impressionDataParsingUseCaseProvider = (Provider) com.lannetia.ads.domain.impressions.ImpressionDataParsingUseCase_Factory.create();
      this.impressionDataStatsUseCaseImplProvider = DoubleCheck.provider((Provider) com.lannetia.ads.domain.impressions.ImpressionDataStatsUseCaseImpl_Factory.create(impressionDataParsingUseCaseProvider));
      this.iImpressionDataStatsUseCaseProvider = (Provider) impressionDataStatsUseCaseImplProvider;
      this.iResourcesProviderProvider = () -> Preconditions.checkNotNull(networkComponent.getResourcesProvider(), "Cannot return null from a non-@Nullable component method");
      this.clientComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getClientComponent(), "Cannot return null from a non-@Nullable component method");
      this.rewardedVideoAdsDataSourceImplProvider = (Provider) com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsDataSourceImpl_Factory.create(iImpressionDataStatsUseCaseProvider, iResourcesProviderProvider, clientComponentProvider);
      this.iRewardedVideoAdsDataSourceProvider = DoubleCheck.provider((Provider) rewardedVideoAdsDataSourceImplProvider);
      this.rewardedVideoAdsRepositoryImplProvider = (Provider) com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsRepositoryImpl_Factory.create(iRewardedVideoAdsDataSourceProvider);
      this.iRewardedVideoAdsRepositoryProvider = DoubleCheck.provider((Provider) rewardedVideoAdsRepositoryImplProvider);
      this.iUserUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideIUserUseCasesFactory.create(userModule, userUseCasesProvider));
      this.yandexMediationUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.ads.domain.YandexMediationUseCases_Factory.create(iUserUseCasesProvider, iConfigUseCasesProvider));
      this.rewardedVideoAdsUseCasesImplProvider = (Provider) com.lannetia.ads.domain.rewardedvideo.RewardedVideoAdsUseCasesImpl_Factory.create(iRewardedVideoAdsRepositoryProvider, yandexMediationUseCasesProvider);
      this.iRewardedVideoAdsUseCasesProvider = DoubleCheck.provider((Provider) rewardedVideoAdsUseCasesImplProvider);
      this.rewardedActionUseCasesImplProvider = (Provider) com.lannetia.ads.domain.rewardedaction.RewardedActionUseCasesImpl_Factory.create(iRewardedActionRepositoryProvider, iRewardedVideoAdsUseCasesProvider, iConfigUseCasesProvider, iDateTimeUseCasesProvider, iUserUseCasesProvider, iPrefsUseCasesProvider);
      this.iRewardedActionUseCasesProvider = DoubleCheck.provider((Provider) rewardedActionUseCasesImplProvider);
      this.iStatUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getStatUseCases(), "Cannot return null from a non-@Nullable component method");
      this.rewardedActionNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.RewardedActionNavigator_Factory.create(iRewardedActionUseCasesProvider, iStatUseCasesProvider));
      this.iRewardedActionNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIRewardedActionNavigator(rewardedActionNavigatorProvider.get()));
      this.authStorageProvider = () -> Preconditions.checkNotNull(networkComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
      this.stringProvider = (Provider) drug.vokrug.system.games.di.KamaTokenProviderModule_ProvideTokenFactory.create(kamaTokenProviderModule, authStorageProvider);
      this.sessionStatisticsRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.statistics.data.SessionStatisticsRepositoryImpl_Factory.create());
      this.iSessionStatisticsRepositoryProvider = DoubleCheck.provider((Provider) sessionStatisticsRepositoryImplProvider);
      this.iNotificationsUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getNotificationUseCases(), "Cannot return null from a non-@Nullable component method");
      this.contextProvider = () -> Preconditions.checkNotNull(networkComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      this.sessionStatisticsUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.statistics.domain.SessionStatisticsUseCasesImpl_Factory.create(iSessionStatisticsRepositoryProvider, iNotificationsUseCasesProvider, iCommonNavigatorProvider, contextProvider));
      this.iSessionStatisticsUseCasesProvider = DoubleCheck.provider((Provider) sessionStatisticsUseCasesImplProvider);
      this.chatsServerDataSourceImplProvider = (Provider) drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl_Factory.create(iServerDataSourceProvider, iUserUseCasesProvider);
      this.iChatsServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatsServerDataSourceFactory.create(userModule, chatsServerDataSourceImplProvider));
      this.rxSchedulersProviderProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.RxSchedulersProvider_Factory.create());
      this.chatsRepositoryImplProvider = (Provider) drug.vokrug.messaging.chat.data.chats.ChatsRepositoryImpl_Factory.create(iChatsServerDataSourceProvider, iUserUseCasesProvider, rxSchedulersProviderProvider);
      this.iChatsRepositoryProvider = DoubleCheck.provider((Provider) chatsRepositoryImplProvider);
      this.complimentsServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.complimentsServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.complimentsRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.compliments.data.ComplimentsRepositoryImpl_Factory.create(contextProvider, complimentsServerDataSourceProvider));
      this.iComplimentsRepositoryProvider = (Provider) complimentsRepositoryImplProvider;
      this.iLoginServiceProvider = () -> Preconditions.checkNotNull(networkComponent.getLoginServiceInterface(), "Cannot return null from a non-@Nullable component method");
      this.friendsUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.friends.domain.FriendsUseCases_Factory.create(iUserUseCasesProvider, iFriendsRepositoryProvider, iConfigUseCasesProvider, iLoginServiceProvider, iNotificationStorageDecoratorProvider));
      this.iFriendsUseCasesProvider = DoubleCheck.provider(() -> userModule.provideFriendsUseCases(friendsUseCasesProvider.get()));
      this.booleanProvider = (Provider) drug.vokrug.messaging.dagger.MessagingUserModule_ProvideFrimFactory.create(messagingUserModule);
      this.complimentsUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.compliments.domain.ComplimentsUseCasesImpl_Factory.create(iComplimentsRepositoryProvider, iPrefsUseCasesProvider, iUserUseCasesProvider, iBalanceRepositoryProvider, iFriendsUseCasesProvider, booleanProvider, iConfigUseCasesProvider));
      this.iComplimentsUseCasesProvider = (Provider) complimentsUseCasesImplProvider;
      this.chatParticipantsUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.chats.ChatParticipantsUseCasesImpl_Factory.create(iChatsRepositoryProvider, iConfigUseCasesProvider, iUserUseCasesProvider));
      this.iChatParticipantsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatParticipantsUseCasesFactory.create(userModule, chatParticipantsUseCasesImplProvider));
      this.iSupportUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getSupportUseCases(), "Cannot return null from a non-@Nullable component method");
      this.chatsUseCasesImplProvider = (Provider) drug.vokrug.messaging.chat.domain.chats.ChatsUseCasesImpl_Factory.create(iChatsRepositoryProvider, iComplimentsUseCasesProvider, iUserUseCasesProvider, iFriendsUseCasesProvider, iConfigUseCasesProvider, iPrefsUseCasesProvider, iChatParticipantsUseCasesProvider, iSupportUseCasesProvider);
      this.iChatsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatsUseCasesFactory.create(userModule, chatsUseCasesImplProvider));
      this.chatFoldersLocalDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatfolders.data.ChatFoldersLocalDataSourceImpl_Factory.create(contextProvider));
      this.iChatFoldersLocalDataSourceProvider = DoubleCheck.provider((Provider) chatFoldersLocalDataSourceImplProvider);
      this.chatFoldersServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatfolders.data.ChatFoldersServerDataSourceImpl_Factory.create(iServerDataSourceProvider));
      this.iChatFoldersServerDataSourceProvider = DoubleCheck.provider((Provider) chatFoldersServerDataSourceImplProvider);
      this.chatFoldersRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatfolders.data.ChatFoldersRepositoryImpl_Factory.create(iChatFoldersLocalDataSourceProvider, iChatFoldersServerDataSourceProvider));
      this.iChatFoldersRepositoryProvider = DoubleCheck.provider((Provider) chatFoldersRepositoryImplProvider);
      this.chatFoldersConfigUseCasesProvider = (Provider) drug.vokrug.messaging.chatfolders.domain.ChatFoldersConfigUseCases_Factory.create(iConfigUseCasesProvider);
      this.chatFoldersUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatfolders.domain.ChatFoldersUseCasesImpl_Factory.create(iChatFoldersRepositoryProvider, chatFoldersConfigUseCasesProvider));
      this.iChatFoldersUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatFoldersUseCasesFactory.create(userModule, chatFoldersUseCasesImplProvider));
      this.chatListServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.data.ChatListServerDataSourceImpl_Factory.create(iServerDataSourceProvider, iUserUseCasesProvider));
      this.iChatListServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatListServerDataSourceFactory.create(userModule, chatListServerDataSourceImplProvider));
      this.chatsListRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.data.ChatsListRepositoryImpl_Factory.create(iChatListServerDataSourceProvider, iChatFoldersUseCasesProvider, rxSchedulersProviderProvider));
      this.iChatsListRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideIChatsListRepositoryFactory.create(userModule, chatsListRepositoryImplProvider));
      this.chatPinningUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.domain.ChatPinningUseCases_Factory.create(iChatFoldersUseCasesProvider, iChatsListRepositoryProvider, iConfigUseCasesProvider, iChatsUseCasesProvider));
      this.iChatPinningUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatPinningUseCasesFactory.create(userModule, chatPinningUseCasesProvider));
      this.clientOpenChatStatsUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase_Factory.create(iChatsUseCasesProvider, iChatPinningUseCasesProvider, iChatParticipantsUseCasesProvider, iFriendsUseCasesProvider));
      this.profileActivityNavigatorProvider = (Provider) drug.vokrug.activity.profile.ProfileActivityNavigator_Factory.create(clientOpenChatStatsUseCaseProvider, iFriendsUseCasesProvider, usersRepositoryProvider, iStatUseCasesProvider, iChatsUseCasesProvider);
      this.iCoreServiceUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getCoreServiceUseCases(), "Cannot return null from a non-@Nullable component method");
      this.userSessionUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.usersession.domain.UserSessionUseCasesImpl_Factory.create());
      this.iUserSessionUseCasesProvider = DoubleCheck.provider(() -> userModule.provideUserSessionUseCases(userSessionUseCasesImplProvider.get()));
      this.preferencesComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.PreferencesComponent_Factory.create(contextProvider));
      this.userNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.UserNavigator_Factory.create(profileActivityNavigatorProvider));
      this.iUserNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIUserNavigator(userNavigatorProvider.get()));
      this.cameraNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.camera.navigation.CameraNavigator_Factory.create(iUserUseCasesProvider, iConfigUseCasesProvider));
      this.iCameraNavigatorProvider = DoubleCheck.provider((Provider) cameraNavigatorProvider);
      this.mediaNavigatorProvider = (Provider) drug.vokrug.navigation.MediaNavigator_Factory.create(iCommonNavigatorProvider, iCameraNavigatorProvider);
      this.iMediaNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIMediaNavigator(mediaNavigatorProvider.get()));
      this.iImageUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getIImageUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iAdsRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getAdsRepository(), "Cannot return null from a non-@Nullable component method");
      this.iInnerAdsServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getInnerAdsServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.innerAdsRepositoryImplProvider = (Provider) com.lannetia.ads.data.innerads.InnerAdsRepositoryImpl_Factory.create(iInnerAdsServerDataSourceProvider);
      this.iInnerAdsRepositoryProvider = DoubleCheck.provider((Provider) innerAdsRepositoryImplProvider);
      this.innerAdvertisingUsesCasesImplProvider = DoubleCheck.provider((Provider) com.lannetia.ads.domain.innerads.InnerAdvertisingUsesCasesImpl_Factory.create(iInnerAdsRepositoryProvider, iPrefsUseCasesProvider, contextProvider));
      this.iInnerAdvertisingUseCasesProvider = DoubleCheck.provider((Provider) innerAdvertisingUsesCasesImplProvider);
      this.iDeepLinkUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getDeepLinkUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iBroadcastDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getBroadcastDataSource(), "Cannot return null from a non-@Nullable component method");
      this.broadcastRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.broadcast.data.BroadcastRepository_Factory.create(iBroadcastDataSourceProvider));
      this.iBroadcastRepositoryProvider = (Provider) broadcastRepositoryProvider;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize2() {
      this.iRegionUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getRegionUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iConnectionInfoUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getConnectionInfoUseCases(), "Cannot return null from a non-@Nullable component method");
      this.broadcastUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.broadcast.domain.BroadcastUseCases_Factory.create(iBroadcastRepositoryProvider, iUserUseCasesProvider, iBalanceRepositoryProvider, iRegionUseCasesProvider, iDateTimeUseCasesProvider, iPrefsUseCasesProvider, iCommonNavigatorProvider, iNotificationsUseCasesProvider, iImageUseCasesProvider, iConfigUseCasesProvider, iRewardedActionUseCasesProvider, iConnectionInfoUseCasesProvider));
      this.iBroadcastUseCasesProvider = (Provider) broadcastUseCasesProvider;
      this.replenishmentConfigUseCasesProvider = (Provider) drug.vokrug.billing.domain.ReplenishmentConfigUseCases_Factory.create(iUserUseCasesProvider, iConfigUseCasesProvider, iVipBenefitsUseCaseProvider);
      this.billingStoreNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.navigator.BillingStoreNavigatorImpl_Factory.create(replenishmentConfigUseCasesProvider));
      this.iBillingStoreNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideIBillingStoreNavigatorFactory.create(userModule, billingStoreNavigatorImplProvider));
      this.vipNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.vip.VipNavigatorImpl_Factory.create(currentUserInfoProvider, iPrefsUseCasesProvider, iBillingStoreNavigatorProvider, iVipBenefitsUseCaseProvider));
      this.iVipNavigatorProvider = DoubleCheck.provider(() -> userModule.provideVipNavigator(vipNavigatorImplProvider.get()));
      this.iMessagingNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getMessagingNavigator(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getVideoStreamServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.streamsDataBaseProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamDataBaseFactory.create(streamsDbModule, contextProvider));
      this.streamInfoDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamInfoDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamChatDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamChatDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamInfoMessagesDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamInfoMessagesDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamHosterInfoDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamHosterInfoDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamAuthDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamAuthDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamPaidDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamPaidDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamPaidRatingDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamPaidRatingDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamsListDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamListDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamAvailableGiftsDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.streamGiftListDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamGiftListDaoFactory.create(streamsDbModule, streamsDataBaseProvider));
      this.videoStreamsLocalDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.local.VideoStreamsLocalDataSource_Factory.create(streamInfoDaoProvider, streamChatDaoProvider, streamInfoMessagesDaoProvider, streamHosterInfoDaoProvider, streamAuthDaoProvider, streamPaidDaoProvider, streamPaidRatingDaoProvider, streamsListDaoProvider, streamAvailableGiftsDaoProvider, streamGiftListDaoProvider, iPrefsUseCasesProvider));
      this.videoStreamRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.VideoStreamRepository_Factory.create(videoStreamServerDataSourceProvider, videoStreamsLocalDataSourceProvider));
      this.iVideoStreamRepositoryProvider = (Provider) drug.vokrug.video.dagger.VideoStreamsUserModule_RepositoryFactory.create(videoStreamsUserModule, videoStreamRepositoryProvider);
      this.streamingGiftOffersUseCasesProvider = (Provider) drug.vokrug.video.domain.gifts.StreamingGiftOffersUseCases_Factory.create(iDateTimeUseCasesProvider);
      this.iStreamingGiftOffersUseCasesProvider = DoubleCheck.provider((Provider) streamingGiftOffersUseCasesProvider);
      this.vipViewersRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.VipViewersRepository_Factory.create());
      this.streamFansServerDataSourceProvider = (Provider) drug.vokrug.video.data.server.StreamFansServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider);
      this.streamFansLocalDataSourceProvider = (Provider) drug.vokrug.video.data.local.StreamFansLocalDataSource_Factory.create();
      this.videoStreamFansRatingRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.VideoStreamFansRatingRepositoryImpl_Factory.create(streamFansServerDataSourceProvider, streamFansLocalDataSourceProvider));
      this.iVideoStreamFansRatingRepositoryProvider = DoubleCheck.provider((Provider) videoStreamFansRatingRepositoryImplProvider);
      this.streamFansUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.StreamFansUseCasesImpl_Factory.create(iVideoStreamFansRatingRepositoryProvider, iUserUseCasesProvider, iPrefsUseCasesProvider, iConfigUseCasesProvider));
      this.iStreamFansUseCasesProvider = DoubleCheck.provider((Provider) streamFansUseCasesImplProvider);
      this.streamBlockedUseCaseImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.StreamBlockedUseCaseImpl_Factory.create());
      this.iStreamBlockedUseCaseProvider = DoubleCheck.provider((Provider) streamBlockedUseCaseImplProvider);
      this.streamingGoalsServerDataSourceProvider = (Provider) drug.vokrug.video.data.server.StreamingGoalsServerDataSource_Factory.create(iServerDataSourceProvider);
      this.streamingGoalsRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.StreamingGoalsRepository_Factory.create(streamingGoalsServerDataSourceProvider));
      this.iStreamingGoalsRepositoryProvider = DoubleCheck.provider((Provider) streamingGoalsRepositoryProvider);
      this.streamingGoalStatsUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.streamgoal.StreamingGoalStatsUseCase_Factory.create());
      this.iStreamingGoalStatsUseCaseProvider = DoubleCheck.provider((Provider) streamingGoalStatsUseCaseProvider);
      this.exchangeServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.exchange.data.ExchangeServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.iExchangeDataSourceProvider = (Provider) exchangeServerDataSourceProvider;
      this.exchangeRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.exchange.domain.ExchangeRepository_Factory.create(iExchangeDataSourceProvider));
      this.iExchangeRepositoryProvider = (Provider) exchangeRepositoryProvider;
      this.exchangeUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.exchange.domain.ExchangeUseCases_Factory.create(iExchangeRepositoryProvider, iCommonNavigatorProvider, iUserUseCasesProvider, iBalanceRepositoryProvider, iConfigUseCasesProvider, iAccountUseCasesProvider));
      this.iExchangeUseCasesProvider = (Provider) exchangeUseCasesProvider;
      this.streamingGoalsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.streamgoal.StreamingGoalsUseCases_Factory.create(iUserUseCasesProvider, iStreamingGoalsRepositoryProvider, iPrefsUseCasesProvider, iStreamingGoalStatsUseCaseProvider, iConfigUseCasesProvider, iExchangeUseCasesProvider));
      this.iStreamingGoalsUseCasesProvider = DoubleCheck.provider((Provider) streamingGoalsUseCasesProvider);
      this.videoStreamGiftSalesUseCasesImplProvider = (Provider) drug.vokrug.video.domain.VideoStreamGiftSalesUseCasesImpl_Factory.create(iDateTimeUseCasesProvider);
      this.iVideoStreamGiftSalesUseCasesProvider = DoubleCheck.provider((Provider) videoStreamGiftSalesUseCasesImplProvider);
      this.streamActionsConfigUseCaseImplProvider = (Provider) drug.vokrug.video.domain.actionspanel.StreamActionsConfigUseCaseImpl_Factory.create(iConfigUseCasesProvider);
      this.iStreamActionsConfigUseCaseProvider = (Provider) streamActionsConfigUseCaseImplProvider;
      this.streamingGiftStatsUseCasesImplProvider = (Provider) drug.vokrug.video.domain.gifts.StreamingGiftStatsUseCasesImpl_Factory.create(iStreamingGiftOffersUseCasesProvider, iVideoStreamGiftSalesUseCasesProvider, iStreamActionsConfigUseCaseProvider);
      this.iStreamingGiftStatsUseCasesProvider = DoubleCheck.provider((Provider) streamingGiftStatsUseCasesImplProvider);
      this.streamActionsPanelUseCaseImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.actionspanel.StreamActionsPanelUseCaseImpl_Factory.create(iStreamActionsConfigUseCaseProvider, iVideoStreamRepositoryProvider));
      this.iStreamActionsPanelUseCaseProvider = DoubleCheck.provider((Provider) streamActionsPanelUseCaseImplProvider);
      this.iResourceLoaderUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getResourceLoaderUseCases(), "Cannot return null from a non-@Nullable component method");
      this.subscriptionsLocalDataSourceProvider = DoubleCheck.provider((Provider) com.lannetia.subscriptions.data.SubscriptionsLocalDataSource_Factory.create());
      this.iSubscriptionsLocalDataSourceProvider = DoubleCheck.provider((Provider) subscriptionsLocalDataSourceProvider);
      this.subscriptionsServerDataSourceProvider = (Provider) com.lannetia.subscriptions.data.SubscriptionsServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider);
      this.subscriptionsRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.subscriptions.data.SubscriptionsRepository_Factory.create(iSubscriptionsLocalDataSourceProvider, subscriptionsServerDataSourceProvider, iUserUseCasesProvider, iConfigUseCasesProvider));
      this.iSubscriptionsRepositoryProvider = DoubleCheck.provider((Provider) subscriptionsRepositoryProvider);
      this.imageFastCacheDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getImageFastCacheDataSource(), "Cannot return null from a non-@Nullable component method");
      this.picassoProvider = (Provider) drug.vokrug.video.dagger.VideoStreamsUserModule_PicassoFactory.create(videoStreamsUserModule, imageFastCacheDataSourceProvider, contextProvider, iConfigUseCasesProvider);
      this.videoStreamUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.VideoStreamUseCasesImpl_Factory.create(vipViewersRepositoryProvider, iVideoStreamRepositoryProvider, iUserUseCasesProvider, iBalanceRepositoryProvider, iStreamFansUseCasesProvider, iStreamBlockedUseCaseProvider, iStreamingGoalsUseCasesProvider, iStreamingGiftOffersUseCasesProvider, iStreamingGiftStatsUseCasesProvider, iStreamActionsPanelUseCaseProvider, iResourceLoaderUseCasesProvider, iConfigUseCasesProvider, iSubscriptionsRepositoryProvider, picassoProvider, contextProvider, iLoginServiceProvider));
      this.iVideoStreamUseCasesProvider = (Provider) drug.vokrug.video.dagger.VideoStreamsUserModule_UseCasesFactory.create(videoStreamsUserModule, videoStreamUseCasesImplProvider);
      this.videoStreamGiftsListUseCasesImplProvider = (Provider) drug.vokrug.video.domain.VideoStreamGiftsListUseCasesImpl_Factory.create(iStreamingGiftOffersUseCasesProvider, iDateTimeUseCasesProvider, iVideoStreamUseCasesProvider, iVideoStreamGiftSalesUseCasesProvider, iConfigUseCasesProvider);
      this.iVideoStreamGiftsListUseCasesProvider = DoubleCheck.provider((Provider) videoStreamGiftsListUseCasesImplProvider);
      this.huaweiInAppPurchaseProviderDataSourceProvider = (Provider) drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseProviderDataSource_Factory.create();
      this.iHuaweiInAppPurchaseProviderDataSourceProvider = DoubleCheck.provider((Provider) huaweiInAppPurchaseProviderDataSourceProvider);
      this.iInAppPurchaseServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getIAPServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.huaweiInAppPurchaseRepositoryProvider = (Provider) drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository_Factory.create(iHuaweiInAppPurchaseProviderDataSourceProvider, iInAppPurchaseServerDataSourceProvider);
      this.iAppsFlyerRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getAppsFlyerRepository(), "Cannot return null from a non-@Nullable component method");
      this.huaweiBillingUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.domain.huawei.HuaweiBillingUseCasesImpl_Factory.create(iUserUseCasesProvider, iBalanceRepositoryProvider, iCoreServiceUseCasesProvider, huaweiInAppPurchaseRepositoryProvider, contextProvider, iConfigUseCasesProvider, iAppsFlyerRepositoryProvider));
      this.iHuaweiBillingServiceUseCasesProvider = DoubleCheck.provider(() -> userModule.provideHuaweiBillingUseCases(huaweiBillingUseCasesImplProvider.get()));
      this.googleInAppPurchaseProviderDataSourceProvider = (Provider) drug.vokrug.billing.data.google.GoogleInAppPurchaseProviderDataSource_Factory.create(contextProvider, iConfigUseCasesProvider);
      this.iGoogleInAppPurchaseProviderDataSourceProvider = DoubleCheck.provider((Provider) googleInAppPurchaseProviderDataSourceProvider);
      this.googleInAppPurchaseRepositoryProvider = (Provider) drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository_Factory.create(iGoogleInAppPurchaseProviderDataSourceProvider, iInAppPurchaseServerDataSourceProvider);
      this.googleBillingServiceUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.domain.google.GoogleBillingServiceUseCasesImpl_Factory.create(iUserUseCasesProvider, iBalanceRepositoryProvider, iCoreServiceUseCasesProvider, googleInAppPurchaseRepositoryProvider, contextProvider, iConfigUseCasesProvider, iAppsFlyerRepositoryProvider));
      this.iGoogleBillingServiceUseCasesProvider = DoubleCheck.provider(() -> userModule.provideGoogleBillingUseCases(googleBillingServiceUseCasesImplProvider.get()));
      this.yooKassaBillingServiceUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.domain.yookassa.YooKassaBillingServiceUseCasesImpl_Factory.create(contextProvider, currentUserInfoProvider, iConfigUseCasesProvider));
      this.iYooKassaBillingServiceUseCasesProvider = DoubleCheck.provider(() -> userModule.provideYooKassaBillingUseCases(yooKassaBillingServiceUseCasesImplProvider.get()));
      this.iPaidServiceRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getPaidServiceRepository(), "Cannot return null from a non-@Nullable component method");
      this.qiwiBillingUseCasesProvider = (Provider) drug.vokrug.billing.domain.qiwi.QiwiBillingUseCases_Factory.create(contextProvider, currentUserInfoProvider, iConfigUseCasesProvider);
      this.iQiwiBillingUseCasesProvider = DoubleCheck.provider(() -> userModule.provideQiwiBillingUseCases(qiwiBillingUseCasesProvider.get()));
      this.billingProvider = (Provider) drug.vokrug.utils.payments.impl.Billing_Factory.create(iHuaweiBillingServiceUseCasesProvider, iGoogleBillingServiceUseCasesProvider, iYooKassaBillingServiceUseCasesProvider, iPaidServiceRepositoryProvider, iQiwiBillingUseCasesProvider, iLoginServiceProvider, contextProvider);
      this.salesDataSourceProvider = (Provider) drug.vokrug.sales.data.SalesDataSource_Factory.create(iServerDataSourceProvider);
      this.salesRepositoryProvider = (Provider) drug.vokrug.sales.data.SalesRepository_Factory.create(salesDataSourceProvider);
      this.iSalesRepositoryProvider = (Provider) salesRepositoryProvider;
      this.salesUseCasesProvider = (Provider) drug.vokrug.sales.domain.SalesUseCases_Factory.create(iSalesRepositoryProvider, iDateTimeUseCasesProvider, iConfigUseCasesProvider, iPrefsUseCasesProvider, currentUserInfoProvider);
      this.billingUseCasesProvider = (Provider) drug.vokrug.billing.domain.BillingUseCases_Factory.create(billingProvider, salesUseCasesProvider, iConfigUseCasesProvider, currentUserInfoProvider);
      this.iBillingUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideBillingUseCasesFactory.create(userModule, billingUseCasesProvider));
      this.streamGiftBottomSheetViewModelProvider = (Provider) drug.vokrug.video.presentation.bottomsheet.StreamGiftBottomSheetViewModel_Factory.create(iDateTimeUseCasesProvider, iVideoStreamGiftsListUseCasesProvider, iVideoStreamGiftSalesUseCasesProvider, iBillingUseCasesProvider, iVideoStreamUseCasesProvider, iBalanceRepositoryProvider, iUserUseCasesProvider, iVipBenefitsUseCaseProvider, iVipNavigatorProvider, iPrefsUseCasesProvider, iBillingStoreNavigatorProvider, iConfigUseCasesProvider);
      this.daggerViewModelFactoryProvider = drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory.create(streamGiftBottomSheetViewModelProvider);
      this.giftsNavigatorProvider = (Provider) drug.vokrug.navigation.GiftsNavigator_Factory.create(iRewardedActionUseCasesProvider, iVideoStreamRepositoryProvider, daggerViewModelFactoryProvider);
      this.iGiftsNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIGiftNavigator(giftsNavigatorProvider.get()));
      this.iSupportNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getSupportNavigator(), "Cannot return null from a non-@Nullable component method");
      this.streamListsRefreshUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.StreamListsRefreshUseCase_Factory.create());
      this.openVideoStreamNavigatorImplProvider = (Provider) drug.vokrug.video.OpenVideoStreamNavigatorImpl_Factory.create(iVideoStreamUseCasesProvider, iStatUseCasesProvider, streamListsRefreshUseCaseProvider);
      this.iOpenVideoStreamNavigatorProvider = (Provider) openVideoStreamNavigatorImplProvider;
      this.iFakeIdUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getIFakeIdUseCases(), "Cannot return null from a non-@Nullable component method");
      this.paidMessagesServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.messages.remote.PaidMessagesServerDataSourceImpl_Factory.create(iServerDataSourceProvider, iUserUseCasesProvider, iBalanceRepositoryProvider));
      this.iPaidMessagesServerDataSourceProvider = DoubleCheck.provider((Provider) paidMessagesServerDataSourceImplProvider);
      this.messagesServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.messages.remote.MessagesServerDataSourceImpl_Factory.create(iServerDataSourceProvider, iFakeIdUseCasesProvider, iDateTimeUseCasesProvider, iPaidMessagesServerDataSourceProvider, iUserUseCasesProvider));
      this.iMessagesServerDataSourceProvider = DoubleCheck.provider((Provider) messagesServerDataSourceImplProvider);
      this.chatsDataBaseProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.dagger.ChatsDbModule_ProvideChatsDataBaseFactory.create(chatsDbModule, contextProvider));
      this.chatTextDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.dagger.ChatsDbModule_ProvideChatTextDaoFactory.create(chatsDbModule, chatsDataBaseProvider));
      this.textMessagesLocalDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.messages.local.datasource.TextMessagesLocalDataSourceImpl_Factory.create(iPrefsUseCasesProvider, chatTextDaoProvider));
      this.iTextMessagesLocalDataSourceProvider = DoubleCheck.provider((Provider) textMessagesLocalDataSourceImplProvider);
      this.textMessagesServerDataSourceImplProvider = (Provider) drug.vokrug.messaging.chat.data.messages.remote.TextMessagesServerDataSourceImpl_Factory.create(iServerDataSourceProvider);
      this.iTextMessagesServerDataSourceProvider = DoubleCheck.provider((Provider) textMessagesServerDataSourceImplProvider);
      this.messagesRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.messages.MessagesRepositoryImpl_Factory.create(iMessagesServerDataSourceProvider, iTextMessagesLocalDataSourceProvider, iTextMessagesServerDataSourceProvider, rxSchedulersProviderProvider));
      this.iMessagesRepositoryProvider = DoubleCheck.provider((Provider) messagesRepositoryImplProvider);
      this.imageUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method");
      this.localMessageUseCasesImplProvider = (Provider) drug.vokrug.messaging.chat.domain.messages.LocalMessageUseCasesImpl_Factory.create(iFakeIdUseCasesProvider, iDateTimeUseCasesProvider, iUserUseCasesProvider, iDateTimeUseCasesProvider);
      this.iLocalMessageUseCasesProvider = DoubleCheck.provider((Provider) localMessageUseCasesImplProvider);
      this.selectedMessagesRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.messages.SelectedMessagesRepository_Factory.create());
      this.iSelectedMessagesRepositoryProvider = DoubleCheck.provider((Provider) selectedMessagesRepositoryProvider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize3() {
      this.iRichTextInteractorProvider = () -> Preconditions.checkNotNull(networkComponent.getRichTetInteractor(), "Cannot return null from a non-@Nullable component method");
      this.unsentMessagesReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.UnsentMessagesReactorService_Factory.create(iLoginServiceProvider, iMessagesRepositoryProvider, iUserUseCasesProvider, iFriendsUseCasesProvider, iConfigUseCasesProvider, iDateTimeUseCasesProvider, iChatsUseCasesProvider, iChatParticipantsUseCasesProvider));
      this.messageToTopIntentDaoProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.dagger.ChatsDbModule_ProvideMessageToTopIntentDaoFactory.create(chatsDbModule, chatsDataBaseProvider));
      this.messageToTopRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl_Factory.create(messageToTopIntentDaoProvider));
      this.iMessageToTopRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.messagetotop.dagger.MessageToTopRepositoryModule_ProvideRepositoryFactory.create(messageToTopRepositoryModule, messageToTopRepositoryImplProvider));
      this.chatListComparatorProvider = (Provider) drug.vokrug.messaging.chatlist.domain.ChatListComparator_Factory.create(iChatsListRepositoryProvider, iChatsUseCasesProvider, iUserUseCasesProvider, iChatParticipantsUseCasesProvider);
      this.chatsListUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.domain.ChatsListUseCasesImpl_Factory.create(iChatsListRepositoryProvider, iChatsUseCasesProvider, iChatFoldersUseCasesProvider, chatListComparatorProvider, chatListComparatorProvider, rxSchedulersProviderProvider));
      this.iChatsListUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatsListUseCasesFactory.create(userModule, chatsListUseCasesImplProvider));
      this.iBillingProvider = DoubleCheck.provider(() -> userModule.provideIBilling(billingProvider.get()));
      this.messageToTopReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.MessageToTopReactorService_Factory.create(iChatsUseCasesProvider, iChatParticipantsUseCasesProvider, iUserUseCasesProvider, iBalanceRepositoryProvider, iMessagesRepositoryProvider, iMessageToTopRepositoryProvider, iChatsListUseCasesProvider, iBillingProvider));
      this.updateChatFoldersReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.UpdateChatFoldersReactorService_Factory.create(iMessagesRepositoryProvider, iChatsRepositoryProvider));
      this.messageAnswerUseCasesImplProvider = (Provider) drug.vokrug.messaging.chat.domain.messages.MessageAnswerUseCasesImpl_Factory.create(iChatsUseCasesProvider, iMessagesRepositoryProvider, iConfigUseCasesProvider, rxSchedulersProviderProvider);
      this.iMessageAnswerUserCasesProvider = DoubleCheck.provider((Provider) messageAnswerUseCasesImplProvider);
      this.textMessageAnswerHandlerReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.TextMessageAnswerHandlerReactorService_Factory.create(iMessagesRepositoryProvider, iMessageAnswerUserCasesProvider));
      this.readChatReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.ReadChatReactorService_Factory.create(iUserUseCasesProvider, iMessagesRepositoryProvider, iChatsUseCasesProvider, iChatsListRepositoryProvider, rxSchedulersProviderProvider));
      this.dropMessageToTopReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.DropMessageToTopReactorService_Factory.create(iChatsUseCasesProvider));
      this.messagesUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl_Factory.create(iMessagesRepositoryProvider, iChatsUseCasesProvider, iDateTimeUseCasesProvider, imageUseCasesProvider, iLocalMessageUseCasesProvider, iUserUseCasesProvider, iFriendsUseCasesProvider, iSelectedMessagesRepositoryProvider, iRichTextInteractorProvider, unsentMessagesReactorServiceProvider, messageToTopReactorServiceProvider, updateChatFoldersReactorServiceProvider, textMessageAnswerHandlerReactorServiceProvider, readChatReactorServiceProvider, dropMessageToTopReactorServiceProvider, rxSchedulersProviderProvider));
      this.iMessagesUseCasesProvider = DoubleCheck.provider((Provider) messagesUseCasesImplProvider);
      this.ghostMessagesUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.GhostMessagesUseCasesImpl_Factory.create(iUserUseCasesProvider, iMessagesUseCasesProvider, iChatsUseCasesProvider, iMessagesRepositoryProvider, iConfigUseCasesProvider, rxSchedulersProviderProvider));
      this.iGhostMessagesUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideGhostMessagesUseCasesFactory.create(userModule, ghostMessagesUseCasesImplProvider));
      this.iStickersRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getStickersRepository(), "Cannot return null from a non-@Nullable component method");
      this.stickerHintsRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.stickers.data.StickerHintsRepository_Factory.create());
      this.stickersUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.stickers.domain.StickersUseCasesImpl_Factory.create(iStickersRepositoryProvider, stickerHintsRepositoryProvider, iUserUseCasesProvider, iVipBenefitsUseCaseProvider, iBalanceRepositoryProvider));
      this.iStickersUseCasesProvider = (Provider) stickersUseCasesImplProvider;
      this.onlineStatusUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.onlinestatus.domain.OnlineStatusUseCases_Factory.create(iUserUseCasesProvider, iFriendsUseCasesProvider));
      this.iOnlineStatusUseCasesProvider = DoubleCheck.provider(() -> userModule.provideOnlineStatusUseCases(onlineStatusUseCasesProvider.get()));
      this.onlineStatusReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.OnlineStatusReactorService_Factory.create(iMessagesUseCasesProvider, iUserUseCasesProvider, iOnlineStatusUseCasesProvider, iDateTimeUseCasesProvider, rxSchedulersProviderProvider));
      this.messageStatsUseCaseProvider = (Provider) drug.vokrug.messaging.chat.domain.messages.stats.MessageStatsUseCase_Factory.create(iMessagesUseCasesProvider, iChatsUseCasesProvider, iChatParticipantsUseCasesProvider, iUserUseCasesProvider, iFriendsUseCasesProvider, iStatUseCasesProvider);
      this.iMessageStatsUseCaseProvider = DoubleCheck.provider((Provider) messageStatsUseCaseProvider);
      this.conversationUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl_Factory.create(iChatsUseCasesProvider, iMessagesUseCasesProvider, iGhostMessagesUseCasesProvider, iChatParticipantsUseCasesProvider, iChatsListUseCasesProvider, iUserUseCasesProvider, iStickersUseCasesProvider, onlineStatusReactorServiceProvider, iMessageStatsUseCaseProvider, iChatPinningUseCasesProvider, iSupportUseCasesProvider, iLoginServiceProvider, rxSchedulersProviderProvider));
      this.iConversationUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideConversationUseCasesFactory.create(userModule, conversationUseCasesImplProvider));
      this.selectNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.SelectNavigatorImpl_Factory.create(iUserUseCasesProvider));
      this.iSelectNavigatorProvider = DoubleCheck.provider(() -> userModule.provideSelectNavigator(selectNavigatorImplProvider.get()));
      this.videoStreamModeratorsUseCasesProvider = (Provider) drug.vokrug.video.domain.VideoStreamModeratorsUseCases_Factory.create(iUserUseCasesProvider, iVideoStreamUseCasesProvider, iVideoStreamRepositoryProvider, iConfigUseCasesProvider);
      this.iVideoStreamModeratorsUseCasesProvider = (Provider) videoStreamModeratorsUseCasesProvider;
      this.videoStreamUserRolesUseCasesProvider = (Provider) drug.vokrug.video.domain.VideoStreamUserRolesUseCases_Factory.create(iVideoStreamUseCasesProvider, iVideoStreamModeratorsUseCasesProvider, iUserUseCasesProvider);
      this.iVideoStreamUserRolesUseCasesProvider = (Provider) drug.vokrug.video.dagger.VideoStreamUserRolesModule_ProvideUseCasesFactory.create(videoStreamUserRolesModule, videoStreamUserRolesUseCasesProvider);
      this.serverPhotoLineStatusDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.search.data.datasource.ServerPhotoLineStatusDataSource_Factory.create(iServerDataSourceProvider));
      this.iPhotoLineStatusDataSourceProvider = (Provider) serverPhotoLineStatusDataSourceProvider;
      this.serverPhotoLineItemsDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.search.data.datasource.ServerPhotoLineItemsDataSource_Factory.create(iServerDataSourceProvider, iUserUseCasesProvider));
      this.iPhotoLineItemsDataSourceProvider = (Provider) serverPhotoLineItemsDataSourceProvider;
      this.serverPhotoLinePurchaseDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.search.data.datasource.ServerPhotoLinePurchaseDataSource_Factory.create(iServerDataSourceProvider));
      this.iPhotoLinePurchaseDataSourceProvider = (Provider) serverPhotoLinePurchaseDataSourceProvider;
      this.photoLineRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.search.data.PhotoLineRepository_Factory.create(iPhotoLineStatusDataSourceProvider, iPhotoLineItemsDataSourceProvider, iPhotoLinePurchaseDataSourceProvider));
      this.iPhotoLineRepositoryProvider = (Provider) photoLineRepositoryProvider;
      this.serverSearchUsersDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.search.data.datasource.ServerSearchUsersDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.iSearchUsersDataSourceProvider = (Provider) serverSearchUsersDataSourceProvider;
      this.searchRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.search.data.SearchRepository_Factory.create(iSearchUsersDataSourceProvider, iUserUseCasesProvider));
      this.iSearchRepositoryProvider = (Provider) searchRepositoryProvider;
      this.photoLineUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.PhotoLineUseCases_Factory.create(iPhotoLineRepositoryProvider, iSearchRepositoryProvider, iUserNavigatorProvider, iUserUseCasesProvider, iBalanceRepositoryProvider));
      this.iPhotoLineUseCasesProvider = (Provider) photoLineUseCasesProvider;
      this.billingConfirmPaidActionNavigatorImplProvider = (Provider) drug.vokrug.billing.navigator.BillingConfirmPaidActionNavigatorImpl_Factory.create();
      this.iBillingConfirmPaidActionNavigatorProvider = DoubleCheck.provider(() -> userModule.provideBillingConfirmPaidActionNavigator(billingConfirmPaidActionNavigatorImplProvider.get()));
      this.paidMessagesUseCasesProvider = (Provider) drug.vokrug.messaging.chat.domain.messages.paid.PaidMessagesUseCases_Factory.create(iMessagesUseCasesProvider);
      this.billingNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.navigator.BillingNavigator_Factory.create(iBillingUseCasesProvider, iStickersUseCasesProvider, iComplimentsUseCasesProvider, iPhotoLineUseCasesProvider, iBroadcastUseCasesProvider, iBillingProvider, iBillingStoreNavigatorProvider, iBillingConfirmPaidActionNavigatorProvider, iCommonNavigatorProvider, iVideoStreamUseCasesProvider, iRewardedActionUseCasesProvider, iRewardedActionNavigatorProvider, userUseCasesProvider, iBalanceRepositoryProvider, iPrefsUseCasesProvider, paidMessagesUseCasesProvider, iVideoStreamGiftSalesUseCasesProvider, iStreamingGiftStatsUseCasesProvider));
      this.iBillingNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIBillingNavigator(billingNavigatorProvider.get()));
      this.videoStreamModerationActionsStatHelperProvider = (Provider) drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper_Factory.create(iVideoStreamUserRolesUseCasesProvider);
      this.videoStreamComplaintUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.VideoStreamComplaintUseCases_Factory.create());
      this.iVideoStreamComplaintUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.video.dagger.StreamsDbModule_ProvideStreamComplaintUseCasesFactory.create(streamsDbModule, videoStreamComplaintUseCasesProvider));
      this.streamBottomSheetsFactoryProvider = (Provider) drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory_Factory.create(videoStreamModerationActionsStatHelperProvider, iVideoStreamComplaintUseCasesProvider);
      this.videoStreamWeakDialogsNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.VideoStreamWeakDialogsNavigatorImpl_Factory.create());
      this.iVideoStreamWeakDialogsNavigatorProvider = (Provider) videoStreamWeakDialogsNavigatorImplProvider;
      this.iStoriesRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getStoriesRepository(), "Cannot return null from a non-@Nullable component method");
      this.streamerOnboardingStoriesUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.stories.domain.onboarding.StreamerOnboardingStoriesUseCase_Factory.create(iStoriesRepositoryProvider, iPrefsUseCasesProvider, iResourceLoaderUseCasesProvider, iConfigUseCasesProvider));
      this.iStreamerOnboardingStoriesUseCaseProvider = DoubleCheck.provider((Provider) streamerOnboardingStoriesUseCaseProvider);
      this.videoStreamNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.VideoStreamNavigatorImpl_Factory.create(iConversationUseCasesProvider, iSelectNavigatorProvider, iVideoStreamUseCasesProvider, iCommonNavigatorProvider, iConfigUseCasesProvider, iUserUseCasesProvider, iVideoStreamUserRolesUseCasesProvider, iFriendsUseCasesProvider, iBillingNavigatorProvider, iBillingProvider, streamBottomSheetsFactoryProvider, iVideoStreamWeakDialogsNavigatorProvider, iVideoStreamComplaintUseCasesProvider, iStreamerOnboardingStoriesUseCaseProvider, streamListsRefreshUseCaseProvider));
      this.iVideoStreamNavigatorProvider = (Provider) videoStreamNavigatorImplProvider;
      this.gamesUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.system.games.domain.GamesUseCasesImpl_Factory.create(iUserUseCasesProvider, iPrefsUseCasesProvider));
      this.iGamesUseCasesProvider = DoubleCheck.provider(() -> userModule.provideGamesUsesCases(gamesUseCasesImplProvider.get()));
      this.eventDetailsServerDataSourceProvider = (Provider) drug.vokrug.activity.mian.events.eventdetails.data.EventDetailsServerDataSource_Factory.create(iServerDataSourceProvider);
      this.eventDetailsRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.mian.events.eventdetails.data.EventDetailsRepository_Factory.create(eventDetailsServerDataSourceProvider));
      this.iEventDetailsRepositoryProvider = (Provider) eventDetailsRepositoryProvider;
      this.offerwallRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.offerwall.data.OfferwallRepositoryImpl_Factory.create(iPrefsUseCasesProvider));
      this.iOfferwallRepositoryProvider = DoubleCheck.provider((Provider) offerwallRepositoryImplProvider);
      this.offerwallUseCasesImplProvider = (Provider) com.lannetia.offerwall.domain.OfferwallUseCasesImpl_Factory.create(iConfigUseCasesProvider, iUserUseCasesProvider, iOfferwallRepositoryProvider);
      this.iOfferwallUseCasesProvider = DoubleCheck.provider((Provider) offerwallUseCasesImplProvider);
      this.ironSourceOfferwallNavigatorProvider = (Provider) com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator_Factory.create(iOfferwallUseCasesProvider, iCommonNavigatorProvider, iLoginServiceProvider);
      this.regionsComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getRegionsComponent(), "Cannot return null from a non-@Nullable component method");
      this.broadcastNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.BroadcastNavigator_Factory.create(iUserUseCasesProvider, iBroadcastUseCasesProvider, regionsComponentProvider));
      this.deeplinkStorageRepositoryImplProvider = (Provider) com.lannetia.deeplink.domain.DeeplinkStorageRepositoryImpl_Factory.create();
      this.deeplinkStorageRepositoryProvider = DoubleCheck.provider((Provider) deeplinkStorageRepositoryImplProvider);
      this.deepLinkNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.DeepLinkNavigator_Factory.create(iServerDataSourceProvider, iDeepLinkUseCasesProvider, iBroadcastUseCasesProvider, currentUserInfoProvider, iVipNavigatorProvider, iUserNavigatorProvider, iMessagingNavigatorProvider, iGiftsNavigatorProvider, iSupportNavigatorProvider, iOpenVideoStreamNavigatorProvider, iVideoStreamNavigatorProvider, iVideoStreamUseCasesProvider, iGamesUseCasesProvider, iSelectNavigatorProvider, iEventDetailsRepositoryProvider, usersRepositoryProvider, ironSourceOfferwallNavigatorProvider, broadcastNavigatorProvider, authStorageProvider, deeplinkStorageRepositoryProvider));
      this.iDeepLinkNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIDeepLinkNavigator(deepLinkNavigatorProvider.get()));
      this.linkNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.link.LinkNavigatorImpl_Factory.create(iDeepLinkNavigatorProvider));
      this.iLinkNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_GetLinkNavigatorFactory.create(userModule, linkNavigatorImplProvider));
      this.iYandexMediationUseCasesProvider = DoubleCheck.provider((Provider) yandexMediationUseCasesProvider);
      this.adsComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.ads.AdsComponent_Factory.create(contextProvider, currentUserInfoProvider, iAdsRepositoryProvider, iConfigUseCasesProvider, iInnerAdvertisingUseCasesProvider, iLinkNavigatorProvider, iYandexMediationUseCasesProvider, iAccountUseCasesProvider, iVipBenefitsUseCaseProvider));
      this.eventsComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.EventsComponent_Factory.create(adsComponentProvider));
      this.iSystemSettingsNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iGeoFilterUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getGeoFilterUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iBroadcastNavigatorProvider = DoubleCheck.provider(() -> userModule.provideBroadcastNavigator(broadcastNavigatorProvider.get()));
      this.interestsTagsServerDataSourceImplProvider = (Provider) drug.vokrug.profile.data.InterestsTagsServerDataSourceImpl_Factory.create(iServerDataSourceProvider);
      this.iInterestsTagsServerDataSourceProvider = DoubleCheck.provider(() -> userModule.provideInterestsTagsDataSource(interestsTagsServerDataSourceImplProvider.get()));
      this.interestsTagsRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.data.InterestsTagsRepositoryImpl_Factory.create(iInterestsTagsServerDataSourceProvider));
      this.iInterestsTagsRepositoryProvider = DoubleCheck.provider(() -> userModule.provideInterestsTagsRepository(interestsTagsRepositoryImplProvider.get()));
      this.interestsTagsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.domain.InterestsTagsUseCases_Factory.create(iUserUseCasesProvider, iConfigUseCasesProvider, iInterestsTagsRepositoryProvider));
      this.iInterestsTagsUseCasesProvider = (Provider) interestsTagsUseCasesProvider;
      this.birthdayRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.data.BirthdayRepositoryImpl_Factory.create());
      this.iBirthdayRepositoryProvider = (Provider) birthdayRepositoryImplProvider;
      this.birthdayUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.domain.birthday.BirthdayUseCasesImpl_Factory.create(iUserUseCasesProvider, iDateTimeUseCasesProvider, iBirthdayRepositoryProvider));
      this.iBirthdayUseCasesProvider = DoubleCheck.provider((Provider) birthdayUseCasesImplProvider);
      this.iSymbolFilterDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getSymbolFilterServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.symbolFilterRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.symbolfilter.data.SymbolFilterRepository_Factory.create(iSymbolFilterDataSourceProvider));
      this.iSymbolFilterRepositoryProvider = DoubleCheck.provider(() -> userModule.provideSymbolFilterRepository(symbolFilterRepositoryProvider.get()));
      this.symbolFilterUseCasesProvider = (Provider) drug.vokrug.symbolfilter.domain.SymbolFilterUseCases_Factory.create(iSymbolFilterRepositoryProvider);
      this.iSymbolFilterUseCasesProvider = DoubleCheck.provider(() -> userModule.provideISymbolFilterUseCases(symbolFilterUseCasesProvider.get()));
      this.iTextUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iSmilesRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getSmilesRepository(), "Cannot return null from a non-@Nullable component method");
      this.blackListNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.blacklist.BlackListNavigatorImpl_Factory.create());
      this.iBlackListNavigatorProvider = DoubleCheck.provider(() -> userModule.provideBlacklistNavigator(blackListNavigatorImplProvider.get()));
      this.moderationNavigatorProvider = (Provider) drug.vokrug.navigation.ModerationNavigator_Factory.create();
      this.iModerationNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIModerationNavigator(moderationNavigatorProvider.get()));
      this.iLocationUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getILocationUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iLocationNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getLocationNavigator(), "Cannot return null from a non-@Nullable component method");
      this.attachBannerNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.ads.presentation.AttachBannerNavigatorImpl_Factory.create(adsComponentProvider, iYandexMediationUseCasesProvider));
      this.iAttachBannerNavigatorProvider = DoubleCheck.provider(() -> userModule.provideAttachBannerNavigator(attachBannerNavigatorImplProvider.get()));
      this.com_lannetia_billing_sales_data_SalesDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getSalesDataSource(), "Cannot return null from a non-@Nullable component method");
      this.com_lannetia_billing_sales_data_SalesRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.billing.sales.data.SalesRepository_Factory.create(com_lannetia_billing_sales_data_SalesDataSourceProvider));
      this.com_lannetia_billing_sales_domain_ISalesRepositoryProvider = DoubleCheck.provider(() -> userModule.salesRepository(com_lannetia_billing_sales_data_SalesRepositoryProvider.get()));
      this.loginCounterUseCasesProvider = (Provider) drug.vokrug.billing.domain.LoginCounterUseCases_Factory.create(currentUserInfoProvider, iPrefsUseCasesProvider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize4() {
      this.iLoginCounterUseCasesProvider = DoubleCheck.provider((Provider) loginCounterUseCasesProvider);
      this.com_lannetia_billing_sales_domain_SalesUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.billing.sales.domain.SalesUseCases_Factory.create(com_lannetia_billing_sales_domain_ISalesRepositoryProvider, iDateTimeUseCasesProvider, iConfigUseCasesProvider, iPrefsUseCasesProvider, iLoginCounterUseCasesProvider, iGoogleBillingServiceUseCasesProvider, iHuaweiBillingServiceUseCasesProvider, iYooKassaBillingServiceUseCasesProvider, iQiwiBillingUseCasesProvider));
      this.iSalesUseCasesProvider = DoubleCheck.provider((Provider) com_lannetia_billing_sales_domain_SalesUseCasesProvider);
      this.iClientCoreProvider = () -> Preconditions.checkNotNull(networkComponent.getIClientCore(), "Cannot return null from a non-@Nullable component method");
      this.appClientComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getAppClientComponent(), "Cannot return null from a non-@Nullable component method");
      this.moderationComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.moderation.ModerationComponent_Factory.create(iClientCoreProvider, contextProvider, appClientComponentProvider, usersRepositoryProvider, preferencesComponentProvider, appStateComponentProvider));
      this.geoSearchNavigatorImplProvider = (Provider) drug.vokrug.activity.material.main.geosearch.navigator.GeoSearchNavigatorImpl_Factory.create();
      this.iGeoSearchNavigatorProvider = (Provider) geoSearchNavigatorImplProvider;
      this.storiesNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.stories.navigator.StoriesNavigator_Factory.create());
      this.iStoriesNavigatorProvider = DoubleCheck.provider((Provider) storiesNavigatorProvider);
      this.mainScreenNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.material.main.MainScreenNavigator_Factory.create(moderationComponentProvider, preferencesComponentProvider, iSupportNavigatorProvider, iGeoSearchNavigatorProvider, iVipNavigatorProvider, iStoriesNavigatorProvider));
      this.iMainScreenNavigatorProvider = DoubleCheck.provider(() -> userModule.provideMainScreenNavigator(mainScreenNavigatorProvider.get()));
      this.stackHolderProvider = () -> Preconditions.checkNotNull(networkComponent.getStackHolder(), "Cannot return null from a non-@Nullable component method");
      this.iMemoryManagerProvider = () -> Preconditions.checkNotNull(networkComponent.getIMemoryManager(), "Cannot return null from a non-@Nullable component method");
      this.iImageCompressUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getImageCompressUseCases(), "Cannot return null from a non-@Nullable component method");
      this.mediaDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.MediaDataSource_Factory.create(contextProvider, iServerDataSourceProvider, iFakeIdUseCasesProvider, iConfigUseCasesProvider, iDateTimeUseCasesProvider, iMemoryManagerProvider, iImageCompressUseCasesProvider, iStatUseCasesProvider));
      this.sendingMediaMessagesRepoImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.messages.remote.SendingMediaMessagesRepoImpl_Factory.create(mediaDataSourceProvider));
      this.iSendingMediaMessagesRepoProvider = DoubleCheck.provider((Provider) sendingMediaMessagesRepoImplProvider);
      this.resourceQueueComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getResourceQueueComponent(), "Cannot return null from a non-@Nullable component method");
      this.audioMessagesComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.audio.AudioMessagesComponent_Factory.create(contextProvider, resourceQueueComponentProvider));
      this.iAudioMessagesProvider = DoubleCheck.provider(() -> userModule.provideIAudioMessages(audioMessagesComponentProvider.get()));
      this.mediaMessagesUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases_Factory.create(iSendingMediaMessagesRepoProvider, iConversationUseCasesProvider, iChatsUseCasesProvider, iMessagesUseCasesProvider, iUserUseCasesProvider, imageUseCasesProvider, iAudioMessagesProvider, contextProvider));
      this.qiwiPaymentServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.data.qiwi.QiwiPaymentServerDataSource_Factory.create(iServerDataSourceProvider));
      this.qiwiPaymentRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.data.qiwi.QiwiPaymentRepository_Factory.create(qiwiPaymentServerDataSourceProvider));
      this.iQiwiPaymentRepositoryProvider = DoubleCheck.provider(() -> userModule.provideQiwiRepository(qiwiPaymentRepositoryProvider.get()));
      this.withdrawalUseCaseImplProvider = DoubleCheck.provider(() -> new com.lannetia.withdrawal_impl.domain.WithdrawalUseCaseImpl(iConfigUseCasesProvider.get()));
      this.withdrawalUseCaseProvider = DoubleCheck.provider((Provider) withdrawalUseCaseImplProvider);
      this.balanceUseCasesProvider = (Provider) com.lannetia.billing.balance.domain.BalanceUseCases_Factory.create(iBalanceRepositoryProvider);
      this.iBalanceUseCasesProvider = DoubleCheck.provider((Provider) balanceUseCasesProvider);
      this.inAppNotificationsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.notifications.inapp.domain.InAppNotificationsUseCases_Factory.create());
      this.iInAppNotificationsUseCasesProvider = DoubleCheck.provider((Provider) inAppNotificationsUseCasesProvider);
      this.balanceReactorServiceProvider = DoubleCheck.provider((Provider) com.lannetia.billing.balance.domain.BalanceReactorService_Factory.create(iConfigUseCasesProvider, iBalanceRepositoryProvider, iInAppNotificationsUseCasesProvider, iNotificationsUseCasesProvider));
      this.yooKassaWebServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.data.yookassa.YooKassaWebServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iYooKassaWebServerDataSourceProvider = DoubleCheck.provider(() -> userModule.qiwiPageServerDataSource(yooKassaWebServerDataSourceProvider.get()));
      this.yooKassaWebBillingRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.data.yookassa.YooKassaWebBillingRepository_Factory.create(iYooKassaWebServerDataSourceProvider));
      this.iYooKassaWebBillingRepositoryProvider = DoubleCheck.provider(() -> userModule.qiwiPageBillingRepository(yooKassaWebBillingRepositoryProvider.get()));
      this.yooKassaWebUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases_Factory.create(iYooKassaWebBillingRepositoryProvider, iAppsFlyerRepositoryProvider));
      this.iAnrDetectorProvider = () -> Preconditions.checkNotNull(networkComponent.getAnrDetector(), "Cannot return null from a non-@Nullable component method");
      this.iGeoFilterNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getGeoFilterNavigator(), "Cannot return null from a non-@Nullable component method");
      this.updateNotifierNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getUpdateNotifierNavigator(), "Cannot return null from a non-@Nullable component method");
      this.audioRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.audio.player.data.AudioRepositoryImpl_Factory.create(iResourcesProviderProvider));
      this.iAudioRepositoryProvider = (Provider) com.lannetia.audio.player.di.AudioUserModule_RepositoryFactory.create(audioUserModule, audioRepositoryImplProvider);
      this.exoAudioPlayerProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.audio.player.ExoAudioPlayer_Factory.create(contextProvider));
      this.iAudioPlayerProvider = (Provider) exoAudioPlayerProvider;
      this.audioUseCasesImplProvider = (Provider) com.lannetia.audio.player.domain.AudioUseCasesImpl_Factory.create(iAudioRepositoryProvider, iResourcesProviderProvider, iAudioPlayerProvider);
      this.iAudioUseCasesProvider = (Provider) com.lannetia.audio.player.di.AudioUserModule_UseCasesFactory.create(audioUserModule, audioUseCasesImplProvider);
      this.iAuthStatUseCaseProvider = () -> Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
      this.geoSearchServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getGeoSearchServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.geoSearchRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.material.main.geosearch.data.GeoSearchRepositoryImpl_Factory.create(geoSearchServerDataSourceProvider));
      this.iGeoSearchRepositoryProvider = (Provider) geoSearchRepositoryImplProvider;
      this.geoSearchUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.material.main.geosearch.domain.GeoSearchUseCasesImpl_Factory.create(userUseCasesProvider, iPrefsUseCasesProvider, iGeoSearchRepositoryProvider, iConfigUseCasesProvider, contextProvider));
      this.iGeoSearchUseCasesProvider = (Provider) geoSearchUseCasesImplProvider;
      this.groupChatNavigatorProvider = (Provider) drug.vokrug.activity.chat.GroupChatNavigator_Factory.create(clientOpenChatStatsUseCaseProvider);
      this.iGiftsRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getGiftsRepository(), "Cannot return null from a non-@Nullable component method");
      this.giftsUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.gifts.domain.GiftsUseCasesImpl_Factory.create(iGiftsRepositoryProvider, iUserUseCasesProvider));
      this.iGiftsUseCasesProvider = (Provider) giftsUseCasesImplProvider;
      this.timerUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.TimerUseCases_Factory.create());
      this.iTimerUseCasesProvider = DoubleCheck.provider(() -> userModule.provideTimerUseCases(timerUseCasesProvider.get()));
      this.updateNotifierUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getUpdateNotifierUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iOnboardingServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getOnboardingServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.onboardingRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.onboarding.data.OnboardingRepositoryImpl_Factory.create(iOnboardingServerDataSourceProvider));
      this.iOnboardingRepositoryProvider = DoubleCheck.provider((Provider) onboardingRepositoryImplProvider);
      this.onboardingUseCasesImplProvider = DoubleCheck.provider((Provider) com.lannetia.onboarding.domain.OnboardingUseCasesImpl_Factory.create(iOnboardingRepositoryProvider, iUserUseCasesProvider, iConfigUseCasesProvider, iAuthStatUseCaseProvider));
      this.iOnboardingUseCasesProvider = DoubleCheck.provider((Provider) onboardingUseCasesImplProvider);
      this.onboardingNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.navigator.OnboardingNavigator_Factory.create(iOnboardingUseCasesProvider));
      this.iOnboardingNavigatorProvider = DoubleCheck.provider((Provider) onboardingNavigatorProvider);
      this.iModerationUseCasesProvider = DoubleCheck.provider(() -> userModule.provideModerationUseCases(moderationComponentProvider.get()));
      this.iPermissionsNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getPermissionsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.postPhotoNavigatorProvider = (Provider) drug.vokrug.contentpost.presentation.PostPhotoNavigator_Factory.create(iStatUseCasesProvider, iConfigUseCasesProvider, usersRepositoryProvider, iDateTimeUseCasesProvider);
      this.iPostPhotoNavigatorProvider = (Provider) postPhotoNavigatorProvider;
      this.drawerNavigatorProvider = (Provider) drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator_Factory.create(iMainScreenNavigatorProvider);
      this.iDrawerNavigatorProvider = DoubleCheck.provider(() -> userModule.provideDrawerNabigator(drawerNavigatorProvider.get()));
      this.casinoQuestsServerDataSourceProvider = (Provider) com.lannetia.offerwall.data.casino.CasinoQuestsServerDataSource_Factory.create(iServerDataSourceProvider);
      this.casinoQuestsLocalDataSourceProvider = (Provider) com.lannetia.offerwall.data.casino.CasinoQuestsLocalDataSource_Factory.create();
      this.casinoQuestsRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.offerwall.data.casino.CasinoQuestsRepository_Factory.create(casinoQuestsServerDataSourceProvider, casinoQuestsLocalDataSourceProvider));
      this.iCasinoQuestsRepositoryProvider = DoubleCheck.provider((Provider) casinoQuestsRepositoryProvider);
      this.searchRangeConfigurableCalculatorProvider = (Provider) drug.vokrug.search.dagger.SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory.create(searchRangeCalculatorModule);
      this.searchRangeCalculatorConfigDecoratorProvider = (Provider) drug.vokrug.search.searchrange.domain.SearchRangeCalculatorConfigDecorator_Factory.create(searchRangeConfigurableCalculatorProvider, iUserUseCasesProvider, iConfigUseCasesProvider);
      this.iSearchRangeCalculatorProvider = (Provider) searchRangeCalculatorConfigDecoratorProvider;
      this.searchUsersUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.SearchUsersUseCases_Factory.create(iSearchRangeCalculatorProvider, iUserUseCasesProvider));
      this.iSearchUsersUseCasesProvider = (Provider) searchUsersUseCasesProvider;
      this.partnerContentPresenterProvider = (Provider) drug.vokrug.navigation.PartnerContentPresenter_Factory.create();
      this.iPartnerContentPresenterProvider = DoubleCheck.provider(() -> userModule.provideIPartnerContentPresenter(partnerContentPresenterProvider.get()));
      this.userPostsNotificationsUseCasesProvider = (Provider) drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases_Factory.create();
      this.contentPostListUseCaseImplProvider = (Provider) drug.vokrug.contentpost.domain.ContentPostListUseCaseImpl_Factory.create(usersRepositoryProvider, userPostsNotificationsUseCasesProvider);
      this.iContentPostListUseCaseProvider = (Provider) contentPostListUseCaseImplProvider;
      this.eventsUseCasesImplProvider = (Provider) drug.vokrug.system.EventsUseCasesImpl_Factory.create(eventsComponentProvider);
      this.iEventsUseCasesProvider = DoubleCheck.provider(() -> userModule.provideEventsUseCases(eventsUseCasesImplProvider.get()));
      this.exchangeNavigatorProvider = (Provider) drug.vokrug.activity.exchange.presentation.ExchangeNavigator_Factory.create(contextProvider);
      this.iExchangeNavigatorProvider = DoubleCheck.provider(() -> userModule.provideExchangeNavigator(exchangeNavigatorProvider.get()));
      this.iOneLinkRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getOneLinkRepository(), "Cannot return null from a non-@Nullable component method");
      this.iOneLinkNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getOneLinkNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iImageRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getImageRepo(), "Cannot return null from a non-@Nullable component method");
      this.experimentsRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.experiments.ExperimentsRepository_Factory.create(usersRepositoryProvider));
      this.rateUsLocalDataSourceImplProvider = DoubleCheck.provider((Provider) com.lannetia.rateus.data.local.RateUsLocalDataSourceImpl_Factory.create(contextProvider));
      this.iRateUsLocalDataSourceProvider = DoubleCheck.provider((Provider) rateUsLocalDataSourceImplProvider);
      this.rateUsServerDataSourceProvider = (Provider) com.lannetia.rateus.data.server.RateUsServerDataSource_Factory.create(iServerDataSourceProvider);
      this.googleRateUsLauncherProvider = (Provider) com.lannetia.rateus.presentation.GoogleRateUsLauncher_Factory.create(contextProvider);
      this.iRateUsLauncherProvider = DoubleCheck.provider((Provider) googleRateUsLauncherProvider);
      this.rateUsRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.rateus.data.RateUsRepositoryImpl_Factory.create(iRateUsLocalDataSourceProvider, rateUsServerDataSourceProvider, iRateUsLauncherProvider));
      this.iRateUsRepositoryProvider = DoubleCheck.provider((Provider) rateUsRepositoryImplProvider);
      this.rateUsUseCasesProvider = (Provider) com.lannetia.rateus.domain.RateUsUseCases_Factory.create(iRateUsRepositoryProvider, iConfigUseCasesProvider);
      this.inAppRateUsNavigatorImplProvider = (Provider) com.lannetia.rateus.presentation.InAppRateUsNavigatorImpl_Factory.create(iRateUsLauncherProvider);
      this.iInAppRateUsNavigatorProvider = DoubleCheck.provider((Provider) inAppRateUsNavigatorImplProvider);
      this.rateUsNavigatorImplProvider = (Provider) com.lannetia.rateus.presentation.RateUsNavigatorImpl_Factory.create(rateUsUseCasesProvider, iRateUsRepositoryProvider, iInAppRateUsNavigatorProvider);
      this.iRateUsNavigatorProvider = DoubleCheck.provider((Provider) rateUsNavigatorImplProvider);
      this.iLogoutNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getLogoutNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iDynamicFeatureInstallerProvider = () -> Preconditions.checkNotNull(networkComponent.getDynamicFeatureInstaller(), "Cannot return null from a non-@Nullable component method");
      this.gamesInstalledNotifierReactorServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService_Factory.create(iDynamicFeatureInstallerProvider, iInAppNotificationsUseCasesProvider));
      this.iShortcutUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method");
      this.permanentContactsStorageProvider = DoubleCheck.provider((Provider) drug.vokrug.system.contact.PermanentContactsStorage_Factory.create(contextProvider, preferencesComponentProvider, usersRepositoryProvider));
      this.iConnectionUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getConnectionUseCases(), "Cannot return null from a non-@Nullable component method");
      this.messageStatusUseCaseImplProvider = (Provider) drug.vokrug.messaging.chat.domain.MessageStatusUseCaseImpl_Factory.create(iUserUseCasesProvider, iMessagesUseCasesProvider, iChatsUseCasesProvider, iChatParticipantsUseCasesProvider);
      this.iMessageStatusUseCaseProvider = DoubleCheck.provider((Provider) messageStatusUseCaseImplProvider);
      this.sendMessagesUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.messages.sending.SendMessagesUseCases_Factory.create(iChatsUseCasesProvider, iLocalMessageUseCasesProvider, iMessagesRepositoryProvider, iMessageStatsUseCaseProvider));
      this.iSendMessagesUseCasesProvider = DoubleCheck.provider((Provider) sendMessagesUseCasesProvider);
      this.badgesComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getBadgesComponent(), "Cannot return null from a non-@Nullable component method");
      this.casinoQuestsUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.offerwall.domain.casino.CasinoQuestsUseCases_Factory.create(iCasinoQuestsRepositoryProvider, iConfigUseCasesProvider, iUserUseCasesProvider));
      this.iCasinoQuestsUseCasesProvider = DoubleCheck.provider((Provider) casinoQuestsUseCasesProvider);
      this.iDeviceInfoDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getDeviceInfoDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize5() {
      this.iDeviceTrackerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getDeviceTrackerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.deviceTrackerRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl_Factory.create(iDeviceInfoDataSourceProvider, iDeviceTrackerDataSourceProvider));
      this.iDeviceTrackerRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_GetDeviceTrackerRepositoryFactory.create(userModule, deviceTrackerRepositoryImplProvider));
      this.iSensorInfoRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getSensorInfoRepository(), "Cannot return null from a non-@Nullable component method");
      this.iApkInfoRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getApkInfoRepository(), "Cannot return null from a non-@Nullable component method");
      this.deviceTrackerUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl_Factory.create(iConfigUseCasesProvider, iDeviceTrackerRepositoryProvider, iSensorInfoRepositoryProvider, iApkInfoRepositoryProvider, iUserUseCasesProvider));
      this.iDeviceTrackerUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_GetDeviceTrackerUseCasesFactory.create(userModule, deviceTrackerUseCasesImplProvider));
      this.guestsComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.guests.GuestsComponent_Factory.create());
      this.notificationsUserScopeUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases_Factory.create(iNotificationsUseCasesProvider, userUseCasesProvider, iImageUseCasesProvider, iFriendsUseCasesProvider, guestsComponentProvider, iConfigUseCasesProvider));
      this.notificationsAppScopeUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getNotificationsManagerComponent(), "Cannot return null from a non-@Nullable component method");
      this.addToPhotoLineUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.AddToPhotoLineUseCases_Factory.create(iPhotoLineRepositoryProvider, iUserUseCasesProvider));
      this.iAddToPhotoLineUseCasesProvider = (Provider) addToPhotoLineUseCasesProvider;
      this.chatNotificationsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases_Factory.create(contextProvider, iChatsUseCasesProvider, iMessagesUseCasesProvider, iUserUseCasesProvider, iFriendsUseCasesProvider, iImageUseCasesProvider, iNotificationsUseCasesProvider));
      this.ratingNavigatorProvider = (Provider) drug.vokrug.navigation.RatingNavigator_Factory.create();
      this.iRatingNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIRatingNavigator(ratingNavigatorProvider.get()));
      this.screenshotLockUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.screenshotlock.ScreenshotLockUseCases_Factory.create(iConfigUseCasesProvider));
      this.iScreenshotLockUseCasesProvider = DoubleCheck.provider(() -> userModule.getScreenshotLockUseCases(screenshotLockUseCasesProvider.get()));
      this.screenshotLockerProvider = DoubleCheck.provider((Provider) drug.vokrug.screenshotlock.ScreenshotLocker_Factory.create(iScreenshotLockUseCasesProvider));
      this.iScreenshotLockerProvider = DoubleCheck.provider(() -> userModule.getScreenshotLocker(screenshotLockerProvider.get()));
      this.iKeyboardOverlayPurchaseActionsProviderProvider = () -> Preconditions.checkNotNull(networkComponent.getKeyboardOverlayInputUseCases(), "Cannot return null from a non-@Nullable component method");
      this.searchUsersFilterUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.SearchUsersFilterUseCases_Factory.create(iSearchRepositoryProvider, iPhotoLineUseCasesProvider));
      this.iSearchUsersFilterUseCasesProvider = (Provider) searchUsersFilterUseCasesProvider;
      this.searchFriendFilterUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.SearchFriendFilterUseCases_Factory.create(iSearchRepositoryProvider));
      this.iSearchFriendFilterUseCasesProvider = (Provider) searchFriendFilterUseCasesProvider;
      this.systemInfoUseCasesProvider = (Provider) drug.vokrug.system.SystemInfoUseCases_Factory.create();
      this.iSystemInfoUseCasesProvider = DoubleCheck.provider(() -> userModule.provideISystemInfoUseCases(systemInfoUseCasesProvider.get()));
      this.searchUsersListUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.SearchUsersListUseCases_Factory.create(iSearchRepositoryProvider, iSystemInfoUseCasesProvider, iDeepLinkNavigatorProvider, iUserNavigatorProvider));
      this.searchUsersParamsInteractorProvider = DoubleCheck.provider((Provider) drug.vokrug.search.domain.SearchUsersParamsInteractor_Factory.create(iUserUseCasesProvider, iConfigUseCasesProvider));
      this.videoStreamModerNavigatorImplProvider = (Provider) drug.vokrug.video.VideoStreamModerNavigatorImpl_Factory.create(streamBottomSheetsFactoryProvider, iVideoStreamWeakDialogsNavigatorProvider);
      this.iVideoStreamModerNavigatorProvider = (Provider) videoStreamModerNavigatorImplProvider;
      this.videoStreamUserActionsUseCasesProvider = (Provider) drug.vokrug.video.domain.VideoStreamUserActionsUseCases_Factory.create(iVideoStreamUserRolesUseCasesProvider, iVideoStreamUseCasesProvider, iVideoStreamModeratorsUseCasesProvider, iConversationUseCasesProvider);
      this.iVideoStreamUserActionsUseCasesProvider = (Provider) drug.vokrug.video.dagger.VideoStreamUserActionsModule_ProvideUseCasesFactory.create(videoStreamUserActionsModule, videoStreamUserActionsUseCasesProvider);
      this.streamerWithdrawalServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getStreamerWithdrawalServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.streamRatingRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.StreamRatingRepository_Factory.create(streamerWithdrawalServerDataSourceProvider));
      this.streamRatingUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.StreamRatingUseCasesImpl_Factory.create(iVideoStreamUseCasesProvider, iExchangeUseCasesProvider, iUserUseCasesProvider, streamRatingRepositoryProvider, withdrawalUseCaseProvider));
      this.iStreamRatingUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideStreamRatingUseCasesFactory.create(userModule, streamRatingUseCasesImplProvider));
      this.topStreamersServerDataSourceProvider = (Provider) drug.vokrug.video.data.topstreamers.TopStreamersServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider);
      this.topStreamersLocalDataSourceProvider = (Provider) drug.vokrug.video.data.topstreamers.TopStreamersLocalDataSource_Factory.create();
      this.iTopStreamersLocalDataSourceProvider = DoubleCheck.provider((Provider) topStreamersLocalDataSourceProvider);
      this.topStreamersRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.topstreamers.TopStreamersRepository_Factory.create(topStreamersServerDataSourceProvider, iTopStreamersLocalDataSourceProvider, iSubscriptionsRepositoryProvider, iConfigUseCasesProvider));
      this.iTopStreamersRepositoryProvider = DoubleCheck.provider((Provider) topStreamersRepositoryProvider);
      this.iVideoStreamCompetitionRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.provideCompetitionRepository(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamCompetitionUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.VideoStreamCompetitionUseCasesImpl_Factory.create(iDateTimeUseCasesProvider, iConfigUseCasesProvider, iVideoStreamCompetitionRepositoryProvider));
      this.iVideoStreamCompetitionUseCasesProvider = (Provider) videoStreamCompetitionUseCasesImplProvider;
      this.accountActionsNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.phone.presentation.AccountActionsNavigator_Factory.create());
      this.iAccountActionsNavigatorProvider = DoubleCheck.provider((Provider) accountActionsNavigatorProvider);
      this.allGamesProviderProvider = (Provider) drug.vokrug.system.games.domain.AllGamesProvider_Factory.create();
      this.iAllGamesProviderProvider = DoubleCheck.provider(() -> userModule.provideAllGamesProvider(allGamesProviderProvider.get()));
      this.iZoneQuizDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getZoneQuizDataSource(), "Cannot return null from a non-@Nullable component method");
      this.zoneQuizRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.zone.quiz.data.ZoneQuizRepository_Factory.create(iZoneQuizDataSourceProvider));
      this.iZoneQuizRepositoryProvider = DoubleCheck.provider(() -> userModule.provideZoneQuizRepository(zoneQuizRepositoryProvider.get()));
      this.zoneQuizUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.zone.quiz.domain.ZoneQuizUseCases_Factory.create(iZoneQuizRepositoryProvider));
      this.inAppUpdatesUseCasesProvider = () -> Preconditions.checkNotNull(networkComponent.getInAppUpdatesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iInAppUpdatesRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getInAppUpdatesRepository(), "Cannot return null from a non-@Nullable component method");
      this.iInAppUpdatesNavigatorProvider = () -> Preconditions.checkNotNull(networkComponent.getInAppUpdatesNavigator(), "Cannot return null from a non-@Nullable component method");
      this.profilePrefsUseCaseImplProvider = (Provider) drug.vokrug.profile.domain.ProfilePrefsUseCaseImpl_Factory.create(moderationComponentProvider, currentUserInfoProvider);
      this.iProfilePrefsUseCaseProvider = DoubleCheck.provider(() -> userModule.provideProfilePrefsUseCase(profilePrefsUseCaseImplProvider.get()));
      this.iInterstitialAdsRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getInterstitialAdsRepository(), "Cannot return null from a non-@Nullable component method");
      this.interstitialAdsUseCasesProvider = (Provider) com.lannetia.ads.domain.interstitial.InterstitialAdsUseCases_Factory.create(iInterstitialAdsRepositoryProvider, iUserUseCasesProvider, iVipBenefitsUseCaseProvider);
      this.iInterstitialAdsUseCasesProvider = (Provider) interstitialAdsUseCasesProvider;
      this.inAppPurchaseServiceNavigatorImplProvider = (Provider) drug.vokrug.billing.navigator.InAppPurchaseServiceNavigatorImpl_Factory.create(iHuaweiBillingServiceUseCasesProvider, iGoogleBillingServiceUseCasesProvider, iYooKassaBillingServiceUseCasesProvider, yooKassaWebUseCasesProvider, userUseCasesProvider);
      this.inAppPurchaseServiceNavigatorProvider = DoubleCheck.provider((Provider) inAppPurchaseServiceNavigatorImplProvider);
      this.salesViewProviderProvider = (Provider) drug.vokrug.sales.SalesViewProvider_Factory.create();
      this.iSalesViewProviderProvider = DoubleCheck.provider(() -> userModule.provideSalesViewProvider(salesViewProviderProvider.get()));
      this.popupViewsUseCasesProvider = (Provider) drug.vokrug.common.domain.PopupViewsUseCases_Factory.create(iChatsUseCasesProvider, iMessagesUseCasesProvider, iUserUseCasesProvider, activityTrackerProvider, iConfigUseCasesProvider, iGiftsNavigatorProvider, iVideoStreamUseCasesProvider);
      this.incomeVoteUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.common.domain.IncomeVoteUseCase_Factory.create(iMessagesUseCasesProvider, userUseCasesProvider));
      this.screenPlacementUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.common.domain.ScreenPlacementUseCase_Factory.create(iAccountUseCasesProvider, currentUserInfoProvider));
      this.iScreenPlacementUseCaseProvider = DoubleCheck.provider(() -> userModule.provideScreenPlacementUseCases(screenPlacementUseCaseProvider.get()));
      this.salesNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.sales.presentation.SalesNavigator_Factory.create());
      this.iSalesNavigatorProvider = DoubleCheck.provider((Provider) salesNavigatorProvider);
      this.favoriteLocalDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.data.favorites.FavoriteLocalDataSource_Factory.create());
      this.favoriteServerDataSourceProvider = (Provider) drug.vokrug.profile.data.favorites.FavoriteServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider);
      this.favoritesRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.data.favorites.FavoritesRepository_Factory.create(favoriteLocalDataSourceProvider, favoriteServerDataSourceProvider, iConfigUseCasesProvider));
      this.iFavoritesRepositoryProvider = DoubleCheck.provider((Provider) favoritesRepositoryProvider);
      this.favoritesUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.domain.favorites.FavoritesUseCases_Factory.create(iFavoritesRepositoryProvider, iUserUseCasesProvider, iVipBenefitsUseCaseProvider));
      this.iFavoritesUseCasesProvider = DoubleCheck.provider((Provider) favoritesUseCasesProvider);
      this.contentPostRepositoryImplProvider = (Provider) com.lannetia.contentpost.data.ContentPostRepositoryImpl_Factory.create(iServerDataSourceProvider, iPrefsUseCasesProvider);
      this.iContentPostRepositoryProvider = DoubleCheck.provider(() -> userModule.provideContentPostRepository(contentPostRepositoryImplProvider.get()));
      this.iSupportRepositoryProvider = () -> Preconditions.checkNotNull(networkComponent.getSupportRepository(), "Cannot return null from a non-@Nullable component method");
      this.favoriteStatsUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.profile.domain.favorites.FavoriteStatsUseCase_Factory.create());
      this.iFavoriteStatsUseCaseProvider = DoubleCheck.provider((Provider) favoriteStatsUseCaseProvider);
      this.broadcastTemplatesLocalDataSourceProvider = (Provider) drug.vokrug.broadcast.data.BroadcastTemplatesLocalDataSource_Factory.create();
      this.broadcastTemplatesServerDataSourceProvider = (Provider) drug.vokrug.broadcast.data.BroadcastTemplatesServerDataSource_Factory.create(iServerDataSourceProvider);
      this.broadcastTemplatesRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.broadcast.data.BroadcastTemplatesRepository_Factory.create(broadcastTemplatesLocalDataSourceProvider, broadcastTemplatesServerDataSourceProvider, iConfigUseCasesProvider));
      this.iBroadcastTemplatesRepositoryProvider = DoubleCheck.provider((Provider) broadcastTemplatesRepositoryProvider);
      this.salesInteractorProvider = DoubleCheck.provider((Provider) com.lannetia.billing.sales.domain.SalesInteractor_Factory.create(com_lannetia_billing_sales_domain_SalesUseCasesProvider, inAppPurchaseServiceNavigatorProvider, iBillingUseCasesProvider));
      this.presenterManagerProvider = () -> Preconditions.checkNotNull(networkComponent.getPresenterManager(), "Cannot return null from a non-@Nullable component method");
      this.searchIteratorUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.material.main.search.domain.SearchIteratorUseCasesImpl_Factory.create(iGeoSearchUseCasesProvider, userUseCasesProvider, presenterManagerProvider));
      this.iSearchIteratorUseCasesProvider = DoubleCheck.provider(() -> userModule.provideSearchIteratorUseCases(searchIteratorUseCasesImplProvider.get()));
      this.stickerNavigatorImplProvider = (Provider) drug.vokrug.stickers.navigator.StickerNavigatorImpl_Factory.create();
      this.iStickerNavigatorProvider = (Provider) stickerNavigatorImplProvider;
      this.onboardingStoriesUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.stories.domain.onboarding.OnboardingStoriesUseCases_Factory.create(iStoriesRepositoryProvider, iConfigUseCasesProvider));
      this.iOnboardingStoriesUseCasesProvider = DoubleCheck.provider((Provider) onboardingStoriesUseCasesProvider);
      this.storiesUseCasesProvider = DoubleCheck.provider(() -> new drug.vokrug.stories.domain.StoriesUseCases(iStoriesRepositoryProvider.get(), iResourceLoaderUseCasesProvider.get(), iOnboardingStoriesUseCasesProvider.get(), iVideoStreamUseCasesProvider.get(), iConfigUseCasesProvider.get()));
      this.iStoriesUseCasesProvider = DoubleCheck.provider((Provider) storiesUseCasesProvider);
      this.drawerStateUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.material.main.drawer.DrawerStateUseCase_Factory.create());
      this.streamListFabScrollHandlerProvider = DoubleCheck.provider((Provider) drug.vokrug.video.presentation.StreamListFabScrollHandler_Factory.create());
      this.videoStreamGiftsNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.video.presentation.navigation.VideoStreamGiftsNavigator_Factory.create(iCommonNavigatorProvider, iBillingNavigatorProvider, iGiftsNavigatorProvider, iVideoStreamUseCasesProvider, iVideoStreamGiftSalesUseCasesProvider, iVideoStreamRepositoryProvider, iUserUseCasesProvider, iVipNavigatorProvider));
      this.iVideoStreamGiftsNavigatorProvider = DoubleCheck.provider((Provider) videoStreamGiftsNavigatorProvider);
      this.videoStreamOfferGiftNavigatorProvider = (Provider) drug.vokrug.video.presentation.navigation.VideoStreamOfferGiftNavigator_Factory.create(iStreamingGiftOffersUseCasesProvider, iVideoStreamGiftsNavigatorProvider);
      this.iVideoStreamOfferGiftsNavigatorProvider = DoubleCheck.provider((Provider) videoStreamOfferGiftNavigatorProvider);
      this.streamingGoalsNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.video.presentation.goals.StreamingGoalsNavigator_Factory.create(iStreamingGoalsUseCasesProvider, iStreamingGoalStatsUseCaseProvider));
      this.iStreamingGoalsNavigatorProvider = DoubleCheck.provider((Provider) streamingGoalsNavigatorProvider);
      this.chatListUnreadUseCasesProvider = (Provider) drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases_Factory.create(iChatsListRepositoryProvider, iChatsUseCasesProvider, iChatFoldersUseCasesProvider);
      this.recommendedStreamUseCaseImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.RecommendedStreamUseCaseImpl_Factory.create(iAccountUseCasesProvider, iVideoStreamRepositoryProvider, iConfigUseCasesProvider));
      this.iRecommendedStreamUseCaseProvider = DoubleCheck.provider((Provider) recommendedStreamUseCaseImplProvider);
      this.streamOnboardingUseCasesImplProvider = (Provider) drug.vokrug.video.domain.StreamOnboardingUseCasesImpl_Factory.create(iConfigUseCasesProvider, iPrefsUseCasesProvider, iUserUseCasesProvider, iVideoStreamModeratorsUseCasesProvider);
      this.iStreamOnboardingUseCasesProvider = DoubleCheck.provider((Provider) streamOnboardingUseCasesImplProvider);
      this.streamPaidsAnimationOrderUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.video.domain.StreamPaidsAnimationOrderUseCase_Factory.create());
      this.iStreamPaidsAnimationOrderUseCaseProvider = DoubleCheck.provider((Provider) streamPaidsAnimationOrderUseCaseProvider);
      this.innerSubscriptionsNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigatorImpl_Factory.create());
      this.innerSubscriptionsNavigatorProvider = DoubleCheck.provider((Provider) innerSubscriptionsNavigatorImplProvider);
      this.eventsConfigUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.mian.events.eventdetails.domain.EventsConfigUseCases_Factory.create(iUserUseCasesProvider, iConfigUseCasesProvider));
      this.iEventsConfigUseCasesProvider = (Provider) eventsConfigUseCasesProvider;
      this.innerSubscriptionServerDataSourceProvider = () -> Preconditions.checkNotNull(networkComponent.getInnerSubscriptionServerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.innerSubscriptionRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.inner.subscription.data.InnerSubscriptionRepository_Factory.create(innerSubscriptionServerDataSourceProvider));
      this.iInnerSubscriptionRepositoryProvider = DoubleCheck.provider(() -> userModule.providePaidAccountRepository(innerSubscriptionRepositoryProvider.get()));
      this.innerSubscriptionUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases_Factory.create(iInnerSubscriptionRepositoryProvider, iConfigUseCasesProvider));
      this.broadcastPromoUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.broadcast.domain.BroadcastPromoUseCase_Factory.create(iConfigUseCasesProvider, iPrefsUseCasesProvider));
      this.subscriptionsNavigatorProvider = (Provider) com.lannetia.subscriptions.presentation.SubscriptionsNavigator_Factory.create();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize6() {
      this.iSubscriptionsNavigatorProvider = DoubleCheck.provider(() -> userModule.provideSubscriptionsNavigator(subscriptionsNavigatorProvider.get()));
      this.streamCompetitionNavigatorImplProvider = (Provider) drug.vokrug.video.StreamCompetitionNavigatorImpl_Factory.create(iVideoStreamNavigatorProvider, iConfigUseCasesProvider, iVideoStreamCompetitionUseCasesProvider);
      this.iStreamCompetitionNavigatorProvider = (Provider) streamCompetitionNavigatorImplProvider;
      this.iProfileRepositoryProvider = (Provider) drug.vokrug.profile.di.ProfileModule_ProvideRepositoryFactory.create(profileModule);
      this.profileInteractorProvider = (Provider) drug.vokrug.profile.domain.ProfileInteractor_Factory.create(iProfileRepositoryProvider);
      this.iProfilePresenterProvider = (Provider) drug.vokrug.profile.di.ProfileModule_ProvidePresenterFactory.create(profileModule, profileInteractorProvider, iMessagesUseCasesProvider);
      this.maskComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.mask.MaskComponent_Factory.create(contextProvider));
      this.paidActionNavigatorImplProvider = () -> new drug.vokrug.utils.payments.PaidActionNavigatorImpl(iBillingStoreNavigatorProvider.get());
      this.iPaidActionNavigatorProvider = DoubleCheck.provider(() -> userModule.providePaidActionNavigator(paidActionNavigatorImplProvider.get()));
      this.changeBadgeActionNavigatorProvider = (Provider) drug.vokrug.objects.system.actionitem.ChangeBadgeActionNavigator_Factory.create(badgesComponentProvider, iUserUseCasesProvider, iPaidActionNavigatorProvider);
      this.chatBottomSheetUseCasesProvider = () -> new drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases(iFriendsUseCasesProvider.get(), iConversationUseCasesProvider.get(), iChatsUseCasesProvider.get(), iChatParticipantsUseCasesProvider.get(), iChatPinningUseCasesProvider.get());
      this.chatFoldersOpenChatSourceUseCaseProvider = (Provider) drug.vokrug.messaging.chatfolders.domain.ChatFoldersOpenChatSourceUseCase_Factory.create(iChatFoldersUseCasesProvider);
      this.chatsListNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.presentation.ChatsListNavigatorImpl_Factory.create(iCommonNavigatorProvider, iUserNavigatorProvider, iSelectNavigatorProvider, iMessagingNavigatorProvider, iUserUseCasesProvider, iChatPinningUseCasesProvider, iChatsUseCasesProvider, iChatParticipantsUseCasesProvider, chatBottomSheetUseCasesProvider, chatFoldersOpenChatSourceUseCaseProvider));
      this.iChatsListNavigatorProvider = DoubleCheck.provider(() -> userModule.provideIChatsListNavigator(chatsListNavigatorImplProvider.get()));
      this.invitesComponentProvider = DoubleCheck.provider(() -> new drug.vokrug.system.component.invites.InvitesComponent(contextProvider.get(), userUseCasesProvider.get(), iFriendsUseCasesProvider.get(), preferencesComponentProvider.get()));
      this.iInvitesUseCasesProvider = DoubleCheck.provider(() -> userModule.provideIInvitesUseCases(invitesComponentProvider.get()));
      this.chatListPageLocalDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.data.ChatListPageLocalDataSourceImpl_Factory.create());
      this.iChatListPageLocalDataSourceProvider = DoubleCheck.provider((Provider) chatListPageLocalDataSourceImplProvider);
      this.chatListPageRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.data.ChatListPageRepositoryImpl_Factory.create(iChatListPageLocalDataSourceProvider));
      this.iChatListPageRepositoryProvider = DoubleCheck.provider((Provider) chatListPageRepositoryImplProvider);
      this.chatsListPageUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chatlist.domain.ChatsListPageUseCasesImpl_Factory.create(iConversationUseCasesProvider, iChatParticipantsUseCasesProvider, iMessagesUseCasesProvider, iChatsUseCasesProvider, iChatsListUseCasesProvider, iChatPinningUseCasesProvider, iInvitesUseCasesProvider, iUserUseCasesProvider, iOnlineStatusUseCasesProvider, iImageUseCasesProvider, iChatFoldersUseCasesProvider, iChatListPageRepositoryProvider, rxSchedulersProviderProvider));
      this.iChatsListPageUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_ProvideChatsListPageUseCasesFactory.create(userModule, chatsListPageUseCasesImplProvider));
      this.adsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.ads.domain.AdsUseCases_Factory.create(adsComponentProvider, iConfigUseCasesProvider));
      this.iAdsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.UserModule_AdsUseCasesFactory.create(userModule, adsUseCasesProvider));
      this.adViewHolderProviderProvider = DoubleCheck.provider(() -> new drug.vokrug.activity.material.main.ads.AdViewHolderProvider());
      this.iAdViewHolderProviderProvider = DoubleCheck.provider(() -> userModule.provideAdViewHolderProvider(adViewHolderProviderProvider.get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize7() {
      this.timerComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getTimerComponent(), "Cannot return null from a non-@Nullable component method");
      this.contextAccessComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getContextAccessComponent(), "Cannot return null from a non-@Nullable component method");
      this.imageStorageComponentProvider = () -> Preconditions.checkNotNull(networkComponent.getImageStorageComponent(), "Cannot return null from a non-@Nullable component method");
      this.messageStorageComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.MessageStorageComponent_Factory.create(instance -> { }, contextProvider, timerComponentProvider, imageStorageComponentProvider, resourceQueueComponentProvider));
      this.videoLoadingComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.chat.video.VideoLoadingComponent_Factory.create(resourceQueueComponentProvider, contextAccessComponentProvider));
      this.wallMessagesStorageProvider = DoubleCheck.provider((Provider) drug.vokrug.system.WallMessagesStorage_Factory.create(instance -> { }, adsComponentProvider, usersRepositoryProvider, timerComponentProvider));
      this.complimentsComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.mian.chats.ComplimentsComponent_Factory.create(instance -> { }, preferencesComponentProvider, billingProvider, usersRepositoryProvider, iFriendsUseCasesProvider, contextAccessComponentProvider));
    }

    @Override
    public drug.vokrug.common.domain.UserUseCases getUserUseCases() {
      return userUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.objects.business.CurrentUserInfo getCurrentUser() {
      return currentUserInfoProvider.get();
    }

    @Override
    public drug.vokrug.system.component.UsersRepository getUserStorageComponent() {
      return usersRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ActivityTracker getActivityTracker() {
      return activityTrackerProvider.get();
    }

    @Override
    public drug.vokrug.INotificationStorageDecorator getNotificationStorageDecorator() {
      return iNotificationStorageDecoratorProvider.get();
    }

    @Override
    public drug.vokrug.ad.IRewardedActionNavigator getRewardedAdNavigator() {
      return iRewardedActionNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.ad.IRewardedActionUseCases getRewardedActionUseCases() {
      return iRewardedActionUseCasesProvider.get();
    }

    @Override
    public java.lang.String getKamaToken() {
      return stringProvider.get();
    }

    @Override
    public drug.vokrug.statistics.domain.ISessionStatisticsUseCases getSessionStatisticsUseCases() {
      return iSessionStatisticsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.activity.profile.ProfileActivityNavigator getProfileActivityNavigator() {
      return profileActivityNavigatorProvider.get();
    }

    @Override
    public com.lannetia.core.domain.ICoreServiceUseCases getCoreServiceUseCases() {
      return iCoreServiceUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.user.IUserSessionUseCases getUserSessionUseCases() {
      return iUserSessionUseCasesProvider.get();
    }

    @Override
    public android.content.Context getAppContext() {
      return contextProvider.get();
    }

    @Override
    public drug.vokrug.system.component.PreferencesComponent getPreferencesComponent() {
      return preferencesComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.auth.AuthStorage getAuthStorage() {
      return authStorageProvider.get();
    }

    @Override
    public drug.vokrug.uikit.IResourcesProvider getResourcesProvider() {
      return iResourcesProviderProvider.get();
    }

    @Override
    public drug.vokrug.prefs.domain.IPrefsUseCases getPrefUseCases() {
      return iPrefsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.user.IUserNavigator getUserNavigator() {
      return iUserNavigatorProvider.get();
    }

    @Override
    public com.lannetia.stat.domain.IStatUseCases getStatUseCases() {
      return iStatUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.media.IMediaNavigator getMediaNavigator() {
      return iMediaNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.imageloader.domain.IImageUseCases getImageUseCases() {
      return iImageUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.EventsComponent getEventsComponent() {
      return eventsComponentProvider.get();
    }

    @Override
    public drug.vokrug.notifications.applifecycle.IAppLifecycleObserver getAppLifecycleObserver() {
      return iAppLifecycleObserverProvider.get();
    }

    @Override
    public drug.vokrug.settings.ISystemSettingsNavigator getSystemSettingsNavigator() {
      return iSystemSettingsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.ICommonNavigator getICommonNavigator() {
      return iCommonNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.account.IAccountUseCases getAccountUseCases() {
      return iAccountUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.broadcast.IBroadcastUseCases getBroadcastUseCases() {
      return iBroadcastUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.geofilter.domain.IGeoFilterUseCases getGeoFilterUseCases() {
      return iGeoFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.broadcast.IBroadcastNavigator getBroadcastNavigator() {
      return iBroadcastNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.profile.domain.IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases() {
      return iInterestsTagsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.profile.IBirthdayUseCases getBirthdayUseCases() {
      return iBirthdayUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.symbolfilter.ISymbolFilterUseCases getSymbolFilterUseCases() {
      return iSymbolFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.text.domain.ITextUseCases getTextUseCases() {
      return iTextUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.IRichTextInteractor getRichTextInteractor() {
      return iRichTextInteractorProvider.get();
    }

    @Override
    public drug.vokrug.emoticon.ISmilesRepository getSmilesRepository() {
      return iSmilesRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.blacklist.IBlackListNavigator getBlackListNavigator() {
      return iBlackListNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.moderation.IModerationNavigator getModerationNavigator() {
      return iModerationNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.ISelectNavigator getSelectNavigator() {
      return iSelectNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.user.IUserUseCases getIUserUseCases() {
      return iUserUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.location.domain.ILocationUseCases getLocationUseCases() {
      return iLocationUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.location.navigator.ILocationNavigator getLocationNavigator() {
      return iLocationNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.ad.IAttachBannerNavigator getAttachBannerNavigator() {
      return iAttachBannerNavigatorProvider.get();
    }

    @Override
    public com.lannetia.billing.sales.domain.SalesUseCases getSalesUseCases() {
      return com_lannetia_billing_sales_domain_SalesUseCasesProvider.get();
    }

    @Override
    public com.lannetia.billing.sales.ISalesUseCases getISalesUseCases() {
      return iSalesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.IMessagingNavigator getMessagingNavigator() {
      return iMessagingNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.IMainScreenNavigator getMainScreenNavigator() {
      return iMainScreenNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.StackHolder getStackHolder() {
      return stackHolderProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.IPhotoLineUseCases getPhotoLineUseCases() {
      return iPhotoLineUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases getMessagesUseCases() {
      return iMessagesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases getMediaMessagesUseCases() {
      return mediaMessagesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases getChatFoldersUseCases() {
      return iChatFoldersUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chatlist.domain.IChatsListUseCases getChatListUseCases() {
      return iChatsListUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases getChatPinningUseCases() {
      return iChatPinningUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.billing.IBillingUseCases getBillingUseCases() {
      return iBillingUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.billing.IBillingNavigator getBillingNavigator() {
      return iBillingNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.billing.IBillingStoreNavigator getBillingStoreNavigator() {
      return iBillingStoreNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository getQiwiPaymentRepository() {
      return iQiwiPaymentRepositoryProvider.get();
    }

    @Override
    public com.lannetia.withdrawal_api.domain.WithdrawalUseCase getWithdrawalUseCase() {
      return withdrawalUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.billing.IBalanceUseCases getBalanceUseCases() {
      return iBalanceUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.billing.IBalanceRepository getBalanceRepository() {
      return iBalanceRepositoryProvider.get();
    }

    @Override
    public com.lannetia.billing.balance.domain.BalanceReactorService getBalanceReactorService() {
      return balanceReactorServiceProvider.get();
    }

    @Override
    public drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases getYooKassaUseCases() {
      return yooKassaWebUseCasesProvider.get();
    }

    @Override
    public com.lannetia.billing.IYooKassaBillingServiceUseCases getYooKassaBillingServiceUseCases() {
      return iYooKassaBillingServiceUseCasesProvider.get();
    }

    @Override
    public com.lannetia.anrdetector.IAnrDetector getAnrDetector() {
      return iAnrDetectorProvider.get();
    }

    @Override
    public drug.vokrug.datetime.domain.IDateTimeUseCases getDateTimeUseCases() {
      return iDateTimeUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.geofilter.navigator.IGeoFilterNavigator getGeoFilterNavigator() {
      return iGeoFilterNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.utils.payments.impl.Billing getBilling() {
      return billingProvider.get();
    }

    @Override
    public drug.vokrug.billing.IBilling getIBilling() {
      return iBillingProvider.get();
    }

    @Override
    public drug.vokrug.navigation.UpdateNotifierNavigator getUpdateNotifierNavigator() {
      return updateNotifierNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.audio.IAudioUseCases getAudioUseCases() {
      return iAudioUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.audio.player.IAudioPlayer getAudioPlayer() {
      return iAudioPlayerProvider.get();
    }

    @Override
    public drug.vokrug.stats.IAuthStatUseCase getAuthStatUseCase() {
      return iAuthStatUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.login.ILoginService getLoginServiceInterface() {
      return iLoginServiceProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases getGeoSearchUseCases() {
      return iGeoSearchUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator getGeoSearchNavigator() {
      return iGeoSearchNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases getChatParticipantsUseCases() {
      return iChatParticipantsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.chats.IChatsUseCases getChatsUseCases() {
      return iChatsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.data.messages.IMessagesRepository getMessagesRepository() {
      return iMessagesRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.login.ILoginCounterUseCases getLoginCounterUseCases() {
      return iLoginCounterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.activity.chat.GroupChatNavigator getGroupChatNavigator() {
      return groupChatNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.gift.IGiftsUseCases getGiftsUseCases() {
      return iGiftsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.gift.IGiftsNavigator getGiftsNavigator() {
      return iGiftsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase getMessageStatsUseCase() {
      return iMessageStatsUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.ITimerUseCases getTimerUseCases() {
      return iTimerUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.update.domain.UpdateNotifierUseCases getUpdateNotifierUseCases() {
      return updateNotifierUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.onboarding.IOnboardingUseCases getOnboardingUseCases() {
      return iOnboardingUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.profile.IOnboardingNavigator getOnboardingNavigator() {
      return iOnboardingNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.moderation.IModerationUseCases getModerationUseCases() {
      return iModerationUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.permissions.IPermissionsNavigator getPermissionsNavigator() {
      return iPermissionsNavigatorProvider.get();
    }

    @Override
    public com.lannetia.contentpost.presentation.IPostPhotoNavigator getPostPhotoNavigator() {
      return iPostPhotoNavigatorProvider.get();
    }

    @Override
    public com.lannetia.camera.ICameraNavigator getCameraNavigator() {
      return iCameraNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator getDrawerNavigator() {
      return iDrawerNavigatorProvider.get();
    }

    @Override
    public com.lannetia.offerwall.domain.IOfferwallUseCases getOfferwallUseCases() {
      return iOfferwallUseCasesProvider.get();
    }

    @Override
    public com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository getCasinoQuestsRepo() {
      return iCasinoQuestsRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.ISearchUsersUseCases getSearchUsersUseCases() {
      return iSearchUsersUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.user.IFriendsUseCases getFriendsUseCases() {
      return iFriendsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IVideoStreamUseCases getVideoStreamsUseCases() {
      return iVideoStreamUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamBlockedUseCase getStreamBlockedUseCases() {
      return iStreamBlockedUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.partnercontent.IPartnerContentPresenter getPartnerContentPresenter() {
      return iPartnerContentPresenterProvider.get();
    }

    @Override
    public com.lannetia.contentpost.domain.IContentPostListUseCase getContentPostListUseCases() {
      return iContentPostListUseCaseProvider.get();
    }

    @Override
    public com.lannetia.contentpost.domain.IEventsUseCases getEventsUseCases() {
      return iEventsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.exchange.IExchangeNavigator getExchangeNavigator() {
      return iExchangeNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.exchange.IExchangeUseCases getExchangeUseCases() {
      return iExchangeUseCasesProvider.get();
    }

    @Override
    public com.lannetia.statistics.domain.IAppsFlyerRepository getAppsFlyerRepository() {
      return iAppsFlyerRepositoryProvider.get();
    }

    @Override
    public com.lannetia.statistics.domain.IOneLinkRepository getOneLinkRepository() {
      return iOneLinkRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.deeplink.IOneLinkNavigator getOneLinkNavigator() {
      return iOneLinkNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.image.domain.IImageRepository getImageRepo() {
      return iImageRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.experiments.ExperimentsRepository getExperimentsRepository() {
      return experimentsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.rateus.domain.IRateUsRepository getRateUsRepository() {
      return iRateUsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.rateus.presentation.IRateUsNavigator getRateUsNavigator() {
      return iRateUsNavigatorProvider.get();
    }

    @Override
    public com.lannetia.rateus.presentation.IInAppRateUsNavigator getInAppRateUsNavigator() {
      return iInAppRateUsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.auth.presentation.ILogoutNavigator getLogoutNavigator() {
      return iLogoutNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService() {
      return gamesInstalledNotifierReactorServiceProvider.get();
    }

    @Override
    public drug.vokrug.system.IShortcutUseCases getShortcutUseCases() {
      return iShortcutUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.contact.PermanentContactsStorage getPermanentContactsStorage() {
      return permanentContactsStorageProvider.get();
    }

    @Override
    public drug.vokrug.deeplink.IDeepLinkNavigator getDeepLinkNavigator() {
      return iDeepLinkNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.system.ISystemInfoUseCases getSystemInfoUseCases() {
      return iSystemInfoUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.saa.domain.IConnectionUseCases getConnectionUseCases() {
      return iConnectionUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.user.IOnlineStatusUseCases getOnlineStatusUseCases() {
      return iOnlineStatusUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.IMessageStatusUseCase getMessageStatusUseCase() {
      return iMessageStatusUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases getSendMessagesUseCases() {
      return iSendMessagesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.IRegionUseCases getRegionUseCases() {
      return iRegionUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.badges.BadgesComponent getBadgesComponent() {
      return badgesComponentProvider.get();
    }

    @Override
    public drug.vokrug.billing.ICasinoQuestsUseCases getCasinoQuestsUseCases() {
      return iCasinoQuestsUseCasesProvider.get();
    }

    @Override
    public com.lannetia.deeplink.domain.DeeplinkStorageRepository getDeeplinkStorageRepository() {
      return deeplinkStorageRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases getDeviceTrackerUseCases() {
      return iDeviceTrackerUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.notifications.push.domain.INotificationsUseCases getNotificationUseCases() {
      return iNotificationsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases getNotificationsUseCases() {
      return notificationsUserScopeUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
      return notificationsAppScopeUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases getInAppNotificationsUseCases() {
      return iInAppNotificationsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases getLocalMessageUseCases() {
      return iLocalMessageUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.IAddToPhotoLineUseCases getAddToPhotoLineUseCases() {
      return iAddToPhotoLineUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.chats.ChatNotificationsUseCases getChatNotificationUseCases() {
      return chatNotificationsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.rating.IRatingNavigator getRatingNavigator() {
      return iRatingNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.screenshotlock.IScreenshotLockUseCases getScreenshotLockUseCases() {
      return iScreenshotLockUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.screenshotlock.IScreenshotLocker getScreenshotLocker() {
      return iScreenshotLockerProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamGiftsListUseCases getStreamingGiftsListUseCases() {
      return iVideoStreamGiftsListUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.audio.AudioMessagesComponent getAudioMessagesComponent() {
      return audioMessagesComponentProvider.get();
    }

    @Override
    public com.lannetia.friends.data.IFriendsServerDataSource getFriendsServerDataSource() {
      return iFriendsServerDataSourceProvider.get();
    }

    @Override
    public com.lannetia.friends.domain.IFriendsRepository getFriendsRepository() {
      return iFriendsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.friends.data.IFriendsLocalDataSource getFriendsLocalDataSource() {
      return iFriendsLocalDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases() {
      return iKeyboardOverlayPurchaseActionsProviderProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.ISearchUsersFilterUseCases getSearchUsersFilterUseCases() {
      return iSearchUsersFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.ISearchFriendFilterUseCases getSearchFriendFilterUseCases() {
      return iSearchFriendFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.IComplimentsUseCases getComplimentsUseCases() {
      return iComplimentsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.SearchUsersListUseCases getSearchUsersListUseCases() {
      return searchUsersListUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.search.domain.SearchUsersParamsInteractor getSearchUsersParamsInteractor() {
      return searchUsersParamsInteractorProvider.get();
    }

    @Override
    public drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator getVideoStreamModerNavigator() {
      return iVideoStreamModerNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamModeratorsUseCases getStreamModeratorsUseCases() {
      return iVideoStreamModeratorsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.presentation.navigation.IVideoStreamNavigator getVideoStreamNavigator() {
      return iVideoStreamNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator getOpenVideoStreamNavigator() {
      return iOpenVideoStreamNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamUserRolesUseCases getVideoStreamUserRolesUseCases() {
      return iVideoStreamUserRolesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases getStreamingGiftSalesUseCases() {
      return iVideoStreamGiftSalesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamUserActionsUseCases getVideoStreamUserActionsUseCases() {
      return iVideoStreamUserActionsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamComplaintUseCases getStreamComplaintUseCases() {
      return iVideoStreamComplaintUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamRatingUseCases getStreamRatingUseCases() {
      return iStreamRatingUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamRepository getStreamsRepository() {
      return iVideoStreamRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.topstreamers.ITopStreamersRepository getTopStreamersRepository() {
      return iTopStreamersRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamCompetitionUseCases getVideoStreamsCompetitionUseCases() {
      return iVideoStreamCompetitionUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamingGiftOffersUseCases getStreamingGiftsOffersUseCases() {
      return iStreamingGiftOffersUseCasesProvider.get();
    }

    @Override
    public com.lannetia.billing.IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases() {
      return iGoogleBillingServiceUseCasesProvider.get();
    }

    @Override
    public com.lannetia.billing.IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases() {
      return iHuaweiBillingServiceUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.phone.presentation.IAccountActionsNavigator getAccountActionsNavigator() {
      return iAccountActionsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.games.IGamesUseCases getGamesUseCases() {
      return iGamesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.games.IAllGamesProvider getAllGamesProvider() {
      return iAllGamesProviderProvider.get();
    }

    @Override
    public drug.vokrug.deeplink.IDeepLinkUseCases getDeepLinkUseCases() {
      return iDeepLinkUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.zone.quiz.domain.ZoneQuizUseCases getZoneQuizUseCases() {
      return zoneQuizUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases getGhostMessagesUseCases() {
      return iGhostMessagesUseCasesProvider.get();
    }

    @Override
    public com.lannetia.appupdates.domain.InAppUpdatesUseCases getInAppUpdatesUseCases() {
      return inAppUpdatesUseCasesProvider.get();
    }

    @Override
    public com.lannetia.appupdates.domain.IInAppUpdatesRepository getInAppUpdatesRepository() {
      return iInAppUpdatesRepositoryProvider.get();
    }

    @Override
    public com.lannetia.appupdates.presentation.IInAppUpdatesNavigator getInAppUpdatesNavigator() {
      return iInAppUpdatesNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository getMessageToTopRepository() {
      return iMessageToTopRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.profile.domain.IProfilePrefsUseCase getProfilePrefsUseCase() {
      return iProfilePrefsUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.video.data.VipViewersRepository getVipViewersRepository() {
      return vipViewersRepositoryProvider.get();
    }

    @Override
    public com.lannetia.ads.domain.IYandexMediationUseCases getYandexMediationUseCases() {
      return iYandexMediationUseCasesProvider.get();
    }

    @Override
    public com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase getImpressionDataStatsUseCase() {
      return iImpressionDataStatsUseCaseProvider.get();
    }

    @Override
    public com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases getInterstitialAdsUseCases() {
      return iInterstitialAdsUseCasesProvider.get();
    }

    @Override
    public com.lannetia.billing.InAppPurchaseServiceNavigator getIAPNavigator() {
      return inAppPurchaseServiceNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase getClientOpenChatStatsUseCase() {
      return clientOpenChatStatsUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.uikit.sales.ISalesViewProvider getSalesViewProvider() {
      return iSalesViewProviderProvider.get();
    }

    @Override
    public drug.vokrug.common.domain.PopupViewsUseCases getPopupViewsUseCases() {
      return popupViewsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.common.domain.IncomeVoteUseCase getIncomeVoteUseCase() {
      return incomeVoteUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.common.domain.IScreenPlacementUseCase getScreenPlacementUseCases() {
      return iScreenPlacementUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.sales.presentation.ISalesNavigator getSalesNavigator() {
      return iSalesNavigatorProvider.get();
    }

    @Override
    public com.lannetia.favorites.domain.IFavoritesUseCases getFavoritesUseCases() {
      return iFavoritesUseCasesProvider.get();
    }

    @Override
    public com.lannetia.favorites.domain.IFavoritesRepository getFavoritesRepository() {
      return iFavoritesRepositoryProvider.get();
    }

    @Override
    public com.lannetia.contentpost.domain.IContentPostRepository getContentPostRepository() {
      return iContentPostRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.data.ISupportRepository getSupportRepository() {
      return iSupportRepositoryProvider.get();
    }

    @Override
    public com.lannetia.subscriptions.domain.ISubscriptionsRepository getSubscriptionsRepository() {
      return iSubscriptionsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.favorites.domain.IFavoriteStatsUseCase getFavoriteStatUseCase() {
      return iFavoriteStatsUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.broadcast.IBroadcastTemplatesRepository getBroadcastTemplatesRepository() {
      return iBroadcastTemplatesRepositoryProvider.get();
    }

    @Override
    public com.lannetia.billing.sales.domain.SalesInteractor getSalesInteractor() {
      return salesInteractorProvider.get();
    }

    @Override
    public drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator getWeakDialogsNavigator() {
      return iVideoStreamWeakDialogsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases getSearchIteratorUseCases() {
      return iSearchIteratorUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.IConversationUseCases getConversationUseCases() {
      return iConversationUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository getEventDetailsRepository() {
      return iEventDetailsRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.stories.IStoriesNavigator getStoriesNavigator() {
      return iStoriesNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.sticker.IStickersUseCases getStickersUseCases() {
      return iStickersUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.sticker.IStickerNavigator getStickersNavigator() {
      return iStickerNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.stories.domain.IStoriesUseCases getStoriesUseCases() {
      return iStoriesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.stories.IOnboardingStoriesUseCases getOnboardingStoriesUseCase() {
      return iOnboardingStoriesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.stories.IStreamerOnboardingStoriesUseCase getStreamerOnboardingUseCase() {
      return iStreamerOnboardingStoriesUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.drawer.DrawerStateUseCase getDrawerStateUseCase() {
      return drawerStateUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamingGiftStatsUseCases getStreamingGiftStatsUseCases() {
      return iStreamingGiftStatsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.presentation.StreamListFabScrollHandler getStreamListFabScrollHandler() {
      return streamListFabScrollHandlerProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator getVideoStreamGiftOfferNavigator() {
      return iVideoStreamOfferGiftsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamingGoalsNavigator getStreamingGoalsNavigator() {
      return iStreamingGoalsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamingGoalsUseCases getStreamingGoalsUseCases() {
      return iStreamingGoalsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamingGoalStatsUseCase getStreamingGoalsStatUseCase() {
      return iStreamingGoalStatsUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases getChatListUnreadUseCases() {
      return chatListUnreadUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IRecommendedStreamUseCase getRecommendedStreamUseCase() {
      return iRecommendedStreamUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IStreamOnboardingUseCases getStreamOnboardingUseCases() {
      return iStreamOnboardingUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.StreamListsRefreshUseCase getStreamListsRefreshUseCase() {
      return streamListsRefreshUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.config.IConfigUseCases getConfigUseCases() {
      return iConfigUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.server.data.loading.IResourceLoaderUseCases getResourceLoaderUseCases() {
      return iResourceLoaderUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase getStreamPaidsAnimationOrderUseCase() {
      return iStreamPaidsAnimationOrderUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator getInnerSubscriptionsNavigator() {
      return innerSubscriptionsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases getEventsConfigUseCases() {
      return iEventsConfigUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.vip.IVipNavigator getVipNavigator() {
      return iVipNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases getInnerSubscriptionUseCases() {
      return innerSubscriptionUseCasesProvider.get();
    }

    @Override
    public com.lannetia.network.IConnectionInfoUseCases getConnectionInfoUseCases() {
      return iConnectionInfoUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.vip.IVipBenefitsUseCase getVipBenefitsUseCase() {
      return iVipBenefitsUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.broadcast.domain.BroadcastPromoUseCase getBroadcastPromoUseCase() {
      return broadcastPromoUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IStreamFansUseCases getStreamFansUseCases() {
      return iStreamFansUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase getStreamActionsPanelUseCase() {
      return iStreamActionsPanelUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.videostreams.IVideoStreamGiftsNavigator getVideoStreamGiftsNavigator() {
      return iVideoStreamGiftsNavigatorProvider.get();
    }

    @Override
    public com.lannetia.subscriptions.ISubscriptionsNavigator getSubscriptionsNavigator() {
      return iSubscriptionsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator getStreamCompetitionNavigator() {
      return iStreamCompetitionNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.profile.presentation.my.presenter.IProfilePresenter getProfilePresenter() {
      return iProfilePresenterProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.navigator.ISupportNavigator getSupportNavigator() {
      return iSupportNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.ISupportUseCases getSupportUseCases() {
      return iSupportUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.activity.mask.MaskComponent getMaskComponent() {
      return maskComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.guests.GuestsComponent getGuestsComponent() {
      return guestsComponentProvider.get();
    }

    @Override
    public drug.vokrug.utils.payments.IPaidActionNavigator getPaidActionNavigator() {
      return iPaidActionNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.objects.system.actionitem.ChangeBadgeActionNavigator getChangeBadgeActionNavigator() {
      return changeBadgeActionNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.activity.moderation.ModerationComponent getModerationComponent() {
      return moderationComponentProvider.get();
    }

    @Override
    public drug.vokrug.link.ILinkNavigator getLinkNavigator() {
      return iLinkNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chatlist.presentation.IChatsListNavigator getChatsListNavigator() {
      return iChatsListNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.stickers.data.StickerHintsRepository getStickerHints() {
      return stickerHintsRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.system.component.invites.InvitesComponent getInvitesComponent() {
      return invitesComponentProvider.get();
    }

    @Override
    public drug.vokrug.invites.IInvitesUseCases getInvitesUseCases() {
      return iInvitesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases getChatsListPageUseCases() {
      return iChatsListPageUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ads.AdsComponent getAdsComponent() {
      return adsComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.MessageStorageComponent getMessageStorageComponent() {
      return messageStorageComponentProvider.get();
    }

    @Override
    public drug.vokrug.activity.chat.video.VideoLoadingComponent getVideoLoadingComponent() {
      return videoLoadingComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.WallMessagesStorage getWallMessagesStorage() {
      return wallMessagesStorageProvider.get();
    }

    @Override
    public drug.vokrug.activity.mian.chats.ComplimentsComponent getComplimentsComponent() {
      return complimentsComponentProvider.get();
    }

    @Override
    public drug.vokrug.ad.IAdsUseCases getAdsUseCases() {
      return iAdsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.dfm.IDynamicFeatureInstaller getDynamicFeatureInstaller() {
      return iDynamicFeatureInstallerProvider.get();
    }

    @Override
    public drug.vokrug.uikit.ad.IAdViewHolderProvider getAdViewHolderProvider() {
      return iAdViewHolderProviderProvider.get();
    }

    /**
     * WishUserModule (with WishNetworkModule, which binds nothing), unscoped as the module binds it but for
     * the one wish repository, whose filters, chosen type and create and delete streams the screens share:
     * each use case over the repositories, each repository over the server's data sources (the
     * repositories take the concrete data sources, so the module's data source bindings have no users).
     * The module's internal identity bindings without a JVM name hand on the instance as it is.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initializeWish() {
      Provider typesProvider = drug.vokrug.wish.data.datasource.CloudWishTypesDataSource_Factory.create(iServerDataSourceProvider);
      Provider userWishesProvider = drug.vokrug.wish.data.datasource.CloudUserWishesDataSource_Factory.create(iServerDataSourceProvider);
      Provider createProvider = drug.vokrug.wish.data.datasource.CloudWishCreateDataSource_Factory.create(iServerDataSourceProvider);
      Provider deleteProvider = drug.vokrug.wish.data.datasource.CloudWishDeleteDataSource_Factory.create(iServerDataSourceProvider);
      Provider clustersProvider = drug.vokrug.wish.data.datasource.CloudClusterWishesDataSource_Factory.create(iServerDataSourceProvider);
      Provider joinProvider = drug.vokrug.wish.data.datasource.CloudWishJoinDataSource_Factory.create(iServerDataSourceProvider);
      Provider unjoinProvider = drug.vokrug.wish.data.datasource.CloudWishUnjoinDataSource_Factory.create(iServerDataSourceProvider);
      this.iWishRepositoryProvider = DoubleCheck.provider(() -> drug.vokrug.wish.data.WishRepository_Factory.create(typesProvider, userWishesProvider, createProvider, deleteProvider, clustersProvider, joinProvider, unjoinProvider, iDateTimeUseCasesProvider, iLocationUseCasesProvider).get());
      Provider placeRepositoryProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIPlaceRepository$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.data.PlaceRepository_Factory.create(drug.vokrug.wish.data.datasource.CloudPlaceDataSource_Factory.create(iServerDataSourceProvider)));
      this.iWishCardUseCasesProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIWishCardUseCases$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.domain.WishCardUseCases_Factory.create(iWishRepositoryProvider));
      this.iWishClusterWishListUseCasesProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIWishClusterWishListUseCases$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.domain.WishClusterWishListUseCases_Factory.create(iWishRepositoryProvider));
      this.iWishConstructorMapPointUseCasesProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIWishConstructorMapPointUseCases$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.domain.WishConstructorMapPointUseCases_Factory.create(placeRepositoryProvider, iWishRepositoryProvider));
      this.iWishConstructorOutFilterUseCasesProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIWishConstructorOutFilterUseCases$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.domain.WishConstructorOutFilterUseCases_Factory.create(iWishRepositoryProvider));
      this.iWishConstructorTypeListUseCasesProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIWishConstructorTypeListUseCases$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.domain.WishConstructorTypeListUseCases_Factory.create(iWishRepositoryProvider));
      this.iWishConstructorUseCasesProvider = () -> drug.vokrug.wish.dagger.WishUserModule_ProvideIWishConstructorUseCases$wish_dgvgReleaseFactory.provideInstance(wishUserModule, drug.vokrug.wish.domain.WishConstructorUseCases_Factory.create(iWishRepositoryProvider));
      this.iWishInFilterUseCasesProvider = () -> drug.vokrug.wish.domain.WishInFilterUseCases_Factory.create(iWishRepositoryProvider).get();
      this.iWishMapUseCasesProvider = () -> drug.vokrug.wish.domain.WishMapUseCases_Factory.create(() -> drug.vokrug.wish.data.WishMapRepository_Factory.create(drug.vokrug.wish.data.datasource.CloudWishMapDataSource_Factory.create(iServerDataSourceProvider)).get(), iWishRepositoryProvider).get();
      this.iWishNearestListUseCasesProvider = () -> drug.vokrug.wish.domain.WishNearestListUseCases_Factory.create(() -> drug.vokrug.wish.data.WishNearestRepository_Factory.create(drug.vokrug.wish.data.datasource.CloudWishNearestDataSource_Factory.create(iServerDataSourceProvider)).get(), iWishRepositoryProvider).get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishCardUseCases getWishCardUseCases() {
      return iWishCardUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishClusterWishListUseCases getWishClusterWishListUseCases() {
      return iWishClusterWishListUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishConstructorMapPointUseCases getWishConstructorMapPointUseCases() {
      return iWishConstructorMapPointUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases getWishConstructorOutFilterUseCases() {
      return iWishConstructorOutFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishConstructorTypeListUseCases getWishConstructorTypeListUseCases() {
      return iWishConstructorTypeListUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishConstructorUseCases getWishConstructorUseCases() {
      return iWishConstructorUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishInFilterUseCases getWishInFilterUseCases() {
      return iWishInFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishMapUseCases getWishMapUseCases() {
      return iWishMapUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.wish.domain.IWishNearestListUseCases getWishNearestListUseCases() {
      return iWishNearestListUseCasesProvider.get();
    }

    private Provider<drug.vokrug.system.component.ServiceComponent> serviceComponentProvider;

    @Override
    public synchronized drug.vokrug.system.component.ServiceComponent getServiceComponent() {
      // held once per user component, like the other parts that Components.dropUserComponent destroys
      if (serviceComponentProvider == null) {
        serviceComponentProvider = DoubleCheck.provider(drug.vokrug.system.component.ServiceComponent_Factory.create(contextProvider, iNotificationsUseCasesProvider));
      }
      return serviceComponentProvider.get();
    }
  }
}
