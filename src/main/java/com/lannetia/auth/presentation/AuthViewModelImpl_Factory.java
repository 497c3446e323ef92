/*
 * Builds AuthViewModelImpl from a single IAuthUseCases dependency and produces a new instance on
 * every get() call.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAuthUseCases;

@SuppressWarnings("unchecked")
public final class AuthViewModelImpl_Factory implements dagger.internal.Factory<AuthViewModelImpl> {
  private final javax.inject.Provider<IAuthUseCases> authUseCasesProvider;

  public AuthViewModelImpl_Factory(javax.inject.Provider<IAuthUseCases> authUseCasesProvider) {
    // Only the provider is kept; the use cases object is obtained lazily inside get().
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public AuthViewModelImpl get() {
    return newInstance(authUseCasesProvider.get());
  }

  public static AuthViewModelImpl_Factory create(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider) {
    return new AuthViewModelImpl_Factory(authUseCasesProvider);
  }

  /** Proxies {@link AuthViewModelImpl#AuthViewModelImpl(IAuthUseCases)}. */
  public static AuthViewModelImpl newInstance(IAuthUseCases authUseCases) {
    return new AuthViewModelImpl(authUseCases);
  }
}
