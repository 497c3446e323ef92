package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo {
  private AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Factory builder);

  /**
   * Both inject and create are typed with Object, so nothing at compile time ties them to the info
   * screen.
   */
  public interface AuthFragmentIncomingCallPinVerificationInfoSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
