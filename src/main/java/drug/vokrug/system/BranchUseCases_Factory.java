/*
 * Factory that builds BranchUseCases from two providers, one for deep-link use cases and one for
 * config use cases. create() wraps the providers, and newInstance() builds the object directly
 * from values already in hand.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;

import javax.inject.Provider;

public final class BranchUseCases_Factory implements Factory<BranchUseCases> {
    private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;
    private final Provider<IConfigUseCases> configUseCasesProvider;

    public BranchUseCases_Factory(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {
        this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
        this.configUseCasesProvider = configUseCasesProvider;
    }

    @Override
    public BranchUseCases get() {
        // Each call pulls fresh values from both providers, so every get() returns a new
        // BranchUseCases.
        return newInstance(deepLinkUseCasesProvider.get(), configUseCasesProvider.get());
    }

    public static BranchUseCases_Factory create(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {
        return new BranchUseCases_Factory(deepLinkUseCasesProvider, configUseCasesProvider);
    }

    public static BranchUseCases newInstance(IDeepLinkUseCases deepLinkUseCases, IConfigUseCases configUseCases) {
        return new BranchUseCases(deepLinkUseCases, configUseCases);
    }
}
