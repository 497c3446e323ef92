/*
 * Injects an AuthFragmentLogin. The three shared auth dependencies go through
 * AuthFragment_MembersInjector, then region use cases go through
 * AuthFragmentPhoneInput_MembersInjector, which also takes the login screen as its target. The
 * registration and password-recovery injectors use the same four-provider layout. No value is
 * resolved until injectMembers is invoked.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

public final class AuthFragmentLogin_MembersInjector implements MembersInjector<AuthFragmentLogin> {
    private final Provider<IAuthUseCases> authUseCasesProvider;

    private final Provider<IAuthNavigator> authNavigatorProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    /**
     * This is the one provider not shared with every auth fragment; it is read for the phone-input
     * helper step only.
     */
    private final Provider<IRegionUseCases> regionUseCasesProvider;

    public AuthFragmentLogin_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IRegionUseCases> regionUseCasesProvider) {
        this.authUseCasesProvider = authUseCasesProvider;
        this.authNavigatorProvider = authNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.regionUseCasesProvider = regionUseCasesProvider;
    }

    public static MembersInjector<AuthFragmentLogin> create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAuthNavigator> authNavigatorProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IRegionUseCases> regionUseCasesProvider) {
        return new AuthFragmentLogin_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider, regionUseCasesProvider);
    }

    /**
     * Each provider's get is called exactly once per injection, in field order. A provider that
     * throws stops every field after it from being set, since nothing here catches the failure.
     */
    @Override
    public void injectMembers(AuthFragmentLogin instance) {
        AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
        AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, regionUseCasesProvider.get());
    }
}
