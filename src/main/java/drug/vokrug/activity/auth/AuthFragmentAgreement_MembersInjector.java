/*
 * Sets the injectable fields of an AuthFragmentAgreement from three providers: auth use cases, the
 * auth navigator and the common navigator. The constructor and create only store the providers.
 * Values are fetched inside injectMembers and passed to the AuthFragment_MembersInjector helpers,
 * so this screen gets the same fields as any auth fragment and nothing of its own.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

public final class AuthFragmentAgreement_MembersInjector implements MembersInjector<AuthFragmentAgreement> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    public AuthFragmentAgreement_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
    }

    public static MembersInjector<AuthFragmentAgreement> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider) {
        return new AuthFragmentAgreement_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider);
    }

    /**
     * Calls get on each provider once per injection, so a repeated call fetches again; whether the
     * same instance comes back depends on the provider's binding.
     */
    @Override
    public void injectMembers(AuthFragmentAgreement instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
    }
}
