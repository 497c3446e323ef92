/*
 * Declares AuthFragmentIncomingCallPinVerificationSubcomponent and its nested Factory, plus an
 * abstract method that takes the Factory and returns it as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentIncomingCallPinVerification {
  private AuthUiModule_GetAuthFragmentIncomingCallPinVerification() {}

  /**
   * The parameter is the concrete nested Factory; the return type widens it to the generic
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Factory builder);

  public interface AuthFragmentIncomingCallPinVerificationSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
