/*
 * Provides the IVipOnboardingBsViewModel for the onboarding fragment. It passes that fragment and
 * a DaggerViewModelFactory for VipOnboardingBsViewModel to
 * VipOnboardingBsViewModelModule.provideViewModel. Both providers are resolved on every get()
 * call, fragment first, and the module decides how they combine. The result is exposed through the
 * interface type, so consumers don't depend on the concrete view model.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.onboarding.IVipOnboardingBsViewModel;
import com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment;
import com.lannetia.vip.presentation.onboarding.VipOnboardingBsViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class VipOnboardingBsViewModelModule_ProvideViewModelFactory implements Factory {
  private final VipOnboardingBsViewModelModule module;

  private final Provider<VipOnboardingBsFragment> fragmentProvider;

  /**
   * Produces the factory for the concrete VipOnboardingBsViewModel, which the module uses to
   * obtain the instance it returns as the interface.
   */
  private final Provider<DaggerViewModelFactory<VipOnboardingBsViewModel>> factoryProvider;

  public VipOnboardingBsViewModelModule_ProvideViewModelFactory(
      VipOnboardingBsViewModelModule module,
      Provider<VipOnboardingBsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipOnboardingBsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipOnboardingBsViewModel get() {
    // The fragment is fetched before the factory, in the same order as the provideViewModel
    // parameters.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipOnboardingBsViewModelModule_ProvideViewModelFactory create(VipOnboardingBsViewModelModule module,
      Provider<VipOnboardingBsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipOnboardingBsViewModel>> factoryProvider) {
    return new VipOnboardingBsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipOnboardingBsViewModel provideViewModel(VipOnboardingBsViewModelModule instance,
      VipOnboardingBsFragment fragment,
      DaggerViewModelFactory<VipOnboardingBsViewModel> factory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
