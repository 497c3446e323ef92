/*
 * Supplies ICoreServiceUseCases to Dagger by calling CoreServiceModule.provideCoreServiceUseCases
 * with a Context taken from the injected provider. Each get() call asks the provider for a Context
 * and calls the module method again, so this factory caches nothing itself.
 */
package com.lannetia.core.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.core.domain.ICoreServiceUseCases;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreServiceModule_ProvideCoreServiceUseCasesFactory implements Factory<ICoreServiceUseCases> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  public CoreServiceModule_ProvideCoreServiceUseCasesFactory(CoreServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICoreServiceUseCases get() {
    return provideCoreServiceUseCases(module, contextProvider.get());
  }

  public static CoreServiceModule_ProvideCoreServiceUseCasesFactory create(CoreServiceModule module,
      Provider<Context> contextProvider) {
    return new CoreServiceModule_ProvideCoreServiceUseCasesFactory(module, contextProvider);
  }

  public static ICoreServiceUseCases provideCoreServiceUseCases(CoreServiceModule module,
      Context context) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideCoreServiceUseCases(context));
  }
}
