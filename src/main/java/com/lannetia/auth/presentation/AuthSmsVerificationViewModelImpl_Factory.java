/*
 * Builds AuthSmsVerificationViewModelImpl from auth use cases and date-time use cases. get()
 * resolves both providers and forwards the values through newInstance to the constructor,
 * returning a new view model each time.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

@SuppressWarnings("unchecked")
public final class AuthSmsVerificationViewModelImpl_Factory implements dagger.internal.Factory<AuthSmsVerificationViewModelImpl> {
  private final javax.inject.Provider<IAuthUseCases> authUseCasesProvider;

  /**
   * Held as a provider, so the date-time dependency is fetched at each get() rather than when the
   * factory is constructed.
   */
  private final javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public AuthSmsVerificationViewModelImpl_Factory(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public AuthSmsVerificationViewModelImpl get() {
    return newInstance(
        authUseCasesProvider.get(), dateTimeUseCasesProvider.get());
  }

  public static AuthSmsVerificationViewModelImpl_Factory create(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new AuthSmsVerificationViewModelImpl_Factory(
        authUseCasesProvider, dateTimeUseCasesProvider);
  }

  /** Proxies {@link AuthSmsVerificationViewModelImpl#AuthSmsVerificationViewModelImpl(IAuthUseCases, IDateTimeUseCases)}. */
  public static AuthSmsVerificationViewModelImpl newInstance(
      IAuthUseCases authUseCases, IDateTimeUseCases dateTimeUseCases) {
    // No null checks are made on either argument before construction.
    return new AuthSmsVerificationViewModelImpl(authUseCases, dateTimeUseCases);
  }
}
