package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentLogin {
  /**
   * A private constructor means this abstract class is never instantiated.
   */
  private AuthUiModule_GetAuthFragmentLogin() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Factory builder);

  public interface AuthFragmentLoginSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
