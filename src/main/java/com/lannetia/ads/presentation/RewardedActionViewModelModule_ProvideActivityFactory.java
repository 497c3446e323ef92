/*
 * Supplies the FragmentActivity for the rewarded action screen. get takes the current
 * RewardedActionLoadingFragment from its provider and passes it to the module's provideActivity,
 * so the activity is always the one tied to the injected fragment.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardedActionViewModelModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentProvider;

  public RewardedActionViewModelModule_ProvideActivityFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideActivity(module, fragmentProvider.get());
  }

  public static RewardedActionViewModelModule_ProvideActivityFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    return new RewardedActionViewModelModule_ProvideActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity provideActivity(RewardedActionViewModelModule instance,
      RewardedActionLoadingFragment fragment) {
    FragmentActivity activity = instance.provideActivity(fragment);
    // A null activity from the module throws a NullPointerException here instead of reaching the
    // view model constructor.
    Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }
}
