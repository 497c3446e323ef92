package com.lannetia.billing.sales.data;

import ad.c_2;

import dn.a_2;

public final class SalesRepository_Factory implements c_2<SalesRepository> {
  /**
   * Despite its name, this field supplies a SalesDataSource rather than an IServerDataSource.
   */
  private final a_2<SalesDataSource> serverDataSourceProvider;

  public SalesRepository_Factory(a_2<SalesDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static SalesRepository_Factory create(
      a_2<SalesDataSource> serverDataSourceProvider) {
    return new SalesRepository_Factory(serverDataSourceProvider);
  }

  public static SalesRepository newInstance(SalesDataSource serverDataSource) {
    return new SalesRepository(serverDataSource);
  }

  @Override
  public SalesRepository get() {
    return newInstance(serverDataSourceProvider.get());
  }
}
