/*
 * Builds GoogleAuthNavigator from a single IConfigUseCases provider. get() reads the provider and
 * passes the value to the static newInstance, which calls the constructor.
 */
package com.lannetia.auth.social;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class GoogleAuthNavigator_Factory implements Factory<GoogleAuthNavigator> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public GoogleAuthNavigator_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public GoogleAuthNavigator get() {
    // The provider is read on every call, so each navigator receives whatever config use cases the
    // provider returns at that moment.
    return newInstance(configUseCasesProvider.get());
  }

  public static GoogleAuthNavigator_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleAuthNavigator_Factory(configUseCasesProvider);
  }

  public static GoogleAuthNavigator newInstance(IConfigUseCases configUseCases) {
    return new GoogleAuthNavigator(configUseCases);
  }
}
