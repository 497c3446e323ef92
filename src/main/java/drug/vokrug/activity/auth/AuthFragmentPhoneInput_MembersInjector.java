package drug.vokrug.activity.auth;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

/**
 * Sets the five fields handled by AuthFragment_MembersInjector plus its own regionUseCases.
 */
public final class AuthFragmentPhoneInput_MembersInjector implements yc.b {
  private final dn.a_2 authUseCasesProvider;

  private final dn.a_2 authNavigatorProvider;

  private final dn.a_2 authStatUseCaseProvider;

  private final dn.a_2 authSocialRegStatSourceProvider;

  private final dn.a_2 commonNavigatorProvider;

  private final dn.a_2 regionUseCasesProvider;

  /**
   * Argument order must match create. Every provider has the same type, so a swap compiles and
   * shows up only as a ClassCastException at injection.
   */
  public AuthFragmentPhoneInput_MembersInjector(
      dn.a_2 authUseCasesProvider,
      dn.a_2 authNavigatorProvider,
      dn.a_2 authStatUseCaseProvider,
      dn.a_2 authSocialRegStatSourceProvider,
      dn.a_2 commonNavigatorProvider,
      dn.a_2 regionUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
  }

  public static yc.b create(
      dn.a_2 authUseCasesProvider,
      dn.a_2 authNavigatorProvider,
      dn.a_2 authStatUseCaseProvider,
      dn.a_2 authSocialRegStatSourceProvider,
      dn.a_2 commonNavigatorProvider,
      dn.a_2 regionUseCasesProvider) {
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
    injectMembers((AuthFragmentPhoneInput) instance);
  }

  public void injectMembers(AuthFragmentPhoneInput instance) {
    // Inherited fields are set first, then regionUseCases. A subclass injector calls
    // injectRegionUseCases directly for the same field.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, (IAuthUseCases) authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, (IAuthNavigator) authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, (IAuthStatUseCase) authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, (IAuthSocialRegStatSourceProvider) authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    injectRegionUseCases(instance, (IRegionUseCases) regionUseCasesProvider.get());
  }

  public static void injectRegionUseCases(AuthFragmentPhoneInput instance,
      IRegionUseCases regionUseCases) {
    instance.regionUseCases = regionUseCases;
  }
}
