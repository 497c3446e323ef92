/*
 * Binds application-wide interfaces to the classes that serve them. Apart from the DVApplication
 * kept from construction, each method takes one concrete object already built by the graph and
 * returns it unchanged as the interface. For example, asking for IThemesUseCases yields the
 * ThemesUseCases that was injected. Every method carries @ApplicationScope, the scope annotation
 * of CoreComponent. No method builds or checks anything, so a binding's behaviour is set by the
 * concrete class and how the graph creates it.
 */
package drug.vokrug.dagger;

import android.content.Context;

import drug.vokrug.IActivityTrackerUseCases;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.app.DVApplication;
import drug.vokrug.auth.AuthStatUseCase;
import drug.vokrug.buildconfig.BuildInfoProviderImpl;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.emoticon.ISmilesRepository;
import drug.vokrug.emoticon.data.SmilesRepository;
import drug.vokrug.emoticon.domain.KeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.image.ImageCompressUseCasesImpl;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.navigation.CommonNavigator;
import drug.vokrug.navigation.PermissionsNavigator;
import drug.vokrug.navigation.SystemSettingsNavigatorImpl;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.ThemesUseCases;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.utils.RichTextInteractor;

public class CoreModule {

    /**
     * The single application object behind both provideApplication and provideContext.
     */
    private final DVApplication app;

    /**
     * There is no null check: a null app would be returned as is by both application providers.
     */
    public CoreModule(DVApplication app) {
        this.app = app;
    }

    @ApplicationScope
    public DVApplication provideApplication() {
        return app;
    }

    /**
     * Returns the same DVApplication as provideApplication, widened to Context, so every Context
     * taken from here is the application, never an activity.
     */
    @ApplicationScope
    public Context provideContext() {
        return app;
    }

    /**
     * Method names here mix get and provide prefixes; only the return type decides which interface
     * each method serves.
     */
    @ApplicationScope
    public IActivityTrackerUseCases getActivityTracker(ActivityTracker activityTracker) {
        return activityTracker;
    }

    @ApplicationScope
    public IApkInfoDataSource getApkInfoDataSource(ApkInfoDataSourceImpl dataSource) {
        return dataSource;
    }

    @ApplicationScope
    public IApkInfoRepository getApkInfoRepository(ApkInfoRepositoryImpl repository) {
        return repository;
    }

    @ApplicationScope
    public IAuthStatUseCase getAuthStatUseCase(AuthStatUseCase authStatUseCase) {
        return authStatUseCase;
    }

    @ApplicationScope
    public IBuildInfoProvider getBuildInfoProvider(BuildInfoProviderImpl buildInfoProvider) {
        return buildInfoProvider;
    }

    @ApplicationScope
    public IDeepLinkUseCases getDeepLinkUseCases(DeepLinkUseCasesImpl deepLinkUseCases) {
        return deepLinkUseCases;
    }

    @ApplicationScope
    public IDeviceInfoDataSource getDeviceInfoDataSource(DeviceInfoDataSourceImpl dataSource) {
        return dataSource;
    }

    /**
     * Serves IDeviceInfoUseCases with DeviceInfo from objects.business, a class outside the system
     * package where the interface lives.
     */
    @ApplicationScope
    public IDeviceInfoUseCases getDeviceInfoUseCases(DeviceInfo deviceInfo) {
        return deviceInfo;
    }

    @ApplicationScope
    public IDeviceTrackerDataSource getDeviceTrackerDataSource(DeviceTrackerDataSourceImpl dataSource) {
        return dataSource;
    }

    /**
     * Lets HardwareInfo, which CoreComponent also exposes directly, answer for
     * IHardwareInfoUseCases.
     */
    @ApplicationScope
    public IHardwareInfoUseCases getHardwareInfoUseCases(HardwareInfo hardwareInfo) {
        return hardwareInfo;
    }

    /**
     * The interface from dbwrapper is met by DBWrapper in the system package.
     */
    @ApplicationScope
    public IDBWrapper getIDBWrapper(DBWrapper dbWrapper) {
        return dbWrapper;
    }

    /**
     * Despite the method and parameter names, the argument is a SmilesRepository, and it is
     * returned as ISmilesRepository.
     */
    @ApplicationScope
    public ISmilesRepository getISmilesComponent(SmilesRepository smilesComponent) {
        return smilesComponent;
    }

    @ApplicationScope
    public IImageCompressUseCases getImageCompressUseCases(ImageCompressUseCasesImpl imageCompressUseCases) {
        return imageCompressUseCases;
    }

    /**
     * Binds IKeyboardOverlayPurchaseActionsProvider to KeyboardOverlayPurchaseActionsProvider;
     * CoreComponent exposes it as getKeyboardOverlayInputUseCases.
     */
    @ApplicationScope
    public IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases(KeyboardOverlayPurchaseActionsProvider keyboardOverlayUseCases) {
        return keyboardOverlayUseCases;
    }

    @ApplicationScope
    public ISensorInfoDataSource getSensorInfoDataSource(SensorInfoDataSourceImpl dataSource) {
        return dataSource;
    }

    @ApplicationScope
    public ISensorInfoRepository getSensorInfoRepository(SensorInfoRepositoryImpl repository) {
        return repository;
    }

    /**
     * A ShortcutComponent, which CoreComponent also exposes under its own type, is returned for
     * IShortcutUseCases.
     */
    @ApplicationScope
    public IShortcutUseCases getShortcutUseCases(ShortcutComponent shortcutComponent) {
        return shortcutComponent;
    }

    @ApplicationScope
    public ISmsRetrieverUseCases getSmsRetrieverUseCases(SmsRetrieverUseCases smsRetrieverUseCases) {
        return smsRetrieverUseCases;
    }

    /**
     * Returns the incoming ClientCore as IClientCore, so both CoreComponent getters lead to a
     * ClientCore.
     */
    @ApplicationScope
    public IClientCore provideIClientCore(ClientCore clientCore) {
        return clientCore;
    }

    @ApplicationScope
    public ICommonNavigator provideICommonNavigator(CommonNavigator commonNavigator) {
        return commonNavigator;
    }

    @ApplicationScope
    public IPermissionsNavigator providePermissionsNavigator(PermissionsNavigator permissionsNavigator) {
        return permissionsNavigator;
    }

    /**
     * RichTextInteractor from utils answers for IRichTextInteractor; CoreComponent exposes it as
     * getRichTetInteractor.
     */
    @ApplicationScope
    public IRichTextInteractor provideRichTextInteractor(RichTextInteractor richTextInteractor) {
        return richTextInteractor;
    }

    @ApplicationScope
    public ISystemSettingsNavigator provideSettingsNavigator(SystemSettingsNavigatorImpl settingsNavigator) {
        return settingsNavigator;
    }

    /**
     * ThemesUseCases, in the system package beside its interface, is returned unchanged.
     */
    @ApplicationScope
    public IThemesUseCases provideThemesUseCases(ThemesUseCases themesUseCases) {
        return themesUseCases;
    }
}
