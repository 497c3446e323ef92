package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAuthUseCases;

/**
 * Builds AuthViewModelImpl from its single IAuthUseCases dependency.
 */
@SuppressWarnings("unchecked")
public final class AuthViewModelImpl_Factory implements ad.c_2<AuthViewModelImpl> {
  private final dn.a_2<IAuthUseCases> authUseCasesProvider;

  public AuthViewModelImpl_Factory(dn.a_2<IAuthUseCases> authUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
  }

  /**
   * Each call reads the provider and creates a new view model. Nothing is cached here.
   */
  @Override
  public AuthViewModelImpl get() {
    return newInstance(authUseCasesProvider.get());
  }

  public static AuthViewModelImpl_Factory create(
      dn.a_2<IAuthUseCases> authUseCasesProvider) {
    return new AuthViewModelImpl_Factory(authUseCasesProvider);
  }

  /** Proxies {@link AuthViewModelImpl#AuthViewModelImpl(IAuthUseCases)}. */
  public static AuthViewModelImpl newInstance(IAuthUseCases authUseCases) {
    return new AuthViewModelImpl(authUseCases);
  }
}
