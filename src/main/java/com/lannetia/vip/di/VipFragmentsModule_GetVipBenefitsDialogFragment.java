/*
 * Declares the VipBenefitsDialogFragmentSubcomponent. Its Factory is bound as an
 * AndroidInjector.Factory, letting dagger.android create an injector for an instance and inject
 * it.
 */
package com.lannetia.vip.di;

import dagger.android.AndroidInjector;

public abstract class VipFragmentsModule_GetVipBenefitsDialogFragment {
  private VipFragmentsModule_GetVipBenefitsDialogFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VipBenefitsDialogFragmentSubcomponent.Factory builder);

  public interface VipBenefitsDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
