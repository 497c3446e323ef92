/*
 * Dagger factory that builds a HuaweiAuthNavigator from the IConfigUseCases supplied by its
 * Provider; get() asks the provider for a dependency and passes it to newInstance, which callers
 * can also use directly.
 */
package com.lannetia.auth.social;

import drug.vokrug.config.IConfigUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HuaweiAuthNavigator_Factory implements Factory<HuaweiAuthNavigator> {
  private final Provider<IConfigUseCases> useCasesProvider;

  public HuaweiAuthNavigator_Factory(Provider<IConfigUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public HuaweiAuthNavigator get() {
    // Each call builds a new navigator; nothing is cached here.
    return newInstance(useCasesProvider.get());
  }

  public static HuaweiAuthNavigator_Factory create(Provider<IConfigUseCases> useCasesProvider) {
    return new HuaweiAuthNavigator_Factory(useCasesProvider);
  }

  public static HuaweiAuthNavigator newInstance(IConfigUseCases useCases) {
    return new HuaweiAuthNavigator(useCases);
  }
}
