package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentWaitingForNewCode {
  private AuthUiModule_GetAuthFragmentWaitingForNewCode() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Factory builder);

  /**
   * inject accepts Object; passing an unrelated instance is not rejected at compile time.
   */
  public interface AuthFragmentWaitingForNewCodeSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
