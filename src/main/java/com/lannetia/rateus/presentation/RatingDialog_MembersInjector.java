/*
 * Fills three fields of an existing RatingDialog rather than constructing it: injectMembers takes
 * a common navigator, an in-app rate-us navigator and a repository from providers and writes each
 * through its static helper. The dialog must already exist, and its code can only rely on those
 * fields after injection has run.
 */
package com.lannetia.rateus.presentation;

import com.lannetia.rateus.domain.IRateUsRepository;

import drug.vokrug.ICommonNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RatingDialog_MembersInjector implements MembersInjector<RatingDialog> {
  private final Provider<ICommonNavigator> commonNavigatorProvider;
  private final Provider<IInAppRateUsNavigator> inAppRateUsNavigatorProvider;
  private final Provider<IRateUsRepository> rateUsRepositoryProvider;

  public RatingDialog_MembersInjector(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IInAppRateUsNavigator> inAppRateUsNavigatorProvider,
      Provider<IRateUsRepository> rateUsRepositoryProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.inAppRateUsNavigatorProvider = inAppRateUsNavigatorProvider;
    this.rateUsRepositoryProvider = rateUsRepositoryProvider;
  }

  public static MembersInjector<RatingDialog> create(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IInAppRateUsNavigator> inAppRateUsNavigatorProvider,
      Provider<IRateUsRepository> rateUsRepositoryProvider) {
    return new RatingDialog_MembersInjector(commonNavigatorProvider, inAppRateUsNavigatorProvider, rateUsRepositoryProvider);
  }

  /**
   * Assigns the field directly, so commonNavigator on RatingDialog must stay visible within this
   * package; a null instance throws NullPointerException.
   */
  public static void injectCommonNavigator(RatingDialog instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectInAppRateUsNavigator(RatingDialog instance,
      IInAppRateUsNavigator inAppRateUsNavigator) {
    instance.inAppRateUsNavigator = inAppRateUsNavigator;
  }

  public static void injectRateUsRepository(RatingDialog instance,
      IRateUsRepository rateUsRepository) {
    instance.rateUsRepository = rateUsRepository;
  }

  @Override // dagger.MembersInjector
  public void injectMembers(RatingDialog instance) {
    // Fixed order: common navigator, in-app navigator, repository; each provider is asked once per
    // call, so injecting the same dialog again overwrites all three fields.
    injectCommonNavigator(instance, this.commonNavigatorProvider.get());
    injectInAppRateUsNavigator(instance, this.inAppRateUsNavigatorProvider.get());
    injectRateUsRepository(instance, this.rateUsRepositoryProvider.get());
  }
}
