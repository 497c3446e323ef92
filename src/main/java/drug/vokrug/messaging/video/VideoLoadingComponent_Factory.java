/*
 * Builds VideoLoadingComponent instances for Dagger from four providers: a server data source,
 * preference use cases, an Android Context and a String app name. get resolves every provider on
 * each call and passes the results to the constructor. newVideoLoadingComponent builds the same
 * object from values that are already resolved.
 */
package drug.vokrug.messaging.video;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class VideoLoadingComponent_Factory implements Factory<VideoLoadingComponent> {
    /**
     * Yields the IServerDataSource that becomes the constructor's first argument.
     */
    private final Provider<IServerDataSource> resourceQueueProvider;

    private final Provider<IPrefsUseCases> prefUseCasesProvider;

    private final Provider<Context> contextProvider;

    /**
     * Yields the String passed as the constructor's last argument.
     */
    private final Provider<String> appNameProvider;

    public VideoLoadingComponent_Factory(Provider<IServerDataSource> resourceQueueProvider,
            Provider<IPrefsUseCases> prefUseCasesProvider, Provider<Context> contextProvider,
            Provider<String> appNameProvider) {
        this.resourceQueueProvider = resourceQueueProvider;
        this.prefUseCasesProvider = prefUseCasesProvider;
        this.contextProvider = contextProvider;
        this.appNameProvider = appNameProvider;
    }

    @Override
    public VideoLoadingComponent get() {
        // Each get builds a new component, so this factory keeps no single shared instance.
        return provideInstance(resourceQueueProvider, prefUseCasesProvider, contextProvider, appNameProvider);
    }

    public static VideoLoadingComponent provideInstance(
            Provider<IServerDataSource> resourceQueueProvider,
            Provider<IPrefsUseCases> prefUseCasesProvider, Provider<Context> contextProvider,
            Provider<String> appNameProvider) {
        // The providers are resolved in constructor-argument order, and every get call triggers
        // all four of them. A provider that throws stops construction before the constructor runs.
        return new VideoLoadingComponent(resourceQueueProvider.get(), prefUseCasesProvider.get(), contextProvider.get(), appNameProvider.get());
    }

    /**
     * Wraps the providers without resolving them, so no dependency is created until get is called.
     */
    public static VideoLoadingComponent_Factory create(
            Provider<IServerDataSource> resourceQueueProvider,
            Provider<IPrefsUseCases> prefUseCasesProvider, Provider<Context> contextProvider,
            Provider<String> appNameProvider) {
        return new VideoLoadingComponent_Factory(resourceQueueProvider, prefUseCasesProvider, contextProvider, appNameProvider);
    }

    /**
     * Skips the providers entirely, and the caller must supply the four values in constructor
     * order.
     */
    public static VideoLoadingComponent newVideoLoadingComponent(
            IServerDataSource resourceQueue, IPrefsUseCases prefUseCases, Context context,
            String appName) {
        return new VideoLoadingComponent(resourceQueue, prefUseCases, context, appName);
    }
}
