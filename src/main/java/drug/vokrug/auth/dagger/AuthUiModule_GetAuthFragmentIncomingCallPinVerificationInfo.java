/*
 * Declares AuthFragmentIncomingCallPinVerificationInfoSubcomponent, an AndroidInjector whose
 * Factory creates an injector from one instance, together with an abstract method that returns
 * that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo {
  private AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Factory builder);

  /**
   * Both inject and create use raw Object types.
   */
  public interface AuthFragmentIncomingCallPinVerificationInfoSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
