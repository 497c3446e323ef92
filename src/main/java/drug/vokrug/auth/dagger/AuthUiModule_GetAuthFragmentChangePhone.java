package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentChangePhone {
  private AuthUiModule_GetAuthFragmentChangePhone() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Factory builder);

  /**
   * inject accepts Object, so a mismatched instance type is not caught when compiling.
   */
  public interface AuthFragmentChangePhoneSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
