/*
 * Wraps an IServerDataSource provider so BalanceServerDataSource can be built on demand. get()
 * resolves the provider and forwards the result to newInstance, producing a new data source per
 * call.
 */
package com.lannetia.billing.balance.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class BalanceServerDataSource_Factory implements Factory<BalanceServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public BalanceServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BalanceServerDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }

  /**
   * Only builds the factory; no IServerDataSource is requested until get().
   */
  public static BalanceServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new BalanceServerDataSource_Factory(serverDataSourceProvider);
  }

  public static BalanceServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new BalanceServerDataSource(serverDataSource);
  }
}
