/*
 * Builds AuthSocialRegSocialViewModel objects for Dagger from seven providers, one per constructor
 * argument. create wraps the providers in a factory. get resolves all of them at call time and
 * hands the results to newInstance, which calls the view model constructor in the same argument
 * order. newInstance can also be called directly with ready values, without any providers.
 */
package drug.vokrug.activity.auth.abtest;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class AuthSocialRegSocialViewModel_Factory implements Factory<AuthSocialRegSocialViewModel> {
    /**
     * Supplies the plain String used as the first constructor argument. It is separate from
     * statSourceProvider, which supplies an IAuthSocialRegStatSourceProvider object as the last
     * argument.
     */
    private final Provider<String> authStatSourceProvider;
    private final Provider<IAuthUseCases> authUseCasesProvider;
    private final Provider<IAgreementUseCases> agreementUseCasesProvider;
    private final Provider<ICommandNavigator> commandNavigatorProvider;
    private final Provider<IAuthStatUseCase> authStatUseCaseProvider;
    private final Provider<IConfigUseCases> configUseCasesProvider;
    private final Provider<IAuthSocialRegStatSourceProvider> statSourceProvider;

    public AuthSocialRegSocialViewModel_Factory(Provider<String> provider, Provider<IAuthUseCases> provider2, Provider<IAgreementUseCases> provider3, Provider<ICommandNavigator> provider4, Provider<IAuthStatUseCase> provider5, Provider<IConfigUseCases> provider6, Provider<IAuthSocialRegStatSourceProvider> provider7) {
        this.authStatSourceProvider = provider;
        this.authUseCasesProvider = provider2;
        this.agreementUseCasesProvider = provider3;
        this.commandNavigatorProvider = provider4;
        this.authStatUseCaseProvider = provider5;
        this.configUseCasesProvider = provider6;
        this.statSourceProvider = provider7;
    }

    public static AuthSocialRegSocialViewModel_Factory create(Provider<String> provider, Provider<IAuthUseCases> provider2, Provider<IAgreementUseCases> provider3, Provider<ICommandNavigator> provider4, Provider<IAuthStatUseCase> provider5, Provider<IConfigUseCases> provider6, Provider<IAuthSocialRegStatSourceProvider> provider7) {
        return new AuthSocialRegSocialViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The argument order here must track the view model constructor exactly, because get forwards
     * provider results by position.
     */
    public static AuthSocialRegSocialViewModel newInstance(String str, IAuthUseCases iAuthUseCases, IAgreementUseCases iAgreementUseCases, ICommandNavigator iCommandNavigator, IAuthStatUseCase iAuthStatUseCase, IConfigUseCases iConfigUseCases, IAuthSocialRegStatSourceProvider iAuthSocialRegStatSourceProvider) {
        return new AuthSocialRegSocialViewModel(str, iAuthUseCases, iAgreementUseCases, iCommandNavigator, iAuthStatUseCase, iConfigUseCases, iAuthSocialRegStatSourceProvider);
    }

    @Override
    public AuthSocialRegSocialViewModel get() {
        // Every call builds a new view model, because newInstance always uses new. Each provider's
        // get runs once per call, left to right in argument order.
        return newInstance(this.authStatSourceProvider.get(), this.authUseCasesProvider.get(), this.agreementUseCasesProvider.get(), this.commandNavigatorProvider.get(), this.authStatUseCaseProvider.get(), this.configUseCasesProvider.get(), this.statSourceProvider.get());
    }
}
