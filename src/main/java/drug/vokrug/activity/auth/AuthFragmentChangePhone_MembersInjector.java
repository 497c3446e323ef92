package drug.vokrug.activity.auth;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

/**
 * The instance is passed to AuthFragment_MembersInjector and
 * AuthFragmentPhoneInput_MembersInjector setters, so this class inherits their fields. It adds
 * only changeNumberUseCases.
 */
public final class AuthFragmentChangePhone_MembersInjector implements yc.b {
  private final dn.a_2 authUseCasesProvider;

  private final dn.a_2 authNavigatorProvider;

  private final dn.a_2 authStatUseCaseProvider;

  private final dn.a_2 authSocialRegStatSourceProvider;

  private final dn.a_2 commonNavigatorProvider;

  private final dn.a_2 regionUseCasesProvider;

  private final dn.a_2 changeNumberUseCasesProvider;

  /**
   * Argument order must match create. Every provider has the same type, so a swap compiles and
   * shows up only as a ClassCastException at injection.
   */
  public AuthFragmentChangePhone_MembersInjector(
      dn.a_2 authUseCasesProvider,
      dn.a_2 authNavigatorProvider,
      dn.a_2 authStatUseCaseProvider,
      dn.a_2 authSocialRegStatSourceProvider,
      dn.a_2 commonNavigatorProvider,
      dn.a_2 regionUseCasesProvider,
      dn.a_2 changeNumberUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.changeNumberUseCasesProvider = changeNumberUseCasesProvider;
  }

  public static yc.b create(
      dn.a_2 authUseCasesProvider,
      dn.a_2 authNavigatorProvider,
      dn.a_2 authStatUseCaseProvider,
      dn.a_2 authSocialRegStatSourceProvider,
      dn.a_2 commonNavigatorProvider,
      dn.a_2 regionUseCasesProvider,
      dn.a_2 changeNumberUseCasesProvider) {
    return new AuthFragmentChangePhone_MembersInjector(
        authUseCasesProvider, 
        authNavigatorProvider,
        authStatUseCaseProvider,
        authSocialRegStatSourceProvider,
        commonNavigatorProvider,
        regionUseCasesProvider, 
        changeNumberUseCasesProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((AuthFragmentChangePhone) instance);
  }

  public void injectMembers(AuthFragmentChangePhone instance) {
    // Inherited fields are set first through the other injectors' static setters. This class's own
    // field is set last.
    AuthFragment_MembersInjector.injectAuthUseCases(instance, (IAuthUseCases) authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, (IAuthNavigator) authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, (IAuthStatUseCase) authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, (IAuthSocialRegStatSourceProvider) authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, (IRegionUseCases) regionUseCasesProvider.get());
    // The provider named changeNumberUseCasesProvider must yield an IChangePhoneUseCases.
    injectChangeNumberUseCases(instance, (IChangePhoneUseCases) changeNumberUseCasesProvider.get());
  }

  public static void injectChangeNumberUseCases(AuthFragmentChangePhone instance,
      IChangePhoneUseCases changeNumberUseCases) {
    instance.changeNumberUseCases = changeNumberUseCases;
  }
}
