/*
 * Dagger members injector for AuthFragmentPermissionRequest. It stores three providers, and on
 * injectMembers it resolves each one and hands the result to AuthFragment_MembersInjector's static
 * setters for the auth use cases, the auth navigator and the common navigator. create is a plain
 * factory over the constructor.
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
public final class AuthFragmentPermissionRequest_MembersInjector implements MembersInjector<AuthFragmentPermissionRequest> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public AuthFragmentPermissionRequest_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<AuthFragmentPermissionRequest> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthFragmentPermissionRequest_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider);
  }

  // Each call asks every provider for a value, so reuse across injections depends on the
  // providers' own scoping. The fragment's own PermissionsManager is built in onCreateView, not
  // injected here.
  @Override
  public void injectMembers(AuthFragmentPermissionRequest instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
  }
}
