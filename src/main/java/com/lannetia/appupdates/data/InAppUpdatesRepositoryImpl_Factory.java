/*
 * Dagger factory that builds InAppUpdatesRepositoryImpl from prefs use cases held behind a
 * Provider. get() resolves the provider and passes the value to newInstance, so every call to
 * get() constructs a new repository.
 */
package com.lannetia.appupdates.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class InAppUpdatesRepositoryImpl_Factory implements Factory<InAppUpdatesRepositoryImpl> {
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public InAppUpdatesRepositoryImpl_Factory(Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public InAppUpdatesRepositoryImpl get() {
    return newInstance(prefsUseCasesProvider.get());
  }

  public static InAppUpdatesRepositoryImpl_Factory create(
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new InAppUpdatesRepositoryImpl_Factory(prefsUseCasesProvider);
  }

  /**
   * Lets a caller that already holds the prefs dependency build the repository without going
   * through a Provider.
   */
  public static InAppUpdatesRepositoryImpl newInstance(IPrefsUseCases prefsUseCases) {
    return new InAppUpdatesRepositoryImpl(prefsUseCases);
  }
}
