/*
 * Creates BroadcastSettingsPresenter instances from broadcast use cases, location use cases, a
 * broadcast navigator and a location navigator. Providers are stored at construction and resolved
 * only in get(). get() passes the values to newInstance(), the single place the presenter
 * constructor is called.
 */
package drug.vokrug.broadcast.presentation;

import dagger.internal.Factory;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import javax.inject.Provider;

public final class BroadcastSettingsPresenter_Factory implements Factory<BroadcastSettingsPresenter> {
    private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

    private final Provider<ILocationUseCases> locationUseCasesProvider;

    private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

    private final Provider<ILocationNavigator> locationNavigatorProvider;

    /**
     * Stores providers only; nothing is resolved or checked here.
     */
    public BroadcastSettingsPresenter_Factory(Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationNavigator> locationNavigatorProvider) {
        this.broadcastUseCasesProvider = broadcastUseCasesProvider;
        this.locationUseCasesProvider = locationUseCasesProvider;
        this.broadcastNavigatorProvider = broadcastNavigatorProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order.
     */
    public static BroadcastSettingsPresenter_Factory create(
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationNavigator> locationNavigatorProvider) {
        return new BroadcastSettingsPresenter_Factory(broadcastUseCasesProvider, locationUseCasesProvider, broadcastNavigatorProvider, locationNavigatorProvider);
    }

    /**
     * Parameter order mirrors the presenter constructor, use cases first and then navigators, so
     * any change to that constructor needs matching edits here and in get().
     */
    public static BroadcastSettingsPresenter newInstance(IBroadcastUseCases broadcastUseCases,
            ILocationUseCases locationUseCases, IBroadcastNavigator broadcastNavigator,
            ILocationNavigator locationNavigator) {
        return new BroadcastSettingsPresenter(broadcastUseCases, locationUseCases, broadcastNavigator, locationNavigator);
    }

    @Override
    public BroadcastSettingsPresenter get() {
        // Each call builds a new presenter, resolving the four providers left to right; a throwing
        // provider stops the ones after it.
        return newInstance(broadcastUseCasesProvider.get(), locationUseCasesProvider.get(), broadcastNavigatorProvider.get(), locationNavigatorProvider.get());
    }
}
