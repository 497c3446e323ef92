/*
 * Supplies the stat source string for the rewarded action screen. get fetches the current
 * RewardedActionLoadingFragment and asks the module's provideStatSource for the string tied to
 * that fragment. This string fills the view model's statSource parameter.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardedActionViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentProvider;

  public RewardedActionViewModelModule_ProvideStatSourceFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideStatSource(module, fragmentProvider.get());
  }

  public static RewardedActionViewModelModule_ProvideStatSourceFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    return new RewardedActionViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String provideStatSource(RewardedActionViewModelModule instance,
      RewardedActionLoadingFragment fragment) {
    String statSource = instance.provideStatSource(fragment);
    // A null source throws a NullPointerException here. An empty string still passes.
    Preconditions.checkNotNullFromProvides(statSource);
    return statSource;
  }
}
