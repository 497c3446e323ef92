/*
 * Exposes the network-scoped object graph to code that is not built by injection: each no-argument
 * method returns whatever is bound to its return type, and the one void method fills a Launcher's
 * injectable members. Callers reach shared server data sources, repositories, use cases,
 * navigators and app components through one instance of this graph. Several interface types here
 * are bound by NetworkModule factories in this package, which return a concrete class under its
 * interface, such as AdsRepository for IAdsRepository. NetworkFastInit is built from the
 * ClientComponent and ServerSystemInfoListener also exposed here, plus an ImageLoader.
 */
package drug.vokrug.dagger;

import android.content.Context;

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.appupdates.domain.IInAppUpdatesRepository;
import com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase;
import com.lannetia.appupdates.domain.InAppUpdatesUseCases;
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator;
import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.billing.sales.data.SalesDataSource;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.network.IConnectionInfoUseCases;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.stat.domain.IStatUseCases;
import com.lannetia.statistics.domain.IAppsFlyerRepository;
import com.lannetia.statistics.domain.IOneLinkRepository;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.IServerDataParser;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.ILogoutNavigator;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.emoticon.ISmilesRepository;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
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
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;
import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

/**
 * Under Dagger's rules, bindings carrying this same scope annotation are created once per instance
 * of this graph, so two getters or two callers reaching such a binding share one object, while
 * unscoped bindings are built anew on each request.
 */
@NetworkScope
public interface NetworkComponent {

    /**
     * Launcher is not constructed by this graph, so its injectable fields and methods are set only
     * through this call; it has to run before Launcher reads any of them, and calling it again
     * sets them anew from the current bindings.
     */
    void inject(Launcher launcher);

    /**
     * The binding for this type is also one of the three constructor arguments of NetworkFastInit,
     * so changing how it is provided changes what that initializer receives as well.
     */
    ServerSystemInfoListener getServerSystemInfoListener();
    AuthStorage getAuthStorage();

    IServerDataParser getIServerDataParser();
    /**
     * Lookups use the return type as the key, so IServerDataSource here and the concrete data
     * sources further down, such as GeoSearchServerDataSource, are separate bindings even if one
     * implementation backs several of them.
     */
    IServerDataSource getIServerDataSource();
    /**
     * The getter name and the type differ; the binding is chosen by the type
     * ISymbolFilterDataSource alone, so renaming this method affects only its callers, while
     * changing its return type selects a different binding.
     */
    ISymbolFilterDataSource getSymbolFilterServerDataSource();
    /**
     * NetworkModule binds this interface to LocationNavigatorImpl and rejects a null
     * implementation with a NullPointerException when providing it.
     */
    ILocationNavigator getLocationNavigator();

    ActivityTracker getActivityTracker();
    MetaTracker getMetaTracker();
    LoginService getLoginService();
    CommandQueueComponent getCommandQueueComponent();
    ClientComponent getClientComponent();
    ResourceQueueComponent getResourceQueueComponent();
    DataProviderManager getDataProviderManager();
    TimerComponent getTimerComponent();
    IImageRepository getImageRepo();
    IMemoryManager getIMemoryManager();
    ClientCore getClientCore();
    PresenterManager getPresenterManager();
    /**
     * Built from an ImageLoader, the ClientComponent and the ServerSystemInfoListener, in that
     * constructor order; its factory constructs a new NetworkFastInit on every get, so calls share
     * one object only if the binding is scoped.
     */
    NetworkFastInit getNetworkFastInit();
    ImageStorageComponent getImageStorageComponent();
    /**
     * ILoginService is a different key from the concrete LoginService above; both getters return
     * the same object only if the bindings route one to the other.
     */
    ILoginService getLoginServiceInterface();
    StorageManager getStorageManager();
    ICommonNavigator getICommonNavigator();
    ImageFastCacheDataSource getImageFastCacheDataSource();
    IBroadcastDataSource getBroadcastDataSource();
    RemoteConfigComponent getRemoteConfigComponent();
    ShortcutComponent getShortcutComponent();
    UpdateNotifierUseCases getUpdateNotifierUseCases();
    UpdateNotifierNavigator getUpdateNotifierNavigator();
    RegionsComponent getRegionsComponent();
    IDeepLinkUseCases getDeepLinkUseCases();
    ContextAccessComponent getContextAccessComponent();
    IAuthStatUseCase getAuthStatUseCase();
    /**
     * Bound by NetworkModule to AuthUseCasesImpl, which is returned unchanged under this
     * interface.
     */
    IAuthUseCases getAuthUseCases();
    IConfigUseCases getIConfigUseCases();
    BadgesComponent getBadgesComponent();
    /**
     * Names the badge images by size for this screen's density; read by AvatarView and
     * ImageCacheComponent.
     */
    BadgeResourceRefFactory getBadgeResourceRefFactory();
    /**
     * The older image caches (avatars, stickers, presents, badges), still read by the first
     * commit's views and loaders.
     */
    ImageCacheComponent getImageCacheComponent();
    /**
     * IGeoFilterRepository, which NetworkModule binds to GeoFilterRepositoryImpl, has no getter in
     * this interface, so it can only be injected into other bindings, not fetched directly.
     */
    IGeoFilterUseCases getGeoFilterUseCases();
    IGeoFilterNavigator getGeoFilterNavigator();
    IImageUseCases getIImageUseCases();
    /**
     * IImageUseCases and ImageUseCases come from different packages and are separate bindings;
     * pick the getter by the type the caller needs.
     */
    ImageUseCases getImageUseCases();
    ComplimentsServerDataSource complimentsServerDataSource();
    /**
     * Returns the AccountServerDataSource binding; the return type, not the getter name, selects
     * the object.
     */
    AccountServerDataSource getUserInfoServerDataSource();
    Context getContext();
    IMessagingNavigator getMessagingNavigator();
    IResourcesProvider getResourcesProvider();
    /**
     * Like the LoginService pair, IClientCore and ClientCore are looked up as two keys, so code
     * that needs one shared core object should rely on how they are bound rather than assume they
     * match.
     */
    IClientCore getIClientCore();
    VideoStreamServerDataSource getVideoStreamServerDataSource();
    StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource();
    /**
     * Typed as IKeyboardOverlayPurchaseActionsProvider whatever the getter name says; the type
     * alone decides the returned object.
     */
    IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases();
    ISmilesRepository getSmilesRepository();
    PhoneChangeRepository getPhoneChangeRepository();
    IOnboardingServerDataSource getOnboardingServerDataSource();
    GeoSearchServerDataSource getGeoSearchServerDataSource();
    IDeviceInfoDataSource getDeviceInfoDataSource();
    IDeviceTrackerDataSource getDeviceTrackerDataSource();
    UserStateComponent getUserStateComponent();
    IStickersRepository getStickersRepository();
    IStoriesRepository getStoriesRepository();
    IApkInfoRepository getApkInfoRepository();
    ISensorInfoRepository getSensorInfoRepository();
    INotificationsUseCases getNotificationUseCases();
    /**
     * Returns NotificationsAppScopeUseCases, a separate key from INotificationsUseCases on the
     * line above.
     */
    NotificationsAppScopeUseCases getNotificationsManagerComponent();
    /**
     * ILocationRepository, bound by NetworkModule to LocationRepositoryImpl, has no getter here
     * either, so it reaches outside code only as a dependency of other bindings.
     */
    ILocationUseCases getILocationUseCases();
    IShortcutUseCases getShortcutUseCases();
    AppStateComponent getAppStateComponent();
    IAppLifecycleObserver getAppLifecycleObserver();
    AppClientComponent getAppClientComponent();
    IDateTimeUseCases getIDateTimeUseCases();
    ITextUseCases getTextUseCases();
    IGiftsRepository getGiftsRepository();
    IStatUseCases getStatUseCases();
    ISupportUseCases getSupportUseCases();
    ISupportNavigator getSupportNavigator();
    IHardwareInfoUseCases getHardwareInfoUseCases();
    IInAppPurchaseServerDataSource getIAPServerDataSource();
    IRegionUseCases getRegionUseCases();
    IBuildInfoProvider getBuildInfoProvider();
    SalesDataSource getSalesDataSource();
    IRichTextInteractor getRichTetInteractor();
    IBillingServerDataSource getBillingServerDataSource();
    SendSmsUseCases getSendSmsUseCases();
    ISupportRepository getSupportRepository();
    ILogoutNavigator getLogoutNavigator();
    IZoneQuizDataSource getZoneQuizDataSource();
    IFakeIdUseCases getIFakeIdUseCases();
    InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource();
    InAppUpdatesUseCases getInAppUpdatesUseCases();
    InAppUpdatesLoggingUseCase getInAppUpdatesLoggingUseCase();
    IInAppUpdatesRepository getInAppUpdatesRepository();
    IInAppUpdatesNavigator getInAppUpdatesNavigator();
    IPaidServiceRepository getPaidServiceRepository();
    IOneLinkRepository getOneLinkRepository();
    IOneLinkNavigator getOneLinkNavigator();
    IAppsFlyerRepository getAppsFlyerRepository();
    /**
     * NetworkModule binds this to ConnectionUseCases; it differs from IConnectionInfoUseCases
     * below, which is bound to ConnectionInfoUseCases.
     */
    IConnectionUseCases getConnectionUseCases();
    IConnectionInfoUseCases getConnectionInfoUseCases();
    IPrefsUseCases getPrefUseCases();
    IRewardedActionServerDataSource getActivityServerDataSource();
    IImageCompressUseCases getImageCompressUseCases();
    /**
     * NetworkModule supplies both this and IAdsRepository below by returning AdsServerDataSource
     * and AdsRepository unchanged after a null check.
     */
    IAdsServerDataSource getAdsServerDataSource();
    IAdsRepository getAdsRepository();
    IAnrDetector getAnrDetector();
    IInterstitialAdsRepository getInterstitialAdsRepository();
    IInnerAdsServerDataSource getInnerAdsServerDataSource();
    IResourceLoaderUseCases getResourceLoaderUseCases();
    IPermissionsNavigator getPermissionsNavigator();
    IDynamicFeatureInstaller getDynamicFeatureInstaller();
    ICoreServiceUseCases getCoreServiceUseCases();
    ISmsRetrieverUseCases getSmsRetrieverUseCases();
    /**
     * Unlike its neighbours this accessor is named provideCompetitionRepository, but it is still a
     * plain getter for the IVideoStreamCompetitionRepository binding.
     */
    IVideoStreamCompetitionRepository provideCompetitionRepository();
    ISystemSettingsNavigator getSystemSettingsNavigator();
    /**
     * Like every accessor here, this returns the object for its type on each call, shared between
     * calls only if that binding is scoped.
     */
    StackHolder getStackHolder();
}
