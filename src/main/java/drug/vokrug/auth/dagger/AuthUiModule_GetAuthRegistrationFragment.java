/*
 * Declares AuthFragmentRegSubcomponent and an abstract method that accepts its nested Factory and
 * returns it as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthRegistrationFragment {
  private AuthUiModule_GetAuthRegistrationFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Factory builder);

  public interface AuthFragmentRegSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * The nested Factory creates one AndroidInjector per instance given to create.
     */
    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
