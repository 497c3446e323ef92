/*
 * Builds FeedNavigator instances for Dagger from three providers: ICommonNavigator, IUserUseCases
 * and ISymbolFilterUseCases. get resolves all three on every call and constructs a new navigator.
 * newFeedNavigator does the same from values that are already resolved, and create only wraps the
 * providers.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FeedNavigator_Factory implements Factory<FeedNavigator> {
    /**
     * Each field holds a provider rather than a value, so the dependency is looked up afresh at
     * every get.
     */
    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

    public FeedNavigator_Factory(Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider) {
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    }

    @Override
    public FeedNavigator get() {
        // Each call returns a new FeedNavigator, because this factory does no caching.
        return provideInstance(commonNavigatorProvider, userUseCasesProvider, symbolFilterUseCasesProvider);
    }

    public static FeedNavigator provideInstance(
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider) {
        // Arguments are resolved left to right in constructor order: common navigator, user use
        // cases, then symbol filter use cases.
        return new FeedNavigator(commonNavigatorProvider.get(), userUseCasesProvider.get(), symbolFilterUseCasesProvider.get());
    }

    /**
     * Nothing is resolved here; the providers are only stored until get is called.
     */
    public static FeedNavigator_Factory create(Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider) {
        return new FeedNavigator_Factory(commonNavigatorProvider, userUseCasesProvider, symbolFilterUseCasesProvider);
    }

    /**
     * Constructs directly from the given values without any provider lookups.
     */
    public static FeedNavigator newFeedNavigator(ICommonNavigator commonNavigator,
            IUserUseCases userUseCases, ISymbolFilterUseCases symbolFilterUseCases) {
        return new FeedNavigator(commonNavigator, userUseCases, symbolFilterUseCases);
    }
}
