/*
 * Builds RewardedActionLoadingViewModelImpl objects from six providers: the hosting activity, the
 * rewarded action use cases, a resources provider, the paid service type, a stat source string and
 * the stat use cases. create only stores the providers. get resolves all six, in constructor
 * order, and hands them to newInstance, which calls the constructor directly. In this document the
 * activity, service type and stat source come from RewardedActionViewModelModule factories that
 * read them off the loading fragment.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import com.lannetia.stat.domain.IStatUseCases;

import javax.inject.Provider;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.uikit.IResourcesProvider;

public final class RewardedActionLoadingViewModelImpl_Factory implements Factory<RewardedActionLoadingViewModelImpl> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<PaidServiceTypes> typeProvider;

  /**
   * Bound as a plain String, so the graph must hold exactly one unqualified String binding; here
   * that binding is the fragment-derived stat source.
   */
  private final Provider<String> statSourceProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  public RewardedActionLoadingViewModelImpl_Factory(Provider<FragmentActivity> activityProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<PaidServiceTypes> typeProvider,
      Provider<String> statSourceProvider, Provider<IStatUseCases> statUseCasesProvider) {
    this.activityProvider = activityProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.typeProvider = typeProvider;
    this.statSourceProvider = statSourceProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  @Override
  public RewardedActionLoadingViewModelImpl get() {
    // The providers are called left to right in this order, and every call yields a fresh view
    // model built from the current values.
    return newInstance(activityProvider.get(), rewardedActionUseCasesProvider.get(), resourcesProvider.get(), typeProvider.get(), statSourceProvider.get(), statUseCasesProvider.get());
  }

  public static RewardedActionLoadingViewModelImpl_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<PaidServiceTypes> typeProvider,
      Provider<String> statSourceProvider, Provider<IStatUseCases> statUseCasesProvider) {
    return new RewardedActionLoadingViewModelImpl_Factory(activityProvider, rewardedActionUseCasesProvider, resourcesProvider, typeProvider, statSourceProvider, statUseCasesProvider);
  }

  /**
   * Callers that already hold the six values can use this to skip the providers, but they must
   * keep the same parameter order, since the type, stat source and use-case arguments are not
   * interchangeable.
   */
  public static RewardedActionLoadingViewModelImpl newInstance(FragmentActivity activity,
      IRewardedActionUseCases rewardedActionUseCases, IResourcesProvider resourcesProvider,
      PaidServiceTypes type, String statSource, IStatUseCases statUseCases) {
    return new RewardedActionLoadingViewModelImpl(activity, rewardedActionUseCases, resourcesProvider, type, statSource, statUseCases);
  }
}
