/*
 * Builds AuthViewModelImpl from a single IAuthUseCases provider, resolving it inside
 * provideInstance on every get() so each call returns a new view model; create takes the provider
 * and newAuthViewModelImpl takes the use cases directly.
 */
package gs.kama.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;

import javax.inject.Provider;

public final class AuthViewModelImpl_Factory implements Factory<AuthViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  public AuthViewModelImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public AuthViewModelImpl get() {
    return provideInstance(authUseCasesProvider);
  }

  /**
   * The provider is read here and not at construction, so its value can differ between calls.
   */
  public static AuthViewModelImpl provideInstance(Provider<IAuthUseCases> authUseCasesProvider) {
    return new AuthViewModelImpl(authUseCasesProvider.get());
  }

  public static AuthViewModelImpl_Factory create(Provider<IAuthUseCases> authUseCasesProvider) {
    return new AuthViewModelImpl_Factory(authUseCasesProvider);
  }

  public static AuthViewModelImpl newAuthViewModelImpl(IAuthUseCases authUseCases) {
    return new AuthViewModelImpl(authUseCases);
  }
}
