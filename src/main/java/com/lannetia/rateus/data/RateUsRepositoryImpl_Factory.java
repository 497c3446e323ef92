/*
 * Produces rate-us repositories that combine a local data source, a server data source and a
 * rate-us launcher. get pulls one value from each of the three providers and hands them to
 * newInstance, which calls the repository constructor. create just stores the providers, so
 * nothing is resolved until get is called.
 */
package com.lannetia.rateus.data;

import dagger.internal.Factory;

import com.lannetia.rateus.data.local.IRateUsLocalDataSource;
import com.lannetia.rateus.data.server.RateUsServerDataSource;
import com.lannetia.rateus.presentation.IRateUsLauncher;

import javax.inject.Provider;

public final class RateUsRepositoryImpl_Factory implements Factory<RateUsRepositoryImpl> {
  private final Provider<IRateUsLocalDataSource> localDataSourceProvider;

  private final Provider<RateUsServerDataSource> serverDataSourceProvider;

  private final Provider<IRateUsLauncher> googleRateUsRepositoryProvider;

  public RateUsRepositoryImpl_Factory(Provider<IRateUsLocalDataSource> localDataSourceProvider,
      Provider<RateUsServerDataSource> serverDataSourceProvider,
      Provider<IRateUsLauncher> googleRateUsRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.googleRateUsRepositoryProvider = googleRateUsRepositoryProvider;
  }

  @Override
  public RateUsRepositoryImpl get() {
    // The argument order (local, server, launcher) must match the constructor. Every call builds a
    // new repository instead of reusing one.
    return newInstance(localDataSourceProvider.get(), serverDataSourceProvider.get(), googleRateUsRepositoryProvider.get());
  }

  public static RateUsRepositoryImpl_Factory create(
      Provider<IRateUsLocalDataSource> localDataSourceProvider,
      Provider<RateUsServerDataSource> serverDataSourceProvider,
      Provider<IRateUsLauncher> googleRateUsRepositoryProvider) {
    return new RateUsRepositoryImpl_Factory(localDataSourceProvider, serverDataSourceProvider, googleRateUsRepositoryProvider);
  }

  /**
   * Allows building the repository from objects already in hand, without going through the
   * providers.
   */
  public static RateUsRepositoryImpl newInstance(IRateUsLocalDataSource localDataSource,
      RateUsServerDataSource serverDataSource, IRateUsLauncher googleRateUsRepository) {
    return new RateUsRepositoryImpl(localDataSource, serverDataSource, googleRateUsRepository);
  }
}
