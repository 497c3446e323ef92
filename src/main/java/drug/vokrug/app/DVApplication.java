package drug.vokrug.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.ralvilin.net.client.IConfig;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import drug.vokrug.UserInfoResources;
import drug.vokrug.config.ConfigProvider;
import drug.vokrug.config.IConfigProvider;
import drug.vokrug.config.LocalConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.ComponentsCreator;
import drug.vokrug.l10n.DaggerL10nComponent;
import drug.vokrug.logger.LogManager;
import drug.vokrug.system.Config;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.sticker.StickersImageDescriptor;
import io.branch.referral.Branch;
import mvp.HasPresenterManager;
import mvp.PresenterManager;

/**
 * The application. On create it builds the app graph through ComponentsCreator (the core
 * component, then the network component, which starts the connection services) and the
 * localization component. The user graphs are built by LoginService after a log-in.
 * <p>
 * The static getters serve the callers that reach the application without a context at hand;
 * they return null before onCreate.
 */
public class DVApplication extends Application implements HasAndroidInjector, HasPresenterManager {

    /**
     * SystemClock.elapsedRealtime() when onCreate was entered; 0 before.
     */
    public static long onCreateCallTime;

    /**
     * Set in onCreate; null before it, so the static getters return null then.
     */
    private static DVApplication instance;

    private static LogManager logManager;

    /**
     * Set by the core component (DVApplication_MembersInjector).
     */
    @Inject
    DispatchingAndroidInjector<Object> injector;

    /**
     * The image loader shared by the list adapters.
     */
    public Picasso picasso;

    /**
     * The memory cache of decoded images shared by the image loaders, sized to an eighth of the
     * app's memory class.
     */
    public BitmapCache bitmapCache;

    /**
     * Sticker sizes for this device's screen density.
     */
    public StickersImageDescriptor stickersDescriptor;

    /**
     * Set only when the app runs as a test (TestsUtils.isTest); null otherwise.
     */
    private TestParams testParams;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The games activity installs the games module's split as it attaches
        // (SplitCompat.installActivity), which needs the application's own install first.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate() {
        // Taken before super.onCreate so startup is measured from the earliest point of this
        // method.
        onCreateCallTime = SystemClock.elapsedRealtime();
        super.onCreate();
        // Set first, so the static getters work for everything built below.
        instance = this;
        // The static crash front; its callers log through it without a null check.
        CrashCollector.init(this);
        // Must come before Config.init below, which reads the default config from this provider.
        IConfigProvider.Companion.setInstance(new ConfigProvider(this));
        IConfigProvider.Companion.setLocalConf(new LocalConfig(this));
        // The older system.Config reads the same client config.
        Config.init((IConfig) IConfigProvider.Companion.getInstance().getDefaultConfig(), new drug.vokrug.debug.LocalConfig(this));
        logManager = new LogManager(this);
        picasso = Picasso.with(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Bytes, in int arithmetic: memory class 256 gives 256 * 1048576 / 8 = 33554432 (32 MB).
        // The product stays in int range only for memory classes below 2048.
        bitmapCache = new BitmapCache(activityManager.getMemoryClass() * 1024 * 1024 / 8);
        stickersDescriptor = StickersImageDescriptor.create(getResources().getDisplayMetrics().densityDpi);
        // Core, then network: the network component is built inside, before the legacy services
        // start.
        ComponentsCreator.getInstance().createDaggerCoreComponent(this);
        // After the core component: raiseL10n reads the network component built inside it.
        raiseL10n();
        // The profile answers' labels (questionnaire, search parameters), as a language change refills them.
        UserInfoResources.updateValues();
        // Branch's SDK, whose sessions BranchEntryPoint starts; it reads its key from the manifest.
        Branch.getAutoInstance(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null until createDaggerCoreComponent has injected this application.
        return injector;
    }

    /**
     * Builds a new localization component on the network component and sets it in Components;
     * called at start and when the language changes.
     */
    public static void raiseL10n() {
        // Dagger's builder rejects a null network component, so this must not run before the core
        // component is built.
        Components.setL10nComponent(DaggerL10nComponent.builder()
                .networkComponent(Components.getNetworkComponent())
                .build());
    }

    public static DVApplication from(Context context) {
        // Works through any context of the app and does not depend on instance being set.
        return (DVApplication) context.getApplicationContext();
    }

    public static DVApplication get() {
        return instance;
    }

    public static DVApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static LogManager getLogManager() {
        return logManager;
    }

    public PresenterManager getPresenterManager() {
        return Components.getPresenterManager();
    }

    public TestParams getTestParams() {
        return testParams;
    }
}
