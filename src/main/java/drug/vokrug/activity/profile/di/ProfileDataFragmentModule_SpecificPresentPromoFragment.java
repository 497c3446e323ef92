/*
 * Declares a dagger-android subcomponent for SpecificPresentPromoFragment injection, with
 * inject(Object) and a Factory, and a non-instantiable holder whose abstract method binds that
 * Factory as an AndroidInjector.Factory.
 */
package drug.vokrug.activity.profile.di;

import dagger.android.AndroidInjector;

public abstract class ProfileDataFragmentModule_SpecificPresentPromoFragment {
  private ProfileDataFragmentModule_SpecificPresentPromoFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SpecificPresentPromoFragmentSubcomponent.Factory builder);

  public interface SpecificPresentPromoFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
