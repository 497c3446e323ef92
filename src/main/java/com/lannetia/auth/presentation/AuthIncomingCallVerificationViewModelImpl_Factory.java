/*
 * Creates AuthIncomingCallVerificationViewModelImpl from auth use cases, date-time use cases, a
 * rich-text interactor and an auth statistics use case. The providers are stored at construction
 * and queried only inside get(), in field order. newInstance then hands the values to the
 * constructor. create() and newInstance expose these two steps separately, so wiring code can
 * build the factory or the view model without an instance.
 */
package com.lannetia.auth.presentation;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

@SuppressWarnings("unchecked")
public final class AuthIncomingCallVerificationViewModelImpl_Factory implements dagger.internal.Factory<AuthIncomingCallVerificationViewModelImpl> {
  private final javax.inject.Provider<IAuthUseCases> authUseCasesProvider;

  private final javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Resolved into the constructor's IRichTextInteractor parameter, the third argument.
   */
  private final javax.inject.Provider<IRichTextInteractor> spannableBuilderProvider;

  /**
   * All four dependencies have distinct types, so a misordered argument to the constructor would
   * fail to compile rather than pass the wrong object.
   */
  private final javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthIncomingCallVerificationViewModelImpl_Factory(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      javax.inject.Provider<IRichTextInteractor> spannableBuilderProvider,
      javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public AuthIncomingCallVerificationViewModelImpl get() {
    // Each call resolves all four providers and returns a new view model; no instance is kept.
    return newInstance(
        authUseCasesProvider.get(),
        dateTimeUseCasesProvider.get(),
        spannableBuilderProvider.get(),
        authStatUseCaseProvider.get());
  }

  public static AuthIncomingCallVerificationViewModelImpl_Factory create(
      javax.inject.Provider<IAuthUseCases> authUseCasesProvider,
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      javax.inject.Provider<IRichTextInteractor> spannableBuilderProvider,
      javax.inject.Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new AuthIncomingCallVerificationViewModelImpl_Factory(
        authUseCasesProvider, dateTimeUseCasesProvider, spannableBuilderProvider, authStatUseCaseProvider);
  }

  /**
   * Proxies
   * {@link AuthIncomingCallVerificationViewModelImpl#AuthIncomingCallVerificationViewModelImpl(IAuthUseCases,
   * IDateTimeUseCases, IRichTextInteractor, IAuthStatUseCase)}.
   */
  public static AuthIncomingCallVerificationViewModelImpl newInstance(
      IAuthUseCases authUseCases,
      IDateTimeUseCases dateTimeUseCases,
      IRichTextInteractor spannableBuilder,
      IAuthStatUseCase authStatUseCase) {
    // No null checks are applied to the resolved values before construction.
    return new AuthIncomingCallVerificationViewModelImpl(
        authUseCases, dateTimeUseCases, spannableBuilder, authStatUseCase);
  }
}
