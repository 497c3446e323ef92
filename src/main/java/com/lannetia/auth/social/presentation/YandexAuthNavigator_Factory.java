/*
 * Builds YandexAuthNavigator from the IConfigUseCases its provider yields. get() resolves the
 * provider on every call and returns a new navigator each time. create() wires a provider into a
 * factory, and newInstance constructs directly.
 */
package com.lannetia.auth.social.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class YandexAuthNavigator_Factory implements Factory<YandexAuthNavigator> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public YandexAuthNavigator_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public YandexAuthNavigator get() {
    // The provider is queried here, not in the constructor, so building the factory requests
    // nothing.
    return newInstance(configUseCasesProvider.get());
  }

  public static YandexAuthNavigator_Factory create(Provider<IConfigUseCases> configUseCasesProvider) {
    return new YandexAuthNavigator_Factory(configUseCasesProvider);
  }

  public static YandexAuthNavigator newInstance(IConfigUseCases configUseCases) {
    return new YandexAuthNavigator(configUseCases);
  }
}
