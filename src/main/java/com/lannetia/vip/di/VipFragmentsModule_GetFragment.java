/*
 * Declares an AndroidInjector subcomponent. Its Factory is bound as an AndroidInjector.Factory so
 * that dagger.android can create an injector for an instance and call inject on it.
 */
package com.lannetia.vip.di;

import dagger.android.AndroidInjector;

public abstract class VipFragmentsModule_GetFragment {
  private VipFragmentsModule_GetFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VipOnboardingBsFragmentSubcomponent.Factory builder);

  public interface VipOnboardingBsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
