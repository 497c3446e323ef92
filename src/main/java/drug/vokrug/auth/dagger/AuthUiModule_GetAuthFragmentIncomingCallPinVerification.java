package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentIncomingCallPinVerification {
  private AuthUiModule_GetAuthFragmentIncomingCallPinVerification() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Factory builder);

  /**
   * inject and create both take Object, so callers get no compile-time check on the instance type.
   */
  public interface AuthFragmentIncomingCallPinVerificationSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
