package com.lannetia.auth.presentation;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

/**
 * Builds AuthSmsVerificationViewModelImpl from auth use cases and date-time use cases.
 */
@SuppressWarnings("unchecked")
public final class AuthSmsVerificationViewModelImpl_Factory implements ad.c_2<AuthSmsVerificationViewModelImpl> {
  private final dn.a_2<IAuthUseCases> authUseCasesProvider;

  private final dn.a_2<IDateTimeUseCases> dateTimeUseCasesProvider;

  public AuthSmsVerificationViewModelImpl_Factory(
      dn.a_2<IAuthUseCases> authUseCasesProvider,
      dn.a_2<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  /**
   * Both providers are read on every call, auth first, and a new view model is created each time.
   */
  @Override
  public AuthSmsVerificationViewModelImpl get() {
    return newInstance(
        authUseCasesProvider.get(), dateTimeUseCasesProvider.get());
  }

  /**
   * Stores the providers unread. Neither dependency is resolved until get().
   */
  public static AuthSmsVerificationViewModelImpl_Factory create(
      dn.a_2<IAuthUseCases> authUseCasesProvider,
      dn.a_2<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new AuthSmsVerificationViewModelImpl_Factory(
        authUseCasesProvider, dateTimeUseCasesProvider);
  }

  /** Proxies {@link AuthSmsVerificationViewModelImpl#AuthSmsVerificationViewModelImpl(IAuthUseCases, IDateTimeUseCases)}. */
  public static AuthSmsVerificationViewModelImpl newInstance(
      IAuthUseCases authUseCases, IDateTimeUseCases dateTimeUseCases) {
    // The two parameter types differ, so a swap does not compile.
    return new AuthSmsVerificationViewModelImpl(authUseCases, dateTimeUseCases);
  }
}
