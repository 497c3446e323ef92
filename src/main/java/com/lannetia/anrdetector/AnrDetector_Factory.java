/*
 * Builds AnrDetector objects for the Dagger graph from a single provider of config use cases. get
 * resolves that provider and passes the value to the constructor through newInstance, so each call
 * yields a new AnrDetector.
 */
package com.lannetia.anrdetector;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class AnrDetector_Factory implements Factory<AnrDetector> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AnrDetector_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AnrDetector get() {
    return newInstance(configUseCasesProvider.get());
  }

  public static AnrDetector_Factory create(Provider<IConfigUseCases> configUseCasesProvider) {
    return new AnrDetector_Factory(configUseCasesProvider);
  }

  /**
   * Lets callers that already hold IConfigUseCases build an AnrDetector without going through a
   * provider.
   */
  public static AnrDetector newInstance(IConfigUseCases configUseCases) {
    return new AnrDetector(configUseCases);
  }
}
