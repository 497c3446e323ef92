/*
 * Declares AuthFragmentSmsVerificationSubcomponent, whose nested Factory yields an AndroidInjector
 * per instance, and an abstract method returning that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentSmsVerification {
  /**
   * No instances: the constructor is private and the class is abstract.
   */
  private AuthUiModule_GetAuthFragmentSmsVerification() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Factory builder);

  public interface AuthFragmentSmsVerificationSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
