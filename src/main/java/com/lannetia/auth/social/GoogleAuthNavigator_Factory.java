package com.lannetia.auth.social;

import ad.c_2;
import dn.a_2;

import drug.vokrug.config.IConfigUseCases;

/**
 * Builds GoogleAuthNavigator from the config use cases alone.
 */
public final class GoogleAuthNavigator_Factory implements c_2<GoogleAuthNavigator> {
  private final a_2<IConfigUseCases> configUseCasesProvider;

  public GoogleAuthNavigator_Factory(a_2<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public GoogleAuthNavigator get() {
    // Every call resolves the config use cases again and returns a new navigator.
    return newInstance(configUseCasesProvider.get());
  }

  public static GoogleAuthNavigator_Factory create(
      a_2<IConfigUseCases> configUseCasesProvider) {
    return new GoogleAuthNavigator_Factory(configUseCasesProvider);
  }

  public static GoogleAuthNavigator newInstance(IConfigUseCases configUseCases) {
    return new GoogleAuthNavigator(configUseCases);
  }
}
