/*
 * Supplies the CommandNavigatorViewModel for a FragmentActivity by passing the activity and a
 * DaggerViewModelFactory to CommandNavigationViewModelModule.INSTANCE. Unlike the module-backed
 * factories, it holds no module reference, only the two providers, and each get() resolves both
 * again.
 */
package drug.vokrug.dagger;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;

public final class CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider activityProvider;

    private final javax.inject.Provider factoryProvider;

    public CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory(javax.inject.Provider activityProvider, javax.inject.Provider factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public CommandNavigatorViewModel get() {
        // The activity comes first, then the factory, matching provideCommandNavigatorViewModel's
        // parameters. The raw DaggerViewModelFactory is passed where
        // DaggerViewModelFactory<CommandNavigatorViewModel> is expected, so its type argument is
        // not checked at runtime.
        return provideCommandNavigatorViewModel((FragmentActivity) activityProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
    }

    public static CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory create(javax.inject.Provider activityProvider, javax.inject.Provider factoryProvider) {
        return new CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory(activityProvider, factoryProvider);
    }

    /**
     * Reaches the module through its INSTANCE field, so no module argument is needed; a null view
     * model throws NullPointerException.
     */
    public static CommandNavigatorViewModel provideCommandNavigatorViewModel(FragmentActivity activity, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
        CommandNavigatorViewModel provided = CommandNavigationViewModelModule.INSTANCE.provideCommandNavigatorViewModel(activity, factory);
        // null check of the provided instance
        dagger.internal.Preconditions.checkNotNullFromProvides(provided);
        return provided;
    }

}
