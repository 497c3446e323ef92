/*
 * Dagger Factory for VideoFragmentPresenter: it holds one Provider per constructor argument, and
 * each get pulls a value from every provider and passes them to newInstance. create builds the
 * factory from the providers. newInstance can also be called directly with values already in hand.
 * No presenter is cached here, so each get builds a new one, and any sharing of the dependencies
 * comes from the providers themselves.
 */
package drug.vokrug.utils.dialog.videodialog;

import android.content.Context;
import android.os.Bundle;

import dagger.internal.Factory;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class VideoFragmentPresenter_Factory implements Factory<VideoFragmentPresenter> {
    /**
     * Supplies the dialog Bundle, the presenter's first constructor argument.
     */
    private final Provider<Bundle> dialogBundleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;
    private final Provider<IPrefsUseCases> prefUseCasesProvider;
    private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

    public VideoFragmentPresenter_Factory(
            Provider<Bundle> dialogBundleProvider,
            Provider<Context> contextProvider,
            Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
            Provider<IPrefsUseCases> prefUseCasesProvider,
            Provider<IResourceLoaderUseCases> resourceLoaderProvider) {
        this.dialogBundleProvider = dialogBundleProvider;
        this.contextProvider = contextProvider;
        this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
        this.prefUseCasesProvider = prefUseCasesProvider;
        this.resourceLoaderProvider = resourceLoaderProvider;
    }

    @Override
    public VideoFragmentPresenter get() {
        // Every provider's get runs on each call, so the presenter receives whatever the providers
        // hand out at that moment; unscoped providers yield fresh objects.
        return newInstance(
                dialogBundleProvider.get(),
                contextProvider.get(),
                systemSettingsNavigatorProvider.get(),
                prefUseCasesProvider.get(),
                resourceLoaderProvider.get()
        );
    }

    /**
     * Same as the constructor, for callers that prefer a static entry point.
     */
    public static VideoFragmentPresenter_Factory create(
            Provider<Bundle> dialogBundleProvider,
            Provider<Context> contextProvider,
            Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
            Provider<IPrefsUseCases> prefUseCasesProvider,
            Provider<IResourceLoaderUseCases> resourceLoaderProvider) {
        return new VideoFragmentPresenter_Factory(
                dialogBundleProvider,
                contextProvider,
                systemSettingsNavigatorProvider,
                prefUseCasesProvider,
                resourceLoaderProvider);
    }

    /**
     * The values are passed positionally and must follow the presenter constructor's order; the
     * five types are distinct, so a mismatch fails to compile rather than wiring the wrong
     * dependency.
     */
    public static VideoFragmentPresenter newInstance(
            Bundle dialogBundle,
            Context context,
            ISystemSettingsNavigator systemSettingsNavigator,
            IPrefsUseCases prefUseCases,
            IResourceLoaderUseCases resourceLoaderUseCases) {
        return new VideoFragmentPresenter(
                dialogBundle,
                context,
                systemSettingsNavigator,
                prefUseCases,
                resourceLoaderUseCases);
    }
}
