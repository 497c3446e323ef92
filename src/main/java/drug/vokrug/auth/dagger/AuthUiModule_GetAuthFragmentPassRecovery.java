/*
 * Declares AuthFragmentPassRecoverySubcomponent and an abstract method that takes its nested
 * Factory and hands it back typed as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentPassRecovery {
  private AuthUiModule_GetAuthFragmentPassRecovery() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Factory builder);

  public interface AuthFragmentPassRecoverySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create builds an AndroidInjector for the given instance; the parameter is an untyped Object.
     */
    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
