package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthRegistrationFragment {
  private AuthUiModule_GetAuthRegistrationFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Factory builder);

  /**
   * inject is typed as Object, so the compiler does not check the instance's type.
   */
  public interface AuthFragmentRegSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
