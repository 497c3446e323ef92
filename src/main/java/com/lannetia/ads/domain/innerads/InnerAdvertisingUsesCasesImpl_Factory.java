/*
 * Creates InnerAdvertisingUsesCasesImpl from three dependencies: the inner ads repository, the
 * preferences use cases and an Android Context. The constructor and create only store the three
 * providers. They are resolved inside get(), which passes the results to newInstance in the same
 * order as the use case constructor's parameters.
 */
package com.lannetia.ads.domain.innerads;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class InnerAdvertisingUsesCasesImpl_Factory implements Factory<InnerAdvertisingUsesCasesImpl> {
  private final Provider<IInnerAdsRepository> repositoryProvider;

  private final Provider<IPrefsUseCases> preferencesUseCasesProvider;

  private final Provider<Context> contextProvider;

  public InnerAdvertisingUsesCasesImpl_Factory(Provider<IInnerAdsRepository> repositoryProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesUseCasesProvider = preferencesUseCasesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InnerAdvertisingUsesCasesImpl get() {
    // Resolution order is repository, then preferences, then context, and each call yields a new
    // instance.
    return newInstance(repositoryProvider.get(), preferencesUseCasesProvider.get(), contextProvider.get());
  }

  public static InnerAdvertisingUsesCasesImpl_Factory create(
      Provider<IInnerAdsRepository> repositoryProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider, Provider<Context> contextProvider) {
    return new InnerAdvertisingUsesCasesImpl_Factory(repositoryProvider, preferencesUseCasesProvider, contextProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the use cases without any providers.
   */
  public static InnerAdvertisingUsesCasesImpl newInstance(IInnerAdsRepository repository,
      IPrefsUseCases preferencesUseCases, Context context) {
    return new InnerAdvertisingUsesCasesImpl(repository, preferencesUseCases, context);
  }
}
