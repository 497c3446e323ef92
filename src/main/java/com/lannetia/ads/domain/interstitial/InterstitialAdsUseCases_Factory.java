/*
 * Builds InterstitialAdsUseCases from three dependencies: the interstitial ads repository, the
 * user use cases and the VIP benefits use case. get() resolves the three providers and hands the
 * values to newInstance, which calls the constructor directly. create is the static entry point
 * for building the factory from providers.
 */
package com.lannetia.ads.domain.interstitial;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class InterstitialAdsUseCases_Factory implements Factory<InterstitialAdsUseCases> {
  private final Provider<IInterstitialAdsRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public InterstitialAdsUseCases_Factory(Provider<IInterstitialAdsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public InterstitialAdsUseCases get() {
    // A new InterstitialAdsUseCases is created on every call, because the factory holds only
    // providers and never a built instance.
    return newInstance(repositoryProvider.get(), userUseCasesProvider.get(), vipBenefitsUseCaseProvider.get());
  }

  public static InterstitialAdsUseCases_Factory create(
      Provider<IInterstitialAdsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new InterstitialAdsUseCases_Factory(repositoryProvider, userUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * No null checks are made here, so any argument is passed to the constructor as is.
   */
  public static InterstitialAdsUseCases newInstance(IInterstitialAdsRepository repository,
      IUserUseCases userUseCases, IVipBenefitsUseCase vipBenefitsUseCase) {
    return new InterstitialAdsUseCases(repository, userUseCases, vipBenefitsUseCase);
  }
}
