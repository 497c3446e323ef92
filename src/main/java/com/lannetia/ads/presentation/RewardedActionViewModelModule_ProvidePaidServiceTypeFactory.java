/*
 * Supplies the PaidServiceTypes value for the rewarded action screen. get fetches the current
 * RewardedActionLoadingFragment and lets the module's providePaidServiceType derive the type from
 * it, so each fragment can carry its own service type into the view model.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.billing.PaidServiceTypes;

public final class RewardedActionViewModelModule_ProvidePaidServiceTypeFactory implements Factory<PaidServiceTypes> {
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentProvider;

  public RewardedActionViewModelModule_ProvidePaidServiceTypeFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaidServiceTypes get() {
    return providePaidServiceType(module, fragmentProvider.get());
  }

  public static RewardedActionViewModelModule_ProvidePaidServiceTypeFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    return new RewardedActionViewModelModule_ProvidePaidServiceTypeFactory(module, fragmentProvider);
  }

  public static PaidServiceTypes providePaidServiceType(RewardedActionViewModelModule instance,
      RewardedActionLoadingFragment fragment) {
    PaidServiceTypes types = instance.providePaidServiceType(fragment);
    // Throws a NullPointerException if the module returns null, because the view model needs a
    // non-null service type.
    Preconditions.checkNotNullFromProvides(types);
    return types;
  }
}
