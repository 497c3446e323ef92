/*
 * Dagger members injector for AuthFragmentLanding. It keeps three providers and, on each
 * injectMembers call, takes a value from each one. Those values go to
 * AuthFragment_MembersInjector's static helpers for the auth use cases, the auth navigator and the
 * common navigator, in that order. create only wraps the constructor.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFragmentLanding_MembersInjector implements MembersInjector<AuthFragmentLanding> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public AuthFragmentLanding_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<AuthFragmentLanding> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthFragmentLanding_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider);
  }

  // get is called on every provider for each injection, so whether instances are shared depends on
  // the providers' scopes. Only the members that AuthFragment's helpers set are filled in.
  @Override
  public void injectMembers(AuthFragmentLanding instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
  }
}
