/*
 * Dagger factory for IronSourceOfferwallRepository, whose only input is an
 * IronSourceOfferwallDataSource. get() resolves the data source from the held provider and passes
 * it to newInstance. Each get() yields a new repository, and whether repositories share a data
 * source depends only on what the provider returns.
 */
package com.lannetia.offerwall.data.ironsource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceOfferwallRepository_Factory implements Factory<IronSourceOfferwallRepository> {
  private final Provider<IronSourceOfferwallDataSource> dataSourceProvider;

  public IronSourceOfferwallRepository_Factory(
      Provider<IronSourceOfferwallDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IronSourceOfferwallRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static IronSourceOfferwallRepository_Factory create(
      Provider<IronSourceOfferwallDataSource> dataSourceProvider) {
    return new IronSourceOfferwallRepository_Factory(dataSourceProvider);
  }

  public static IronSourceOfferwallRepository newInstance(
      IronSourceOfferwallDataSource dataSource) {
    return new IronSourceOfferwallRepository(dataSource);
  }
}
