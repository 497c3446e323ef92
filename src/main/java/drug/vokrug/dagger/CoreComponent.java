/*
 * Declares the application-scoped object graph: each getter hands one binding, such as ClientCore,
 * AuthStorage, Context or IMemoryManager, to code that cannot receive it by injection, and inject
 * fills an object's members from the same graph. Several pairs expose one binding under a concrete
 * class and another under an interface. CoreModule ties IClientCore to ClientCore,
 * IHardwareInfoUseCases to HardwareInfo and IShortcutUseCases to ShortcutComponent by returning
 * the argument it receives.
 */
package drug.vokrug.dagger;

import android.content.Context;

import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import com.lannetia.stat.domain.IStatUseCases;
import com.lannetia.statistics.domain.IAppsFlyerRepository;
import com.lannetia.statistics.domain.IOneLinkRepository;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.emoticon.ISmilesRepository;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.uikit.IResourcesProvider;

import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

@ApplicationScope
public interface CoreComponent extends dagger.android.AndroidInjector {

    /**
     * ActivityTracker is also what CoreModule.getActivityTracker returns as
     * IActivityTrackerUseCases, and it is one of the three inputs CoreFastInit_Factory needs.
     */
    ActivityTracker getActivityTracker();

    IAuthStatUseCase getAuthStatUseCase();

    AuthStorage getAuthStorage();

    ClientCore getClientCore();

    /**
     * The IHardwareInfoUseCases getter below also reaches a HardwareInfo, since CoreModule returns
     * its HardwareInfo argument for that interface.
     */
    HardwareInfo getHardwareInfo();

    IApkInfoRepository getApkInfoRepository();

    IShortcutUseCases getShortcutUseCases();

    IDeepLinkUseCases getDeepLinkUseCases();

    BranchUseCases getBranchUseCases();

    IOpenByNotificationStatsDelegate getOpenByNotificationStatsNavigator();

    IHardwareInfoUseCases getHardwareInfoUseCases();

    NotificationsAppScopeUseCases getNotificationsAppScopeUseCases();

    IPermissionsNavigator getPermissionsNavigator();

    ISmsRetrieverUseCases getSmsRetrieverUseCases();

    ISystemSettingsNavigator getSystemSettingsNavigator();

    IBuildInfoProvider getBuildInfoProvider();

    /**
     * CoreModule serves this interface with a DeviceInfo from the objects.business package, not
     * with a class in system.
     */
    IDeviceInfoUseCases getDeviceInfoUseCases();

    DataProviderManager getDataProviderManager();

    StorageManager getStorageManager();

    /**
     * Through CoreModule.provideContext this is the DVApplication itself, so it is an application
     * context rather than an activity.
     */
    Context getContext();

    ShortcutComponent getShortcutComponent();

    ContextAccessComponent getContextAccessComponent();

    TimerComponent getTimerComponent();

    AppStateComponent getAppStateComponent();

    /**
     * The older search and login state, still read and written by the first commit's search
     * parameters (SearchParams2).
     */
    StateComponent getStateComponent();

    /**
     * The older smile table, still used by the chat text watcher and the emoticon keyboard.
     */
    SmilesComponent getSmilesComponent();

    ILocationServiceUseCases getLocationServicesUseCases();

    INotificationsUseCases getNotificationUseCases();

    ICommonNavigator getICommonNavigator();

    IThemesUseCases getThemesUseCases();

    IFakeIdUseCases getIFakeIdUseCases();

    IConfigUseCases getConfigUseCases();

    /**
     * Bound in CoreModule to SmilesRepository, a separate class from the SmilesComponent getter
     * above.
     */
    ISmilesRepository getSmilesRepository();

    IImageCompressUseCases getImageCompressUseCases();

    PresenterManager getPresenterManager();

    IIdentificationUseCases getIdentificationUseCases();

    IStatUseCases getStatUseCases();

    IPrefsUseCases getPrefUseCases();

    IDeviceTrackerDataSource getDeviceTrackerDataSource();

    IDeviceInfoDataSource getDeviceInfoDataSource();

    IResourcesProvider getResourcesProvider();

    IRichTextInteractor getRichTetInteractor();

    IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases();

    ICoreServiceUseCases getCoreServiceUseCases();

    /**
     * Built by CoreFastInit_Factory from a ShapeProvider, an ActivityTracker and a MetaTracker;
     * the latter two are also exposed here.
     */
    CoreFastInit getCoreFastInit();

    ImageFastCacheDataSource getImageFastCacheDataSource();

    /**
     * Provided by ClientRxAppModule from a MemoryManager, with a null result rejected by its
     * factory.
     */
    IMemoryManager getIMemoryManager();

    IAppsFlyerRepository getAppsFlyerRepository();

    IOneLinkRepository getOneLinkRepository();

    IOneLinkNavigator getOneLinkNavigator();

    SendSmsUseCases getSendSmsUseCases();

    ISensorInfoRepository getSensorInfoRepository();

    /**
     * CoreModule.provideIClientCore returns the ClientCore it receives, so this getter and
     * getClientCore both yield a ClientCore, under two types.
     */
    IClientCore getIClientCore();

    MetaTracker getMetaTracker();

    IDBWrapper getIDBWrapper();

    /**
     * Matches the raw AndroidInjector supertype, so any object may be passed; the graph supplies
     * the values for its injected members.
     */
    @Override
    void inject(Object object);
}
