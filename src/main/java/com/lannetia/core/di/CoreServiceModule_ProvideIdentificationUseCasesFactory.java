/*
 * Supplies IIdentificationUseCases to Dagger by calling
 * CoreServiceModule.provideIdentificationUseCases with a Context taken from the injected provider.
 * Nothing is cached here: each get() resolves the Context again and asks the module for a new
 * result.
 */
package com.lannetia.core.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.core.domain.IIdentificationUseCases;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreServiceModule_ProvideIdentificationUseCasesFactory implements Factory<IIdentificationUseCases> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  public CoreServiceModule_ProvideIdentificationUseCasesFactory(CoreServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IIdentificationUseCases get() {
    return provideIdentificationUseCases(module, contextProvider.get());
  }

  public static CoreServiceModule_ProvideIdentificationUseCasesFactory create(
      CoreServiceModule module, Provider<Context> contextProvider) {
    return new CoreServiceModule_ProvideIdentificationUseCasesFactory(module, contextProvider);
  }

  public static IIdentificationUseCases provideIdentificationUseCases(CoreServiceModule module,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideIdentificationUseCases(context));
  }
}
