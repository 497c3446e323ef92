/*
 * Supplies IBestFansViewModel by asking BestFansViewModelModule to build it from a
 * BestFansRatingFragment and a factory for BestFansViewModelImpl. get() resolves both providers
 * and passes the results, with the module instance, to provideBestFansViewModel; a null result is
 * rejected rather than handed on.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class BestFansViewModelModule_ProvideBestFansViewModelFactory implements Factory<IBestFansViewModel> {
    private final BestFansViewModelModule module;

    private final Provider<BestFansRatingFragment> fragmentProvider;

    private final Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider;

    public BestFansViewModelModule_ProvideBestFansViewModelFactory(BestFansViewModelModule module, Provider<BestFansRatingFragment> fragmentProvider, Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IBestFansViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }

    public static IBestFansViewModel provideInstance(BestFansViewModelModule module,
            Provider<BestFansRatingFragment> fragmentProvider, Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider) {
        // Both providers are resolved on each call, fragment first, then factory, so no earlier
        // fragment or factory is reused.
        return proxyProvideBestFansViewModel(module, fragmentProvider.get(), factoryProvider.get());
    }

    public static BestFansViewModelModule_ProvideBestFansViewModelFactory create(BestFansViewModelModule module,
            Provider<BestFansRatingFragment> fragmentProvider, Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider) {
        return new BestFansViewModelModule_ProvideBestFansViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    public static IBestFansViewModel proxyProvideBestFansViewModel(BestFansViewModelModule instance,
            BestFansRatingFragment fragment, DaggerViewModelFactory<BestFansViewModelImpl> factory) {
        // checkNotNull throws NullPointerException with the given message if the module method
        // returns null, so consumers of IBestFansViewModel never receive null from this path.
        return Preconditions.checkNotNull(instance.provideBestFansViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
