package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentSmsVerification {
  /**
   * A private constructor together with abstract means this type never has an instance at runtime.
   */
  private AuthUiModule_GetAuthFragmentSmsVerification() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Factory builder);

  public interface AuthFragmentSmsVerificationSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
