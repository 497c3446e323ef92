/*
 * Dagger members injector for AuthFragmentPermissionRequest. It holds providers for the auth use
 * cases, the auth navigator and the common navigator. Each injectMembers call resolves all three
 * and passes them to AuthFragment_MembersInjector's shared static helpers in a fixed order. The
 * static create method is only a factory around the constructor.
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
public final class AuthFragmentPhotoConfirm_MembersInjector implements MembersInjector<AuthFragmentPhotoConfirm> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public AuthFragmentPhotoConfirm_MembersInjector(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  public static MembersInjector<AuthFragmentPhotoConfirm> create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthFragmentPhotoConfirm_MembersInjector(authUseCasesProvider, authNavigatorProvider, commonNavigatorProvider);
  }

  // get is invoked on all three providers on every injection, and only members covered by
  // AuthFragment's helpers are set. The content URI comes from the arguments, not from injection.
  @Override
  public void injectMembers(AuthFragmentPhotoConfirm instance) {
    AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesProvider.get());
    AuthFragment_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
    AuthFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
  }
}
