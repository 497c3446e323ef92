/*
 * Supplies a Boolean flag by resolving the VipBenefitsDialogFragment and delegating to
 * VipBenefitsViewModelModule.provideCheckUnlocked. The value is computed from whichever fragment
 * the provider returns at the time get() runs.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment;

import javax.inject.Provider;

public final class VipBenefitsViewModelModule_ProvideCheckUnlockedFactory implements Factory {
  private final VipBenefitsViewModelModule module;

  private final Provider<VipBenefitsDialogFragment> fragmentProvider;

  public VipBenefitsViewModelModule_ProvideCheckUnlockedFactory(
      VipBenefitsViewModelModule module, Provider<VipBenefitsDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideCheckUnlocked(module, fragmentProvider.get());
  }

  public static VipBenefitsViewModelModule_ProvideCheckUnlockedFactory create(VipBenefitsViewModelModule module,
      Provider<VipBenefitsDialogFragment> fragmentProvider) {
    return new VipBenefitsViewModelModule_ProvideCheckUnlockedFactory(module, fragmentProvider);
  }

  public static boolean provideCheckUnlocked(VipBenefitsViewModelModule instance,
      VipBenefitsDialogFragment fragment) {
    // The module returns a primitive boolean; get() boxes it to Boolean, so callers never receive
    // null.
    return instance.provideCheckUnlocked(fragment);
  }
}
