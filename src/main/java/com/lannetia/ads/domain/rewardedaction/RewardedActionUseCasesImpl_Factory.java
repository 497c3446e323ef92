/*
 * Creates RewardedActionUseCasesImpl from six collaborators: the rewarded action repository and
 * the rewarded video ads, config, date and time, user and preferences use cases. The constructor
 * and create only store the six providers. get() resolves all of them in field order and passes
 * the results to newInstance, which calls the use case constructor in that same order. Adding or
 * removing a dependency means changing the fields, the constructor, create, get and newInstance
 * together.
 */
package com.lannetia.ads.domain.rewardedaction;

import dagger.internal.Factory;

import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class RewardedActionUseCasesImpl_Factory implements Factory<RewardedActionUseCasesImpl> {
  private final Provider<IRewardedActionRepository> repositoryProvider;

  private final Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  public RewardedActionUseCasesImpl_Factory(Provider<IRewardedActionRepository> repositoryProvider,
      Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IPrefsUseCases> prefUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rewardedVideoAdsUseCasesProvider = rewardedVideoAdsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  @Override
  public RewardedActionUseCasesImpl get() {
    // Every call resolves all six providers and builds a new RewardedActionUseCasesImpl, and a
    // failure in any one provider stops construction.
    return newInstance(repositoryProvider.get(), rewardedVideoAdsUseCasesProvider.get(), configUseCasesProvider.get(), dateTimeUseCasesProvider.get(), userUseCasesProvider.get(), prefUseCasesProvider.get());
  }

  public static RewardedActionUseCasesImpl_Factory create(
      Provider<IRewardedActionRepository> repositoryProvider,
      Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new RewardedActionUseCasesImpl_Factory(repositoryProvider, rewardedVideoAdsUseCasesProvider, configUseCasesProvider, dateTimeUseCasesProvider, userUseCasesProvider, prefUseCasesProvider);
  }

  /**
   * Takes ready dependencies, so code that already holds all six can build the use cases without
   * providers.
   */
  public static RewardedActionUseCasesImpl newInstance(IRewardedActionRepository repository,
      IRewardedVideoAdsUseCases rewardedVideoAdsUseCases, IConfigUseCases configUseCases,
      IDateTimeUseCases dateTimeUseCases, IUserUseCases userUseCases, IPrefsUseCases prefUseCases) {
    return new RewardedActionUseCasesImpl(repository, rewardedVideoAdsUseCases, configUseCases, dateTimeUseCases, userUseCases, prefUseCases);
  }
}
