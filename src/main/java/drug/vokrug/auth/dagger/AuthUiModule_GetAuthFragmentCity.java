/*
 * Declares AuthFragmentCitySubcomponent, an AndroidInjector with a Factory for per-instance
 * injectors, and an abstract method exposing that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentCity {
  /**
   * Never instantiated; the private constructor enforces it.
   */
  private AuthUiModule_GetAuthFragmentCity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Factory builder);

  public interface AuthFragmentCitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
