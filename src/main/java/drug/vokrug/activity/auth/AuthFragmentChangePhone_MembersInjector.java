/*
 * Fills every injected field of an AuthFragmentChangePhone, including inherited ones. Five values
 * go through AuthFragment_MembersInjector's static setters and one through
 * AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases. Only changeNumberUseCases uses this
 * class's own setter. Because injectRegionUseCases takes an AuthFragmentPhoneInput, this fragment
 * has to be one.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

public final class AuthFragmentChangePhone_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider authUseCasesProvider;

  private final javax.inject.Provider authNavigatorProvider;

  private final javax.inject.Provider authStatUseCaseProvider;

  private final javax.inject.Provider authSocialRegStatSourceProvider;

  private final javax.inject.Provider commonNavigatorProvider;

  private final javax.inject.Provider regionUseCasesProvider;

  /**
   * Backs changeNumberUseCases, the one field this fragment sets itself; the other six providers
   * serve fields set through the parent classes' setters.
   */
  private final javax.inject.Provider changeNumberUseCasesProvider;

  public AuthFragmentChangePhone_MembersInjector(
      javax.inject.Provider authUseCasesProvider,
      javax.inject.Provider authNavigatorProvider,
      javax.inject.Provider authStatUseCaseProvider,
      javax.inject.Provider authSocialRegStatSourceProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider regionUseCasesProvider,
      javax.inject.Provider changeNumberUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.changeNumberUseCasesProvider = changeNumberUseCasesProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider authUseCasesProvider,
      javax.inject.Provider authNavigatorProvider,
      javax.inject.Provider authStatUseCaseProvider,
      javax.inject.Provider authSocialRegStatSourceProvider,
      javax.inject.Provider commonNavigatorProvider,
      javax.inject.Provider regionUseCasesProvider,
      javax.inject.Provider changeNumberUseCasesProvider) {
    // The order must match the constructor's because every parameter has the same raw type: a swap
    // compiles but fails with ClassCastException during injection.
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
    // An argument that is not an AuthFragmentChangePhone throws ClassCastException.
    injectMembers((AuthFragmentChangePhone) instance);
  }

  /**
   * Inherited fields come first, in the same order AuthFragmentPhoneInput_MembersInjector uses,
   * then this class's own field. Each get is called once per injection, and a failed cast stops
   * the remaining assignments.
   */
  public void injectMembers(AuthFragmentChangePhone instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, (IAuthUseCases) authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, (IAuthNavigator) authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectAuthStatUseCase(instance, (IAuthStatUseCase) authStatUseCaseProvider.get());
    AuthFragment_MembersInjector.injectAuthSocialRegStatSourceProvider(instance, (IAuthSocialRegStatSourceProvider) authSocialRegStatSourceProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, (IRegionUseCases) regionUseCasesProvider.get());
    injectChangeNumberUseCases(instance, (IChangePhoneUseCases) changeNumberUseCasesProvider.get());
  }

  /**
   * Public and static like the parent setters reused above, so it can be called without an
   * injector instance.
   */
  public static void injectChangeNumberUseCases(AuthFragmentChangePhone instance,
      IChangePhoneUseCases changeNumberUseCases) {
    instance.changeNumberUseCases = changeNumberUseCases;
  }
}
