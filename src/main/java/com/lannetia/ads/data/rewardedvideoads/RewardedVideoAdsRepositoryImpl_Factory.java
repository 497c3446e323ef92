/*
 * Supplies RewardedVideoAdsRepositoryImpl instances for Dagger, with the rewarded-video data
 * source as the only dependency. The provider is stored at construction and asked for a value on
 * every get(). get() then delegates to newInstance() to build a new repository.
 */
package com.lannetia.ads.data.rewardedvideoads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedVideoAdsRepositoryImpl_Factory implements Factory<RewardedVideoAdsRepositoryImpl> {
  private final Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider;

  public RewardedVideoAdsRepositoryImpl_Factory(
      Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider) {
    this.rewardedVideoAdsDataSourceProvider = rewardedVideoAdsDataSourceProvider;
  }

  @Override
  public RewardedVideoAdsRepositoryImpl get() {
    // No instance is reused; each call yields a separate repository.
    return newInstance(rewardedVideoAdsDataSourceProvider.get());
  }

  public static RewardedVideoAdsRepositoryImpl_Factory create(
      Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider) {
    return new RewardedVideoAdsRepositoryImpl_Factory(rewardedVideoAdsDataSourceProvider);
  }

  public static RewardedVideoAdsRepositoryImpl newInstance(
      IRewardedVideoAdsDataSource rewardedVideoAdsDataSource) {
    return new RewardedVideoAdsRepositoryImpl(rewardedVideoAdsDataSource);
  }
}
