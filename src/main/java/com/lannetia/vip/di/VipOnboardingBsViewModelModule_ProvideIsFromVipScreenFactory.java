/*
 * Supplies a Boolean flag by resolving the VipOnboardingBsFragment and delegating to
 * VipOnboardingBsViewModelModule.provideIsFromVipScreen. The flag is read from whichever fragment
 * the provider returns when get() runs, so it reflects that fragment's state at injection time.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment;

import javax.inject.Provider;

public final class VipOnboardingBsViewModelModule_ProvideIsFromVipScreenFactory implements Factory {
  private final VipOnboardingBsViewModelModule module;

  private final Provider<VipOnboardingBsFragment> fragmentProvider;

  public VipOnboardingBsViewModelModule_ProvideIsFromVipScreenFactory(
      VipOnboardingBsViewModelModule module,
      Provider<VipOnboardingBsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFromVipScreen(module, fragmentProvider.get());
  }

  public static VipOnboardingBsViewModelModule_ProvideIsFromVipScreenFactory create(VipOnboardingBsViewModelModule module,
      Provider<VipOnboardingBsFragment> fragmentProvider) {
    return new VipOnboardingBsViewModelModule_ProvideIsFromVipScreenFactory(module, fragmentProvider);
  }

  public static boolean provideIsFromVipScreen(VipOnboardingBsViewModelModule instance,
      VipOnboardingBsFragment fragment) {
    // The module returns a primitive boolean, which get() boxes to Boolean, so the result is never
    // null.
    return instance.provideIsFromVipScreen(fragment);
  }
}
