/*
 * Supplies RateUsUseCases to Dagger by combining a repository and config use cases drawn from two
 * providers. get builds a fresh object on each call, while newInstance does the same from values
 * the caller already holds.
 */
package com.lannetia.rateus.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class RateUsUseCases_Factory implements Factory<RateUsUseCases> {
  private final Provider<IRateUsRepository> repositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Order is positional: provider feeds the repository and provider2 the config use cases,
   * matching the constructor; the differing types stop a swap from compiling.
   */
  public RateUsUseCases_Factory(Provider<IRateUsRepository> provider, Provider<IConfigUseCases> provider2) {
    this.repositoryProvider = provider;
    this.configUseCasesProvider = provider2;
  }

  public static RateUsUseCases_Factory create(Provider<IRateUsRepository> provider, Provider<IConfigUseCases> provider2) {
    return new RateUsUseCases_Factory(provider, provider2);
  }

  public static RateUsUseCases newInstance(IRateUsRepository iRateUsRepository, IConfigUseCases iConfigUseCases) {
    return new RateUsUseCases(iRateUsRepository, iConfigUseCases);
  }

  @Override // javax.inject.Provider
  public RateUsUseCases get() {
    // Both providers are resolved, repository first, each time an instance is requested.
    return newInstance(this.repositoryProvider.get(), this.configUseCasesProvider.get());
  }
}
