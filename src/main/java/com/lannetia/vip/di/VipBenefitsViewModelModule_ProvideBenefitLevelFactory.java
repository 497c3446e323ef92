/*
 * Supplies the benefit level as a Long. It resolves the VipBenefitsDialogFragment and delegates to
 * VipBenefitsViewModelModule.provideBenefitLevel, so the value is read from the fragment current
 * when get() runs.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment;

import javax.inject.Provider;

public final class VipBenefitsViewModelModule_ProvideBenefitLevelFactory implements Factory {
  private final VipBenefitsViewModelModule module;

  private final Provider<VipBenefitsDialogFragment> fragmentProvider;

  public VipBenefitsViewModelModule_ProvideBenefitLevelFactory(
      VipBenefitsViewModelModule module, Provider<VipBenefitsDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideBenefitLevel(module, fragmentProvider.get());
  }

  public static VipBenefitsViewModelModule_ProvideBenefitLevelFactory create(VipBenefitsViewModelModule module,
      Provider<VipBenefitsDialogFragment> fragmentProvider) {
    return new VipBenefitsViewModelModule_ProvideBenefitLevelFactory(module, fragmentProvider);
  }

  public static long provideBenefitLevel(VipBenefitsViewModelModule instance,
      VipBenefitsDialogFragment fragment) {
    // Returns a primitive long, which get() boxes to Long, so the result is never null.
    return instance.provideBenefitLevel(fragment);
  }
}
