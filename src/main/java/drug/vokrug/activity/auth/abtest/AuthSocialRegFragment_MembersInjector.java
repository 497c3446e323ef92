/*
 * Fills the injectable fields of an AuthSocialRegFragment from six Dagger providers that the
 * constructor or create stores for the injector's lifetime. Each injectMembers call pulls a value
 * from every provider at that moment. Five of the values go into fields shared with the wider auth
 * fragment and are written through AuthFragment_MembersInjector's static setters. Only the view
 * model is written by this class's own injectViewModel.
 */
package drug.vokrug.activity.auth.abtest;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthSocialRegFragment_MembersInjector implements MembersInjector<AuthSocialRegFragment> {
    private final Provider<IAuthUseCases> authUseCasesProvider;
    private final Provider<IAuthNavigator> authNavigatorProvider;
    private final Provider<IAuthStatUseCase> authStatUseCaseProvider;
    private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;
    private final Provider<ICommonNavigator> commonNavigatorProvider;
    private final Provider<IAuthSocialRegFragmentViewModel> viewModelProvider;

    public AuthSocialRegFragment_MembersInjector(Provider<IAuthUseCases> provider, Provider<IAuthNavigator> provider2, Provider<IAuthStatUseCase> provider3, Provider<IAuthSocialRegStatSourceProvider> provider4, Provider<ICommonNavigator> provider5, Provider<IAuthSocialRegFragmentViewModel> provider6) {
        this.authUseCasesProvider = provider;
        this.authNavigatorProvider = provider2;
        this.authStatUseCaseProvider = provider3;
        this.authSocialRegStatSourceProvider = provider4;
        this.commonNavigatorProvider = provider5;
        this.viewModelProvider = provider6;
    }

    public static MembersInjector<AuthSocialRegFragment> create(Provider<IAuthUseCases> provider, Provider<IAuthNavigator> provider2, Provider<IAuthStatUseCase> provider3, Provider<IAuthSocialRegStatSourceProvider> provider4, Provider<ICommonNavigator> provider5, Provider<IAuthSocialRegFragmentViewModel> provider6) {
        return new AuthSocialRegFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Static so it can be called without an injector instance. It writes the field by plain
     * assignment with no null check, so the field must stay reachable from this package.
     */
    public static void injectViewModel(AuthSocialRegFragment authSocialRegFragment, IAuthSocialRegFragmentViewModel iAuthSocialRegFragmentViewModel) {
        authSocialRegFragment.viewModel = iAuthSocialRegFragmentViewModel;
    }

    /**
     * Calls get on each provider at injection time. Whether the fragment receives a shared or a
     * new object therefore depends on how each provider is scoped, not on this class. Calling this
     * again overwrites all six fields with whatever the providers return then.
     */
    public void injectMembers(AuthSocialRegFragment authSocialRegFragment) {
        AuthFragment_MembersInjector.injectAuthUseCases(authSocialRegFragment, this.authUseCasesProvider.get());
        AuthFragment_MembersInjector.injectAuthNavigator(authSocialRegFragment, this.authNavigatorProvider.get());
        AuthFragment_MembersInjector.injectAuthStatUseCase(authSocialRegFragment, this.authStatUseCaseProvider.get());
        AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(authSocialRegFragment, this.authSocialRegStatSourceProvider.get());
        AuthFragment_MembersInjector.injectCommonNavigator(authSocialRegFragment, this.commonNavigatorProvider.get());
        injectViewModel(authSocialRegFragment, this.viewModelProvider.get());
    }
}
