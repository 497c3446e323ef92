/*
 * Supplies RewardedActionServerDataSourceImpl instances for Dagger from a provider of the concrete
 * ServerDataSource class. The interstitial repository factory uses the IServerDataSource interface
 * instead. Each get() pulls one value from the provider and wraps it through newInstance().
 */
package com.lannetia.ads.data.rewardedaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.ServerDataSource;

public final class RewardedActionServerDataSourceImpl_Factory implements Factory<RewardedActionServerDataSourceImpl> {
  private final Provider<ServerDataSource> serverDataSourceProvider;

  public RewardedActionServerDataSourceImpl_Factory(
      Provider<ServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public RewardedActionServerDataSourceImpl get() {
    // The provider is read on every call, so no instance is kept between calls.
    return newInstance(serverDataSourceProvider.get());
  }

  public static RewardedActionServerDataSourceImpl_Factory create(
      Provider<ServerDataSource> serverDataSourceProvider) {
    return new RewardedActionServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static RewardedActionServerDataSourceImpl newInstance(ServerDataSource serverDataSource) {
    return new RewardedActionServerDataSourceImpl(serverDataSource);
  }
}
