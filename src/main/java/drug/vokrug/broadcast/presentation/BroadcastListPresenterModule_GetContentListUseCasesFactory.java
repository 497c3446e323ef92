/*
 * Builds IContentListUseCases by asking BroadcastListPresenterModule to combine broadcast use
 * cases, ad use cases and a Bundle, all three taken from providers at the moment get() runs. The
 * result must not be null, since the module's return value passes through Dagger's not-null check.
 * Because a Factory<Bundle> is itself a Provider<Bundle>, the bundle provider here can be a
 * factory such as BroadcastListPresenterModule_GetBundleFactory, in which case each get() also
 * resolves the fragment.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import javax.inject.Provider;

public final class BroadcastListPresenterModule_GetContentListUseCasesFactory implements Factory<IContentListUseCases> {
    private final BroadcastListPresenterModule module;

    private final Provider<IBroadcastUseCases> useCasesProvider;

    private final Provider<IAdsUseCases> adUseCasesProvider;

    private final Provider<Bundle> bundleProvider;

    public BroadcastListPresenterModule_GetContentListUseCasesFactory(BroadcastListPresenterModule module,
            Provider<IBroadcastUseCases> useCasesProvider, Provider<IAdsUseCases> adUseCasesProvider,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.useCasesProvider = useCasesProvider;
        this.adUseCasesProvider = adUseCasesProvider;
        this.bundleProvider = bundleProvider;
    }

    public static BroadcastListPresenterModule_GetContentListUseCasesFactory create(
            BroadcastListPresenterModule module, Provider<IBroadcastUseCases> useCasesProvider,
            Provider<IAdsUseCases> adUseCasesProvider, Provider<Bundle> bundleProvider) {
        return new BroadcastListPresenterModule_GetContentListUseCasesFactory(module, useCasesProvider, adUseCasesProvider, bundleProvider);
    }

    public static IContentListUseCases getContentListUseCases(BroadcastListPresenterModule module,
            IBroadcastUseCases useCases, IAdsUseCases adUseCases, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(module.getContentListUseCases(useCases, adUseCases, bundle));
    }

    @Override
    public IContentListUseCases get() {
        // Each provider is queried once per call and in declaration order; if any of them throws,
        // construction stops before the module is reached.
        return getContentListUseCases(module, useCasesProvider.get(), adUseCasesProvider.get(), bundleProvider.get());
    }
}
