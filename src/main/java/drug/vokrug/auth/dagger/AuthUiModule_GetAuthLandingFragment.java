/*
 * Declares LandingAuthFragmentSubcomponent, with a Factory producing an AndroidInjector for one
 * instance, and an abstract method returning that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthLandingFragment {
  /**
   * The private constructor keeps this holder uninstantiated.
   */
  private AuthUiModule_GetAuthLandingFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Factory builder);

  public interface LandingAuthFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
