/*
 * Supplies the benefit index as a Long. It resolves the VipBenefitsDialogFragment and delegates to
 * VipBenefitsViewModelModule.provideBenefitIndex, so the value comes from whichever fragment the
 * provider returns when get() runs.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment;

import javax.inject.Provider;

public final class VipBenefitsViewModelModule_ProvideBenefitIndexFactory implements Factory {
  private final VipBenefitsViewModelModule module;

  private final Provider<VipBenefitsDialogFragment> fragmentProvider;

  public VipBenefitsViewModelModule_ProvideBenefitIndexFactory(
      VipBenefitsViewModelModule module, Provider<VipBenefitsDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideBenefitIndex(module, fragmentProvider.get());
  }

  public static VipBenefitsViewModelModule_ProvideBenefitIndexFactory create(VipBenefitsViewModelModule module,
      Provider<VipBenefitsDialogFragment> fragmentProvider) {
    return new VipBenefitsViewModelModule_ProvideBenefitIndexFactory(module, fragmentProvider);
  }

  public static long provideBenefitIndex(VipBenefitsViewModelModule instance,
      VipBenefitsDialogFragment fragment) {
    // The module returns a primitive long; get() boxes it to Long for Factory callers, so the
    // result is never null.
    return instance.provideBenefitIndex(fragment);
  }
}
