/*
 * Builds InterstitialAdsRepositoryImpl objects for Dagger from two providers: one for the server
 * data source and one for the local interstitial-ads data source. The constructor and create()
 * only store the providers. Each get() queries both providers at that moment and builds a new
 * repository from what they return.
 */
package com.lannetia.ads.data.interstitial;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class InterstitialAdsRepositoryImpl_Factory implements Factory<InterstitialAdsRepositoryImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider;

  public InterstitialAdsRepositoryImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public InterstitialAdsRepositoryImpl get() {
    // Argument order must match the repository constructor, with the server source first and the
    // local source second.
    return newInstance(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static InterstitialAdsRepositoryImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider) {
    return new InterstitialAdsRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  public static InterstitialAdsRepositoryImpl newInstance(IServerDataSource serverDataSource,
      IInterstitialAdsLocalDataSource localDataSource) {
    return new InterstitialAdsRepositoryImpl(serverDataSource, localDataSource);
  }
}
