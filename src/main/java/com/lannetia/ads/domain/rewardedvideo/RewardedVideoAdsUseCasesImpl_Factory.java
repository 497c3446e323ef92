/*
 * Supplies RewardedVideoAdsUseCasesImpl objects to the Dagger graph. It keeps one provider for the
 * rewarded video repository and one for the Yandex mediation use cases, and no provider is asked
 * for a value until get runs.
 */
package com.lannetia.ads.domain.rewardedvideo;

import dagger.internal.Factory;

import com.lannetia.ads.domain.YandexMediationUseCases;

import javax.inject.Provider;

public final class RewardedVideoAdsUseCasesImpl_Factory implements Factory<RewardedVideoAdsUseCasesImpl> {
  private final Provider<IRewardedVideoAdsRepository> repositoryProvider;

  private final Provider<YandexMediationUseCases> yandexAdsUseCasesProvider;

  public RewardedVideoAdsUseCasesImpl_Factory(Provider<IRewardedVideoAdsRepository> repositoryProvider,
      Provider<YandexMediationUseCases> yandexAdsUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.yandexAdsUseCasesProvider = yandexAdsUseCasesProvider;
  }

  /**
   * Each call builds a new RewardedVideoAdsUseCasesImpl from whatever the two providers return at
   * that moment. Reuse of those dependencies depends on how the providers are scoped.
   */
  @Override
  public RewardedVideoAdsUseCasesImpl get() {
    return newInstance(repositoryProvider.get(), yandexAdsUseCasesProvider.get());
  }

  public static RewardedVideoAdsUseCasesImpl_Factory create(
      Provider<IRewardedVideoAdsRepository> repositoryProvider,
      Provider<YandexMediationUseCases> yandexAdsUseCasesProvider) {
    return new RewardedVideoAdsUseCasesImpl_Factory(repositoryProvider, yandexAdsUseCasesProvider);
  }

  /**
   * Argument order matches the constructor, repository first, so the repository cannot be swapped
   * with the mediation use cases here.
   */
  public static RewardedVideoAdsUseCasesImpl newInstance(
      IRewardedVideoAdsRepository repository, YandexMediationUseCases yandexAdsUseCases) {
    return new RewardedVideoAdsUseCasesImpl(repository, yandexAdsUseCases);
  }
}
