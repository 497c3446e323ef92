/*
 * Declares the VipUpgradeBottomSheetFragmentSubcomponent. Its Factory is bound as an
 * AndroidInjector.Factory, letting dagger.android create an injector for an instance and inject
 * it.
 */
package com.lannetia.vip.di;

import dagger.android.AndroidInjector;

public abstract class VipFragmentsModule_GetVipUpgradeBsFragment {
  private VipFragmentsModule_GetVipUpgradeBsFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VipUpgradeBottomSheetFragmentSubcomponent.Factory builder);

  public interface VipUpgradeBottomSheetFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
