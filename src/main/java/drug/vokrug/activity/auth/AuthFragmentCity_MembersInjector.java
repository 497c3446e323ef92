/*
 * Injects an AuthFragmentCity with the three dependencies shared by auth fragments, using only the
 * helpers of AuthFragment_MembersInjector and no setter of its own. The providers are kept as
 * given and read lazily, with one get per provider per injectMembers call.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

public final class AuthFragmentCity_MembersInjector implements MembersInjector<AuthFragmentCity> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    public AuthFragmentCity_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
    }

    /**
     * Does the same as the constructor, but types the result as a MembersInjector of this screen.
     */
    public static MembersInjector<AuthFragmentCity> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider) {
        return new AuthFragmentCity_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider);
    }

    /**
     * The order follows the listed fields: use cases, then the auth navigator, then the common
     * navigator.
     */
    @Override
    public void injectMembers(AuthFragmentCity instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    }
}
