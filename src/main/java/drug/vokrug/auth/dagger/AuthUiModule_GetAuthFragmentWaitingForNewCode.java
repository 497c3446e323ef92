/*
 * Declares AuthFragmentWaitingForNewCodeSubcomponent together with its Factory, and an abstract
 * method that widens that Factory to AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentWaitingForNewCode {
  private AuthUiModule_GetAuthFragmentWaitingForNewCode() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Factory builder);

  public interface AuthFragmentWaitingForNewCodeSubcomponent extends AndroidInjector {
    /**
     * The signature is raw: inject takes any Object, and create below returns an untyped
     * AndroidInjector.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
