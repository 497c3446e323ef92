package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentPassRecovery {
  private AuthUiModule_GetAuthFragmentPassRecovery() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Factory builder);

  /**
   * inject takes Object, so any instance compiles here whatever its actual type.
   */
  public interface AuthFragmentPassRecoverySubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
