/*
 * Creates SalesDataSource objects backed by an IServerDataSource. On each call, get() resolves the
 * server data source and passes it to the constructor through newInstance, so this factory keeps
 * no instance between calls.
 */
package com.lannetia.billing.sales.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class SalesDataSource_Factory implements Factory<SalesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SalesDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static SalesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SalesDataSource_Factory(serverDataSourceProvider);
  }

  public static SalesDataSource newInstance(IServerDataSource serverDataSource) {
    return new SalesDataSource(serverDataSource);
  }

  @Override
  public SalesDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }
}
