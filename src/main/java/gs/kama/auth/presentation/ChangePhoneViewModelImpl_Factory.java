/*
 * Creates ChangePhoneViewModelImpl objects from four providers: phone-change use cases, date-time
 * use cases, config use cases and auth use cases. The providers are stored unresolved. get()
 * passes them to provideInstance, which asks each for a value and calls the view model
 * constructor, giving a new instance per call. create is the static twin of the constructor, and
 * newChangePhoneViewModelImpl accepts ready objects.
 */
package gs.kama.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class ChangePhoneViewModelImpl_Factory implements Factory<ChangePhoneViewModelImpl> {
  /**
   * Typed IChangePhoneUseCases and passed as the first constructor argument; the view model
   * receives this and the auth use cases as separate dependencies.
   */
  private final Provider<IChangePhoneUseCases> changeNumberUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  public ChangePhoneViewModelImpl_Factory(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    this.changeNumberUseCasesProvider = changeNumberUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public ChangePhoneViewModelImpl get() {
    return provideInstance(changeNumberUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, authUseCasesProvider);
  }

  public static ChangePhoneViewModelImpl provideInstance(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    // Arguments resolve left to right, changeNumberUseCasesProvider first and authUseCasesProvider
    // last; if one provider throws, the later ones are not asked.
    return new ChangePhoneViewModelImpl(changeNumberUseCasesProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneViewModelImpl_Factory create(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneViewModelImpl_Factory(changeNumberUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, authUseCasesProvider);
  }

  /**
   * Builds directly from resolved dependencies, in the same order as provideInstance.
   */
  public static ChangePhoneViewModelImpl newChangePhoneViewModelImpl(
      IChangePhoneUseCases changeNumberUseCases, IDateTimeUseCases dateTimeUseCases,
      IConfigUseCases configUseCases, IAuthUseCases authUseCases) {
    return new ChangePhoneViewModelImpl(changeNumberUseCases, dateTimeUseCases, configUseCases, authUseCases);
  }
}
