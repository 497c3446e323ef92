/*
 * Dagger factory that builds InAppUpdatesUseCases from the in-app updates repository and config
 * use cases. Both are held as Providers and resolved only when get() runs. The resolved values
 * then go to newInstance, so every call to get() constructs a new instance.
 */
package com.lannetia.appupdates.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class InAppUpdatesUseCases_Factory implements Factory<InAppUpdatesUseCases> {
  private final Provider<IInAppUpdatesRepository> repositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public InAppUpdatesUseCases_Factory(Provider<IInAppUpdatesRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public InAppUpdatesUseCases get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // config provider.
    return newInstance(repositoryProvider.get(), configUseCasesProvider.get());
  }

  public static InAppUpdatesUseCases_Factory create(
      Provider<IInAppUpdatesRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new InAppUpdatesUseCases_Factory(repositoryProvider, configUseCasesProvider);
  }

  /**
   * Arguments are passed to the constructor positionally, repository first and config second.
   */
  public static InAppUpdatesUseCases newInstance(IInAppUpdatesRepository repository,
      IConfigUseCases configUseCases) {
    return new InAppUpdatesUseCases(repository, configUseCases);
  }
}
