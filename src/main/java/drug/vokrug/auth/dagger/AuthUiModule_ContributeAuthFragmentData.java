/*
 * Declares AuthFragmentDataSubcomponent, with a Factory producing an AndroidInjector for one
 * instance, and an abstract method that widens that Factory to AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeAuthFragmentData {
  private AuthUiModule_ContributeAuthFragmentData() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Factory builder);

  public interface AuthFragmentDataSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create takes a raw Object and returns a raw AndroidInjector.
     */
    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
