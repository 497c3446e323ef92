/*
 * Assembles BalanceRepositoryImpl from a server data source, a local data source and prefs use
 * cases. The constructor only stores the three providers. get() resolves them in server, local,
 * prefs order and hands them to newInstance, so each call returns a new repository. newInstance
 * does the same construction for arguments already in hand.
 */
package com.lannetia.billing.balance.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class BalanceRepositoryImpl_Factory implements Factory<BalanceRepositoryImpl> {
  private final Provider<BalanceServerDataSource> serverDataSourceProvider;

  private final Provider<BalanceLocalDataSource> localDataSourceProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  public BalanceRepositoryImpl_Factory(Provider<BalanceServerDataSource> serverDataSourceProvider,
      Provider<BalanceLocalDataSource> localDataSourceProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BalanceRepositoryImpl get() {
    // Providers are resolved per call, so whether dependencies are shared between repositories
    // depends on how each provider is bound.
    return newInstance(serverDataSourceProvider.get(), localDataSourceProvider.get(), prefsProvider.get());
  }

  public static BalanceRepositoryImpl_Factory create(
      Provider<BalanceServerDataSource> serverDataSourceProvider,
      Provider<BalanceLocalDataSource> localDataSourceProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new BalanceRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider, prefsProvider);
  }

  /**
   * Plain constructor call; parameter order mirrors the provider order in get().
   */
  public static BalanceRepositoryImpl newInstance(BalanceServerDataSource serverDataSource,
      BalanceLocalDataSource localDataSource, IPrefsUseCases prefs) {
    return new BalanceRepositoryImpl(serverDataSource, localDataSource, prefs);
  }
}
