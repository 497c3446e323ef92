/*
 * Dagger factory that builds the offerwall repository around a data source. get calls
 * provideInstance, which asks the data-source provider for an instance and wraps it in a new
 * repository each time. create wraps a provider, and the static constructor helper takes an
 * already built data source.
 */
package com.lannetia.offerwall.data;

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
    return provideInstance(dataSourceProvider);
  }

  public static IronSourceOfferwallRepository provideInstance(
      Provider<IronSourceOfferwallDataSource> dataSourceProvider) {
    // Whether repositories share one data source depends on the scope behind dataSourceProvider;
    // this factory does not cache.
    return new IronSourceOfferwallRepository(dataSourceProvider.get());
  }

  public static IronSourceOfferwallRepository_Factory create(
      Provider<IronSourceOfferwallDataSource> dataSourceProvider) {
    return new IronSourceOfferwallRepository_Factory(dataSourceProvider);
  }

  public static IronSourceOfferwallRepository newIronSourceOfferwallRepository(
      IronSourceOfferwallDataSource dataSource) {
    return new IronSourceOfferwallRepository(dataSource);
  }
}
