/*
 * Dagger factory for OfferwallRepositoryImpl. create() wraps a provider of IPrefsUseCases. Each
 * get() resolves that provider and hands the result to newInstance, so any sharing or scoping of
 * the prefs object is decided by the provider, not here.
 */
package com.lannetia.offerwall.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class OfferwallRepositoryImpl_Factory implements Factory<OfferwallRepositoryImpl> {
  private final Provider<IPrefsUseCases> prefsDataSourceProvider;

  public OfferwallRepositoryImpl_Factory(Provider<IPrefsUseCases> prefsDataSourceProvider) {
    this.prefsDataSourceProvider = prefsDataSourceProvider;
  }

  @Override
  public OfferwallRepositoryImpl get() {
    // Resolving the provider inside get() rather than in the constructor delays the IPrefsUseCases
    // lookup until a repository is actually requested.
    return newInstance(prefsDataSourceProvider.get());
  }

  public static OfferwallRepositoryImpl_Factory create(
      Provider<IPrefsUseCases> prefsDataSourceProvider) {
    return new OfferwallRepositoryImpl_Factory(prefsDataSourceProvider);
  }

  public static OfferwallRepositoryImpl newInstance(IPrefsUseCases prefsDataSource) {
    return new OfferwallRepositoryImpl(prefsDataSource);
  }
}
