/*
 * Creates YandexMediationUseCases from the user use cases and the config use cases. Both are
 * looked up from their providers on each get() and passed to the constructor through newInstance.
 */
package com.lannetia.ads.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class YandexMediationUseCases_Factory implements Factory<YandexMediationUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public YandexMediationUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public YandexMediationUseCases get() {
    // Each call builds a new YandexMediationUseCases, and this class keeps no instance between
    // calls.
    return newInstance(userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static YandexMediationUseCases_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new YandexMediationUseCases_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Works without providers, for callers that already hold both dependencies.
   */
  public static YandexMediationUseCases newInstance(IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new YandexMediationUseCases(userUseCases, configUseCases);
  }
}
