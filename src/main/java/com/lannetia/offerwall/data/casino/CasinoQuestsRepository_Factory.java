/*
 * Dagger factory that assembles a CasinoQuestsRepository from a server data source and a local
 * data source. create() stores one provider for each, and get() resolves both and passes them to
 * newInstance in constructor order, server first, then local. The factory keeps no instances, so
 * every get() yields a new repository built from whatever the providers return.
 */
package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasinoQuestsRepository_Factory implements Factory<CasinoQuestsRepository> {
  private final Provider<CasinoQuestsServerDataSource> serverDataSourceProvider;

  private final Provider<CasinoQuestsLocalDataSource> localDataSourceProvider;

  public CasinoQuestsRepository_Factory(
      Provider<CasinoQuestsServerDataSource> serverDataSourceProvider,
      Provider<CasinoQuestsLocalDataSource> localDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CasinoQuestsRepository get() {
    // Both providers are queried on each call, server first; if either throws, no repository is
    // built.
    return newInstance(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static CasinoQuestsRepository_Factory create(
      Provider<CasinoQuestsServerDataSource> serverDataSourceProvider,
      Provider<CasinoQuestsLocalDataSource> localDataSourceProvider) {
    return new CasinoQuestsRepository_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  public static CasinoQuestsRepository newInstance(CasinoQuestsServerDataSource serverDataSource,
      CasinoQuestsLocalDataSource localDataSource) {
    return new CasinoQuestsRepository(serverDataSource, localDataSource);
  }
}
