/*
 * Injects an AuthFragmentPassRecovery with four dependencies, the same set the login and
 * registration injectors supply. Auth use cases and both navigators go through
 * AuthFragment_MembersInjector, while region use cases go through
 * AuthFragmentPhoneInput_MembersInjector. The constructor or create captures the providers, and
 * they are not resolved until injectMembers runs.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

public final class AuthFragmentPassRecovery_MembersInjector implements MembersInjector<AuthFragmentPassRecovery> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<IRegionUseCases> regionUseCasesProvider;

    public AuthFragmentPassRecovery_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IRegionUseCases> regionUseCasesProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.regionUseCasesProvider = regionUseCasesProvider;
    }

    /**
     * Wraps the constructor so the result is typed as a MembersInjector of this screen; no
     * provider is read here.
     */
    public static MembersInjector<AuthFragmentPassRecovery> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IRegionUseCases> regionUseCasesProvider) {
        return new AuthFragmentPassRecovery_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, regionUseCasesProvider);
    }

    /**
     * The shared auth fields are filled first and region use cases last. If any get throws, the
     * remaining fields stay unset, because the exception leaves this method unhandled.
     */
    @Override
    public void injectMembers(AuthFragmentPassRecovery instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
        AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, regionUseCasesProvider.get());
    }
}
