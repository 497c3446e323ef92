/*
 * Dagger factory for CasinoQuestsServerDataSource, which wraps an IServerDataSource. The provider
 * given to create() is held and resolved again on each get(), and the result goes straight to the
 * constructor through newInstance, which callers can also use to build an instance by hand without
 * a provider.
 */
package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class CasinoQuestsServerDataSource_Factory implements Factory<CasinoQuestsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CasinoQuestsServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CasinoQuestsServerDataSource get() {
    // Each call produces a new data source around whatever IServerDataSource the provider returns
    // at that moment.
    return newInstance(serverDataSourceProvider.get());
  }

  public static CasinoQuestsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CasinoQuestsServerDataSource_Factory(serverDataSourceProvider);
  }

  public static CasinoQuestsServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new CasinoQuestsServerDataSource(serverDataSource);
  }
}
