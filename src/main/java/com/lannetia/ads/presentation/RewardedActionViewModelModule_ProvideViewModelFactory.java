/*
 * Supplies the IRewardedActionLoadingViewModel to the rewarded action fragment. get resolves the
 * fragment and a DaggerViewModelFactory for RewardedActionLoadingViewModelImpl, then passes both
 * to the module's provideViewModel, which decides how the fragment and factory become the returned
 * view model. Callers get the interface type, not the concrete class.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class RewardedActionViewModelModule_ProvideViewModelFactory implements Factory<IRewardedActionLoadingViewModel> {
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentRewardedProvider;

  /**
   * The factory provider, not a view model, is injected here, so construction of
   * RewardedActionLoadingViewModelImpl and its six dependencies is left to the module's
   * provideViewModel.
   */
  private final Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider;

  public RewardedActionViewModelModule_ProvideViewModelFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentRewardedProvider,
      Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentRewardedProvider = fragmentRewardedProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IRewardedActionLoadingViewModel get() {
    // The fragment is resolved before the factory, matching the argument order of
    // provideViewModel.
    return provideViewModel(module, fragmentRewardedProvider.get(), factoryProvider.get());
  }

  public static RewardedActionViewModelModule_ProvideViewModelFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentRewardedProvider,
      Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider) {
    return new RewardedActionViewModelModule_ProvideViewModelFactory(module, fragmentRewardedProvider, factoryProvider);
  }

  public static IRewardedActionLoadingViewModel provideViewModel(
      RewardedActionViewModelModule instance, RewardedActionLoadingFragment fragmentRewarded,
      DaggerViewModelFactory<RewardedActionLoadingViewModelImpl> factory) {
    IRewardedActionLoadingViewModel viewModel = instance.provideViewModel(fragmentRewarded, factory);
    // Throws a NullPointerException if the module returns null, so the fragment never receives a
    // null view model.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
