/*
 * Supplies AuthSmsVerificationViewModelImpl objects from two providers, auth use cases and
 * date-time use cases. get() hands the stored providers to provideInstance, which resolves both
 * once and constructs a new view model, so this factory shares no instance between calls.
 */
package gs.kama.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class AuthSmsVerificationViewModelImpl_Factory implements Factory<AuthSmsVerificationViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public AuthSmsVerificationViewModelImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public AuthSmsVerificationViewModelImpl get() {
    return provideInstance(authUseCasesProvider, dateTimeUseCasesProvider);
  }

  /**
   * Static so that code holding its own providers can build the view model without a factory; auth
   * use cases are resolved before date-time use cases.
   */
  public static AuthSmsVerificationViewModelImpl provideInstance(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new AuthSmsVerificationViewModelImpl(authUseCasesProvider.get(), dateTimeUseCasesProvider.get());
  }

  public static AuthSmsVerificationViewModelImpl_Factory create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new AuthSmsVerificationViewModelImpl_Factory(authUseCasesProvider, dateTimeUseCasesProvider);
  }

  /**
   * Builds from two ready objects, skipping provider resolution.
   */
  public static AuthSmsVerificationViewModelImpl newAuthSmsVerificationViewModelImpl(
      IAuthUseCases authUseCases, IDateTimeUseCases dateTimeUseCases) {
    return new AuthSmsVerificationViewModelImpl(authUseCases, dateTimeUseCases);
  }
}
