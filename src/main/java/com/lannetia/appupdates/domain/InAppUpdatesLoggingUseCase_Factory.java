/*
 * Dagger factory that builds InAppUpdatesLoggingUseCase from config use cases held behind a
 * Provider. get() resolves the provider and forwards the value to newInstance, so every call to
 * get() constructs a new logging use case.
 */
package com.lannetia.appupdates.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class InAppUpdatesLoggingUseCase_Factory implements Factory<InAppUpdatesLoggingUseCase> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public InAppUpdatesLoggingUseCase_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public InAppUpdatesLoggingUseCase get() {
    return newInstance(configUseCasesProvider.get());
  }

  public static InAppUpdatesLoggingUseCase_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new InAppUpdatesLoggingUseCase_Factory(configUseCasesProvider);
  }

  /**
   * Lets a caller that already holds the config dependency construct the use case without a
   * Provider.
   */
  public static InAppUpdatesLoggingUseCase newInstance(IConfigUseCases configUseCases) {
    return new InAppUpdatesLoggingUseCase(configUseCases);
  }
}
