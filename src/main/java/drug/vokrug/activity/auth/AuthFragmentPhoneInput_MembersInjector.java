/*
 * Fills the injected fields of an AuthFragmentPhoneInput: five inherited ones through
 * AuthFragment_MembersInjector's static setters, then its own regionUseCases through
 * injectRegionUseCases. AuthFragmentChangePhone_MembersInjector calls that same static setter for
 * its subclass, so the setter and the field must stay in step with both injectors.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

public final class AuthFragmentPhoneInput_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider authUseCasesProvider;

  private final javax.inject.Provider authNavigatorProvider;

  private final javax.inject.Provider authStatUseCaseProvider;

  private final javax.inject.Provider authSocialRegStatSourceProvider;

  private final javax.inject.Provider commonNavigatorProvider;

  /**
   * Backs regionUseCases, the only field this fragment class sets itself.
   */
  private final javax.inject.Provider regionUseCasesProvider;

  public AuthFragmentPhoneInput_MembersInjector(
      javax.inject.Provider authUseCasesProvider,
      javax.inject.Provider authNavigatorProvider,
      javax.inject.Provider authStatUseCaseProvider,
      javax.inject.Provider authSocialRegStatSourceProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider regionUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider authUseCasesProvider,
      javax.inject.Provider authNavigatorProvider,
      javax.inject.Provider authStatUseCaseProvider,
      javax.inject.Provider authSocialRegStatSourceProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider regionUseCasesProvider) {
    // Same order as the constructor; all parameters share one raw type, so a swap would only show
    // up as a ClassCastException during injection.
    return new AuthFragmentPhoneInput_MembersInjector(
        authUseCasesProvider, 
        authNavigatorProvider,
        authStatUseCaseProvider,
        authSocialRegStatSourceProvider,
        commonNavigatorProvider, 
        regionUseCasesProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not an AuthFragmentPhoneInput throws ClassCastException.
    injectMembers((AuthFragmentPhoneInput) instance);
  }

  /**
   * The five AuthFragment fields are set first, then regionUseCases; each provider's get is called
   * once per injection.
   */
  public void injectMembers(AuthFragmentPhoneInput instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, (IAuthUseCases) authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, (IAuthNavigator) authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, (IAuthStatUseCase) authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, (IAuthSocialRegStatSourceProvider) authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    injectRegionUseCases(instance, (IRegionUseCases) regionUseCasesProvider.get());
  }

  /**
   * Also called by AuthFragmentChangePhone_MembersInjector, so changing its name or parameter
   * types breaks that injector too.
   */
  public static void injectRegionUseCases(AuthFragmentPhoneInput instance,
      IRegionUseCases regionUseCases) {
    instance.regionUseCases = regionUseCases;
  }
}
