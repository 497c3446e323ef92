/*
 * Produces AuthIncomingCallVerificationViewModelImpl objects from providers of auth use cases,
 * date-time use cases and a rich text interactor. get() forwards the stored providers to
 * provideInstance, which resolves each once and builds a new view model on every call. create
 * mirrors the constructor, and newAuthIncomingCallVerificationViewModelImpl builds from ready
 * objects.
 */
package gs.kama.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class AuthIncomingCallVerificationViewModelImpl_Factory implements Factory<AuthIncomingCallVerificationViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Third dependency, passed to the view model constructor after the date-time use cases; no null
   * check is made here, so a null provider fails only when get() runs.
   */
  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  public AuthIncomingCallVerificationViewModelImpl_Factory(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
  }

  @Override
  public AuthIncomingCallVerificationViewModelImpl get() {
    return provideInstance(authUseCasesProvider, dateTimeUseCasesProvider, spannableBuilderProvider);
  }

  public static AuthIncomingCallVerificationViewModelImpl provideInstance(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider) {
    // Nothing is fetched from the providers before this line, and each call fetches all three
    // again.
    return new AuthIncomingCallVerificationViewModelImpl(authUseCasesProvider.get(), dateTimeUseCasesProvider.get(), spannableBuilderProvider.get());
  }

  public static AuthIncomingCallVerificationViewModelImpl_Factory create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider) {
    return new AuthIncomingCallVerificationViewModelImpl_Factory(authUseCasesProvider, dateTimeUseCasesProvider, spannableBuilderProvider);
  }

  /**
   * Skips providers for callers that already hold the three dependencies.
   */
  public static AuthIncomingCallVerificationViewModelImpl newAuthIncomingCallVerificationViewModelImpl(
      IAuthUseCases authUseCases, IDateTimeUseCases dateTimeUseCases,
      IRichTextInteractor spannableBuilder) {
    return new AuthIncomingCallVerificationViewModelImpl(authUseCases, dateTimeUseCases, spannableBuilder);
  }
}
