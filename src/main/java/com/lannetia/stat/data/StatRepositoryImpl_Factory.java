/*
 * Builds StatRepositoryImpl objects for Dagger around an IStatDataSource drawn from the held
 * provider.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatRepositoryImpl_Factory implements Factory<StatRepositoryImpl> {
  private final Provider<IStatDataSource> dataSourceProvider;

  public StatRepositoryImpl_Factory(Provider<IStatDataSource> provider) {
    this.dataSourceProvider = provider;
  }

  public static StatRepositoryImpl_Factory create(Provider<IStatDataSource> provider) {
    return new StatRepositoryImpl_Factory(provider);
  }

  public static StatRepositoryImpl newInstance(IStatDataSource iStatDataSource) {
    return new StatRepositoryImpl(iStatDataSource);
  }

  @Override // javax.inject.Provider
  public StatRepositoryImpl get() {
    // Each call resolves the data source again and constructs a new repository.
    return newInstance(this.dataSourceProvider.get());
  }
}
