package drug.vokrug.dagger;

import com.lannetia.core.di.CoreServiceModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import drug.vokrug.app.DVApplication;
import drug.vokrug.app.DVApplication_MembersInjector;
import drug.vokrug.saa.presentation.SingleActivity;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import drug.vokrug.location.di.LocationModule;
import drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule;

/**
 * Cannot be instantiated; components come only from builder().
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private ClientRxAppModule clientRxAppModule;

    private UtilsAppModule utilsAppModule;

    private NotificationsModule notificationsModule;

    private LocationModule locationModule;

    private CoreServiceModule coreServiceModule;

    private Builder() {
    }

    /**
     * Only coreModule is mandatory, and each of the other five falls back to a new no-arg
     * instance. Defaults are stored in the builder, so a second build() reuses those same module
     * instances.
     */
    public CoreComponent build() {
      // required module must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      if (clientRxAppModule == null) {
        this.clientRxAppModule = new ClientRxAppModule();
      }
      if (utilsAppModule == null) {
        this.utilsAppModule = new UtilsAppModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (coreServiceModule == null) {
        this.coreServiceModule = new CoreServiceModule();
      }
      return new CoreComponentImpl(coreModule, clientRxAppModule, utilsAppModule, notificationsModule, locationModule, coreServiceModule);
    }

    public Builder coreServiceModule(CoreServiceModule coreServiceModule) {
      // Setters reject null, so a module stays unset only if its setter is never called. A
      // repeated call replaces the earlier value.
      this.coreServiceModule = Objects.requireNonNull(coreServiceModule);
      return this;
    }

    public Builder clientRxAppModule(ClientRxAppModule clientRxAppModule) {
      this.clientRxAppModule = Objects.requireNonNull(clientRxAppModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Objects.requireNonNull(coreModule);
      return this;
    }

    public Builder utilsAppModule(UtilsAppModule utilsAppModule) {
      this.utilsAppModule = Objects.requireNonNull(utilsAppModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Objects.requireNonNull(locationModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Objects.requireNonNull(notificationsModule);
      return this;
    }
  }

  /**
   * The application graph (ApplicationScope): each binding through the tree's own factories and the
   * modules the builder holds; interfaces bound as the modules' methods bind them, scoped bindings
   * held once per component by DoubleCheck.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    private final CoreModule coreModule;

    private final ClientRxAppModule clientRxAppModule;

    private final UtilsAppModule utilsAppModule;

    private final NotificationsModule notificationsModule;

    private final LocationModule locationModule;

    private final CoreServiceModule coreServiceModule;

    private Provider<drug.vokrug.app.DVApplication> dVApplicationProvider;

    private Provider<drug.vokrug.system.component.ActivityTracker> activityTrackerProvider;

    private Provider<drug.vokrug.auth.AuthStatUseCase> authStatUseCaseProvider;

    private Provider<drug.vokrug.stats.IAuthStatUseCase> iAuthStatUseCaseProvider;

    private Provider<android.content.Context> contextProvider;

    private Provider<drug.vokrug.system.auth.AuthStorage> authStorageProvider;

    private Provider<drug.vokrug.system.component.AppStateComponent> appStateComponentProvider;

    private Provider<drug.vokrug.objects.business.DeviceInfo> deviceInfoProvider;

    private Provider<drug.vokrug.system.IDeviceInfoUseCases> iDeviceInfoUseCasesProvider;

    private Provider<drug.vokrug.system.ClientCore> clientCoreProvider;

    private Provider<com.lannetia.core.domain.IIdentificationUseCases> iIdentificationUseCasesProvider;
    private Provider<com.lannetia.stat.domain.IStatUseCases> iStatUseCasesProvider;

    private Provider<com.lannetia.core.domain.ICoreServiceUseCases> iCoreServiceUseCasesProvider;

    private Provider<drug.vokrug.system.HardwareInfo> hardwareInfoProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl> apkInfoDataSourceImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource> iApkInfoDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl> apkInfoRepositoryImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository> iApkInfoRepositoryProvider;

    private Provider<drug.vokrug.system.component.ShortcutComponent> shortcutComponentProvider;

    private Provider<drug.vokrug.system.IShortcutUseCases> iShortcutUseCasesProvider;

    private Provider<drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl> deepLinkUseCasesImplProvider;

    private Provider<drug.vokrug.deeplink.IDeepLinkUseCases> iDeepLinkUseCasesProvider;

    private Provider<drug.vokrug.system.BranchUseCases> branchUseCasesProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.domain.NotificationStatsUseCase> notificationStatsUseCaseProvider;

    private Provider<drug.vokrug.notifications.INotificationStatsUseCase> iNotificationStatsUseCaseProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.presentation.OpenByNotificationStatsDelegateImpl> openByNotificationStatsDelegateImplProvider;

    private Provider<drug.vokrug.notifications.IOpenByNotificationStatsDelegate> iOpenByNotificationStatsDelegateProvider;

    private Provider<drug.vokrug.system.IHardwareInfoUseCases> iHardwareInfoUseCasesProvider;

    private Provider<drug.vokrug.notifications.push.domain.ILocalisationProvider> iLocalisationProviderProvider;

    private Provider<drug.vokrug.notifications.push.domain.ICrashConsumer> iCrashConsumerProvider;

    private Provider<java.lang.String> stringProvider;

    private Provider<java.lang.Integer> integerProvider;

    private Provider<drug.vokrug.utils.RichTextInteractor> richTextInteractorProvider;

    private Provider<drug.vokrug.IRichTextInteractor> iRichTextInteractorProvider;

    private Provider<drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl> notificationsUseCasesImplProvider;

    private Provider<drug.vokrug.notifications.push.domain.INotificationsUseCases> iNotificationsUseCasesProvider;

    private Provider<drug.vokrug.prefs.data.PreferenceDataSource> preferenceDataSourceProvider;

    private Provider<drug.vokrug.prefs.data.IPreferenceDataSource> iPreferenceDataSourceProvider;

    private Provider<drug.vokrug.prefs.data.PrefsRepository> prefsRepositoryProvider;

    private Provider<drug.vokrug.prefs.domain.IPrefsRepository> iPrefsRepositoryProvider;

    private Provider<drug.vokrug.prefs.domain.PrefsUseCases> prefsUseCasesProvider;

    private Provider<drug.vokrug.prefs.domain.IPrefsUseCases> iPrefsUseCasesProvider;

    private Provider<drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

    private Provider<drug.vokrug.navigation.SystemSettingsNavigatorImpl> systemSettingsNavigatorImplProvider;

    private Provider<drug.vokrug.settings.ISystemSettingsNavigator> iSystemSettingsNavigatorProvider;

    private Provider<drug.vokrug.navigation.PermissionsNavigator> permissionsNavigatorProvider;

    private Provider<drug.vokrug.permissions.IPermissionsNavigator> iPermissionsNavigatorProvider;

    private Provider<drug.vokrug.sms.retriever.domain.SmsPassParseUseCase> smsPassParseUseCaseProvider;

    private Provider<drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases> smsRetrieverUseCasesProvider;

    private Provider<drug.vokrug.sms.domain.ISmsRetrieverUseCases> iSmsRetrieverUseCasesProvider;

    private Provider<drug.vokrug.buildconfig.BuildInfoProviderImpl> buildInfoProviderImplProvider;

    private Provider<drug.vokrug.buildconfig.IBuildInfoProvider> iBuildInfoProviderProvider;

    private Provider<drug.vokrug.system.component.ContextAccessComponent> contextAccessComponentProvider;

    private Provider<drug.vokrug.system.component.TimerComponent> timerComponentProvider;

    private Provider<drug.vokrug.system.component.StateComponent> stateComponentProvider;

    private Provider<drug.vokrug.system.component.SmilesComponent> smilesComponentProvider;

    private Provider<com.lannetia.services.location.domain.ILocationServiceUseCases> iLocationServiceUseCasesProvider;

    private Provider<drug.vokrug.config.ConfigDataSource> configDataSourceProvider;

    private Provider<drug.vokrug.config.ConfigRepository> configRepositoryProvider;

    private Provider<drug.vokrug.config.IConfigRepository> iConfigRepositoryProvider;

    private Provider<drug.vokrug.config.ConfigUseCases> configUseCasesProvider;

    private Provider<drug.vokrug.config.IConfigUseCases> iConfigUseCasesProvider;

    private Provider<drug.vokrug.navigation.CommonNavigator> commonNavigatorProvider;

    private Provider<drug.vokrug.ICommonNavigator> iCommonNavigatorProvider;

    private Provider<drug.vokrug.system.ThemesUseCases> themesUseCasesProvider;

    private Provider<drug.vokrug.system.IThemesUseCases> iThemesUseCasesProvider;

    private Provider<drug.vokrug.fakeIds.FakeIdDataSource> fakeIdDataSourceProvider;

    private Provider<drug.vokrug.fakeIds.FakeIdUseCases> fakeIdUseCasesProvider;

    private Provider<drug.vokrug.fakeIds.IFakeIdUseCases> iFakeIdUseCasesProvider;

    private Provider<drug.vokrug.emoticon.data.SmilesLocalDataSource> smilesLocalDataSourceProvider;

    private Provider<drug.vokrug.emoticon.data.SmilesRepository> smilesRepositoryProvider;

    private Provider<drug.vokrug.emoticon.ISmilesRepository> iSmilesRepositoryProvider;

    private Provider<drug.vokrug.image.ImageCompressUseCasesImpl> imageCompressUseCasesImplProvider;

    private Provider<drug.vokrug.imageloader.IImageCompressUseCases> iImageCompressUseCasesProvider;

    private Provider<mvp.PresenterManager> presenterManagerProvider;

    private Provider<mvp.DataProviderManager> dataProviderManagerProvider;

    private Provider<mvp.StorageManager> storageManagerProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl> deviceTrackerDataSourceImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource> iDeviceTrackerDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl> deviceInfoDataSourceImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource> iDeviceInfoDataSourceProvider;

    private Provider<drug.vokrug.domain.ResourcesProviderImpl> resourcesProviderImplProvider;

    private Provider<drug.vokrug.uikit.IResourcesProvider> iResourcesProviderProvider;

    private Provider<drug.vokrug.emoticon.domain.KeyboardOverlayPurchaseActionsProvider> keyboardOverlayPurchaseActionsProviderProvider;

    private Provider<drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider> iKeyboardOverlayPurchaseActionsProviderProvider;

    private Provider<drug.vokrug.uikit.widget.shape.ShapeProvider> shapeProviderProvider;

    private Provider<drug.vokrug.system.MetaTracker> metaTrackerProvider;

    private Provider<drug.vokrug.dagger.CoreFastInit> coreFastInitProvider;

    private Provider<drug.vokrug.image.data.ImageFastCacheDataSource> imageFastCacheDataSourceProvider;

    private Provider<drug.vokrug.image.MemoryManager> memoryManagerProvider;

    private Provider<drug.vokrug.image.IMemoryManager> iMemoryManagerProvider;

    private Provider<com.lannetia.stat.data.AppsFlyerLocalDataSource> appsFlyerLocalDataSourceProvider;

    private Provider<com.lannetia.stat.data.IAppsFlyerLocalDataSource> iAppsFlyerLocalDataSourceProvider;

    private Provider<com.lannetia.stat.data.AppsFlyerRepository> appsFlyerRepositoryProvider;

    private Provider<com.lannetia.statistics.domain.IAppsFlyerRepository> iAppsFlyerRepositoryProvider;

    private Provider<com.lannetia.stat.data.IOneLinkDataSource> iOneLinkDataSourceProvider;

    private Provider<com.lannetia.stat.data.OneLinkRepository> oneLinkRepositoryProvider;

    private Provider<com.lannetia.statistics.domain.IOneLinkRepository> iOneLinkRepositoryProvider;

    private Provider<com.lannetia.stat.navigation.OneLinkNavigator> oneLinkNavigatorProvider;

    private Provider<drug.vokrug.deeplink.IOneLinkNavigator> iOneLinkNavigatorProvider;

    private Provider<drug.vokrug.sms.sending.SendSmsUseCases> sendSmsUseCasesProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl> sensorInfoDataSourceImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource> iSensorInfoDataSourceProvider;

    private Provider<drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl> sensorInfoRepositoryImplProvider;

    private Provider<drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository> iSensorInfoRepositoryProvider;

    private Provider<drug.vokrug.system.IClientCore> iClientCoreProvider;

    private Provider<drug.vokrug.system.DBWrapper> dBWrapperProvider;

    private Provider<drug.vokrug.dbwrapper.IDBWrapper> iDBWrapperProvider;

    private CoreComponentImpl(CoreModule coreModule, ClientRxAppModule clientRxAppModule,
        UtilsAppModule utilsAppModule, NotificationsModule notificationsModule,
        LocationModule locationModule, CoreServiceModule coreServiceModule) {
      this.coreModule = coreModule;
      this.clientRxAppModule = clientRxAppModule;
      this.utilsAppModule = utilsAppModule;
      this.notificationsModule = notificationsModule;
      this.locationModule = locationModule;
      this.coreServiceModule = coreServiceModule;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.dVApplicationProvider = DoubleCheck.provider(() -> coreModule.provideApplication());
      this.activityTrackerProvider = (Provider) drug.vokrug.system.component.ActivityTracker_Factory.create(dVApplicationProvider);
      this.authStatUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.auth.AuthStatUseCase_Factory.create());
      this.iAuthStatUseCaseProvider = DoubleCheck.provider(() -> coreModule.getAuthStatUseCase(authStatUseCaseProvider.get()));
      this.contextProvider = DoubleCheck.provider(() -> coreModule.provideContext());
      this.authStorageProvider = DoubleCheck.provider((Provider) drug.vokrug.system.auth.AuthStorage_Factory.create(contextProvider));
      this.appStateComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.AppStateComponent_Factory.create(contextProvider));
      this.deviceInfoProvider = DoubleCheck.provider((Provider) drug.vokrug.objects.business.DeviceInfo_Factory.create(contextProvider));
      this.iDeviceInfoUseCasesProvider = DoubleCheck.provider(() -> coreModule.getDeviceInfoUseCases(deviceInfoProvider.get()));
      this.clientCoreProvider = DoubleCheck.provider((Provider) drug.vokrug.system.ClientCore_Factory.create(dVApplicationProvider, appStateComponentProvider, iDeviceInfoUseCasesProvider));
      this.iIdentificationUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.core.di.CoreServiceModule_ProvideIdentificationUseCasesFactory.create(coreServiceModule, contextProvider));
      this.iCoreServiceUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.core.di.CoreServiceModule_ProvideCoreServiceUseCasesFactory.create(coreServiceModule, contextProvider));
      this.hardwareInfoProvider = DoubleCheck.provider((Provider) drug.vokrug.system.HardwareInfo_Factory.create(contextProvider, iIdentificationUseCasesProvider, iCoreServiceUseCasesProvider));
      this.apkInfoDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl_Factory.create(contextProvider));
      this.iApkInfoDataSourceProvider = DoubleCheck.provider(() -> coreModule.getApkInfoDataSource(apkInfoDataSourceImplProvider.get()));
      this.apkInfoRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl_Factory.create(iApkInfoDataSourceProvider));
      this.iApkInfoRepositoryProvider = DoubleCheck.provider(() -> coreModule.getApkInfoRepository(apkInfoRepositoryImplProvider.get()));
      this.shortcutComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.ShortcutComponent_Factory.create(contextProvider));
      this.iShortcutUseCasesProvider = DoubleCheck.provider(() -> coreModule.getShortcutUseCases(shortcutComponentProvider.get()));
      this.deepLinkUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl_Factory.create(contextProvider));
      this.iDeepLinkUseCasesProvider = DoubleCheck.provider(() -> coreModule.getDeepLinkUseCases(deepLinkUseCasesImplProvider.get()));
      this.notificationStatsUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.domain.NotificationStatsUseCase_Factory.create());
      this.iNotificationStatsUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetNotificationStatsUseCaseFactory.create(notificationsModule, notificationStatsUseCaseProvider));
      this.openByNotificationStatsDelegateImplProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.presentation.OpenByNotificationStatsDelegateImpl_Factory.create(iNotificationStatsUseCaseProvider));
      this.iOpenByNotificationStatsDelegateProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetOpenByNotificationStatsDelegateFactory.create(notificationsModule, openByNotificationStatsDelegateImplProvider));
      this.iHardwareInfoUseCasesProvider = DoubleCheck.provider(() -> coreModule.getHardwareInfoUseCases(hardwareInfoProvider.get()));
      this.iLocalisationProviderProvider = (Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetLocalisationProviderFactory.create(notificationsModule);
      this.iCrashConsumerProvider = (Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetCrashConsumerFactory.create(notificationsModule);
      this.stringProvider = (Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetChannelIdFactory.create(notificationsModule);
      this.integerProvider = (Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetLedColorFactory.create(notificationsModule);
      this.richTextInteractorProvider = (Provider) drug.vokrug.utils.RichTextInteractor_Factory.create();
      this.iRichTextInteractorProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreModule_ProvideRichTextInteractorFactory.create(coreModule, richTextInteractorProvider));
      this.notificationsUseCasesImplProvider = DoubleCheck.provider((Provider) drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl_Factory.create(contextProvider, iLocalisationProviderProvider, iCrashConsumerProvider, () -> notificationsModule.getActionReceiverClazz(), () -> notificationsModule.getActivityReceiverClazz(), stringProvider, integerProvider, iRichTextInteractorProvider, iNotificationStatsUseCaseProvider));
      this.iNotificationsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.dagger.NotificationsModule_GetNotificationUseCasesFactory.create(notificationsModule, notificationsUseCasesImplProvider));
      this.preferenceDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.prefs.data.PreferenceDataSource_Factory.create(contextProvider));
      this.iPreferenceDataSourceProvider = (Provider) preferenceDataSourceProvider;
      this.prefsRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.prefs.data.PrefsRepository_Factory.create(iPreferenceDataSourceProvider));
      this.iPrefsRepositoryProvider = (Provider) prefsRepositoryProvider;
      this.prefsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.prefs.domain.PrefsUseCases_Factory.create(iPrefsRepositoryProvider));
      this.iPrefsUseCasesProvider = (Provider) prefsUseCasesProvider;
      this.notificationsAppScopeUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases_Factory.create(contextProvider, iShortcutUseCasesProvider, iNotificationsUseCasesProvider, iDeepLinkUseCasesProvider, iPrefsUseCasesProvider));
      this.systemSettingsNavigatorImplProvider = (Provider) drug.vokrug.navigation.SystemSettingsNavigatorImpl_Factory.create();
      this.iSystemSettingsNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreModule_ProvideSettingsNavigatorFactory.create(coreModule, systemSettingsNavigatorImplProvider));
      this.permissionsNavigatorProvider = (Provider) drug.vokrug.navigation.PermissionsNavigator_Factory.create(iSystemSettingsNavigatorProvider);
      this.iPermissionsNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreModule_ProvidePermissionsNavigatorFactory.create(coreModule, permissionsNavigatorProvider));
      this.smsPassParseUseCaseProvider = DoubleCheck.provider((Provider) drug.vokrug.sms.retriever.domain.SmsPassParseUseCase_Factory.create(authStorageProvider, activityTrackerProvider, notificationsAppScopeUseCasesProvider));
      this.smsRetrieverUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases_Factory.create(contextProvider, smsPassParseUseCaseProvider));
      this.iSmsRetrieverUseCasesProvider = DoubleCheck.provider(() -> coreModule.getSmsRetrieverUseCases(smsRetrieverUseCasesProvider.get()));
      this.buildInfoProviderImplProvider = DoubleCheck.provider((Provider) drug.vokrug.buildconfig.BuildInfoProviderImpl_Factory.create());
      this.iBuildInfoProviderProvider = DoubleCheck.provider(() -> coreModule.getBuildInfoProvider(buildInfoProviderImplProvider.get()));
      this.contextAccessComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.ContextAccessComponent_Factory.create(contextProvider));
      this.timerComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.TimerComponent_Factory.create());
      this.stateComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.StateComponent_Factory.create(instance -> { }, contextProvider));
      this.smilesComponentProvider = DoubleCheck.provider((Provider) drug.vokrug.system.component.SmilesComponent_Factory.create(contextProvider));
      this.iLocationServiceUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.location.di.LocationModule_ProvideLocationServiceFactory.create(locationModule, contextProvider));
      this.configDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.config.ConfigDataSource_Factory.create());
      this.configRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.config.ConfigRepository_Factory.create(configDataSourceProvider));
      this.iConfigRepositoryProvider = DoubleCheck.provider((Provider) configRepositoryProvider);
      this.configUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.config.ConfigUseCases_Factory.create(iConfigRepositoryProvider));
      this.iConfigUseCasesProvider = DoubleCheck.provider((Provider) configUseCasesProvider);
      this.branchUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.system.BranchUseCases_Factory.create(iDeepLinkUseCasesProvider, iConfigUseCasesProvider));
      this.commonNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.navigation.CommonNavigator_Factory.create(iSystemSettingsNavigatorProvider, iConfigUseCasesProvider));
      this.iCommonNavigatorProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreModule_ProvideICommonNavigatorFactory.create(coreModule, commonNavigatorProvider));
      this.themesUseCasesProvider = (Provider) drug.vokrug.system.ThemesUseCases_Factory.create(iPrefsUseCasesProvider, iConfigUseCasesProvider);
      this.iThemesUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreModule_ProvideThemesUseCasesFactory.create(coreModule, themesUseCasesProvider));
      this.fakeIdDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.fakeIds.FakeIdDataSource_Factory.create());
      this.fakeIdUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.fakeIds.FakeIdUseCases_Factory.create(fakeIdDataSourceProvider));
      this.iFakeIdUseCasesProvider = DoubleCheck.provider((Provider) fakeIdUseCasesProvider);
      this.smilesLocalDataSourceProvider = (Provider) drug.vokrug.emoticon.data.SmilesLocalDataSource_Factory.create(iConfigUseCasesProvider, iPrefsUseCasesProvider);
      this.smilesRepositoryProvider = DoubleCheck.provider((Provider) drug.vokrug.emoticon.data.SmilesRepository_Factory.create(contextProvider, smilesLocalDataSourceProvider));
      this.iSmilesRepositoryProvider = DoubleCheck.provider(() -> coreModule.getISmilesComponent(smilesRepositoryProvider.get()));
      this.imageCompressUseCasesImplProvider = (Provider) drug.vokrug.image.ImageCompressUseCasesImpl_Factory.create(contextProvider, iConfigUseCasesProvider);
      this.iImageCompressUseCasesProvider = DoubleCheck.provider(() -> coreModule.getImageCompressUseCases(imageCompressUseCasesImplProvider.get()));
      this.presenterManagerProvider = () -> new mvp.PresenterManager();
      // Held once per component: the kept providers must outlive the presenters that use them.
      this.dataProviderManagerProvider = DoubleCheck.provider(() -> new mvp.DataProviderManager());
      this.storageManagerProvider = DoubleCheck.provider(() -> new mvp.StorageManager());
      this.deviceTrackerDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl_Factory.create(iPreferenceDataSourceProvider));
      this.iDeviceTrackerDataSourceProvider = DoubleCheck.provider(() -> coreModule.getDeviceTrackerDataSource(deviceTrackerDataSourceImplProvider.get()));
      this.deviceInfoDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl_Factory.create(contextProvider));
      this.iDeviceInfoDataSourceProvider = DoubleCheck.provider(() -> coreModule.getDeviceInfoDataSource(deviceInfoDataSourceImplProvider.get()));
      this.resourcesProviderImplProvider = DoubleCheck.provider((Provider) drug.vokrug.domain.ResourcesProviderImpl_Factory.create(contextProvider));
      this.iResourcesProviderProvider = (Provider) resourcesProviderImplProvider;
      // Statistics through the AppMetrica source; one source, so its event counts are the app's.
      this.iStatUseCasesProvider = DoubleCheck.provider((Provider) com.lannetia.stat.domain.StatUseCasesImpl_Factory.create(com.lannetia.stat.data.StatRepositoryImpl_Factory.create(DoubleCheck.provider((Provider) com.lannetia.stat.data.AppMetricaDataSourceImpl_Factory.create(iResourcesProviderProvider, iConfigUseCasesProvider)))));
      this.keyboardOverlayPurchaseActionsProviderProvider = DoubleCheck.provider((Provider) drug.vokrug.emoticon.domain.KeyboardOverlayPurchaseActionsProvider_Factory.create());
      this.iKeyboardOverlayPurchaseActionsProviderProvider = DoubleCheck.provider(() -> coreModule.getKeyboardOverlayInputUseCases(keyboardOverlayPurchaseActionsProviderProvider.get()));
      this.shapeProviderProvider = DoubleCheck.provider((Provider) drug.vokrug.uikit.widget.shape.ShapeProvider_Factory.create(contextProvider));
      this.metaTrackerProvider = (Provider) drug.vokrug.system.MetaTracker_Factory.create(hardwareInfoProvider);
      this.coreFastInitProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreFastInit_Factory.create(shapeProviderProvider, activityTrackerProvider, metaTrackerProvider));
      this.imageFastCacheDataSourceProvider = DoubleCheck.provider((Provider) drug.vokrug.image.data.ImageFastCacheDataSource_Factory.create(contextProvider));
      this.memoryManagerProvider = (Provider) drug.vokrug.image.MemoryManager_Factory.create(imageFastCacheDataSourceProvider);
      this.iMemoryManagerProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.ClientRxAppModule_ProvideIMemoryManager$client_rx_dgvgMarketReleaseFactory.create(clientRxAppModule, memoryManagerProvider));
      this.appsFlyerLocalDataSourceProvider = DoubleCheck.provider((Provider) com.lannetia.stat.data.AppsFlyerLocalDataSource_Factory.create());
      this.iAppsFlyerLocalDataSourceProvider = (Provider) appsFlyerLocalDataSourceProvider;
      this.appsFlyerRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.stat.data.AppsFlyerRepository_Factory.create(iAppsFlyerLocalDataSourceProvider, iResourcesProviderProvider, iConfigUseCasesProvider));
      this.iAppsFlyerRepositoryProvider = (Provider) appsFlyerRepositoryProvider;
      this.iOneLinkDataSourceProvider = (Provider) appsFlyerLocalDataSourceProvider;
      this.oneLinkRepositoryProvider = DoubleCheck.provider((Provider) com.lannetia.stat.data.OneLinkRepository_Factory.create(iOneLinkDataSourceProvider));
      this.iOneLinkRepositoryProvider = (Provider) oneLinkRepositoryProvider;
      this.oneLinkNavigatorProvider = (Provider) com.lannetia.stat.navigation.OneLinkNavigator_Factory.create(contextProvider, iDeepLinkUseCasesProvider, iOneLinkRepositoryProvider);
      this.iOneLinkNavigatorProvider = (Provider) oneLinkNavigatorProvider;
      this.sendSmsUseCasesProvider = DoubleCheck.provider((Provider) drug.vokrug.sms.sending.SendSmsUseCases_Factory.create(contextProvider));
      this.sensorInfoDataSourceImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl_Factory.create(contextProvider));
      this.iSensorInfoDataSourceProvider = DoubleCheck.provider(() -> coreModule.getSensorInfoDataSource(sensorInfoDataSourceImplProvider.get()));
      this.sensorInfoRepositoryImplProvider = DoubleCheck.provider((Provider) drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl_Factory.create(iSensorInfoDataSourceProvider));
      this.iSensorInfoRepositoryProvider = DoubleCheck.provider(() -> coreModule.getSensorInfoRepository(sensorInfoRepositoryImplProvider.get()));
      this.iClientCoreProvider = DoubleCheck.provider((Provider) drug.vokrug.dagger.CoreModule_ProvideIClientCoreFactory.create(coreModule, clientCoreProvider));
      this.dBWrapperProvider = (Provider) drug.vokrug.system.DBWrapper_Factory.create(contextProvider);
      this.iDBWrapperProvider = DoubleCheck.provider(() -> coreModule.getIDBWrapper(dBWrapperProvider.get()));
    }

    @Override
    public drug.vokrug.system.component.ActivityTracker getActivityTracker() {
      return activityTrackerProvider.get();
    }

    @Override
    public drug.vokrug.stats.IAuthStatUseCase getAuthStatUseCase() {
      return iAuthStatUseCaseProvider.get();
    }

    @Override
    public drug.vokrug.system.auth.AuthStorage getAuthStorage() {
      return authStorageProvider.get();
    }

    @Override
    public drug.vokrug.system.ClientCore getClientCore() {
      return clientCoreProvider.get();
    }

    @Override
    public drug.vokrug.system.HardwareInfo getHardwareInfo() {
      return hardwareInfoProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository getApkInfoRepository() {
      return iApkInfoRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.system.IShortcutUseCases getShortcutUseCases() {
      return iShortcutUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.deeplink.IDeepLinkUseCases getDeepLinkUseCases() {
      return iDeepLinkUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.BranchUseCases getBranchUseCases() {
      return branchUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.notifications.IOpenByNotificationStatsDelegate getOpenByNotificationStatsNavigator() {
      return iOpenByNotificationStatsDelegateProvider.get();
    }

    @Override
    public drug.vokrug.system.IHardwareInfoUseCases getHardwareInfoUseCases() {
      return iHardwareInfoUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases getNotificationsAppScopeUseCases() {
      return notificationsAppScopeUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.permissions.IPermissionsNavigator getPermissionsNavigator() {
      return iPermissionsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.sms.domain.ISmsRetrieverUseCases getSmsRetrieverUseCases() {
      return iSmsRetrieverUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.settings.ISystemSettingsNavigator getSystemSettingsNavigator() {
      return iSystemSettingsNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.buildconfig.IBuildInfoProvider getBuildInfoProvider() {
      return iBuildInfoProviderProvider.get();
    }

    @Override
    public drug.vokrug.system.IDeviceInfoUseCases getDeviceInfoUseCases() {
      return iDeviceInfoUseCasesProvider.get();
    }

    @Override
    public mvp.DataProviderManager getDataProviderManager() {
      return dataProviderManagerProvider.get();
    }

    @Override
    public mvp.StorageManager getStorageManager() {
      return storageManagerProvider.get();
    }

    @Override
    public android.content.Context getContext() {
      return contextProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ShortcutComponent getShortcutComponent() {
      return shortcutComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.ContextAccessComponent getContextAccessComponent() {
      return contextAccessComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.TimerComponent getTimerComponent() {
      return timerComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.AppStateComponent getAppStateComponent() {
      return appStateComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.StateComponent getStateComponent() {
      return stateComponentProvider.get();
    }

    @Override
    public drug.vokrug.system.component.SmilesComponent getSmilesComponent() {
      return smilesComponentProvider.get();
    }

    @Override
    public com.lannetia.services.location.domain.ILocationServiceUseCases getLocationServicesUseCases() {
      return iLocationServiceUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.notifications.push.domain.INotificationsUseCases getNotificationUseCases() {
      return iNotificationsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.ICommonNavigator getICommonNavigator() {
      return iCommonNavigatorProvider.get();
    }

    @Override
    public drug.vokrug.system.IThemesUseCases getThemesUseCases() {
      return iThemesUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.fakeIds.IFakeIdUseCases getIFakeIdUseCases() {
      return iFakeIdUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.config.IConfigUseCases getConfigUseCases() {
      return iConfigUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.emoticon.ISmilesRepository getSmilesRepository() {
      return iSmilesRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.imageloader.IImageCompressUseCases getImageCompressUseCases() {
      return iImageCompressUseCasesProvider.get();
    }

    @Override
    public mvp.PresenterManager getPresenterManager() {
      return presenterManagerProvider.get();
    }

    @Override
    public com.lannetia.core.domain.IIdentificationUseCases getIdentificationUseCases() {
      return iIdentificationUseCasesProvider.get();
    }

    @Override
    public com.lannetia.stat.domain.IStatUseCases getStatUseCases() {
      return iStatUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.prefs.domain.IPrefsUseCases getPrefUseCases() {
      return iPrefsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource getDeviceTrackerDataSource() {
      return iDeviceTrackerDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource getDeviceInfoDataSource() {
      return iDeviceInfoDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.uikit.IResourcesProvider getResourcesProvider() {
      return iResourcesProviderProvider.get();
    }

    @Override
    public drug.vokrug.IRichTextInteractor getRichTetInteractor() {
      return iRichTextInteractorProvider.get();
    }

    @Override
    public drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases() {
      return iKeyboardOverlayPurchaseActionsProviderProvider.get();
    }

    @Override
    public com.lannetia.core.domain.ICoreServiceUseCases getCoreServiceUseCases() {
      return iCoreServiceUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.dagger.CoreFastInit getCoreFastInit() {
      return coreFastInitProvider.get();
    }

    @Override
    public drug.vokrug.image.data.ImageFastCacheDataSource getImageFastCacheDataSource() {
      return imageFastCacheDataSourceProvider.get();
    }

    @Override
    public drug.vokrug.image.IMemoryManager getIMemoryManager() {
      return iMemoryManagerProvider.get();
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
    public drug.vokrug.sms.sending.SendSmsUseCases getSendSmsUseCases() {
      return sendSmsUseCasesProvider.get();
    }

    @Override
    public drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository getSensorInfoRepository() {
      return iSensorInfoRepositoryProvider.get();
    }

    @Override
    public drug.vokrug.system.IClientCore getIClientCore() {
      return iClientCoreProvider.get();
    }

    @Override
    public drug.vokrug.system.MetaTracker getMetaTracker() {
      return metaTrackerProvider.get();
    }

    @Override
    public drug.vokrug.dbwrapper.IDBWrapper getIDBWrapper() {
      return iDBWrapperProvider.get();
    }

    @Override
    public void inject(Object object) {
      // BranchEntryPoint injects itself through this component (Components.getCoreComponent().inject(this)).
      if (object instanceof drug.vokrug.activity.share.BranchEntryPoint) {
        drug.vokrug.activity.share.BranchEntryPoint_MembersInjector.injectBranchUseCases((drug.vokrug.activity.share.BranchEntryPoint) object, branchUseCasesProvider.get());
        drug.vokrug.activity.share.BranchEntryPoint_MembersInjector.injectDeepLinkUseCases((drug.vokrug.activity.share.BranchEntryPoint) object, iDeepLinkUseCasesProvider.get());
        return;
      }
      // The application is the other instance this component injects: its dispatching injector
      // knows SingleActivity, whose AndroidInjection.inject(this) comes before its UI component
      // exists; SingleActivityPresenter then injects the activity through that component.
      Provider<AndroidInjector.Factory<?>> singleActivity =
          () -> (AndroidInjector.Factory<SingleActivity>) activity -> instance -> { };
      java.util.Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
      injectors.put(SingleActivity.class, singleActivity);
      // DrugVokrugService_ServiceModule_ContributeService and NotificationActionsReceiverModule: the
      // service and the notification buttons' receiver get the application scope's use cases.
      injectors.put(drug.vokrug.system.DrugVokrugService.class, () -> (AndroidInjector.Factory<drug.vokrug.system.DrugVokrugService>) service -> instance ->
          drug.vokrug.system.DrugVokrugService_MembersInjector.injectNotificationsAppScopeUseCases(instance, iNotificationsUseCasesProvider.get()));
      injectors.put(drug.vokrug.receivers.NotificationActionsReceiver.class, () -> (AndroidInjector.Factory<drug.vokrug.receivers.NotificationActionsReceiver>) receiver -> instance -> {
          drug.vokrug.receivers.NotificationActionsReceiver_MembersInjector.injectNotificationAppScopeUseCases(instance, notificationsAppScopeUseCasesProvider.get());
          drug.vokrug.receivers.NotificationActionsReceiver_MembersInjector.injectOpenByNotificationStatsDelegate(instance, iOpenByNotificationStatsDelegateProvider.get());
          drug.vokrug.receivers.NotificationActionsReceiver_MembersInjector.injectNotificationStatsUseCases(instance, iNotificationStatsUseCaseProvider.get());
      });
      // ShareAvaModule and SharePhotoMessageModule: the share entries turn the shared picture into
      // the app's upload deep link.
      injectors.put(drug.vokrug.activity.share.ShareAva.class, () -> (AndroidInjector.Factory<drug.vokrug.activity.share.ShareAva>) activity -> instance ->
          drug.vokrug.activity.share.ShareAva_MembersInjector.injectDeepLinkUseCases(instance, iDeepLinkUseCasesProvider.get()));
      injectors.put(drug.vokrug.activity.share.SharePhotoMessage.class, () -> (AndroidInjector.Factory<drug.vokrug.activity.share.SharePhotoMessage>) activity -> instance ->
          drug.vokrug.activity.share.SharePhotoMessage_MembersInjector.injectDeepLinkUseCases(instance, iDeepLinkUseCasesProvider.get()));
      DVApplication_MembersInjector.injectInjector((DVApplication) object, DispatchingAndroidInjector_Factory.<Object>newInstance(
          injectors, Collections.emptyMap()));
    }
  }
}
