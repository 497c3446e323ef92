/*
 * Builds ChangePhoneViewModelImpl from four Provider objects kept in final fields. Each get() call
 * pulls one value from every provider and passes them to the static newInstance, which calls the
 * view model constructor. The static create method takes the same arguments in the same order as
 * the constructor. Nothing is cached here, so whether two view models share a dependency depends
 * only on what the providers return.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

public final class ChangePhoneViewModelImpl_Factory implements Factory<ChangePhoneViewModelImpl> {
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
    // The providers are read in constructor-argument order on every call, so a provider that
    // builds a new object each time gives each view model its own instance.
    return newInstance(changeNumberUseCasesProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneViewModelImpl_Factory create(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneViewModelImpl_Factory(changeNumberUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, authUseCasesProvider);
  }

  /**
   * Being static, this lets a caller that already holds the four use case objects build the view
   * model without wrapping them in providers; the argument order must match the
   * ChangePhoneViewModelImpl constructor.
   */
  public static ChangePhoneViewModelImpl newInstance(IChangePhoneUseCases changeNumberUseCases,
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IAuthUseCases authUseCases) {
    return new ChangePhoneViewModelImpl(changeNumberUseCases, dateTimeUseCases, configUseCases, authUseCases);
  }
}
