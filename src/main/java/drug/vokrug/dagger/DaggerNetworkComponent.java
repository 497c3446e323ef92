package drug.vokrug.dagger;

import com.lannetia.ads.di.InnerAdsNetworkDataSourceDecoratorModule;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import drug.vokrug.activity.Launcher;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule;
import drug.vokrug.video.dagger.VideoStreamCompetitionDataSourceDecoratorModule;

public final class DaggerNetworkComponent {
  private DaggerNetworkComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ClientRxNetworkModule clientRxNetworkModule;

    private UtilsNetworkModule utilsNetworkModule;

    private AppLifeCycleModule appLifeCycleModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * networkModule, utilsNetworkModule and appLifeCycleModule default to new instances, while
     * clientRxNetworkModule and coreComponent must be set. A default is written into the builder
     * even when a later check fails, and a repeated build() reuses it.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // required module must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(clientRxNetworkModule, ClientRxNetworkModule.class);
      if (utilsNetworkModule == null) {
        this.utilsNetworkModule = new UtilsNetworkModule();
      }
      if (appLifeCycleModule == null) {
        this.appLifeCycleModule = new AppLifeCycleModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new NetworkComponentImpl(networkModule, clientRxNetworkModule, utilsNetworkModule, appLifeCycleModule, coreComponent);
    }

    /**
     * The argument is null-checked and then discarded, so passing a module here has no effect on
     * the built component.
     */
    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Objects.requireNonNull(messagingNetworkModule);
      return this;
    }

    /**
     * As with messagingNetworkModule, the module is only checked for null and is never stored.
     */
    @Deprecated
    public Builder innerAdsNetworkDataSourceDecoratorModule(
        InnerAdsNetworkDataSourceDecoratorModule innerAdsNetworkDataSourceDecoratorModule) {
      Objects.requireNonNull(innerAdsNetworkDataSourceDecoratorModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Objects.requireNonNull(coreComponent);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    /**
     * As with messagingNetworkModule, the module is only checked for null and is never stored.
     */
    @Deprecated
    public Builder videoStreamCompetitionDataSourceDecoratorModule(
        VideoStreamCompetitionDataSourceDecoratorModule videoStreamCompetitionDataSourceDecoratorModule) {
      Objects.requireNonNull(videoStreamCompetitionDataSourceDecoratorModule);
      return this;
    }

    public Builder clientRxNetworkModule(ClientRxNetworkModule clientRxNetworkModule) {
      this.clientRxNetworkModule = Objects.requireNonNull(clientRxNetworkModule);
      return this;
    }

    public Builder utilsNetworkModule(UtilsNetworkModule utilsNetworkModule) {
      this.utilsNetworkModule = Objects.requireNonNull(utilsNetworkModule);
      return this;
    }

    public Builder appLifeCycleModule(AppLifeCycleModule appLifeCycleModule) {
      this.appLifeCycleModule = Objects.requireNonNull(appLifeCycleModule);
      return this;
    }
  }

  /**
   * The network graph (NetworkScope): the server client, data sources, repositories and use cases,
   * each through the tree's own factories and the modules the builder holds; what the core graph
   * hands out comes from the core component's getters; scoped bindings held once per component by
   * DoubleCheck.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    private final NetworkModule networkModule;

    private final ClientRxNetworkModule clientRxNetworkModule;

    private final UtilsNetworkModule utilsNetworkModule;

    private final AppLifeCycleModule appLifeCycleModule;

    private final CoreComponent coreComponent;

    private Provider<android.content.Context> contextProvider;

    private Provider<drug.vokrug.server.data.ClientState> clientStateProvider;

    private Provider<drug.vokrug.server.data.ClientComponent> clientComponentProvider;

    private Provider<drug.vokrug.system.ServerSystemInfoListener> serverSystemInfoListenerProvider;

    private Provider<drug.vokrug.system.auth.AuthStorage> authStorageProvider;

    private Provider<drug.vokrug.prefs.domain.IPrefsUseCases> iPrefsUseCasesProvider;

    private Provider<drug.vokrug.datetime.data.DateTimeRepository> dateTimeRepositoryProvider;

    private Provider<drug.vokrug.datetime.domain.IDateTimeRepository> iDateTimeRepositoryProvider;

    private Provider<drug.vokrug.datetime.domain.DateTimeUseCases> dateTimeUseCasesProvider;

    private Provider<drug.vokrug.datetime.domain.IDateTimeUseCases> iDateTimeUseCasesProvider;

    private Provider<drug.vokrug.utils.ServerDataParser> serverDataParserProvider;

    private Provider<drug.vokrug.IServerDataParser> iServerDataParserProvider;

    private Provider<drug.vokrug.server.data.CommandQueueComponent> commandQueueComponentProvider;

    private Provider<drug.vokrug.server.data.ServerDataSource> serverDataSourceProvider;

    private Provider<drug.vokrug.server.data.IServerDataSource> iServerDataSourceProvider;

    private Provider<drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource> symbolFilterServerDataSourceProvider;

    private Provider<drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource> iSymbolFilterDataSourceProvider;

    private Provider<drug.vokrug.location.data.LocationRepositoryImpl> locationRepositoryImplProvider;

    private Provider<drug.vokrug.location.domain.ILocationRepository> iLocationRepositoryProvider;

    private Provider<com.lannetia.services.location.domain.ILocationServiceUseCases> iLocationServiceUseCasesProvider;

    private Provider<drug.vokrug.location.domain.LocationUseCases> locationUseCasesProvider;

    private Provider<drug.vokrug.ICommonNavigator> iCommonNavigatorProvider;

    private Provider<drug.vokrug.settings.ISystemSettingsNavigator> iSystemSettingsNavigatorProvider;

    private Provider<drug.vokrug.location.navigator.LocationNavigatorImpl> locationNavigatorImplProvider;

    private Provider<drug.vokrug.location.navigator.ILocationNavigator> iLocationNavigatorProvider;

    private Provider<drug.vokrug.system.component.ActivityTracker> activityTrackerProvider;

    private Provider<drug.vokrug.system.MetaTracker> metaTrackerProvider;

    private Provider<drug.vokrug.system.component.AppStateComponent> appStateComponentProvider;

    private Provider<drug.vokrug.system.UserStateComponent> userStateComponentProvider;

    private Provider<drug.vokrug.system.component.badges.BadgesComponent> badgesComponentProvider;

    private Provider<drug.vokrug.system.IHardwareInfoUseCases> iHardwareInfoUseCasesProvider;

    private Provider<drug.vokrug.system.IThemesUseCases> iThemesUseCasesProvider;

    private Provider<com.lannetia.auth.data.AuthServerDataSource> authServerDataSourceProvider;

    private Provider<com.lannetia.auth.data.AuthRepository> authRepositoryProvider;

    private Provider<com.lannetia.auth.data.RegistrationRepository> registrationRepositoryProvider;

    private Provider<drug.vokrug.system.IDeviceInfoUseCases> iDeviceInfoUseCasesProvider;

    private Provider<drug.vokrug.config.IConfigUseCases> iConfigUseCasesProvider;

    private Provider<drug.vokrug.system.component.RegionsComponent> regionsComponentProvider;

    private Provider<drug.vokrug.IRegionUseCases> iRegionUseCasesProvider;

    private Provider<drug.vokrug.sms.domain.ISmsRetrieverUseCases> iSmsRetrieverUseCasesProvider;

    private Provider<drug.vokrug.buildconfig.IBuildInfoProvider> iBuildInfoProviderProvider;

    private Provider<drug.vokrug.stats.IAuthStatUseCase> iAuthStatUseCaseProvider;

    private Provider<com.lannetia.auth.domain.AuthUseCasesImpl> authUseCasesImplProvider;

    private Provider<drug.vokrug.auth.domain.IAuthUseCases> iAuthUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl> supportServerDataSourceImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.ISupportServerDataSource> iSupportServerDataSourceProvider;

    private Provider<drug.vokrug.messaging.chat.data.SupportRepositoryImpl> supportRepositoryImplProvider;

    private Provider<drug.vokrug.messaging.chat.data.ISupportRepository> iSupportRepositoryProvider;

    private Provider<drug.vokrug.messaging.chat.domain.SupportUseCasesImpl> supportUseCasesImplProvider;

    private Provider<drug.vokrug.messaging.chat.domain.ISupportUseCases> iSupportUseCasesProvider;

    private Provider<drug.vokrug.location.domain.ILocationUseCases> iLocationUseCasesProvider;

    private Provider<com.lannetia.statistics.domain.IAppsFlyerRepository> iAppsFlyerRepositoryProvider;

    private Provider<com.lannetia.onboarding.data.OnboardingServerDataSourceImpl> onboardingServerDataSourceImplProvider;

    private Provider<com.lannetia.onboarding.data.IOnboardingServerDataSource> iOnboardingServerDataSourceProvider;

    private Provider<com.lannetia.auth.data.PhoneChangeServerDataSource> phoneChangeServerDataSourceProvider;

    private Provider<com.lannetia.auth.data.PhoneChangeRepository> phoneChangeRepositoryProvider;

    private Provider<drug.vokrug.system.LoginService> loginServiceProvider;

    private Provider<drug.vokrug.system.component.ResourceQueueComponent> resourceQueueComponentProvider;

    private Provider<mvp.DataProviderManager> dataProviderManagerProvider;

    private Provider<drug.vokrug.system.component.TimerComponent> timerComponentProvider;

    private Provider<drug.vokrug.image.data.ImageServerDataSource> imageServerDataSourceProvider;

    private Provider<drug.vokrug.image.IMemoryManager> iMemoryManagerProvider;

    private Provider<drug.vokrug.image.data.ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

    private Provider<drug.vokrug.image.data.RxSchedulersImageDataSource> rxSchedulersImageDataSourceProvider;

    private Provider<drug.vokrug.image.data.QueueImageServerDataSource> queueImageServerDataSourceProvider;

    private Provider<drug.vokrug.image.data.ImageFastCacheDataSource> imageFastCacheDataSourceProvider;

    private Provider<drug.vokrug.image.data.ImageGalleryDataSource> imageGalleryDataSourceProvider;

    private Provider<drug.vokrug.image.data.ImageRepository> imageRepositoryProvider;

    private Provider<drug.vokrug.image.domain.IImageRepository> iImageRepositoryProvider;

    private Provider<drug.vokrug.system.ClientCore> clientCoreProvider;

    private Provider<mvp.PresenterManager> presenterManagerProvider;

    private Provider<drug.vokrug.image.domain.ImageUseCases> imageUseCasesProvider;

    private Provider<drug.vokrug.image.ImageLoader> imageLoaderProvider;

    private Provider<drug.vokrug.dagger.NetworkFastInit> networkFastInitProvider;

    private Provider<drug.vokrug.system.component.ImageStorageComponent> imageStorageComponentProvider;

    private Provider<drug.vokrug.system.component.badges.BadgeResourceRefFactory> badgeResourceRefFactoryProvider;

    private Provider<drug.vokrug.system.component.ImageCacheComponent> imageCacheComponentProvider;

    private Provider<drug.vokrug.login.ILoginService> iLoginServiceProvider;

    private Provider<mvp.StorageManager> storageManagerProvider;

    private Provider<drug.vokrug.broadcast.data.BroadcastServerDataSource> broadcastServerDataSourceProvider;

    private Provider<drug.vokrug.broadcast.data.IBroadcastDataSource> iBroadcastDataSourceProvider;

    private Provider<drug.vokrug.system.fcm.RemoteConfigComponent> remoteConfigComponentProvider;

    private Provider<drug.vokrug.system.component.ShortcutComponent> shortcutComponentProvider;

    private Provider<drug.vokrug.update.domain.UpdateNotifierUseCases> updateNotifierUseCasesProvider;

    private Provider<drug.vokrug.navigation.UpdateNotifierNavigator> updateNotifierNavigatorProvider;

    private Provider<drug.vokrug.deeplink.IDeepLinkUseCases> iDeepLinkUseCasesProvider;

    private Provider<drug.vokrug.system.component.ContextAccessComponent> contextAccessComponentProvider;

    private Provider<drug.vokrug.geofilter.data.GeoFilterRepositoryImpl> geoFilterRepositoryImplProvider;

    private Provider<drug.vokrug.geofilter.domain.IGeoFilterRepository> iGeoFilterRepositoryProvider;

    private Provider<drug.vokrug.geofilter.domain.GeoFilterUseCases> geoFilterUseCasesProvider;

    private Provider<drug.vokrug.geofilter.domain.IGeoFilterUseCases> iGeoFilterUseCasesProvider;

    private Provider<drug.vokrug.geofilter.navigator.GeoFilterNavigatorImpl> geoFilterNavigatorImplProvider;

    private Provider<drug.vokrug.geofilter.navigator.IGeoFilterNavigator> iGeoFilterNavigatorProvider;

    private Provider<drug.vokrug.imageloader.domain.IImageUseCases> iImageUseCasesProvider;

    private Provider<drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource> complimentsServerDataSourceProvider;

    private Provider<drug.vokrug.account.data.AccountServerDataSource> accountServerDataSourceProvider;

    private Provider<drug.vokrug.navigation.MessagingNavigatorImpl> messagingNavigatorImplProvider;

    private Provider<drug.vokrug.messaging.IMessagingNavigator> iMessagingNavigatorProvider;

    private Provider<drug.vokrug.uikit.IResourcesProvider> iResourcesProviderProvider;

    private Provider<drug.vokrug.system.IClientCore> iClientCoreProvider;

    private Provider<drug.vokrug.video.data.server.VideoStreamServerDataSource> videoStreamServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.StreamerWithdrawalServerDataSource> streamerWithdrawalServerDataSourceProvider;

    private Provider<drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider> iKeyboardOverlayPurchaseActionsProviderProvider;

    private Provider<drug.vokrug.emoticon.ISmilesRepository> iSmilesRepositoryProvider;

    private Provider<drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource> geoSearchServerDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource> iDeviceInfoDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource> iDeviceTrackerDataSourceProvider;

    private Provider<drug.vokrug.stickers.data.StickersServerDataSource> stickersServerDataSourceProvider;

    private Provider<drug.vokrug.dbwrapper.IDBWrapper> iDBWrapperProvider;

    private Provider<drug.vokrug.stickers.data.StickersRatingDataSource> stickersRatingDataSourceProvider;

    private Provider<drug.vokrug.stickers.data.StickersRepositoryImpl> stickersRepositoryImplProvider;

    private Provider<drug.vokrug.stickers.domain.IStickersRepository> iStickersRepositoryProvider;

    private Provider<drug.vokrug.stories.data.server.StoriesDataSource> storiesDataSourceProvider;

    private Provider<drug.vokrug.stories.data.server.IStoriesDataSource> iStoriesDataSourceProvider;

    private Provider<drug.vokrug.stories.data.StoriesRepository> storiesRepositoryProvider;

    private Provider<drug.vokrug.stories.domain.IStoriesRepository> iStoriesRepositoryProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository> iApkInfoRepositoryProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository> iSensorInfoRepositoryProvider;

    private Provider<drug.vokrug.notifications.push.domain.INotificationsUseCases> iNotificationsUseCasesProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

    private Provider<drug.vokrug.system.IShortcutUseCases> iShortcutUseCasesProvider;

    private Provider<drug.vokrug.notifications.applifecycle.AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<drug.vokrug.notifications.applifecycle.IAppLifecycleObserver> iAppLifecycleObserverProvider;

    private Provider<drug.vokrug.system.component.AppClientComponent> appClientComponentProvider;

    private Provider<drug.vokrug.text.domain.TextUseCases> textUseCasesProvider;

    private Provider<drug.vokrug.text.domain.ITextUseCases> iTextUseCasesProvider;

    private Provider<drug.vokrug.gifts.data.GiftsServerDataSource> giftsServerDataSourceProvider;

    private Provider<drug.vokrug.gifts.data.GiftsRepositoryImpl> giftsRepositoryImplProvider;

    private Provider<drug.vokrug.gifts.domain.IGiftsRepository> iGiftsRepositoryProvider;

    private Provider<com.lannetia.stat.domain.IStatUseCases> iStatUseCasesProvider;

    private Provider<drug.vokrug.messaging.chat.navigator.SupportNavigator> supportNavigatorProvider;

    private Provider<drug.vokrug.messaging.chat.navigator.ISupportNavigator> iSupportNavigatorProvider;

    private Provider<drug.vokrug.billing.data.InAppPurchaseServerDataSource> inAppPurchaseServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.IInAppPurchaseServerDataSource> iInAppPurchaseServerDataSourceProvider;

    private Provider<com.lannetia.billing.sales.data.SalesDataSource> salesDataSourceProvider;

    private Provider<drug.vokrug.IRichTextInteractor> iRichTextInteractorProvider;

    private Provider<drug.vokrug.billing.data.BillingServerDataSourceImpl> billingServerDataSourceImplProvider;

    private Provider<drug.vokrug.billing.data.IBillingServerDataSource> iBillingServerDataSourceProvider;

    private Provider<drug.vokrug.sms.sending.SendSmsUseCases> sendSmsUseCasesProvider;

    private Provider<drug.vokrug.saa.domain.ConnectionUseCases> connectionUseCasesProvider;

    private Provider<drug.vokrug.saa.domain.IConnectionUseCases> iConnectionUseCasesProvider;

    private Provider<drug.vokrug.auth.presentation.LogoutNavigator> logoutNavigatorProvider;

    private Provider<drug.vokrug.auth.presentation.ILogoutNavigator> iLogoutNavigatorProvider;

    private Provider<drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider;

    private Provider<drug.vokrug.zone.quiz.domain.IZoneQuizDataSource> iZoneQuizDataSourceProvider;

    private Provider<drug.vokrug.fakeIds.IFakeIdUseCases> iFakeIdUseCasesProvider;

    private Provider<drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource> innerSubscriptionServerDataSourceProvider;

    private Provider<com.lannetia.appupdates.data.InAppUpdatesRepositoryImpl> inAppUpdatesRepositoryImplProvider;

    private Provider<com.lannetia.appupdates.domain.IInAppUpdatesRepository> iInAppUpdatesRepositoryProvider;

    private Provider<com.lannetia.appupdates.domain.InAppUpdatesUseCases> inAppUpdatesUseCasesProvider;

    private Provider<com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase> inAppUpdatesLoggingUseCaseProvider;

    private Provider<com.lannetia.appupdates.presentation.PlayMarketInAppUpdatesNavigator> playMarketInAppUpdatesNavigatorProvider;

    private Provider<com.lannetia.appupdates.presentation.IInAppUpdatesNavigator> iInAppUpdatesNavigatorProvider;

    private Provider<drug.vokrug.billing.data.PaidServiceServerDataSource> paidServiceServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.IPaidServiceServerDataSource> iPaidServiceServerDataSourceProvider;

    private Provider<drug.vokrug.billing.data.PaidServiceRepository> paidServiceRepositoryProvider;

    private Provider<drug.vokrug.billing.domain.IPaidServiceRepository> iPaidServiceRepositoryProvider;

    private Provider<com.lannetia.statistics.domain.IOneLinkRepository> iOneLinkRepositoryProvider;

    private Provider<drug.vokrug.deeplink.IOneLinkNavigator> iOneLinkNavigatorProvider;

    private Provider<com.lannetia.network.ConnectionInfoUseCases> connectionInfoUseCasesProvider;

    private Provider<com.lannetia.network.IConnectionInfoUseCases> iConnectionInfoUseCasesProvider;

    private Provider<com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl> rewardedActionServerDataSourceImplProvider;

    private Provider<com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource> iRewardedActionServerDataSourceProvider;

    private Provider<drug.vokrug.imageloader.IImageCompressUseCases> iImageCompressUseCasesProvider;

    private Provider<drug.vokrug.ads.data.AdsServerDataSource> adsServerDataSourceProvider;

    private Provider<drug.vokrug.ads.data.IAdsServerDataSource> iAdsServerDataSourceProvider;

    private Provider<drug.vokrug.ads.data.AdsRepository> adsRepositoryProvider;

    private Provider<drug.vokrug.ads.domain.IAdsRepository> iAdsRepositoryProvider;

    private Provider<com.lannetia.anrdetector.AnrDetector> anrDetectorProvider;

    private Provider<com.lannetia.anrdetector.IAnrDetector> iAnrDetectorProvider;

    private Provider<com.lannetia.ads.data.interstitial.InterstitialAdsInMemoryDataSource> interstitialAdsInMemoryDataSourceProvider;

    private Provider<com.lannetia.ads.data.interstitial.IInterstitialAdsLocalDataSource> iInterstitialAdsLocalDataSourceProvider;

    private Provider<com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl> interstitialAdsRepositoryImplProvider;

    private Provider<com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository> iInterstitialAdsRepositoryProvider;

    private Provider<com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl> innerAdsServerDataSourceImplProvider;

    private Provider<com.lannetia.ads.data.innerads.IInnerAdsServerDataSource> iInnerAdsServerDataSourceProvider;

    private Provider<drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl> resourceLoaderServerDataSourceImplProvider;

    private Provider<drug.vokrug.server.data.loading.IResourceLoaderServerDataSource> iResourceLoaderServerDataSourceProvider;

    private Provider<drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl> resourceLoaderLocalDataSourceImplProvider;

    private Provider<drug.vokrug.server.data.loading.IResourceLoaderLocalDataSource> iResourceLoaderLocalDataSourceProvider;

    private Provider<drug.vokrug.server.data.loading.ResourceLoaderRepositoryImpl> resourceLoaderRepositoryImplProvider;

    private Provider<drug.vokrug.server.data.loading.IResourceLoaderRepository> iResourceLoaderRepositoryProvider;

    private Provider<drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl> resourceLoaderUseCasesImplProvider;

    private Provider<drug.vokrug.server.data.loading.IResourceLoaderUseCases> iResourceLoaderUseCasesProvider;

    private Provider<drug.vokrug.permissions.IPermissionsNavigator> iPermissionsNavigatorProvider;

    private Provider<drug.vokrug.dfm.DynamicFeatureInstallerImpl> dynamicFeatureInstallerImplProvider;

    private Provider<drug.vokrug.dfm.IDynamicFeatureInstaller> iDynamicFeatureInstallerProvider;

    private Provider<com.lannetia.core.domain.ICoreServiceUseCases> iCoreServiceUseCasesProvider;

    private Provider<drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl> videoStreamCompetitionServerDataSourceImplProvider;

    private Provider<drug.vokrug.video.data.IVideoStreamCompetitionServerDataSource> iVideoStreamCompetitionServerDataSourceProvider;

    private Provider<drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl> videoStreamCompetitionRepositoryImplProvider;

    private Provider<drug.vokrug.video.domain.IVideoStreamCompetitionRepository> iVideoStreamCompetitionRepositoryProvider;

    private Provider<drug.vokrug.activity.material.main.StackHolder> stackHolderProvider;

    private NetworkComponentImpl(NetworkModule networkModule,
        ClientRxNetworkModule clientRxNetworkModule, UtilsNetworkModule utilsNetworkModule,
        AppLifeCycleModule appLifeCycleModule, CoreComponent coreComponent) {
      this.networkModule = networkModule;
      this.clientRxNetworkModule = clientRxNetworkModule;
      this.utilsNetworkModule = utilsNetworkModule;
      this.appLifeCycleModule = appLifeCycleModule;
      this.coreComponent = coreComponent;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.contextProvider = () -> Preconditions.checkNotNull(coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      this.clientStateProvider = DoubleCheck.provider((Provider) drug.vokrug.server.data.ClientState_Factory.create(contextProvider));
      this.clientComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.ClientRxNetworkModule_ProvideClientComponent$client_rx_dgvgMarketReleaseFactory.create(clientRxNetworkModule, clientStateProvider, contextProvider));
      this.serverSystemInfoListenerProvider = (Provider) drug.vokrug.system.ServerSystemInfoListener_Factory.create(clientComponentProvider);
      this.authStorageProvider = () -> Preconditions.checkNotNull(coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
      this.iPrefsUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method");
      this.dateTimeRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.datetime.data.DateTimeRepository_Factory.create(iPrefsUseCasesProvider));
      this.iDateTimeRepositoryProvider = (Provider) dateTimeRepositoryProvider;
      this.dateTimeUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.datetime.domain.DateTimeUseCases_Factory.create(iDateTimeRepositoryProvider));
      this.iDateTimeUseCasesProvider = (Provider) dateTimeUseCasesProvider;
      this.serverDataParserProvider = DoubleCheck.provider((Provider) drug.vokrug.utils.ServerDataParser_Factory.create(iDateTimeUseCasesProvider));
      this.iServerDataParserProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideIProtocolDataParserFactory.create(networkModule, serverDataParserProvider);
      this.commandQueueComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.server.data.CommandQueueComponent_Factory.create(clientComponentProvider));
      this.serverDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.server.data.ServerDataSource_Factory.create(commandQueueComponentProvider, clientComponentProvider));
      this.iServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.ClientRxNetworkModule_ProvideServerDataSource$client_rx_dgvgMarketReleaseFactory.create(clientRxNetworkModule, serverDataSourceProvider));
      this.symbolFilterServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iSymbolFilterDataSourceProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideISymbolFilterDataSourceFactory.create(networkModule, symbolFilterServerDataSourceProvider);
      this.locationRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.location.data.LocationRepositoryImpl_Factory.create(iServerDataSourceProvider));
      this.iLocationRepositoryProvider = (Provider) drug.vokrug.dagger.NetworkModule_GetLocationRepositoryFactory.create(networkModule, locationRepositoryImplProvider);
      this.iLocationServiceUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getLocationServicesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.locationUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.location.domain.LocationUseCases_Factory.create(iLocationRepositoryProvider, iLocationServiceUseCasesProvider, contextProvider));
      this.iCommonNavigatorProvider = () -> Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
      this.iSystemSettingsNavigatorProvider = () -> Preconditions.checkNotNull(coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.locationNavigatorImplProvider = (Provider) drug.vokrug.location.navigator.LocationNavigatorImpl_Factory.create(locationUseCasesProvider, iCommonNavigatorProvider, iSystemSettingsNavigatorProvider);
      this.iLocationNavigatorProvider = (Provider) drug.vokrug.dagger.NetworkModule_GetLocationNavigatorFactory.create(networkModule, locationNavigatorImplProvider);
      this.activityTrackerProvider = () -> Preconditions.checkNotNull(coreComponent.getActivityTracker(), "Cannot return null from a non-@Nullable component method");
      this.metaTrackerProvider = () -> Preconditions.checkNotNull(coreComponent.getMetaTracker(), "Cannot return null from a non-@Nullable component method");
      this.appStateComponentProvider = () -> Preconditions.checkNotNull(coreComponent.getAppStateComponent(), "Cannot return null from a non-@Nullable component method");
      // one per graph: the screens read the log-out and restart flags that log-in, log-out and deletion set
      this.userStateComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.UserStateComponent_Factory.create(appStateComponentProvider));
      this.badgesComponentProvider = DoubleCheck.provider(() -> new drug.vokrug.system.component.badges.BadgesComponent(contextProvider.get()));
      this.iHardwareInfoUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getHardwareInfoUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iThemesUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getThemesUseCases(), "Cannot return null from a non-@Nullable component method");
      this.authServerDataSourceProvider = DoubleCheck.provider((Provider) com.lannetia.auth.data.AuthServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.authRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.auth.data.AuthRepository_Factory.create(authServerDataSourceProvider));
      this.registrationRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.auth.data.RegistrationRepository_Factory.create(authServerDataSourceProvider));
      this.iDeviceInfoUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getDeviceInfoUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iConfigUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method");
      this.regionsComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.RegionsComponent_Factory.create(contextProvider, clientComponentProvider));
      this.iRegionUseCasesProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideRegionUseCasesFactory.create(networkModule, regionsComponentProvider);
      this.iSmsRetrieverUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getSmsRetrieverUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iBuildInfoProviderProvider = () -> Preconditions.checkNotNull(coreComponent.getBuildInfoProvider(), "Cannot return null from a non-@Nullable component method");
      this.iAuthStatUseCaseProvider = () -> Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
      this.authUseCasesImplProvider = DoubleCheck.provider((Provider) com.lannetia.auth.domain.AuthUseCasesImpl_Factory.create(authRepositoryProvider, registrationRepositoryProvider, iHardwareInfoUseCasesProvider, iDeviceInfoUseCasesProvider, iConfigUseCasesProvider, iRegionUseCasesProvider, iSmsRetrieverUseCasesProvider, iBuildInfoProviderProvider, iAuthStatUseCaseProvider, clientComponentProvider));
      this.iAuthUseCasesProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideAuthUseCasesFactory.create(networkModule, authUseCasesImplProvider);
      this.supportServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl_Factory.create(iServerDataSourceProvider));
      this.iSupportServerDataSourceProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideSupportServerDataSourceFactory.create(networkModule, supportServerDataSourceImplProvider);
      this.supportRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.data.SupportRepositoryImpl_Factory.create(iSupportServerDataSourceProvider));
      this.iSupportRepositoryProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideSupportRepositoryFactory.create(networkModule, supportRepositoryImplProvider);
      this.supportUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.domain.SupportUseCasesImpl_Factory.create(iSupportRepositoryProvider));
      this.iSupportUseCasesProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideSupportUseCasesFactory.create(networkModule, supportUseCasesImplProvider);
      this.iLocationUseCasesProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideLocationUseCasesFactory.create(networkModule, locationUseCasesProvider);
      this.iAppsFlyerRepositoryProvider = () -> Preconditions.checkNotNull(coreComponent.getAppsFlyerRepository(), "Cannot return null from a non-@Nullable component method");
      this.onboardingServerDataSourceImplProvider = DoubleCheck.provider((Provider) com.lannetia.onboarding.data.OnboardingServerDataSourceImpl_Factory.create(iServerDataSourceProvider));
      this.iOnboardingServerDataSourceProvider = DoubleCheck.provider((Provider) onboardingServerDataSourceImplProvider);
      this.phoneChangeServerDataSourceProvider = DoubleCheck.provider((Provider) com.lannetia.auth.data.PhoneChangeServerDataSource_Factory.create(iServerDataSourceProvider));
      this.phoneChangeRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.auth.data.PhoneChangeRepository_Factory.create(phoneChangeServerDataSourceProvider));
      this.loginServiceProvider = DoubleCheck.provider((Provider) drug.vokrug.system.LoginService_Factory.create(contextProvider, appStateComponentProvider, userStateComponentProvider, badgesComponentProvider, authStorageProvider, metaTrackerProvider, iPrefsUseCasesProvider, iHardwareInfoUseCasesProvider, iDateTimeUseCasesProvider, iThemesUseCasesProvider, iAuthUseCasesProvider, iDeviceInfoUseCasesProvider, iAuthStatUseCaseProvider, iConfigUseCasesProvider, iSupportUseCasesProvider, iLocationUseCasesProvider, iAppsFlyerRepositoryProvider, iOnboardingServerDataSourceProvider, clientComponentProvider, iRegionUseCasesProvider, phoneChangeRepositoryProvider));
      this.resourceQueueComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.ResourceQueueComponent_Factory.create(contextProvider, clientComponentProvider));
      this.dataProviderManagerProvider = () -> Preconditions.checkNotNull(coreComponent.getDataProviderManager(), "Cannot return null from a non-@Nullable component method");
      this.timerComponentProvider = () -> Preconditions.checkNotNull(coreComponent.getTimerComponent(), "Cannot return null from a non-@Nullable component method");
      this.imageServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.ImageServerDataSource_Factory.create(clientComponentProvider));
      this.iMemoryManagerProvider = () -> Preconditions.checkNotNull(coreComponent.getIMemoryManager(), "Cannot return null from a non-@Nullable component method");
      this.imageSlowCacheDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.ImageSlowCacheDataSource_Factory.create(contextProvider, iMemoryManagerProvider));
      this.rxSchedulersImageDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.RxSchedulersImageDataSource_Factory.create());
      this.queueImageServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.QueueImageServerDataSource_Factory.create(contextProvider, imageServerDataSourceProvider, imageSlowCacheDataSourceProvider, iConfigUseCasesProvider, rxSchedulersImageDataSourceProvider));
      this.imageFastCacheDataSourceProvider = () -> Preconditions.checkNotNull(coreComponent.getImageFastCacheDataSource(), "Cannot return null from a non-@Nullable component method");
      this.imageGalleryDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.ImageGalleryDataSource_Factory.create(contextProvider));
      this.imageRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.ImageRepository_Factory.create(queueImageServerDataSourceProvider, imageFastCacheDataSourceProvider, imageSlowCacheDataSourceProvider, imageGalleryDataSourceProvider, rxSchedulersImageDataSourceProvider));
      this.iImageRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.ClientRxNetworkModule_ProvideIImageRepository$client_rx_dgvgMarketReleaseFactory.create(clientRxNetworkModule, imageRepositoryProvider));
      this.clientCoreProvider = () -> Preconditions.checkNotNull(coreComponent.getClientCore(), "Cannot return null from a non-@Nullable component method");
      this.presenterManagerProvider = () -> Preconditions.checkNotNull(coreComponent.getPresenterManager(), "Cannot return null from a non-@Nullable component method");
      this.imageUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.image.domain.ImageUseCases_Factory.create(iImageRepositoryProvider, contextProvider));
      this.imageLoaderProvider = DoubleCheck.provider((Provider) drug.vokrug.image.ImageLoader_Factory.create(imageUseCasesProvider));
      this.networkFastInitProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.NetworkFastInit_Factory.create(imageLoaderProvider, clientComponentProvider, serverSystemInfoListenerProvider));
      this.imageStorageComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.ImageStorageComponent_Factory.create(contextProvider));
      this.badgeResourceRefFactoryProvider = DoubleCheck.provider(() -> new drug.vokrug.system.component.badges.BadgeResourceRefFactory(contextProvider.get()));
      this.imageCacheComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.ImageCacheComponent_Factory.create(instance -> { }, contextProvider, resourceQueueComponentProvider, imageStorageComponentProvider, badgeResourceRefFactoryProvider));
      this.iLoginServiceProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideLoginServiceFactory.create(networkModule, loginServiceProvider);
      this.storageManagerProvider = () -> Preconditions.checkNotNull(coreComponent.getStorageManager(), "Cannot return null from a non-@Nullable component method");
      this.broadcastServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.broadcast.data.BroadcastServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.iBroadcastDataSourceProvider = (Provider) broadcastServerDataSourceProvider;
      this.remoteConfigComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.fcm.RemoteConfigComponent_Factory.create());
      this.shortcutComponentProvider = () -> Preconditions.checkNotNull(coreComponent.getShortcutComponent(), "Cannot return null from a non-@Nullable component method");
      this.updateNotifierUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.update.domain.UpdateNotifierUseCases_Factory.create(iConfigUseCasesProvider));
      this.updateNotifierNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.UpdateNotifierNavigator_Factory.create(iCommonNavigatorProvider));
      this.iDeepLinkUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getDeepLinkUseCases(), "Cannot return null from a non-@Nullable component method");
      this.contextAccessComponentProvider = () -> Preconditions.checkNotNull(coreComponent.getContextAccessComponent(), "Cannot return null from a non-@Nullable component method");
      this.geoFilterRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.geofilter.data.GeoFilterRepositoryImpl_Factory.create(iServerDataSourceProvider));
      this.iGeoFilterRepositoryProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideGeoFilterRepoFactory.create(networkModule, geoFilterRepositoryImplProvider);
      this.geoFilterUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.geofilter.domain.GeoFilterUseCases_Factory.create(iGeoFilterRepositoryProvider));
      this.iGeoFilterUseCasesProvider = (Provider) geoFilterUseCasesProvider;
      this.geoFilterNavigatorImplProvider = (Provider) drug.vokrug.geofilter.navigator.GeoFilterNavigatorImpl_Factory.create();
      this.iGeoFilterNavigatorProvider = (Provider) geoFilterNavigatorImplProvider;
      this.iImageUseCasesProvider = (Provider) drug.vokrug.dagger.ClientRxNetworkModule_ProvideIImageUseCases$client_rx_dgvgMarketReleaseFactory.create(clientRxNetworkModule, imageUseCasesProvider);
      this.complimentsServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource_Factory.create(iServerDataSourceProvider));
      this.accountServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.account.data.AccountServerDataSource_Factory.create(iServerDataSourceProvider));
      this.messagingNavigatorImplProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.MessagingNavigatorImpl_Factory.create(iSupportUseCasesProvider));
      this.iMessagingNavigatorProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideMessagingNavigatorFactory.create(networkModule, messagingNavigatorImplProvider);
      this.iResourcesProviderProvider = () -> Preconditions.checkNotNull(coreComponent.getResourcesProvider(), "Cannot return null from a non-@Nullable component method");
      this.iClientCoreProvider = () -> Preconditions.checkNotNull(coreComponent.getIClientCore(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.server.VideoStreamServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.streamerWithdrawalServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.StreamerWithdrawalServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iKeyboardOverlayPurchaseActionsProviderProvider = () -> Preconditions.checkNotNull(coreComponent.getKeyboardOverlayInputUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iSmilesRepositoryProvider = () -> Preconditions.checkNotNull(coreComponent.getSmilesRepository(), "Cannot return null from a non-@Nullable component method");
      this.geoSearchServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iDeviceInfoDataSourceProvider = () -> Preconditions.checkNotNull(coreComponent.getDeviceInfoDataSource(), "Cannot return null from a non-@Nullable component method");
      this.iDeviceTrackerDataSourceProvider = () -> Preconditions.checkNotNull(coreComponent.getDeviceTrackerDataSource(), "Cannot return null from a non-@Nullable component method");
      this.stickersServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.stickers.data.StickersServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iDBWrapperProvider = () -> Preconditions.checkNotNull(coreComponent.getIDBWrapper(), "Cannot return null from a non-@Nullable component method");
      this.stickersRatingDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.stickers.data.StickersRatingDataSource_Factory.create(iDBWrapperProvider));
      this.stickersRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.stickers.data.StickersRepositoryImpl_Factory.create(stickersServerDataSourceProvider, stickersRatingDataSourceProvider, iConfigUseCasesProvider));
      this.iStickersRepositoryProvider = (Provider) stickersRepositoryImplProvider;
      this.storiesDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.stories.data.server.StoriesDataSource_Factory.create(iServerDataSourceProvider));
      this.iStoriesDataSourceProvider = DoubleCheck.provider((Provider) storiesDataSourceProvider);
      this.storiesRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.stories.data.StoriesRepository_Factory.create(iStoriesDataSourceProvider));
      this.iStoriesRepositoryProvider = DoubleCheck.provider((Provider) storiesRepositoryProvider);
      this.iApkInfoRepositoryProvider = () -> Preconditions.checkNotNull(coreComponent.getApkInfoRepository(), "Cannot return null from a non-@Nullable component method");
      this.iSensorInfoRepositoryProvider = () -> Preconditions.checkNotNull(coreComponent.getSensorInfoRepository(), "Cannot return null from a non-@Nullable component method");
      this.iNotificationsUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getNotificationUseCases(), "Cannot return null from a non-@Nullable component method");
      this.notificationsAppScopeUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getNotificationsAppScopeUseCases(), "Cannot return null from a non-@Nullable component method");
      this.iShortcutUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method");
      this.appLifecycleObserverProvider = DoubleCheck.provider((Provider) drug.vokrug.notifications.applifecycle.AppLifecycleObserver_Factory.create(iServerDataSourceProvider));
      this.iAppLifecycleObserverProvider = DoubleCheck.provider((Provider) drug.vokrug.notifications.applifecycle.AppLifeCycleModule_GetAppLifecycleObserverFactory.create(appLifeCycleModule, appLifecycleObserverProvider));
      this.appClientComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.AppClientComponent_Factory.create(remoteConfigComponentProvider, clientComponentProvider));
      this.textUseCasesProvider = DoubleCheck.provider(() -> new drug.vokrug.text.domain.TextUseCases());
      this.iTextUseCasesProvider = (Provider) textUseCasesProvider;
      this.giftsServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.gifts.data.GiftsServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider));
      this.giftsRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.gifts.data.GiftsRepositoryImpl_Factory.create(giftsServerDataSourceProvider));
      this.iGiftsRepositoryProvider = (Provider) giftsRepositoryImplProvider;
      this.iStatUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getStatUseCases(), "Cannot return null from a non-@Nullable component method");
      this.supportNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.messaging.chat.navigator.SupportNavigator_Factory.create(iSupportUseCasesProvider, iConfigUseCasesProvider, iMessagingNavigatorProvider, iCommonNavigatorProvider));
      this.iSupportNavigatorProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideSupportNavigatorFactory.create(networkModule, supportNavigatorProvider);
      this.inAppPurchaseServerDataSourceProvider = (Provider) drug.vokrug.billing.data.InAppPurchaseServerDataSource_Factory.create(iServerDataSourceProvider, iServerDataParserProvider);
      this.iInAppPurchaseServerDataSourceProvider = DoubleCheck.provider((Provider) inAppPurchaseServerDataSourceProvider);
      this.salesDataSourceProvider = DoubleCheck.provider((Provider) com.lannetia.billing.sales.data.SalesDataSource_Factory.create(iServerDataSourceProvider));
      this.iRichTextInteractorProvider = () -> Preconditions.checkNotNull(coreComponent.getRichTetInteractor(), "Cannot return null from a non-@Nullable component method");
      this.billingServerDataSourceImplProvider = (Provider) drug.vokrug.billing.data.BillingServerDataSourceImpl_Factory.create(iServerDataSourceProvider);
      this.iBillingServerDataSourceProvider = DoubleCheck.provider((Provider) billingServerDataSourceImplProvider);
      this.sendSmsUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getSendSmsUseCases(), "Cannot return null from a non-@Nullable component method");
      this.connectionUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.saa.domain.ConnectionUseCases_Factory.create(clientComponentProvider, iAppLifecycleObserverProvider, iConfigUseCasesProvider));
      this.iConnectionUseCasesProvider = (Provider) drug.vokrug.dagger.NetworkModule_GetIConnectionUseCasesFactory.create(networkModule, connectionUseCasesProvider);
      this.logoutNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.auth.presentation.LogoutNavigator_Factory.create(iAuthUseCasesProvider, authStorageProvider, iLoginServiceProvider, iConnectionUseCasesProvider, iPrefsUseCasesProvider, iNotificationsUseCasesProvider, userStateComponentProvider, iStoriesRepositoryProvider));
      this.iLogoutNavigatorProvider = (Provider) logoutNavigatorProvider;
      this.zoneQuizServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iZoneQuizDataSourceProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideIZoneQuizDataSourceFactory.create(networkModule, zoneQuizServerDataSourceProvider);
      this.iFakeIdUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getIFakeIdUseCases(), "Cannot return null from a non-@Nullable component method");
      this.innerSubscriptionServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource_Factory.create(iServerDataSourceProvider));
      this.inAppUpdatesRepositoryImplProvider = (Provider) com.lannetia.appupdates.data.InAppUpdatesRepositoryImpl_Factory.create(iPrefsUseCasesProvider);
      this.iInAppUpdatesRepositoryProvider = DoubleCheck.provider((Provider) inAppUpdatesRepositoryImplProvider);
      this.inAppUpdatesUseCasesProvider = (Provider) com.lannetia.appupdates.domain.InAppUpdatesUseCases_Factory.create(iInAppUpdatesRepositoryProvider, iConfigUseCasesProvider);
      this.inAppUpdatesLoggingUseCaseProvider = (Provider) com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase_Factory.create(iConfigUseCasesProvider);
      this.playMarketInAppUpdatesNavigatorProvider = (Provider) com.lannetia.appupdates.presentation.PlayMarketInAppUpdatesNavigator_Factory.create(iAppLifecycleObserverProvider, inAppUpdatesLoggingUseCaseProvider, inAppUpdatesUseCasesProvider, iConfigUseCasesProvider);
      this.iInAppUpdatesNavigatorProvider = DoubleCheck.provider((Provider) playMarketInAppUpdatesNavigatorProvider);
      this.paidServiceServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.data.PaidServiceServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iPaidServiceServerDataSourceProvider = DoubleCheck.provider((Provider) paidServiceServerDataSourceProvider);
      this.paidServiceRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.billing.data.PaidServiceRepository_Factory.create(iPaidServiceServerDataSourceProvider));
      this.iPaidServiceRepositoryProvider = DoubleCheck.provider((Provider) paidServiceRepositoryProvider);
      this.iOneLinkRepositoryProvider = () -> Preconditions.checkNotNull(coreComponent.getOneLinkRepository(), "Cannot return null from a non-@Nullable component method");
      this.iOneLinkNavigatorProvider = () -> Preconditions.checkNotNull(coreComponent.getOneLinkNavigator(), "Cannot return null from a non-@Nullable component method");
      this.connectionInfoUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.network.ConnectionInfoUseCases_Factory.create(contextProvider));
      this.iConnectionInfoUseCasesProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideConnectionInfoUseCasesFactory.create(networkModule, connectionInfoUseCasesProvider);
      this.rewardedActionServerDataSourceImplProvider = (Provider) com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl_Factory.create(serverDataSourceProvider);
      this.iRewardedActionServerDataSourceProvider = DoubleCheck.provider((Provider) rewardedActionServerDataSourceImplProvider);
      this.iImageCompressUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getImageCompressUseCases(), "Cannot return null from a non-@Nullable component method");
      this.adsServerDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.ads.data.AdsServerDataSource_Factory.create(iServerDataSourceProvider));
      this.iAdsServerDataSourceProvider = (Provider) drug.vokrug.dagger.NetworkModule_AdsServerDataSourceFactory.create(networkModule, adsServerDataSourceProvider);
      this.adsRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.ads.data.AdsRepository_Factory.create(adsServerDataSourceProvider));
      this.iAdsRepositoryProvider = (Provider) drug.vokrug.dagger.NetworkModule_AdsRepositoryFactory.create(networkModule, adsRepositoryProvider);
      this.anrDetectorProvider = DoubleCheck.provider((Provider) com.lannetia.anrdetector.AnrDetector_Factory.create(iConfigUseCasesProvider));
      this.iAnrDetectorProvider = DoubleCheck.provider((Provider) anrDetectorProvider);
      this.interstitialAdsInMemoryDataSourceProvider = (Provider) com.lannetia.ads.data.interstitial.InterstitialAdsInMemoryDataSource_Factory.create();
      this.iInterstitialAdsLocalDataSourceProvider = (Provider) interstitialAdsInMemoryDataSourceProvider;
      this.interstitialAdsRepositoryImplProvider = DoubleCheck.provider((Provider) com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl_Factory.create(iServerDataSourceProvider, iInterstitialAdsLocalDataSourceProvider));
      this.iInterstitialAdsRepositoryProvider = (Provider) interstitialAdsRepositoryImplProvider;
      this.innerAdsServerDataSourceImplProvider = (Provider) com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl_Factory.create(serverDataSourceProvider);
      this.iInnerAdsServerDataSourceProvider = DoubleCheck.provider((Provider) innerAdsServerDataSourceImplProvider);
      this.resourceLoaderServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl_Factory.create(iServerDataSourceProvider));
      this.iResourceLoaderServerDataSourceProvider = DoubleCheck.provider((Provider) resourceLoaderServerDataSourceImplProvider);
      this.resourceLoaderLocalDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl_Factory.create(contextProvider));
      this.iResourceLoaderLocalDataSourceProvider = DoubleCheck.provider((Provider) resourceLoaderLocalDataSourceImplProvider);
      this.resourceLoaderRepositoryImplProvider = (Provider) drug.vokrug.server.data.loading.ResourceLoaderRepositoryImpl_Factory.create(iResourceLoaderServerDataSourceProvider, iResourceLoaderLocalDataSourceProvider);
      this.iResourceLoaderRepositoryProvider = DoubleCheck.provider((Provider) resourceLoaderRepositoryImplProvider);
      this.resourceLoaderUseCasesImplProvider = (Provider) drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl_Factory.create(iResourceLoaderRepositoryProvider, contextProvider, iDeviceInfoUseCasesProvider, iConfigUseCasesProvider, iPrefsUseCasesProvider);
      this.iResourceLoaderUseCasesProvider = DoubleCheck.provider((Provider) resourceLoaderUseCasesImplProvider);
      this.iPermissionsNavigatorProvider = () -> Preconditions.checkNotNull(coreComponent.getPermissionsNavigator(), "Cannot return null from a non-@Nullable component method");
      this.dynamicFeatureInstallerImplProvider = DoubleCheck.provider((Provider) drug.vokrug.dfm.DynamicFeatureInstallerImpl_Factory.create(iResourcesProviderProvider, iCommonNavigatorProvider));
      this.iDynamicFeatureInstallerProvider = (Provider) drug.vokrug.dagger.NetworkModule_ProvideDynamicFeatureInstallerFactory.create(networkModule, dynamicFeatureInstallerImplProvider);
      this.iCoreServiceUseCasesProvider = () -> Preconditions.checkNotNull(coreComponent.getCoreServiceUseCases(), "Cannot return null from a non-@Nullable component method");
      this.videoStreamCompetitionServerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl_Factory.create(iServerDataSourceProvider));
      this.iVideoStreamCompetitionServerDataSourceProvider = (Provider) videoStreamCompetitionServerDataSourceImplProvider;
      this.videoStreamCompetitionRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl_Factory.create(iVideoStreamCompetitionServerDataSourceProvider));
      this.iVideoStreamCompetitionRepositoryProvider = (Provider) videoStreamCompetitionRepositoryImplProvider;
      this.stackHolderProvider = DoubleCheck.provider(() -> new drug.vokrug.activity.material.main.StackHolder());
    }

    @Override
    public drug.vokrug.system.ServerSystemInfoListener getServerSystemInfoListener() {
      return serverSystemInfoListenerProvider.get();
    }

    @Override
    public drug.vokrug.system.auth.AuthStorage getAuthStorage() {
      return authStorageProvider.get();
    }

    @Override
    public drug.vokrug.IServerDataParser getIServerDataParser() {
      return iServerDataParserProvider.get();
    }

    @Override
    public drug.vokrug.server.data.IServerDataSource getIServerDataSource() {
      return iServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource getSymbolFilterServerDataSource() {
      return iSymbolFilterDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.location.navigator.ILocationNavigator getLocationNavigator() {
      return iLocationNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ActivityTracker getActivityTracker() {
      return activityTrackerProvider.get();
    }

    @Override
    public drug.vokrug.system.MetaTracker getMetaTracker() {
      return metaTrackerProvider.get();
    }

    @Override
    public drug.vokrug.system.LoginService getLoginService() {
      return loginServiceProvider.get();
    }

    @Override
    public drug.vokrug.server.data.CommandQueueComponent getCommandQueueComponent() {
      return commandQueueComponentProvider.get();
    }

    @Override
    public drug.vokrug.server.data.ClientComponent getClientComponent() {
      return clientComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ResourceQueueComponent getResourceQueueComponent() {
      return resourceQueueComponentProvider.get();
    }

    @Override
    public mvp.DataProviderManager getDataProviderManager() {
      return dataProviderManagerProvider.get();
    }

    @Override
    public drug.vokrug.system.component.TimerComponent getTimerComponent() {
      return timerComponentProvider.get();
    }

    @Override
    public drug.vokrug.image.domain.IImageRepository getImageRepo() {
      return iImageRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.image.IMemoryManager getIMemoryManager() {
      return iMemoryManagerProvider.get();
    }

    @Override
    public drug.vokrug.system.ClientCore getClientCore() {
      return clientCoreProvider.get();
    }

    @Override
    public mvp.PresenterManager getPresenterManager() {
      return presenterManagerProvider.get();
    }

    @Override
    public drug.vokrug.dagger.NetworkFastInit getNetworkFastInit() {
      return networkFastInitProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ImageStorageComponent getImageStorageComponent() {
      return imageStorageComponentProvider.get();
    }

    @Override
    public drug.vokrug.login.ILoginService getLoginServiceInterface() {
      return iLoginServiceProvider.get();
    }

    @Override
    public mvp.StorageManager getStorageManager() {
      return storageManagerProvider.get();
    }

    @Override
    public drug.vokrug.ICommonNavigator getICommonNavigator() {
      return iCommonNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.image.data.ImageFastCacheDataSource getImageFastCacheDataSource() {
      return imageFastCacheDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.broadcast.data.IBroadcastDataSource getBroadcastDataSource() {
      return iBroadcastDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.system.fcm.RemoteConfigComponent getRemoteConfigComponent() {
      return remoteConfigComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ShortcutComponent getShortcutComponent() {
      return shortcutComponentProvider.get();
    }

    @Override
    public drug.vokrug.update.domain.UpdateNotifierUseCases getUpdateNotifierUseCases() {
      return updateNotifierUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.navigation.UpdateNotifierNavigator getUpdateNotifierNavigator() {
      return updateNotifierNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.system.component.RegionsComponent getRegionsComponent() {
      return regionsComponentProvider.get();
    }

    @Override
    public drug.vokrug.deeplink.IDeepLinkUseCases getDeepLinkUseCases() {
      return iDeepLinkUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ContextAccessComponent getContextAccessComponent() {
      return contextAccessComponentProvider.get();
    }

    @Override
    public drug.vokrug.stats.IAuthStatUseCase getAuthStatUseCase() {
      return iAuthStatUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.auth.domain.IAuthUseCases getAuthUseCases() {
      return iAuthUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.config.IConfigUseCases getIConfigUseCases() {
      return iConfigUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.badges.BadgesComponent getBadgesComponent() {
      return badgesComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.badges.BadgeResourceRefFactory getBadgeResourceRefFactory() {
      return badgeResourceRefFactoryProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ImageCacheComponent getImageCacheComponent() {
      return imageCacheComponentProvider.get();
    }

    @Override
    public drug.vokrug.geofilter.domain.IGeoFilterUseCases getGeoFilterUseCases() {
      return iGeoFilterUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.geofilter.navigator.IGeoFilterNavigator getGeoFilterNavigator() {
      return iGeoFilterNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.imageloader.domain.IImageUseCases getIImageUseCases() {
      return iImageUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.image.domain.ImageUseCases getImageUseCases() {
      return imageUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource complimentsServerDataSource() {
      return complimentsServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.account.data.AccountServerDataSource getUserInfoServerDataSource() {
      return accountServerDataSourceProvider.get();
    }

    @Override
    public android.content.Context getContext() {
      return contextProvider.get();
    }

    @Override
    public drug.vokrug.messaging.IMessagingNavigator getMessagingNavigator() {
      return iMessagingNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.uikit.IResourcesProvider getResourcesProvider() {
      return iResourcesProviderProvider.get();
    }

    @Override
    public drug.vokrug.system.IClientCore getIClientCore() {
      return iClientCoreProvider.get();
    }

    @Override
    public drug.vokrug.video.data.server.VideoStreamServerDataSource getVideoStreamServerDataSource() {
      return videoStreamServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.video.data.StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource() {
      return streamerWithdrawalServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases() {
      return iKeyboardOverlayPurchaseActionsProviderProvider.get();
    }

    @Override
    public drug.vokrug.emoticon.ISmilesRepository getSmilesRepository() {
      return iSmilesRepositoryProvider.get();
    }

    @Override
    public com.lannetia.auth.data.PhoneChangeRepository getPhoneChangeRepository() {
      return phoneChangeRepositoryProvider.get();
    }

    @Override
    public com.lannetia.onboarding.data.IOnboardingServerDataSource getOnboardingServerDataSource() {
      return iOnboardingServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource getGeoSearchServerDataSource() {
      return geoSearchServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource getDeviceInfoDataSource() {
      return iDeviceInfoDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource getDeviceTrackerDataSource() {
      return iDeviceTrackerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.system.UserStateComponent getUserStateComponent() {
      return userStateComponentProvider.get();
    }

    @Override
    public drug.vokrug.stickers.domain.IStickersRepository getStickersRepository() {
      return iStickersRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.stories.domain.IStoriesRepository getStoriesRepository() {
      return iStoriesRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository getApkInfoRepository() {
      return iApkInfoRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository getSensorInfoRepository() {
      return iSensorInfoRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.notifications.push.domain.INotificationsUseCases getNotificationUseCases() {
      return iNotificationsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases getNotificationsManagerComponent() {
      return notificationsAppScopeUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.location.domain.ILocationUseCases getILocationUseCases() {
      return iLocationUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.IShortcutUseCases getShortcutUseCases() {
      return iShortcutUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.AppStateComponent getAppStateComponent() {
      return appStateComponentProvider.get();
    }

    @Override
    public drug.vokrug.notifications.applifecycle.IAppLifecycleObserver getAppLifecycleObserver() {
      return iAppLifecycleObserverProvider.get();
    }

    @Override
    public drug.vokrug.system.component.AppClientComponent getAppClientComponent() {
      return appClientComponentProvider.get();
    }

    @Override
    public drug.vokrug.datetime.domain.IDateTimeUseCases getIDateTimeUseCases() {
      return iDateTimeUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.text.domain.ITextUseCases getTextUseCases() {
      return iTextUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.gifts.domain.IGiftsRepository getGiftsRepository() {
      return iGiftsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.stat.domain.IStatUseCases getStatUseCases() {
      return iStatUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.domain.ISupportUseCases getSupportUseCases() {
      return iSupportUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.navigator.ISupportNavigator getSupportNavigator() {
      return iSupportNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.system.IHardwareInfoUseCases getHardwareInfoUseCases() {
      return iHardwareInfoUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.billing.data.IInAppPurchaseServerDataSource getIAPServerDataSource() {
      return iInAppPurchaseServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.IRegionUseCases getRegionUseCases() {
      return iRegionUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.buildconfig.IBuildInfoProvider getBuildInfoProvider() {
      return iBuildInfoProviderProvider.get();
    }

    @Override
    public com.lannetia.billing.sales.data.SalesDataSource getSalesDataSource() {
      return salesDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.IRichTextInteractor getRichTetInteractor() {
      return iRichTextInteractorProvider.get();
    }

    @Override
    public drug.vokrug.billing.data.IBillingServerDataSource getBillingServerDataSource() {
      return iBillingServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.sms.sending.SendSmsUseCases getSendSmsUseCases() {
      return sendSmsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.messaging.chat.data.ISupportRepository getSupportRepository() {
      return iSupportRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.auth.presentation.ILogoutNavigator getLogoutNavigator() {
      return iLogoutNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.zone.quiz.domain.IZoneQuizDataSource getZoneQuizDataSource() {
      return iZoneQuizDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.fakeIds.IFakeIdUseCases getIFakeIdUseCases() {
      return iFakeIdUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource() {
      return innerSubscriptionServerDataSourceProvider.get();
    }

    @Override
    public com.lannetia.appupdates.domain.InAppUpdatesUseCases getInAppUpdatesUseCases() {
      return inAppUpdatesUseCasesProvider.get();
    }

    @Override
    public com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase getInAppUpdatesLoggingUseCase() {
      return inAppUpdatesLoggingUseCaseProvider.get();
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
    public drug.vokrug.billing.domain.IPaidServiceRepository getPaidServiceRepository() {
      return iPaidServiceRepositoryProvider.get();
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
    public com.lannetia.statistics.domain.IAppsFlyerRepository getAppsFlyerRepository() {
      return iAppsFlyerRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.saa.domain.IConnectionUseCases getConnectionUseCases() {
      return iConnectionUseCasesProvider.get();
    }

    @Override
    public com.lannetia.network.IConnectionInfoUseCases getConnectionInfoUseCases() {
      return iConnectionInfoUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.prefs.domain.IPrefsUseCases getPrefUseCases() {
      return iPrefsUseCasesProvider.get();
    }

    @Override
    public com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource getActivityServerDataSource() {
      return iRewardedActionServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.imageloader.IImageCompressUseCases getImageCompressUseCases() {
      return iImageCompressUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.ads.data.IAdsServerDataSource getAdsServerDataSource() {
      return iAdsServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.ads.domain.IAdsRepository getAdsRepository() {
      return iAdsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.anrdetector.IAnrDetector getAnrDetector() {
      return iAnrDetectorProvider.get();
    }

    @Override
    public com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository getInterstitialAdsRepository() {
      return iInterstitialAdsRepositoryProvider.get();
    }

    @Override
    public com.lannetia.ads.data.innerads.IInnerAdsServerDataSource getInnerAdsServerDataSource() {
      return iInnerAdsServerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.server.data.loading.IResourceLoaderUseCases getResourceLoaderUseCases() {
      return iResourceLoaderUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.permissions.IPermissionsNavigator getPermissionsNavigator() {
      return iPermissionsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.dfm.IDynamicFeatureInstaller getDynamicFeatureInstaller() {
      return iDynamicFeatureInstallerProvider.get();
    }

    @Override
    public com.lannetia.core.domain.ICoreServiceUseCases getCoreServiceUseCases() {
      return iCoreServiceUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.sms.domain.ISmsRetrieverUseCases getSmsRetrieverUseCases() {
      return iSmsRetrieverUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.video.domain.IVideoStreamCompetitionRepository provideCompetitionRepository() {
      return iVideoStreamCompetitionRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.settings.ISystemSettingsNavigator getSystemSettingsNavigator() {
      return iSystemSettingsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.activity.material.main.StackHolder getStackHolder() {
      return stackHolderProvider.get();
    }

    @Override
    public void inject(Launcher launcher) {
      // The tree's Launcher (the Unity shell) has no injectable members.
    }
  }
}
