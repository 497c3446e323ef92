package com.lannetia.billing.sales.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.server.data.IServerDataSource;

/**
 * Each get() makes a new SalesDataSource over whatever IServerDataSource the provider returns at
 * that moment.
 */
public final class SalesDataSource_Factory implements c_2<SalesDataSource> {
  private final a_2<IServerDataSource> serverDataSourceProvider;

  public SalesDataSource_Factory(a_2<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static SalesDataSource_Factory create(
      a_2<IServerDataSource> serverDataSourceProvider) {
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
