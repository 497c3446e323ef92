/*
 * Creates SalesRepository objects on top of a SalesDataSource. get() resolves the data source on
 * each call and builds a new repository from it through newInstance.
 */
package com.lannetia.billing.sales.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesRepository_Factory implements Factory<SalesRepository> {
  /**
   * Despite its name, this provider yields the sales-level SalesDataSource, not an
   * IServerDataSource.
   */
  private final Provider<SalesDataSource> serverDataSourceProvider;

  public SalesRepository_Factory(Provider<SalesDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static SalesRepository_Factory create(
      Provider<SalesDataSource> serverDataSourceProvider) {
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
