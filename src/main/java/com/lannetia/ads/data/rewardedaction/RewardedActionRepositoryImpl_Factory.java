/*
 * Supplies RewardedActionRepositoryImpl instances for Dagger from a single provider of the
 * rewarded-action server data source. create() and the constructor only store the provider. get()
 * asks the provider for a data source and passes it to newInstance(), which builds a new
 * repository.
 */
package com.lannetia.ads.data.rewardedaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedActionRepositoryImpl_Factory implements Factory<RewardedActionRepositoryImpl> {
  private final Provider<IRewardedActionServerDataSource> serverDataSourceProvider;

  public RewardedActionRepositoryImpl_Factory(
      Provider<IRewardedActionServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public RewardedActionRepositoryImpl get() {
    // A new repository is made on every call, and nothing is cached here.
    return newInstance(serverDataSourceProvider.get());
  }

  public static RewardedActionRepositoryImpl_Factory create(
      Provider<IRewardedActionServerDataSource> serverDataSourceProvider) {
    return new RewardedActionRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static RewardedActionRepositoryImpl newInstance(
      IRewardedActionServerDataSource serverDataSource) {
    return new RewardedActionRepositoryImpl(serverDataSource);
  }
}
