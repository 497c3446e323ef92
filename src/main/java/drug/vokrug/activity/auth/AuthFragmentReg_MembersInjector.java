/*
 * Injects an AuthFragmentReg with auth use cases, the auth navigator, the common navigator and
 * region use cases. The first three are set through AuthFragment_MembersInjector, like every other
 * auth screen in this package. Region use cases are set through
 * AuthFragmentPhoneInput_MembersInjector, as for login and password recovery. Nothing is resolved
 * until injectMembers runs.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

public final class AuthFragmentReg_MembersInjector implements MembersInjector<AuthFragmentReg> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    /**
     * Only stores the four providers, in the order the injection steps later use them.
     */
    public AuthFragmentReg_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IRegionUseCases> regionUseCasesProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.regionUseCasesProvider = regionUseCasesProvider;
    }

    public static MembersInjector<AuthFragmentReg> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IRegionUseCases> regionUseCasesProvider) {
        return new AuthFragmentReg_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, regionUseCasesProvider);
    }

    /**
     * Running this again on the same fragment repeats all four gets and hands the helpers a fresh
     * set of values.
     */
    @Override
    public void injectMembers(AuthFragmentReg instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
        AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, regionUseCasesProvider.get());
    }
}
