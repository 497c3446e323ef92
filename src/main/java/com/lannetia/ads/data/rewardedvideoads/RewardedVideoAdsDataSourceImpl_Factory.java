/*
 * Supplies RewardedVideoAdsDataSourceImpl instances for Dagger from three providers: the
 * impression-statistics use case, UI resources and the client component. The constructor and
 * create() only keep the providers. get() draws one value from each, in that fixed order, and
 * passes them to newInstance(), which calls the data source constructor in the same order.
 */
package com.lannetia.ads.data.rewardedvideoads;

import dagger.internal.Factory;

import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;

import javax.inject.Provider;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.uikit.IResourcesProvider;

public final class RewardedVideoAdsDataSourceImpl_Factory implements Factory<RewardedVideoAdsDataSourceImpl> {
  private final Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  public RewardedVideoAdsDataSourceImpl_Factory(
      Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.impressionDataStatsUseCaseProvider = impressionDataStatsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public RewardedVideoAdsDataSourceImpl get() {
    // Each call reads all three providers again and builds a new data source, so any reuse depends
    // on the providers themselves.
    return newInstance(impressionDataStatsUseCaseProvider.get(), resourcesProvider.get(), clientComponentProvider.get());
  }

  public static RewardedVideoAdsDataSourceImpl_Factory create(
      Provider<IImpressionDataStatsUseCase> impressionDataStatsUseCaseProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<ClientComponent> clientComponentProvider) {
    return new RewardedVideoAdsDataSourceImpl_Factory(impressionDataStatsUseCaseProvider, resourcesProvider, clientComponentProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand; the parameter order
   * mirrors the constructor's.
   */
  public static RewardedVideoAdsDataSourceImpl newInstance(
      IImpressionDataStatsUseCase impressionDataStatsUseCase, IResourcesProvider resourcesProvider,
      ClientComponent clientComponent) {
    return new RewardedVideoAdsDataSourceImpl(impressionDataStatsUseCase, resourcesProvider, clientComponent);
  }
}
